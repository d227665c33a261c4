/*
 * Supplies three candidate list pages, each created once and cached in the array, and tells each
 * one which status to list: position 0 gets 1, position 1 gets 4 and position 2 gets 6. These are
 * the same values CandidateContentAdapter branches on.
 */
package com.teltevik.jgkz.store.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevik.jgkz.store.CandidateContentFragment;

public class CandidateVPAdapter extends FragmentStatePagerAdapter {

    CandidateContentFragment[] fragments = new CandidateContentFragment[3];

    public CandidateVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null){
            fragments[position] = new CandidateContentFragment();
        }
        int status = 1;
        if (position == 1){
            status = 4;
        }else if (position == 2){
            status = 6;
        }
        // Runs on every getItem call, not only on creation, so a cached fragment is given its
        // status again each time.
        fragments[position].setStatus(status);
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
