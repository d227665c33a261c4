/*
 * Wraps the bbjg_ac_evaluate_people layout, whose LinearLayout root holds a submit view, an edit
 * field, a rating bar, a list and three user views. inflate builds the tree and passes its root to
 * bind. bind checks seven ids in order and stops at the first missing one, which it reports in a
 * NullPointerException. A returned binding therefore has every field set.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hedgehog.ratingbar.RatingBar;
import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_evaluate_people. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcEvaluatePeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed TextView although named btnSubmit, so the layout view with id btn_submit
   * must be a TextView or a subclass of one.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edit;

  /**
   * This comes from com.hedgehog.ratingbar, so the rating_bar view must be that class rather than
   * the framework RatingBar.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * The constructor is private and is called only from bind once all seven views are found.
   */
  private BbjgAcEvaluatePeopleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText edit, @NonNull RatingBar ratingBar, @NonNull RecyclerView rlList,
      @NonNull TextView userDesc, @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edit = edit;
    this.ratingBar = ratingBar;
    this.rlList = rlList;
    this.userDesc = userDesc;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcEvaluatePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching. The root then gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcEvaluatePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what reaches bind.
    // Attaching happens below, and only for a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_ac_evaluate_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcEvaluatePeopleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in field order. If both btn_submit and user_name are missing, only btn_submit
      // is reported.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_list;
      // A view with id rl_list that is not a RecyclerView throws ClassCastException at this
      // generic assignment.
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.user_desc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and the argument order must follow the constructor's
      // parameters.
      return new BbjgAcEvaluatePeopleBinding((LinearLayout) rootView, btnSubmit, edit, ratingBar, rlList, userDesc, userIcon, userName);
    }
    // id still holds the failed lookup. getResourceName gives its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
