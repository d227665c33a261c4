/*
 * Exposes four child views of R.layout.bbjg_dg_apply_type through a holder built by bind. inflate
 * creates the tree and forwards the root to bind. bind looks up apply_type_0, apply_type_1,
 * tv_cancel and tv_confirm in that order and constructs the holder only if all four are found,
 * otherwise throws naming the first missing id.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_dg_apply_type. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgApplyTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.apply_type_0 as a plain View, so any view class is accepted.
   */
  @NonNull
  public final View applyType0;

  /**
   * Bound from R.id.apply_type_1, also as a plain View.
   */
  @NonNull
  public final View applyType1;

  /**
   * tv_cancel and tv_confirm are held as View here too, so text-specific methods need a cast by
   * the caller.
   */
  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvConfirm;

  private BbjgDgApplyTypeBinding(@NonNull LinearLayout rootView, @NonNull View applyType0, @NonNull View applyType1,
      @NonNull View tvCancel, @NonNull View tvConfirm) {
    this.rootView = rootView;
    this.applyType0 = applyType0;
    this.applyType1 = applyType1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgApplyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgApplyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if present, only shapes layout params.
    View root = inflater.inflate(R.layout.bbjg_dg_apply_type, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgApplyTypeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup records its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.apply_type_0;
      View applyType0 = ViewBindings.findChildViewById(rootView, id);
      if (applyType0 == null) {
        break missingId;
      }

      id = R.id.apply_type_1;
      View applyType1 = ViewBindings.findChildViewById(rootView, id);
      if (applyType1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      View tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All four views exist; the root must be a LinearLayout for this cast to succeed.
      return new BbjgDgApplyTypeBinding((LinearLayout) rootView, applyType0, applyType1, tvCancel, tvConfirm);
    }
    // If apply_type_0 is missing, id is R.id.apply_type_0 and the message names it without
    // checking the other three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
