/*
 * Inflates or wraps R.layout.bbjg_ac_word_list and exposes six of its child views as fields.
 * Callers either call inflate, which builds the tree and passes its root to bind, or call bind on
 * a root they already hold. Both paths end in the private constructor, so an instance exists only
 * after all six lookups have succeeded.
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
 * Typed view references for R.layout.bbjg_ac_word_list. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcWordListBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the passed root to that type; getRoot hands back
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the add_tv element may be any view class, while the TextView and
   * RecyclerView fields require their element to be of that class.
   */
  @NonNull
  public final View addText;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RecyclerView rcyWord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View saveText;

  private BbjgAcWordListBinding(@NonNull LinearLayout rootView, @NonNull View addText,
      @NonNull TextView btSubmit, @NonNull TextView btnAdd, @NonNull RecyclerView rcyWord,
      @NonNull RecyclerView recyclerView, @NonNull View saveText) {
    this.rootView = rootView;
    this.addText = addText;
    this.btSubmit = btSubmit;
    this.btnAdd = btnAdd;
    this.rcyWord = rcyWord;
    this.recyclerView = recyclerView;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attachToRoot stays
    // false and attaching is done separately below.
    View root = inflater.inflate(R.layout.bbjg_ac_word_list, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcWordListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this block on the first null result, so later
    // lookups are skipped and the code after the block knows which view was missing.
    missingId: {
      id = R.id.add_tv;
      View addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rcy_word;
      RecyclerView rcyWord = ViewBindings.findChildViewById(rootView, id);
      if (rcyWord == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_tv;
      View saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BbjgAcWordListBinding((LinearLayout) rootView, addText, btSubmit, btnAdd, rcyWord, recyclerView, saveText);
    }
    // For example, if add_tv is found but bt_submit is not, id still holds R.id.bt_submit and the
    // message ends in id/bt_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
