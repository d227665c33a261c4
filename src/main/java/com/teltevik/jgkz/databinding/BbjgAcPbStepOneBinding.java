/*
 * Gives typed access to the description input, the title and count text views, and the clear, next
 * and mode-change controls of the bbjg_ac_pb_step_one layout. inflate creates the tree and hands
 * its root to bind, which a caller may also use on a root inflated elsewhere. bind looks up eight
 * ids in a fixed order and throws on the first missing one, so every field of a returned binding
 * is non-null.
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
 * Typed view references for R.layout.bbjg_ac_pb_step_one. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPbStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * changeModel, clear and next are typed as View, so their layout element can be any View and
   * callers cast for subclass methods.
   */
  @NonNull
  public final View changeModel;

  @NonNull
  public final View clear;

  @NonNull
  public final EditText desc;

  @NonNull
  public final View next;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView postname;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvVTitle;

  private BbjgAcPbStepOneBinding(@NonNull LinearLayout rootView, @NonNull View changeModel,
      @NonNull View clear, @NonNull EditText desc, @NonNull View next, @NonNull TextView numTv,
      @NonNull TextView postname, @NonNull TextView title, @NonNull TextView tvVTitle) {
    this.rootView = rootView;
    this.changeModel = changeModel;
    this.clear = clear;
    this.desc = desc;
    this.next = next;
    this.numTv = numTv;
    this.postname = postname;
    this.title = title;
    this.tvVTitle = tvVTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPbStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPbStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; parent only supplies
    // layout params, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.bbjg_ac_pb_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPbStepOneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are looked up in the order changeModel, clear, desc, next, num_tv, postname, title,
      // tv_vtitle, and the message names the first absent one.
      id = R.id.changeModel;
      View changeModel = ViewBindings.findChildViewById(rootView, id);
      if (changeModel == null) {
        break missingId;
      }

      id = R.id.clear;
      View clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.postname;
      TextView postname = ViewBindings.findChildViewById(rootView, id);
      if (postname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vtitle;
      TextView tvVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVTitle == null) {
        break missingId;
      }

      // Four TextView arguments are passed here, so only their order, matching the constructor,
      // keeps each view in the right field.
      return new BbjgAcPbStepOneBinding((LinearLayout) rootView, changeModel, clear, desc, next, numTv, postname, title, tvVTitle);
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
