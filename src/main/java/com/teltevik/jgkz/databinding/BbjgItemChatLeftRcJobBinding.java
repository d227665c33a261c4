/*
 * Wraps the left-side job message item layout, R.layout.bbjg_item_chat_left_rc_job, which holds
 * thirteen required child views under a RelativeLayout root. They are two ShapeLinearLayout
 * containers, a RelativeLayout, a LinearLayoutCompat, an ImageView, three TextViews and five
 * TextBoldStyle views. Inflate builds the tree and passes it to bind, which searches the thirteen
 * IDs in declaration order and builds the holder only when every one is found. Each search casts
 * to the declared widget type, so the layout must use exactly these classes under these IDs.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.TextBoldStyle;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * 招聘消息
 */
public final class BbjgItemChatLeftRcJobBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeLinearLayout jobLayout;

    @NonNull
    public final TextBoldStyle jobTitle;

    @NonNull
    public final TextBoldStyle jobSalary;

    @NonNull
    public final ImageView jobIcon;

    @NonNull
    public final ShapeLinearLayout tagLayout;

    @NonNull
    public final RelativeLayout companyLayout;

    @NonNull
    public final LinearLayoutCompat tagList;

    @NonNull
    public final TextView jobLocation;

    @NonNull
    public final TextView jobDate;

    @NonNull
    public final TextView jobDescription;

    @NonNull
    public final TextBoldStyle jobTag1;

    @NonNull
    public final TextBoldStyle jobTag2;

    @NonNull
    public final TextBoldStyle jobTag3;

    private BbjgItemChatLeftRcJobBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeLinearLayout jobLayout, @NonNull TextBoldStyle jobTitle,
            @NonNull TextBoldStyle jobSalary, @NonNull ImageView jobIcon,
            @NonNull ShapeLinearLayout tagLayout, @NonNull RelativeLayout companyLayout,
            @NonNull LinearLayoutCompat tagList, @NonNull TextView jobLocation,
            @NonNull TextView jobDate, @NonNull TextView jobDescription,
            @NonNull TextBoldStyle jobTag1, @NonNull TextBoldStyle jobTag2,
            @NonNull TextBoldStyle jobTag3) {
        this.rootView = rootView;
        this.jobLayout = jobLayout;
        this.jobTitle = jobTitle;
        this.jobSalary = jobSalary;
        this.jobIcon = jobIcon;
        this.tagLayout = tagLayout;
        this.companyLayout = companyLayout;
        this.tagList = tagList;
        this.jobLocation = jobLocation;
        this.jobDate = jobDate;
        this.jobDescription = jobDescription;
        this.jobTag1 = jobTag1;
        this.jobTag2 = jobTag2;
        this.jobTag3 = jobTag3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbjgItemChatLeftRcJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbjgItemChatLeftRcJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bbjg_item_chat_left_rc_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbjgItemChatLeftRcJobBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The search order fixes which ID is reported when several are missing. tv_btn is
            // checked first and text_view10 last, so a layout missing both tag_list and
            // tv_job_desc reports tag_list.
            id = R.id.tv_btn;
            ShapeLinearLayout jobLayout = ViewBindings.findChildViewById(rootView, id);
            if (jobLayout == null) {
                break missingId;
            }

            id = R.id.job_title;
            TextBoldStyle jobTitle = ViewBindings.findChildViewById(rootView, id);
            if (jobTitle == null) {
                break missingId;
            }

            id = R.id.job_salary;
            TextBoldStyle jobSalary = ViewBindings.findChildViewById(rootView, id);
            if (jobSalary == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView jobIcon = ViewBindings.findChildViewById(rootView, id);
            if (jobIcon == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            ShapeLinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.company_layout;
            // companyLayout is a nested RelativeLayout, separate from the root RelativeLayout that
            // getRoot returns.
            RelativeLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyLayout == null) {
                break missingId;
            }

            id = R.id.tag_list;
            LinearLayoutCompat tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            // jobLocation and jobDate use the tv_content and time_text IDs that other chat item
            // layouts also use. The search is confined to this item's root, so those layouts do
            // not interfere.
            id = R.id.tv_content;
            TextView jobLocation = ViewBindings.findChildViewById(rootView, id);
            if (jobLocation == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView jobDate = ViewBindings.findChildViewById(rootView, id);
            if (jobDate == null) {
                break missingId;
            }

            id = R.id.tv_job_desc;
            TextView jobDescription = ViewBindings.findChildViewById(rootView, id);
            if (jobDescription == null) {
                break missingId;
            }

            // The three tag views come from title_bold, subtitle_bold and text_view10, and all
            // must be TextBoldStyle. No tag is optional, so a layout with fewer than three fails
            // here.
            id = R.id.title_bold;
            TextBoldStyle jobTag1 = ViewBindings.findChildViewById(rootView, id);
            if (jobTag1 == null) {
                break missingId;
            }

            id = R.id.subtitle_bold;
            TextBoldStyle jobTag2 = ViewBindings.findChildViewById(rootView, id);
            if (jobTag2 == null) {
                break missingId;
            }

            id = R.id.text_view10;
            TextBoldStyle jobTag3 = ViewBindings.findChildViewById(rootView, id);
            if (jobTag3 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Two of the same
            // type, such as jobTag1 and jobTag2, could be swapped without a compile error and
            // would bind the wrong views.
            return new BbjgItemChatLeftRcJobBinding((RelativeLayout) rootView, jobLayout, jobTitle,
                    jobSalary, jobIcon, tagLayout, companyLayout, tagList, jobLocation, jobDate,
                    jobDescription, jobTag1, jobTag2, jobTag3);
        }
        // Example: with the first twelve views found and text_view10 absent, id holds
        // R.id.text_view10 and the exception message ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
