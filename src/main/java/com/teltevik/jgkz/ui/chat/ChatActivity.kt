/*
 * Runs a single chat session screen. On creation it reads the intent extras and builds the message
 * list and the preset-phrase list. It then calls starSession; the server's reply fills sessionId,
 * jobId and applyId, seeds the message list behind a header item, loads job details and, when the
 * AI flow is on, starts it. New messages arrive by two paths: pushes through the CIMEventListener
 * callbacks, and an 8-second poll that runs only between onResume and onStop. Both paths use
 * message ids to avoid adding duplicates. Every request builds a parameter map, encrypts it with
 * DesParamCrypto, signs it with CommonUtils.buildSignature over the path and token, runs on the io
 * scheduler and delivers results on the main thread. getMsgItem shifts the type of the user's own
 * messages by 200, so click handlers subtract 200 before they compare types.
 */
package com.teltevik.jgkz.ui.chat

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import bcmt.wurp.ibli.jz.bean.ChatRcJobBean
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.AiConfigBean
import com.teltevik.jgkz.bean.ChatAgreeBean
import com.teltevik.jgkz.bean.ChatSessionBean
import com.teltevik.jgkz.bean.CloseChatPage
import com.teltevik.jgkz.bean.JobDetailBean
import com.teltevik.jgkz.bean.MsgBean
import com.teltevik.jgkz.bean.MsgProBean
import com.teltevik.jgkz.bean.MsgReadBean
import com.teltevik.jgkz.bean.MsgReadContentBean
import com.teltevik.jgkz.bean.MsgReceivedBean
import com.teltevik.jgkz.bean.SignSuccessBean
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.bean.WxStatusBean
import com.teltevik.jgkz.cim.CIMEventListener
import com.teltevik.jgkz.cim.CIMListenerManager
import com.teltevik.jgkz.cim.model.Message
import com.teltevik.jgkz.cim.model.ReplyBody
import com.teltevik.jgkz.cim.model.SentBody
import com.teltevik.jgkz.databinding.BbjgAcChatBinding
import com.teltevik.jgkz.ui.person.SignResumeActivity
import com.teltevik.jgkz.ui.position.PositionDetailActivity
import com.teltevik.jgkz.utils.AiProcessUtil
import com.teltevik.jgkz.utils.ApplyPhotoPermissionUtil
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DateUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.LogUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.MoneyUtils
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.ShowApplyCoinUtil
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.RecommendViewGroup
import com.teltevik.jgkz.widget.dialog.ApplySuccessTipDialog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.luck.picture.lib.PictureSelector
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ChatActivity : BaseActivity<BbjgAcChatBinding>() ,View.OnClickListener, CIMEventListener {
    /**
     * Timestamp of the last pushed message that was handled, or -1 before any. A push that carries
     * the same timestamp as the previous one is dropped at once.
     */
    var uptime: Long = -1
    /**
     * Peer user id taken from the session result. It is passed on when the existing complaint
     * conversation is opened.
     */
    var toUserId:String=""
    var jobId:String=""
    /**
     * Counter passed to AiProcessUtil.dealFirstSendMsg. It is raised once when the encrypted extra
     * is present and once when the job's typeid is 2, so it ranges from 0 to 2.
     */
    private var isFirstSendMsg = 0
    /**
     * Filled from the intent and then overwritten by dealStarSession. queryMsgList and updateRead
     * do nothing while it is empty.
     */
    var sessionId:String=""
    var toId: String = ""
    var applyId: String? = ""
    /**
     * Loop flag for the typing-indicator coroutine in starInputTime. stopInputTime clears it so
     * the loop ends.
     */
    private var isInput = false
    /**
     * Handle to the running typing-indicator coroutine, or null when none runs. It is cancelled
     * before a new one starts.
     */
    private var timerInput: Job? = null
    /**
     * Created lazily and shared by the poll loop and the delayed animation start. stopAutoMsg
     * clears every pending callback on it, including an animation start that has not run yet.
     */
    var mHander: Handler? = null
    var rewardId=""
    var rewardType=-1
    /**
     * Raw encrypted extra from the intent. While it is non-empty, the first back press shows
     * ApplySuccessTipDialog instead of closing the screen.
     */
    var wxStr:String?=""
    /**
     * Working copy of wxStr, later overwritten by getWxStatus. A value containing "http" is
     * treated as an image link to save; any other non-empty value is copied as text.
     */
    var rubWx=""
    /**
     * 1 turns on the AI-driven flow (typing indicator, title restore, status fetch, timers). It is
     * set only from the session result.
     */
    private var openAi = 0
    /**
     * Taken from the session result. 1 selects the first of the two escaped initiator captions in
     * showJobInfo; any other value selects the second.
     */
    var startType = 0
    var startTime = 0L
    var mAdapter: ChatAdapter? = null
    var wordAdapter: ChatWordAdapter? = null
    /**
     * Screen creation time. It is passed to AiProcessUtil both for the first sent message and for
     * the page-time report in onDestroy.
     */
    var openTime=System.currentTimeMillis()
    /**
     * Timer values read from the AI config list by dealAiTimeProcess, both 0 until that list
     * arrives. wxTimeProcess comes from saveWxCode or addWx, and ovTimeProcess from fetchWx.
     */
    private var wxTimeProcess = 0
    private var ovTimeProcess = 0
    /**
     * True while polling should continue. autoGetMsg checks it before it reschedules itself.
     */
    var isAutoMsg = false
    /**
     * Status returned by getWxStatus. Only 0 lets dealBuAnim fetch again, and only 1 lets
     * startBuAnim show the icon.
     */
    var wxStatusShow=0
    var animation: AnimationDrawable? = null
    var applyUtil: ApplyPhotoPermissionUtil? = null
    /**
     * msgType sent by the phone-request paths. agreeRequet reacts to type 10 by opening
     * ReplyPhoneDialog.
     */
    private var MSG_TYPE_PHONE = 10
    /**
     * Message whose okBtn or noBtn was tapped last. updateJobStatus writes recJobStatus on it, and
     * dealApplyError re-reads its content for the job id.
     */
    private var rcMsgJobBean: MsgBean? = null
    private var titleName:String?=""
    /**
     * Set by the first dealBack so the tip dialog appears only once. After that, back closes the
     * screen.
     */
    var isBack = false
    var rewardCoin = 0
    override fun getEventDispatchOrder(): Int {
        return 0
    }
    /**
     * Finishes the screen whenever a CloseChatPage event is posted. It only works between the
     * register call in initAllMembersView and the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusData(item: CloseChatPage) {
      finish()
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        // Registration must come first so a CloseChatPage posted during setup is still received.
        // onDestroy pairs it with unregister.
        EventBus.getDefault().register(this)
        applyId = intent.getStringExtra(Constants.intentSubId)
        // Calling toString on a missing (null) extra yields the text "null", not an empty string.
        // That is why starSession also checks for "null".
        jobId = (intent.getStringExtra(Constants.intentJobId) as String?).toString()
        sessionId = (intent.getStringExtra(Constants.intentSessionId) as String?).toString()
        toId= (intent.getStringExtra(Constants.intentUserId) as String?).toString()
        rewardId=(intent.getStringExtra(Constants.intentRewardId) as String?).toString()
        rewardType=intent.getIntExtra(Constants.intentRewardType,-1)
        rewardCoin = intent.getIntExtra(Constants.intentRewardCoin, 0)
        val accountType = intent.getIntExtra(Constants.intentAccountType,0)
        // A non-empty value is copied into rubWx and raises isFirstSendMsg by one.
        wxStr=intent.getStringExtra(Constants.encryptedKey)
        if(wxStr.isNullOrEmpty()==false){
            rubWx = wxStr.toString()
            isFirstSendMsg++
        }
        val  manager =  LinearLayoutManager(this)
        manager.orientation= LinearLayoutManager.VERTICAL
        binding.productList.layoutManager=manager
        mAdapter = ChatAdapter()
        // Empty footer with 82dp of top padding, so the last message can scroll above the area
        // below the list.
        val footerView = TextView(this@ChatActivity)
        footerView.setPadding(0, DeviceUtils.dpToPx(82f),0,0)
        mAdapter!!.setFooterView(footerView)
        binding.productList.adapter = mAdapter
        // 初始化列表
        wordAdapter = ChatWordAdapter()
        binding.messageList.adapter = wordAdapter
        binding.messageList.layoutManager = LinearLayoutManager(this)
        // 设置列表点击事件
        wordAdapter!!.setOnItemClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as TemplateCommonBean?
            item?.let {
                // A tapped phrase is sent as type 1 and the newest messages are then pulled; the
                // phrase panel is hidden afterwards.
                sendMsg(1, item.label,"", true)
            }
            binding.llWord.visibility=View.GONE
        }
        // Child-view taps on a message row. The type shown in the row may carry the +200
        // own-message offset.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            var item = mAdapter!!.getItem(position) as MsgBean?
            item?.let {
                when(view.id){
                    R.id.tv_btn_enquiry->{
                        dealReply(it.msgType, 1, it.id)
                    }
                    R.id.tv_btn_make_appointment->{
                        dealReply(it.msgType, 2, it.id)
                    }
                    R.id.btn_phone->{
                        var endType:Int=it.msgType
                        // Removes the own-message offset before comparing; for example 225 becomes
                        // 25 and 211 becomes 11.
                        if(it.msgType>200){
                            endType =it.msgType- 200
                        }
                        // Type 25 sends the phone request (MSG_TYPE_PHONE); every other type sends
                        // type 11 with its escaped text. Only that second path feeds
                        // AiProcessUtil, and only when openAi is 1.
                        if(endType==25){
                            sendMsg(MSG_TYPE_PHONE, "\u5bf9\u65b9\u60f3\u6dfb\u52a0\u4f60\u7684\u7535\u8bdd\u66f4\u65b9\u4fbf\u6c9f\u901a", "",
                                false
                            )
                        }else{
                            sendMsg(
                                11,
                                "\u5bf9\u65b9\u60f3\u6dfb\u52a0\u4f60\u7684\u5fae\u4fe1\u66f4\u65b9\u4fbf\u6c9f\u901a", "", false
                            )
                            // Reports the tapped message's send time, then runs processMsg with
                            // one step past the configured wxTimeProcess.
                            if(openAi== 1){
                                AiProcessUtil.dealOVWxTime(item.sendTime,jobId)
                                AiProcessUtil.processMsg(wxTimeProcess+1)
                            }
                        }
                    }
                    // The message content must be a ChatRcJobBean JSON object. Malformed JSON is
                    // printed and the tap is ignored; rcMsgJobBean is set before parsing so later
                    // status updates reach this row.
                    R.id.okBtn, R.id.noBtn->{
                        try{
                            rcMsgJobBean=it
                            // okBtn applies with jobId and pushLogId; noBtn rejects using
                            // pushLogId alone.
                            var rcJob= Gson().fromJson(it.content, ChatRcJobBean::class.java)
                            if(view.id==R.id.okBtn){
                                applyJob(rcJob.jobId,rcJob.pushLogId)
                            }else{
                                rejectJob(rcJob.pushLogId)
                            }
                        }catch (e: JsonSyntaxException){
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // Every view here routes to onClick, which branches on the view id.
        binding.bottomLayout.setOnClickListener(this)
        binding.voiceLayout.setOnClickListener(this)
        binding.photoLayout.setOnClickListener(this)
        binding.headerLayout.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.timeText.setOnClickListener(this)
        binding.contentLayout.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.emojiIcon.setOnClickListener(this)
        binding.inputBarLayout.setOnClickListener(this)
        binding.sendText.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)
        // 添加TextWatcher监听编辑文本内容的实时变化
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // 在文本变化前调用
            }

            // Each edit passes the trimmed text to showView to switch bars and hides the phrase
            // panel. Whitespace-only text therefore counts as empty here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本变化时调用
                val text = binding.messageInput.text.toString().trim() // 获取最新的编辑文本内容
                showView(text)
                showWordView(false)
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本变化后调用
            }
        })
        // Returning false lets the input still take focus and place the cursor after the panels
        // close.
        binding.messageInput.setOnTouchListener(View.OnTouchListener { v, event ->
            closeOtherView()
            return@OnTouchListener false
        })
        // Acts on ACTION_DOWN only, and returns false so the list still scrolls.
        binding.productList.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                closeOtherView()
                CommonUtils.hideKeyboard(this@ChatActivity, binding.messageInput)
            }
            return@OnTouchListener false
        })
        // Opens the session first; the list, job panel and AI flow all wait for its reply. The
        // refresh listener and push listener are attached afterwards.
        starSession()
        setListener()
        CIMListenerManager.registerMessageListener(this)
        ShowApplyCoinUtil.showCoin(this, rewardType, rewardCoin,accountType)
        // Hides nameText when the channel string matches, ignoring case.
        if("Huawei".equals(CommonUtils.getChannel(),true)){
               binding.nameText.visibility=View.GONE
        }
    }
    /**
     * Dispatches by view id; v must be non-null because of the !! unwrap.
     */
    override fun onClick(v: View?) {
          when(v!!.id){
              // Marks the session read on the server before leaving or showing the tip dialog.
              R.id.btn_back->{
                  updateRead()
                  dealBack()
              }
              R.id.btn_add_wx->{
                  dealAddActive()
              }
              R.id.btn_job_info->{
                  var intent = Intent(this, PositionDetailActivity::class.java)
                  intent.putExtra(Constants.intentJobId, jobId)
                  startActivity(intent)
              }
              // Hides the keyboard, reloads the phrase list from the server and opens the phrase
              // panel, which also closes the option panel.
              R.id.iv_emoji->{
                  CommonUtils.hideKeyboard(this@ChatActivity, binding.messageInput)
                  queryUserCommons()
                  showWordView(true)
              }
              // After the dialog saves a phrase, the list is reloaded so the new entry appears.
              R.id.tv_express_add->{
                  EditWordDialog(this@ChatActivity).setListener {
                      queryUserCommons()
                  }.show()
              }
              R.id.tv_word_edit->{
                  startActivity(Intent(this, EditWordListActivity::class.java))
              }
              R.id.tv_send->{
                  val content= binding.messageInput.text.toString()
                  // isEmpty checks the untrimmed text, so only zero-length input is refused.
                  if(TextUtils.isEmpty(content)){
                        showMessage("\u8bf7\u8f93\u5165\u53d1\u9001\u7684\u6587\u5b57")
                        return
                  }
                  sendMsg(1, content, "", true)
                  binding.messageInput.setText("")
                  CommonUtils.hideKeyboard(this@ChatActivity, binding.messageInput)
                  // Starts the simulated typing indicator once the text has been sent.
                  starInputTime()
                  // Reports the first send relative to openTime, together with the isFirstSendMsg
                  // counter.
                  AiProcessUtil.dealFirstSendMsg(openTime,isFirstSendMsg,jobId)
              }
              R.id.iv_more->{
                  var intent=Intent(this, ChatMoreActivity::class.java)
                  intent.putExtra(Constants.intentSessionId, sessionId)
                  startActivity(intent)
              }
              R.id.iv_add->{
                  CommonUtils.hideKeyboard(this@ChatActivity, binding.messageInput)
                  showOption(true)
              }
              R.id.iv_photo->{
                  changeLogo()
              }
              // Sends a contact request without pulling; it appears once the poll or a push brings
              // it.
              R.id.iv_weixin->{
                  sendMsg(
                      11,
                      "\u5bf9\u65b9\u60f3\u6dfb\u52a0\u60a8\u7684\u5fae\u4fe1\uff0c\u4fbf\u4e8e\u6c9f\u901a\u5de5\u4f5c\u7ec6\u8282", "", false
                  )
              }
              R.id.iv_phone->{
                  sendMsg(
                      MSG_TYPE_PHONE,
                      "\u5bf9\u65b9\u60f3\u6dfb\u52a0\u60a8\u7684\u7535\u8bdd\uff0c\u4fbf\u4e8e\u6c9f\u901a\u5de5\u4f5c\u7ec6\u8282","", false
                  )
              }
              // Looks up whether this session already has a complaint conversation, then opens the
              // matching screen.
              R.id.label_text->{//投诉
                  queryTsIdBySessionId()
              }
          }
    }

    /**
     * Loads the user's saved phrases (typeId 11) and replaces the phrase list with them; errors
     * are ignored, so the old list stays.
     */
    private fun queryUserCommons() {
        var map = HashMap<String, Any>()
        map["typeId"]=11
        val token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, ApiUrl.SYS_QUERY_COMMON, token)
        ApiBase.getHttpService().queryUserCommons(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<TemplateCommonBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                // setNewData replaces the whole list instead of appending.
                override fun onNext(response: ResponseTemplateList<TemplateCommonBean>) {
                    wordAdapter!!.setNewData(response.data)
                }
            })
    }


    /**
     * This callback and the other empty CIM callbacks below exist only to satisfy the listener
     * interface and do nothing.
     */
    override fun onConnectionClosed() {
    }

    override fun onNetworkChanged(networkInfo: NetworkInfo?) {
    }

    /**
     * Handles pushed messages. Only actions "msg" and "cancel" are acted on, and only when the
     * extra payload is non-empty and the adapter exists.
     */
    override fun onMessageReceived(msg: Message?) {
        if(msg!=null&&mAdapter!=null&&TextUtils.isEmpty(msg.extra)==false){
                // For "msg", drops repeats in three steps: same timestamp as the last push, an id
                // already in the list, or an id equal to the last row's. It then appends only
                // messages for the open session.
                if("msg" == msg.action){
                     // Called before parsing, so any push restores the session title and stops the
                     // typing indicator in AI mode.
                     changeTitle()
                    try {
                        var item=Gson().fromJson(msg.extra, MsgReceivedBean::class.java)
                        // Sets uptime before the id checks, so a message rejected as a repeat
                        // still counts as the last one seen.
                        if(uptime==msg.timestamp){
                              return
                        }
                        uptime=msg.timestamp
                        if(isMsgRepeat(item.msgId)){
                            return
                        }
                        var lastItem:MsgBean?=null
                        val list: MutableList<MsgBean> = mAdapter!!.data
                         // Compares against the newest row. Index and null errors here are
                         // swallowed so the message can still be added.
                         if(list.size > 0){
                             try {
                                 lastItem = list[list.size-1] as MsgBean?
                                 lastItem?.let {
                                     LogUtils.logEvent("onReplyReceived", "lastItem.id==" + it.id)
                                     if(item.msgId == it.id){
                                         return
                                     }
                                 }
                             } catch ( e: IndexOutOfBoundsException) {
                                 e.printStackTrace() // 捕获异常并打印异常信息
                             }catch (e: NullPointerException){
                             }
                         }
                        // A message for another session changes nothing in the list, but
                        // dealBuAnim still runs below.
                        if(TextUtils.isEmpty(sessionId)==false&&sessionId == item.sessionId){
                             var message=MsgBean()
                             message.msgType=item.msgType
                             message.agreed=item.agreed
                             message.content=item.content
                             message.ico = item.sendIco
                             message.sendTime=item.sendTime
                             message.truename=item.senderName
                             message.senderId=item.userId
                             message.replyText=item.replyText
                             message.id=item.msgId
                             // Normalises the type; a message sent by the current user gets +200.
                             getMsgItem(message, CommonUtils.getUserId().toString())

                            if(mAdapter!=null){
                                var list=ArrayList<MsgBean>()
                                list.add(message)
                                mAdapter!!.addData(list)
                                binding.productList.scrollToPosition(mAdapter!!.itemCount-1)
                            }
                            // Only this one new message is reported as read.
                            var list32= ArrayList<String>()
                            list32.add(message.id)
                            markMsgRead(list32)
                        }
                        // In AI mode with status not yet fetched, each new push triggers a status
                        // request.
                        dealBuAnim()
                    }catch (e: JsonParseException){
                        e.printStackTrace()
                    }
                }else if("cancel" == msg.action){
                    // The payload is double-encoded: the outer MsgReadBean carries a content
                    // string, which is parsed again as MsgReadContentBean.
                    try {
                        var readBean=Gson().fromJson(msg.extra, MsgReadBean::class.java)
                        var contentItem=Gson().fromJson(readBean.content, MsgReadContentBean::class.java)
                        if(sessionId == contentItem!!.sessionId&&TextUtils.isEmpty(contentItem.msgId)==false){
                            dealCancelMeg(contentItem.msgId)
                        }
                    }catch (e: JsonSyntaxException){
                        e.printStackTrace()
                    }
                }
            // Logs every pushed message that has a non-empty extra, whatever its action.
            LogUtils.logEvent("onReplyReceived", "chatReplyReceived==onReplyReceived=" + Gson().toJson(msg))
        }
    }

    /**
     * Removes the first row whose id matches and refreshes the list. An unknown id leaves the list
     * unchanged.
     */
    private fun dealCancelMeg(msgId: String) {
        val list: MutableList<MsgBean> = mAdapter!!.data
        if(list.size > 0){
            // The break right after the remove is needed; continuing the for-each loop over a list
            // that has just changed would throw ConcurrentModificationException.
            for(item in list){
                if(item.id == msgId){
                    list.remove(item)
                    mAdapter!!.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    override fun onReplyReceived(reply: ReplyBody?) {
    }

    override fun onSendFinished(body: SentBody?) {
    }


    override fun onConnectFinished(isOk: Boolean) {
    }

    override fun onConnectFailed() {
    }

    /**
     * @param isRefresh  0 下拉刷新 ，1 自动拉数据
    */
    private fun queryMsgList(isRefresh: Int,isCloseInput:Boolean=false) {
        // Pages by send time: direction 0 (pull-down) asks for messages older than the first row,
        // and 1 asks for messages newer than the last row. Nothing happens until a session id
        // exists.
        if(TextUtils.isEmpty(sessionId)){
            return
        }
        val map = HashMap<String, Any>()
        map["direction"] = isRefresh
        // 下拉刷新，最后一条为第一条；其他为最后一条
        var lastSendTime: Long = 0
        // Reads the cursor from the current rows, so the direction decides which end of the list
        // is used.
        val list: MutableList<MsgBean> = mAdapter!!.data
        if(list.size > 0){
            if(isRefresh==1){
                // 获取最后一个 item 的数据
                lastSendTime = list[list.size-1].sendTime
            }else{
                // The first row is normally the header item that dealStarSession inserts, whose
                // sendTime is never set. When the value is below 1, the second row's time is used
                // instead.
                lastSendTime = list[0].sendTime
                LogUtils.logEvent("lastSendTime","lastSendTime=1="+lastSendTime+Gson().toJson(list[0]))
                if(lastSendTime<1&&list.size>1){
                    lastSendTime= list[1].sendTime
                    LogUtils.logEvent("lastSendTime","lastSendTime=2="+lastSendTime+list[1].content)
                }
            }
        }
        // A pull-down with no usable cursor only stops the spinner, because there is nothing to
        // page back from.
        if(isRefresh==0&&lastSendTime<1){
            binding.refreshLayout.finishRefresh()
            return
        }
        // The cursor is sent only when it is above 1, so a direction-1 call on an empty list asks
        // without lastSendTime.
        if(lastSendTime>1){
            map["lastSendTime"] = lastSendTime
        }
        map["sessionId"] = sessionId
        val token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, ApiUrl.IM_QUERY_MSG, token)
        ApiBase.getHttpService().queryMsgList(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<MsgBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    binding.refreshLayout.finishRefresh()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplateList<MsgBean>) {
                    // Only a pull-down started the spinner, so only that direction stops it on
                    // success.
                    if(isRefresh==0){
                        binding.refreshLayout.finishRefresh()
                    }
                    val list=response.data
                    // dealMsg runs before the rows are added, so types are already shifted and
                    // unread peer messages are reported read.
                    dealMsg(list)
                    if(list.isNullOrEmpty() == false){
                        // Only the poll passes isCloseInput. New data then restores the title and
                        // stops the typing indicator.
                        if(isCloseInput){
                            changeTitle()
                        }
                        var isAdd=true
                        // For newer messages only the first returned item is checked. If it is
                        // already shown the whole batch is dropped; for example, a poll returning
                        // [A,B] with A already listed adds nothing.
                        if(isRefresh==1) {
                            var item=list[0]
                            if(isMsgRepeat(item.id)){
                                isAdd=false
                            }
                            if(isAdd){
                                mAdapter!!.addData(list)
                                binding.productList.scrollToPosition(mAdapter!!.itemCount-1)
                            }
                            dealBuAnim()
                        }else{
                            // Older pages are inserted at position 0, keeping their server order
                            // above the existing rows.
                            mAdapter!!.addData(0, list)
                        }
                    }
                }
            })
    }

    /**
     * Scans from the newest row backwards and returns true on the first matching id, so cost grows
     * with list length.
     */
    private fun isMsgRepeat(msgId:String):Boolean{
        try {
            val list: MutableList<MsgBean> = mAdapter!!.data
                var size=0
                if(list.size > 0){
                    size=list.size
                    for (i in size-1 downTo 0) {
                        var mbean=list.get(i)
                        if(mbean.id == msgId){
                            return true
                        }
                    }
                }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace() // 捕获异常并打印异常信息
        }
        return false
    }

    /**
     * 设置工作详情
     */
    private fun setJobDetail(jobBean: JobDetailBean?) {
        // A null body is ignored. Job typeid 2 raises the first-send counter a second time.
        if(jobBean==null) return
        showJobInfo(jobBean)
        if (jobBean.typeid == 2) {
            isFirstSendMsg++
        }
    }

    /**
     * Fetches the job by jobId to fill the job panel; errors leave the panel as it was.
     */
    private fun getDetail() {
        val map = HashMap<String, Any>()
        map["jobId"] = jobId
        val token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, ApiUrl.JOB_SUB_DETAIL, token)
        ApiBase.getHttpService().getDetail(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<JobDetailBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplate<JobDetailBean>) {
                    setJobDetail(response.getData())
                }
            })
    }

    /**
     * Each run schedules the next one before querying, so while isAutoMsg stays true a query runs
     * every 8000 ms. The first query comes 8 s after onResume, not at once.
     */
    private fun autoGetMsg() {
        if (!isAutoMsg) {
            return
        }
        if (mHander == null) {
            mHander = Handler()
        }
        // queryMsgList(1, true) fetches messages newer than the last row and marks this as a poll
        // result.
        mHander!!.postDelayed({
            autoGetMsg()
            queryMsgList(1, true)
        }, 8000)
    }

    /**
     * In AI mode, stops the typing indicator and puts the session title back; otherwise it does
     * nothing.
     */
    private fun changeTitle() {
        if(openAi==1){
            stopInputTime()
            if (binding != null && binding.stockText != null) {
                binding.stockText.text=titleName
            }
        }
    }

    /**
     * Asks for the status only in AI mode, while the status is still 0 and the icon is hidden, so
     * repeated calls stop once the icon is visible or the status changes.
     */
    private fun dealBuAnim() {
        if (openAi == 1) {
            if (wxStatusShow == 0) {
                if (binding != null && binding.backIcon.visibility != View.VISIBLE) {
                    getWxStatus()
                }
            }
        }
    }

    /**
     * Shows backIcon with a 500 ms fade, records count event 12 and starts its frame animation 500
     * ms later. The icon background must be an AnimationDrawable or the cast fails.
     */
    private fun startBuAnim() {
        if (wxStatusShow == 1) {
            if (binding != null && binding.backIcon.visibility != View.VISIBLE) {
                AiProcessUtil.opCountActive(jobId, 12)
                binding.backIcon.visibility = View.VISIBLE
                binding.backIcon.animate().alpha(1f).duration = 500
                if (mHander == null) {
                    mHander = Handler()
                }
                mHander!!.postDelayed({
                    // The delayed start can be cancelled by stopAutoMsg, because both share
                    // mHander.
                    animation =  binding.backIcon.background as AnimationDrawable
                    animation!!.start()
                }, 500)
            }
        }
    }

    /**
     * Formats sendTime to minute precision and normalises msgType in place, then returns the same
     * object.
     */
    private fun getMsgItem(item: MsgBean,userId: String):MsgBean {
        val senderId = item.senderId
        var dateStr = DateUtils.formatTimestamp(item.sendTime, DateUtils.dateTimeFormatMinute)
        item.sendTimeFormat = dateStr
        var msgType:Int= item.msgType
        when (msgType) {
            // Listed types are kept; a message whose senderId equals userId gets +200 unless its
            // type is 100. For example, 11 from the current user becomes 211, 11 from the peer
            // stays 11, and 100 from the current user stays 100.
            1, 2, 3, 5, 6, 10, 11, 13, 14, 15, 16, 17, 25, 26, 30, 90, 100->{
                if(userId.equals(senderId)){
                    //type +200 左右互换
                    if(msgType != 100&&msgType != 300){
                        item.msgType = item.msgType+200
                    }
                }
            }
            else->{
                // Any unlisted type, such as 7 or the header's 101, is shown as plain type 1. The
                // header escapes this only because it is added after dealMsg runs.
                item.msgType = 1
            }

        }

        return item
    }

    /**
     * Only in AI mode. Cancels any earlier indicator, then shows the escaped typing text on the
     * title.
     */
    private fun starInputTime() {
         if(openAi !=1) return

        stopInputTime()
        isInput = true
        // Runs on the main dispatcher and is not tied to the screen lifecycle; onDestroy cancels
        // it through stopInputTime.
        timerInput= CoroutineScope(Dispatchers.Main).launch{
            var startTime = System.currentTimeMillis()
            // Trace: at about 0 ms the check passes, it waits 1 s and sets the text; at about 1000
            // ms it passes again and sets it after another second; at about 2000 ms it breaks. The
            // text shows for roughly one second.
            while (isInput) {
                // 判断是否超过1.5秒
                if (System.currentTimeMillis() - startTime >= 1500) {
                    break
                }
                LogUtils.logEvent("processMsg","=starInputTime=进入=")
                delay(1000) // 等待1秒
                if (binding != null && binding.stockText != null) {
                    binding.stockText.setText("\u6b63\u5728\u8f93\u5165...")
                }
            }
            LogUtils.logEvent("processMsg","=starInputTime=结束=")
            // Clears the flag and the job but does not restore the title; changeTitle does that
            // when the next message arrives.
            stopInputTime()
        }
    }

    /**
     * Safe to call repeatedly; once the job is null nothing further is cancelled.
     */
    private fun stopInputTime(){
        isInput=false
        timerInput?.let {
            it.cancel()
            timerInput = null
        }
    }

    /**
     * Fills the job panel from the detail result and wires its two click targets. It is also the
     * only place where startType affects the screen.
     */
    private fun showJobInfo(jobBean: JobDetailBean) {
        if (binding == null) return
        binding.subtitleBold.text = jobBean.title
        var priceStr: String? = ""
        // salaryMethod 1 shows a min~max range; anything else, including null, shows the single
        // salary. All amounts are converted from cents by MoneyUtils.centsToYuanLong.
        if (jobBean.salaryMethod != null && jobBean.salaryMethod == 1) {
            priceStr = (MoneyUtils.centsToYuanLong(jobBean.minsalary) + "~" + MoneyUtils.centsToYuanLong(jobBean.maxsalary))
        } else {
            priceStr = MoneyUtils.centsToYuanLong(jobBean.salary)
        }
        binding.titleBold.text = (priceStr + "\u5143/" + jobBean.salaryunit)
        if (startType == 1) {
            binding.priceText.text = "\u7528\u6237\u53d1\u8d77\u7684\u6c9f\u901a"
        } else {
            binding.priceText.text = "\u5546\u5bb6\u53d1\u8d77\u7684\u6c9f\u901a"
        }
        binding.hintText.text = jobBean.remarker
        val welfareGroup=binding.rcyWelfare
        dealWelfare(welfareGroup, jobBean.welfarelistname, jobBean.settles)
        val applyStatus=jobBean.applyStatus
        val statusText = binding.tvStatus
        val statusImage=binding.imgStatus
        dealStatus(applyStatus, statusText, statusImage)
        // Opens the job detail with the job's own id, not the jobId field.
        binding.recordLayout.setOnClickListener {
            AppJumpHelper.openPositionDetail(this, jobBean.id)
        }
        // Toggles the description block between visible and gone on each tap.
        binding.moreLayout.setOnClickListener {
            if(binding.lyJobDes.visibility==View.VISIBLE){
                binding.lyJobDes.visibility=View.GONE
            }else{
                binding.lyJobDes.visibility=View.VISIBLE
            }
        }
    }
    /**
     * Maps the apply status to label, colour and icon. Codes 3 and 5 share one look, and any code
     * outside 1–6 leaves the views unchanged.
     */
    private fun dealStatus(applyStatus: Int, tv_status:TextView, img_status:ImageView){
        when (applyStatus) {
            1 -> {//待录取
                tv_status.setText("\u5f85\u5f55\u53d6")
                tv_status.setTextColor(Color.parseColor("#FF633F"))
                img_status.setImageResource(R.mipmap.icon_status_apply)
            }
            2 -> {//已放弃
                tv_status.setText("\u5df2\u653e\u5f03")
                tv_status.setTextColor(resources.getColor(R.color.colorA))
                img_status.setImageResource(R.mipmap.icon_status_pause)
            }
            3, 5 -> {
                tv_status.setText("\u672a\u5f55\u53d6")
                tv_status.setTextColor(resources.getColor(R.color.colorA))
                img_status.setImageResource(R.mipmap.icon_status_unaccept)
            }
            4 -> {//录取
                tv_status.setText("\u5df2\u5f55\u53d6")
                tv_status.setTextColor(Color.parseColor("#12D67C"))
                img_status.setImageResource(R.mipmap.icon_status_accept)
            }
            6 -> {//结算
                tv_status.setText("\u5df2\u7ed3\u7b97")
                tv_status.setTextColor(Color.parseColor("#17C6EB"))
                img_status.setImageResource(R.mipmap.icon_status_pay)
            }
            else -> {}
        }
    }

    /**
     * Builds the tag row from the comma-separated welfare names plus the settlement text, and
     * replaces any earlier tags.
     */
    private fun dealWelfare(rvWelfare: RecommendViewGroup, welfarelistname: String?, settles: String?) {
        var welList= ArrayList<String>()
        if (!TextUtils.isEmpty(welfarelistname)) {
            // A string with a comma is split; one without is used whole.
            if (welfarelistname!!.indexOf(",") > -1) {
                welList = welfarelistname.split(",".toRegex()) as ArrayList<String>
            } else {
                welList.add(welfarelistname)
            }
        }
        // The settlement value is appended as the last tag.
        if(!TextUtils.isEmpty(settles)){
            welList.add(settles!!)
        }
        var dataList = ArrayList<String>()
        // More than four tags shows only the first three; four or fewer shows all. For example
        // "a,b,c" plus "d" shows four tags, while "a,b,c,d" plus "e" shows a, b, c.
        if (welList.size > 4) {
            for (i in 0..2) {
                dataList.add(welList[i])
            }
        } else {
            dataList.addAll(welList)
        }
        rvWelfare.removeAllViews()
        for (i in dataList) {
            // A tag equal to this escaped constant is skipped.
            if ("\u4e0d\u9650" == i) {
                continue
            }

            // Each tag inflates its own item view without a parent and is added to the group.
            val  viewItems= LayoutInflater.from(this).inflate(R.layout.bbjg_item_lab_position, null)
            val  titleText=viewItems.findViewById<TextView>(R.id.tv_recommend)
            titleText.text=i
            rvWelfare.addView(viewItems)
        }
    }
    /**
     * Handles three results: request 188 is a picked image, 300 is an item to send, and 502 is a
     * finished resume form started by dealApplyError.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first picked file is uploaded, using the path from
        // StoragePathUtil.getMediaPath.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            showOption(false)
            val stringList = PictureSelector.obtainMultipleResult(data)
            if(stringList!=null&&stringList.size>0){
                val outPath= StoragePathUtil.getMediaPath(stringList[0])
                upLoadPic(outPath)
            }
        } else if (requestCode==300&&resultCode== RESULT_OK&&data!=null) {
              // The returned serializable item is sent as JSON text with type 3, and the newest
              // messages are then pulled.
              var item = data.getSerializableExtra(Constants.intentData)
              var toString = Gson().toJson(item)
              sendMsg(3, toString, "", true)
        }else if(requestCode== 502 && resultCode==RESULT_OK){
              // The resume form completed, so the remembered job row is marked applied.
              updateJobStatus(1)
        }
    }
    /**
     * Hands the file path and this screen to UpLoadPicCallback, which receives OssUploader's
     * result.
     */
    private fun upLoadPic(imgUrl: String) {
        OssUploader.initOssWith(this, UpLoadPicCallback(imgUrl, this))
    }

    /**
     * @param content 发送的文本
     * @param replyText 回复的文字
    */
    fun sendMsg(msgType: Int, content: String,replyText:String,isPullMsg:Boolean) {
        // Sends one message. Types 1 and 2 stop the AI timer first; empty content and replyText
        // are left out of the request. The message is not added locally: with isPullMsg it appears
        // through queryMsgList(1), otherwise through the poll or a push.
        if(msgType==1|| msgType==2){ //关闭输入定时器
            AiProcessUtil.stopTimer()
        }
        val map = HashMap<String, Any>()
        map["msgType"] = msgType
        if(TextUtils.isEmpty(content)==false){
            map["content"] = content
        }
        if(TextUtils.isEmpty(replyText)==false){
            map["replyText"] = replyText
        }
        map["sessionId"] = sessionId
        val token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, ApiUrl.IM_SEND_MSG, token)
        ApiBase.getHttpService().sendMsg(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    this@ChatActivity.showMessage(responeThrowable.message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplate<*>) {
                    // Pulls only messages newer than the last row, so the sent one shows up once
                    // the server returns it.
                    if(isPullMsg){
                        queryMsgList(1)
                    }
                }
            })
    }

    /**
     * Pull-down loads older messages. Load-more is turned off while the list does not fill the
     * screen.
     */
    private fun setListener() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener {//刷新响应
            queryMsgList(0)
        }
    }

    /**
     * Opens or resumes the session. Each id is sent only when it is non-empty and not the text
     * "null" that a missing extra becomes, so the server decides from whichever ids exist.
     */
    private fun starSession() {
        var map = HashMap<String, Any>()
        // applyId is read straight from the extra without toString, so it can be null or the text
        // "null".
        if(TextUtils.isEmpty(applyId)==false&&"null"!=applyId){
            map["applyId"] = applyId!!
        }
        if (!TextUtils.isEmpty(jobId)&&"null"!=jobId) {
            map["jobId"] = jobId
        }
        if(TextUtils.isEmpty(sessionId)==false&&"null"!=sessionId){
            map["sessionId"] = sessionId
        }
        if(TextUtils.isEmpty(toId)==false&&"null"!=toId){
            map["toId"] = toId
        }
        val token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, ApiUrl.IM_SESSION_RESULT, token)
        ApiBase.getHttpService().sessionResult(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<MsgProBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    this@ChatActivity.showMessage(responeThrowable.message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplate<MsgProBean>) {
                    dealStarSession(response.data)
                }
            })
    }

    /**
     * Applies the session result: it overwrites the ids, sets the title and seeds the list. A null
     * result leaves the screen empty.
     */
    private fun dealStarSession(item: MsgProBean?) {
         item?.let {
             // Server values replace the intent values from here on, so later requests use them.
             jobId=item.jobId
             applyId=item.applyId
             sessionId=item.sessionId
             toUserId=item.toUserId
             titleName=item.title
             // The title is kept in titleName so changeTitle can restore it after the typing
             // indicator.
             binding.stockText.setText(item.title)
             binding.totalText.text=sessionId
            //处理消息列表
             dealMsg(item.msgItemDtos)
             // With no history, one local welcome row (type 1, current time, escaped text) is
             // shown; it is never sent to the server.
             var list = ArrayList<MsgBean>()
             if(item.msgItemDtos.isNullOrEmpty()){
                 var startMsg=MsgBean()
                 startMsg.sendTime=System.currentTimeMillis()
                 startMsg.msgType=1
                 startMsg.content="\u606d\u559c\u60a8\u62a5\u540d\u6210\u529f\uff0c\u4e3a\u4e86\u5c3d\u5feb\u5f55\u53d6\uff0c\u8bf7\u4e0e\u5546\u5bb6\u54a8\u8be2\u5177\u4f53\u5de5\u4f5c\u5185\u5bb9\u3002"
                 list.add(startMsg)
             }else{
                 // Otherwise the server's own list is used and then modified by the header insert
                 // below.
                 list = item.msgItemDtos as ArrayList<MsgBean>
             }
            // Header row of type 101 at index 0. queryMsgList's older-page cursor skips it when
            // its time is below 1.
            var headBean= MsgBean()
            headBean.msgType=101
            list.add(0, headBean)
             // The adapter receives jobId before the data so rows can use it.
             mAdapter!!.jobId=jobId
             mAdapter!!.setNewData(list)
             binding.productList.scrollToPosition(mAdapter!!.itemCount-1)
             startType=item.startType
             startTime=item.startTime
             // Shows or hides the job and avatar areas, then loads job details.
             isShowInput()
             getDetail()
             // openAi is set only after the list is shown. isOpenAi also needs an applyId, so
             // sessions without one never start the AI flow.
             openAi = item.openAi
             // AiProcessUtil receives the ids before the status fetch and config load that use
             // them.
             if(isOpenAi()){
                 AiProcessUtil.jobId = jobId
                 AiProcessUtil.sessionId = sessionId
                 dealBuAnim()
                 getAiConfig()
             }
        }
    }

    /**
     * Normalises every item in place and reports, in one request, all peer messages still marked
     * unread (readed 0). They are flagged 1 locally at the same time.
     */
    private fun dealMsg(list: MutableList<MsgBean>?) {
        if(list.isNullOrEmpty()) return
  
        var list32= ArrayList<String>()
        val userId=CommonUtils.getUserId().toString()
        for(item in list){
            getMsgItem(item, userId)
            // Messages sent by the current user are never reported as read.
            if(userId!=item.senderId){//对方消息
                     if(item.readed==0){
                         item.readed=1
                         list32.add(item.id)
                     }
            }
        }
        markMsgRead(list32)
    }

    /**
     * Reports that the listed messages were read. The result and errors are ignored, and an empty
     * list sends nothing.
     */
    fun markMsgRead(msgIdList: ArrayList<String>) {
        if(msgIdList.isNullOrEmpty()) return
           val map = HashMap<String, Any>()
            map["msgIdList"] = msgIdList
            map["sessionId"] = sessionId
            val token = CommonUtils.buildAgentString()
            var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
            var sign = CommonUtils.buildSignature(paramsEncoder, "/im/markMsgRead", token)
            ApiBase.getHttpService().markMsgRead(sign, token, paramsEncoder)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onNext(result: ResponseTemplate<*>) {

                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        if (disposables != null) {
                            disposables.add(d)
                        }
                    }
                })

    }

    /**
     * Loads the AI timing config with no parameters, so the signature is built over null.
     */
    private fun getAiConfig() {
        var token = CommonUtils.buildAgentString()
        var  sign = CommonUtils.buildSignature(null,"/file/aiConfig/list", token)
        ApiBase.getHttpService().getAiConfig(sign, token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<AiConfigBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplateList<AiConfigBean>) {
                   var list= response.data
                    dealAiTimeProcess(list)
                }
        })
    }

    /**
     * Picks the timer values from the config list and starts the matching AiProcessUtil flow. It
     * still runs with zeros when the list is empty.
     */
    private fun dealAiTimeProcess(list: MutableList<AiConfigBean>?) {
          // A link or an empty value selects saveWxCode; plain text selects addWx.
          val isWxLink= TextUtils.isEmpty(rubWx)||rubWx.indexOf("http")!=-1
          if(list.isNullOrEmpty()==false){
              for(item in list){
                   // A later entry with the same code overwrites an earlier one. For example, with
                   // rubWx "abc" and entries addWx=5 and saveWxCode=9, wxTimeProcess becomes 5.
                   if(item.code=="fetchWx"){
                       ovTimeProcess=item.values
                   }else if(isWxLink&&item.code=="saveWxCode"){
                       wxTimeProcess=item.values
                   }else if(!isWxLink&&item.code=="addWx"){
                       wxTimeProcess=item.values
                   }
              }
          }
        // isOV chooses which of the two values starts the flow.
        if(AiProcessUtil.isOV()){
               AiProcessUtil.ovProcessMsg(ovTimeProcess)
        }else{
             AiProcessUtil.processMsg(wxTimeProcess)
        }
    }

    /**
     * @param  type 消息类型
     * @param  isAgreed 消息状态 1 同意 ，2 拒绝
     * @param  msgId 消息id
     */
    private fun dealReply(type: Int, isAgreed: Int, msgId: String) {
        // Strips the +200 own-message offset; for example, 213 becomes 13.
        var endType=type
        if(type>200){
             endType=type-200
        }
        // Agreeing to a type-13 request sends a type-17 message with the same escaped text as
        // content and reply, instead of calling agreeRequet.
        if (isAgreed==1&&endType==13) {
            sendMsg(17, "\u8fd9\u662f\u6211\u7684\u5728\u7ebf\u7b80\u5386\uff0c\u8bf7\u67e5\u770b", "\u8fd9\u662f\u6211\u7684\u5728\u7ebf\u7b80\u5386\uff0c\u8bf7\u67e5\u770b", false)
        }else{
            agreeRequet(endType, isAgreed, msgId)
        }
    }

    /**
     * Sends the agree (1) or reject (2) answer for one message, then reacts according to the type
     * with the offset already removed.
     */
    private fun agreeRequet(type: Int, isAgreed: Int, msgId:String) {
        var map = HashMap<String, Any>()
        map["agree"] = isAgreed
        map["msgId"] = msgId
        val token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, ApiUrl.IM_AGREE_REQUET, token)
        ApiBase.getHttpService().agreeRequet(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<ChatAgreeBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    this@ChatActivity.showMessage(responeThrowable.message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplate<ChatAgreeBean>) {
                    // A rejection only pulls the newest messages.
                    if(isAgreed==2){//拒绝
                        queryMsgList(1)
                    }else{//同意
                        // Agreeing to type 10 or 11 opens a dialog prefilled with
                        // response.data.value; the confirmed text is sent as type 14 or 15. Other
                        // types do nothing after success.
                        if(type==10){
                            ReplyPhoneDialog(this@ChatActivity).setPhone(response.data.value).setListener {
                                sendMsg(14, it, it, false)
                            }.show()
                        }else if(type==11){
                            ReplyWxDialog(this@ChatActivity).setWechat(response.data.value).setListener {
                                sendMsg(15, it, it, false)
                            }.show()
                        }
                    }
                }
            })
    }

    /**
     * Starts the poll only if it is not already running, so repeated resumes do not stack loops.
     */
    override fun onResume() {
        super.onResume()
        if (!isAutoMsg) {
            isAutoMsg = true
            autoGetMsg()
        }
    }

    /**
     * Polling stops whenever the screen is no longer visible and restarts on the next onResume.
     */
    override fun onStop() {
        super.onStop()
        stopAutoMsg()
    }

    /**
     * Clears the flag first so a callback already running does not reschedule itself.
     */
    private fun stopAutoMsg() {
        isAutoMsg = false
        if (mHander != null) {
            // Passing null removes every pending callback on this handler, including the delayed
            // animation start.
            mHander!!.removeCallbacksAndMessages(null)
            mHander = null
        }
    }


    /**
     * True only when openAi is 1 and applyId is neither null nor empty.
     */
    private fun isOpenAi():Boolean{
        return openAi == 1 && !applyId.isNullOrEmpty()
    }

    /**
     * The job panel is shown only for sessions with an applyId; without one, the avatar is hidden
     * as well.
     */
    private fun isShowInput() {
        if(TextUtils.isEmpty(applyId)==false){
            binding.goodsLayout.visibility=View.VISIBLE
        }else{
            binding.goodsLayout.visibility=View.GONE
            binding.avatarImage.visibility=View.GONE
        }
    }

    /**
     * Tears down in order: the push listener first so no push touches the list, then polling,
     * animations, the typing coroutine and the AI timer. It then reports page time from openTime,
     * unregisters EventBus and calls super last.
     */
    override fun onDestroy() {
        CIMListenerManager.removeMessageListener(this)
        stopAutoMsg()
        if (mAdapter != null) {
            mAdapter?.cancelPulseAnimation()
        }
        if (animation != null) {
            animation?.stop()
            animation = null
        }
        stopInputTime()
        // 页面关闭时关闭耗时
        AiProcessUtil.stopTimer()
        AiProcessUtil.dealPageTime(openTime,jobId)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // 二维码链接则保存二维码，否则复制微信号，然后打开微信
    private fun dealAddActive() {
        // Records count event 13. An empty rubWx does nothing more.
        AiProcessUtil.opCountActive(jobId, 13)
        if (!TextUtils.isEmpty(rubWx)) {
            // A link needs storage permission. Only after it is granted is the image saved, the
            // escaped text shown and AppJumpHelper.openWeChatScanner called with 1500.
            if (rubWx.indexOf("http") > -1) {
                try {
                    // An IllegalStateException thrown by the permission request is printed and the
                    // action is skipped.
                    RxPermissions(this).request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe { granted ->
                            if (granted) {
                                MediaUtils.saveImageFromUrl(this@ChatActivity, rubWx)
                                CommonUtils.showToast("\u4e8c\u7ef4\u7801\u4fdd\u5b58\u6210\u529f\uff0c\u5373\u5c06\u6253\u5f00\u5fae\u4fe1\uff0c\u7136\u540e\u518d\u6253\u5f00\u5fae\u4fe1")
                                AppJumpHelper.openWeChatScanner(this@ChatActivity,1500)
                            }
                        }

                } catch (e: IllegalStateException) {
                    e.printStackTrace() // 捕获异常并打印异常信息
                }
            } else {
                // Plain text is copied with the escaped notice, then AppJumpHelper.openWeChat is
                // called.
                CommonUtils.copyText(rubWx, "\u5fae\u4fe1\u53f7\u590d\u5236\u6210\u529f\uff0c\u5373\u5c06\u6253\u5f00\u5fae\u4fe1")
                AppJumpHelper.openWeChat(this)
            }
        }
    }

    /**
     * Empty text shows inputBarLayout and hides timeText; any text shows timeText and hides
     * inputBarLayout.
     */
    private fun showView(text: String?) {
        if(TextUtils.isEmpty(text)){
            binding.inputBarLayout.visibility=View.VISIBLE
            binding.timeText.visibility=View.GONE
        }else{
            binding.timeText.visibility=View.VISIBLE
            binding.inputBarLayout.visibility=View.GONE
        }
    }

    /**
     * Passes results to the photo permission helper only once changeLogo has created it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(applyUtil!=null){
            applyUtil?.dealRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    /**
     * 显示或者隐藏选项
     */
    private fun showOption(visible: Boolean) {
        // The option panel and the phrase panel never stay open together; opening or closing this
        // one always hides the phrase panel.
        if (visible) {
            binding.llOtherOption.visibility=View.VISIBLE
        } else {
            binding.llOtherOption.visibility=View.GONE
        }
        if (binding.llWord.visibility==View.VISIBLE) {
            binding.llWord.visibility=View.GONE
        }
    }

    /**
     * 显示输入话术
     */
    private  fun showWordView(visible: Boolean) {
        // Mirror of showOption: this always hides the option panel.
        if (visible) {
            binding.llWord.visibility=View.VISIBLE
        } else {
            binding.llWord.visibility=View.GONE
        }
        if (binding.llOtherOption.visibility==View.VISIBLE) {
            binding.llOtherOption.visibility=View.GONE
        }
    }

    /**
     * Hides both panels; used when the input or the list is touched.
     */
    private fun closeOtherView(){
        if (binding.llWord.getVisibility()==View.VISIBLE) {
            binding.llWord.visibility=View.GONE
        }
        if (binding.llOtherOption.getVisibility() == View.VISIBLE) {
            binding.llOtherOption.visibility=View.GONE
        }
    }

    /**
     * Creates the permission helper once and reuses it, so onRequestPermissionsResult can forward
     * results to it.
     */
    private fun changeLogo() {
        if(applyUtil==null){
            applyUtil = ApplyPhotoPermissionUtil()
        }
        applyUtil!!.getPermission(this, 1,true)
    }

    /**
     * Writes the status onto the remembered job row and redraws the list. Status 1 also shows the
     * job panel; applyJob and the resume form pass 1, rejectJob passes 2.
     */
    private fun updateJobStatus(status:Int) {
        if(mAdapter!=null&&rcMsgJobBean!=null){
             rcMsgJobBean?.recJobStatus=status
             mAdapter?.notifyDataSetChanged()
        }
        if(status==1){
            binding.goodsLayout.visibility=View.VISIBLE
        }
    }

    //申请和拒绝职位
    private fun applyJob(jobId:String,jobPushLogId:String){
        // Applies to the recommended job using its push log id. Errors go to dealApplyError, which
        // may open the resume form.
        var map = HashMap<String, Any>()
        map["jobId"] = jobId
        map["jobPushLogId"] = jobPushLogId
        var token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, ApiUrl.JOB_SUB_APPLY, token)
        ApiBase.getHttpService().applyJob(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<SignSuccessBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        dealApplyError(responeThrowable,jobPushLogId)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplate<SignSuccessBean>) {
                    showMessage("\u62a5\u540d\u6210\u529f")
                    updateJobStatus(1)
                }
            })
    }

    /**
     * The push log id is sent under the key "id". Success marks the row with status 2.
     */
    private fun rejectJob(jobPushLogId:String){
        var map = HashMap<String, Any>()
        map["id"] = jobPushLogId
        var token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, "/sys/dailyPush/reject", token)
        ApiBase.getHttpService().rejectJob(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<Any>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    this@ChatActivity.showMessage(responeThrowable.message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplate<Any>) {
                    showMessage("\u5df2\u62d2\u7edd")
                    updateJobStatus(2)
                }
            })
    }



    /**
     * errorCode 为 1000~1003 时跳转 SignResumeActivity，其余直接提示
     */
    private fun dealApplyError(responeThrowable: ExceptionHandle.ResponeThrowable,jobPushLogId:String) {
        // Error codes 1000–1003 open SignResumeActivity for result 502; any other code only shows
        // the error message.
        var errorCode=responeThrowable.errorCode
        if(errorCode==1000||errorCode==1001||errorCode==1003 || errorCode==1002){
            var  intent = Intent(this, SignResumeActivity::class.java)
            // Prefers the job id parsed from the remembered row's content; it falls back to this
            // screen's jobId when there is no row or the parse gives null.
            val rcJobId = rcMsgJobBean?.let { Gson().fromJson(it.content, ChatRcJobBean::class.java)?.jobId } ?: jobId
            intent.putExtra(Constants.intentJobId,rcJobId)
            intent.putExtra("isNeedBirth",true)
            // Only code 1001 adds the isOnlyBirth flag.
            if(responeThrowable.errorCode==1001){
                intent.putExtra("isOnlyBirth",true)
            }
            intent.putExtra("tips",responeThrowable.message)
            intent.putExtra("errorCode",responeThrowable.errorCode)
            intent.putExtra(Constants.intentRewardId,rewardId)
            intent.putExtra(Constants.intentRewardType,rewardType)
            intent.putExtra(Constants.intentJobMsgId,jobPushLogId)
            startActivityForResult(intent, 502)
        }else{
            showMessage(responeThrowable.message)
        }
    }

    /**
     * Asks which complaint conversation belongs to this session; errors are ignored.
     */
    private fun queryTsIdBySessionId() {
        var map = HashMap<String, Any>()
        map["sessionId"] =sessionId
        val token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, ApiUrl.IM_QUERY_BY_SESSION, token)
        ApiBase.getHttpService().queryTsIdBySessionId(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<ChatSessionBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplate<ChatSessionBean>) {
                    dealComplaint(response.data)
                }
            })
    }
    /**
     * An empty tsId or "-1" means no complaint exists yet, so the reason screen opens with the
     * server's toId. Otherwise the complaint chat opens with tsId as its session id and this
     * screen's toUserId.
     */
    private fun dealComplaint(item:ChatSessionBean?){
        item?.let {
            val jId=item.jobId
            val aId=item.applyId
            if(TextUtils.isEmpty(item.tsId)||"-1"==item.tsId){
                var intent=Intent(this, ComplaintReasonActivity::class.java)
                intent.putExtra(Constants.intentJobId, jId)
                intent.putExtra(Constants.intentSubId, aId)
                intent.putExtra(Constants.intentUserId, item.toId)
                startActivity(intent)
            }else{
                var intent=Intent(this, ComplaintChatActivity::class.java)
                intent.putExtra(Constants.intentJobId,jId)
                intent.putExtra(Constants.intentSubId,aId)
                intent.putExtra(Constants.intentUserId,toUserId)
                intent.putExtra(Constants.intentSessionId,item.tsId)
                startActivity(intent)
            }
        }
    }

    /**
     * Every back press marks the session read. With wxStr set, the first press shows the tip
     * dialog and is consumed; later presses reach super and leave normally.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            updateRead()
        }
        if(keyCode == KeyEvent.KEYCODE_BACK&&!TextUtils.isEmpty(wxStr) && !isBack){
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The first call with wxStr set shows ApplySuccessTipDialog and sets isBack; every other call
     * finishes the screen.
     */
    private fun dealBack() {
        if (!TextUtils.isEmpty(wxStr) && !isBack) {
            isBack = true
            ApplySuccessTipDialog(this, wxStr,false).show()
        }else{
            finish()
        }
    }

    /**
     * Marks the whole session read on the server; nothing is sent until sessionId is known.
     */
    private fun updateRead() {
        if(TextUtils.isEmpty(sessionId)){
            return
        }
        var map = HashMap<String, Any>()
        map["sessionId"] =sessionId
        val token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var sign = CommonUtils.buildSignature(paramsEncoder, ApiUrl.IM_UPDATE_READ, token)
        ApiBase.getHttpService().updateRead(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(UpdateReadSubscriber())
    }

    /**
     * Requests the status with sessionId sent as "id". The result replaces wxStatusShow and rubWx
     * before startBuAnim runs; errors are ignored.
     */
    private fun getWxStatus() {
        var map = HashMap<String, Any>()
        map["id"] =sessionId
        val token = CommonUtils.buildAgentString()
        var paramsEncoder = DesParamCrypto.buildEncryptedParams(map)
        var  sign = CommonUtils.buildSignature(paramsEncoder, "/file/aisender/getWxStatus", token)
        ApiBase.getHttpService().getWxStatus(sign, token, paramsEncoder).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<WxStatusBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(response: ResponseTemplate<WxStatusBean>) {
                    // A status of 1 shows the animated icon; any other nonzero value stops
                    // dealBuAnim from asking again.
                    wxStatusShow=response.data.status
                    rubWx=response.data.wx
                    startBuAnim()
                }
            })
    }
}
