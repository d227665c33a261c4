/*
 * Wraps the bbjg_ac_modify_contact layout, whose LinearLayout root holds three TextViews and an
 * ImageView. inflate builds the tree and passes its root to bind. bind looks up four ids in a
 * fixed order and throws on the first missing one. Fields, constructor parameters, lookups and the
 * final call share one order.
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
 * Typed view references for R.layout.bbjg_ac_modify_contact. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcModifyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvModifyWx and tvModifyQr are both TextViews. The layout views with these ids must be TextView
   * instances or subclasses of one.
   */
  @NonNull
  public final TextView tvModifyWx;

  @NonNull
  public final TextView tvModifyQr;

  /**
   * The iv_qr view must be an ImageView, or the generic assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvWx;

  /**
   * The constructor is private and is reached only after bind has found all four views, so every
   * field is non-null.
   */
  private BbjgAcModifyContactBinding(@NonNull LinearLayout rootView, @NonNull TextView tvModifyWx,
      @NonNull TextView tvModifyQr, @NonNull ImageView ivQr, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.tvModifyWx = tvModifyWx;
    this.tvModifyQr = tvModifyQr;
    this.ivQr = ivQr;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcModifyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcModifyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back and goes to bind. attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.bbjg_ac_modify_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcModifyContactBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides the reported id. With tv_modify_wx and tv_wx both absent,
      // tv_modify_wx is named because it is checked first.
      id = R.id.tv_modify_wx;
      TextView tvModifyWx = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyWx == null) {
        break missingId;
      }

      id = R.id.tv_modify_qr;
      TextView tvModifyQr = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyQr == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments must follow constructor order; three of
      // them are TextViews, so a swap would still compile.
      return new BbjgAcModifyContactBinding((LinearLayout) rootView, tvModifyWx, tvModifyQr, ivQr, tvWx);
    }
    // id holds the lookup that failed when break jumped here. getResourceName renders it for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
