/*
 * Lays out a horizontal pile of fixed-size round avatars, at most MAX_HEADS of them. setHeaders
 * rebuilds the child ImageViews and loads each image. onMeasure sizes the pile from the number of
 * non-GONE children, and onLayout places them at steps of headSize minus overlap. Later children
 * are drawn over earlier ones because a ViewGroup draws its children in order.
 */
package com.teltevik.jgkz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltevik.jgkz.utils.MediaUtils;

import java.util.List;

/**
 * Row of round avatars that overlap each other ("already applied" heads). Each later avatar is
 * drawn above the previous one, shifted left by a third of its size.
 */
public class PileLayoutTwo extends ViewGroup {

    private static final int MAX_HEADS = 5;

    private final int headSize;
    private final int overlap;

    public PileLayoutTwo(Context context) {
        this(context, null);
    }

    public PileLayoutTwo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayoutTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // This is 24 dp in pixels; on a density-2 screen headSize is 48 and overlap is 16.
        headSize = (int) (24 * density);
        overlap = headSize / 3;
    }

    /**
     * Replaces the avatars with the given image urls (at most MAX_HEADS). Null entries are shown
     * with the default head.
     */
    public void setHeaders(List<String> urls) {
        // The old avatars are removed first, so a repeated call replaces the pile instead of
        // adding to it; a null list leaves it empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        int count = Math.min(urls.size(), MAX_HEADS);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(headSize, headSize));
            MediaUtils.loadCircleImage(getContext(), urls.get(i), imageView, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(MeasureSpec.makeMeasureSpec(headSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headSize, MeasureSpec.EXACTLY));
            count++;
        }
        // Each avatar after the first adds only headSize minus overlap. With 5 avatars of 48 px
        // and an overlap of 16, the width is 48 + 4 × 32 = 176 px before padding.
        int width = count == 0 ? 0 : headSize + (count - 1) * (headSize - overlap);
        width += getPaddingLeft() + getPaddingRight();
        int height = (count == 0 ? 0 : headSize) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent's spec limits or fixes it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Every child gets exactly headSize, matching the EXACTLY specs used in onMeasure.
            child.layout(x, top, x + headSize, top + headSize);
            x += headSize - overlap;
        }
    }
}
