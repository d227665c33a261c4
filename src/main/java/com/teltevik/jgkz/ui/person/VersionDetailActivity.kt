/*
 * Shows a text passed under intentData as a list with one row per segment, using the shared
 * refresh-list layout with pull-to-refresh and load-more both turned off. The adapter is created
 * before the data is set, because setNewData is called on it right after.
 */
package com.teltevik.jgkz.ui.person

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.databinding.BbjgAcCommonRefreshListBinding
import com.teltevik.jgkz.utils.Constants

class VersionDetailActivity : BaseActivity<BbjgAcCommonRefreshListBinding>() {
    var mAdapter: VersionDetailAdapter? = null
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_text_back).setImageResource(R.drawable.nfts_left_back)
        findViewById<View>(R.id.ll_text_back).setOnClickListener { view: View? -> finish() }
        findViewById<TextView>(R.id.tv_title).text = "功能介绍"
        initAdapter()
        val intentData = intent.getStringExtra(Constants.intentData)
        // A missing or empty extra leaves the list empty.
        if (!TextUtils.isEmpty(intentData)){
            // Splits on "&&", so "a&&b" gives two rows, "a" and "b", and text without the
            // separator becomes a single row. A trailing "&&" yields an extra empty row.
            if (intentData!!.indexOf("&&") != -1){
                val arrayList = intentData.split("&&")
                mAdapter!!.setNewData(arrayList)
            } else {
                val arrayList = arrayListOf(intentData)
                mAdapter!!.setNewData(arrayList)
            }
        }
    }

    private fun initAdapter() {
        mAdapter = VersionDetailAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
    }
}
