/*
 * Runs one chat session screen: it reads ids from the launching intent, asks the server to open or
 * resume the session, and then keeps the message list current through CIM push messages and an
 * 8-second poll that runs from onResume until onStop. Every server call uses the same chain. It
 * builds a parameter map, encrypts it with DesParamCrypto, and signs the encrypted map together
 * with the endpoint and agent headers. It then subscribes on the io scheduler, observes on the
 * main thread, and adds the Disposable to disposables. Each message, whether fetched or pushed,
 * passes through getMsgItem, which formats its time and adds 200 to the type of the current user's
 * own messages; dealReply subtracts that 200 again before answering a request. sessionId starts
 * from the intent and is overwritten by the session response, and every send, poll, page and read
 * report uses whichever value it holds at that moment.
 */
package com.teltevik.jgkz.store.chat

import android.content.Intent
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ChatAgreeBean
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.bean.MsgBean
import com.teltevik.jgkz.bean.MsgProBean
import com.teltevik.jgkz.bean.MsgReadBean
import com.teltevik.jgkz.bean.MsgReadContentBean
import com.teltevik.jgkz.bean.MsgReceivedBean
import com.teltevik.jgkz.bean.PhoneNoBean
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.cim.CIMEventListener
import com.teltevik.jgkz.cim.CIMListenerManager
import com.teltevik.jgkz.cim.model.Message
import com.teltevik.jgkz.cim.model.ReplyBody
import com.teltevik.jgkz.cim.model.SentBody
import com.teltevik.jgkz.databinding.BbjgAcChatStoreBinding
import com.teltevik.jgkz.utils.ApplyPhotoPermissionUtil
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DateUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.LogUtils
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.dialog.MarkerSessionDialog
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.luck.picture.lib.entity.LocalMedia
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import com.luck.picture.lib.PictureSelector
import com.teltevik.jgkz.listener.OssInitCallback
import com.teltevik.jgkz.listener.UploadCallback
import java.util.ArrayList
import java.util.HashMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Button clicks arrive through View.OnClickListener and push events through CIMEventListener; of
 * the CIM callbacks here, only onMessageReceived has a body.
 */
class ChatActivity : BaseActivity<BbjgAcChatStoreBinding>(), View.OnClickListener, CIMEventListener {
    /**
     * Type code for a phone-number request; agreeRequet checks the same value 10 to decide whether
     * to open the phone reply dialog.
     */
    private var MSG_TYPE_PHONE = 10
    var applyUtil: ApplyPhotoPermissionUtil? = null
    var mAdapter: ChatAdapter? = null
    var wordAdapter: ChatWordAdapter? = null
    /**
     * The only nullable id, because it is assigned straight from getStringExtra without toString.
     */
    var applyId: String? = ""
    var jobId: String = ""
    var sessionId: String = ""
    var toId: String = ""

    /**
     * Filled from the session response in dealStarSession and sent as senderId when getNo asks for
     * a number to dial.
     */
    var toUserId: String = ""
    var signText: String = ""

    /**
     * Created lazily by autoGetMsg and set back to null by stopAutoMsg, so each poll cycle after a
     * restart gets a fresh Handler.
     */
    var mHander: Handler? = null
    /**
     * Timestamp of the last "msg" push that was handled; -1 means none yet, and a push with the
     * same timestamp is dropped.
     */
    var uptime = -1L
    /**
     * Gate for the polling loop: onResume sets it, stopAutoMsg clears it, and autoGetMsg stops
     * rescheduling once it is false.
     */
    var isAutoMsg = false

    @Override
    override fun getEventDispatchOrder(): Int {
        return 0
    }

    @Override
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        applyId = intent.getStringExtra(Constants.intentSubId)
        // Calling toString on a String? gives the text "null" when the extra is missing, which is
        // why starSession skips any id equal to "null".
        jobId = (intent.getStringExtra(Constants.intentJobId) as String?).toString()
        sessionId = (intent.getStringExtra(Constants.intentSessionId) as String?).toString()
        toId = (intent.getStringExtra(Constants.intentUserId) as String?).toString()
        binding.rvChat.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = ChatAdapter()
        binding.rvChat.adapter = mAdapter
        // An empty TextView footer with 10dp of top padding leaves a gap under the newest message.
        val footerView = TextView(this)
        footerView.setPadding(0, DeviceUtils.dpToPx(10F), 0, 0)
        mAdapter!!.setFooterView(footerView)
        wordAdapter = ChatWordAdapter()
        binding.rvWord.adapter = wordAdapter
        binding.rvWord.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Tapping a saved phrase sends it as a type 1 text message, refreshes newer messages after
        // success, and closes the phrase panel.
        wordAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = wordAdapter!!.getItem(position)
            if (item != null) {
                sendMsg(1, item.label, "", true)
            }
            binding.llWord.visibility = View.GONE
        }

        // Buttons inside a message card: cancel calls dealReply with agree value 1, deny calls it
        // with 2, and again fetches a number to dial for that message id.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter!!.getItem(position)
            if (item != null) {
                when (view.id) {
                    R.id.txt_btn_cancel -> {
                        dealReply(item.msgType, 1, item.id)
                    }
                    R.id.txt_btn_again -> {
                        getNo(item.id)
                    }
                    R.id.txt_btn_deny -> {
                        dealReply(item.msgType, 2, item.id)
                    }
                }
            }
        }

        binding.ivBack.setOnClickListener(this)
        binding.ivPhone.setOnClickListener(this)
        binding.ivWx.setOnClickListener(this)
        binding.ivOnline.setOnClickListener(this)
        binding.tvWord.setOnClickListener(this)
        binding.btSend.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.tvCreateWord.setOnClickListener(this)
        binding.tvOptionWord.setOnClickListener(this)
        binding.ivOption.setOnClickListener(this)
        binding.ivLogo.setOnClickListener(this)
        binding.ivOnlineHide.setOnClickListener(this)
        // On every edit, the trimmed text decides whether the send button or the option button
        // shows, and the phrase panel is closed; showWordView(false) also hides the option panel.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = binding.etContent.text.toString().trim()
                showView(text)
                showWordView(false)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Returning false lets the EditText still handle the touch, so it gains focus and the
        // keyboard opens after the panels close.
        binding.etContent.setOnTouchListener { v: View?, event: MotionEvent? ->
            closeOtherView()
            false
        }

        // Panels and keyboard are closed only on ACTION_DOWN, once per gesture; returning false
        // leaves scrolling to the RecyclerView.
        binding.rvChat.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                closeOtherView()
                CommonUtils.hideKeyboard(this, binding.etContent)
            }
            false
        }
        // The session request is only started here, so a push that arrives before its response is
        // compared with the intent's sessionId.
        starSession()
        setListener()
        CIMListenerManager.registerMessageListener(this)
        // For this one distribution channel the layout is hidden; the comparison ignores case.
        if ("Huawei".equals(CommonUtils.getChannel(), ignoreCase = true)) {
            binding!!.layoutHuaweiHidden.visibility = View.GONE
        }
    }

    /**
     * Hides both bottom panels, leaving the keyboard as it is.
     */
    private fun closeOtherView() {
        if (binding.llWord.visibility == View.VISIBLE) {
            binding.llWord.visibility = View.GONE
        }
        if (binding.llOption.visibility == View.VISIBLE) {
            binding.llOption.visibility = View.GONE
        }
    }

    private fun setListener() {
        // Pull-to-refresh loads older messages with direction 0; load-more stays off when the list
        // does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener {
            queryMsgList(0)
        }
    }

    /**
     * Empty content or replyText is left out of the request entirely. When isPullMsg is true, a
     * successful send fetches newer messages, so the sent item appears from the server list rather
     * than being inserted locally. The phone, WeChat and resume requests pass false and show up
     * only on the next poll or push.
     */
    private fun sendMsg(msgType: Int, content: String?, replyText: String?, isPullMsg: Boolean) {
        val params: MutableMap<String, Any?> = HashMap()
        params["msgType"] = msgType
        if (!TextUtils.isEmpty(content)) {
            params["content"] = content
        }
        if (!TextUtils.isEmpty(replyText)) {
            params["replyText"] = replyText
        }
        params["sessionId"] = sessionId
        val headerMap = CommonUtils.buildAgentString()
        // The signature is computed over the already encrypted map, the endpoint and the header
        // map, so it must come after encryption, and it is passed as the first argument of the
        // call.
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val random = CommonUtils.buildSignature(encryptedParams, ApiUrl.IM_SEND_MSG, headerMap)
        ApiBase.getHttpService().sendMsg(random, headerMap, encryptedParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d) // <-- 添加到列表
                    }
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onNext(resultTemplate: ResponseTemplate<*>) {
                        if (isPullMsg) {
                            queryMsgList(1)
                        }
                    }
                })
    }

    /**
     * Asks for a number to call for one message: bizType 1, the message id and toUserId. The
     * loading view is dismissed on both success and error. Nothing is dialed when data is null or
     * secretNo is empty.
     */
    private fun getNo(bizId: String) {
        showLoading()
        val params: MutableMap<String, Any?> = HashMap()
        params["bizType"] = 1
        params["bizId"] = bizId
        params["senderId"] = toUserId
        val headerMap = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val random = CommonUtils.buildSignature(encryptedParams, ApiUrl.USER_PHONE_NO, headerMap)
        ApiBase.getHttpService().getNo(random, headerMap, encryptedParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object : MySubscriber<ResponseTemplate<PhoneNoBean>>() {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                disposables.add(d) // <-- 添加到列表
                            }
                            override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                                dismiss()
                                showMessage(responeThrowable.message)
                            }

                            override fun onNext(resultTemplate: ResponseTemplate<PhoneNoBean>) {
                                dismiss()
                                if (resultTemplate.data != null && !TextUtils.isEmpty(resultTemplate.data.secretNo)) {
                                    AppJumpHelper.dialPhone(this@ChatActivity, resultTemplate.data.secretNo)
                                }
                            }
                        }
                )
    }

    /**
     * The option panel and the phrase panel never show together: showing or hiding this one always
     * hides the phrase panel.
     */
    private fun showOption(isShow: Boolean) {
        if (isShow) {
            binding.llOption.visibility = View.VISIBLE
        } else {
            binding.llOption.visibility = View.GONE
        }
        if (binding.llWord.visibility == View.VISIBLE) {
            binding.llWord.visibility = View.GONE
        }
    }

    /**
     * Mirror of showOption: whatever isShow is, the option panel ends up hidden.
     */
    private fun showWordView(isShow: Boolean) {
        if (isShow) {
            binding.llWord.visibility = View.VISIBLE
        } else {
            binding.llWord.visibility = View.GONE
        }
        if (binding.llOption.visibility == View.VISIBLE) {
            binding.llOption.visibility = View.GONE
        }
    }

    /**
     * An empty string shows the option button and hides send; any text does the reverse.
     */
    private fun showView(content: String?) {
        if (TextUtils.isEmpty(content)) {
            binding.ivOption.visibility = View.VISIBLE
            binding.btSend.visibility = View.GONE
        } else {
            binding.ivOption.visibility = View.GONE
            binding.btSend.visibility = View.VISIBLE
        }
    }

    /**
     * Results reach the photo permission helper only if changeLogo has already created it.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        applyUtil?.dealRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Creates the permission helper once and reuses it. A picked image comes back through
     * onActivityResult under request code 188.
     */
    private fun changeLogo() {
        if (applyUtil == null) {
            applyUtil = ApplyPhotoPermissionUtil()
        }
        applyUtil!!.getPermission(this, 1,true)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker result (188): the option panel closes, only the first selected item is used, and
        // its local path is uploaded.
        if (resultCode == RESULT_OK && requestCode == 188) {
            showOption(false)
            val result: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (result != null && result.size > 0) {
                val paths = StoragePathUtil.getPathUrl(result[0])
                upLoadPic(paths)
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            if (data != null) {
                val cardId = data.getSerializableExtra(Constants.intentData)
                val content = Gson().toJson(cardId)
                sendMsg(3, content, "", true)
            }
        }
    }

    /**
     * Two-step upload: OSS is initialised first, and only on success is the image uploaded. The
     * returned URL is sent as a type 2 message and newer messages are then fetched. Upload failure
     * only shows a toast.
     */
    private fun upLoadPic(imgUrl: String) {
        OssUploader.initOss(this, object : OssInitCallback {
            override fun initOssFail() {
                showMessage("图片配置获取失败")
                dismiss()
            }

            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadImage(imgUrl, oss, credentials, object : UploadCallback {
                    override fun uploadSuccess(ulr: String) {
                        sendMsg(2, ulr, "", true)
                    }

                    override fun fail(msg: String?) {
                        showMessage("上传失败")
                    }
                })
            }
        })
    }


    @Override
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_logo -> {
                changeLogo()
            }
            R.id.tv_create_word -> {
                // After the dialog saves a new phrase, the phrase list is reloaded.
                EditWordDialog(this).setListener {
                    queryUserCommons()
                }.show()
            }
            // Hides the keyboard before opening the phrase panel and reloads the phrases each time
            // it opens.
            R.id.tv_word -> {
                CommonUtils.hideKeyboard(this, binding.etContent)
                queryUserCommons()
                showWordView(true)
            }
            R.id.tv_option_word -> {
                val intent = Intent(this@ChatActivity, EditWordListActivity::class.java)
                showWordView(false)
                startActivity(intent)
            }
            R.id.iv_option -> {
                CommonUtils.hideKeyboard(this, binding.etContent)
                showOption(true)
            }
            // The raw text is sent untrimmed; trimming is used only for button visibility.
            // Clearing the field fires the watcher, which brings the option button back.
            R.id.bt_send -> {
                val content = binding.etContent.text.toString()
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入发送的文字")
                    return
                }
                sendMsg(1, content, "", true)
                binding.etContent.setText("")
            }
            // Request messages 10, 11 and 13 are sent with isPullMsg false.
            R.id.iv_phone -> {
                sendMsg(
                        MSG_TYPE_PHONE,
                        "对方想添加您的电话，便于沟通工作细节", "", false
                )
            }
            R.id.iv_wx -> {
                sendMsg(11, "对方想添加您的微信，便于沟通工作细节", "", false)
            }
            R.id.iv_online -> {
                sendMsg(13, "对方想查看你的简历更方便录取", "", false)
            }
            R.id.iv_online_hide -> {
                val markerDialog = MarkerSessionDialog(this, sessionId)
                // The listener passed to the marker dialog has an empty body.
                markerDialog.setListener {

                }
                markerDialog.show()
            }
            R.id.iv_more -> {
                val moreIntent = Intent(this@ChatActivity, ChatMoreActivity::class.java)
                moreIntent.putExtra(Constants.intentSessionId, sessionId)
                startActivity(moreIntent)
            }
        }
    }

    override fun onConnectionClosed() {
    }

    override fun onConnectFinished(success: Boolean) {
    }

    override fun onConnectFailed() {
    }

    @Override
    override fun onMessageReceived(msg: Message?) {
        LogUtils.logEvent("onReplyReceived", "chatonMessageReceived===")
        if (msg == null || mAdapter == null || TextUtils.isEmpty(msg.extra)) {
            return
        }
        if (msg.action == "msg") {
            try {
                val msgReceived = Gson().fromJson(msg.extra, MsgReceivedBean::class.java)
                // Repeated delivery check: if two pushes both carry timestamp 5000, the second
                // returns here. uptime is updated before the session check, so pushes for other
                // sessions also move it.
                if (uptime == msg.timestamp) {
                    return
                }
                uptime = msg.timestamp
                val data = mAdapter!!.data
                // A message already in the list is skipped only when it is the last item; an equal
                // id further up is not checked.
                if (data.size > 0) {
                    try {
                        val lastItem = data[data.size - 1]
                        if (lastItem != null) {
                            LogUtils.logEvent("onReplyReceived", "lastItem.id==" + lastItem.id)
                            if (msgReceived.msgId == lastItem.id) {
                                return
                            }
                        } else {
                            LogUtils.logEvent("onReplyReceived", "lastItem.id=null=")
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {

                    }
                }
                LogUtils.logEvent("onReplyReceived", "lastItem.id=2=" + msgReceived.msgId)
                LogUtils.logEvent("onReplyReceived", "lastItem.id=ccc=" + mAdapter!!.itemCount)
                // 判断当前页面
                if (!TextUtils.isEmpty(sessionId) && sessionId == msgReceived.sessionId) {
                    val msgBean = MsgBean()
                    msgBean.msgType = msgReceived.msgType
                    msgBean.agreed = msgReceived.agreed
                    msgBean.content = msgReceived.content
                    msgBean.ico = msgReceived.sendIco
                    msgBean.sendTime = msgReceived.sendTime
                    msgBean.truename = msgReceived.senderName
                    msgBean.senderId = msgReceived.userId
                    msgBean.replyText = msgReceived.replyText
                    msgBean.id = msgReceived.msgId
                    // Normalizes the type in place, so a message the current user sent elsewhere
                    // gets the 200 offset and is drawn on the user's own side.
                    getMsgItem(msgBean, CommonUtils.getUserId().toString())
                    if (mAdapter != null) {
                        val newList: MutableList<MsgBean> = ArrayList()
                        newList.add(msgBean)
                        // Appends at the end, scrolls to the newest item and reports the session
                        // as read.
                        mAdapter!!.addData(newList)
                        binding.rvChat.scrollToPosition(mAdapter!!.itemCount - 1)
                        updateRead()
                    }
                }
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }
        } else if (msg.action == "read") {
            // A read push is processed only when its content field is empty; the ids come from the
            // extra instead.
            if (!TextUtils.isEmpty(msg.content)) {
                return
            }
            try {
                val reBean = Gson().fromJson(msg.extra, MsgReadBean::class.java)
                // The extra's content field is itself a JSON string, so it is parsed a second time
                // to get the session and message ids.
                val contentBean =
                        Gson().fromJson(reBean.content, MsgReadContentBean::class.java)!!
                if (contentBean.sessionId == sessionId) {
                    // Read marks are applied only for a non-empty id list.
                    if (contentBean.msgIdList != null && contentBean.msgIdList!!.isNotEmpty()) {
                        changeRead(contentBean.msgIdList!!)
                    }
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        } else if (msg.action == "cancel") {
            try {
                val reBean = Gson().fromJson(msg.extra, MsgReadBean::class.java)
                val contentBean =
                        Gson().fromJson(reBean.content, MsgReadContentBean::class.java)!!
                if (contentBean.sessionId == sessionId) {
                    // A cancel push removes the matching message only when it names a message id.
                    if (!TextUtils.isEmpty(contentBean.msgId)) {
                        dealCancelMeg(contentBean.msgId)
                    }
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        // Reached by every action except the early returns above, and logs the whole push as JSON.
        LogUtils.logEvent(
                "onReplyReceived",
                "chatonReplyReceived==onReplyReceived=" + Gson().toJson(msg)
        )
    }

    @Override
    override fun onReplyReceived(reply: ReplyBody?) {
    }

    @Override
    override fun onSendFinished(sent: SentBody?) {
    }

    override fun onNetworkChanged(info: NetworkInfo?) {
    }

    /**
     * Unregisters the push listener and stops the poll before the base class tears down.
     */
    override fun onDestroy() {
        CIMListenerManager.removeMessageListener(this)
        stopAutoMsg()
        super.onDestroy()
    }

    // 每8秒轮询一次新消息
    private fun autoGetMsg() {
        if (!isAutoMsg) {
            return
        }
        if (mHander == null) {
            mHander = Handler()
        }
        mHander!!.postDelayed(Runnable {
            autoGetMsg()
            queryMsgList(1)
        }, 8000)
    }

    /**
     * Clears the flag and removes every pending callback, so a queued poll never runs after onStop
     * or onDestroy.
     */
    private fun stopAutoMsg() {
        isAutoMsg = false
        if (mHander != null) {
            mHander!!.removeCallbacksAndMessages(null)
            mHander = null
        }
    }

    /**
     * Pages messages by send time. Direction 1 asks for messages after the last item's time, and
     * direction 0 asks for messages before the first item's time. Example: with times [0, 500,
     * 900], direction 1 sends 900, while direction 0 skips the leading 0 and sends 500. With an
     * empty list, direction 0 just ends the refresh, and direction 1 is sent without lastSendTime.
     */
    private fun queryMsgList(direction: Int) {
        if (TextUtils.isEmpty(sessionId)) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["direction"] = direction
        var sendTime = 0L
        val data = mAdapter!!.data
        if (data.isNotEmpty()) {
            if (direction == 1) {
                sendTime = data[data.size - 1].sendTime
            } else {
                sendTime = data[0].sendTime
                if (sendTime < 1 && data.size > 1) {
                    sendTime = data[1].sendTime
                }
            }
        }
        // Older paging needs a real anchor time; without one the refresh spinner is stopped here,
        // because no request will stop it.
        if (direction == 0 && sendTime < 1) {
            binding.refreshLayout.finishRefresh()
            return
        }
        // Only times greater than 1 are sent, so a time of exactly 1 passes the check above but
        // goes out without lastSendTime.
        if (sendTime > 1) {
            params["lastSendTime"] = sendTime
        }
        params["sessionId"] = sessionId
        val headerMap = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val random = CommonUtils.buildSignature(encryptedParams, ApiUrl.IM_QUERY_MSG, headerMap)
        ApiBase.getHttpService().queryMsgList(random, headerMap, encryptedParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object :
                                MySubscriber<ResponseTemplateList<MsgBean>>() {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                disposables.add(d) // <-- 添加到列表
                            }
                            override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                                // Any failure ends the refresh spinner, whichever direction was
                                // asked for.
                                binding.refreshLayout.finishRefresh()
                            }

                            override fun onNext(resultTemplateList: ResponseTemplateList<MsgBean>) {
                                if (direction == 0) {
                                    binding.refreshLayout.finishRefresh()
                                }
                                val list = resultTemplateList.data
                                // Types and times are normalized before the items reach the
                                // adapter.
                                dealMsg(list)
                                if (list != null && list.isNotEmpty()) {
                                    if (direction == 1) {
                                        // Newer messages are appended, scrolled into view and
                                        // reported read; older pages are put in front without
                                        // scrolling.
                                        mAdapter!!.addData(list)
                                        binding.rvChat.scrollToPosition(mAdapter!!.itemCount - 1)
                                        updateRead()
                                    } else {
                                        mAdapter!!.addData(0, list)
                                    }
                                }
                            }
                        }
                )
    }

    /**
     * Opens or resumes a session using whatever ids were passed in; ids that are empty or the text
     * "null" are left out. The response replaces the list through dealStarSession.
     */
    private fun starSession() {
        val params: MutableMap<String, Any?> = HashMap()
        if (!TextUtils.isEmpty(applyId) && applyId != "null") {
            params["applyId"] = applyId!!
        }
        if (!TextUtils.isEmpty(jobId) && jobId != "null") {
            params["jobId"] = jobId
        }
        if (!TextUtils.isEmpty(sessionId) && sessionId != "null") {
            params["sessionId"] = sessionId
        }
        if (!TextUtils.isEmpty(toId) && toId != "null") {
            params["toId"] = toId
        }
        val headerMap = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val random = CommonUtils.buildSignature(encryptedParams, ApiUrl.IM_SESSION_RESULT, headerMap)
        ApiBase.getHttpService().sessionResult(random, headerMap, encryptedParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object : MySubscriber<ResponseTemplate<MsgProBean>>() {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                disposables.add(d) // <-- 添加到列表
                            }
                            override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                                showMessage(responeThrowable.message)
                            }

                            override fun onNext(resultTemplate: ResponseTemplate<MsgProBean>) {
                                dealStarSession(resultTemplate.data)
                            }
                        }
                )
    }

    /**
     * Loads the user's saved phrases (typeId 10) into the phrase panel; errors are ignored and the
     * panel keeps its old items.
     */
    private fun queryUserCommons() {
        val params: MutableMap<String, Any> = HashMap()
        params["typeId"] = 10
        val headerMap = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val random = CommonUtils.buildSignature(encryptedParams, ApiUrl.SYS_QUERY_COMMON, headerMap)
        ApiBase.getHttpService().queryUserCommons(random, headerMap, encryptedParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object : MySubscriber<ResponseTemplateList<TemplateCommonBean>>() {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                disposables.add(d) // <-- 添加到列表
                            }

                            override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}
                            override fun onNext(resultTemplateList: ResponseTemplateList<TemplateCommonBean>) {
                                wordAdapter!!.setNewData(resultTemplateList.data)
                            }
                        }
                )
    }

    /**
     * A null response changes nothing. Otherwise it overwrites jobId and sessionId from the
     * server, shows the title and session id, and replaces the whole list, then scrolls to the
     * bottom and reports the session read.
     */
    private fun dealStarSession(item: MsgProBean?) {
        if (item != null) {
            jobId = item.jobId
            sessionId = item.sessionId
            toUserId = item.toUserId
            signText = item.signText

            binding.tvTitle.text = item.title
            binding.tvSessionId.text = item.sessionId
            dealMsg(item.msgItemDtos)

            mAdapter!!.setNewData(item.msgItemDtos)
            binding.rvChat.scrollToPosition(mAdapter!!.itemCount - 1)
            updateRead()
        }
    }
    /**
     * Normalizes every item in place; a null or empty list is a no-op.
     */
    private fun dealMsg(items: List<MsgBean?>?) {
        if (items == null || items.isEmpty()) {
            return
        }
        val userId = CommonUtils.getUserId().toString()
        for (item in items) {
            getMsgItem(item, userId)
        }
    }

    // 未知类型按文本显示，自己发送的消息类型加200区分
    private fun getMsgItem(item: MsgBean?, userId: String): MsgBean? {
        val fromId = item!!.senderId
        item.sendTimeFormat = DateUtils.formatTimestamp(
                item.sendTime,
                DateUtils.dateTimeFormatMinute
        )
        val itemType = item.msgType
        when (itemType) {
            1, 2, 3, 5, 6, 10, 11, 13, 14, 15, 16, 17, 25, 26, 100, 300 -> {
                if (userId == fromId && itemType != 100 && itemType != 300) {
                    item.msgType = item.msgType + 200
                }
            }
            else -> {
                item.msgType = 1
            }
        }
        return item
    }
    /**
     * Removes the 200 offset that own messages carry, so 213 becomes 13; a type of exactly 200 is
     * left as it is. Agreeing to a resume request (13) sends a type 17 message with the same text
     * as content and reply, with no agree request. Every other case goes to agreeRequet.
     */
    private fun dealReply(msgType: Int, isAgreed: Int, msgId: String) {
        var newMsgType = msgType
        if (newMsgType > 200) {
            newMsgType = newMsgType - 200
        }
        if (isAgreed == 1 && newMsgType == 13) {
            sendMsg(17, "这是我的在线简历，请查看", "这是我的在线简历，请查看", false)
        } else {
            agreeRequet(newMsgType, isAgreed, msgId)
        }
    }

    /**
     * Removes only the first item whose id matches, then redraws the whole list; an unknown id
     * changes nothing.
     */
    private fun dealCancelMeg(msgId: String?) {
        val data = mAdapter!!.data
        if (data.isNotEmpty()) {
            val item = data.firstOrNull { it.id == msgId }
            item?.let {
                data.remove(it)
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends the agree (1) or deny (2) answer for a message. On success, a deny fetches newer
     * messages. Agreeing to a phone (10) or WeChat (11) request opens a reply dialog filled with
     * the returned value, and its confirmed text is sent as type 14 or 15. Other types need
     * nothing more.
     */
    private fun agreeRequet(msgType: Int, isAgreed: Int, msgId: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["agree"] = isAgreed
        params["msgId"] = msgId
        val headerMap = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val random =
                CommonUtils.buildSignature(encryptedParams, ApiUrl.IM_AGREE_REQUET, headerMap)
        ApiBase.getHttpService().agreeRequet(random, headerMap, encryptedParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object :
                                MySubscriber<ResponseTemplate<ChatAgreeBean>>() {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                disposables.add(d) // <-- 添加到列表
                            }
                            override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                                showMessage(responeThrowable.message)
                            }

                            override fun onNext(resultTemplateList: ResponseTemplate<ChatAgreeBean>) {
                                if (isAgreed == 2) {
                                    queryMsgList(1)
                                } else if (msgType == 10) {
                                    ReplyPhoneDialog(this@ChatActivity).setText(resultTemplateList.data.value).setListener {
                                        sendMsg(14, it, it, false)
                                    }.show()

                                } else if (msgType == 11) {
                                    ReplyWxDialog(this@ChatActivity).setText(resultTemplateList.data.value).setListener {
                                        sendMsg(15, it, it, false)
                                    }.show()
                                }
                            }
                        }
                )
    }

    /**
     * For each read id, scans the list from newest to oldest and marks only the first match as
     * read, then redraws the whole list once.
     */
    private fun changeRead(readList: List<String>) {
        val data = mAdapter!!.data
        if (readList.isNotEmpty() && data.isNotEmpty()) {
            val count = data.size - 1
            for (readId in readList) {
                for (i in count downTo 0) {
                    val item = data[i]
                    if (item.id == readId) {
                        item.readed = 1
                        break
                    }
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }
    }
    /**
     * Reports the whole session as read after new messages are shown; the response and errors are
     * both ignored.
     */
    private fun updateRead() {
        val params: MutableMap<String, Any?> = HashMap()
        params["sessionId"] = sessionId
        val headerMap = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val random = CommonUtils.buildSignature(encryptedParams, ApiUrl.IM_UPDATE_READ, headerMap)
        ApiBase.getHttpService().updateRead(random, headerMap, encryptedParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d) // <-- 添加到列表
                    }
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    }

                    override fun onNext(resultTemplate: ResponseTemplate<*>) {
                    }
                })
    }

    @Override
    override fun onResume() {
        super.onResume()
        // The flag check keeps a second poll loop from starting if onResume runs while one is
        // already active.
        if (!isAutoMsg) {
            isAutoMsg = true
            autoGetMsg()
        }
    }

    @Override
    override fun onStop() {
        super.onStop()
        // Polling stops whenever the screen is no longer visible and starts again in onResume.
        stopAutoMsg()
    }
}
