/*
 * Gives typed access to the search and close controls, the service view and the two lists of the
 * bbjg_ac_pb_sel_position layout. The inflate overloads build the tree and pass its root to bind,
 * which also accepts a root inflated elsewhere. bind looks up five ids in order and throws on the
 * first missing one, so a returned binding holds no null field.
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
 * Typed view references for R.layout.bbjg_ac_pb_sel_position. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPbSelPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivSearch;

  @NonNull
  public final View eClose;

  @NonNull
  public final View tvService;

  /**
   * rvParent and rvChild share a type, so in the constructor call below only the argument order
   * keeps them from being swapped.
   */
  @NonNull
  public final RecyclerView rvParent;

  @NonNull
  public final RecyclerView rvChild;

  private BbjgAcPbSelPositionBinding(@NonNull LinearLayout rootView, @NonNull View ivSearch,
      @NonNull View eClose, @NonNull View tvService, @NonNull RecyclerView rvParent, @NonNull RecyclerView rvChild) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.eClose = eClose;
    this.tvService = tvService;
    this.rvParent = rvParent;
    this.rvChild = rvChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPbSelPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPbSelPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflate, so the returned view is the root bind needs; parent
    // still gives layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bbjg_ac_pb_sel_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPbSelPositionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_search;
      View ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Example of the reporting order: with iv_search present and e_close absent, the lookups
      // break here and the message names e_close, even if later ids are absent too.
      id = R.id.e_close;
      View eClose = ViewBindings.findChildViewById(rootView, id);
      if (eClose == null) {
        break missingId;
      }

      id = R.id.tv_service;
      View tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      RecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      return new BbjgAcPbSelPositionBinding((LinearLayout) rootView, ivSearch, eClose, tvService, rvParent, rvChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
