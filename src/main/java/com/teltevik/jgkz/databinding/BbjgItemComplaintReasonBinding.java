/*
 * Binds the bbjg_item_complaint_reason layout: a LinearLayout root holding an icon, a
 * ShapeLinearLayout from the hjq shape library, a plain TextView and a TextBoldStyle. inflate
 * creates the tree and defers to bind. bind finds the four views by id in sequence and throws a
 * NullPointerException naming the first one that is absent.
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

import com.teltevik.jgkz.widget.TextBoldStyle;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.teltevik.jgkz.R;

public final class BbjgItemComplaintReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextBoldStyle boldText;

  private BbjgItemComplaintReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull ShapeLinearLayout shapeLayout,
      @NonNull TextView textView, @NonNull TextBoldStyle boldText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.shapeLayout = shapeLayout;
    this.textView = textView;
    this.boldText = boldText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemComplaintReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, the
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static BbjgItemComplaintReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltevik.jgkz.R.layout.bbjg_item_complaint_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemComplaintReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ico;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The ll_bg id must refer to a ShapeLinearLayout. The generic lookup returns whatever type
      // the layout declares, so a different type fails at this assignment with a
      // ClassCastException.
      id = R.id.ll_bg;
      ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // In this layout tv_title is a TextBoldStyle and is stored as boldText.
      id = R.id.tv_title;
      TextBoldStyle boldText = ViewBindings.findChildViewById(rootView, id);
      if (boldText == null) {
        break missingId;
      }

      return new BbjgItemComplaintReasonBinding((LinearLayout) rootView, iconImage, shapeLayout,
          textView, boldText);
    }
    // Only a break reaches this point, and the id then holds the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
