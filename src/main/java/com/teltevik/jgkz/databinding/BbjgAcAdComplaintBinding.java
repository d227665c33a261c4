/*
 * Wraps the bbjg_ac_ad_complaint view tree in one object holding the three views the layout must
 * contain. Either inflate overload builds the tree and passes its root to bind, while bind alone
 * wraps a tree that already exists. bind looks up btn_sub, et_reason and rv_images in that order
 * and stops at the first one it cannot find, so a binding is only ever returned with all three
 * fields set.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_ad_complaint. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcAdComplaintBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; getRoot returns this instance rather than doing a fresh
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSub;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RecyclerView rvImages;

  private BbjgAcAdComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSub,
      @NonNull EditText etReason, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.etReason = etReason;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcAdComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcAdComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the layout's root take layout params from it, while false keeps the
    // returned view as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.bbjg_ac_ad_complaint, parent, false);
    if (attachToParent) {
      // parent is only used when attachToParent is true, so it has to be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcAdComplaintBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view. For example,
    // if et_reason is absent, id equals R.id.et_reason, and the error text reads like "Missing
    // required view with ID: com.teltevik.jgkz:id/et_reason".
    missingId: {
      id = R.id.btn_sub;
      TextView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new BbjgAcAdComplaintBinding((LinearLayout) rootView, btnSub, etReason, rvImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
