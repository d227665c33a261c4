/*
 * Wraps the left-side link message item layout in a typed holder. Both inflate overloads turn
 * R.layout.bbjg_item_chat_left_link into a view tree and pass its root to bind. Bind looks up five
 * required child views by ID and keeps them, with the RelativeLayout root, in final fields. Every
 * path ends in bind, so a layout lacking one of the five IDs fails at once with an exception
 * naming that ID instead of leaving a null field.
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
 * 链接消息
 */
public final class BbjgItemChatLeftLinkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    private BbjgItemChatLeftLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText) {
        this.rootView = rootView;
        this.iconView = iconView;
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
    public static BbjgItemChatLeftLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent type to build LayoutParams for, so the
        // root's own layout_ attributes are dropped and the returned view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbjgItemChatLeftLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutParams are built for its type, and attaching is left
        // to the addView call below, so it happens at most once. When attachToParent is true the
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.bbjg_item_chat_left_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbjgItemChatLeftLinkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step writes its ID into id before searching, so a break leaves id holding the
            // ID that was not found. For example, if avatar_image is present but content_layout is
            // not, the block exits at the second step and the message names content_layout.
            id = R.id.avatar_image;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            return new BbjgItemChatLeftLinkBinding((RelativeLayout) rootView, iconView,
                    contentLayout, titleText, subtitleText, detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
