/*
 * Lists the user's complaint sessions, filtered by handled or unhandled status, and opens a chat
 * screen for a tapped session. Every resume and every filter change calls autoRefresh on the
 * refresh layout, and its refresh listener runs querySessionByType. That method encrypts and signs
 * the parameters, runs the request on an IO thread and passes the result to dealData on the main
 * thread. The status field links the filter click handler to the query. Every completion path of
 * the request calls dismiss to stop the refresh animation.
 */
package com.teltevik.jgkz.ui.chat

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
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.bean.UserMsgBean
import com.teltevik.jgkz.databinding.BbjgAcComplaintListBinding
import com.teltevik.jgkz.store.msg.MsgAdapter
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 我的投诉
 */
class ComplaintListActivity : BaseActivity<BbjgAcComplaintListBinding>() {

    /**
     * Assigned in initAllMembersView and dereferenced with !! afterwards, so nothing may touch it
     * before that method has run.
     */
    var mAdapter: MsgAdapter? = null
    var tvFilter: TextView? = null
    var filterAdapter: ComplaintFilterAdapter? = null

    //门店端
    var isStore = false

    //状态: 10已处理，0未处理
    var status = 0

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_logo).setImageResource(R.mipmap.bbjg_my_tsxx)
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "我的投诉"
        tvFilter = findViewById(R.id.tv_filter)
        // Only forwarded to the chat screen on item clicks; this screen's own query does not use
        // it.
        isStore = intent.getBooleanExtra(Constants.isStore, false)
        // Load-more is off, so the list is only ever replaced by a full refresh.
        binding.refreshLayout.setEnableLoadMore(false)

        mAdapter = MsgAdapter()
        mAdapter!!.isNeedSpace = false
        binding.rcyMsg.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rcyMsg.adapter = mAdapter
        // A tap opens the chat screen with the session id, the store flag and the session status,
        // then clears the row's unread count.
        mAdapter!!.onItemClickListener =
            OnItemClickListener { adapter, view, position ->
                val content = mAdapter!!.getItem(position) as UserMsgBean?
                if (content != null) {
                    val intent = Intent(this, ComplaintChatActivity::class.java)
                    intent.putExtra(Constants.intentSessionId, content.id)
                    intent.putExtra(Constants.isStore, isStore)
                    intent.putExtra(Constants.chatStatus, content.status)
                    startActivity(intent)
                }

                // Zeroing unRead locally and redrawing removes the badge at once, without waiting
                // for the next query from onResume.
                if (content!!.unRead != 0) {
                    content.unRead = 0
                    mAdapter!!.notifyDataSetChanged()
                }
            }

        binding.rcyFilter.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        filterAdapter = ComplaintFilterAdapter()
        binding.rcyFilter.adapter = filterAdapter
        // The panel starts with two choices whose values ("0" and "10") are the status codes the
        // query sends.
        filterAdapter!!.setNewData(getFilterItem())
        filterAdapter!!.onItemClickListener =
            OnItemClickListener { adapter, view, position ->
                if (filterAdapter!!.selPosition != position) {
                    filterAdapter!!.selPosition = position
                    filterAdapter!!.notifyDataSetChanged()
                    val item: TemplateCommonBean =
                        filterAdapter!!.getItem(position) as TemplateCommonBean
                    binding.tvFilterName.text = (item.label)
                    // For example, the "已处理" item has value "10", so status becomes 10 and the
                    // next query asks for handled sessions.
                    status = Integer.valueOf(item.value)
                    binding.refreshLayout.autoRefresh()
                }
                // The panel closes on every tap, whether or not the filter changed.
                dealFilterShow(false)
            }

        setListener()
    }

    private fun setListener() {
        binding.layoutFilter.setOnClickListener {
            // Toggles the panel: shown if currently visible is false, hidden otherwise.
            dealFilterShow(!(binding.rcyFilter.visibility == View.VISIBLE))
        }
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        // Both pull-to-refresh and autoRefresh end up here, so each refresh is one query with the
        // current status.
        binding.refreshLayout.setOnRefreshListener { querySessionByType() }
    }

    /**
     * Ends both the refresh and the load-more animations so the indicator never stays spinning
     * after a response, error or network failure.
     */
    override fun dismiss() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-querying on every resume makes the list reflect changes made in the chat screen after
        // returning from it.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 查询会话列表
     */
    private fun querySessionByType() {
        // sessionType is fixed at 3 and status comes from the selected filter (0 by default).
        val params: MutableMap<String, Any?> = HashMap()
        params["sessionType"] = 3
        params["status"] = status
        // The timestamp is built first because the signature covers the encrypted data, the
        // endpoint constant and this timestamp, and all three are sent together.
        val timestamp = CommonUtils.buildAgentString()
        val data = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(data, ApiUrl.IM_QUERY_SESSION_TYPE, timestamp)
        ApiBase.getHttpService()
            .querySessionByType(sign, timestamp, data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<UserMsgBean>>() {
                override fun onNetWorkError() {
                    super.onNetWorkError()
                    dismiss()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept in the activity's inherited disposables collection along with its other
                    // subscriptions.
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplateList<UserMsgBean>) {
                    dismiss()
                    dealData(responseTemplate.data)
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    dismiss()
                }
            })
    }

    /**
     * 数据处理
     */
    private fun dealData(list: List<UserMsgBean>?) {
        // For a null or empty result, an empty-state view with its own text and image is set on
        // the adapter; setNewData still runs so the old rows are replaced.
        if (list == null || list.isEmpty()) {
            //显示空页面
            val view = LayoutInflater.from(this)
                .inflate(R.layout.bbjg_default_store, null)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvContent.text = "您还没有投诉消息~"
            val ivEmpty = view.findViewById<ImageView>(R.id.iv_empty)
            ivEmpty.setImageResource(R.mipmap.bbjg_default_data_im)
            mAdapter!!.emptyView = view
        }

        mAdapter!!.setNewData(list)
    }

    /**
     * 处理筛选的显示隐藏
     */
    private fun dealFilterShow(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel takes up no layout space.
        if (isShow) {
            binding.rcyFilter.visibility = View.VISIBLE
        } else {
            binding.rcyFilter.visibility = View.GONE
        }
    }

    /**
     * 获取筛选列表
     */
    private fun getFilterItem(): List<TemplateCommonBean?> {
        val list: MutableList<TemplateCommonBean?> = ArrayList()
        list.add(TemplateCommonBean("0", "未处理"))
        list.add(TemplateCommonBean("10", "已处理"))
        return list
    }
}
