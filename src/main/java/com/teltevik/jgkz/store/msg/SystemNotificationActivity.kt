/*
 * Shows a paged list of system notifications. Opening the screen loads the first page and marks
 * the session read. Paging is driven by lastSendTime: an empty value asks for the newest page and
 * replaces the list, while a set value continues after that message and appends the results. Both
 * requests encrypt their parameters with DesParamCrypto and sign them with the endpoint and agent
 * string. They run on the IO scheduler, deliver on the main thread, and keep their subscriptions
 * in disposables. Tapping any row posts PageEvent(1) and closes the screen.
 */
package com.teltevik.jgkz.store.msg

import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.text.TextUtils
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
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.PageEvent
import com.teltevik.jgkz.bean.SysMsgBean
import com.teltevik.jgkz.databinding.BbjgAcSystemNotificationBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import org.greenrobot.eventbus.EventBus
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class SystemNotificationActivity : BaseActivity<BbjgAcSystemNotificationBinding>(),
    View.OnClickListener {

    var mAdapter: SystemMsgAdapter? = null
    var lastSendTime = ""
    var sessionId = ""

    /**
     * Pull-to-refresh clears the cursor, so the query replaces the list. Load-more instead sets
     * the cursor from the last shown item.
     */
    private fun setListener() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            lastSendTime = ""
            querySysList()
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            if (binding.refreshLayout == null) {
                return@setOnLoadMoreListener
            }
            // Continue loading from the send time of the last shown message
            val pos = mAdapter!!.data.size - 1
            // When the list is empty, pos is -1 and the cursor keeps its current value. With 20
            // items, pos is 19 and the cursor becomes that item's sendTime as a string.
            if (pos > -1) lastSendTime = "" + mAdapter!!.data[pos].sendTime
            querySysList()
        }
    }

    /**
     * Sends the session id to the read-marking endpoint. The response and any error are ignored,
     * and only the subscription is stored.
     */
    private fun updateRead() {
        val params: MutableMap<String, Any> = HashMap()
        params["sessionId"] = sessionId
        val agentString = CommonUtils.buildAgentString()
        val finalParams = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(finalParams, ApiUrl.IM_UPDATE_READ, agentString)
        ApiBase.getHttpService().updateRead(sign, agentString, finalParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}
                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {}
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
    }

    /**
     * Ends whichever indicator is running, refresh or load-more. Every outcome of querySysList
     * (error, network error and data) calls this, so the spinner stops either way.
     */
    override fun dismiss() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.left_icon).setImageResource(R.drawable.bbjg_action_general_back)
        findViewById<View>(R.id.layout_left).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "系统消息"
        // String concatenation turns a missing extra into the text "null" instead of a Kotlin
        // null.
        sessionId = "" + intent.getStringExtra(Constants.intentSessionId)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        mAdapter = SystemMsgAdapter()
        binding.recyclerView.setAdapter(mAdapter)
        // The position is not used, so every row leads to the same event and closes this screen.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(PageEvent(1))
            finish()
        }
        setListener()
        querySysList()
        updateRead()
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.layout_left) {
            finish()
        }
    }

    /**
     * Builds a page request of Constants.pageSize items. The lastSendTime parameter is added only
     * when it is non-empty, so leaving it out asks the server for the first page.
     */
    fun querySysList() {
        val params: MutableMap<String, Any> = HashMap()
        if (!TextUtils.isEmpty(lastSendTime)) {
            params["lastSendTime"] = lastSendTime
        }
        params["size"] = Constants.pageSize
        val agentString = CommonUtils.buildAgentString()
        val finalParams = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(finalParams, ApiUrl.IM_QUERY_SYSLIST, agentString)
        ApiBase.getHttpService().querySysList(sign, agentString, finalParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<SysMsgBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    dismiss()
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                    dismiss()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables.add(d)
                    }
                }

                override fun onNext(responseTemplate: ResponseTemplateList<SysMsgBean>) {
                    dismiss()
                    // An empty cursor means this response is the first page, so the adapter data
                    // is replaced. Otherwise, non-null data is appended after the current rows.
                    if (TextUtils.isEmpty(lastSendTime)) {
                        if (responseTemplate.data == null || responseTemplate.data.isEmpty()) {
                            // When the first page is empty or null, this installs an empty-state
                            // view with a no-notifications message and the default icon before the
                            // data is replaced.
                            val view = LayoutInflater.from(this@SystemNotificationActivity)
                                .inflate(R.layout.bbjg_layout_empty, null)
                            (view.findViewById<View>(R.id.txt) as TextView).text = "您还没有系统通知~"
                            (view.findViewById<View>(R.id.img) as ImageView).setImageResource(
                                R.drawable.default_icn)
                            mAdapter!!.setEmptyView(view)
                        }
                        mAdapter!!.setNewData(responseTemplate.data)
                    } else if (responseTemplate.data != null) {
                        mAdapter!!.addData(responseTemplate.data)
                    }
                }
            })
    }
}
