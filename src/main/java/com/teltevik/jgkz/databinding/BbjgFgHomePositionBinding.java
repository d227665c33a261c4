/*
 * Gives typed access to ten views of the bbjg_fg_home_position layout under a LinearLayout root.
 * These are city and filter controls, each with an ll_, iv_ and tv_ view, three text views named
 * for job date, hot and salary, and the rv_position RecyclerView. Both inflate overloads end in
 * bind, which searches for each id in turn and constructs the binding only once all ten are
 * present. The private constructor only stores what bind found, so a binding holds no state beyond
 * these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_fg_home_position. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgFgHomePositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvJobDate;

  @NonNull
  public final TextView tvJobHot;

  @NonNull
  public final TextView tvJobSalary;

  private BbjgFgHomePositionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCity,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llCity, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvPosition, @NonNull TextView tvCity, @NonNull TextView tvFilter,
      @NonNull TextView tvJobDate, @NonNull TextView tvJobHot, @NonNull TextView tvJobSalary) {
    this.rootView = rootView;
    this.ivCity = ivCity;
    this.ivFilter = ivFilter;
    this.llCity = llCity;
    this.llFilter = llFilter;
    this.rvPosition = rvPosition;
    this.tvCity = tvCity;
    this.tvFilter = tvFilter;
    this.tvJobDate = tvJobDate;
    this.tvJobHot = tvJobHot;
    this.tvJobSalary = tvJobSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgFgHomePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgFgHomePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root instead of
    // parent; attaching, when asked for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.bbjg_fg_home_position, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgFgHomePositionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Before each search id is set to the id being looked up, so after a break it still holds the
    // missing one. The first view not found ends the search, and later ids are not checked.
    missingId: {
      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_position;
      // The generic return of findChildViewById is cast to RecyclerView on assignment, so a
      // different view class under rv_position throws ClassCastException here.
      RecyclerView rvPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvPosition == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_job_date;
      TextView tvJobDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDate == null) {
        break missingId;
      }

      id = R.id.tv_job_hot;
      TextView tvJobHot = ViewBindings.findChildViewById(rootView, id);
      if (tvJobHot == null) {
        break missingId;
      }

      id = R.id.tv_job_salary;
      TextView tvJobSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvJobSalary == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new BbjgFgHomePositionBinding((LinearLayout) rootView, ivCity, ivFilter, llCity, llFilter, rvPosition, tvCity, tvFilter, tvJobDate, tvJobHot, tvJobSalary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
