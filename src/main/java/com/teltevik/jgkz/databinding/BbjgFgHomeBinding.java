/*
 * Gives typed access to the bbjg_fg_home layout. inflate builds the view tree and passes it to
 * bind, which looks up eight required children by id, in a fixed order, beneath a RelativeLayout
 * root. The private constructor stores them only when all eight are present. It also stores a
 * ninth field that holds the same shape container as shapeLinearLayout2. A missing id stops
 * binding with a NullPointerException that names it, and a root of another type fails the cast
 * before construction.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltevik.jgkz.R;

public final class BbjgFgHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.image_view.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Looked up by R.id.tv_express_add.
   */
  @NonNull
  public final ShapeTextView shapeTextView;

  /**
   * Looked up by R.id.shape_linear_layout_123, while shapeLinearLayout2 comes from
   * R.id.shape_linear_layout2.
   */
  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout2;

  /**
   * A child RelativeLayout found by R.id.relative_layout, which is a different object from the
   * root RelativeLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up by R.id.iv_phone. The generic lookup is cast to TextView where it is assigned, so a
   * view of another class under that id throws ClassCastException there.
   */
  @NonNull
  public final TextView textView;

  // The name HomeFragment reads for the second shape container; the same view as
  // shapeLinearLayout2.
  @NonNull
  public final ShapeLinearLayout secondShapeLinearLayout;

  private BbjgFgHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ShapeTextView shapeTextView, @NonNull ShapeLinearLayout shapeLinearLayout,
      @NonNull ShapeLinearLayout shapeLinearLayout2, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shapeTextView = shapeTextView;
    this.shapeLinearLayout = shapeLinearLayout;
    this.shapeLinearLayout2 = shapeLinearLayout2;
    // No id lookup or constructor argument of its own backs this field; it takes the
    // shapeLinearLayout2 parameter, so the two final fields hold one object for the life of the
    // binding.
    this.secondShapeLinearLayout = shapeLinearLayout2;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from the view it was given, which is the top of
    // the inflated bbjg_fg_home tree.
    return rootView;
  }

  @NonNull
  public static BbjgFgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgFgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; it is attached below only when
    // attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_fg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgFgHomeBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in declaration order, and each sets id first so a break reports the
    // right one. For example, if relative_layout and iv_phone are both absent, the exception names
    // relative_layout, the fifth lookup, and iv_phone is never queried.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_express_add;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.shape_linear_layout_123;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.shape_linear_layout2;
      ShapeLinearLayout shapeLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All eight checks have passed here. The cast still requires the layout's root to be a
      // RelativeLayout.
      return new BbjgFgHomeBinding((RelativeLayout) rootView, imageView, shapeTextView,
          shapeLinearLayout, shapeLinearLayout2, relativeLayout, recyclerView, refreshLayout,
          textView);
    }
    // id still holds the first id that did not resolve, and getResourceName turns it into the
    // readable "package:type/entry" name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
