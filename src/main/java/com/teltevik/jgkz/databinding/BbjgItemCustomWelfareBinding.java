/*
 * Wraps the bbjg_item_custom_welfare layout, whose root must be a RelativeLayout holding a
 * RecommendViewGroup with ID recommend_group_42c. inflate builds the tree, bind finds that group,
 * and the constructor keeps both references for callers. Nothing is cached, so each inflate call
 * yields a new view tree and a new binding.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.widget.RecommendViewGroup;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomWelfareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecommendViewGroup recommendGroup;

  private BbjgItemCustomWelfareBinding(@NonNull RelativeLayout rootView,
      @NonNull RecommendViewGroup recommendGroup) {
    this.rootView = rootView;
    this.recommendGroup = recommendGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_item_custom_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomWelfareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_group_42c;
      // The search runs beneath the root, so the root itself cannot match this ID. A layout that
      // lacks the view ends in the exception below, and a view of another type fails this
      // assignment with ClassCastException.
      RecommendViewGroup recommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new BbjgItemCustomWelfareBinding((RelativeLayout) rootView, recommendGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
