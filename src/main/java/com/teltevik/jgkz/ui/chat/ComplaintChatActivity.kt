/*
 * Shows a complaint conversation and its controls. initAllMembersView reads ids and flags from the
 * intent, sets up the bottom buttons and a list adapter with a footer, then calls starSession. The
 * server's reply to starSession replaces applyId, jobId and sessionId, then triggers the message
 * load and the read-count update. Every network call follows one pattern: a parameter map is
 * encrypted by DesParamCrypto, signed with the endpoint URL and an agent string, sent on the io
 * scheduler and handled on the main thread, with each subscription added to the inherited
 * disposables. Until the session reply sets sessionId, the close, add and message-load paths send
 * no request while it is empty.
 */
package com.teltevik.jgkz.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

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
import com.teltevik.jgkz.bean.MsgBean
import com.teltevik.jgkz.bean.MsgProBean
import com.teltevik.jgkz.databinding.BbjgAcComplaintChatBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import com.teltevik.jgkz.listener.ConfirmListener
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 投诉处理会话页
 */
class ComplaintChatActivity : BaseActivity<BbjgAcComplaintChatBinding>(), View.OnClickListener {
    /**
     * Created in initAllMembersView; the !! uses inside the network callbacks rely on that having
     * run first.
     */
    var mAdapter: ComplaintChatAdapter? = null
    var applyId = ""
    var jobId = ""
    var sessionId = ""
    /**
     * Sent as toId in starSession; toUserId is filled separately from the session reply.
     */
    var toId = ""
    var toUserId = ""
    /**
     * True for the store side: it picks the bottom button texts, the close dialog text, and
     * whether status 10 closes the page as soon as it opens.
     */
    var isStore = false
    /**
     * Read from the chatStatus extra and 0 when absent; 10 is treated as a closed complaint by
     * dealBottomBtn and by the check in initAllMembersView.
     */
    var status //状态
            = 0
    /**
     * Filled from the session reply and handed to the adapter before each list refresh.
     */
    var reason = ""
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        binding.tvTitle.setText("投诉处理")
        // getStringExtra returns null when the extra is absent, and Kotlin's toString() on null
        // gives the text "null", so applyId, jobId and toId can hold "null" rather than an empty
        // string. starSession filters that value out.
        applyId = (intent.getStringExtra(Constants.intentSubId) as String?).toString()
        jobId = (intent.getStringExtra(Constants.intentJobId) as String?).toString()
        // Unlike the other ids, sessionId falls back to an empty string, which the
        // TextUtils.isEmpty guards below catch.
        sessionId = intent.getStringExtra(Constants.intentSessionId) ?: ""
        toId = (intent.getStringExtra(Constants.intentUserId) as String?).toString()
        isStore = intent.getBooleanExtra(Constants.intentIsStore, false)
        status = intent.getIntExtra(Constants.chatStatus, 0)
        binding.btnMore.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)

        //处理底部按钮
        dealBottomBtn()
        // For the store side a status of 10 hides the bottom bar at once; the user side instead
        // gets the reopen layout from dealBottomBtn.
        if (isStore) {
            if (status == 10) { //关闭投诉
                dealFinish()
            }
        }
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        mAdapter = ComplaintChatAdapter()
        //添加尾部
        val footerView = LayoutInflater.from(this).inflate(R.layout.bbjg_ac_complaint_chat_item_footer, null)
        mAdapter!!.setFooterView(footerView)
        binding.recyclerView.setAdapter(mAdapter)
        // Tapping a child view in a row withdraws that row's message; the item is looked up by
        // adapter position and may be null, which cancelMsg ignores.
        mAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val msgBean = mAdapter!!.getItem(
                    position
                ) as MsgBean?
                cancelMsg(msgBean, position)
            }
        })
        // Last step of setup: the rest of the page data comes from this request's reply.
        starSession()
    }

    /**
     * 添加投诉处理
     */
    private fun addComplain() {
        // Request code 10 is matched in onActivityResult to reload the messages when the add
        // succeeds.
        val intent = Intent(this, AddComplaintActivity::class.java)
        intent.putExtra(Constants.intentSessionId, sessionId)
        intent.putExtra(Constants.intentSubId, applyId)
        intent.putExtra(Constants.intentIsStore, isStore)
        startActivityForResult(intent, 10)
    }

    /**
     * 关闭会话
     */
    private fun closeSession() {
        // Without a session id there is nothing to close, e.g. when tapped before the session
        // reply arrived.
        if (TextUtils.isEmpty(sessionId)) {
            return
        }
        val map: MutableMap<String, Any?> = HashMap()
        map["sessionId"] = sessionId
        map["userId"] = CommonUtils.getUserId()
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(params, ApiUrl.IM_CLOSE_SESSION, agent)
        ApiBase.getHttpService().closeSession(sign, agent, params)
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

                // Any successful reply switches the page to its closed layout; the response
                // content is not read.
                override fun onNext(t: ResponseTemplate<*>) {
                    dealFinish()
                }
            })
    }

    /**
     * 撤回消息
     */
    private fun cancelMsg(msgBean: MsgBean?, position: Int) {
        if (msgBean == null) {
            return
        }
        val map: MutableMap<String, Any?> = HashMap()
        map["msgId"] = msgBean.id
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(params, ApiUrl.IM_CANCLE_MSG, agent)
        ApiBase.getHttpService().cancleMsg(sign, agent, params)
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

                override fun onNext(t: ResponseTemplate<*>) {
                    // The row is found again, since the list may have changed since the tap.
                    val index = mAdapter!!.data.indexOf(msgBean)
                    if (index >= 0) {
                        mAdapter!!.remove(index)
                    }
                }
            })
    }

    /**
     * 处理底部按钮
     */
    private fun dealBottomBtn() {
        // The store side keeps both buttons with appeal wording; the user side loses the close
        // button and, for status 10, shows the reopen layout with repeat-complaint wording.
        if (isStore) {
            binding.btnClose.setText("关闭投诉")
            binding.btnAdd.setText("发起申诉")
        } else {
            binding.btnClose.setVisibility(View.GONE)
            if (status == 10) {
                binding.layoutReopen.setVisibility(View.VISIBLE)
                binding.btnAdd.setText("再次投诉")
            } else {
                binding.btnAdd.setText("发起投诉")
            }
        }
    }

    /**
     * 投诉关闭 状态处理
     */
    private fun dealFinish() {
        // Hides the reopen and bottom layouts and shows the closed one; called on open for a
        // closed store complaint and after closeSession succeeds.
        binding.layoutReopen.setVisibility(View.GONE)
        binding.layoutBottom.setVisibility(View.GONE)
        binding.layoutClosed.setVisibility(View.VISIBLE)
    }

    /**
     * 消息类型处理 区分自己发的消息
     */
    private fun dealMsg(list: List<MsgBean>?) {
        // Null or empty lists are left as they are; queryMsgList still hands them to the adapter.
        if (list == null || list.isEmpty()) {
            return
        }
        val userId = CommonUtils.getUserId().toString() //用户id
        for (bean in list) {
            val senderId = bean.senderId //发送者id
            val type = bean.msgType
            // Types outside 1, 2, 20 and 100 become -1 whoever sent them, e.g. type 5 becomes -1.
            if (type != 1 && type != 2 && type != 20 && type != 100) {
                bean.msgType = -1
                continue
            }
            //自己发送的消息
            if (userId == senderId && type != 100) { //大于200 认为是自己发的消息
                bean.msgType = 200 + bean.msgType
            }
        }
    }

    /**
     * 处理会话结果
     */
    private fun dealStarSession(msgProBean: MsgProBean?) {
        // A null reply leaves the intent values in place and loads nothing.
        if (msgProBean != null) {
            // The server values replace the intent values, so every later request uses them even
            // when the intent already gave a sessionId.
            jobId = msgProBean.jobId
            applyId = msgProBean.applyId
            sessionId = msgProBean.sessionId
            toUserId = msgProBean.toUserId
            reason = msgProBean.reason //处理原因
            // Both requests are sent without waiting on each other; updateRead goes out even if
            // sessionId came back empty, while queryMsgList then returns early.
            queryMsgList()
            //更新会话未读数
            updateRead()
        }
    }

    /**
     * 聊天消息
     */
    private fun queryMsgList() {
        if (TextUtils.isEmpty(sessionId)) {
            return
        }
        val map: MutableMap<String, Any?> = HashMap()
        map["sessionId"] = sessionId
        // Requests a size of 50; this page does no further paging.
        map["size"] = 50
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(params, ApiUrl.IM_QUERY_MSG, agent)
        ApiBase.getHttpService().queryMsgList(sign, agent, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<MsgBean>>() {
                // Load failures are silent and leave the current list on screen.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(t: ResponseTemplateList<MsgBean>) {
                    val list = t.data
                    dealMsg(list)
                    // Set before setNewData so that rows bound by the refresh see the current
                    // reason.
                    mAdapter!!.reason = reason
                    mAdapter!!.setNewData(list)
                    // itemCount includes the footer, so this scrolls to the footer below the
                    // newest message; with no messages the count is just the footer, which is
                    // still a valid position.
                    binding.recyclerView.scrollToPosition(mAdapter!!.itemCount - 1)
                }
            })
    }

    /**
     * 会话数据
     */
    private fun starSession() {
        // Only ids that are non-empty and not the text "null" are sent, so an intent carrying just
        // a sessionId produces a map with that one key.
        val map: MutableMap<String, Any?> = HashMap()
        if (!TextUtils.isEmpty(applyId) && applyId != "null") {
            map["applyId"] = applyId
        }
        if (!TextUtils.isEmpty(jobId) && jobId != "null") {
            map["jobId"] = jobId
        }
        if (!TextUtils.isEmpty(sessionId) && sessionId != "null") {
            map["sessionId"] = sessionId
        }
        if (!TextUtils.isEmpty(toId) && toId != "null") {
            map["toId"] = toId
        }
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(params, ApiUrl.IM_SESSION_RESULT, agent)
        ApiBase.getHttpService().sessionResult(sign, agent, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<MsgProBean>>() {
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

                // t.data may be null, which dealStarSession ignores.
                override fun onNext(t: ResponseTemplate<MsgProBean>) {
                    val msgProBean = t.data
                    dealStarSession(msgProBean)
                }
            })
    }

    /**
     * 更新会话未读数
     */
    private fun updateRead() {
        val map: MutableMap<String, Any?> = HashMap()
        // No empty check here; dealStarSession decides when this runs.
        map["sessionId"] = sessionId
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(params, ApiUrl.IM_UPDATE_READ, agent)
        ApiBase.getHttpService().updateRead(sign, agent, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                // Neither a failure nor the reply changes the page.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onNext(t: ResponseTemplate<*>) {}

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10 is the request code from addComplain; a cancelled add leaves the list as it is.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            //添加投诉成功后 重新获取一次消息
            queryMsgList()
        }
    }

    override fun onClick(v: View?) {
        // v!! throws if a null view reaches this listener; each button registered in
        // initAllMembersView has its own branch.
        when (v!!.id) {
            // The no-argument cancelMsg overload calls the checkCanTalk endpoint and opens
            // addComplain only when a reply reaches onNext.
            R.id.btn_add -> cancelMsg()
            R.id.btn_close -> {
                // The store and user sides get different confirm texts; closeSession runs only
                // from the dialog's sure button.
                var msg =
                    "是否确认关闭投诉？关闭投诉时需确保用户投诉的问题已全部解决，否则用户可以再次发起投诉。"
                if (!isStore) {
                    msg = "是否确认关闭投诉？关闭投诉，问题已全部解决。"
                }
                ConfirmDialog(this)
                    .setContent(msg)
                    .setSureText("确认关闭")
                    .setListener(object : ConfirmListener {
                        override fun sure() {
                            closeSession()
                        }

                        override fun cancel() {}
                    })
                    .show()
            }
            R.id.btn_more -> {
                val intent = Intent(this, ChatMoreComplaintActivity::class.java)
                // Passes only sessionId, which is still empty if the session reply has not
                // arrived.
                intent.putExtra(Constants.intentSessionId, sessionId)
                startActivity(intent)
            }
            R.id.iv_back -> finish()
            else -> {}
        }
    }

    /**
     * 是否可处理投诉 ，如果可以走增加投诉
     */
    private fun cancelMsg() {
        // Same guard as closeSession: no request is sent before a session id exists.
        if (TextUtils.isEmpty(sessionId)) {
            return
        }
        val map: MutableMap<String, Any?> = HashMap()
        map["sessionId"] = sessionId
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(params, ApiUrl.IM_CHECK_CAN_TALK, agent)
        ApiBase.getHttpService().checkCanTalk(sign, agent, params)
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

                // Any reply that reaches onNext lets the add screen open; its content is not read.
                override fun onNext(t: ResponseTemplate<*>) {
                    //处理投诉申请
                    addComplain()
                }
            })
    }
}
