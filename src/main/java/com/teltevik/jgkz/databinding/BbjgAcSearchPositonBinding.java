/*
 * Inflates R.layout.bbjg_ac_search_positon, or takes a view that is already inflated, and resolves
 * a TextView, a RecyclerView and an EditText under its LinearLayout root into final fields. Both
 * inflate overloads end in bind. bind looks up the three ids in order and constructs the instance
 * only when all three are found; otherwise it throws naming the first absent id.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_search_positon. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcSearchPositonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  private BbjgAcSearchPositonBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcSearchPositonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcSearchPositonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent. The
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.bbjg_ac_search_positon, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcSearchPositonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The same R.id.recycler_view is used by the search-school binding. The search is scoped to
      // this rootView, so it resolves only this layout's list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new BbjgAcSearchPositonBinding((LinearLayout) rootView, backButton, recyclerView, searchInput);
    }
    // For example, an absent search_input gives "com.teltevik.jgkz:id/search_input" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
