/*
 * Holds the two views of the bbjg_ac_chat_more layout, whose root must be a LinearLayout: an
 * LSwitch under R.id.switch_view and a TextView under R.id.label_text. The inflate overloads
 * inflate that layout and pass the root to bind. bind looks up the switch first, then the label,
 * and throws a NullPointerException naming the first id it cannot find.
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

import com.teltevik.jgkz.widget.openview.LSwitch;
import com.teltevik.jgkz.R;

public final class BbjgAcChatMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LSwitch switchView;

  @NonNull
  public final TextView labelText;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private BbjgAcChatMoreBinding(@NonNull LinearLayout rootView, @NonNull LSwitch switchView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_ac_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcChatMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.switch_view;
      LSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BbjgAcChatMoreBinding((LinearLayout) rootView, switchView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
