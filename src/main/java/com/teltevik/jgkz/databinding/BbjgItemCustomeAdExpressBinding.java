/*
 * Wraps the bbjg_item_custome_ad_express layout: a LinearLayout root holding a FrameLayout with ID
 * ad_container and a TextView with ID cause_text. inflate builds the tree, and bind resolves both
 * in that order, throwing with the name of the first one absent. The constructor exposes them as
 * adContainer and adText.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomeAdExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adText;

  private BbjgItemCustomeAdExpressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView adText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adText = adText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomeAdExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomeAdExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachment stays false gives the root layout params from the parent.
    // addView below does the attaching only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.bbjg_item_custome_ad_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomeAdExpressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The same cause_text ID is bound in BbjgItemCustomTagBinding as a ShapeTextView. Here only
      // a TextView is required, and the lookup is confined to this root's tree.
      id = R.id.cause_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      return new BbjgItemCustomeAdExpressBinding((LinearLayout) rootView, adContainer, adText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
