/*
 * Gives typed access to the views of the store position-detail screen, so callers need no repeated
 * findViewById calls. Both inflate overloads build the view tree from
 * R.layout.bbjg_ac_position_detail_store and pass its root to bind. bind looks up each required
 * child by id in a fixed order and hands the results, with the root cast to LinearLayout, to the
 * private constructor. A finished instance never changes, and getRoot returns the same root each
 * time. If any lookup fails, bind throws instead of returning a partly filled binding.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_position_detail_store. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPositionDetailStoreBinding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot, which declares the narrower LinearLayout
   * type instead of View; it is the inflated view itself, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields are public and final and are set once in the constructor, so callers read them
   * directly and cannot replace a view after binding.
   */
  @NonNull
  public final ImageView ivAddInfo;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final LinearLayout layoutDdno;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutMoreActions;

  @NonNull
  public final LinearLayout layoutOtherno;

  @NonNull
  public final LinearLayout layoutQq;

  @NonNull
  public final LinearLayout layoutRequirements;

  @NonNull
  public final LinearLayout layoutSchools;

  @NonNull
  public final LinearLayout layoutTelno;

  @NonNull
  public final LinearLayout layoutWcpno;

  @NonNull
  public final LinearLayout layoutWx;

  /**
   * A third-party circular progress widget rather than a platform view. The generic lookup in bind
   * casts to this class, so the layout element with this id must be a CircularProgressBar or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progressPersons;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvAdmissionCount;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvBottomAction1;

  @NonNull
  public final TextView tvBottomAction2;

  @NonNull
  public final TextView tvCmpCount;

  @NonNull
  public final TextView tvDdno;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvJobDetail;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOtherno;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvRemarker;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSalaryCall;

  @NonNull
  public final TextView tvSchools;

  @NonNull
  public final TextView tvTelno;

  @NonNull
  public final TextView tvWcpno;

  @NonNull
  public final TextView tvWelfare;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed bind's
   * null check before it arrives here.
   */
  private BbjgAcPositionDetailStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddInfo, @NonNull LinearLayout layoutActionButtons,
      @NonNull LinearLayout layoutDdno, @NonNull LinearLayout layoutMobile,
      @NonNull LinearLayout layoutMoreActions, @NonNull LinearLayout layoutOtherno,
      @NonNull LinearLayout layoutQq, @NonNull LinearLayout layoutRequirements,
      @NonNull LinearLayout layoutSchools, @NonNull LinearLayout layoutTelno,
      @NonNull LinearLayout layoutWcpno, @NonNull LinearLayout layoutWx,
      @NonNull CircularProgressBar progressPersons, @NonNull TextView tvAddInfo,
      @NonNull TextView tvAdmissionCount, @NonNull TextView tvAge, @NonNull TextView tvApplyCount,
      @NonNull TextView tvBottomAction1, @NonNull TextView tvBottomAction2,
      @NonNull TextView tvCmpCount, @NonNull TextView tvDdno, @NonNull TextView tvEducation,
      @NonNull TextView tvGender, @NonNull TextView tvJobDetail, @NonNull TextView tvJobTitle,
      @NonNull TextView tvMobile, @NonNull TextView tvMore, @NonNull TextView tvOtherno,
      @NonNull TextView tvProgress, @NonNull TextView tvQq, @NonNull TextView tvRemarker,
      @NonNull TextView tvSalary, @NonNull TextView tvSalaryCall, @NonNull TextView tvSchools,
      @NonNull TextView tvTelno, @NonNull TextView tvWcpno, @NonNull TextView tvWelfare,
      @NonNull TextView tvWorkTime, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivAddInfo = ivAddInfo;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutDdno = layoutDdno;
    this.layoutMobile = layoutMobile;
    this.layoutMoreActions = layoutMoreActions;
    this.layoutOtherno = layoutOtherno;
    this.layoutQq = layoutQq;
    this.layoutRequirements = layoutRequirements;
    this.layoutSchools = layoutSchools;
    this.layoutTelno = layoutTelno;
    this.layoutWcpno = layoutWcpno;
    this.layoutWx = layoutWx;
    this.progressPersons = progressPersons;
    this.tvAddInfo = tvAddInfo;
    this.tvAdmissionCount = tvAdmissionCount;
    this.tvAge = tvAge;
    this.tvApplyCount = tvApplyCount;
    this.tvBottomAction1 = tvBottomAction1;
    this.tvBottomAction2 = tvBottomAction2;
    this.tvCmpCount = tvCmpCount;
    this.tvDdno = tvDdno;
    this.tvEducation = tvEducation;
    this.tvGender = tvGender;
    this.tvJobDetail = tvJobDetail;
    this.tvJobTitle = tvJobTitle;
    this.tvMobile = tvMobile;
    this.tvMore = tvMore;
    this.tvOtherno = tvOtherno;
    this.tvProgress = tvProgress;
    this.tvQq = tvQq;
    this.tvRemarker = tvRemarker;
    this.tvSalary = tvSalary;
    this.tvSalaryCall = tvSalaryCall;
    this.tvSchools = tvSchools;
    this.tvTelno = tvTelno;
    this.tvWcpno = tvWcpno;
    this.tvWelfare = tvWelfare;
    this.tvWorkTime = tvWorkTime;
    this.tvWx = tvWx;
  }

  /**
   * Satisfies ViewBinding; the result is exactly the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With no parent, the inflater
   * creates no layout params for the root, so the root's own width and height attributes take
   * effect only once a caller adds it to a container.
   */
  @NonNull
  public static BbjgAcPositionDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies the layout params for the inflated root even if attachToParent is
   * false; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BbjgAcPositionDetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than parent; bind needs that root, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.bbjg_ac_position_detail_store, parent, false);
    if (attachToParent) {
      // With a null parent this call throws NullPointerException, which is why parent may be null
      // only when attachToParent is false.
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws here, the root stays added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Also works on a hierarchy inflated elsewhere, such as by setContentView, as long as the given
   * view is this layout's LinearLayout root. Each id is looked up once, in the order below, and
   * the first one not found stops the search.
   */
  @NonNull
  public static BbjgAcPositionDetailStoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips its return, so control
    // reaches the code after the block only when a view is missing. For example, if every lookup
    // up to tv_age succeeds and tv_age fails, id equals R.id.tv_age when the block exits.
    missingId: {
      id = R.id.iv_add_info;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no descendant has the id.
      ImageView ivAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddInfo == null) {
        break missingId;
      }

      id = R.id.layout_action_buttons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layout_ddno;
      LinearLayout layoutDdno = ViewBindings.findChildViewById(rootView, id);
      if (layoutDdno == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_more_actions;
      LinearLayout layoutMoreActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreActions == null) {
        break missingId;
      }

      id = R.id.layout_otherno;
      LinearLayout layoutOtherno = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherno == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      LinearLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_requirements;
      LinearLayout layoutRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequirements == null) {
        break missingId;
      }

      id = R.id.layout_schools;
      LinearLayout layoutSchools = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchools == null) {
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

      id = R.id.layout_wx;
      LinearLayout layoutWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutWx == null) {
        break missingId;
      }

      // The lookup's declared type fixes the cast; a mismatch throws ClassCastException here
      // rather than breaking to the missing-view path.
      id = R.id.progress_persons;
      CircularProgressBar progressPersons = ViewBindings.findChildViewById(rootView, id);
      if (progressPersons == null) {
        break missingId;
      }

      // From here on, the text views are looked up in the same check-and-break pattern; the order
      // only decides which id is reported when several are missing.
      id = R.id.tv_add_info;
      TextView tvAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInfo == null) {
        break missingId;
      }

      id = R.id.tv_admission_count;
      TextView tvAdmissionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmissionCount == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_action1;
      TextView tvBottomAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAction1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_action2;
      TextView tvBottomAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAction2 == null) {
        break missingId;
      }

      id = R.id.tv_cmp_count;
      TextView tvCmpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCmpCount == null) {
        break missingId;
      }

      id = R.id.tv_ddno;
      TextView tvDdno = ViewBindings.findChildViewById(rootView, id);
      if (tvDdno == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_job_detail;
      TextView tvJobDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDetail == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_otherno;
      TextView tvOtherno = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherno == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_remarker;
      TextView tvRemarker = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarker == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_salary_call;
      TextView tvSalaryCall = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryCall == null) {
        break missingId;
      }

      id = R.id.tv_schools;
      TextView tvSchools = ViewBindings.findChildViewById(rootView, id);
      if (tvSchools == null) {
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

      id = R.id.tv_welfare;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // Last lookup; the constructor below is reached only after every view in the block has been
      // found.
      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout, so bind
      // accepts only the root of a layout whose top element is a LinearLayout.
      return new BbjgAcPositionDetailStoreBinding((LinearLayout) rootView, ivAddInfo, layoutActionButtons, layoutDdno, layoutMobile, layoutMoreActions, layoutOtherno, layoutQq, layoutRequirements, layoutSchools, layoutTelno, layoutWcpno, layoutWx, progressPersons, tvAddInfo, tvAdmissionCount, tvAge, tvApplyCount, tvBottomAction1, tvBottomAction2, tvCmpCount, tvDdno, tvEducation, tvGender, tvJobDetail, tvJobTitle, tvMobile, tvMore, tvOtherno, tvProgress, tvQq, tvRemarker, tvSalary, tvSalaryCall, tvSchools, tvTelno, tvWcpno, tvWelfare, tvWorkTime, tvWx);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // com.teltevik.jgkz:id/tv_age, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; later ids were never checked, so a
    // layout missing several views reports them one run at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
