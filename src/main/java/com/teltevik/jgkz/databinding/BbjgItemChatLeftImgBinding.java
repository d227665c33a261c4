/*
 * Wraps an image chat row whose root is a RelativeLayout, exposing a TextBoldStyle title, three
 * ImageViews and one TextView as final fields. The inflate overloads build the tree and hand it to
 * bind. bind looks up five children in a fixed order and reports the first missing ID by resource
 * name in a NullPointerException. When all five are present, it passes them to the private
 * constructor.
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

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.TextBoldStyle;

public final class BbjgItemChatLeftImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextBoldStyle, so the view under img_title_text must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextBoldStyle titleText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView captionText;

  /**
   * Private, so instances come only from bind with every view already checked.
   */
  private BbjgItemChatLeftImgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextBoldStyle titleText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemChatLeftImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemChatLeftImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call below; otherwise
    // parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.bbjg_item_chat_left_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemChatLeftImgBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // Each break exits to the error path with id naming the failed lookup.
    missingId: {
      id = R.id.img_title_text;
      TextBoldStyle titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The three images come from picture_image, preview_image and avatar_image, in that order,
      // which is also the order of firstImage, secondImage and thirdImage.
      id = R.id.picture_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // captionText is read from time_text.
      id = R.id.time_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new BbjgItemChatLeftImgBinding((RelativeLayout) rootView, titleText, firstImage,
          secondImage, thirdImage, captionText);
    }
    // Example: if preview_image is missing, the message names preview_image and avatar_image and
    // time_text are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
