/*
 * Gives typed access to the money and remark inputs, the confirm control, the logo image and three
 * text views of the bbjg_ac_pay_work layout. inflate builds the view tree and hands the root to
 * bind, which a caller may also use directly on a root inflated elsewhere. bind checks seven ids
 * in a fixed order and throws on the first absent one, so every field of a returned instance is
 * set.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_pay_work. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPayWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get View methods here but must cast for anything more specific.
   */
  @NonNull
  public final View btnConfirm;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvUserLab;

  @NonNull
  public final TextView tvPositionDetail;

  @NonNull
  public final TextView tvName;

  private BbjgAcPayWorkBinding(@NonNull LinearLayout rootView, @NonNull View btnConfirm,
      @NonNull EditText etMoney, @NonNull EditText etRemark, @NonNull ImageView ivLogo, @NonNull TextView tvUserLab,
      @NonNull TextView tvPositionDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etMoney = etMoney;
    this.etRemark = etRemark;
    this.ivLogo = ivLogo;
    this.tvUserLab = tvUserLab;
    this.tvPositionDetail = tvPositionDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPayWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPayWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // is used only for layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.bbjg_ac_pay_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPayWorkBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both et_money and tv_name were absent, the
      // lookups stop at et_money and the exception names only that one.
      id = R.id.btn_confirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_user_lab;
      TextView tvUserLab = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLab == null) {
        break missingId;
      }

      id = R.id.tv_position_detail;
      TextView tvPositionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; several share the type TextView or EditText,
      // so swapping two of them would still compile.
      return new BbjgAcPayWorkBinding((LinearLayout) rootView, btnConfirm, etMoney, etRemark, ivLogo, tvUserLab, tvPositionDetail, tvName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
