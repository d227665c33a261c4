/*
 * Gives typed access to the back button and the RecyclerView of the bbjg_ac_my_store layout.
 * Either inflate overload builds the view tree and passes its root to bind. bind can also be
 * called on its own with a root inflated elsewhere. It looks up btn_back, then rv, and throws on
 * the first one absent, so a returned instance never holds a null field.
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

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_my_store. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcMyStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView rv;

  private BbjgAcMyStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcMyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which is the
    // view bind needs; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bbjg_ac_my_store, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcMyStoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BbjgAcMyStoreBinding((LinearLayout) rootView, btnBack, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
