/*
 * Binds the bbjg_dg_money_calculation_view layout: a LinearLayout root with two plain Views and a
 * RecyclerView. The inflate overloads create the tree and call bind. bind looks up bt_cancel,
 * bt_dialog_sure and recycler_view in that order and throws for the first one missing.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_dg_money_calculation_view. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgMoneyCalculationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btCancel;

  @NonNull
  public final View btDialogSure;

  /**
   * Bound as a RecyclerView; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private BbjgDgMoneyCalculationViewBinding(@NonNull LinearLayout rootView, @NonNull View btCancel,
      @NonNull View btDialogSure, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDialogSure = btDialogSure;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgMoneyCalculationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgMoneyCalculationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_dg_money_calculation_view, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgMoneyCalculationViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Block label shared by the three lookups; breaking out skips the constructor call and falls
    // through to the throw.
    missingId: {
      id = R.id.bt_cancel;
      View btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_sure;
      View btDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (btDialogSure == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new BbjgDgMoneyCalculationViewBinding((LinearLayout) rootView, btCancel, btDialogSure, recyclerView);
    }
    // id still holds the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
