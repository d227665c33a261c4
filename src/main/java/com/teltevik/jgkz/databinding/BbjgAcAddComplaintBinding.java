/*
 * Wraps the bbjg_ac_add_complaint view tree in one object with typed fields for its seven required
 * views. inflate creates the tree, and bind then finds each view beneath the root. The lookup
 * order is btn_commit, et_reason, iv_job_logo, rv_pics, tv_job_title, tv_salary, tv_shop_name. A
 * missing view ends the search at once with a NullPointerException naming its id, so a caller
 * either gets a binding with every field filled or gets no binding.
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

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_add_complaint. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcAddComplaintBinding implements ViewBinding {
  /**
   * Root of the layout, kept so getRoot can return it; it is the view given to bind, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivJobLogo;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvShopName;

  private BbjgAcAddComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull EditText etReason, @NonNull ImageView ivJobLogo, @NonNull RecyclerView rvPics,
      @NonNull TextView tvJobTitle, @NonNull TextView tvSalary, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etReason = etReason;
    this.ivJobLogo = ivJobLogo;
    this.rvPics = rvPics;
    this.tvJobTitle = tvJobTitle;
    this.tvSalary = tvSalary;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcAddComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent, the root gets no layout params from any
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcAddComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; attaching,
    // when asked for, is done separately on the next lines.
    View root = inflater.inflate(R.layout.bbjg_ac_add_complaint, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which means parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcAddComplaintBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and only the first missing id is reported. If both tv_salary
    // and tv_shop_name are absent, the message names tv_salary, because the block is left before
    // tv_shop_name is checked.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_job_logo;
      ImageView ivJobLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivJobLogo == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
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

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Arguments are positional and three of them are TextView, so the order must match the
      // constructor's parameter list; swapping tvJobTitle and tvSalary would still compile but
      // fill the wrong fields.
      return new BbjgAcAddComplaintBinding((LinearLayout) rootView, btnCommit, etReason, ivJobLogo, rvPics, tvJobTitle, tvSalary, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
