/*
 * Gives typed access to five child views of R.layout.bbjg_dg_coin_reward: one ImageView and four
 * TextViews. inflate creates the tree and passes its root to bind. bind looks each id up in field
 * order and builds the holder only once all five are found, throwing with the name of the first
 * missing one.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_dg_coin_reward. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgCoinRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView or subclass under R.id.iv.
   */
  @NonNull
  public final ImageView iv;

  /**
   * tv_count, tv_count_unit, tv_get and tv_sure must each be a TextView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvSure;

  private BbjgDgCoinRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvCount, @NonNull TextView tvCountUnit, @NonNull TextView tvGet,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvCount = tvCount;
    this.tvCountUnit = tvCountUnit;
    this.tvGet = tvGet;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgCoinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgCoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; any parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.bbjg_dg_coin_reward, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgCoinRewardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The five lookups run iv, tv_count, tv_count_unit, tv_get, tv_sure; the first null ends the
    // block, skipping the remaining searches.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_unit;
      TextView tvCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all five are non-null; the root must be a LinearLayout for this cast.
      return new BbjgDgCoinRewardBinding((LinearLayout) rootView, iv, tvCount, tvCountUnit, tvGet, tvSure);
    }
    // Example: iv and tv_count present but tv_count_unit absent leaves id at R.id.tv_count_unit,
    // so the message names it and tv_get and tv_sure are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
