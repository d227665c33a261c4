/*
 * Binds the six child views of the bbjg_dg_sel_school_store layout under a LinearLayout root: two
 * plain Views, an EditText, a RecyclerView, a nested LinearLayout and a TextView. inflate creates
 * the tree and bind fills the fields. bind checks the ids in a fixed order and throws at the first
 * missing one, so a returned instance has every field set.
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
 * Typed view references for R.layout.bbjg_dg_sel_school_store. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgSelSchoolStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View found by R.id.cancel; callers cast it themselves if they need more than
   * View methods.
   */
  @NonNull
  public final View cancel;

  /**
   * Also a plain View, found by R.id.confirm.
   */
  @NonNull
  public final View confirm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout nested under the root and found by R.id.ll_school_tags, separate from rootView.
   */
  @NonNull
  public final LinearLayout llSchoolTags;

  @NonNull
  public final TextView tvCity;

  private BbjgDgSelSchoolStoreBinding(@NonNull LinearLayout rootView, @NonNull View cancel,
      @NonNull View confirm, @NonNull EditText etSearch, @NonNull RecyclerView recyclerView, @NonNull LinearLayout llSchoolTags,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.llSchoolTags = llSchoolTags;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast, never null.
    return rootView;
  }

  @NonNull
  public static BbjgDgSelSchoolStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgSelSchoolStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's LayoutParams while false keeps inflate from attaching it and makes
    // it return the new root.
    View root = inflater.inflate(R.layout.bbjg_dg_sel_school_store, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgSelSchoolStoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break here always reports the view that was just missing.
    missingId: {
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Found by R.id.recycler_view; the assignment casts to RecyclerView, and another view type
      // there throws ClassCastException.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ll_school_tags;
      LinearLayout llSchoolTags = ViewBindings.findChildViewById(rootView, id);
      if (llSchoolTags == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // All six views exist; the cast requires the layout's root element to be a LinearLayout.
      return new BbjgDgSelSchoolStoreBinding((LinearLayout) rootView, cancel, confirm, etSearch, recyclerView, llSchoolTags, tvCity);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
