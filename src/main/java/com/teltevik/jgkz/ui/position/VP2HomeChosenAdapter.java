/*
 * Gives a ViewPager2 one HomePositionFragment per banner, keeping the instances in an array sized
 * to the banner count and setting each one's type code from its banner's id.
 */
package com.teltevik.jgkz.ui.position;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.teltevik.jgkz.bean.BannerBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 岗位广场顶部切换Fragment
 */
public class VP2HomeChosenAdapter extends FragmentStateAdapter {
    HomePositionFragment[] fragments;
    /**
     * Sets the page count; null means zero pages.
     */
    List<BannerBean> banners;

    protected VP2HomeChosenAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @NotNull
    @Override
    public HomePositionFragment createFragment(int position) {
        if (fragments == null) {
            // Sized from the banner count when first needed; banners must already be set.
            fragments = new HomePositionFragment[this.getItemCount()];
        }
        if (fragments[position] == null) {
            fragments[position] = new HomePositionFragment();
        }
        // Done on each call, so a reused fragment gets its banner's id again.
        fragments[position].setTypeCode(banners.get(position).getId());
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return banners != null ? banners.size() : 0;
    }
}
