/*
 * Wraps a job-detail row whose root is a RelativeLayout, exposing one image, three LinearLayouts,
 * a RecommendViewGroup and seven TextViews as final fields. The inflate overloads create the tree
 * and delegate to bind. bind runs twelve lookups by ID in a fixed order and stops at the first
 * missing child, reporting its resource name in a NullPointerException. The private constructor
 * receives the views only after every lookup has returned non-null. A few fields are filled from
 * IDs whose names differ from the field, so bind is the reference for which view each field holds.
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

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.RecommendViewGroup;

public final class BbjgItemChatJobDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * The custom group type is fixed by the local variable in bind; if the view under
   * recommend_group is of another class, that assignment throws ClassCastException, because the
   * generic lookup result is cast there.
   */
  @NonNull
  public final RecommendViewGroup recommendGroup;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * Private; callers go through bind, which guarantees every argument is non-null.
   */
  private BbjgItemChatJobDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarImage, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull RecommendViewGroup recommendGroup, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.recommendGroup = recommendGroup;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemChatJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemChatJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at parent.addView; false only uses parent for
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.bbjg_item_chat_job_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemChatJobDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // Every break from this labeled block goes to the error path with id naming the lookup that
    // failed.
    missingId: {
      // avatarImage is taken from job_detail_image, not from an avatar-named ID.
      id = R.id.job_detail_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // Looked up after the three layouts and before the texts; a missing recommend_group stops
      // the search before any TextView is checked.
      id = R.id.recommend_group;
      RecommendViewGroup recommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // seventhText is read from text_desc, the only text lookup not following the first_text to
      // sixth_text pattern.
      id = R.id.text_desc;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new BbjgItemChatJobDetailBinding((RelativeLayout) rootView, avatarImage, firstLayout,
          secondLayout, thirdLayout, recommendGroup, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText);
    }
    // Example: if third_layout is missing, id holds R.id.third_layout here and the eight lookups
    // after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
