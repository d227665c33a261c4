/*
 * Holds typed references into the bbjg_dg_contact_wx layout: the LinearLayout root plus nine
 * children, among them two EditTexts, two ImageViews and two LinearLayouts. Views come either from
 * inflate, which delegates to bind, or from bind called directly on an existing tree. bind
 * resolves the nine ids one after another. It either passes all of them to the private constructor
 * or throws for the first one that is absent.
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
 * Typed view references for R.layout.bbjg_dg_contact_wx. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgContactWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final EditText etWx;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llQrTip;

  @NonNull
  public final View llCancel;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llWx;

  /**
   * Parameter order must match the argument order of the single call in bind. Several parameters
   * share a type, so swapping two would still compile and bind the wrong views.
   */
  private BbjgDgContactWxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull EditText etWx, @NonNull EditText etRemark, @NonNull ImageView ivPic, @NonNull LinearLayout llQrTip,
      @NonNull View llCancel, @NonNull TextView submit, @NonNull TextView tvTitle, @NonNull LinearLayout llWx) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.etWx = etWx;
    this.etRemark = etRemark;
    this.ivPic = ivPic;
    this.llQrTip = llQrTip;
    this.llCancel = llCancel;
    this.submit = submit;
    this.tvTitle = tvTitle;
    this.llWx = llWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgContactWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgContactWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_dg_contact_wx, parent, false);
    // With attachToParent true and a null parent this calls addView on null, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgContactWxBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order decides which id the exception names when several are missing: iv_delete is
    // checked first and ll_wx last.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.et_wx;
      EditText etWx = ViewBindings.findChildViewById(rootView, id);
      if (etWx == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_qr_tip;
      // findChildViewById is generic, so assigning its result here casts to LinearLayout. An
      // ll_qr_tip of some other view class throws ClassCastException rather than being reported as
      // missing.
      LinearLayout llQrTip = ViewBindings.findChildViewById(rootView, id);
      if (llQrTip == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      View llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      return new BbjgDgContactWxBinding((LinearLayout) rootView, ivDelete, etWx, etRemark, ivPic, llQrTip, llCancel, submit, tvTitle, llWx);
    }
    // Only reached through a break, so id holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
