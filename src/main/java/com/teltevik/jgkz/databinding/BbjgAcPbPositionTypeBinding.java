/*
 * Gives typed access to the three type-choice views and the service view of the
 * bbjg_ac_pb_position_type layout. The inflate overloads create the tree and hand its root to
 * bind, which also accepts a root inflated elsewhere. bind looks up four ids in order and throws
 * on the first missing one, so a returned binding has no null field.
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
 * Typed view references for R.layout.bbjg_ac_pb_position_type. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPbPositionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are plain View references, so any View in the layout satisfies the lookup, and
   * callers must cast to use subclass methods.
   */
  @NonNull
  public final View llTypeInternship;

  @NonNull
  public final View llTypeJob;

  @NonNull
  public final View llTypeParttime;

  @NonNull
  public final View tvService;

  private BbjgAcPbPositionTypeBinding(@NonNull LinearLayout rootView, @NonNull View llTypeInternship,
      @NonNull View llTypeJob, @NonNull View llTypeParttime, @NonNull View tvService) {
    this.rootView = rootView;
    this.llTypeInternship = llTypeInternship;
    this.llTypeJob = llTypeJob;
    this.llTypeParttime = llTypeParttime;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPbPositionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPbPositionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root; parent only lends layout
    // params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.bbjg_ac_pb_position_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPbPositionTypeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_type_internship;
      View llTypeInternship = ViewBindings.findChildViewById(rootView, id);
      if (llTypeInternship == null) {
        break missingId;
      }

      id = R.id.ll_type_job;
      View llTypeJob = ViewBindings.findChildViewById(rootView, id);
      if (llTypeJob == null) {
        break missingId;
      }

      id = R.id.ll_type_parttime;
      View llTypeParttime = ViewBindings.findChildViewById(rootView, id);
      if (llTypeParttime == null) {
        break missingId;
      }

      id = R.id.tv_service;
      View tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new BbjgAcPbPositionTypeBinding((LinearLayout) rootView, llTypeInternship, llTypeJob, llTypeParttime, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
