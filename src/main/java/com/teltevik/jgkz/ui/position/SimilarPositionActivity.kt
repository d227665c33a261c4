/*
 * Shows the jobs the server returns for the job id passed in the launching intent, in a
 * pull-to-refresh list whose rows open the detail screen for that job. Setup wires the title bar,
 * the adapter and the refresh listeners, then makes the first request. Each request sends the
 * current page and jobId, encrypted and signed, on the io scheduler and delivers the result on the
 * main thread. There, dealData reads page to choose between replacing and appending. So page must
 * be set before queryJobList is called.
 */
package com.teltevik.jgkz.ui.position

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.JobHomeBean
import com.teltevik.jgkz.databinding.BbjgAcCommonRefreshListBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.schedulers.Schedulers

class SimilarPositionActivity : BaseActivity<BbjgAcCommonRefreshListBinding>() {

    var mAdapter: PositionAdapter? = null
    /**
     * Upper bound that the load-more listener compares against the adapter's item count.
     */
    var totalCount = 0
    /**
     * Current page number, sent with each request; dealData compares it with Constants.flagOne to
     * tell a first page from a later one.
     */
    var page = Constants.flagOne
    var jobId = ""

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_right_title).setImageResource(R.mipmap.bbjg_icon_share)
        findViewById<View>(R.id.tv_cancel).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_center_title).text = "相似推荐"
        // The string template turns a missing extra into the text "null", so jobId is never a
        // Kotlin null.
        jobId = "${intent.getStringExtra(Constants.intentJobId)}"
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = PositionAdapter()
        binding.recyclerView.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter, view, p ->
            val item = mAdapter!!.getItem(p)
            // A row opens the detail screen only when CommonUtils.checkLogin returns true;
            // otherwise the tap does nothing here.
            if (item != null && CommonUtils.checkLogin(this)) {
                val intent = Intent(this, PositionDetailActivity::class.java)
                intent.putExtra(Constants.intentJobId, item.id)
                startActivity(intent)
            }
        }
        setListener()
        queryJobList()
    }


    private fun setListener() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // A refresh resets page before querying, so the response replaces the list instead of
            // being appended to it.
            page = Constants.flagOne
            queryJobList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            if (binding.refreshLayout != null)
                // The next page is requested only while the adapter holds fewer items than
                // totalCount; otherwise the footer is switched to its no-more-data state.
                if (mAdapter!!.itemCount < totalCount) {
                    page++
                    queryJobList()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
        }
    }


    fun queryJobList() {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = Constants.pageSize
        map["jobId"] = jobId

        val userAgent = CommonUtils.buildAgentString()
        val desMap = DesParamCrypto.buildEncryptedParams(map)
        // The signature is built from the already encrypted map, the endpoint path and the same
        // agent string, and all three go into the request.
        val sign = CommonUtils.buildSignature(desMap, ApiUrl.JOB_SUB_QUERY_JOB, userAgent)

        ApiBase.getHttpService().queryJobList(sign, userAgent, desMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean>>() {

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<JobHomeBean>) {
                        dealData(responseTemplate.data)
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    }
                })
    }

    /**
     * Results for the first page replace the whole list; any other page is appended to it.
     */
    private fun dealData(listBean: JobHomeBean?) {
        if (listBean != null && mAdapter != null) {
            if (page == Constants.flagOne) {
                val dataList = listBean.items
                // The empty view is installed before setNewData, so an empty or null first page
                // shows the "no similar results" message.
                if (dataList == null || dataList.size == 0) {
                    val view = LayoutInflater.from(this).inflate(R.layout.bbjg_empty_common, null)
                    val tv_empty = view.findViewById<TextView>(R.id.tv_empty)
                    tv_empty.text = "未找到相似的推荐"
                    val iv_empty = view.findViewById<ImageView>(R.id.iv_empty)
                    iv_empty.setImageResource(R.mipmap.bbjg_order_empty_icon)
                    mAdapter!!.setEmptyView(view)
                }
                mAdapter!!.setNewData(dataList)
            } else {
                val dataList = listBean.items
                // A later page with null items leaves the list as it is.
                if (dataList != null)
                    mAdapter!!.addData(dataList)
            }
        }
    }

    /**
     * Stops both the refresh and the load-more indicators, so neither keeps spinning after a
     * request finishes.
     */
    override fun dismiss() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }
}
