/*
 * Inflates R.layout.bbjg_ac_resume_detail, or takes a view that is already inflated, and resolves
 * its child views into public final fields typed as the caller uses them: text views, layouts, two
 * RecyclerViews, an ImageView and a RatingBar from the com.hedgehog.ratingbar library. Both
 * inflate overloads lead into bind. bind looks up each id in a fixed order and builds an instance
 * through the private constructor only when every lookup succeeds. The layout root must be a
 * LinearLayout, and it is kept as rootView for getRoot. Instances share no state, and each bind
 * call does its own lookups.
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

import com.hedgehog.ratingbar.RatingBar;
import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_resume_detail. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcResumeDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object passed to bind, cast to
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so only View methods such as visibility or click listeners are available
   * without a cast; viewStepThree and viewStepTwo are typed the same way.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout eduLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * This is com.hedgehog.ratingbar.RatingBar, not android.widget.RatingBar. The view under
   * rating_bar must be that class or a subclass, or bind fails with a ClassCastException instead
   * of the missing-view exception.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Only the reference is held; no adapter or layout manager is attached here, so the caller must
   * set both on rvSchool and rvWork before either shows items.
   */
  @NonNull
  public final RecyclerView rvSchool;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final LinearLayout schoolExpLayout;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final LinearLayout skillContainer;

  @NonNull
  public final LinearLayout skillLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEduDate;

  @NonNull
  public final TextView tvEduType;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelfDesc;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepThreeDesc;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvStepTwoDesc;

  @NonNull
  public final TextView tvTraits;

  @NonNull
  public final TextView tvUnpromise;

  @NonNull
  public final View viewStepThree;

  @NonNull
  public final View viewStepTwo;

  @NonNull
  public final LinearLayout workExpLayout;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null. The parameter order must match the positional call at the end of bind; two
   * swapped views of the same type would compile and bind to the wrong fields.
   */
  private BbjgAcResumeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View bottomLine, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull TextView btnSign, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout eduLayout, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout progressLayout, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvSchool, @NonNull RecyclerView rvWork,
      @NonNull LinearLayout schoolExpLayout, @NonNull LinearLayout signLayout,
      @NonNull LinearLayout skillContainer, @NonNull LinearLayout skillLayout,
      @NonNull TextView tvAge, @NonNull TextView tvEduDate, @NonNull TextView tvEduType,
      @NonNull TextView tvGender, @NonNull TextView tvMajor, @NonNull TextView tvName,
      @NonNull TextView tvSchoolName, @NonNull TextView tvScore, @NonNull TextView tvSelfDesc,
      @NonNull TextView tvSign, @NonNull TextView tvStepThree, @NonNull TextView tvStepThreeDesc,
      @NonNull TextView tvStepTwo, @NonNull TextView tvStepTwoDesc, @NonNull TextView tvTraits,
      @NonNull TextView tvUnpromise, @NonNull View viewStepThree, @NonNull View viewStepTwo,
      @NonNull LinearLayout workExpLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnSign = btnSign;
    this.buttonLayout = buttonLayout;
    this.eduLayout = eduLayout;
    this.ivAvatar = ivAvatar;
    this.progressLayout = progressLayout;
    this.ratingBar = ratingBar;
    this.rvSchool = rvSchool;
    this.rvWork = rvWork;
    this.schoolExpLayout = schoolExpLayout;
    this.signLayout = signLayout;
    this.skillContainer = skillContainer;
    this.skillLayout = skillLayout;
    this.tvAge = tvAge;
    this.tvEduDate = tvEduDate;
    this.tvEduType = tvEduType;
    this.tvGender = tvGender;
    this.tvMajor = tvMajor;
    this.tvName = tvName;
    this.tvSchoolName = tvSchoolName;
    this.tvScore = tvScore;
    this.tvSelfDesc = tvSelfDesc;
    this.tvSign = tvSign;
    this.tvStepThree = tvStepThree;
    this.tvStepThreeDesc = tvStepThreeDesc;
    this.tvStepTwo = tvStepTwo;
    this.tvStepTwoDesc = tvStepTwoDesc;
    this.tvTraits = tvTraits;
    this.tvUnpromise = tvUnpromise;
    this.viewStepThree = viewStepThree;
    this.viewStepTwo = viewStepTwo;
    this.workExpLayout = workExpLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the returned root has no parent and gets no
   * LayoutParams built from one.
   */
  @NonNull
  public static BbjgAcResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. With true, LayoutInflater
    // returns the parent rather than the layout root, and bind would then search the parent. The
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.bbjg_ac_resume_detail, parent, false);
    // Callers that pass attachToParent true must also pass a non-null parent; with null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is attached. If bind then throws because a view is missing,
    // the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static BbjgAcResumeDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Labeled block: the first failed lookup breaks out to the error path below, and a full set of
    // lookups returns from inside. Code after the block therefore runs only on failure. Lookups go
    // in alphabetical order of field name, so when several ids are missing, only the first in that
    // order is reported.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the children of rootView and their descendants. Its generic
      // result is cast to the declared variable type, so a view with the right id but the wrong
      // class throws ClassCastException at this assignment.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.edu_layout;
      LinearLayout eduLayout = ViewBindings.findChildViewById(rootView, id);
      if (eduLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_school;
      RecyclerView rvSchool = ViewBindings.findChildViewById(rootView, id);
      if (rvSchool == null) {
        break missingId;
      }

      id = R.id.rv_work;
      RecyclerView rvWork = ViewBindings.findChildViewById(rootView, id);
      if (rvWork == null) {
        break missingId;
      }

      id = R.id.school_exp_layout;
      LinearLayout schoolExpLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolExpLayout == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      LinearLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.skill_container;
      LinearLayout skillContainer = ViewBindings.findChildViewById(rootView, id);
      if (skillContainer == null) {
        break missingId;
      }

      id = R.id.skill_layout;
      LinearLayout skillLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_edu_date;
      TextView tvEduDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEduDate == null) {
        break missingId;
      }

      id = R.id.tv_edu_type;
      TextView tvEduType = ViewBindings.findChildViewById(rootView, id);
      if (tvEduType == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_self_desc;
      TextView tvSelfDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_three_desc;
      TextView tvStepThreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_step_two_desc;
      TextView tvStepTwoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwoDesc == null) {
        break missingId;
      }

      id = R.id.tv_traits;
      TextView tvTraits = ViewBindings.findChildViewById(rootView, id);
      if (tvTraits == null) {
        break missingId;
      }

      id = R.id.tv_unpromise;
      TextView tvUnpromise = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpromise == null) {
        break missingId;
      }

      id = R.id.view_step_three;
      View viewStepThree = ViewBindings.findChildViewById(rootView, id);
      if (viewStepThree == null) {
        break missingId;
      }

      id = R.id.view_step_two;
      View viewStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewStepTwo == null) {
        break missingId;
      }

      id = R.id.work_exp_layout;
      LinearLayout workExpLayout = ViewBindings.findChildViewById(rootView, id);
      if (workExpLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Because it runs after all lookups,
      // a root of the wrong type fails only once every child has been found.
      return new BbjgAcResumeDetailBinding((LinearLayout) rootView, bottomLayout, bottomLine, btnNegative, btnPositive, btnSign, buttonLayout, eduLayout, ivAvatar, progressLayout, ratingBar, rvSchool, rvWork, schoolExpLayout, signLayout, skillContainer, skillLayout, tvAge, tvEduDate, tvEduType, tvGender, tvMajor, tvName, tvSchoolName, tvScore, tvSelfDesc, tvSign, tvStepThree, tvStepThreeDesc, tvStepTwo, tvStepTwoDesc, tvTraits, tvUnpromise, viewStepThree, viewStepTwo, workExpLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_age would produce
    // "com.teltevik.jgkz:id/tv_age" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as NullPointerException even though nothing was dereferenced. Callers
    // that want to catch this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
