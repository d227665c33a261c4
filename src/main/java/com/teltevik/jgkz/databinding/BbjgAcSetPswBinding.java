/*
 * Inflates R.layout.bbjg_ac_set_psw, or takes a view that is already inflated, and resolves six
 * children of its LinearLayout root into final fields: two TextViews, one plain View and three
 * EditTexts. The inflate overloads optionally attach the root to a parent and then call bind. bind
 * runs the lookups in a fixed order, builds the instance only when every lookup succeeds, and
 * otherwise throws with the name of the first id not found.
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
 * Typed view references for R.layout.bbjg_ac_set_psw. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcSetPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, so text and click handling are available without a cast; the field type places no
   * limit on its behaviour.
   */
  @NonNull
  public final TextView bbjgAcPswCode;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View bbjgAcPswSave;

  @NonNull
  public final EditText etCode;

  /**
   * etPsw and etPswAgain are separate EditTexts; nothing here compares their contents, so any
   * matching check is left to the caller.
   */
  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etPswAgain;

  @NonNull
  public final TextView tvPhone;

  private BbjgAcSetPswBinding(@NonNull LinearLayout rootView, @NonNull TextView bbjgAcPswCode, @NonNull View bbjgAcPswSave,
      @NonNull EditText etCode, @NonNull EditText etPsw, @NonNull EditText etPswAgain, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.bbjgAcPswCode = bbjgAcPswCode;
    this.bbjgAcPswSave = bbjgAcPswSave;
    this.etCode = etCode;
    this.etPsw = etPsw;
    this.etPswAgain = etPswAgain;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcSetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcSetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root for bind; the parent only shapes
    // LayoutParams.
    View root = inflater.inflate(R.layout.bbjg_ac_set_psw, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcSetPswBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field-name order. If both et_code and et_psw were absent, only et_code would
    // appear in the exception.
    missingId: {
      id = R.id.bbjg_ac_psw_code;
      TextView bbjgAcPswCode = ViewBindings.findChildViewById(rootView, id);
      if (bbjgAcPswCode == null) {
        break missingId;
      }

      id = R.id.bbjg_ac_psw_save;
      View bbjgAcPswSave = ViewBindings.findChildViewById(rootView, id);
      if (bbjgAcPswSave == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.et_psw_again;
      EditText etPswAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPswAgain == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Argument order must match the constructor. etCode, etPsw and etPswAgain share a type, so
      // swapping them would compile and bind the wrong fields.
      return new BbjgAcSetPswBinding((LinearLayout) rootView, bbjgAcPswCode, bbjgAcPswSave, etCode, etPsw, etPswAgain, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, for example with "com.teltevik.jgkz:id/tv_phone" appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
