/*
 * Switches the logged-in account between role "42", picked with tv_business, and role "41", picked
 * with tv_freelance. Picking the role already stored in the flag just closes the screen. Otherwise
 * it sends the encrypted appId to the change-role login endpoint. On success it resets the push
 * connection, stores the new login and flag, broadcasts ClosePage(3) and opens the home screen for
 * that role.
 */
package com.teltevik.jgkz.ui.position

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teltevik.jgkz.MainActivity
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ClosePage
import com.teltevik.jgkz.bean.LoginBean
import com.teltevik.jgkz.cim.CIMPushManager
import com.teltevik.jgkz.databinding.BbjgAcChangeRoleBinding
import com.teltevik.jgkz.store.StorePageActivity
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ChangeRoleActivity : BaseActivity<BbjgAcChangeRoleBinding>(), View.OnClickListener {

    override fun onClick(v: View?) {
        val flag = CommonUtils.getFlag()
        // Clicks from any other view id are ignored.
        when (v!!.id) {
            R.id.tv_business -> {
                if ("42" == flag) {//判断身份是否相等
                    finish()
                    return
                }
                changeRoleLogin("42")
            }
            R.id.tv_freelance -> {
                if ("41" == flag) {//判断身份是否相等
                    finish()
                    return
                }
                changeRoleLogin("41")
            }
        }
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        this.immersionBartype = 1091
    }

    fun changeRoleLogin(appId: String) {
        val ua = CommonUtils.buildAgentString()
        val params: HashMap<String, Any> = HashMap()
        params["appId"] = appId
        val p = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(p, ApiUrl.CHANGE_ROLE_LOGIN, ua) //签名
        ApiBase.getHttpService().changeRolelogin(sign, ua, p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<LoginBean>>() {
                    // A failed switch is ignored, so the stored role and this screen stay as they
                    // were.
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<LoginBean>) {
                        // The push connection is stopped before the new login is saved. It is
                        // rebound after saveLogin, so getUserId returns the new account's id.
                        CIMPushManager.stop(this@ChangeRoleActivity)
                        CommonUtils.saveLogin(responseTemplate.getData(), this@ChangeRoleActivity)
                        CommonUtils.saveFlag(appId)
                        CIMPushManager.bind(this@ChangeRoleActivity, CommonUtils.getUserId())
                        // Posted before the next screen starts, so EventBus subscribers handling
                        // ClosePage can close their pages first.
                        EventBus.getDefault().post(ClosePage(3))
                        // Role "41" goes to StorePageActivity and any other appId goes to
                        // MainActivity. This screen always finishes afterwards.
                        if (appId == "41") {
                            this@ChangeRoleActivity.startActivity(Intent(this@ChangeRoleActivity, StorePageActivity::class.java))
                        } else {
                            val mainActivity = MainActivity::class.java

                            this@ChangeRoleActivity.startActivity(Intent(this@ChangeRoleActivity, mainActivity))
                        }
                        this@ChangeRoleActivity.finish()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // The subscription is tracked only when the base activity's disposables
                        // exists.
                        if (disposables != null) {
                            disposables!!.add(d)
                        }
                    }
                })
    }
}
