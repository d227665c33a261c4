/*
 * Gives typed access to the search input and the result list of the bbjg_ac_pb_search_type layout.
 * Either inflate overload builds the tree and passes its root to bind. bind also works on a root
 * inflated elsewhere; it finds result_list, then search_input, and throws on the first one absent.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_pb_search_type. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPbSearchTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchInput;

  private BbjgAcPbSearchTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView resultList, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPbSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPbSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind; a true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.bbjg_ac_pb_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPbSearchTypeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BbjgAcPbSearchTypeBinding((LinearLayout) rootView, resultList, searchInput);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
