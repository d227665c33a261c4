/*
 * Binds the third vita step screen's save button, description input and number label to typed
 * fields. inflate builds the layout and hands its root to bind. bind finds bt_save, et_desc and
 * tv_num in that order and fails on the first one that is absent.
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
 * Typed view references for R.layout.bbjg_ac_vita_step_three. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcVitaStepThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private BbjgAcVitaStepThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView btSave,
      @NonNull EditText etDesc, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etDesc = etDesc;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcVitaStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its XML layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcVitaStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so the bound view is always the inflated
    // root.
    View root = inflater.inflate(R.layout.bbjg_ac_vita_step_three, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcVitaStepThreeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_save;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BbjgAcVitaStepThreeBinding((LinearLayout) rootView, btSave, etDesc, tvNum);
    }
    // For example, with et_desc absent, id equals R.id.et_desc here and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
