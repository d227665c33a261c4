/*
 * Binds the bbjg_dg_reply_wx layout's two EditTexts and four TextViews, which sit under a
 * LinearLayout root. inflate creates the tree and calls bind. bind resolves the ids in a fixed
 * order, and a missing one ends the lookups with a NullPointerException that names that id.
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
 * Typed view references for R.layout.bbjg_dg_reply_wx. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgReplyWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.tv_cancel.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Found by R.id.tv_confirm.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etWechat;

  /**
   * Found by R.id.dialog_cancel, separate from btnCancel's id.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Found by R.id.dialog_sure.
   */
  @NonNull
  public final TextView tvSure;

  private BbjgDgReplyWxBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etContent, @NonNull EditText etWechat,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etContent = etContent;
    this.etWechat = etWechat;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Never null, because bind refuses to build an instance without a root it can cast.
    return rootView;
  }

  @NonNull
  public static BbjgDgReplyWxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgReplyWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the root itself, so the returned view is the new
    // root; parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.bbjg_dg_reply_wx, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgReplyWxBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming the
    // view that was not found.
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

      id = R.id.et_wechat;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_wechat;
      EditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException on assignment instead
      // of breaking out.
      id = R.id.dialog_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast needs the layout's root element to be a LinearLayout.
      return new BbjgDgReplyWxBinding((LinearLayout) rootView, btnCancel, btnConfirm, etContent, etWechat, tvCancel, tvSure);
    }
    // For example, if dialog_sure is absent, id holds R.id.dialog_sure and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
