/*
 * Binds the bbjg_fg_home_msg layout, whose LinearLayout root has seven required views beneath it:
 * two images, a CommonTabLayout, a RecyclerView, a SmartRefreshLayout, a TextBoldStyle and a
 * TextView. inflate builds the tree and passes it to bind, which looks up the seven ids in a fixed
 * sequence. bind builds the binding only when every id resolves, and reports the first absent one
 * by name in a NullPointerException.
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

import com.teltevik.jgkz.widget.TextBoldStyle;
import com.teltevik.jgkz.widget.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltevik.jgkz.R;

public final class BbjgFgHomeMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.image_view_0c2, while imageView2 comes from R.id.image_view2; this binding looks
   * up no R.id.image_view.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Found by R.id.recycler_view_3f0, whereas the find and home bindings use R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by R.id.refresh_layout, the same id name the find and home bindings use. Each lookup
   * searches only under the root passed to bind, so one id name in several layouts does not
   * collide.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by R.id.text_bold_style_556, not by the text_bold_style ids used in the me layout.
   */
  @NonNull
  public final TextBoldStyle textBoldStyle;

  /**
   * Found by R.id.text_view.
   */
  @NonNull
  public final TextView textView;

  private BbjgFgHomeMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull CommonTabLayout tabLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextBoldStyle textBoldStyle, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textBoldStyle = textBoldStyle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgFgHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgFgHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; it is attached below only when
    // attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_fg_home_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgFgHomeMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break carries the id that failed. If tab_layout and
    // text_view are both absent, only tab_layout, the third lookup, is reported.
    missingId: {
      id = R.id.image_view_0c2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_3f0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_bold_style_556;
      TextBoldStyle textBoldStyle = ViewBindings.findChildViewById(rootView, id);
      if (textBoldStyle == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast still requires the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new BbjgFgHomeMsgBinding((LinearLayout) rootView, imageView, imageView2, tabLayout,
          recyclerView, refreshLayout, textBoldStyle, textView);
    }
    // getResourceName turns the numeric id left in id into its readable "package:type/entry" name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
