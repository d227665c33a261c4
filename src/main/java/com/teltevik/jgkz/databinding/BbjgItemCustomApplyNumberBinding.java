/*
 * Binds the bbjg_item_custom_apply_number layout. The LinearLayout root must hold a PileLayoutTwo
 * under pile_layout and a TextView under number_text. bind resolves them in that order and throws
 * on the first missing view.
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

import com.teltevik.jgkz.widget.PileLayoutTwo;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomApplyNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PileLayoutTwo pileLayout;

  @NonNull
  public final TextView numberText;

  private BbjgItemCustomApplyNumberBinding(@NonNull LinearLayout rootView,
      @NonNull PileLayoutTwo pileLayout, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.pileLayout = pileLayout;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomApplyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent but not attached by the inflater. It is added only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static BbjgItemCustomApplyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltevik.jgkz.R.layout.bbjg_item_custom_apply_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomApplyNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so the error path below can report it.
      id = R.id.pile_layout;
      PileLayoutTwo pileLayout = ViewBindings.findChildViewById(rootView, id);
      if (pileLayout == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Both views were found. The cast requires the layout root to be a LinearLayout.
      return new BbjgItemCustomApplyNumberBinding((LinearLayout) rootView, pileLayout, numberText);
    }
    // The NullPointerException message is the fixed prefix followed by the id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
