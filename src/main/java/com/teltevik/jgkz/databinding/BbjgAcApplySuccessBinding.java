/*
 * Wraps the bbjg_ac_apply_success view tree, whose root must be a LinearLayout, together with
 * three required child views. inflate builds the tree and calls bind. bind finds
 * go_get_tmx_btn_id, copy_address_btn_id and iv_wx_qr in that order and throws a
 * NullPointerException naming the first one that is missing, so a returned binding always has all
 * three fields.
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

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_apply_success. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcApplySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so the view with this id may be any widget type, and callers only
   * get the View API through this field.
   */
  @NonNull
  public final View goGetTmxBtnId;

  @NonNull
  public final TextView copyAddressBtnId;

  @NonNull
  public final ImageView ivWxQr;

  private BbjgAcApplySuccessBinding(@NonNull LinearLayout rootView, @NonNull View goGetTmxBtnId,
      @NonNull TextView copyAddressBtnId, @NonNull ImageView ivWxQr) {
    this.rootView = rootView;
    this.goGetTmxBtnId = goGetTmxBtnId;
    this.copyAddressBtnId = copyAddressBtnId;
    this.ivWxQr = ivWxQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root, and the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bbjg_ac_apply_success, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcApplySuccessBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // On a break, id still holds the lookup that failed. For example, a missing iv_wx_qr gives a
    // message ending in id/iv_wx_qr.
    missingId: {
      id = R.id.go_get_tmx_btn_id;
      // Any view type with this id is accepted, because the declared type is View.
      View goGetTmxBtnId = ViewBindings.findChildViewById(rootView, id);
      if (goGetTmxBtnId == null) {
        break missingId;
      }

      id = R.id.copy_address_btn_id;
      TextView copyAddressBtnId = ViewBindings.findChildViewById(rootView, id);
      if (copyAddressBtnId == null) {
        break missingId;
      }

      id = R.id.iv_wx_qr;
      ImageView ivWxQr = ViewBindings.findChildViewById(rootView, id);
      if (ivWxQr == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BbjgAcApplySuccessBinding((LinearLayout) rootView, goGetTmxBtnId, copyAddressBtnId, ivWxQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
