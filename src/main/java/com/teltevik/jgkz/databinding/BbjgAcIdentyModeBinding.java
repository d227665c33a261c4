/*
 * Binds the views of layout bbjg_ac_identy_mode to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up twelve required child views by id, and only then calls the private constructor. An
 * instance only holds references, and its fields never change after construction, so a binding is
 * only as current as the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.widget.TextBoldStyle;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;
import com.teltevik.jgkz.R;

public final class BbjgAcIdentyModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextBoldStyle firstBoldText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ShadowLayout firstShadowLayout;

  /**
   * Holds the LinearLayout found under id e_close; the field name does not follow that id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextBoldStyle secondBoldText;

  @NonNull
  public final ShadowLayout secondShadowLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ShapeTextView shapeText;

  /**
   * Holds the TextView found under id tv_title.
   */
  @NonNull
  public final TextView thirdText;

  /**
   * Holds the ImageView found under id iv_back.
   */
  @NonNull
  public final ImageView thirdImage;

  private BbjgAcIdentyModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull TextBoldStyle firstBoldText, @NonNull TextView firstText,
      @NonNull ShadowLayout firstShadowLayout, @NonNull LinearLayout linearLayout,
      @NonNull ImageView secondImage, @NonNull TextBoldStyle secondBoldText,
      @NonNull ShadowLayout secondShadowLayout, @NonNull TextView secondText,
      @NonNull ShapeTextView shapeText, @NonNull TextView thirdText, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstBoldText = firstBoldText;
    this.firstText = firstText;
    this.firstShadowLayout = firstShadowLayout;
    this.linearLayout = linearLayout;
    this.secondImage = secondImage;
    this.secondBoldText = secondBoldText;
    this.secondShadowLayout = secondShadowLayout;
    this.secondText = secondText;
    this.shapeText = shapeText;
    this.thirdText = thirdText;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcIdentyModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcIdentyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent is passed only so the inflater can build matching
    // LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.bbjg_ac_identy_mode, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcIdentyModeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break leaves the block with id still holding the id being searched for; reaching the
    // return means all twelve lookups succeeded. For example, if first_image and second_image are
    // found but iv_back is absent, id is R.id.iv_back when control reaches the throw.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.f_firstShadowLayout;
      ShadowLayout firstShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstShadowLayout == null) {
        break missingId;
      }

      id = R.id.e_close;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.secondShadowLayout;
      ShadowLayout secondShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondShadowLayout == null) {
        break missingId;
      }

      id = R.id.first_bold_text;
      TextBoldStyle firstBoldText = ViewBindings.findChildViewById(rootView, id);
      if (firstBoldText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.second_bold_text;
      TextBoldStyle secondBoldText = ViewBindings.findChildViewById(rootView, id);
      if (secondBoldText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new BbjgAcIdentyModeBinding((RelativeLayout) rootView, firstImage, firstBoldText,
          firstText, firstShadowLayout, linearLayout, secondImage, secondBoldText,
          secondShadowLayout, secondText, shapeText, thirdText, thirdImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
