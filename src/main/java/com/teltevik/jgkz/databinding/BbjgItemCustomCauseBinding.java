/*
 * Binds the bbjg_item_custom_cause layout: a LinearLayout root with two required TextViews. bind
 * looks up cause_text and then tv_title, and throws naming the first id whose view is missing.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomCauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView causeText;

  @NonNull
  public final TextView valueText;

  /**
   * Receives the views found by bind, and the private constructor keeps bind and inflate as the
   * only way to build an instance.
   */
  private BbjgItemCustomCauseBinding(@NonNull LinearLayout rootView, @NonNull TextView causeText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.causeText = causeText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomCauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltevik.jgkz.R.layout.bbjg_item_custom_cause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomCauseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cause_text;
      TextView causeText = ViewBindings.findChildViewById(rootView, id);
      if (causeText == null) {
        break missingId;
      }

      // The view under tv_title is exposed as valueText.
      id = R.id.tv_title;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new BbjgItemCustomCauseBinding((LinearLayout) rootView, causeText, valueText);
    }
    // Only a failed lookup reaches here, with the id set by the step that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
