/*
 * Binds the three children of the bbjg_dg_sava_picture layout and its LinearLayout root. All three
 * children are kept as plain View, so callers get View methods such as listeners and visibility
 * without a cast. inflate builds the tree and bind looks up tv_close, tv_scan and tv_save in that
 * order.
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
 * Typed view references for R.layout.bbjg_dg_sava_picture. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgSavaPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View with no cast, so the layout can make tv_close any view type without breaking bind.
   */
  @NonNull
  public final View tvClose;

  @NonNull
  public final View tvScan;

  @NonNull
  public final View tvSave;

  private BbjgDgSavaPictureBinding(@NonNull LinearLayout rootView, @NonNull View tvClose,
      @NonNull View tvScan, @NonNull View tvSave) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvScan = tvScan;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root fixed at construction.
    return rootView;
  }

  @NonNull
  public static BbjgDgSavaPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its layout_ attributes
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgSavaPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies LayoutParams while false keeps inflate returning the root; a true
    // attachToParent then needs parent to be non-null.
    View root = inflater.inflate(R.layout.bbjg_dg_sava_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgSavaPictureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup exits with id set to that view, so the error names the first of the three
    // that is missing.
    missingId: {
      id = R.id.tv_close;
      View tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      View tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_save;
      View tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only the root cast can fail here; it requires a LinearLayout.
      return new BbjgDgSavaPictureBinding((LinearLayout) rootView, tvClose, tvScan, tvSave);
    }
    // Resolves the id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
