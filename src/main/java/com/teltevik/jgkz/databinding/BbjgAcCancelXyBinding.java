/*
 * Wraps the bbjg_ac_cancel_xy view tree: its LinearLayout root and the single required child
 * bt_cancel_account. inflate builds the tree and calls bind. bind throws a NullPointerException
 * naming bt_cancel_account if it is absent, and otherwise returns a binding holding both views.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_cancel_xy. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcCancelXyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget type with this id is accepted.
   */
  @NonNull
  public final View btCancelAccount;

  private BbjgAcCancelXyBinding(@NonNull LinearLayout rootView, @NonNull View btCancelAccount) {
    this.rootView = rootView;
    this.btCancelAccount = btCancelAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcCancelXyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcCancelXyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.bbjg_ac_cancel_xy, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcCancelXyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The only lookup; if it fails, the message names bt_cancel_account.
      id = R.id.bt_cancel_account;
      View btCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btCancelAccount == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout for this cast.
      return new BbjgAcCancelXyBinding((LinearLayout) rootView, btCancelAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
