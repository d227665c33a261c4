/*
 * Binds layout bbjg_ac_main to eighteen typed fields, among them a ViewPager and shape views from
 * com.hjq.shape. The inflate overloads create the layout and delegate to bind. bind resolves each
 * required child by id in a fixed order, throws on the first one that is absent, and then passes
 * every view to the private constructor. The constructor takes its arguments in a different order
 * from the lookups, so adding a view means keeping a lookup, a constructor parameter and a field
 * in step.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.teltevik.jgkz.R;

public final class BbjgAcMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fifthImage;

  /**
   * Found under id first_image_258, so the layout must keep that exact id for bind to succeed.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final ShapeTextView firstShapeText;

  /**
   * Found under id first_text_50c.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final ShapeTextView secondShapeText;

  /**
   * Found under id second_text_516.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final TextView thirdText;

  /**
   * Declared near the end but looked up third, under id second_image_29c.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * bind only locates this ViewPager; it sets no adapter on it.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, once all eighteen views are non-null.
   */
  private BbjgAcMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fifthImage,
      @NonNull ImageView firstImage, @NonNull LinearLayout firstLinearLayout,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull ShapeTextView firstShapeText,
      @NonNull TextView firstText, @NonNull ImageView fourthImage, @NonNull TextView fourthText,
      @NonNull LinearLayout secondLinearLayout, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull ShapeTextView secondShapeText, @NonNull TextView secondText,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull ImageView thirdImage,
      @NonNull LinearLayout thirdLinearLayout, @NonNull TextView thirdText,
      @NonNull ImageView secondImage, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fifthImage = fifthImage;
    this.firstImage = firstImage;
    this.firstLinearLayout = firstLinearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.firstShapeText = firstShapeText;
    this.firstText = firstText;
    this.fourthImage = fourthImage;
    this.fourthText = fourthText;
    this.secondLinearLayout = secondLinearLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.secondShapeText = secondShapeText;
    this.secondText = secondText;
    this.shapeLinearLayout = shapeLinearLayout;
    this.thirdImage = thirdImage;
    this.thirdLinearLayout = thirdLinearLayout;
    this.thirdText = thirdText;
    this.secondImage = secondImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, the top view of bbjg_ac_main.
    return rootView;
  }

  @NonNull
  public static BbjgAcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so that bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.bbjg_ac_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcMainBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A failed lookup breaks out with id unchanged, and the code after the block turns that id
    // into the exception message.
    missingId: {
      // Checked first, so a layout lacking both shape_linear_layout and view_pager reports
      // shape_linear_layout.
      id = R.id.shape_linear_layout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.first_image_258;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image_29c;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.third_linear_layout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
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

      // The only ViewPager lookup; findChildViewById returns null here if the view under this id
      // is absent.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.first_shape_text;
      ShapeTextView firstShapeText = ViewBindings.findChildViewById(rootView, id);
      if (firstShapeText == null) {
        break missingId;
      }

      id = R.id.first_text_50c;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text_516;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.second_shape_text;
      ShapeTextView secondShapeText = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bbjg_ac_main's root is not a RelativeLayout.
      return new BbjgAcMainBinding((RelativeLayout) rootView, fifthImage, firstImage,
          firstLinearLayout, firstRelativeLayout, firstShapeText, firstText, fourthImage, fourthText,
          secondLinearLayout, secondRelativeLayout, secondShapeText, secondText, shapeLinearLayout,
          thirdImage, thirdLinearLayout, thirdText, secondImage, viewPager);
    }
    // getResourceName yields the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
