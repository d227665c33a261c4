/*
 * Binds the nine child views of a layout with a LinearLayout root, covering a header, a
 * RecyclerView and three LinearLayout sections. inflate produces the view tree and passes its root
 * to bind. bind resolves every child in order, stopping at the first absent id and reporting its
 * name in a NullPointerException. Once constructed, the binding is immutable and only refers to
 * views inside that inflated tree.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_complaint_chat. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcComplaintChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutClosed;

  @NonNull
  public final LinearLayout layoutReopen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private BbjgAcComplaintChatBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnClose, @NonNull TextView btnMore, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutClosed,
      @NonNull LinearLayout layoutReopen, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.layoutClosed = layoutClosed;
    this.layoutReopen = layoutReopen;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcComplaintChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcComplaintChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false. The later addView
    // attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bbjg_ac_complaint_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcComplaintChatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress. A null result breaks straight to the throw, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_closed;
      LinearLayout layoutClosed = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosed == null) {
        break missingId;
      }

      id = R.id.layout_reopen;
      LinearLayout layoutReopen = ViewBindings.findChildViewById(rootView, id);
      if (layoutReopen == null) {
        break missingId;
      }

      // The search order is btn_add, btn_close, btn_more, iv_back, layout_bottom, layout_closed,
      // layout_reopen, recycler_view, then tv_title. For example, if both layout_reopen and
      // tv_title are absent, the error names layout_reopen.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The root must itself be a LinearLayout, or
      // the cast throws ClassCastException.
      return new BbjgAcComplaintChatBinding((LinearLayout) rootView, btnAdd, btnClose, btnMore, ivBack, layoutBottom, layoutClosed, layoutReopen, recyclerView, tvTitle);
    }
    // Converts the integer id left at the break into its resource name, so the message identifies
    // the missing entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
