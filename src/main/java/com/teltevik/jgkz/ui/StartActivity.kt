/*
 * Runs the launch screen: it gates startup on privacy consent, waits for device info, reports a
 * launch count to the server and then routes the user onward. The flow goes from
 * initAllMembersView to startApp, either at once or after the privacy dialog is accepted, and then
 * to startAd. Any outcome of the startAd request leads to goPage, which leaves for the main, store
 * or login screen, or fades in a bottom bar whose skip and register buttons continue through
 * dealOnclick. The isAc flag lets startAd run only once even when two triggers fire, and onDestroy
 * clears mHandler's pending delays.
 */
package com.teltevik.jgkz.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.teltevik.jgkz.MainActivity
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.cim.CIMPushManager
import com.teltevik.jgkz.databinding.BbjgAcStartBinding
import com.teltevik.jgkz.push.PushHelper
import com.teltevik.jgkz.store.StorePageActivity
import com.teltevik.jgkz.ui.login.LoginActivity
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.ShareDataStore
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.widget.dialog.PrivacyTipDialog

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StartActivity : BaseActivity<BbjgAcStartBinding>(), View.OnClickListener {
    /**
     * Created on the thread that builds the activity; it holds the delayed startAd calls and is
     * cleared and set to null in onDestroy.
     */
    var mHandler: Handler? = Handler()
    /**
     * Set by the first startAd call, so later triggers return at once.
     */
    var isAc = false
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        immersionBartype = -1
        binding.btSkip.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        // A stored value of 0 under isPrivateKey, which is also the default when unset, shows the
        // privacy dialog. startApp then waits for the dialog's callback, which also starts push
        // setup on a separate thread.
        if (ShareDataStore.getIntPref(Constants.isPrivateKey, 0) == 0) {
            val dialog: Dialog = PrivacyTipDialog(this) {
                Thread { PushHelper.init(applicationContext) }.start()
                startApp()
            }
            // The dialog is not shown when the activity is already finishing.
            if (!isFinishing()) {
                dialog.show()
            }
        } else {
            startApp()
        }
    }

    public override fun onClick(v: View?) {
        dealOnclick(v)
    }

    private fun dealOnclick(v: View?) {
        when (v!!.id) {
            R.id.bt_skip -> {
                // Stores "42" through saveFlag before routing; goPage later compares the saveAppId
                // preference against the same string.
                CommonUtils.saveFlag("42")
                goMainPage()
            }
            R.id.tv_register -> {
                CommonUtils.saveFlag("41")
                // The splash finishes right after this call in every case.
                AppJumpHelper.startLoginIfAllowed(this)
                finish()
            }
        }
    }

    /**
     * 判断是否含有token，如果有，跳转到主界面，没有，跳转到登录页面
     */
    private fun goMainPage() {
        // Devices whose channel is Vivo or Oppo, compared without regard to case, open the main
        // screen even without a token. Others without a token get the login screen, flagged as the
        // first start.
        val channel = CommonUtils.getChannel()
        // vivo、oppo 强制进入主页
        if (("Vivo".equals(channel, ignoreCase = true)
                    || "Oppo".equals(channel, ignoreCase = true))
            || CommonUtils.hasToken()
        ) {
            startActivity(Intent(this@StartActivity, MainActivity::class.java))
        } else {
            val intent = Intent(this@StartActivity, LoginActivity::class.java)
            intent.putExtra(Constants.isFirstStarKey, true)
            startActivity(intent)
        }
        finish()
    }

    private fun goPage() {
        if (CommonUtils.hasToken()) {
            // a login resumed: the IM connection that the login made is made again
            CIMPushManager.connect(this)
            // With a token, isFlagSet picks between the main page and StorePageActivity; the
            // splash is finished in both branches.
            if (CommonUtils.isFlagSet()) {
                goMainPage()
            } else {
                startActivity(Intent(this, StorePageActivity::class.java))
            }
            finish()
        } else {
            // Without a token, a saved "42" goes straight on to goMainPage. Otherwise the bottom
            // bar fades in over 1000 ms from fully transparent to opaque, and the user chooses.
            if ("42" == ShareDataStore.getStringPref(Constants.saveAppId, "")) {
                goMainPage()
            } else {
                binding.llBottom.visibility = View.VISIBLE
                val alphaAnimation: Animation = AlphaAnimation(0f, 1f)
                alphaAnimation.duration = 1000
                binding.llBottom.startAnimation(alphaAnimation)
            }
        }
    }

    private fun startAd() {
        if (isAc) {
            return
        }
        isAc = true
        // 查次数
        val times: Int = ShareDataStore.getIntPref("times", 0) + 1
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["times"] = times
        val agentString: String = CommonUtils.buildAgentString()
        val encryptedParams: Map<String, String> = DesParamCrypto.buildEncryptedParams(paramsMap)
        val signature: String = CommonUtils.buildSignature(encryptedParams, ApiUrl.SYS_START_AD, agentString)
        // Every outcome, whether success, error or network error, ends in goPage, so routing does
        // not depend on the server's reply.
        ApiBase.getHttpService().startAd(signature, agentString, encryptedParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                public override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    goPage()
                }

                public override fun onNetWorkError() {
                    goPage()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(t: ResponseTemplate<*>) {
                    goPage()
                }
            })
        // The stored count stops at 9: a stored 9 gives times 10, which is sent but not saved, so
        // every later launch sends 10.
        if (times < 10) {
            ShareDataStore.putIntPref("times", times)
        }
    }

    private fun startApp() {
        //初始化网络状态
        CommonUtils.initNetworkState(this)
        // When device info is already loaded (deviceGetKey is 1), startAd runs after 2000 ms.
        // Otherwise it runs when loadDeviceInfo calls back, with a 5000 ms fallback, and isAc lets
        // only the first of the two through.
        if (ShareDataStore.getIntPref(Constants.deviceGetKey, 0) == 1) {
            mHandler!!.postDelayed({ startAd() }, 2000)
        } else {
            DeviceUtils.loadDeviceInfo(this) {
                startAd()
            }
            mHandler!!.postDelayed({ startAd() }, 5000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            // Removes pending delayed startAd calls so that none run after the activity is
            // destroyed.
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }
}
