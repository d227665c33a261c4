/*
 * Binds the bbjg_item_custom_line layout: a LinearLayout root with one required child, line_view,
 * held as a plain View. bind returns the binding when that child exists and otherwise throws a
 * NullPointerException naming its id.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  private BbjgItemCustomLineBinding(@NonNull LinearLayout rootView, @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltevik.jgkz.R.layout.bbjg_item_custom_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A plain View is enough for line_view, so any view type declared under that id can be bound.
   */
  @NonNull
  public static BbjgItemCustomLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is looked up directly and stored only on the failure path, so the local is assigned
      // only before the break that needs it.
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line_view);
      if (lineView == null) {
        id = R.id.line_view;
        break missingId;
      }
      return new BbjgItemCustomLineBinding((LinearLayout) rootView, lineView);
    }
    // Only the single failure path reaches here, and the id is then always line_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
