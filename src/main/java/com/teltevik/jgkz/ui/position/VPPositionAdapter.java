/*
 * Gives a ViewPager four PositionSignFragment pages. Each page is kept in an array, reused on
 * later requests and given a fixed status filter: page 0 none (-1), then 1, 4 and 6.
 */
package com.teltevik.jgkz.ui.position;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class VPPositionAdapter extends FragmentStatePagerAdapter {
    /**
     * The array length fixes the page count at four.
     */
    PositionSignFragment[] fragments = new PositionSignFragment[4];

    public VPPositionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null)
            fragments[position] = new PositionSignFragment();
        // The status is set again on every getItem call, for new and reused fragments alike.
        if (position == 0) {
            fragments[position].setStatus(-1);
        } else if (position == 1) {
            fragments[position].setStatus(1);
        } else if (position == 2) {
            fragments[position].setStatus(4);
        } else if (position == 3) {
            fragments[position].setStatus(6);
        }
        return fragments[position];
    }

    /**
     * The superclass is not called, so pages leaving the window are not removed by it, and the
     * fragments stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
