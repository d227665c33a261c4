/*
 * Gives typed access to the report screen: a commit button, a reason field and a RecyclerView.
 * inflate builds R.layout.bbjg_ac_report and passes its root to bind. bind finds the three
 * children in order and throws, naming the first id it cannot find.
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
 * Typed view references for R.layout.bbjg_ac_report. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commitBtn;

  /**
   * Held as a TextView, so callers reading its text get a CharSequence from getText and must cast
   * for EditText-only methods.
   */
  @NonNull
  public final TextView reasonEt;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance is built by bind after each child has been checked as non-null.
   */
  private BbjgAcReportBinding(@NonNull LinearLayout rootView, @NonNull TextView commitBtn,
      @NonNull TextView reasonEt, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.reasonEt = reasonEt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the result is the layout root; when attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static BbjgAcReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_ac_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcReportBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here past the return; if commitBtn is found but reason_et is not, id
    // holds R.id.reason_et for the message.
    missingId: {
      id = R.id.commitBtn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.reason_et;
      TextView reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new BbjgAcReportBinding((LinearLayout) rootView, commitBtn, reasonEt, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are not checked once one is missing, so only the first absent view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
