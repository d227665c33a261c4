/*
 * Binds layout bbjg_ac_main_store, whose top view is a LinearLayout, to nineteen typed fields,
 * including a ViewPager and two ShapeTextViews. The inflate overloads build the layout and hand
 * the root to bind. bind fetches each child by id in a fixed sequence, throws on the first one
 * missing, and then fills the private constructor. Several fields hold views whose ids carry a
 * different ordinal than the field name, so the lookups in bind, not the names, show which view
 * each field refers to.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeTextView;
import com.teltevik.jgkz.R;

public final class BbjgAcMainStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ImageView with id fifth_image_2a5.
   */
  @NonNull
  public final ImageView fifthImage;

  /**
   * Holds the TextView with id fifth_text.
   */
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final ShapeTextView firstShapeText;

  /**
   * Holds the ImageView with id fifth_image.
   */
  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  /**
   * Holds the TextView with id fourth_text_568.
   */
  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final ShapeTextView secondShapeText;

  /**
   * Holds the TextView with id third_text.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Holds the ImageView with id fourth_image.
   */
  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * Holds the TextView with id fourth_text.
   */
  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is bind, after all nineteen views are found.
   */
  private BbjgAcMainStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView fifthImage,
      @NonNull TextView fifthText, @NonNull ImageView firstImage, @NonNull TextView firstText,
      @NonNull LinearLayout firstLinearLayout, @NonNull RelativeLayout firstRelativeLayout,
      @NonNull ShapeTextView firstShapeText, @NonNull ImageView fourthImage,
      @NonNull LinearLayout fourthLinearLayout, @NonNull TextView fourthText,
      @NonNull LinearLayout secondLinearLayout, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull ShapeTextView secondShapeText, @NonNull TextView secondText,
      @NonNull ImageView thirdImage, @NonNull LinearLayout thirdLinearLayout,
      @NonNull TextView thirdText, @NonNull ImageView secondImage, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fifthImage = fifthImage;
    this.fifthText = fifthText;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.firstLinearLayout = firstLinearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.firstShapeText = firstShapeText;
    this.fourthImage = fourthImage;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fourthText = fourthText;
    this.secondLinearLayout = secondLinearLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.secondShapeText = secondShapeText;
    this.secondText = secondText;
    this.thirdImage = thirdImage;
    this.thirdLinearLayout = thirdLinearLayout;
    this.thirdText = thirdText;
    this.secondImage = secondImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcMainStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcMainStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the root passed to bind is the layout's own top view.
    View root = inflater.inflate(R.layout.bbjg_ac_main_store, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcMainStoreBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.first_image_267;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image_296;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // If fourth_image is missing, id stays R.id.fourth_image and the message names that entry,
      // although the field it fills is thirdImage.
      id = R.id.fourth_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_image_2a5;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout_2dc;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.first_relative_layout;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.second_relative_layout;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.third_linear_layout_30f;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.fourth_linear_layout;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.first_text_4dd;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.first_shape_text;
      ShapeTextView firstShapeText = ViewBindings.findChildViewById(rootView, id);
      if (firstShapeText == null) {
        break missingId;
      }

      // The view under third_text goes into secondText; the local names here match the fields, not
      // the ids.
      id = R.id.third_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_shape_text;
      ShapeTextView secondShapeText = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text_568;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of bbjg_ac_main_store is not a LinearLayout.
      return new BbjgAcMainStoreBinding((LinearLayout) rootView, fifthImage, fifthText, firstImage,
          firstText, firstLinearLayout, firstRelativeLayout, firstShapeText, fourthImage,
          fourthLinearLayout, fourthText, secondLinearLayout, secondRelativeLayout, secondShapeText,
          secondText, thirdImage, thirdLinearLayout, thirdText, secondImage, viewPager);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
