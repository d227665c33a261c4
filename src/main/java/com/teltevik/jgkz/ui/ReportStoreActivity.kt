/*
 * Shows the user's submitted position applications as a paged list with pull-to-refresh and
 * load-more, and opens a complaint screen for a tapped entry. Each page is fetched by
 * queryJobList, and its result flows through dealData into the adapter. The shared field page
 * decides which page is requested and whether dealData replaces or appends the list. totalCount
 * from the latest response decides whether load-more asks for another page, and dismiss closes
 * whichever indicator is running after each response.
 */
package com.teltevik.jgkz.ui

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.PositionSignBean
import com.teltevik.jgkz.bean.PositionSignPBean
import com.teltevik.jgkz.databinding.BbjgAcReportStoreBinding
import com.teltevik.jgkz.ui.chat.ComplaintReasonActivity
import com.teltevik.jgkz.ui.position.PositionSignAdapter
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.EmptyViewUtil

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.teltevik.jgkz.R

// 已报岗岗位
class ReportStoreActivity : BaseActivity<BbjgAcReportStoreBinding>() {
    /**
     * Created in initAllMembersView; later code dereferences it with !!, so it has to be set
     * before any listener or response runs.
     */
    var mAdapter: PositionSignAdapter? = null
    var totalCount: Int = 0 //总数量
    /**
     * Current page: it starts at Constants.flagOne, is reset to it on refresh, goes up on
     * load-more, and goes back down when that page's request fails.
     */
    var page = Constants.flagOne


    override fun initAllMembersView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)
        mAdapter = PositionSignAdapter()
        mAdapter!!.isNoBtn = true
        binding.recyclerView.adapter = mAdapter
        // Tapping a row passes the row's jobId, applyId and pubId to ComplaintReasonActivity under
        // the matching Constants keys; a null item does nothing.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val bean: PositionSignBean? = mAdapter!!.getItem(position)
            if (bean != null) {
                val intent = Intent(this@ReportStoreActivity, ComplaintReasonActivity::class.java)
                intent.putExtra(Constants.intentJobId, bean.jobId)
                intent.putExtra(Constants.intentSubId, bean.applyId)
                intent.putExtra(Constants.intentUserId, bean.pubId)
                startActivity(intent)
            }
        }
        setListener()
        // First load runs with page at flagOne, so its result replaces the adapter data.
        queryJobList()
    }

    private fun setListener() {
        // With this off, load-more is not triggered while the list does not fill the view.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener {
            page = Constants.flagOne
            queryJobList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            if (binding.refreshLayout == null) {
                return@setOnLoadMoreListener
            }
            // Example: with totalCount 25 and 20 rows shown, page goes up and the next page is
            // requested; once 25 rows are shown, the footer switches to its no-more-data state
            // instead.
            if (mAdapter!!.itemCount < totalCount) {
                ++page
                queryJobList()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Called on every outcome of queryJobList, so both indicators are finished no matter which
     * gesture started the request.
     */
    override fun dismiss() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    fun queryJobList() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["page"] = page
        // Snapshot of the page this request asks for, so the error handlers can tell whether page
        // has moved since.
        val requestPage = page
        paramsMap["pageSize"] = Constants.pageSize
        val agentString = CommonUtils.buildAgentString()
        // The parameters are encrypted first, and the signature is computed over the encrypted
        // map, the endpoint path and the agent string; the same three values are sent to
        // queryApplyList.
        val encryptedParams = DesParamCrypto.buildEncryptedParams(paramsMap)
        val signature = CommonUtils.buildSignature(encryptedParams, ApiUrl.JOB_SUB_APPLY_LIST, agentString)
        ApiBase.getHttpService().queryApplyList(signature, agentString, encryptedParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<PositionSignPBean>>() {
                public override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    // A failed load-more rolls page back: a failed request for page 3 leaves page
                    // at 2, so the next load-more asks for 3 again. The first page, or a page
                    // already changed by a refresh, is left as it is.
                    if (page == requestPage && requestPage > Constants.flagOne) page--
                    dismiss()
                }

                public override fun onNetWorkError() {
                    super.onNetWorkError()
                    if (page == requestPage && requestPage > Constants.flagOne) page--
                    dismiss()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The subscription is added to disposables when that collection exists, tying
                    // it to the activity's disposal.
                    if (disposables != null) {
                        disposables.add(d)
                    }
                }

                override fun onNext(responseTemplate: ResponseTemplate<PositionSignPBean>) {
                    dismiss()
                    // total is stored before dealData, so the next load-more compares against the
                    // newest count.
                    totalCount = responseTemplate.data.total!!
                    dealData(responseTemplate.data)
                }
            })
    }

    private fun dealData(listBean: PositionSignPBean?) {
        if ((listBean == null) or (mAdapter == null)) {
            return
        }
        // Page one, from a refresh or the first load, replaces the list; later pages are appended.
        // An empty first page also sets the empty view with its prompt text and image.
        if (page == Constants.flagOne) {
            if (listBean!!.records.isNullOrEmpty()) {
                val emptyView = EmptyViewUtil.getEmptyView(this,
                    "你还没有报名职位",
                    R.mipmap.bbjg_empty)
                mAdapter!!.setEmptyView(emptyView)
            }
            mAdapter!!.setNewData(listBean.records)
        } else {
            mAdapter!!.addData(listBean!!.records!!)
        }
    }
}
