/*
 * Shows a list of image URLs as a full-screen black pager with a page counter at the bottom.
 * Callers pass the list and starting page through setImageList or one of its four aliases before
 * the first show, because onCreate reads startIndex once when it builds the view tree in code. The
 * PagerAdapter reads the shared urls list directly, one ImageView per page loaded by MediaUtils.
 * Each page closes the dialog on tap and, when canSave is set, saves its own URL on a long press.
 * The counter follows onPageSelected and is hidden for a single image or none.
 */
package com.teltevik.jgkz.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltevik.jgkz.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: swipe between the images, tap to close. With canSave, a long press
 * saves the shown picture to the album.
 */
public class PreviewPictureDialog extends Dialog {

    private final Context mContext;
    private final boolean canSave;
    /**
     * Null entries from the caller's list are dropped; the adapter's page count is this list's
     * size.
     */
    private final List<String> urls = new ArrayList<>();
    private int startIndex = 0;

    public PreviewPictureDialog(Context context) {
        this(context, false);
    }

    public PreviewPictureDialog(Context context, boolean canSave) {
        // Full-screen black theme with no title bar; onCreate also forces the window layout to
        // match the parent.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.mContext = context;
        this.canSave = canSave;
    }

    public void setImageList(List<String> list, int index) {
        urls.clear();
        if (list != null) {
            for (String url : list) {
                if (url != null) urls.add(url);
            }
        }
        // Clamps the start page into range. With 5 URLs, an index of 9 becomes 4 and -2 becomes 0.
        // With an empty list, min gives -1 and max lifts it to 0.
        startIndex = Math.max(0, Math.min(index, urls.size() - 1));
    }

    /**
     * This method and the next three only forward to setImageList with the same arguments.
     */
    public void setImages(List<String> list, int index) {
        setImageList(list, index);
    }

    public void setPictures(List<String> list, int index) {
        setImageList(list, index);
    }

    public void showImages(List<String> list, int index) {
        setImageList(list, index);
    }

    public void showPictures(List<String> list, int index) {
        setImageList(list, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(mContext);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView indexText = new TextView(mContext);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 40 dp above the bottom edge, converted to pixels with the screen density; for example,
        // 120 px at density 3.0.
        indexParams.bottomMargin = (int) (40 * mContext.getResources().getDisplayMetrics().density);
        root.addView(indexText, indexParams);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The long-press lambda captures this page's URL, so a save always acts on the
                // image being pressed.
                String url = urls.get(position);
                MediaUtils.loadImage(mContext, url, imageView);
                imageView.setOnClickListener(v -> dismiss());
                if (canSave) {
                    imageView.setOnLongClickListener(v -> {
                        MediaUtils.saveImageFromUrl(mContext, url);
                        // Returning true consumes the long press, so the tap-to-close listener
                        // does not also fire when it ends.
                        return true;
                    });
                }
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page view when the pager drops it from its cached pages.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based position; the third of five pages reads 3/5.
                indexText.setText((position + 1) + "/" + urls.size());
            }
        });
        // false skips the scroll animation; the counter is then set explicitly, so the starting
        // page shows its number whether or not the listener fires here.
        pager.setCurrentItem(startIndex, false);
        // An empty list leaves the text blank instead of showing 1/0.
        indexText.setText(urls.isEmpty() ? "" : (startIndex + 1) + "/" + urls.size());
        indexText.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
