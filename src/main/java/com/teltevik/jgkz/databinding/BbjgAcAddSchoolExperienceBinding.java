/*
 * Holds typed references to the eight required views of the bbjg_ac_add_school_experience layout
 * plus its LinearLayout root. inflate turns the layout resource into a view tree and calls bind,
 * which searches beneath the root for each id in turn. bind either returns a fully populated
 * binding or throws a NullPointerException whose message gives the resource name of the first id
 * it could not find. The fields are final and public, so callers read views straight from the
 * binding after construction.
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
 * Typed view references for R.layout.bbjg_ac_add_school_experience. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcAddSchoolExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etJobDsc;

  @NonNull
  public final EditText etOrganizational;

  @NonNull
  public final EditText etPosition;

  /**
   * Typed as LinearLayout, so the view with id ll_clear must be a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvJobDscNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private BbjgAcAddSchoolExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etJobDsc, @NonNull EditText etOrganizational, @NonNull EditText etPosition,
      @NonNull LinearLayout llClear, @NonNull TextView tvEndTime, @NonNull TextView tvJobDscNum,
      @NonNull TextView tvSave, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etJobDsc = etJobDsc;
    this.etOrganizational = etOrganizational;
    this.etPosition = etPosition;
    this.llClear = llClear;
    this.tvEndTime = tvEndTime;
    this.tvJobDscNum = tvJobDscNum;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcAddSchoolExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree that has no parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcAddSchoolExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.bbjg_ac_add_school_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcAddSchoolExperienceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so on a break id still holds the failing one. For
    // example, if tv_start_time alone is missing, all seven earlier lookups succeed, and the error
    // names tv_start_time.
    missingId: {
      id = R.id.et_job_dsc;
      EditText etJobDsc = ViewBindings.findChildViewById(rootView, id);
      if (etJobDsc == null) {
        break missingId;
      }

      id = R.id.et_organizational;
      EditText etOrganizational = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizational == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      // findChildViewById infers its result type from this declaration, so a view with this id
      // that is not a LinearLayout would fail the cast at this point rather than returning null.
      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_job_dsc_num;
      TextView tvJobDscNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDscNum == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a LinearLayout.
      return new BbjgAcAddSchoolExperienceBinding((LinearLayout) rootView, etJobDsc, etOrganizational, etPosition, llClear, tvEndTime, tvJobDscNum, tvSave, tvStartTime);
    }
    // Reached only by a break from the block above; getResourceName turns the numeric id into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
