/*
 * Wraps the bbjg_fg_find layout and exposes its four required child views as typed final fields.
 * Callers either use inflate, which builds the view tree and hands it to bind, or call bind on a
 * tree they already have. bind looks up every id in a fixed order and calls the private
 * constructor only when all four are found. The root must be a RelativeLayout, and a missing id
 * ends in a NullPointerException that names the id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltevik.jgkz.R;

public final class BbjgFgFindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.iv_search rather than by an id that matches the field name.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  private BbjgFgFindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgFgFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgFgFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root takes its layout params from it, and false stops
    // the inflater from attaching it. Attaching happens just below, and only when attachToParent
    // is set, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_fg_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgFgFindBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before testing the lookup, so a break leaves id holding the view that was
    // not found. If both recycler_view and tv_title are absent, only recycler_view is reported,
    // because it is checked first.
    missingId: {
      id = R.id.iv_search;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here even after all four children were found.
      return new BbjgFgFindBinding((RelativeLayout) rootView, imageView, recyclerView,
          refreshLayout, textView);
    }
    // getResourceName gives the full "package:type/entry" form of the id, which the message below
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
