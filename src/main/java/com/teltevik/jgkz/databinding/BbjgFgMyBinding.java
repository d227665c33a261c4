/*
 * Gives typed access to twenty-two views of the bbjg_fg_my layout under a LinearLayout root. These
 * include a Banner with its layout, an avatar image, counts, a ProgressBar with a hint text, a job
 * RecyclerView, and text views used as buttons. Both inflate overloads end in bind, which finds
 * each view by id and builds the binding only when all are found. Several fields are looked up
 * under ids whose names differ from the field names, so searching the layout by field name will
 * not find them.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.youth.banner.Banner;

/**
 * Typed view references for R.layout.bbjg_fg_my. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgFgMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adMoreButton;

  /**
   * Bound from R.id.iv_ico, not an id named avatar.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * Bound from R.id.rl_role_change. Because the assignment casts to TextView, the view with that
   * id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView changeRoleButton;

  @NonNull
  public final TextView collectCount;

  /**
   * Bound from R.id.btn_phone.
   */
  @NonNull
  public final TextView contactServiceButton;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView footprintCount;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final RecyclerView jobList;

  @NonNull
  public final TextView positionType0Button;

  /**
   * Bound from R.id.btn_paipai, while the type 0 and type 2 buttons use position_type0_button and
   * position_type2_button.
   */
  @NonNull
  public final TextView positionType1Button;

  @NonNull
  public final TextView positionType2Button;

  /**
   * Bound from R.id.btn_invite.
   */
  @NonNull
  public final TextView positionType3Button;

  /**
   * Bound from R.id.label_text.
   */
  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView servicePageButton;

  /**
   * Bound from R.id.ll_person_set. The assignment casts to TextView, so the view with that id must
   * be a TextView or a subclass.
   */
  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView unreadBadge;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vitaHint;

  @NonNull
  public final ProgressBar vitaProgress;

  private BbjgFgMyBinding(@NonNull LinearLayout rootView, @NonNull TextView adMoreButton,
      @NonNull ImageView avatar, @NonNull Banner banner, @NonNull LinearLayout bannerLayout,
      @NonNull TextView changeRoleButton, @NonNull TextView collectCount,
      @NonNull TextView contactServiceButton, @NonNull TextView followCount,
      @NonNull TextView footprintCount, @NonNull TextView helpButton,
      @NonNull RecyclerView jobList, @NonNull TextView positionType0Button,
      @NonNull TextView positionType1Button, @NonNull TextView positionType2Button,
      @NonNull TextView positionType3Button, @NonNull TextView reportButton,
      @NonNull TextView servicePageButton, @NonNull TextView settingsButton,
      @NonNull TextView unreadBadge, @NonNull TextView userName, @NonNull TextView vitaHint,
      @NonNull ProgressBar vitaProgress) {
    this.rootView = rootView;
    this.adMoreButton = adMoreButton;
    this.avatar = avatar;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.changeRoleButton = changeRoleButton;
    this.collectCount = collectCount;
    this.contactServiceButton = contactServiceButton;
    this.followCount = followCount;
    this.footprintCount = footprintCount;
    this.helpButton = helpButton;
    this.jobList = jobList;
    this.positionType0Button = positionType0Button;
    this.positionType1Button = positionType1Button;
    this.positionType2Button = positionType2Button;
    this.positionType3Button = positionType3Button;
    this.reportButton = reportButton;
    this.servicePageButton = servicePageButton;
    this.settingsButton = settingsButton;
    this.unreadBadge = unreadBadge;
    this.userName = userName;
    this.vitaHint = vitaHint;
    this.vitaProgress = vitaProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgFgMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgFgMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent. parent, if
    // present, still provides layout params for the root.
    View root = inflater.inflate(R.layout.bbjg_fg_my, parent, false);
    if (attachToParent) {
      // Safe to reach only when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgFgMyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // id is assigned before each of the twenty-two searches, so a break leaves it holding the id
    // that failed. The searches follow the field order and stop at the first view that is missing.
    missingId: {
      id = R.id.ad_more_button;
      TextView adMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (adMoreButton == null) {
        break missingId;
      }

      id = R.id.iv_ico;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banner;
      // The found view is cast to the library's Banner class on assignment, so a different class
      // under this id throws ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.rl_role_change;
      TextView changeRoleButton = ViewBindings.findChildViewById(rootView, id);
      if (changeRoleButton == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      TextView contactServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceButton == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.footprint_count;
      TextView footprintCount = ViewBindings.findChildViewById(rootView, id);
      if (footprintCount == null) {
        break missingId;
      }

      id = R.id.help_button;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.job_list;
      RecyclerView jobList = ViewBindings.findChildViewById(rootView, id);
      if (jobList == null) {
        break missingId;
      }

      id = R.id.position_type0_button;
      TextView positionType0Button = ViewBindings.findChildViewById(rootView, id);
      if (positionType0Button == null) {
        break missingId;
      }

      id = R.id.btn_paipai;
      TextView positionType1Button = ViewBindings.findChildViewById(rootView, id);
      if (positionType1Button == null) {
        break missingId;
      }

      id = R.id.position_type2_button;
      TextView positionType2Button = ViewBindings.findChildViewById(rootView, id);
      if (positionType2Button == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      TextView positionType3Button = ViewBindings.findChildViewById(rootView, id);
      if (positionType3Button == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.service_page_button;
      TextView servicePageButton = ViewBindings.findChildViewById(rootView, id);
      if (servicePageButton == null) {
        break missingId;
      }

      id = R.id.ll_person_set;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.unread_badge;
      TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vita_hint;
      TextView vitaHint = ViewBindings.findChildViewById(rootView, id);
      if (vitaHint == null) {
        break missingId;
      }

      id = R.id.vita_progress;
      ProgressBar vitaProgress = ViewBindings.findChildViewById(rootView, id);
      if (vitaProgress == null) {
        break missingId;
      }

      // Reached only after all twenty-two views were found. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new BbjgFgMyBinding((LinearLayout) rootView, adMoreButton, avatar, banner, bannerLayout, changeRoleButton, collectCount, contactServiceButton, followCount, footprintCount, helpButton, jobList, positionType0Button, positionType1Button, positionType2Button, positionType3Button, reportButton, servicePageButton, settingsButton, unreadBadge, userName, vitaHint, vitaProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
