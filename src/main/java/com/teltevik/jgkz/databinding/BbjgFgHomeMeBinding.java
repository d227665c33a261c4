/*
 * Gives typed access to the twenty-seven required child views of the bbjg_fg_home_me layout, whose
 * root is a NestedScrollView. inflate builds the view tree and passes it to bind. bind queries
 * each id in one fixed sequence and stops at the first one that is absent, reporting it in a
 * NullPointerException. Otherwise bind hands every view to the private constructor in that same
 * sequence. Several field names do not match the ids behind them, so the lookups in bind are the
 * record of which view each field holds.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.widget.TextBoldStyle;
import com.hjq.shape.view.ShapeTextView;
import com.teltevik.jgkz.R;

public final class BbjgFgHomeMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by R.id.ll_help_center and typed as ImageView, so the view under that id must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found by R.id.rl_role_change and typed as TextView.
   */
  @NonNull
  public final TextView textView;

  /**
   * Found by R.id.btn_phone and typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Found by R.id.ll_my_complain and typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Found by R.id.rl_identy_auth and typed as TextView.
   */
  @NonNull
  public final TextView textView2;

  /**
   * Found by R.id.ll_person_set and typed as ImageView.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * Found by R.id.rl_protsit_pay and typed as TextView.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Found by R.id.image_view3.
   */
  @NonNull
  public final ImageView imageView3;

  /**
   * Found by R.id.ll_user_info and typed as ImageView.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as the AppCompat LinearLayoutCompat, which is not a subclass of LinearLayout, so the
   * view under R.id.linear_layout_compat must be that compat class.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Found by R.id.shape_text_view; shapeTextView2 comes from R.id.shape_text_view2.
   */
  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ShapeTextView shapeTextView2;

  /**
   * Found by R.id.text_bold_style and typed as TextBoldStyle. The numbered variants 2 to 4 map to
   * text_bold_style2 through text_bold_style4 in the same way.
   */
  @NonNull
  public final TextBoldStyle textBoldStyle;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextBoldStyle textBoldStyle2;

  @NonNull
  public final TextBoldStyle textBoldStyle3;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextBoldStyle textBoldStyle4;

  @NonNull
  public final TextView textView11;

  /**
   * The parameters come in exactly the order bind passes its lookups. Swapping two arguments of
   * the same type, such as textView4 and textView5, would still compile but would silently store
   * each view in the other's field.
   */
  private BbjgFgHomeMeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2,
      @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull ShapeTextView shapeTextView, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull ShapeTextView shapeTextView2, @NonNull TextBoldStyle textBoldStyle,
      @NonNull TextView textView9, @NonNull TextBoldStyle textBoldStyle2,
      @NonNull TextBoldStyle textBoldStyle3, @NonNull TextView textView10,
      @NonNull TextBoldStyle textBoldStyle4, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.textView2 = textView2;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.shapeTextView = shapeTextView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.shapeTextView2 = shapeTextView2;
    this.textBoldStyle = textBoldStyle;
    this.textView9 = textView9;
    this.textBoldStyle2 = textBoldStyle2;
    this.textBoldStyle3 = textBoldStyle3;
    this.textView10 = textView10;
    this.textBoldStyle4 = textBoldStyle4;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind cast from its argument; every bound view lies beneath
    // it.
    return rootView;
  }

  @NonNull
  public static BbjgFgHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgFgHomeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. It is attached below only when
    // attachToParent is set, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_fg_home_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgFgHomeMeBinding bind(@NonNull View rootView) {
    int id;
    // The twenty-seven lookups share one id variable, assigned just before each query, so a break
    // leaves it holding the failed id. For example, if text_view9 and text_view11 are both
    // missing, the message names text_view9 because it is reached first.
    missingId: {
      id = R.id.ll_help_center;
      // findChildViewById is generic, so the cast to each field type happens at the assignment. A
      // view of the wrong class under an id throws ClassCastException here instead of the
      // missing-view exception.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_role_change;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_complain;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_identy_auth;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ll_person_set;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rl_protsit_pay;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_compat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.text_view6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.shape_text_view2;
      ShapeTextView shapeTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView2 == null) {
        break missingId;
      }

      id = R.id.text_bold_style;
      TextBoldStyle textBoldStyle = ViewBindings.findChildViewById(rootView, id);
      if (textBoldStyle == null) {
        break missingId;
      }

      id = R.id.text_view9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.text_bold_style2;
      TextBoldStyle textBoldStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (textBoldStyle2 == null) {
        break missingId;
      }

      id = R.id.text_bold_style3;
      TextBoldStyle textBoldStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (textBoldStyle3 == null) {
        break missingId;
      }

      id = R.id.text_view10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.text_bold_style4;
      TextBoldStyle textBoldStyle4 = ViewBindings.findChildViewById(rootView, id);
      if (textBoldStyle4 == null) {
        break missingId;
      }

      id = R.id.text_view11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's root to be a
      // NestedScrollView.
      return new BbjgFgHomeMeBinding((NestedScrollView) rootView, imageView, textView, relativeLayout,
          relativeLayout2, textView2, imageView2, textView3, imageView3, imageView4, linearLayout,
          linearLayoutCompat, linearLayout2, linearLayout3, textView4, textView5, shapeTextView,
          textView6, textView7, textView8, shapeTextView2, textBoldStyle, textView9,
          textBoldStyle2, textBoldStyle3, textView10, textBoldStyle4, textView11);
    }
    // getResourceName turns the id left by the break into its "package:type/entry" name, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
