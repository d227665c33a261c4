/*
 * Wraps the bbjg_item_evaluate layout: a LinearLayout root with an ImageView (ID iv_emoji) and a
 * TextView (ID tv_lab). inflate builds the tree, and bind looks both up in that order, handing
 * them to the constructor as imageView and evaluateText. The first view not found is named in the
 * thrown exception.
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

public final class BbjgItemEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView evaluateText;

  private BbjgItemEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView evaluateText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.evaluateText = evaluateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so bind always receives the inflated root itself,
    // not the parent. A true flag with no parent throws there.
    View root = inflater.inflate(R.layout.bbjg_item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_emoji;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // tv_lab is also the ID bound in BbjgItemEvaluateLabBinding. Lookups stay inside this root,
      // so the two layouts do not interfere.
      id = R.id.tv_lab;
      TextView evaluateText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateText == null) {
        break missingId;
      }

      return new BbjgItemEvaluateBinding((LinearLayout) rootView, imageView, evaluateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
