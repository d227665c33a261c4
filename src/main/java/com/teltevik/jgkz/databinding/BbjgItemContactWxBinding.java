/*
 * Binds the bbjg_item_contact_wx layout. The RelativeLayout root must contain an LSwitch toggle,
 * three ImageViews, a nested RelativeLayout, a TextBoldStyle and a TextView. inflate creates the
 * tree and calls bind, which resolves all seven views in a fixed order. A missing view stops the
 * binding and raises a NullPointerException carrying that view's resource name. The binding keeps
 * no state beyond these final references.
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
import com.teltevik.jgkz.widget.openview.LSwitch;
import com.teltevik.jgkz.R;

public final class BbjgItemContactWxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The LSwitch found under toggle_switch, exposed directly so callers can read or set its state.
   */
  @NonNull
  public final LSwitch toggleSwitch;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextBoldStyle boldLabel;

  @NonNull
  public final TextView contentText;

  private BbjgItemContactWxBinding(@NonNull RelativeLayout rootView,
      @NonNull LSwitch toggleSwitch, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull RelativeLayout containerLayout, @NonNull TextBoldStyle boldLabel,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.toggleSwitch = toggleSwitch;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.containerLayout = containerLayout;
    this.boldLabel = boldLabel;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemContactWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemContactWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltevik.jgkz.R.layout.bbjg_item_contact_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemContactWxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.toggle_switch;
      LSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // Field names do not follow the ids: firstImage comes from iv_remove, and boldLabel below
      // comes from tv_content. contentText comes from content_text.
      id = R.id.iv_remove;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image_252;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image_26d;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // A nested RelativeLayout that sits below the root, distinct from the root itself.
      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextBoldStyle boldLabel = ViewBindings.findChildViewById(rootView, id);
      if (boldLabel == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root cast and the seven fields are fixed together here, after every lookup has
      // succeeded.
      return new BbjgItemContactWxBinding((RelativeLayout) rootView, toggleSwitch, firstImage,
          secondImage, thirdImage, containerLayout, boldLabel, contentText);
    }
    // The resource name is resolved only on failure, so a successful bind performs no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
