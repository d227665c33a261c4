/*
 * Binds the bbjg_item_custom_organ layout. The RelativeLayout root must contain two ImageViews, a
 * TextView, a TextBoldStyle and a ShapeTextView from the hjq shape library. inflate creates the
 * tree and defers to bind, which finds the five views in order. The first missing one causes a
 * NullPointerException with its resource name.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.widget.TextBoldStyle;
import com.hjq.shape.view.ShapeTextView;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomOrganBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextBoldStyle boldText;

  @NonNull
  public final ShapeTextView shapeText;

  private BbjgItemCustomOrganBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView titleText,
      @NonNull TextBoldStyle boldText, @NonNull ShapeTextView shapeText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.boldText = boldText;
    this.shapeText = shapeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomOrganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltevik.jgkz.R.layout.bbjg_item_custom_organ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomOrganBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing: first_image_247,
      // iv_ico, tv_remark, bold_text, then content_text.
      id = R.id.first_image_247;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_ico;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // titleText comes from the tv_remark id, not from a title id.
      id = R.id.tv_remark;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bold_text;
      TextBoldStyle boldText = ViewBindings.findChildViewById(rootView, id);
      if (boldText == null) {
        break missingId;
      }

      // content_text must be a ShapeTextView in this layout. In other layouts the same id name is
      // bound as a plain TextView.
      id = R.id.content_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout root to be a RelativeLayout.
      return new BbjgItemCustomOrganBinding((RelativeLayout) rootView, firstImage, secondImage,
          titleText, boldText, shapeText);
    }
    // The break leaves the failing id in the local, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
