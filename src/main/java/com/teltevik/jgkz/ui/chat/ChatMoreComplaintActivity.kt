/*
 * Shows the members of one chat session as a three-column grid, taking the session id from the
 * launching intent. initAllMembersView sets up the title bar, reads the id, attaches a
 * ChatUserAdapter and then calls querySessionUsers. That method encrypts and signs the request,
 * runs it on an IO thread, and on the main thread replaces the adapter's list with the returned
 * users. The adapter must exist before the query starts, because the result callback writes into
 * it.
 */
package com.teltevik.jgkz.ui.chat

import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.UserBean
import com.teltevik.jgkz.databinding.BbjgAcChatMoreComplaintBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import java.util.HashMap
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class ChatMoreComplaintActivity : BaseActivity<BbjgAcChatMoreComplaintBinding>(), View.OnClickListener {
    /**
     * Shared between setup and the network callback, and set in initAllMembersView before the
     * request is sent.
     */
    var mAdapter: ChatUserAdapter? = null
    /**
     * Stays empty until initAllMembersView fills it from the intent, and it is the only request
     * parameter.
     */
    var sessionId = ""

    private fun querySessionUsers() {
        //请求参数
        val mapParam = HashMap<String, Any>()
        mapParam["sessionId"] = sessionId

        // The signature is computed after encryption and covers the encrypted params, the endpoint
        // path and this token, so all three go out together in the call below.
        val token = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(mapParam)
        val signature = CommonUtils.buildSignature(params, ApiUrl.IM_QUERY_SESSION_USERS, token)

        // The request runs on the IO scheduler and the result comes back on the main thread, so
        // the adapter can be updated directly.
        ApiBase.getHttpService()
                .querySessionUsers(signature, token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplateList<UserBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // The subscription is kept in the inherited disposables collection, next
                        // to whatever handling super already does.
                        disposables.add(d)
                    }

                    override fun onNext(result: ResponseTemplateList<UserBean>) {
                        // Replaces the whole grid contents with the returned list.
                        mAdapter!!.setNewData(result.data)
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {}

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }
                })
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        (findViewById<View>(R.id.title) as TextView).setText("更多")
        (findViewById<View>(R.id.btn_left) as ImageView).setImageResource(R.mipmap.back_white)
        // The top-left view is routed to onClick, which finishes the activity.
        findViewById<View>(R.id.view_top_left).setOnClickListener(this)

        // a missing extra is stored as the text "null"
        sessionId = (intent.getStringExtra(Constants.intentSessionId) as String?).toString()

        mAdapter = ChatUserAdapter()
        // A span of 3 puts, for example, 7 users in rows of 3, 3 and 1.
        binding.complaintList.layoutManager = GridLayoutManager(this, 3)
        binding.complaintList.adapter = mAdapter

        // Issued last, after the adapter is attached, because onNext writes into mAdapter.
        querySessionUsers()
    }

    override fun onClick(v: View?) {
        // Only the top-left view is handled, and clicks on any other id do nothing.
        when (v!!.id) {
            R.id.view_top_left -> finish()
        }
    }
}
