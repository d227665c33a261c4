/*
 * Loads version entries from the bundled version.json asset, parses them with Gson into
 * VersionListBean objects and lists them. Tapping an entry opens VersionDetailActivity with that
 * entry's content, which that screen splits into rows.
 */
package com.teltevik.jgkz.ui.person

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.VersionListBean
import com.teltevik.jgkz.databinding.BbjgAcCommonRefreshListBinding
import com.teltevik.jgkz.utils.Constants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import com.google.gson.Gson

class VersionListActivity : BaseActivity<BbjgAcCommonRefreshListBinding>() {

    var mAdapter: VersionListAdapter? = null

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_text_back).setImageResource(R.drawable.nfts_left_back)
        findViewById<View>(R.id.ll_text_back).setOnClickListener { view: View? -> finish() }
        findViewById<TextView>(R.id.tv_title).text = "功能介绍"
        initAdapter()
        setData()
    }

    private fun initAdapter() {
        mAdapter = VersionListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        // The item is looked up by position, and a null result opens nothing.
        mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val item = mAdapter!!.getItem(position)
            if (item != null){
                val intent = Intent(this, VersionDetailActivity::class.java)
                intent.putExtra(Constants.intentData,item.content)
                startActivity(intent)
            }
        }
    }

    /**
     * An empty string from getJson, for example after a read failure, leaves the list empty
     * instead of being parsed.
     */
    private fun setData() {
        //获取 json 文件中数据
        val json = getJson()
        if (!TextUtils.isEmpty(json)) {
            //list 需要获取类型 gson 才能正确转换
            val type = object : TypeToken<List<VersionListBean?>?>() {}.type
            val data = Gson().fromJson<List<VersionListBean>>(json, type)
            mAdapter!!.setNewData(data)
        }
    }

    /**
     * Concatenates the file's lines without newline separators. An IOException is only printed, so
     * the caller gets whatever text was read before it, possibly an empty string.
     */
    fun getJson(): String? {
        val stringBuilder = StringBuilder()
        try {
            //获取assets资源管理器
            val assetManager = assets
            //通过管理器打开文件并读取
            val bf = BufferedReader(InputStreamReader(assetManager.open("version.json")))
            // use closes the reader even if reading throws.
            bf.use {
                var line: String?
                while ((bf.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
