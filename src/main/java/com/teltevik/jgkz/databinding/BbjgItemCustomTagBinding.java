/*
 * Wraps the bbjg_item_custom_tag layout, whose root must be a ConstraintLayout. inflate produces
 * the view tree, and bind finds the ShapeTextView with ID cause_text and the TextBoldStyle with ID
 * tv_title. The constructor stores both as public fields for callers to set. If either view is
 * missing, bind throws instead of returning a partial binding.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.widget.TextBoldStyle;
import com.hjq.shape.view.ShapeTextView;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final TextBoldStyle boldTextView;

  private BbjgItemCustomTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView shapeTextView, @NonNull TextBoldStyle boldTextView) {
    this.rootView = rootView;
    this.shapeTextView = shapeTextView;
    this.boldTextView = boldTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment set to false and calling addView afterwards lets the same bind
    // call run in both cases. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bbjg_item_custom_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cause_text;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById returns the found view with a generic type, so the ID must refer to a
      // TextBoldStyle or this assignment fails with a ClassCastException.
      TextBoldStyle boldTextView = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView == null) {
        break missingId;
      }

      return new BbjgItemCustomTagBinding((ConstraintLayout) rootView, shapeTextView, boldTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
