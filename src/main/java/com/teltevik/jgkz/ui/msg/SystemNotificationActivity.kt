/*
 * Shows the system notification list of one session, paged by the send time of the last loaded
 * item. Setup wires the title bar, the adapter and its tap routing, and the refresh and load-more
 * handlers. It then fires the first page query and a request that marks the session read. Every
 * list request goes through querySysList, which reads lastSendTime to decide whether the response
 * replaces the list or is appended. On every outcome, querySysList stops both refresh indicators
 * through dismiss.
 */
package com.teltevik.jgkz.ui.msg

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.SysMsgBean
import com.teltevik.jgkz.databinding.BbjgAcSystemNotificationBinding
import com.teltevik.jgkz.ui.position.SignDetailActivity
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SystemNotificationActivity : BaseActivity<BbjgAcSystemNotificationBinding>(), View.OnClickListener {
    var mAdapter: SystemMsgAdapter? = null
    /**
     * Paging cursor. When empty, the next query asks for the first page and replaces the list.
     * Otherwise it holds the sendTime of the last loaded item, and the results are appended.
     */
    var lastSendTime: String = ""
    /**
     * Sent by updateRead to mark this session's messages as read.
     */
    var sessionId: String = ""

    private fun setListener() {
        // Load more stays off while the items do not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener {
            // Clearing the cursor makes querySysList treat the response as a fresh first page.
            lastSendTime = ""
            querySysList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            if (binding.refreshLayout == null) return@setOnLoadMoreListener
            // Index of the last loaded item, or -1 when the list is empty. For example, 20 items
            // give index 19, whose sendTime becomes the cursor. With no items, the cursor is left
            // as it was.
            val loadMoreListCount: Int = mAdapter!!.data.size - 1
            if (loadMoreListCount > -1) {
                lastSendTime = (mAdapter!!.data[loadMoreListCount] as SysMsgBean).sendTime.toString()
            }
            querySysList()
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more animations, since either one may have
     * triggered the query. Called on success, on error and on network failure.
     */
    override fun dismiss() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        val ivRight: ImageView = findViewById(R.id.iv_right)
        ivRight.setImageResource(R.drawable.bbjg_icon_clear)
        val llClick: View = findViewById(R.id.ll_click_right)
        llClick.setOnClickListener(this)
        val titleTv: TextView = findViewById(R.id.title_tv)
        titleTv.text = "系统消息"
        val intent: Intent = getIntent()
        // If the extra is absent, Kotlin's toString on a null value yields the text "null", and
        // updateRead then sends that text.
        sessionId = (intent.getStringExtra(Constants.intentSessionId) as String?).toString()
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        mAdapter = SystemMsgAdapter()
        binding.recyclerView.setAdapter(mAdapter)
        mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val bean: SysMsgBean = mAdapter!!.getItem(position) as SysMsgBean
            // Taps are routed by tplType. Types 60, 61 and 62 open the sign page, and 71 opens the
            // identity page. Any other type with a bizId opens SignDetailActivity with that id as
            // the sub id and an empty job id. All remaining taps just close this screen.
            if (bean.tplType == 60 ||
                    bean.tplType == 61 ||
                    bean.tplType == 62) {
                AppJumpHelper.openSignPage(this)
            } else if (bean.tplType == 71) {
                AppJumpHelper.openIdentityPage(this)
            } else if(!TextUtils.isEmpty(bean.bizId)) {
                val intent: Intent = Intent(this, SignDetailActivity::class.java)
                intent.putExtra(Constants.intentSubId, bean.bizId)
                intent.putExtra(Constants.intentJobId, "")
                startActivity(intent)
            } else {
                finish()
            }
        }
        // The page query and the read update are sent independently; neither waits for the other.
        setListener()
        querySysList()
        updateRead()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The right-hand title button only closes the activity.
            R.id.ll_click_right -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * 查询系统消息列表
     **/
    fun querySysList() {
        val maps: MutableMap<String, Any> = HashMap()
        // 上次发送的时间
        if (!TextUtils.isEmpty(lastSendTime)) maps["lastSendTime"] = lastSendTime
        maps["size"] = Constants.pageSize
        val agent: String = CommonUtils.buildAgentString()
        // Parameters are encrypted first. The signature is then computed over the encrypted map,
        // the endpoint constant and the agent string, and the signature, agent and encrypted map
        // go into the request.
        val encryptedMaps: MutableMap<String, String> = DesParamCrypto.buildEncryptedParams(maps)
        val sign: String = CommonUtils.buildSignature(encryptedMaps, ApiUrl.IM_QUERY_SYSLIST, agent)
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // adapter is only touched on the UI thread.
        ApiBase.getHttpService().querySysList(sign, agent, encryptedMaps)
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
                        // An empty cursor means this response is the first page. A null or empty
                        // result installs the empty-state view, and setNewData replaces the whole
                        // list. For later pages, non-null results are appended after the existing
                        // items.
                        if (TextUtils.isEmpty(lastSendTime)) {
                            if (responseTemplate.data == null || responseTemplate.data.isEmpty()) {
                                val inflater: LayoutInflater = LayoutInflater.from(this@SystemNotificationActivity)
                                val view: View = inflater.inflate(R.layout.bbjg_empty_view, null)
                                val textView: TextView = view.findViewById(R.id.alert_content)
                                textView.text = "您还没有系统通知~"
                                val imageView: ImageView = view.findViewById(R.id.icon_iv)
                                imageView.setImageResource(R.drawable.bbjg_empty_icon_4)
                                mAdapter!!.setEmptyView(view)
                            }
                            mAdapter!!.setNewData(responseTemplate.data)
                        } else if (responseTemplate.data != null) {
                            mAdapter!!.addData(responseTemplate.data)
                        }
                    }
                })
    }

    /**
     * 将所有的消息标记为已读状态
     */
    private fun updateRead() {
        val maps: MutableMap<String, Any> = HashMap()
        // Only the session id is sent. The response and any error are ignored, so a failed update
        // has no visible effect on screen.
        maps["sessionId"] = sessionId
        val agent: String = CommonUtils.buildAgentString()
        val encryptedMaps: MutableMap<String, String> = DesParamCrypto.buildEncryptedParams(maps)
        val sign: String = CommonUtils.buildSignature(encryptedMaps, ApiUrl.IM_UPDATE_READ, agent)
        ApiBase.getHttpService().updateRead(sign, agent, encryptedMaps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}
                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<*>) {}
                })
    }
}
