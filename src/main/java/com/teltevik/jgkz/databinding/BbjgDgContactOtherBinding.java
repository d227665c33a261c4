/*
 * Turns the bbjg_dg_contact_other layout into an object holding its LinearLayout root, an
 * EditText, a plain View and two TextViews. inflate builds the tree and hands it to bind, and bind
 * also accepts a tree inflated elsewhere. bind checks et_content, ll_cancel, submit and tv_title
 * in that order and stops at the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_dg_contact_other. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgContactOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Declared as plain View, so only View methods such as setOnClickListener are available without
   * a cast.
   */
  @NonNull
  public final View llCancel;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvTitle;

  private BbjgDgContactOtherBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull View llCancel, @NonNull TextView submit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llCancel = llCancel;
    this.submit = submit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgContactOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgContactOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_dg_contact_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so a missing child throws with the root already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static BbjgDgContactOtherBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      View llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new BbjgDgContactOtherBinding((LinearLayout) rootView, etContent, llCancel, submit, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
