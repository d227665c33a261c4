/*
 * Binds the bbjg_item_custom_adapter layout, whose root is itself a RecyclerView, so there are no
 * child views to look up. inflate creates the view and passes it to bind, which only checks for
 * null and casts.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BbjgItemCustomAdapterBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private BbjgItemCustomAdapterBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltevik.jgkz.R.layout.bbjg_item_custom_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomAdapterBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root a clear exception message. The other bindings would
    // fail at their first child lookup instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RecyclerView.
    return new BbjgItemCustomAdapterBinding((RecyclerView) rootView);
  }
}
