/*
 * Binds a layout with a LinearLayout root that holds a progress bar, a title bar and a FrameLayout
 * container. inflate produces the view tree and passes it to bind, which requires all three
 * children and throws on the first one that is absent. The root is exposed twice, as getRoot and
 * as the rootLayout field.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_common_web. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final FrameLayout webContainer;

  private BbjgAcCommonWebBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout titleBar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done below, and only when the
    // caller asks for it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_ac_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcCommonWebBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is progress_bar, then title_bar, then web_container. When several are missing,
    // the message reports the earliest one in this order.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView is passed for both the root and rootLayout, so the two refer to the same object.
      // No separate child lookup is done for rootLayout.
      return new BbjgAcCommonWebBinding((LinearLayout) rootView, progressBar, (LinearLayout) rootView, titleBar, webContainer);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
