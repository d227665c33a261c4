/*
 * Wraps the bbjg_item_custom_title layout, whose root is itself a TextBoldStyle. There are no
 * child lookups, so bind only checks for null and casts, and the root and titleView fields
 * reference the same view.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltevik.jgkz.widget.TextBoldStyle;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomTitleBinding implements ViewBinding {
  @NonNull
  private final TextBoldStyle rootView;

  @NonNull
  public final TextBoldStyle titleView;

  private BbjgItemCustomTitleBinding(@NonNull TextBoldStyle rootView,
      @NonNull TextBoldStyle titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TextBoldStyle getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_item_custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomTitleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // returned. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    TextBoldStyle titleView = (TextBoldStyle) rootView;

    return new BbjgItemCustomTitleBinding((TextBoldStyle) rootView, titleView);
  }
}
