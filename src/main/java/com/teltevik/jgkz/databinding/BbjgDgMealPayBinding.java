/*
 * Binds the bbjg_dg_meal_pay layout: a LinearLayout root with four plain Views, two ImageViews and
 * two TextViews. Creation goes through inflate or bind. bind resolves the eight ids in a fixed
 * order and hands them to the private constructor, or throws naming the first id it cannot find.
 * The class only holds references and keeps no selection or other state of its own.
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
 * Typed view references for R.layout.bbjg_dg_meal_pay. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgMealPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btCancel;

  /**
   * Plain View, like btCancel, btSignWxPay and rlAliPay, so callers get click handling and
   * visibility without a cast.
   */
  @NonNull
  public final View btServiceProtocol;

  @NonNull
  public final View btSignWxPay;

  @NonNull
  public final View rlAliPay;

  @NonNull
  public final ImageView ivAliSel;

  @NonNull
  public final ImageView ivWxSel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four parameters share the View type and two share ImageView, so the argument order in bind is
   * what keeps each field on its own id.
   */
  private BbjgDgMealPayBinding(@NonNull LinearLayout rootView, @NonNull View btCancel, @NonNull View btServiceProtocol,
      @NonNull View btSignWxPay, @NonNull View rlAliPay, @NonNull ImageView ivAliSel, @NonNull ImageView ivWxSel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btServiceProtocol = btServiceProtocol;
    this.btSignWxPay = btSignWxPay;
    this.rlAliPay = rlAliPay;
    this.ivAliSel = ivAliSel;
    this.ivWxSel = ivWxSel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgMealPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgMealPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.bbjg_dg_meal_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgMealPayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // All eight checks share one exit: any null result breaks here, and the throw below reports
    // the id stored just before it.
    missingId: {
      id = R.id.bt_cancel;
      View btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_service_protocol;
      View btServiceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btServiceProtocol == null) {
        break missingId;
      }

      id = R.id.bt_sign_wx_pay;
      View btSignWxPay = ViewBindings.findChildViewById(rootView, id);
      if (btSignWxPay == null) {
        break missingId;
      }

      id = R.id.rl_ali_pay;
      View rlAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.iv_ali_sel;
      // The generic lookup casts to ImageView on assignment, so an iv_ali_sel of another class
      // throws ClassCastException rather than the missing-view exception.
      ImageView ivAliSel = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSel == null) {
        break missingId;
      }

      id = R.id.iv_wx_sel;
      ImageView ivWxSel = ViewBindings.findChildViewById(rootView, id);
      if (ivWxSel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BbjgDgMealPayBinding((LinearLayout) rootView, btCancel, btServiceProtocol, btSignWxPay, rlAliPay, ivAliSel, ivWxSel, tvContent, tvTitle);
    }
    // getResourceName yields the package:id/entry name of the id that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
