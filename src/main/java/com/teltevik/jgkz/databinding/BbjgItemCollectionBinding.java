/*
 * Wraps the view tree of the bbjg_item_collection layout in a holder that exposes ten required
 * descendants as public final fields. The inflate overloads create the tree, and bind looks each
 * view up by id in a fixed sequence. Any missing view aborts binding with an exception that names
 * its id. The root must be a LinearLayout, and getRoot returns that same object.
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

import com.teltevik.jgkz.widget.RecommendViewGroup;
import com.teltevik.jgkz.widget.TextBoldStyle;
import com.teltevik.jgkz.R;

public final class BbjgItemCollectionBinding implements ViewBinding {
  /**
   * The root that bind received, exposed through getRoot as its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecommendViewGroup recommendGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextBoldStyle firstBoldText;

  @NonNull
  public final TextBoldStyle secondBoldText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView rightText;

  private BbjgItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout container,
      @NonNull RecommendViewGroup recommendGroup, @NonNull TextView titleText,
      @NonNull TextBoldStyle firstBoldText, @NonNull TextBoldStyle secondBoldText,
      @NonNull TextView leftText, @NonNull TextView middleText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.recommendGroup = recommendGroup;
    this.titleText = titleText;
    this.firstBoldText = firstBoldText;
    this.secondBoldText = secondBoldText;
    this.leftText = leftText;
    this.middleText = middleText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater creates no layout params for the root, so the root's layout_*
   * attributes are not applied until a container assigns params.
   */
  @NonNull
  public static BbjgItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that fit the
    // parent type. Attaching is done below by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(com.teltevik.jgkz.R.layout.bbjg_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCollectionBinding bind(@NonNull View rootView) {
    // Each step assigns the id before it searches, so after a break this still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.first_image_25d;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_ico;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Field names here do not follow the ids: container comes from relative_layout, and
      // leftText, middleText and rightText come from iv_phone, tv_title and text_bold_style4.
      // Layout edits must keep these ids and view types.
      id = R.id.relative_layout;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recommend_group_42c;
      RecommendViewGroup recommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_bold_text_551;
      TextBoldStyle firstBoldText = ViewBindings.findChildViewById(rootView, id);
      if (firstBoldText == null) {
        break missingId;
      }

      id = R.id.second_bold_text_552;
      TextBoldStyle secondBoldText = ViewBindings.findChildViewById(rootView, id);
      if (secondBoldText == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.text_bold_style4;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new BbjgItemCollectionBinding((LinearLayout) rootView, firstImage, secondImage,
          container, recommendGroup, titleText, firstBoldText, secondBoldText, leftText, middleText,
          rightText);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // form, so a missing title_text is reported by a name ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
