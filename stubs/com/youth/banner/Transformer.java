// Stand-in for Banner 1.4.x's Transformer (com.youth.banner:banner), which can't be had here (not on Maven Central).
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
