/*
 * Holds typed references to the first vita step screen's thirteen child views and its LinearLayout
 * root. The child views include three text inputs, an image and several labels. inflate builds the
 * layout and hands the root to bind, which looks up each id in a fixed order and builds the object
 * only when every one is found. tvSimpleView is an EditText, while llMajor and tvMajorHint are
 * typed only as View.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_vita_step_one. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcVitaStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExpectJob;

  @NonNull
  public final EditText etMajor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpNow;

  /**
   * Typed as EditText, so the view under tv_simple_view must be an EditText, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText tvSimpleView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Plain View: bind only checks that ll_major exists, not its widget type.
   */
  @NonNull
  public final View llMajor;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvEducationName;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final View tvMajorHint;

  @NonNull
  public final TextView tvSexName;

  @NonNull
  public final TextView tvSimpleCount;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private BbjgAcVitaStepOneBinding(@NonNull LinearLayout rootView, @NonNull EditText etExpectJob,
      @NonNull EditText etMajor, @NonNull TextView tvName, @NonNull TextView tvOpNow,
      @NonNull EditText tvSimpleView, @NonNull ImageView ivLogo, @NonNull View llMajor,
      @NonNull TextView tvBirth, @NonNull TextView tvEducationName, @NonNull TextView tvJobName,
      @NonNull View tvMajorHint, @NonNull TextView tvSexName, @NonNull TextView tvSimpleCount) {
    this.rootView = rootView;
    this.etExpectJob = etExpectJob;
    this.etMajor = etMajor;
    this.tvName = tvName;
    this.tvOpNow = tvOpNow;
    this.tvSimpleView = tvSimpleView;
    this.ivLogo = ivLogo;
    this.llMajor = llMajor;
    this.tvBirth = tvBirth;
    this.tvEducationName = tvEducationName;
    this.tvJobName = tvJobName;
    this.tvMajorHint = tvMajorHint;
    this.tvSexName = tvSexName;
    this.tvSimpleCount = tvSimpleCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcVitaStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcVitaStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root manually keeps the inflated view, not the
    // parent, as what bind receives.
    View root = inflater.inflate(R.layout.bbjg_ac_vita_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcVitaStepOneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The first missing id wins. If both tv_birth and tv_sex_name are absent, only tv_birth is
    // reported, because the break happens at its lookup.
    missingId: {
      id = R.id.et_expect_job;
      EditText etExpectJob = ViewBindings.findChildViewById(rootView, id);
      if (etExpectJob == null) {
        break missingId;
      }

      id = R.id.et_major;
      EditText etMajor = ViewBindings.findChildViewById(rootView, id);
      if (etMajor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_op_now;
      TextView tvOpNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpNow == null) {
        break missingId;
      }

      id = R.id.tv_simple_view;
      EditText tvSimpleView = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_major;
      View llMajor = ViewBindings.findChildViewById(rootView, id);
      if (llMajor == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_education_name;
      TextView tvEducationName = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationName == null) {
        break missingId;
      }

      id = R.id.tv_jobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tv_major_hint;
      View tvMajorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorHint == null) {
        break missingId;
      }

      id = R.id.tv_sex_name;
      TextView tvSexName = ViewBindings.findChildViewById(rootView, id);
      if (tvSexName == null) {
        break missingId;
      }

      id = R.id.tv_simple_count;
      TextView tvSimpleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleCount == null) {
        break missingId;
      }

      // The views are passed in lookup order, matching the constructor's parameters. The root cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new BbjgAcVitaStepOneBinding((LinearLayout) rootView, etExpectJob, etMajor, tvName, tvOpNow, tvSimpleView, ivLogo, llMajor, tvBirth, tvEducationName, tvJobName, tvMajorHint, tvSexName, tvSimpleCount);
    }
    // id holds the failed lookup, so a missing tv_simple_count yields a message ending in
    // id/tv_simple_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
