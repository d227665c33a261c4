/*
 * Hosts a four-tab ViewPager of position lists and keeps the tab strip and pager in step in both
 * directions. initAllMembersView sets up the title bar, attaches VPPositionAdapter and reads the
 * starting tab from the intent before calling initTab. initTab builds one tab per subtitle and
 * opens the pager at that starting page.
 */
package com.teltevik.jgkz.ui.position

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.databinding.BbjgAcPositionListBinding
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.store.SimpleTabEntity
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teltevik.jgkz.R

class PositionListActivity : BaseActivity<BbjgAcPositionListBinding>(), View.OnClickListener {
    /**
     * Starting page index, read from the Constants.intentType extra with a default of 0. It must
     * be set before initTab uses it.
     */
    private var positionView = 0
    private val mSubTitles = arrayOf("全部", "已报名", "进行中", "已完成")

    private val mSubTabEntities = ArrayList<CustomTabEntity>()
    private var mAdapter: VPPositionAdapter? = null
    /**
     * Selecting a tab moves the pager, and a page change moves the tab back, so either control can
     * drive the other.
     */
    private fun initTab() {
        binding!!.tabLayout.visibility = View.VISIBLE
        for (stile in mSubTitles) {
            mSubTabEntities.add(SimpleTabEntity(stile))
        }
        binding!!.tabLayout.setTabData(mSubTabEntities)
        binding!!.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding!!.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding!!.tabLayout.setCurrentTab(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding!!.viewPager.currentItem = positionView
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.bbjg_img_back)
        findViewById<View>(R.id.e_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "我的报名"
        // A limit of 4 covers every neighbour of any page among four, so all page fragments stay
        // alive once created.
        binding!!.viewPager.offscreenPageLimit = 4
        mAdapter = VPPositionAdapter(supportFragmentManager)
        binding!!.viewPager.adapter = mAdapter
        positionView = intent.getIntExtra(Constants.intentType, 0)
        initTab()
    }

    /**
     * Only the close view registers this listener, so any click that arrives here ends the
     * activity.
     */
    override fun onClick(v: View?) {
        finish()
    }

}
