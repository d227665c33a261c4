/*
 * Gives typed access to the position-list screen, which holds a tab bar and a ViewPager. inflate
 * builds R.layout.bbjg_ac_position_list and passes its root to bind. bind finds both children in
 * order and throws, naming the id, if either is missing.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.tablayout.CommonTabLayout;

/**
 * Typed view references for R.layout.bbjg_ac_position_list. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPositionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own tab widget from its widget package, not a platform or AndroidX class; the layout
   * element with this id must be that class or the lookup's cast fails.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private BbjgAcPositionListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPositionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_ac_position_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPositionListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here past the return; if tab_layout is found but view_pager is not,
    // id still holds R.id.view_pager when the exception is built.
    missingId: {
      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new BbjgAcPositionListBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
