/*
 * Wraps the view tree of R.layout.bbjg_dg_add_school_name, giving direct access to an input field
 * and two text views. Callers use inflate for a fresh tree or bind for one already inflated. bind
 * must find every id before the private constructor runs, so a partly filled instance cannot be
 * made.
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
 * Typed view references for R.layout.bbjg_dg_add_school_name. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgAddSchoolNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The et_school_name element must be an EditText or subclass; the lookup result is assigned to
   * this type, so another view class there makes bind fail with ClassCastException.
   */
  @NonNull
  public final EditText etSchoolName;

  /**
   * tv_cancel and tv_confirm must likewise be TextView or a subclass.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private BbjgDgAddSchoolNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSchoolName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSchoolName = etSchoolName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgAddSchoolNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgAddSchoolNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the tree is attached, if at all, by the
    // addView below.
    View root = inflater.inflate(R.layout.bbjg_dg_add_school_name, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgAddSchoolNameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The three lookups run in the order et_school_name, tv_cancel, tv_confirm; the first null
    // ends the block with id naming it.
    missingId: {
      id = R.id.et_school_name;
      EditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root itself to be a LinearLayout.
      return new BbjgDgAddSchoolNameBinding((LinearLayout) rootView, etSchoolName, tvCancel, tvConfirm);
    }
    // Example: a tree with et_school_name and tv_cancel but no tv_confirm leaves id at
    // R.id.tv_confirm, so the thrown message names tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
