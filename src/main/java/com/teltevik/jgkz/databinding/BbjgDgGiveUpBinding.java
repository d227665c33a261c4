/*
 * Binds the bbjg_dg_give_up layout: a LinearLayout root, an EditText, two plain Views and a
 * TextView. inflate creates the tree, optionally adds it to a parent, and then calls bind. bind
 * finds et_reason, tv_cancel, tv_sure and tv_content in that order and returns a binding only when
 * all four exist.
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
 * Typed view references for R.layout.bbjg_dg_give_up. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgGiveUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  /**
   * Held as plain View, so text methods are not available on it without a cast; the same holds for
   * tvSure.
   */
  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvSure;

  @NonNull
  public final TextView tvContent;

  private BbjgDgGiveUpBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason, @NonNull View tvCancel,
      @NonNull View tvSure, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgGiveUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach; that step follows only
    // when asked.
    View root = inflater.inflate(R.layout.bbjg_dg_give_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgGiveUpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id naming that view, and later lookups are skipped.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      View tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new BbjgDgGiveUpBinding((LinearLayout) rootView, etReason, tvCancel, tvSure, tvContent);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
