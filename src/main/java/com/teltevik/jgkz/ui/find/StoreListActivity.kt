/*
 * Shows the list of partner merchants with pull-to-refresh and no load-more. The list is requested
 * once from initAllMembersView and again on every pull, and both paths go through popMerchants.
 * dismiss ends the refresh animation whether the request succeeds or fails. Tapping a store opens
 * CompanyStoreActivity with the store id in the "pubId" extra.
 */
package com.teltevik.jgkz.ui.find

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.StoreDataBean
import com.teltevik.jgkz.databinding.BbjgAcCommonRefreshListBinding
import com.teltevik.jgkz.ui.position.CompanyStoreActivity
import com.teltevik.jgkz.utils.CommonUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StoreListActivity :BaseActivity<BbjgAcCommonRefreshListBinding>() {

    var mAdapter: StoreListAdapter?=null
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        (findViewById<ImageView>(R.id.iv_back)).run {
            this.setImageResource(R.drawable.backtwo)
        }
        findViewById<View>(R.id.search_back).run {
            this.setOnClickListener {
                finish()
            }
        }
        findViewById<TextView>(R.id.tv_title).run {
            this.text = "合作商家"
        }
        setListener()
        mAdapter = StoreListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.recyclerView.adapter = mAdapter
        mAdapter!!.run {
            this.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter!!.getItem(position)
                item?.let {
                    val store = Intent(this@StoreListActivity, CompanyStoreActivity::class.java)
                    store.putExtra("pubId",item.id)
                    startActivity(store)
                }

            }
        }
        // Load-more is turned off here and in setListener, so the only way to reload is a full
        // refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        popMerchants()
    }

    private fun setListener(){
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener {
            popMerchants()
        }
    }

    /**
     * Called from both onError and onNext. It only stops the refresh indicator, so a failed
     * request leaves the previous list on screen without any message.
     */
    override fun dismiss() {
        binding?.let {
            it.refreshLayout?.finishRefresh()
        }
    }
    fun popMerchants() {
        val userAgent = CommonUtils.buildAgentString()
        // The request has no body, so the signature is built from null params plus the endpoint
        // path and user agent.
        val sign = CommonUtils.buildSignature(null, ApiUrl.JOB_SUB_MERCHANTS,userAgent)
        ApiBase.getHttpService()
            .popMerchants(sign, userAgent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<StoreDataBean>>() {
                override fun onError(responeThrowable:  ExceptionHandle.ResponeThrowable) {
                    dismiss()
                }
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Adds the subscription to the inherited disposables collection.
                    disposables.add(d)
                }

                override fun onNext(data: ResponseTemplateList<StoreDataBean>) {
                    // The refresh indicator is stopped before the data is swapped, and setNewData
                    // replaces the whole list rather than appending to it.
                    dismiss()
                    val datas = data.data
                    mAdapter!!.setNewData(datas)
                }
            })
    }

}
