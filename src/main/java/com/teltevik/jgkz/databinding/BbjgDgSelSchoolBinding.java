/*
 * Collects nine views of the bbjg_dg_sel_school layout, including two RecyclerViews, an EditText
 * and a nested LinearLayout, under a LinearLayout root. inflate builds the tree and hands the root
 * to bind. bind looks up each id in field order, and the first one that is missing ends the
 * process with an exception that names it. No instance exists with any field unset.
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
 * Typed view references for R.layout.bbjg_dg_sel_school. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgDgSelSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView confirmBtn;

  /**
   * A LinearLayout found inside the root, separate from rootView, found by R.id.container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerViewArea;

  @NonNull
  public final RecyclerView recyclerViewSchool;

  @NonNull
  public final ImageView resetImg;

  /**
   * Held as a plain View, so its concrete type in the layout can change without affecting bind.
   */
  @NonNull
  public final View schoolNotice;

  @NonNull
  public final EditText schoolSearch;

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * succeeded.
   */
  private BbjgDgSelSchoolBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName,
      @NonNull ImageView closeImg, @NonNull TextView confirmBtn, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerViewArea, @NonNull RecyclerView recyclerViewSchool,
      @NonNull ImageView resetImg, @NonNull View schoolNotice, @NonNull EditText schoolSearch) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.closeImg = closeImg;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.recyclerViewArea = recyclerViewArea;
    this.recyclerViewSchool = recyclerViewSchool;
    this.resetImg = resetImg;
    this.schoolNotice = schoolNotice;
    this.schoolSearch = schoolSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root passed to bind; its cast there guarantees it is a LinearLayout.
    return rootView;
  }

  @NonNull
  public static BbjgDgSelSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unapplied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgDgSelSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root LayoutParams and returns the root rather
    // than parent; attaching follows only on request.
    View root = inflater.inflate(R.layout.bbjg_dg_sel_school, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent would throw NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgDgSelSchoolBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Nine lookups in field order; a null result breaks out with id set to that lookup, so later
    // views are not checked.
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The lookup starts below rootView, so this nested container is a separate view from the
      // root.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView throws ClassCastException on assignment
      // rather than counting as missing.
      id = R.id.recycler_view_area;
      RecyclerView recyclerViewArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArea == null) {
        break missingId;
      }

      id = R.id.recycler_view_school;
      RecyclerView recyclerViewSchool = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSchool == null) {
        break missingId;
      }

      id = R.id.reset_img;
      ImageView resetImg = ViewBindings.findChildViewById(rootView, id);
      if (resetImg == null) {
        break missingId;
      }

      id = R.id.school_notice;
      View schoolNotice = ViewBindings.findChildViewById(rootView, id);
      if (schoolNotice == null) {
        break missingId;
      }

      id = R.id.school_search;
      EditText schoolSearch = ViewBindings.findChildViewById(rootView, id);
      if (schoolSearch == null) {
        break missingId;
      }

      // Every view was found; the arguments match the constructor's order, and the root cast needs
      // a LinearLayout.
      return new BbjgDgSelSchoolBinding((LinearLayout) rootView, cityName, closeImg, confirmBtn, container, recyclerViewArea, recyclerViewSchool, resetImg, schoolNotice, schoolSearch);
    }
    // For example, if only school_search is absent, id holds R.id.school_search, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
