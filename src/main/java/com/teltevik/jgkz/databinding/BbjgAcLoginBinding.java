/*
 * Wraps the root RelativeLayout of layout bbjg_ac_login. No child views are bound, so bind only
 * checks the root and casts it.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teltevik.jgkz.R;

public final class BbjgAcLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BbjgAcLoginBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.bbjg_ac_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcLoginBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on a null root, this explicit check is what rejects one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new BbjgAcLoginBinding((RelativeLayout) rootView);
  }
}
