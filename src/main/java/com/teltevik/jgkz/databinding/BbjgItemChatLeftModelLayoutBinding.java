/*
 * Wraps the left-side model message item layout, R.layout.bbjg_item_chat_left_model_layout, which
 * holds a RecyclerView among seven required child views under a RelativeLayout root. Inflate
 * produces the view tree and passes it to bind. Bind checks the seven IDs in the order the fields
 * are declared and either returns a fully populated holder or throws for the first ID it cannot
 * find. The RecyclerView is only located here; this class sets no adapter or layout manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * 机型消息类型
 */
public final class BbjgItemChatLeftModelLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Only the view reference is held; whatever the list shows must be supplied by the code that
     * uses this binding.
     */
    @NonNull
    public final RecyclerView modelList;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    private BbjgItemChatLeftModelLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView nameText, @NonNull ImageView avatarView,
            @NonNull ImageView badgeView, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView modelList, @NonNull TextView priceText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.modelList = modelList;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbjgItemChatLeftModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbjgItemChatLeftModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bbjg_item_chat_left_model_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbjgItemChatLeftModelLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names differ from the IDs: nameText comes from btn_cancel, badgeView from
            // avatar_image, priceText from tv_chat_text and statusText from time_text. Changing a
            // layout ID means changing the matching line here.
            id = R.id.btn_cancel;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.avatar_view_27c;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.content_layout_314;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // A RecyclerView with ID rv_nine must exist under the root. If several descendants
            // share an ID, the first match found while searching rootView's children in index
            // order is used.
            id = R.id.rv_nine;
            RecyclerView modelList = ViewBindings.findChildViewById(rootView, id);
            if (modelList == null) {
                break missingId;
            }

            id = R.id.tv_chat_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new BbjgItemChatLeftModelLayoutBinding((RelativeLayout) rootView, nameText,
                    avatarView, badgeView, contentLayout, modelList, priceText, statusText);
        }
        // If, say, the first six lookups succeed and time_text is absent, id still holds
        // R.id.time_text here and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
