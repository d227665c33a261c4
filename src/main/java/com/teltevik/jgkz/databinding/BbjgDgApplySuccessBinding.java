/*
 * Maps R.layout.bbjg_dg_apply_success onto a holder with an ImageView and two TextViews. Either
 * inflate the layout, which then calls bind, or call bind on an existing root. bind checks each id
 * in turn and builds the holder only when none is missing.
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
 * Typed view references for R.layout.bbjg_dg_apply_success. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgApplySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView or subclass in the layout; any other class under R.id.iv fails the
   * assignment in bind.
   */
  @NonNull
  public final ImageView iv;

  /**
   * tv_continue and tv_copy must both be TextView or a subclass.
   */
  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCopy;

  private BbjgDgApplySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvContinue, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvContinue = tvContinue;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent here lets the root's layout params be generated for it without attaching.
    View root = inflater.inflate(R.layout.bbjg_dg_apply_success, parent, false);
    // Attaching after inflation needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgApplySuccessBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup order is iv, tv_continue, tv_copy; the first null skips the rest and leaves id on
    // that constant.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new BbjgDgApplySuccessBinding((LinearLayout) rootView, iv, tvContinue, tvCopy);
    }
    // For a tree lacking tv_continue, id is R.id.tv_continue, tv_copy is never searched, and the
    // message names tv_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
