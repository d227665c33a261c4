/*
 * Binds the bbjg_dg_edit_word layout: a LinearLayout root with four TextViews and two EditText
 * fields. bind resolves six ids in order and builds the binding only if every one is found, and
 * inflate creates the tree and delegates to bind. The two EditText fields are filled from the same
 * id.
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
 * Typed view references for R.layout.bbjg_dg_edit_word. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgEditWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.tv_cancel, so the field name and the id it binds differ. Likewise btnConfirm
   * comes from R.id.tv_confirm.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Looked up with R.id.et_content, the same id as etContent, so both lookups return the same view
   * and the two fields refer to one EditText.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtDel;

  private BbjgDgEditWordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText editContent, @NonNull EditText etContent,
      @NonNull TextView txtClose, @NonNull TextView txtDel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editContent = editContent;
    this.etContent = etContent;
    this.txtClose = txtClose;
    this.txtDel = txtDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgDgEditWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgEditWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_dg_edit_word, parent, false);
    // Attaching needs a non-null parent. addView runs before bind, so a failed bind still leaves
    // the root added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgEditWordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      // Repeats the et_content lookup. Since that view was found a moment earlier, it is found
      // again, so this check cannot be the one that breaks.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_del;
      TextView txtDel = ViewBindings.findChildViewById(rootView, id);
      if (txtDel == null) {
        break missingId;
      }

      return new BbjgDgEditWordBinding((LinearLayout) rootView, btnCancel, btnConfirm, editContent, etContent, txtClose, txtDel);
    }
    // id here is whichever lookup broke out, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
