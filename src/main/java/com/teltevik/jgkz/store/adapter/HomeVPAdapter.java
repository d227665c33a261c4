/*
 * Supplies the five home pages. Each fragment is built on its first request and the cached
 * instance is returned after that, so each position keeps one fragment for as long as the adapter
 * lives.
 */
package com.teltevik.jgkz.store.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevik.jgkz.store.CandidateHomeFragment;
import com.teltevik.jgkz.store.MeHomeFragment;
import com.teltevik.jgkz.store.MsgHomeFragment;
import com.teltevik.jgkz.store.PositionHomeFragment;
import com.teltevik.jgkz.store.pb.PbPositionFragment;

public class HomeVPAdapter extends FragmentStatePagerAdapter {

    /**
     * Its length is the page count that getCount returns, and its index order fixes which fragment
     * class sits at each position, from CandidateHomeFragment at 0 to MeHomeFragment at 4.
     */
    Fragment[] fragments = new Fragment[5];

    public HomeVPAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only a null slot reaches the switch, so each position constructs its fragment at most
        // once.
        if (fragments[position] == null){
            switch (position) {
                case 0:
                    fragments[position] = new CandidateHomeFragment();
                    break;
                case 1:
                    fragments[position] = new PositionHomeFragment();
                    break;
                case 2:
                    fragments[position] = new PbPositionFragment();
                    break;
                case 3:
                    fragments[position] = new MsgHomeFragment();
                    break;
                case 4:
                    fragments[position] = new MeHomeFragment();
                    break;
            }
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
