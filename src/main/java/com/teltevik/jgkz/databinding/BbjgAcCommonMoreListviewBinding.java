/*
 * Wraps a layout whose LinearLayout root holds a RecyclerView and a SmartRefreshLayout, resolving
 * both children once so callers can use them without casts. inflate builds the view tree and then
 * delegates to bind, so both paths run the same lookups and the same failure check. The instance
 * is immutable after construction and only references views owned by the inflated tree.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_common_more_listview. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcCommonMoreListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private BbjgAcCommonMoreListviewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcCommonMoreListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcCommonMoreListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build layout params, because attachToRoot is false
    // here. The explicit addView afterwards does the attaching, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.bbjg_ac_common_more_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcCommonMoreListviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and stop at the first miss. For example, if recycler_view
    // is found but refresh_layout is not, the block exits with id set to R.id.refresh_layout.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. The root must be a LinearLayout, or the
      // cast throws.
      return new BbjgAcCommonMoreListviewBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // Turns the numeric id of the missing view into its resource name, so the exception message
    // identifies the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
