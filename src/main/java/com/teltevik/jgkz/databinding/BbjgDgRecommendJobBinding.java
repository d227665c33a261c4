/*
 * Collects the eleven child views of the bbjg_dg_recommend_job layout under one LinearLayout root.
 * inflate builds the tree, optionally attaches it and passes the root to bind. bind resolves each
 * id in declaration order and returns a binding only when every view is present. Some children are
 * kept as plain View, so callers can use only View methods on them unless they cast.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.RecommendViewGroup;

/**
 * Typed view references for R.layout.bbjg_dg_recommend_job. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgRecommendJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so only View methods such as click listeners or visibility are available
   * without a cast.
   */
  @NonNull
  public final View tvClose;

  /**
   * Also held as a plain View, found by R.id.tv_sign_up.
   */
  @NonNull
  public final View tvSignUp;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Found by R.id.rvg_welfare; the lookup casts to RecommendViewGroup, so a view of another type
   * there throws ClassCastException.
   */
  @NonNull
  public final RecommendViewGroup rvgWelfare;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvLogoText;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private BbjgDgRecommendJobBinding(@NonNull LinearLayout rootView, @NonNull View tvClose,
      @NonNull View tvSignUp, @NonNull ImageView ivAuth, @NonNull ImageView ivLogo, @NonNull ImageView ivTitle,
      @NonNull RecommendViewGroup rvgWelfare, @NonNull TextView tvCompany, @NonNull TextView tvAuth, @NonNull TextView tvSalary,
      @NonNull TextView tvJobTitle, @NonNull TextView tvLogoText) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvSignUp = tvSignUp;
    this.ivAuth = ivAuth;
    this.ivLogo = ivLogo;
    this.ivTitle = ivTitle;
    this.rvgWelfare = rvgWelfare;
    this.tvCompany = tvCompany;
    this.tvAuth = tvAuth;
    this.tvSalary = tvSalary;
    this.tvJobTitle = tvJobTitle;
    this.tvLogoText = tvLogoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Never null; it is the view passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static BbjgDgRecommendJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgRecommendJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so inflate returns the
    // inflated root and not parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.bbjg_dg_recommend_job, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgRecommendJobBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Eleven lookups follow in the same pattern; id is reassigned before each one, so when a
    // lookup returns null, id names the view that failed.
    missingId: {
      id = R.id.tv_close;
      View tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      View tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvg_welfare;
      RecommendViewGroup rvgWelfare = ViewBindings.findChildViewById(rootView, id);
      if (rvgWelfare == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_logo_text;
      TextView tvLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the root cast throws unless the
      // layout's root element is a LinearLayout.
      return new BbjgDgRecommendJobBinding((LinearLayout) rootView, tvClose, tvSignUp, ivAuth, ivLogo, ivTitle, rvgWelfare, tvCompany, tvAuth, tvSalary, tvJobTitle, tvLogoText);
    }
    // Turns the numeric id into its package:type/entry name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
