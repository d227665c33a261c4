/*
 * A row of indicator text views for a banner. setIndicator highlights one indicator with a
 * drawable and clears the previous highlight to transparent. Incoming indexes are reduced modulo 2
 * whenever the list is not empty, so only the first two indicators are ever highlighted.
 */
package com.teltevik.jgkz.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teltevik.jgkz.R;

import java.util.ArrayList;
import java.util.List;

public class BannerIndexView extends LinearLayout {
    List<TextView> indicators = new ArrayList<>();
    Context context;
    /**
     * Index of the currently highlighted indicator; it starts at 0 before any call.
     */
    int currentIndex;

    public BannerIndexView(Context context) {
        super(context);
        this.context = context;
    }

    public BannerIndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BannerIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    public void setIndicator(int currentIndex) {
        if (indicators.size() > 0) {
            // Example: with three indicators, setIndicator(5) becomes 1, so the old highlight is
            // cleared and indicator 1 gets the drawable. With an empty list the index is left as
            // is, and the size check below skips everything.
            currentIndex = currentIndex % 2;
        }
        if (indicators != null && indicators.size() > currentIndex) {
            // The parameter shadows the field, so this.currentIndex is the previous highlight,
            // which is cleared before the new one is set.
            if (indicators.size() > this.currentIndex)
                indicators.get(this.currentIndex).setBackgroundColor(Color.parseColor("#00000000"));
            indicators.get(currentIndex).setBackgroundResource(R.drawable.banner_index_view_light_back);
            this.currentIndex = currentIndex;
        }

    }
}
