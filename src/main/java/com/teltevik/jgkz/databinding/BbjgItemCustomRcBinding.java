/*
 * Builds a typed holder for the bbjg_item_custom_rc layout. The static inflate methods create the
 * view tree and hand its root to bind, which resolves six required descendants by ID. bind then
 * passes them, with the root cast to LinearLayout, to the private constructor. Callers read the
 * public final fields instead of calling findViewById, and getRoot returns the same root that was
 * bound.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomRcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private BbjgItemCustomRcBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomRcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachment is false here. When attachToParent is true, the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_item_custom_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomRcBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id holding the first ID not found. All six views must be present or nothing
    // is returned.
    missingId: {
      id = R.id.iv_ico;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Field names do not follow the IDs: textView2 comes from tv_remark, textView3 from
      // first_bold_text_551 and textView4 from tv_title.
      id = R.id.tv_remark;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.first_bold_text_551;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new BbjgItemCustomRcBinding((LinearLayout) rootView, imageView, relativeLayout,
          textView1, textView2, textView3, textView4);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so a
    // missing tv_title is reported with a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
