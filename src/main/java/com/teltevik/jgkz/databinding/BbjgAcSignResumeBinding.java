/*
 * Wraps the sign resume screen's views in one object, so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up eight child ids in a fixed order and passes them, with the root, to the
 * private constructor. An instance exists only after every lookup has succeeded, and its fields
 * are set once and never change.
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
 * Typed view references for R.layout.bbjg_ac_sign_resume. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcSignResumeBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  /**
   * Private so every instance comes from bind, which has already found each argument in the
   * layout.
   */
  private BbjgAcSignResumeBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llName, @NonNull TextView tvBirthday,
      @NonNull TextView tvGender, @NonNull TextView tvSure, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etName = etName;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llName = llName;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcSignResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's XML layout params against, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcSignResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately below, so
    // the method returns the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.bbjg_ac_sign_resume, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcSignResumeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first. A null result breaks out of this block and skips every later
    // lookup, so only the first missing view is reported.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new BbjgAcSignResumeBinding((LinearLayout) rootView, etName, llBirthday, llGender, llName, tvBirthday, tvGender, tvSure, tvTips);
    }
    // id still holds the failed lookup. For example, a missing tvSure gives a message ending in a
    // resource name of the form package:id/tvSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
