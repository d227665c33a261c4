/*
 * Inflates or wraps a row layout holding an icon and two text views, and exposes them as typed
 * final fields. Both inflate overloads end in bind. bind looks each child up by ID in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. When all are found,
 * it casts the root to RelativeLayout and passes everything to the private constructor, so an
 * instance never holds a null view.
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

public final class BbjgItemCancelSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  private BbjgItemCancelSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCancelSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the root through
   * parent.addView after inflation.
   */
  @NonNull
  public static BbjgItemCancelSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters for the root without attaching it, so the
    // attach below happens exactly once.
    View root = inflater.inflate(R.layout.bbjg_item_cancel_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCancelSignBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // A break out of this labeled block jumps to the error path with id still holding the ID that
    // failed, and the lookups after it never run.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a RelativeLayout.
      return new BbjgItemCancelSignBinding((RelativeLayout) rootView, icon, titleText, descText);
    }
    // Example: if title is absent, id is R.id.title here, so the message names title even when
    // text_desc is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
