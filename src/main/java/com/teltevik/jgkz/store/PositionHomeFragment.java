/*
 * Hosts the position store screen: a three-tab strip kept in step with a ViewPager whose pages
 * come from PositionVPAdapter, plus a search bar that opens SearchPositionActivity. Tapping a tab
 * sets the pager's current item, and swiping a page sets the strip's current tab. Either control
 * drives the other by the same index.
 */
package com.teltevik.jgkz.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teltevik.jgkz.base.BaseFragment;
import com.teltevik.jgkz.databinding.BbjgFgHomePositionStoreBinding;
import com.teltevik.jgkz.store.adapter.PositionVPAdapter;
import com.teltevik.jgkz.store.position.SearchPositionActivity;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class PositionHomeFragment extends BaseFragment<BbjgFgHomePositionStoreBinding> {
    /**
     * Array order sets the tab indexes 0 to 2, which are used unchanged as pager positions.
     */
    private final String[] tabTitles = new String[]{"招聘中", "待发布", "已下线"};
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    PositionVPAdapter pagerAdapter;

    private void initTabs() {
        // Clearing first keeps tabs from being added twice if initTabs runs again.
        tabs.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            tabs.add(new SimpleTabEntity(tabTitles[i]));
        }
        binding.tabLayout.setTabData(tabs);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is used as the page index without any mapping.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initViewPager() {
        // The child fragment manager ties the pager's pages to this fragment's lifecycle.
        pagerAdapter = new PositionVPAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 同步选中的标签
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Tabs are set up before the pager, so the strip has its data before any page change
        // updates it.
        initTabs();
        initViewPager();
        binding.searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchPositionActivity.class));
            }
        });
    }

}
