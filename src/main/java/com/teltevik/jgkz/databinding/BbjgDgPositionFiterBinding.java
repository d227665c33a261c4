/*
 * Wraps the bbjg_dg_position_fiter layout: three TextViews and three RecyclerViews found by id
 * under a LinearLayout root. inflate creates the tree and delegates to bind. bind checks the six
 * ids one after another and builds the instance only once all six are found, so a caller never
 * gets a partly filled binding.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_dg_position_fiter. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgPositionFiterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.btn_cancel, not by an id matching the field name.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnReset;

  /**
   * Found by R.id.btn_submit.
   */
  @NonNull
  public final TextView btnSure;

  /**
   * The generic lookup casts to RecyclerView on assignment, so a view with this id but another
   * type throws ClassCastException instead of counting as missing.
   */
  @NonNull
  public final RecyclerView rvEndPay;

  @NonNull
  public final RecyclerView rvSex;

  @NonNull
  public final RecyclerView rvTime;

  private BbjgDgPositionFiterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnReset, @NonNull TextView btnSure, @NonNull RecyclerView rvEndPay,
      @NonNull RecyclerView rvSex, @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.rvEndPay = rvEndPay;
    this.rvSex = rvSex;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument, so it is never null.
    return rootView;
  }

  @NonNull
  public static BbjgDgPositionFiterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgPositionFiterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; adding the root to it is left to the
    // check below.
    View root = inflater.inflate(R.layout.bbjg_dg_position_fiter, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgPositionFiterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order; whichever id fails first ends the block, and later ids are not
    // checked.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.rv_end_pay;
      RecyclerView rvEndPay = ViewBindings.findChildViewById(rootView, id);
      if (rvEndPay == null) {
        break missingId;
      }

      id = R.id.rv_sex;
      RecyclerView rvSex = ViewBindings.findChildViewById(rootView, id);
      if (rvSex == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      // Every lookup has passed by here; the root must be a LinearLayout or the cast throws.
      return new BbjgDgPositionFiterBinding((LinearLayout) rootView, btnClose, btnReset, btnSure, rvEndPay, rvSex, rvTime);
    }
    // For example, if only rv_sex is absent, id still holds R.id.rv_sex, and its full
    // package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
