/*
 * Gives typed access to the six child views of the bbjg_ac_person_real layout, whose root must be
 * a LinearLayout. inflate builds the tree and passes it to bind. bind checks the six ids in order
 * and throws at the first missing one; otherwise it builds the binding through the private
 * constructor.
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
 * Typed view references for R.layout.bbjg_ac_person_real. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPersonRealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView although its id is btn_submit, so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etIdNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTips;

  private BbjgAcPersonRealBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etIdNo, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull TextView tvRole, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdNo = etIdNo;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvRole = tvRole;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPersonRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPersonRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_ac_person_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPersonRealBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_submit, et_id_no, et_name, et_phone, tv_role, tv_tips. If
    // et_name and et_phone were both absent, the exception would name only et_name, the first one
    // reached.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_id_no;
      EditText etIdNo = ViewBindings.findChildViewById(rootView, id);
      if (etIdNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so a root that is not a LinearLayout fails
      // with ClassCastException, not the missing-view message.
      return new BbjgAcPersonRealBinding((LinearLayout) rootView, btnSubmit, etIdNo, etName, etPhone, tvRole, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
