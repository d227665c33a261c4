/*
 * Wraps the bbjg_ac_change_role view tree, which needs no child lookups: only its LinearLayout
 * root is kept. inflate builds the tree and passes the root to bind. bind checks the root for null
 * and casts it.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_change_role. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcChangeRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BbjgAcChangeRoleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcChangeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_ac_change_role, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcChangeRoleBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only way bind rejects a null root;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new BbjgAcChangeRoleBinding((LinearLayout) rootView);
  }
}
