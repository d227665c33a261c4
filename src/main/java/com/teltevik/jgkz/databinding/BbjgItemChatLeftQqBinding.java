/*
 * Wraps the left-side QQ message item layout, R.layout.bbjg_item_chat_left_qq, in a holder for a
 * label, an icon, a content text and a time text under a RelativeLayout root. The views come from
 * one pass of bind after inflation, or from bind alone on an existing view. A missing ID stops the
 * pass with an exception.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * QQ消息
 */
public final class BbjgItemChatLeftQqBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView qqLabel;

    @NonNull
    public final ImageView qqIcon;

    @NonNull
    public final TextView qqText;

    @NonNull
    public final TextView timeText;

    /**
     * Fields are assigned once and are final, so a holder keeps pointing at the same views for its
     * lifetime. Binding another view tree needs a new call to bind.
     */
    private BbjgItemChatLeftQqBinding(@NonNull RelativeLayout rootView, @NonNull TextView qqLabel,
            @NonNull ImageView qqIcon, @NonNull TextView qqText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.qqLabel = qqLabel;
        this.qqIcon = qqIcon;
        this.qqText = qqText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbjgItemChatLeftQqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbjgItemChatLeftQqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bbjg_item_chat_left_qq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbjgItemChatLeftQqBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // qq_label is checked first, so when several IDs are missing it is the one reported.
            id = R.id.qq_label;
            TextView qqLabel = ViewBindings.findChildViewById(rootView, id);
            if (qqLabel == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
            if (qqIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView qqText = ViewBindings.findChildViewById(rootView, id);
            if (qqText == null) {
                break missingId;
            }

            // time_text is the last lookup; reaching the return below means all four views were
            // found.
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            return new BbjgItemChatLeftQqBinding((RelativeLayout) rootView, qqLabel, qqIcon, qqText,
                    timeText);
        }
        // Throwing NullPointerException with the resource name makes a layout mismatch fail where
        // the binding is built, not where a field is first used.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
