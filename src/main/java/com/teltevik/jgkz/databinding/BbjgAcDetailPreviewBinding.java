/*
 * Wraps the bbjg_ac_detail_preview layout, whose LinearLayout root holds seven LinearLayout fields
 * and eighteen TextView fields. inflate builds the tree and passes its root to bind. bind runs
 * twenty-five id lookups in a fixed order and returns a binding only if every one succeeds.
 * Otherwise it throws, naming the first id it could not find. Field declarations, constructor
 * parameters, lookups and the final constructor call all share one order, so adding or removing a
 * view means changing all four together.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_detail_preview. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcDetailPreviewBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout. getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are listed in the order that bind looks them up, not in alphabetical order.
   */
  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final TextView tvWx;

  /**
   * These seven fields must be LinearLayout instances in the layout. A view with a matching id but
   * a different class fails at the assignment in bind with ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutDdno;

  @NonNull
  public final LinearLayout layoutTelno;

  @NonNull
  public final LinearLayout layoutWcpno;

  @NonNull
  public final LinearLayout layoutOtherno;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutQq;

  @NonNull
  public final LinearLayout layoutWx;

  /**
   * The TextView fields from here on are mixed with the earlier ones only by lookup order. Field
   * names follow the ids: for example tv_add_info becomes tvAddInfo.
   */
  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDdno;

  @NonNull
  public final TextView tvRemarker;

  @NonNull
  public final TextView tvTelno;

  @NonNull
  public final TextView tvWcpno;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvOtherno;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvJobDetail;

  @NonNull
  public final TextView tvWelfare;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  private BbjgAcDetailPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWorkTime,
      @NonNull TextView tvWx, @NonNull LinearLayout layoutDdno, @NonNull LinearLayout layoutTelno,
      @NonNull LinearLayout layoutWcpno, @NonNull LinearLayout layoutOtherno, @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutQq, @NonNull LinearLayout layoutWx, @NonNull TextView tvCommission, @NonNull TextView tvDdno,
      @NonNull TextView tvRemarker, @NonNull TextView tvTelno, @NonNull TextView tvWcpno, @NonNull TextView tvAddInfo,
      @NonNull TextView tvSalary, @NonNull TextView tvOtherno, @NonNull TextView tvMobile, @NonNull TextView tvJobDetail,
      @NonNull TextView tvWelfare, @NonNull TextView tvJobTitle, @NonNull TextView tvQq, @NonNull TextView tvEducation,
      @NonNull TextView tvAge, @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.tvWorkTime = tvWorkTime;
    this.tvWx = tvWx;
    this.layoutDdno = layoutDdno;
    this.layoutTelno = layoutTelno;
    this.layoutWcpno = layoutWcpno;
    this.layoutOtherno = layoutOtherno;
    this.layoutMobile = layoutMobile;
    this.layoutQq = layoutQq;
    this.layoutWx = layoutWx;
    this.tvCommission = tvCommission;
    this.tvDdno = tvDdno;
    this.tvRemarker = tvRemarker;
    this.tvTelno = tvTelno;
    this.tvWcpno = tvWcpno;
    this.tvAddInfo = tvAddInfo;
    this.tvSalary = tvSalary;
    this.tvOtherno = tvOtherno;
    this.tvMobile = tvMobile;
    this.tvJobDetail = tvJobDetail;
    this.tvWelfare = tvWelfare;
    this.tvJobTitle = tvJobTitle;
    this.tvQq = tvQq;
    this.tvEducation = tvEducation;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
  }

  /**
   * The return type is narrowed from the interface's View to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. With a null parent, the root's layout_ attributes
   * get no parent to produce layout params from.
   */
  @NonNull
  public static BbjgAcDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. That is the view
    // bind expects, whatever attachToParent says.
    View root = inflater.inflate(R.layout.bbjg_ac_detail_preview, parent, false);
    // Adding the view by hand attaches it only when asked. This requires parent to be non-null, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a tree inflated elsewhere, as long as its root is a LinearLayout containing
   * every id below.
   */
  @NonNull
  public static BbjgAcDetailPreviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id gets reported. If tv_wx and tv_gender are both absent, the
      // message names tv_wx, because it is checked second and the block exits there.
      id = R.id.tv_work_time;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id that is not a TextView throws ClassCastException.
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // From here, each failed check stops the sequence, so later ids are never searched once one
      // is missing.
      id = R.id.layout_ddno;
      LinearLayout layoutDdno = ViewBindings.findChildViewById(rootView, id);
      if (layoutDdno == null) {
        break missingId;
      }

      id = R.id.layout_telno;
      LinearLayout layoutTelno = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelno == null) {
        break missingId;
      }

      id = R.id.layout_wcpno;
      LinearLayout layoutWcpno = ViewBindings.findChildViewById(rootView, id);
      if (layoutWcpno == null) {
        break missingId;
      }

      id = R.id.layout_otherno;
      LinearLayout layoutOtherno = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherno == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      LinearLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      LinearLayout layoutWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutWx == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_ddno;
      TextView tvDdno = ViewBindings.findChildViewById(rootView, id);
      if (tvDdno == null) {
        break missingId;
      }

      id = R.id.tv_remarker;
      TextView tvRemarker = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarker == null) {
        break missingId;
      }

      id = R.id.tv_telno;
      TextView tvTelno = ViewBindings.findChildViewById(rootView, id);
      if (tvTelno == null) {
        break missingId;
      }

      id = R.id.tv_wcpno;
      TextView tvWcpno = ViewBindings.findChildViewById(rootView, id);
      if (tvWcpno == null) {
        break missingId;
      }

      id = R.id.tv_add_info;
      TextView tvAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_otherno;
      TextView tvOtherno = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherno == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_job_detail;
      TextView tvJobDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDetail == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Because many arguments share
      // the TextView type, a swap would still compile and would bind the wrong views.
      return new BbjgAcDetailPreviewBinding((LinearLayout) rootView, tvWorkTime, tvWx, layoutDdno, layoutTelno, layoutWcpno, layoutOtherno, layoutMobile, layoutQq, layoutWx, tvCommission, tvDdno, tvRemarker, tvTelno, tvWcpno, tvAddInfo, tvSalary, tvOtherno, tvMobile, tvJobDetail, tvWelfare, tvJobTitle, tvQq, tvEducation, tvAge, tvGender);
    }
    // The label and this local String share the name missingId. Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
