/*
 * Collects the fourth vita step screen's ten child views and its LinearLayout root into one
 * object. Those views include two lists, an LSwitch and several plain View targets. inflate builds
 * the layout and passes its root to bind, which looks up each id in field order and hands the
 * results to the private constructor. Fields typed as plain View are only found by id and not
 * narrowed to a widget type, so any widget may sit under those ids.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.openview.LSwitch;

/**
 * Typed view references for R.layout.bbjg_ac_vita_step_four. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcVitaStepFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so the layout may place any widget under add_skill.
   */
  @NonNull
  public final View addSkill;

  @NonNull
  public final TextView btNext;

  /**
   * The view under open_switch must be an LSwitch, or bind throws ClassCastException.
   */
  @NonNull
  public final LSwitch openSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final View schoolGoEdit;

  @NonNull
  public final LinearLayout skillLayout;

  @NonNull
  public final View workGoEdit;

  /**
   * A second list, separate from recyclerView; each is found under its own id.
   */
  @NonNull
  public final RecyclerView workRecyclerView;

  @NonNull
  public final View workRlRight;

  /**
   * Reached only through bind, so no argument is null.
   */
  private BbjgAcVitaStepFourBinding(@NonNull LinearLayout rootView, @NonNull View addSkill,
      @NonNull TextView btNext, @NonNull LSwitch openSwitch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlRight, @NonNull View schoolGoEdit,
      @NonNull LinearLayout skillLayout, @NonNull View workGoEdit,
      @NonNull RecyclerView workRecyclerView, @NonNull View workRlRight) {
    this.rootView = rootView;
    this.addSkill = addSkill;
    this.btNext = btNext;
    this.openSwitch = openSwitch;
    this.recyclerView = recyclerView;
    this.rlRight = rlRight;
    this.schoolGoEdit = schoolGoEdit;
    this.skillLayout = skillLayout;
    this.workGoEdit = workGoEdit;
    this.workRecyclerView = workRecyclerView;
    this.workRlRight = workRlRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcVitaStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcVitaStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done afterwards, so the result wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.bbjg_ac_vita_step_four, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcVitaStepFourBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // If rl_right is missing, the five later ids are never tried and R.id.rl_right is the one
    // reported.
    missingId: {
      id = R.id.add_skill;
      View addSkill = ViewBindings.findChildViewById(rootView, id);
      if (addSkill == null) {
        break missingId;
      }

      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.open_switch;
      LSwitch openSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.school_go_edit;
      View schoolGoEdit = ViewBindings.findChildViewById(rootView, id);
      if (schoolGoEdit == null) {
        break missingId;
      }

      id = R.id.skill_layout;
      LinearLayout skillLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillLayout == null) {
        break missingId;
      }

      id = R.id.work_go_edit;
      View workGoEdit = ViewBindings.findChildViewById(rootView, id);
      if (workGoEdit == null) {
        break missingId;
      }

      id = R.id.work_recycler_view;
      RecyclerView workRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workRecyclerView == null) {
        break missingId;
      }

      id = R.id.work_rl_right;
      View workRlRight = ViewBindings.findChildViewById(rootView, id);
      if (workRlRight == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new BbjgAcVitaStepFourBinding((LinearLayout) rootView, addSkill, btNext, openSwitch, recyclerView, rlRight, schoolGoEdit, skillLayout, workGoEdit, workRecyclerView, workRlRight);
    }
    // Turns the failed numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
