/*
 * Gives typed access to the position-search screen: the search box and buttons, history and
 * hot-search areas, filter and order controls, and two RecyclerViews. inflate builds
 * R.layout.bbjg_ac_position_search and passes its root to bind. bind looks up each child by id in
 * a fixed order and builds the binding only when all of them are found. Otherwise it throws,
 * naming the first missing id.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Typed view references for R.layout.bbjg_ac_position_search. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPositionSearchBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  /**
   * Held only as a plain View, so callers get just the View methods such as click listeners and
   * visibility, and need a cast for anything more specific.
   */
  @NonNull
  public final View clearHistory;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * Also held as a plain View; the lookup succeeds for any element with this id, whatever its
   * class.
   */
  @NonNull
  public final View filterText;

  @NonNull
  public final LinearLayout historyFlow;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout hotSearchFlow;

  /**
   * Like orderSecond, typed as View, so no cast is checked on lookup and any view class in the
   * layout is accepted.
   */
  @NonNull
  public final View orderFirst;

  @NonNull
  public final View orderSecond;

  /**
   * One of the two lists on this screen; the bindings give access only, and adapters and layout
   * managers are left for callers to set.
   */
  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout resultListLayout;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final ImageView schoolIcon;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final View schoolText;

  @NonNull
  public final TextView searchBtn;

  /**
   * The only EditText here; the lookup's cast requires the element with id search_edit to be an
   * EditText or a subclass.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout suggestLayout;

  /**
   * Private, so every instance comes from bind with all views already checked as non-null.
   */
  private BbjgAcPositionSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull View clearHistory, @NonNull LinearLayout emptyLayout, @NonNull ImageView filterIcon,
      @NonNull LinearLayout filterLayout, @NonNull View filterText,
      @NonNull LinearLayout historyFlow, @NonNull LinearLayout historyLayout,
      @NonNull LinearLayout hotSearchFlow, @NonNull View orderFirst, @NonNull View orderSecond,
      @NonNull RecyclerView recommendRv, @NonNull TextView resultCount,
      @NonNull LinearLayout resultLayout, @NonNull LinearLayout resultListLayout,
      @NonNull RecyclerView resultRv, @NonNull ImageView schoolIcon,
      @NonNull LinearLayout schoolLayout, @NonNull View schoolText, @NonNull TextView searchBtn,
      @NonNull EditText searchEdit, @NonNull LinearLayout suggestLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clearHistory = clearHistory;
    this.emptyLayout = emptyLayout;
    this.filterIcon = filterIcon;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.historyFlow = historyFlow;
    this.historyLayout = historyLayout;
    this.hotSearchFlow = hotSearchFlow;
    this.orderFirst = orderFirst;
    this.orderSecond = orderSecond;
    this.recommendRv = recommendRv;
    this.resultCount = resultCount;
    this.resultLayout = resultLayout;
    this.resultListLayout = resultListLayout;
    this.resultRv = resultRv;
    this.schoolIcon = schoolIcon;
    this.schoolLayout = schoolLayout;
    this.schoolText = schoolText;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.suggestLayout = suggestLayout;
  }

  /**
   * Returns the view given to bind, unchanged, for every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params until a caller adds
   * it to a container.
   */
  @NonNull
  public static BbjgAcPositionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, supplies the layout params; it must be non-null when attachToParent is true,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static BbjgAcPositionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the result is the layout's root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.bbjg_ac_position_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already attached above stays in parent.
    return bind(root);
  }

  /**
   * Checks each id once, in the order below, and stops at the first one missing.
   */
  @NonNull
  public static BbjgAcPositionSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return; for example, a missing
    // history_flow leaves id equal to R.id.history_flow for the message below.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches below rootView, not rootView itself, and yields null when the
      // id is absent.
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clear_history;
      View clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_text;
      View filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.history_flow;
      LinearLayout historyFlow = ViewBindings.findChildViewById(rootView, id);
      if (historyFlow == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hot_search_flow;
      LinearLayout hotSearchFlow = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchFlow == null) {
        break missingId;
      }

      id = R.id.order_first;
      View orderFirst = ViewBindings.findChildViewById(rootView, id);
      if (orderFirst == null) {
        break missingId;
      }

      id = R.id.order_second;
      View orderSecond = ViewBindings.findChildViewById(rootView, id);
      if (orderSecond == null) {
        break missingId;
      }

      // The two RecyclerViews use separate ids, recommend_rv and result_rv, so each field gets its
      // own list.
      id = R.id.recommend_rv;
      RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      id = R.id.result_count;
      TextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_list_layout;
      LinearLayout resultListLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultListLayout == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = ViewBindings.findChildViewById(rootView, id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.school_icon;
      ImageView schoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolIcon == null) {
        break missingId;
      }

      id = R.id.school_layout;
      LinearLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.school_text;
      View schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Last lookup; passing it means every earlier view was also found.
      id = R.id.suggest_layout;
      LinearLayout suggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BbjgAcPositionSearchBinding((LinearLayout) rootView, backBtn, clearHistory, emptyLayout, filterIcon, filterLayout, filterText, historyFlow, historyLayout, hotSearchFlow, orderFirst, orderSecond, recommendRv, resultCount, resultLayout, resultListLayout, resultRv, schoolIcon, schoolLayout, schoolText, searchBtn, searchEdit, suggestLayout);
    }
    // Produces the full package:type/entry name of the failed id, for example
    // com.teltevik.jgkz:id/history_flow.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
