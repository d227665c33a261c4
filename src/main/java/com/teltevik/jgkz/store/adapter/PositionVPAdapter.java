package com.teltevik.jgkz.store.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevik.jgkz.store.PositionContentFragment;

/**
 * Three job-list pages. Page index maps to job status: 0 to 1, 1 to 2, 2 to 3.
 */
public class PositionVPAdapter extends FragmentStatePagerAdapter {

    PositionContentFragment[] fragments = new PositionContentFragment[3];

    public PositionVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null){
            fragments[position] = new PositionContentFragment();
        }
        // The status is reapplied on every getItem, so a cached fragment always matches its page
        // index.
        if (position == 0){
            fragments[position].setJobStatus(1);
        }else if (position == 1){
            fragments[position].setJobStatus(2);
        }else if (position == 2){
            fragments[position].setJobStatus(3);
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages stay alive; the fragments are cached in the array
    }
}
