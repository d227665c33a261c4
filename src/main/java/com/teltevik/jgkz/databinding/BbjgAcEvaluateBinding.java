/*
 * Wraps the bbjg_ac_evaluate layout, whose LinearLayout root holds text, input, image and rating
 * views. inflate builds the tree and passes its root to bind. bind looks up eight ids in a fixed
 * order and throws, naming the first id it could not find. Only a complete set of views becomes a
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hedgehog.ratingbar.RatingBar;
import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_evaluate. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This is com.hedgehog.ratingbar.RatingBar, not the framework RatingBar. The layout view with id
   * rating_bar must be that library class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout llLab;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvSalary;

  /**
   * The constructor is private and is reached only from bind after every lookup succeeded, so no
   * field is null.
   */
  private BbjgAcEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNext,
      @NonNull EditText etContent, @NonNull ImageView ivLogo, @NonNull RatingBar ratingBar, @NonNull LinearLayout llLab,
      @NonNull TextView tvShopName, @NonNull TextView tvJobTitle, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.etContent = etContent;
    this.ivLogo = ivLogo;
    this.ratingBar = ratingBar;
    this.llLab = llLab;
    this.tvShopName = tvShopName;
    this.tvJobTitle = tvJobTitle;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate returns the layout root itself. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_ac_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcEvaluateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is written in camelCase while the others use snake_case. The field name tvNext is
      // the same either way.
      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view found under this id that is not a hedgehog
      // RatingBar fails at this assignment.
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ll_lab;
      LinearLayout llLab = ViewBindings.findChildViewById(rootView, id);
      if (llLab == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout. Argument order must
      // match the constructor's parameters.
      return new BbjgAcEvaluateBinding((LinearLayout) rootView, tvNext, etContent, ivLogo, ratingBar, llLab, tvShopName, tvJobTitle, tvSalary);
    }
    // This line is reached only by break, with id holding the failed lookup. getResourceName
    // formats it as package:type/entry in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
