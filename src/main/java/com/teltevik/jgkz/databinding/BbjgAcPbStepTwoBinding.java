/*
 * Holds typed references to the views of the bbjg_ac_pb_step_two layout, so callers use fields
 * instead of repeated id lookups. An instance comes from inflate, which builds the view tree and
 * passes it to bind, or from calling bind directly on an existing tree. bind looks up seventeen
 * child ids in a fixed order and throws at the first one it cannot find. If all are found, it
 * passes every view to the private constructor. The root must be a LinearLayout, because bind
 * casts it before building the binding.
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
 * Typed view references for R.layout.bbjg_ac_pb_step_two. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPbStepTwoBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; it is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMaxSalary;

  @NonNull
  public final EditText etMinSalary;

  @NonNull
  public final EditText etSalary;

  @NonNull
  public final LinearLayout llCommissionInfo;

  @NonNull
  public final LinearLayout llSalaryRange;

  @NonNull
  public final RecyclerView rvSettles;

  @NonNull
  public final RecyclerView rvWelfare;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvRangeSalary;

  @NonNull
  public final TextView tvSalaryUnit;

  @NonNull
  public final TextView tvSingleSalary;

  @NonNull
  public final ImageView ivClearCommission;

  /**
   * Typed as plain View, so bind accepts any widget class carrying R.id.llCommission; code needing
   * more than View methods must cast it, as it must for llSalaryUnit below.
   */
  @NonNull
  public final View llCommission;

  @NonNull
  public final View llSalaryUnit;

  @NonNull
  public final TextView tvAddWelfare;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevStep;

  /**
   * Private, so bind is the only way to build an instance; many parameters share a type, so a
   * reordering here or in bind's call would still compile but wire the wrong views.
   */
  private BbjgAcPbStepTwoBinding(@NonNull LinearLayout rootView, @NonNull EditText etMaxSalary,
      @NonNull EditText etMinSalary, @NonNull EditText etSalary,
      @NonNull LinearLayout llCommissionInfo, @NonNull LinearLayout llSalaryRange,
      @NonNull RecyclerView rvSettles, @NonNull RecyclerView rvWelfare,
      @NonNull TextView tvCommission, @NonNull TextView tvRangeSalary,
      @NonNull TextView tvSalaryUnit, @NonNull TextView tvSingleSalary,
      @NonNull ImageView ivClearCommission, @NonNull View llCommission, @NonNull View llSalaryUnit,
      @NonNull TextView tvAddWelfare, @NonNull TextView tvNext, @NonNull TextView tvPrevStep) {
    this.rootView = rootView;
    this.etMaxSalary = etMaxSalary;
    this.etMinSalary = etMinSalary;
    this.etSalary = etSalary;
    this.llCommissionInfo = llCommissionInfo;
    this.llSalaryRange = llSalaryRange;
    this.rvSettles = rvSettles;
    this.rvWelfare = rvWelfare;
    this.tvCommission = tvCommission;
    this.tvRangeSalary = tvRangeSalary;
    this.tvSalaryUnit = tvSalaryUnit;
    this.tvSingleSalary = tvSingleSalary;
    this.ivClearCommission = ivClearCommission;
    this.llCommission = llCommission;
    this.llSalaryUnit = llSalaryUnit;
    this.tvAddWelfare = tvAddWelfare;
    this.tvNext = tvNext;
    this.tvPrevStep = tvPrevStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPbStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have nothing to resolve against and a
    // caller adding the root to a container later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPbStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params; attaching is done by hand below so
    // bind always gets the layout's own root, not the parent that inflate(..., true) would return.
    View root = inflater.inflate(R.layout.bbjg_ac_pb_step_two, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPbStepTwoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still set to the missing view's id;
    // only a full pass reaches the return inside. If tv_commission is absent, seven lookups
    // succeed and the code after the block reports R.id.tv_commission.
    missingId: {
      id = R.id.et_max_salary;
      // findChildViewById searches the views under rootView; a view with this id but of another
      // class fails with ClassCastException at this assignment instead of yielding null.
      EditText etMaxSalary = ViewBindings.findChildViewById(rootView, id);
      if (etMaxSalary == null) {
        break missingId;
      }

      id = R.id.et_min_salary;
      EditText etMinSalary = ViewBindings.findChildViewById(rootView, id);
      if (etMinSalary == null) {
        break missingId;
      }

      id = R.id.et_salary;
      EditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.ll_commission_info;
      LinearLayout llCommissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCommissionInfo == null) {
        break missingId;
      }

      id = R.id.ll_salary_range;
      LinearLayout llSalaryRange = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryRange == null) {
        break missingId;
      }

      id = R.id.rv_settles;
      RecyclerView rvSettles = ViewBindings.findChildViewById(rootView, id);
      if (rvSettles == null) {
        break missingId;
      }

      id = R.id.rv_welfare;
      RecyclerView rvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (rvWelfare == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, so read the R.id constant in each lookup rather than
      // deriving it from the field name.
      id = R.id.tvRangeSalary;
      TextView tvRangeSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeSalary == null) {
        break missingId;
      }

      id = R.id.tv_salary_unit;
      TextView tvSalaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryUnit == null) {
        break missingId;
      }

      id = R.id.tvSingleSalary;
      TextView tvSingleSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSalary == null) {
        break missingId;
      }

      id = R.id.ivClearCommission;
      ImageView ivClearCommission = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCommission == null) {
        break missingId;
      }

      id = R.id.llCommission;
      View llCommission = ViewBindings.findChildViewById(rootView, id);
      if (llCommission == null) {
        break missingId;
      }

      id = R.id.llSalaryUnit;
      View llSalaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (llSalaryUnit == null) {
        break missingId;
      }

      id = R.id.tvAddWelfare;
      TextView tvAddWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWelfare == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevStep;
      TextView tvPrevStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevStep == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root that is not a
      // LinearLayout throws ClassCastException even when all seventeen ids are present.
      return new BbjgAcPbStepTwoBinding((LinearLayout) rootView, etMaxSalary, etMinSalary, etSalary, llCommissionInfo, llSalaryRange, rvSettles, rvWelfare, tvCommission, tvRangeSalary, tvSalaryUnit, tvSingleSalary, ivClearCommission, llCommission, llSalaryUnit, tvAddWelfare, tvNext, tvPrevStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's full package:type/entry name, so the message names exactly
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
