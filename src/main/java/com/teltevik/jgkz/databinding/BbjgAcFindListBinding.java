/*
 * Wraps the bbjg_ac_find_list layout, a LinearLayout root holding a back view and a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind checks both ids in order and throws
 * for the first one missing, so a returned binding holds all three views.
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
 * Typed view references for R.layout.bbjg_ac_find_list. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcFindListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed plain View, so the lookup accepts whatever view class carries the back id.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final RecyclerView recyclerView;

  private BbjgAcFindListBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcFindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcFindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bbjg_ac_find_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcFindListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // back is checked first. If both ids are absent, the message names back.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's top-level view must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new BbjgAcFindListBinding((LinearLayout) rootView, back, recyclerView);
    }
    // Only break reaches this line, so id is the lookup that returned null. getResourceName names
    // it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
