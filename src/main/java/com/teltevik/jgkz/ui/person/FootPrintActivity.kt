/*
 * Shows a paged, pull-to-refresh list of job positions the user has viewed, and opens a position's
 * detail screen when a row is tapped. initAllMembersView builds the adapter and listeners and
 * loads the first page. queryViewLogs sends the current page as encrypted, signed parameters, and
 * each response goes through dealData, which replaces the list for the first page and appends for
 * later ones. The page and totalCount fields link the load-more listener to the request: the
 * listener advances page, and a failed request steps it back. dismiss stops the refresh or
 * load-more animation after every outcome.
 */
package com.teltevik.jgkz.ui.person

import android.content.Intent
import android.os.Bundle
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
import com.teltevik.jgkz.utils.EmptyViewUtil
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class FootPrintActivity : BaseActivity<BbjgAcCommonRefreshListBinding>() {
    var mAdapter: CollectionAdapter? = null
    /**
     * Total record count from the last successful response; load-more compares the adapter's item
     * count with it. It stays 0 until a response arrives, so a load-more before then finishes with
     * no more data.
     */
    var totalCount = 0
    /**
     * Page number sent with the next request; refresh resets it to Constants.flagOne and load-more
     * increments it.
     */
    var page = Constants.flagOne

    private fun dealData(data: CollectionPrBean?) {
        if (data != null) {
            val list: List<CollectionBean>? = data.records
            // The first page replaces the adapter contents, and when that page is null or empty
            // the empty-state view is installed first so setNewData shows it. Later pages only
            // append, and a null list there is ignored.
            if (page == Constants.flagOne) {
                if (list == null || list.isEmpty()) {
                    val emptyView: View = EmptyViewUtil.getEmptyView(this, "你还没有浏览任何岗位", R.drawable.bbjg_ic_empty)
                    mAdapter!!.setEmptyView(emptyView)
                }
                mAdapter!!.setNewData(list)
            } else {
                if (list != null) {
                    mAdapter!!.addData(list)
                }
            }
        }
    }

    private fun queryViewLogs() {
        val params = HashMap<String, Any>()
        params["page"] = page
        // Captured so the error handlers roll back only the increment made for this request; if a
        // refresh has reset page in the meantime, page no longer equals requestedPage and is left
        // alone.
        val requestedPage = page
        params["pageSize"] = Constants.pageSize
        val agentString = CommonUtils.buildAgentString()
        val desStr = DesParamCrypto.buildEncryptedParams(params)
        val signature = CommonUtils.buildSignature(desStr, ApiUrl.JOB_SUB_FOOT_PRINT, agentString)
        val api = ApiBase.getHttpService().queryViewLogs(signature, agentString, desStr)
        api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MySubscriber<ResponseTemplate<CollectionPrBean>>() {
            override fun onNext(responseTemplate: ResponseTemplate<CollectionPrBean>) {
                dismiss()
                totalCount = responseTemplate.data.total
                dealData(responseTemplate.data)
            }

            override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                // For example, load-more moves page from 1 to 2 and the request fails, so page
                // returns to 1 and the next load-more asks for page 2 again. The flagOne check
                // keeps page from going below the first page.
                if (page == requestedPage && page > Constants.flagOne) page--
                dismiss()
            }

            override fun onNetWorkError() {
                super.onNetWorkError()
                if (page == requestedPage && page > Constants.flagOne) page--
                dismiss()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Adds the subscription to the activity's disposables collection; nothing is added
                // when that collection is null.
                disposables?.add(d)
            }
        })
    }

    private fun setListener() {
        // Load-more is turned off while the list doesn't fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener { page = Constants.flagOne
            queryViewLogs() }
        binding.refreshLayout.setOnLoadMoreListener {
            if (binding.refreshLayout == null) {
                return@setOnLoadMoreListener
            }
            // load the next page while there are records left on the server
            if (mAdapter!!.getItemCount() < totalCount) {
                // For example, with 20 items shown and totalCount 45, page advances and the next
                // page is appended. With 45 of 45 shown, the footer switches to the no-more-data
                // state instead.
                page++
                queryViewLogs()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Called after both success and failure, so the refresh header and the load-more footer both
     * stop, whichever gesture started the request.
     */
    override fun dismiss() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        val ivIcon:ImageView = findViewById<ImageView>(R.id.title_icon)
        ivIcon.setImageResource(R.drawable.bbjg_ic_logo)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val tvTitle = findViewById<TextView>(R.id.title_name)
        tvTitle.setText("浏览足迹")
        mAdapter = CollectionAdapter()
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding.recyclerView.setAdapter(mAdapter)

        // A tap opens PositionDetailActivity with the record's id under Constants.intentJobId; a
        // null item at that position does nothing.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            var mBean: CollectionBean? = mAdapter!!.getItem(position) as CollectionBean?
            mBean?.let {
                val intent = Intent(this, PositionDetailActivity::class.java)
                intent.putExtra(Constants.intentJobId, mBean.id)
                startActivity(intent)
            }
        }
        setListener()
        // The first page loads only after the listeners are wired.
        queryViewLogs()
    }
}
