/*
 * Binds the four children of the bbjg_dg_sel_sex layout, two TextViews, a RecyclerView and a
 * title, under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * resolves each id in order and returns an instance only if all four are found.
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
 * Typed view references for R.layout.bbjg_dg_sel_sex. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgSelSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.btn_cancel.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Found by R.id.btn_submit, an id that does not match the field name.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private BbjgDgSelSexBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout root held since bind; never null.
    return rootView;
  }

  @NonNull
  public static BbjgDgSelSexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it joins a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgSelSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams from parent and returns the root
    // itself for bind.
    View root = inflater.inflate(R.layout.bbjg_dg_sel_sex, parent, false);
    if (attachToParent) {
      // Reached only if attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgSelSexBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id unchanged, and the code after the block
    // reports that id.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView throws ClassCastException on assignment
      // instead of breaking out.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root cast remains to fail; it needs a LinearLayout.
      return new BbjgDgSelSexBinding((LinearLayout) rootView, btnCancel, btnConfirm, recyclerView, tvTitle);
    }
    // For example, a missing tv_title leaves id at R.id.tv_title, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
