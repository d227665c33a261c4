/*
 * Wraps the left-side map message item layout, R.layout.bbjg_item_chat_left_map, in a holder for
 * six required child views and the RelativeLayout root. Inflate builds the view tree and always
 * finishes in bind, and bind can also be called alone on a view inflated from the same layout.
 * Lookups run in a fixed order and stop at the first absent ID, which is then reported.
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

/**
 * 地图消息
 */
public final class BbjgItemChatLeftMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView mapImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    private BbjgItemChatLeftMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
            @NonNull ImageView mapImage, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.mapImage = mapImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbjgItemChatLeftMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbjgItemChatLeftMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bbjg_item_chat_left_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbjgItemChatLeftMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches only the children of rootView and their
            // descendants. IDs such as avatar_image or time_text that recur in other item layouts
            // therefore match only inside this item, and the root's own ID never matches.
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view with this ID that is not an ImageView throws ClassCastException
            // here rather than being reported as a missing ID.
            ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
            if (mapImage == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detail_text_56f;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout, which getRoot relies on to
            // return that type.
            return new BbjgItemChatLeftMapBinding((RelativeLayout) rootView, iconView, mapImage,
                    contentLayout, titleText, subtitleText, detailText);
        }
        // getResourceName turns the integer ID into its full resource name, so the message reads
        // as package:id/name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
