/*
 * Shows the user's followed accounts in a paged pull-to-refresh list and lets them unfollow one.
 * queryFollowList sends the current page as encrypted, signed parameters. Its success path stores
 * the total and passes the result to dealData, which replaces the rows on the first page and
 * appends them on later pages; every outcome calls dismiss to stop the spinners. page, totalCount
 * and mAdapter are shared by these callbacks, so initAllMembersView must create the adapter before
 * the listeners and the first query run. Confirming an unfollow calls option, which removes that
 * row once the server replies.
 */
package com.teltevik.jgkz.ui.person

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
import com.teltevik.jgkz.bean.FollowPrBean
import com.teltevik.jgkz.databinding.BbjgAcCommonRefreshListBinding
import com.teltevik.jgkz.ui.position.CompanyStoreActivity
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import java.util.HashMap
import com.teltevik.jgkz.listener.ConfirmListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * <p>
 * desc: 我的关注页
 * </p>
 */
class FollowActivity : BaseActivity<BbjgAcCommonRefreshListBinding>() {
    var mAdapter: FollowAdapter? = null                 //列表的适配器
    var page = Constants.flagOne     //当前页
    /**
     * Total reported by the last successful response; load-more stops once the adapter holds this
     * many rows.
     */
    var totalCount = 0                  //总记录条数

    //处理接口返回回来的列表信息
    private fun dealData(item: FollowPrBean?) {
        item?.let {
            val records = item.records
            // On the first page the empty view is set when nothing came back, and then all rows
            // are replaced, so a refresh drops any older pages.
            if (page == Constants.flagOne) {
                if (null == records || records.isEmpty()) {
                    val mEmptyView = LayoutInflater.from(this).inflate(R.layout.bbjg_page_empty, null)
                    mEmptyView.findViewById<TextView>(R.id.tv_empty).text = "你还没有关注的人哦～"
                    mEmptyView.findViewById<ImageView>(R.id.iv_img).setImageResource(R.mipmap.bbjg_main_empty)
                    mAdapter!!.setEmptyView(mEmptyView)
                }
                mAdapter!!.setNewData(records)
            } else {
                // Later pages only append, and a null records list leaves the rows untouched.
                records?.let {
                    mAdapter!!.addData(records)
                }
            }
        }
    }


    //关注操作
    fun option(pubId: String, position: Int) {
        val queryParam = HashMap<String, Any>()
        queryParam["itemId"] = pubId
        queryParam["flag"] = 0
        queryParam["opType"] = 2
        val headParams = CommonUtils.buildAgentString()

        // The parameters are encrypted first, and the signature is built over the encrypted map,
        // the endpoint and the same header string sent with the request.
        val map = DesParamCrypto.buildEncryptedParams(queryParam)
        //生成签名
        val sign = CommonUtils.buildSignature(map, ApiUrl.JOB_RELS_OP, headParams)

        ApiBase.getHttpService().option(sign, headParams, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        // The row is looked up by id when the reply arrives, not by the clicked
                        // position, so the right entry is removed even if rows shifted in the
                        // meantime. If the row is already gone, nothing is removed.
                        val index = mAdapter!!.data.indexOfFirst { it.id == pubId }
                        if (index >= 0) mAdapter!!.remove(index)
                    }
                })
    }

    private fun setListener() {

        // Keeps load-more from firing when the rows don't fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)

        binding.refreshLayout.setOnRefreshListener {
            page = Constants.flagOne
            queryFollowList()
        }

        binding.refreshLayout.setOnLoadMoreListener {

            if (binding.refreshLayout == null) return@setOnLoadMoreListener
            // The next page is requested only while fewer rows are shown than the server reported.
            // For example, 20 of 25 loads page+1, while 25 of 25 ends with the no-more-data
            // footer.
            if (mAdapter!!.itemCount < totalCount) {
                page++
                queryFollowList()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    //请求结束后收起列表的刷新状态
    override fun dismiss() {
        // Ends both the refresh and load-more animations, since the same request serves either
        // gesture.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_common_back).setImageResource(R.mipmap.bbjg_ic_back)
        findViewById<View>(R.id.rl_common_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_common_title).text = "我的关注"

        //添加 ReclyclerView 的 适配器
        mAdapter = FollowAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter

        //列表点击后 显示 关注人主页
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter!!.getItem(position)
            if (item != null) {
                val intent = Intent(this@FollowActivity, CompanyStoreActivity::class.java)
                // Passes the followed account's id as the "pubId" extra.
                intent.putExtra("pubId", item.id)
                startActivity(intent)
            }
        }
        // Fires for ivFollow, the only child view FollowAdapter registers; the unfollow request is
        // sent only after the dialog's sure button is pressed.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter!!.getItem(position)
            item?.let {
                ConfirmDialog(this@FollowActivity)
                        .setListener(object : ConfirmListener {
                            override fun cancel() {

                            }

                            override fun sure() {
                                option(item.id, position)
                            }

                        })
                        .setContent("确定取消关注此用户？")
                        .setHeading("温馨提示")
                        .show()
            }

        }

        // The listeners and the first query come after the adapter exists, because both
        // dereference mAdapter.
        setListener()

        queryFollowList()
    }

    fun queryFollowList() {
        val queryParams = HashMap<String, Any>()
        queryParams["page"] = page
        queryParams["pageSize"] = Constants.pageSize
        // Remembers which page this request asked for, so a failure can roll back the increment
        // made by load-more.
        val requestedPage = page

        val headParams = CommonUtils.buildAgentString()

        val map = DesParamCrypto.buildEncryptedParams(queryParams)
        //生成签名
        val sign = CommonUtils.buildSignature(map, ApiUrl.JOB_QUERY_FOLLOW, headParams)

        ApiBase.getHttpService().queryFollowList(sign, headParams, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<FollowPrBean>>() {
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        // Steps back only when page has not changed since the request (for
                        // example, through a refresh) and is past the first page. A failed page 3
                        // returns page to 2, so the next load-more asks for page 3 again.
                        if (page == requestedPage && requestedPage > Constants.flagOne) page = requestedPage - 1
                        dismiss()
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                        if (page == requestedPage && requestedPage > Constants.flagOne) page = requestedPage - 1
                        dismiss()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<FollowPrBean>) {
                        // totalCount is updated before dealData, so the next load-more check uses
                        // this response's total.
                        dismiss()
                        totalCount = responseTemplate.data.total
                        dealData(responseTemplate.data)
                    }
                })
    }
}
