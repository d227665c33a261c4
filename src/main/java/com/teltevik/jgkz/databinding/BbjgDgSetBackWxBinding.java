/*
 * Binds the bbjg_dg_set_back_wx layout's EditText, a plain View and two TextViews under a
 * LinearLayout root. inflate builds the tree and bind resolves the ids in field order, throwing at
 * the first missing one with its resource name, so every field of a returned instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_dg_set_back_wx. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgSetBackWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWx;

  /**
   * Held as a plain View found by R.id.tv_cancel, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private BbjgDgSetBackWxBinding(@NonNull LinearLayout rootView, @NonNull EditText etWx,
      @NonNull View tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etWx = etWx;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout kept from bind.
    return rootView;
  }

  @NonNull
  public static BbjgDgSetBackWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes wait until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgSetBackWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies LayoutParams; false makes inflate return the root rather than
    // parent.
    View root = inflater.inflate(R.layout.bbjg_dg_set_back_wx, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgSetBackWxBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run et_wx, tv_cancel, tv_sure, tv_title; the first null ends the block with id
    // naming that view.
    missingId: {
      // If et_wx exists but is not an EditText, the assignment throws ClassCastException instead
      // of breaking out.
      id = R.id.et_wx;
      EditText etWx = ViewBindings.findChildViewById(rootView, id);
      if (etWx == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for the cast.
      return new BbjgDgSetBackWxBinding((LinearLayout) rootView, etWx, tvCancel, tvSure, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
