/*
 * Inflates R.layout.bbjg_ac_set_phone, or takes a view that is already inflated, and resolves a
 * TextView, an android.widget.Switch and a second TextView under its LinearLayout root into final
 * fields. The inflate overloads lead into bind. bind performs the lookups in order and constructs
 * the instance only when all succeed, otherwise it throws naming the missing id.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_set_phone. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcSetPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneEt;

  /**
   * The platform Switch, unlike the LSwitch used by the set-mobile and set-wx-store bindings. A
   * layout that swaps in another switch class fails the lookup with ClassCastException.
   */
  @NonNull
  public final Switch publicSwitch;

  @NonNull
  public final TextView saveBtn;

  private BbjgAcSetPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneEt,
      @NonNull Switch publicSwitch, @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.phoneEt = phoneEt;
    this.publicSwitch = publicSwitch;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcSetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcSetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value the layout root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.bbjg_ac_set_phone, parent, false);
    // Requires a non-null parent when attachToParent is true; null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcSetPhoneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.phone_et;
      TextView phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      // public_switch and saveBtn are also resolved by the set-wx binding, each within its own
      // root.
      id = R.id.public_switch;
      Switch publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      // The id saveBtn is camelCase, so the field name matches the id exactly instead of being
      // converted from snake_case.
      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new BbjgAcSetPhoneBinding((LinearLayout) rootView, phoneEt, publicSwitch, saveBtn);
    }
    // A missing saveBtn would be reported as "com.teltevik.jgkz:id/saveBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
