/*
 * Shows the three applicant status pages in a ViewPager under a tab bar and keeps the two in step.
 * Picking a tab moves the pager, and swiping the pager moves the tab. setCurrentPage lets other
 * code switch pages.
 */
package com.teltevik.jgkz.store;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.teltevik.jgkz.base.BaseFragment;
import com.teltevik.jgkz.databinding.BbjgFgHomeCandidateBinding;
import com.teltevik.jgkz.store.adapter.CandidateVPAdapter;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 应聘者状态标签页，标签与页面联动
 */
public class CandidateHomeFragment extends BaseFragment<BbjgFgHomeCandidateBinding> {

	/**
	 * The index of each title is used directly as the pager position.
	 */
	private String[] titles = {"待录取", "待结算","已完成"};
	private ArrayList<CustomTabEntity> tabs = new ArrayList<>();

	CandidateVPAdapter pagerAdapter;
	@Override
	protected void initAllMembersView(Bundle savedInstanceState) {

		initTabs();
		initPager();
	}

	private void initTabs() {
		// Clears the list first so that running initTabs again does not duplicate the tabs.
		tabs.clear();
		for (int i = 0; i < titles.length; i++) {
			tabs.add(new SimpleTabEntity(titles[i]));
		}
		binding.tabLayout.setTabData(tabs);
		binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				binding.viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
	}

	private void initPager() {
		// Uses the child fragment manager so the pages belong to this fragment.
		pagerAdapter = new CandidateVPAdapter(getChildFragmentManager());
		binding.viewPager.setAdapter(pagerAdapter);
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {

				// Keeps the tab bar in step when the user swipes between pages.
				binding.tabLayout.setCurrentTab(i);

			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	public void setCurrentPage(int item) {
		// Skips the call while the ViewPager binding is null.
		if (binding.viewPager != null) {
			binding.viewPager.setCurrentItem(item);
		}
	}
}
