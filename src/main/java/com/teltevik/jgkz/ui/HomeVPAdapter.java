package com.teltevik.jgkz.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HomeVPAdapter extends FragmentStatePagerAdapter{

    Fragment[] fragments = new Fragment[4];

    public HomeVPAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        if (fragments[i] == null) {
            switch (i) {
                case 0:
                    fragments[i] = new HomeFragment();
                    break;
                case 1:
                    fragments[i] = new FindFragment();
                    break;
                case 2:
                    fragments[i] = new MsgFragment();
                    break;
                case 3:
                    fragments[i] = new MeFragment();
                    break;
            }
        }
        return fragments[i];

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 保留已创建的 Fragment，不销毁
    }

    @Override
    public int getCount() {
        return 4;
    }
}
