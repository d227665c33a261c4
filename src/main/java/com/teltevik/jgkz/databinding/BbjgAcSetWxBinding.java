/*
 * Inflates R.layout.bbjg_ac_set_wx, or takes a view that is already inflated, and resolves a
 * platform Switch and two TextViews under its LinearLayout root into final fields. inflate
 * attaches to a parent only when asked and then calls bind. bind looks up the ids in order and
 * throws NullPointerException naming the first absent one.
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
 * Typed view references for R.layout.bbjg_ac_set_wx. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcSetWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch publicSwitch;

  @NonNull
  public final TextView saveBtn;

  /**
   * A TextView, not an EditText, so EditText-only methods are not reachable through this field.
   */
  @NonNull
  public final TextView wxEt;

  private BbjgAcSetWxBinding(@NonNull LinearLayout rootView, @NonNull Switch publicSwitch,
      @NonNull TextView saveBtn, @NonNull TextView wxEt) {
    this.rootView = rootView;
    this.publicSwitch = publicSwitch;
    this.saveBtn = saveBtn;
    this.wxEt = wxEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcSetWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcSetWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.bbjg_ac_set_wx, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcSetWxBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // public_switch and saveBtn are the same ids the set-phone binding uses; each lookup stays
      // under the rootView passed here.
      id = R.id.public_switch;
      Switch publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.wx_et;
      TextView wxEt = ViewBindings.findChildViewById(rootView, id);
      if (wxEt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // pass.
      return new BbjgAcSetWxBinding((LinearLayout) rootView, publicSwitch, saveBtn, wxEt);
    }
    // For example, "com.teltevik.jgkz:id/wx_et" when wx_et is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
