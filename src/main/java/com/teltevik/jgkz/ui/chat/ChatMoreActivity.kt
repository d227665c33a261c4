/*
 * Settings screen for one chat session. On start it asks the server for the relation status, which
 * supplies the other user's id and checks the switch when that user is blacked; toggling the
 * switch then sends the new flag. Tapping the label looks up the session's complaint data and
 * opens either the existing complaint chat or the reason picker. A reason returned with request
 * code 200 then starts a new complaint. Every request encrypts its params, signs them, runs on the
 * io scheduler, delivers on the main thread and keeps its Disposable in disposables.
 */
package com.teltevik.jgkz.ui.chat

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ChatBackBean
import com.teltevik.jgkz.bean.ChatSessionBean
import com.teltevik.jgkz.bean.ComplaintTypeBean
import com.teltevik.jgkz.databinding.BbjgAcChatMoreBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.disposables.Disposable
import java.util.HashMap
import io.reactivex.schedulers.Schedulers

class ChatMoreActivity : BaseActivity<BbjgAcChatMoreBinding>(), View.OnClickListener {
    var sessionId: String = ""
    /**
     * Filled first from the relation status and then overwritten by the complaint lookup. option
     * sends nothing while it is empty.
     */
    var toUserId:String=""
    /**
     * subId and jobId come only from the complaint lookup and are passed on to every complaint
     * screen.
     */
    var subId:String=""
    var jobId:String=""

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title).setText("更多")
        findViewById<ImageView>(R.id.back_icon).setImageResource(R.drawable.bbjg_icon_back_000)
        findViewById<View>(R.id.back_wrapper).setOnClickListener(this)
        // If the extra is missing, toString() on the null gives the text "null", and that text is
        // then sent as the session id.
        sessionId = (intent.getStringExtra(Constants.intentSessionId) as String?).toString()
        // Checked sends flag 1 and unchecked sends flag 0.
        binding.switchView.setOnCheckedListener{isChecked -> option(if (isChecked) 1 else 0) }
        binding.labelText.setOnClickListener(this)
        binding.labelText.setVisibility(View.VISIBLE)
        getRelStatus()

    }

    private fun getRelStatus() {
        val params = HashMap<String, Any?>()
        params["sessionId"] = sessionId
        val agentStr = CommonUtils.buildAgentString()
        // The signature is built over the encrypted map together with the endpoint path and the
        // agent string, and the same agent string goes out with the request.
        val map = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(map, ApiUrl.IM_REL_STATUS, agentStr)
        ApiBase.getHttpService().getRelStatus(sign, agentStr, map)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<ChatBackBean?>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<ChatBackBean?>) {
                    dealView(responseTemplate.data)
                }

                // After a failure toUserId stays empty, so later toggles of the switch send
                // nothing.
                public override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    Toast.makeText(this@ChatMoreActivity, "获取状态失败", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun dealView(item: ChatBackBean?) {
        if (item == null) return
        toUserId = item.toUserId
        // Only an explicit 1 checks the switch; null or any other value leaves it as laid out.
        if (item.blacked != null && item.blacked == 1) {
            binding.switchView.setChecked(true)
        }
    }

    private fun option(status: Int) {
        // Covers toggles made before the status has arrived, or after it failed.
        if (TextUtils.isEmpty(toUserId)) {
            return
        }
            val params = HashMap<String, Any?>()
            params["itemId"] = toUserId
            params["opType"] = 3
            params["flag"] = status
            val agentStr = CommonUtils.buildAgentString()
            val map = DesParamCrypto.buildEncryptedParams(params)
            val sign = CommonUtils.buildSignature(map, ApiUrl.JOB_RELS_OP, agentStr)
            ApiBase.getHttpService().option(sign, agentStr, map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    // Success changes nothing on screen, because the switch already shows the
                    // state the user chose.
                    override fun onNext(responseTemplate: ResponseTemplate<*>) {

                    }

                    // On failure the switch returns to its previous state.
                    public override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        // setChecked doesn't report to the listener, so nothing is sent again.
                        binding.switchView.setChecked(status != 1)
                        Toast.makeText(this@ChatMoreActivity, "设置失败", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * Runs on every tap of the label, so each tap fetches fresh data and may open another screen.
     */
    private fun queryTsIdBySessionId() {
        val params = HashMap<String, Any?>()
        params["sessionId"] = sessionId
        val agentStr = CommonUtils.buildAgentString()
        val map = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(map, ApiUrl.IM_QUERY_BY_SESSION, agentStr)
        ApiBase.getHttpService().queryTsIdBySessionId(sign, agentStr, map)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<ChatSessionBean?>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<ChatSessionBean?>) {
                    dealComplaint(responseTemplate.data)
                }

                public override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}
            })
    }

    private fun dealComplaint(item: ChatSessionBean?) {
        if (item != null) {
            jobId = item.jobId
            subId = item.applyId
            toUserId = item.toId
            // A tsId that is present and not "-1" means a complaint session exists, so its chat
            // opens with tsId passed as the session id. Otherwise the reason screen opens to start
            // a new one.
            if (!TextUtils.isEmpty(item.tsId) && "-1" != item.tsId) {
                val intent1 = Intent(
                    this,
                    ComplaintChatActivity::class.java
                )
                intent1.putExtra(Constants.intentJobId, jobId)
                intent1.putExtra(Constants.intentSubId, subId)
                intent1.putExtra(Constants.intentUserId, item.toId)
                intent1.putExtra(Constants.intentSessionId, item.tsId)
                startActivity(intent1)
            } else {
                val intent1 = Intent(this, ComplaintReasonActivity::class.java
                )
                intent1.putExtra(Constants.intentJobId, jobId)
                intent1.putExtra(Constants.intentSubId, subId)
                intent1.putExtra(Constants.intentUserId, item.toId)
                startActivity(intent1)
            }
        }
    }



    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back_wrapper -> finish()
            R.id.label_text -> queryTsIdBySessionId()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 200 that carries a ComplaintTypeBean starts a
        // complaint; a cancelled or empty result is ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                    val bean = data.getSerializableExtra(Constants.intentData) as ComplaintTypeBean?
                    if (bean != null) {
                        starSession(bean.name, bean.id)
                    }
            }
        }
    }


    /**
     * Relies on subId, jobId and toUserId already set by dealComplaint. If that never ran, they
     * are empty or hold the user id from the relation status. The reason's name and id travel as
     * reasonStr and reasonCode, with isStart set to true.
     */
    private fun starSession(reasonStr: String?, reasonCode: String?) {
        val intent = Intent(this, AddComplaintActivity::class.java)
        intent.putExtra(Constants.intentSubId, subId)
        intent.putExtra(Constants.intentJobId, jobId)
        intent.putExtra(Constants.intentUserId, toUserId)
        intent.putExtra("isStart", true)
        intent.putExtra("reasonStr", reasonStr)
        intent.putExtra("reasonCode", reasonCode)
        startActivity(intent)
    }
}
