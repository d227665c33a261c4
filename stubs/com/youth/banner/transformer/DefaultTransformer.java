// Stand-in for Banner 1.4.x's DefaultTransformer (com.youth.banner:banner), which can't be had here (not on Maven Central).
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Plain sliding pages. */
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
    }
}
