/*
 * Screen whose button sends a signed logout request built from an agent string and a signature
 * over the logout path with no parameters. The request runs on an IO thread and is handled on the
 * main thread. Only a successful response clears the local session; an error just shows its
 * message.
 */
package com.teltevik.jgkz.ui.person

import android.app.Activity
import android.os.Bundle

import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ClosePage
import com.teltevik.jgkz.cim.CIMPushManager
import com.teltevik.jgkz.databinding.BbjgAcCancelXyBinding
import com.teltevik.jgkz.push.PushHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.ShareDataStore
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class CancelXYActivity : BaseActivity<BbjgAcCancelXyBinding>() {

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        binding.btCancelAccount.setOnClickListener {
           logout()
        }

    }

    fun logout(){
        var agentStr = CommonUtils.buildAgentString()
        var sign = CommonUtils.buildSignature(null, ApiUrl.USER_LOGOUT,agentStr)
        ApiBase.getHttpService().logout(sign, agentStr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                // On failure nothing local is cleared, so the session data stays as it was.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                  dealLogout()
                }
            })
    }

    // clears the local session and closes the related pages
    private fun dealLogout() {
        // Push is stopped and the alias made of "tm" plus the user id is unbound before the saved
        // login info and the token are blanked.
        ShareDataStore.putIntPref(Constants.isPrivateKey, 0)
        CIMPushManager.stop(this)
        PushHelper.unBindAlias(this, "tm" + CommonUtils.getUserId())
        CommonUtils.saveObject(this, null, "loginInfo")
        ShareDataStore.putStringPref(Constants.tokenKey, "")
        // ClosePage subscribers receive code 3, and RESULT_OK tells a caller that started this
        // screen for a result that logout succeeded.
        EventBus.getDefault().post(ClosePage(3))
        setResult(Activity.RESULT_OK)
        finish()
    }

}
