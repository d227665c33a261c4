/*
 * Inflates R.layout.bbjg_ac_set_mobile, or takes a view that is already inflated, and resolves an
 * LSwitch, a plain View and a TextView under its LinearLayout root into final fields. inflate adds
 * the root to the parent only when asked and then calls bind. bind checks each id in turn and
 * throws NullPointerException naming the first one not found.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.openview.LSwitch;

/**
 * Typed view references for R.layout.bbjg_ac_set_mobile. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcSetMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * LSwitch is the app's own widget from widget.openview, not android.widget.Switch. The view
   * under switch_public must be that class or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final LSwitch switchPublic;

  /**
   * Typed only as View, so no widget-specific methods are reachable without a cast.
   */
  @NonNull
  public final View bbjgAcMobileSave;

  /**
   * A TextView, not an EditText, so the EditText-specific API is not reachable through this field
   * without a cast.
   */
  @NonNull
  public final TextView etPhone;

  private BbjgAcSetMobileBinding(@NonNull LinearLayout rootView, @NonNull LSwitch switchPublic,
      @NonNull View bbjgAcMobileSave, @NonNull TextView etPhone) {
    this.rootView = rootView;
    this.switchPublic = switchPublic;
    this.bbjgAcMobileSave = bbjgAcMobileSave;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcSetMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcSetMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; adding happens below so that the layout
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.bbjg_ac_set_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcSetMobileBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // R.id.switch_public is also looked up by the set-wx-store binding; ids are app-wide, but
      // each search stays under its own rootView.
      id = R.id.switch_public;
      LSwitch switchPublic = ViewBindings.findChildViewById(rootView, id);
      if (switchPublic == null) {
        break missingId;
      }

      id = R.id.bbjg_ac_mobile_save;
      View bbjgAcMobileSave = ViewBindings.findChildViewById(rootView, id);
      if (bbjgAcMobileSave == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; any other root type throws ClassCastException.
      return new BbjgAcSetMobileBinding((LinearLayout) rootView, switchPublic, bbjgAcMobileSave, etPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
