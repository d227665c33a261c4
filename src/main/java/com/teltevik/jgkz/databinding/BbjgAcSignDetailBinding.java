/*
 * Inflates R.layout.bbjg_ac_sign_detail, or takes a view that is already inflated, and resolves an
 * ImageView, a RecyclerView and four TextViews under its LinearLayout root into final fields. Both
 * inflate overloads end in bind. bind looks up each id in a fixed order and builds the instance
 * through the private constructor only after all lookups succeed. Otherwise it throws
 * NullPointerException with the resource name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_sign_detail. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcSignDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMsg;

  /**
   * Only the reference is held; the caller must attach an adapter and a layout manager before
   * items appear.
   */
  @NonNull
  public final RecyclerView rcyPosition;

  /**
   * tvButton, tvButton2, tvButton3 and tvButton5 are four independent TextViews; their names imply
   * no shared handling, and each gets its own listener or text from callers.
   */
  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvButton3;

  @NonNull
  public final TextView tvButton5;

  /**
   * Private, so bind is the only way to build an instance. The four TextView parameters share a
   * type, so a wrong argument order would compile and bind fields to the wrong views.
   */
  private BbjgAcSignDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMsg,
      @NonNull RecyclerView rcyPosition, @NonNull TextView tvButton, @NonNull TextView tvButton2,
      @NonNull TextView tvButton3, @NonNull TextView tvButton5) {
    this.rootView = rootView;
    this.imgMsg = imgMsg;
    this.rcyPosition = rcyPosition;
    this.tvButton = tvButton;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.tvButton5 = tvButton5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.bbjg_ac_sign_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcSignDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field-name order, so if several views are absent only the first, starting
    // from img_msg, is reported.
    missingId: {
      id = R.id.img_msg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.rcy_position;
      RecyclerView rcyPosition = ViewBindings.findChildViewById(rootView, id);
      if (rcyPosition == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_button2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_button3;
      TextView tvButton3 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = R.id.tv_button5;
      TextView tvButton5 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton5 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // every lookup has passed.
      return new BbjgAcSignDetailBinding((LinearLayout) rootView, imgMsg, rcyPosition, tvButton, tvButton2, tvButton3, tvButton5);
    }
    // Produces the package:type/entry form, for example "com.teltevik.jgkz:id/tv_button5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
