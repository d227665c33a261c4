/*
 * Gives typed access to the views of the bbjg_dg_sign layout, whose root is a LinearLayout holding
 * eight views found by id. Both inflate overloads build the view tree and pass its root to bind,
 * and bind can also be called on a tree inflated elsewhere. bind looks the views up one at a time
 * and calls the private constructor only after all eight are found, so an instance never exists
 * with a view missing. The fields are final and set only in that constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_dg_sign. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wlName;

  private BbjgDgSignBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull TextView content, @NonNull LinearLayout infoContainer,
      @NonNull TextView name, @NonNull TextView sex, @NonNull TextView title,
      @NonNull TextView wlName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.infoContainer = infoContainer;
    this.name = name;
    this.sex = sex;
    this.title = title;
    this.wlName = wlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // which bind needs. parent still supplies the layout params for the root, and the optional
    // attach is done by hand just below.
    View root = inflater.inflate(R.layout.bbjg_dg_sign, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgSignBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so breaking out of this block leaves id holding the
    // first view not found. The lookups run in a fixed order and stop at the first miss, so only
    // one missing id is ever reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wl_name;
      TextView wlName = ViewBindings.findChildViewById(rootView, id);
      if (wlName == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type fails
      // here with a ClassCastException, after every lookup has already succeeded.
      return new BbjgDgSignBinding((LinearLayout) rootView, cancelBtn, confirmBtn, content, infoContainer, name, sex, title, wlName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
