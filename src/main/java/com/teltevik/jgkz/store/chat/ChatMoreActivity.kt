/*
 * Shows a "more" screen for one chat session. On setup it reads the session id from the launching
 * intent and asks the server for the session's relationship status. The response fills toUserId
 * and, when the blacked flag is 1, turns the switch on. Toggling the switch sends an operation for
 * toUserId with flag 1 or 0; if toUserId is still empty or the request fails, the switch is put
 * back. The report label opens ReportActivity and the back area closes the screen. Each request
 * encrypts its body map and signs it with the agent string and endpoint.
 */
package com.teltevik.jgkz.store.chat

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ChatBackBean
import com.teltevik.jgkz.databinding.BbjgAcChatMoreBinding
import com.teltevik.jgkz.ui.person.ReportActivity
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 聊天 更多
 */
class ChatMoreActivity : BaseActivity<BbjgAcChatMoreBinding>(), View.OnClickListener {
    var sessionId: String = ""
    /**
     * Stays empty until dealView copies it from the status response, and option sends nothing
     * while it is empty.
     */
    var toUserId: String = ""

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title_name_tv).text = "更多"
        findViewById<ImageView>(R.id.public_back_imgv)
                .setImageResource(R.mipmap.bbjg_ic_close)
        findViewById<View>(R.id.public_back_fy)
                .setOnClickListener(this)
        // If the extra is missing, toString on the null value yields the text "null", and that
        // text is what gets sent as sessionId.
        sessionId = (intent.getStringExtra(Constants.intentSessionId) as String?).toString()
        // The switch state maps to the flag sent by option: checked gives 1, unchecked gives 0.
        binding.switchView.onCheckedListener = { check ->
            val status: Int = if (check) {
                1
            } else {
                0
            }
            option(status)
        }
        binding.labelText.setOnClickListener(this)
        getRelStatus()
    }

    /**
     *  获取聊天关系
     */
    private fun getRelStatus() {
        val bodyParamMap = HashMap<String, Any>()
        bodyParamMap["sessionId"] = sessionId
        val agent: String = CommonUtils.buildAgentString()
        val hashMap = DesParamCrypto.buildEncryptedParams(bodyParamMap)
        // The signature is built over the already encrypted map, so it must come after
        // buildEncryptedParams.
        val sign: String = CommonUtils.buildSignature(hashMap, ApiUrl.IM_REL_STATUS, agent)
        ApiBase.getHttpService()
                .getRelStatus(sign, agent, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<ChatBackBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // The subscription is kept in disposables with the screen's other
                        // requests.
                        disposables.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<ChatBackBean>) {
                        val data: ChatBackBean? = responseTemplate.data
                        dealView(data)
                    }


                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    // A failed status load leaves toUserId empty, so every later toggle is
                    // reverted by option without a request.
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    }
                })
    }

    /**
     * A null response changes nothing. Only blacked == 1 checks the switch, and null or any other
     * value leaves it as it is. Because setChecked does not reach the listener, showing the loaded
     * state sends no operation back.
     */
    private fun dealView(item: ChatBackBean?) {
        if (item != null) {
            toUserId = item.toUserId
            val black: Int? = item.blacked
            if (black != null && black == 1) {
                binding.switchView.setChecked(true)
            }
        }
    }

    /**
     *  聊天 操作
     */
    private fun option(status: Int) {
        // Example: the user checks the switch (status 1) before the status has loaded, and
        // restoreSwitch(false) unchecks it again.
        if (toUserId.isEmpty()) {
            restoreSwitch(status == 0)
            return
        }
        val bodyParamMap = HashMap<String, Any>()
        bodyParamMap["itemId"] = toUserId
        // opType is always 3 here, and only flag changes with the switch.
        bodyParamMap["opType"] = 3
        bodyParamMap["flag"] = status
        val agent: String = CommonUtils.buildAgentString()
        val hashMap = DesParamCrypto.buildEncryptedParams(bodyParamMap)
        val sign: String = CommonUtils.buildSignature(hashMap, ApiUrl.JOB_RELS_OP, agent)
        ApiBase.getHttpService()
                .option(sign, agent, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    // On success nothing is done, and the switch keeps the state the user chose.
                    override fun onNext(responseTemplate: ResponseTemplate<Any>) {
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                        // status == 0 means the user had just unchecked, so true restores the
                        // checked state, and the other way round.
                        restoreSwitch(status == 0)
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        restoreSwitch(status == 0)
                    }
                })
    }

    // setChecked doesn't report to the listener, so putting the switch back sends nothing.
    private fun restoreSwitch(checked: Boolean) {
        binding.switchView.setChecked(checked)
    }

    override fun onClick(view: View?) {
        // The !! throws if a null view is passed in.
        when (view!!.id) {
            R.id.label_text -> {
                //  举报
                val intent: Intent = Intent(this, ReportActivity::class.java)
                startActivity(intent)
            }
            R.id.public_back_fy -> {
                finish()
            }
        }
    }
}
