/*
 * Wraps the left-side phone message item layout, R.layout.bbjg_item_chat_left_phone, in a holder
 * for a label, an icon, a content text and a time text under a RelativeLayout root. Both inflate
 * overloads end in bind, which finds the four views by ID in a fixed order and throws for the
 * first one missing.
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
 * 手机消息
 */
public final class BbjgItemChatLeftPhoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView timeText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private BbjgItemChatLeftPhoneBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView phoneLabel, @NonNull ImageView phoneIcon, @NonNull TextView phoneText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.phoneLabel = phoneLabel;
        this.phoneIcon = phoneIcon;
        this.phoneText = phoneText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbjgItemChatLeftPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller receives a detached root and
        // decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbjgItemChatLeftPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bbjg_item_chat_left_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbjgItemChatLeftPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // phoneLabel is taken from the goods_layout ID and must be a TextView; any other view
            // type under that ID fails on the cast in this assignment.
            id = R.id.goods_layout;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // All four views were found, so the holder is built; the cast requires the layout root
            // to be a RelativeLayout.
            return new BbjgItemChatLeftPhoneBinding((RelativeLayout) rootView, phoneLabel,
                    phoneIcon, phoneText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
