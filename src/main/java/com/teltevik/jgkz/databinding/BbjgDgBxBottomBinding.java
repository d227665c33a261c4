/*
 * Builds a holder over R.layout.bbjg_dg_bx_bottom with two TextViews and one plain View. inflate
 * creates the tree and hands the root to bind; bind resolves tv_cancel, ll_sure and tv_sure in
 * order and either returns the holder or throws naming the first missing id.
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
 * Typed view references for R.layout.bbjg_dg_bx_bottom. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgBxBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TextView or subclass in the layout, as must tv_sure.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Held as plain View, so the ll_sure element may be any view class.
   */
  @NonNull
  public final View llSure;

  @NonNull
  public final TextView tvSure;

  private BbjgDgBxBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull View llSure, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.llSure = llSure;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgBxBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgBxBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the addView below is the only attaching step.
    View root = inflater.inflate(R.layout.bbjg_dg_bx_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgBxBottomBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run tv_cancel, ll_sure, tv_sure; the first null stops the block with id on that
    // constant.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      View llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must be a LinearLayout.
      return new BbjgDgBxBottomBinding((LinearLayout) rootView, tvCancel, llSure, tvSure);
    }
    // A tree with tv_cancel but no ll_sure yields id R.id.ll_sure, and the message names ll_sure
    // while tv_sure is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
