/*
 * Exposes the second vita step screen's save button, two text inputs and an education label as
 * typed fields. Either inflate overload builds the layout and passes its root to bind. bind finds
 * four ids in order and constructs the object only if all are present.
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
 * Typed view references for R.layout.bbjg_ac_vita_step_two. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcVitaStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final EditText etExpectJob;

  @NonNull
  public final EditText etMajor;

  /**
   * Typed as TextView, so the view under ll_edu must be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView llEdu;

  /**
   * Private; instances come only from bind.
   */
  private BbjgAcVitaStepTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView btSave,
      @NonNull EditText etExpectJob, @NonNull EditText etMajor, @NonNull TextView llEdu) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etExpectJob = etExpectJob;
    this.etMajor = etMajor;
    this.llEdu = llEdu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcVitaStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcVitaStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching is done next, so the returned
    // binding wraps the inflated view.
    View root = inflater.inflate(R.layout.bbjg_ac_vita_step_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcVitaStepTwoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // If et_major is missing, the break skips the ll_edu lookup and the message names et_major.
    missingId: {
      id = R.id.bt_save;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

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

      id = R.id.ll_edu;
      TextView llEdu = ViewBindings.findChildViewById(rootView, id);
      if (llEdu == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new BbjgAcVitaStepTwoBinding((LinearLayout) rootView, btSave, etExpectJob, etMajor, llEdu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
