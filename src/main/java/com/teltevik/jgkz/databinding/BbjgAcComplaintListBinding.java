/*
 * Binds a layout with a LinearLayout root that holds a filter section, two RecyclerViews, a
 * SmartRefreshLayout and a filter-name TextView. Both inflate overloads delegate to bind. bind
 * resolves the five children in order and throws on the first one it does not find, so a returned
 * binding always holds all five. The two RecyclerViews are separate views, each found by its own
 * id.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_complaint_list. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcComplaintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RecyclerView rcyFilter;

  @NonNull
  public final RecyclerView rcyMsg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFilterName;

  private BbjgAcComplaintListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFilter, @NonNull RecyclerView rcyFilter,
      @NonNull RecyclerView rcyMsg, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.rcyFilter = rcyFilter;
    this.rcyMsg = rcyMsg;
    this.refreshLayout = refreshLayout;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only sets layout params. The addView call below
    // attaches the root, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_ac_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcComplaintListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order layout_filter, rcy_filter, rcy_msg, refresh_layout, tv_filter_name.
    // A break leaves id at the first miss; if rcy_msg alone is absent, the error names rcy_msg.
    missingId: {
      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.rcy_filter;
      RecyclerView rcyFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcyFilter == null) {
        break missingId;
      }

      id = R.id.rcy_msg;
      RecyclerView rcyMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcyMsg == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a LinearLayout, or the cast
      // fails with ClassCastException.
      return new BbjgAcComplaintListBinding((LinearLayout) rootView, layoutFilter, rcyFilter, rcyMsg, refreshLayout, tvFilterName);
    }
    // Turns the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
