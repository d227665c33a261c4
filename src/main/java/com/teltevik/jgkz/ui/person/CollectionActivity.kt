/*
 * Shows the user's saved positions as a paged list with pull to refresh and load more, and opens a
 * position's detail on tap. queryCollects sends the current page as an encrypted, signed parameter
 * map. The response stores the total and passes the records to dealData, which replaces the list
 * on the first page and appends them on later pages. page, totalCount and the adapter's item count
 * together decide whether another page is requested.
 */
package com.teltevik.jgkz.ui.person

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.CollectionBean
import com.teltevik.jgkz.bean.CollectionPrBean
import com.teltevik.jgkz.databinding.BbjgAcCommonRefreshListBinding
import com.teltevik.jgkz.ui.position.PositionDetailActivity
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CollectionActivity : BaseActivity<BbjgAcCommonRefreshListBinding>() {


    var mAdapter: CollectionAdapter? = null
    /**
     * Total record count from the last response, compared with the adapter's item count to stop
     * paging.
     */
    var totalCount = 0
    /**
     * Current page number; reset to Constants.flagOne on refresh and raised by one before each
     * load more.
     */
    var page = Constants.flagOne

    override fun initAllMembersView(savedInstanceState: Bundle?) {

        findViewById<ImageView>(R.id.ivActionBarLeftIcon).setImageResource(R.mipmap.bbjg_ic_left_arrow)
        findViewById<View>(R.id.llActionBarLeft).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "我的收藏"
        mAdapter = CollectionAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        // The tapped record's id is passed under Constants.intentJobId to the detail screen.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            (mAdapter!!.getItem(position) as CollectionBean?)?.let {
                var intent = Intent(this, PositionDetailActivity::class.java)
                intent.putExtra(Constants.intentJobId, it.id)
                startActivity(intent)
            }
        }
        setListener()
        queryCollects()
    }

    private fun setListener() {
        // Stops load more from firing when the rows do not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener {
            page = Constants.flagOne
            queryCollects()
        }
        // loads the next page until every record is shown
        binding.refreshLayout.setOnLoadMoreListener {
            if (binding.refreshLayout == null) {
                return@setOnLoadMoreListener
            }
            // With 20 rows shown and a total of 25, page goes up and another request runs; at 25
            // of 25 the footer shows no more data instead.
            if (mAdapter!!.itemCount < totalCount) {
                page++
                queryCollects()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Ends both the refresh and load more indicators, whichever one is running, after each
     * response or failure.
     */
    override fun dismiss() {
        binding.refreshLayout?.let {
            it.finishRefresh()
            it.finishLoadMore()
        }
    }


    fun queryCollects() {
        var params: MutableMap<String, Any> = HashMap()
        params.put("page", page)
        // Captured so that a failure rolls page back only if no later refresh or load more has
        // changed it in the meantime.
        val requestedPage = page
        params.put("pageSize", Constants.pageSize)
        var agentStr = CommonUtils.buildAgentString()
        var paramsNew = DesParamCrypto.buildEncryptedParams(params)
        var sign = CommonUtils.buildSignature(paramsNew, ApiUrl.JOB_QUERY_COLLECTS,agentStr)
        ApiBase.getHttpService().queryCollects(sign, agentStr, paramsNew)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<CollectionPrBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    // Page one is never decremented, so a failed later page lets the next load
                    // more retry the same number; for example, a failed page 3 goes back to 2.
                    if (page == requestedPage && requestedPage > Constants.flagOne) page--
                    dismiss()
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                    if (page == requestedPage && requestedPage > Constants.flagOne) page--
                    dismiss()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<CollectionPrBean>) {
                    dismiss()
                    // totalCount is set before the records are added, so the next load more
                    // compares against the new total.
                    totalCount = responseTemplate.data.total
                    dealData(responseTemplate.data)
                }
            })
    }

    private fun dealData(item: CollectionPrBean?) {
        item?.let {
            var records = it.records
            // On the first page the list is replaced, which drops earlier pages; an empty or null
            // record list there first installs the empty page, whose button just closes this
            // screen.
            if (page == Constants.flagOne) {
                if (records == null || records.isEmpty()) {
                    var emptyView = LayoutInflater.from(this).inflate(R.layout.bbjg_ic_empty_page, null)
                    emptyView.findViewById<TextView>(R.id.tv_empty_text).text = "你还没有收藏任何岗位，\n一键收藏，报名更方便！"
                    emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.bbjg_ic_empty_xz)
                    emptyView.findViewById<TextView>(R.id.tv_empty_btn).apply {
                        text = "去收藏"
                        setOnClickListener {
                            finish()
                        }
                    }
                    mAdapter!!.setEmptyView(emptyView)
                }
                mAdapter!!.setNewData(records)
            } else {
                // Later pages only append, and a null record list leaves the rows as they are.
                records?.let {
                    mAdapter!!.addData(it)
                }
            }
        }

    }
}
