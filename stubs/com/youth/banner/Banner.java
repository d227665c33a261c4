// Stand-in for Banner 1.4.x (com.youth.banner:banner), which can't be had here (not on Maven Central).
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged image strip: each item goes through the ImageLoader into its own page, pages turn by
 * themselves every delayTime ms while auto play runs, and a tap reports the item's index. Banner
 * style 1 draws one dot per item, placed by the indicator gravity.
 */
public class Banner extends FrameLayout {
    private static final int STYLE_CIRCLE_INDICATOR = 1;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();

    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int bannerStyle = STYLE_CIRCLE_INDICATOR;
    /**
     * Auto play stays off until startAutoPlay is called, so update alone never turns pages here;
     * the library's Banner plays by default.
     */
    private boolean autoPlay;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && items.size() > 1) {
                // From the last item this animates back to the first, while the library's Banner
                // loops forward through padding pages.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size(), true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(6);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // A transformer that cannot be built throws here, whereas the library's Banner only
            // logs an error and carries on.
            throw new IllegalArgumentException("Cannot create " + transformer, e);
        }
        return this;
    }

    /** Where the dots sit along the bottom edge (a Gravity value, e.g. Gravity.CENTER). */
    public Banner setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        indicator.setLayoutParams(params);
        return this;
    }

    /** 1 shows a dot per item; any other value shows no indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        // The library's Banner also offers number and title indicator styles, and in this stub
        // they show nothing.
        this.bannerStyle = bannerStyle;
        showIndicator(viewPager.getCurrentItem());
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, delayTime);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(turnPage);
    }

    /** Shows these items from the first one. */
    public void update(List<?> imageUrls) {
        items.clear();
        if (imageUrls != null) {
            items.addAll(imageUrls);
        }
        viewPager.setAdapter(new Pages());
        viewPager.setCurrentItem(0, false);
        showIndicator(0);
        if (autoPlay) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void showIndicator(int current) {
        indicator.removeAllViews();
        if (bannerStyle != STYLE_CIRCLE_INDICATOR || items.size() < 2) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = imageLoader != null
                    ? imageLoader.createImageView(container.getContext())
                    : new ImageView(container.getContext());
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), items.get(position), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
