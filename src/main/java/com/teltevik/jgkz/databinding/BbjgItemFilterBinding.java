/*
 * Wraps the bbjg_item_filter layout. inflate builds a ConstraintLayout root, and bind finds the
 * TextView with ID tv_title, exposed as filterText. The root type is written with its full package
 * name throughout, but it is the same ConstraintLayout class imported above.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltevik.jgkz.R;

public final class BbjgItemFilterBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView filterText;

  private BbjgItemFilterBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root lets bind run on the inflated root either way.
    // A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BbjgItemFilterBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          filterText);
    }
    // getResourceName produces the full resource name of tv_title, the only ID tried, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
