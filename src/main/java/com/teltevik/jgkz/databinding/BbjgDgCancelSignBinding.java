/*
 * Maps R.layout.bbjg_dg_cancel_sign onto a holder with two TextViews and a RecyclerView. inflate
 * builds the tree and hands the root to bind; bind resolves the three ids in order and constructs
 * the holder only when all resolve, otherwise throws naming the first missing id.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_dg_cancel_sign. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgCancelSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.close_img, not from an id matching the field name, and must be a TextView or
   * subclass.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Must be a RecyclerView or subclass; another class under R.id.recycler_view fails the
   * assignment in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private BbjgDgCancelSignBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgCancelSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgCancelSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.bbjg_dg_cancel_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgCancelSignBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Because this lookup uses R.id.close_img, a missing view here is reported as close_img
      // rather than under the field's name.
      id = R.id.close_img;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for the cast.
      return new BbjgDgCancelSignBinding((LinearLayout) rootView, cancelBtn, confirmBtn, recyclerView);
    }
    // If close_img is present but confirm_btn is not, id is R.id.confirm_btn and recycler_view is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
