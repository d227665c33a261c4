/*
 * Binds the bbjg_dg_edit_walfare layout: a LinearLayout root with two plain Views, an EditText and
 * a TextView. inflate and bind feed into the same lookup sequence: bt_cancel, bt_dialog_sure,
 * et_content, tv_count. A binding exists only once all four are found.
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
 * Typed view references for R.layout.bbjg_dg_edit_walfare. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgEditWalfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type: the binding does not fix the widget class of bt_cancel, only that it is a
   * View.
   */
  @NonNull
  public final View btCancel;

  @NonNull
  public final View btDialogSure;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  private BbjgDgEditWalfareBinding(@NonNull LinearLayout rootView, @NonNull View btCancel,
      @NonNull View btDialogSure, @NonNull EditText etContent, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDialogSure = btDialogSure;
    this.etContent = etContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgEditWalfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgEditWalfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself.
    // Passing parent still lets the root take layout params suited to it.
    View root = inflater.inflate(R.layout.bbjg_dg_edit_walfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgEditWalfareBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id first, so breaking out leaves id naming the view that was not found.
    missingId: {
      id = R.id.bt_cancel;
      View btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_sure;
      View btDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (btDialogSure == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new BbjgDgEditWalfareBinding((LinearLayout) rootView, btCancel, btDialogSure, etContent, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
