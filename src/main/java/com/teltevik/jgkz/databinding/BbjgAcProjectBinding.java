/*
 * Gives typed access to the project screen, whose only required child is a FrameLayout container.
 * inflate builds R.layout.bbjg_ac_project and bind finds that container, throwing with its
 * resource name if it is absent.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_project. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain FrameLayout found by id; the binding only holds it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout webContainer;

  private BbjgAcProjectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating with attach false keeps the
   * returned view as this layout's root.
   */
  @NonNull
  public static BbjgAcProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_ac_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcProjectBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, reaching the code after this block always means web_container was not
    // found.
    missingId: {
      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new BbjgAcProjectBinding((LinearLayout) rootView, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
