/*
 * Binds the bbjg_fg_home_candidate layout, whose LinearLayout root holds a ViewPager and a
 * CommonTabLayout. inflate builds the tree and passes it to bind. bind checks view_pager_15b first
 * and tab_layout second, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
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

import com.teltevik.jgkz.widget.tablayout.CommonTabLayout;
import com.teltevik.jgkz.R;

public final class BbjgFgHomeCandidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.view_pager_15b.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Looked up by R.id.tab_layout, the same id name the msg layout's binding uses; each lookup
   * searches only the tree under the root it is given.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  private BbjgFgHomeCandidateBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPager, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgFgHomeCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgFgHomeCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; it is attached below only when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_fg_home_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgFgHomeCandidateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if view_pager_15b is absent the message names it, and
    // tab_layout is never checked.
    missingId: {
      id = R.id.view_pager_15b;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here even after both children were found.
      return new BbjgFgHomeCandidateBinding((LinearLayout) rootView, viewPager, tabLayout);
    }
    // getResourceName turns the numeric id left in id into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
