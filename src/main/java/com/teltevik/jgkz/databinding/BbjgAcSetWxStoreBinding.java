/*
 * Inflates R.layout.bbjg_ac_set_wx_store, or takes a view that is already inflated, and resolves a
 * TextView, an EditText and the app's LSwitch under its LinearLayout root into final fields. The
 * inflate overloads end in bind. bind looks up each id in order and creates the instance only when
 * all three exist, throwing NullPointerException with the first missing id otherwise.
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
import com.teltevik.jgkz.widget.openview.LSwitch;

/**
 * Typed view references for R.layout.bbjg_ac_set_wx_store. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcSetWxStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubSave;

  @NonNull
  public final EditText etWx;

  /**
   * The app's LSwitch, not android.widget.Switch. A layout view of another class under
   * switch_public throws ClassCastException during bind.
   */
  @NonNull
  public final LSwitch switchPublic;

  private BbjgAcSetWxStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubSave,
      @NonNull EditText etWx, @NonNull LSwitch switchPublic) {
    this.rootView = rootView;
    this.btnSubSave = btnSubSave;
    this.etWx = etWx;
    this.switchPublic = switchPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcSetWxStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcSetWxStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so bind receives the layout root; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.bbjg_ac_set_wx_store, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcSetWxStoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_sub_save;
      TextView btnSubSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSubSave == null) {
        break missingId;
      }

      id = R.id.et_wx;
      EditText etWx = ViewBindings.findChildViewById(rootView, id);
      if (etWx == null) {
        break missingId;
      }

      // R.id.switch_public is shared with the set-mobile binding; the search is limited to this
      // rootView.
      id = R.id.switch_public;
      LSwitch switchPublic = ViewBindings.findChildViewById(rootView, id);
      if (switchPublic == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise ClassCastException is thrown after the lookups.
      return new BbjgAcSetWxStoreBinding((LinearLayout) rootView, btnSubSave, etWx, switchPublic);
    }
    // For example, "com.teltevik.jgkz:id/et_wx" names a missing et_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
