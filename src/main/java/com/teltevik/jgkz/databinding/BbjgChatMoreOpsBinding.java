/*
 * Gives typed access to the two child views of R.layout.bbjg_chat_more_ops, fl_recall and fl_txt.
 * inflate produces the view tree and hands it to bind; bind resolves both ids and builds the
 * instance, or throws naming the first id it cannot find.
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
 * Typed view references for R.layout.bbjg_chat_more_ops. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgChatMoreOpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are plain View, so any view class under these ids is accepted.
   */
  @NonNull
  public final View flRecall;

  @NonNull
  public final View flTxt;

  private BbjgChatMoreOpsBinding(@NonNull LinearLayout rootView, @NonNull View flRecall,
      @NonNull View flTxt) {
    this.rootView = rootView;
    this.flRecall = flRecall;
    this.flTxt = flTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgChatMoreOpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgChatMoreOpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given; the parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.bbjg_chat_more_ops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgChatMoreOpsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // fl_recall is checked before fl_txt, so if both are missing only fl_recall is reported.
    missingId: {
      id = R.id.fl_recall;
      View flRecall = ViewBindings.findChildViewById(rootView, id);
      if (flRecall == null) {
        break missingId;
      }

      id = R.id.fl_txt;
      View flTxt = ViewBindings.findChildViewById(rootView, id);
      if (flTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new BbjgChatMoreOpsBinding((LinearLayout) rootView, flRecall, flTxt);
    }
    // Only reached through a break, so id always holds the constant whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
