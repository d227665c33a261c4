/*
 * Binds the start screen's layout. Either inflate overload inflates it and hands the root to bind,
 * which looks up the skip button, bottom bar and register text in that order before building the
 * object. Fields are assigned once in the private constructor and never change.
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
 * Typed view references for R.layout.bbjg_ac_start. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSkip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvRegister;

  /**
   * Reached only from bind, so each argument is a view already found under the root.
   */
  private BbjgAcStartBinding(@NonNull LinearLayout rootView, @NonNull TextView btSkip,
      @NonNull LinearLayout llBottom, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btSkip = btSkip;
    this.llBottom = llBottom;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its XML layout params unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed to the inflater, so the returned binding
    // always wraps the inflated view.
    View root = inflater.inflate(R.layout.bbjg_ac_start, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcStartBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // If bt_skip and ll_bottom are found but tv_register is not, the break leaves id equal to
    // R.id.tv_register, and that name goes into the message.
    missingId: {
      id = R.id.bt_skip;
      TextView btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new BbjgAcStartBinding((LinearLayout) rootView, btSkip, llBottom, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
