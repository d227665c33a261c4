/*
 * Binds the bbjg_item_custom_img layout, whose root is a single ImageView. The binding exposes
 * that one view twice, as the root and as the image field.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BbjgItemCustomImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final ImageView image;

  private BbjgItemCustomImgBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltevik.jgkz.R.layout.bbjg_item_custom_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomImgBinding bind(@NonNull View rootView) {
    // Without child lookups, this is the only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once for this field and again for the root argument, and both casts fail if
    // the root is not an ImageView.
    ImageView image = (ImageView) rootView;

    return new BbjgItemCustomImgBinding((ImageView) rootView, image);
  }
}
