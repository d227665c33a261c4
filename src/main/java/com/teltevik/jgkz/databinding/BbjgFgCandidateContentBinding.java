/*
 * Gives typed access to fifteen views of the bbjg_fg_candidate_content layout under a LinearLayout
 * root. Among them are views named for position, sort and filter, each as a tab, text and
 * indicator, plus an extra tab, a popup anchor, a SmartRefreshLayout, a RecyclerView, an empty
 * layout and an unfinished area. Both inflate overloads pass the new root to bind, which looks
 * each view up by id and builds the binding only when every one is found. Several fields are typed
 * only as View, so callers get just View methods on them unless they cast.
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
 * Typed view references for R.layout.bbjg_fg_candidate_content. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgFgCandidateContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Typed as plain View rather than a subclass, as are the indicator, tab and anchor fields, so
   * the layout may use any view class under these ids without bind failing.
   */
  @NonNull
  public final View extraTab;

  @NonNull
  public final View filterIndicator;

  @NonNull
  public final View filterTab;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final View popupAnchor;

  @NonNull
  public final View positionIndicator;

  @NonNull
  public final View positionTab;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View sortIndicator;

  @NonNull
  public final View sortTab;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final LinearLayout unfinishedArea;

  private BbjgFgCandidateContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull View extraTab, @NonNull View filterIndicator,
      @NonNull View filterTab, @NonNull TextView filterText, @NonNull View popupAnchor,
      @NonNull View positionIndicator, @NonNull View positionTab, @NonNull TextView positionText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View sortIndicator, @NonNull View sortTab, @NonNull TextView sortText,
      @NonNull LinearLayout unfinishedArea) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.extraTab = extraTab;
    this.filterIndicator = filterIndicator;
    this.filterTab = filterTab;
    this.filterText = filterText;
    this.popupAnchor = popupAnchor;
    this.positionIndicator = positionIndicator;
    this.positionTab = positionTab;
    this.positionText = positionText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sortIndicator = sortIndicator;
    this.sortTab = sortTab;
    this.sortText = sortText;
    this.unfinishedArea = unfinishedArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgFgCandidateContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root's layout
    // params are not set from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgFgCandidateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind requires. parent,
    // when given, still provides layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.bbjg_fg_candidate_content, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgFgCandidateContentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    // Lookups go in a fixed order and stop at the first miss, so the message names only that one
    // id.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.extra_tab;
      View extraTab = ViewBindings.findChildViewById(rootView, id);
      if (extraTab == null) {
        break missingId;
      }

      id = R.id.filter_indicator;
      View filterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = R.id.filter_tab;
      View filterTab = ViewBindings.findChildViewById(rootView, id);
      if (filterTab == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.popup_anchor;
      View popupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (popupAnchor == null) {
        break missingId;
      }

      id = R.id.position_indicator;
      View positionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (positionIndicator == null) {
        break missingId;
      }

      id = R.id.position_tab;
      View positionTab = ViewBindings.findChildViewById(rootView, id);
      if (positionTab == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findChildViewById returns its generic type, so the assignment casts the found view. A view
      // under refresh_layout that is not a SmartRefreshLayout fails here with a ClassCastException
      // instead of reaching the null check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sort_indicator;
      View sortIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sortIndicator == null) {
        break missingId;
      }

      id = R.id.sort_tab;
      View sortTab = ViewBindings.findChildViewById(rootView, id);
      if (sortTab == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.unfinished_area;
      LinearLayout unfinishedArea = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedArea == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new BbjgFgCandidateContentBinding((LinearLayout) rootView, emptyLayout, extraTab, filterIndicator, filterTab, filterText, popupAnchor, positionIndicator, positionTab, positionText, recyclerView, refreshLayout, sortIndicator, sortTab, sortText, unfinishedArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
