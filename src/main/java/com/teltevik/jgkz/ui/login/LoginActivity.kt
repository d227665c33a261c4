/*
 * Drives the one-tap login screen: an auth SDK helper tries to get a login token, and the result
 * decides whether to call the login API, switch to phone-number login, or leave. In parallel, the
 * IM server address is fetched so a chat connection can be opened after login. The token listener,
 * the login request and the IM query all share the helper and the imHost, imPort and
 * pendingImConnect fields. When login finishes before the IM address has arrived, pendingImConnect
 * postpones navigation until the IM query succeeds or fails.
 */
package com.teltevik.jgkz.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ImPortBean
import com.teltevik.jgkz.bean.LoginBean
import com.teltevik.jgkz.cim.CIMPushManager
import com.teltevik.jgkz.databinding.BbjgAcLoginBinding
import com.teltevik.jgkz.store.StorePageActivity
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.DesParamCrypto
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**一键登录
 */
class LoginActivity:BaseActivity<BbjgAcLoginBinding>() {
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mTokenResultListener: TokenResultListener? = null
    private var mUIConfig: BaseLoginConfig? = null
    val TAG = "LoginActivity"
    var isFirstStar:Boolean = false
    /**
     * Stays empty until an IM query returns a non-empty list, and toSaveLoginData treats empty as
     * "address not yet known".
     */
    var imHost:String = ""
    var imPort:Int = 0
    /**
     * Set only when login has finished while imHost is still empty. finishPendingIm clears it
     * before navigating, so a second IM response cannot navigate again.
     */
    private var pendingImConnect:Boolean = false

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        isFirstStar = intent.getBooleanExtra(Constants.isFirstStarKey,false)
        this.sdkInit(Constants.authSecretInfo)
        // Must run after sdkInit, because create receives the helper that sdkInit just created.
        this.mUIConfig = BaseLoginConfig.create(1, this, isFirstStar, this.mPhoneNumberAuthHelper)
        this.oneKeyLogin()
        // Runs alongside the token request, so the IM address is often known before login
        // completes.
        queryImServer()
    }

    private fun oneKeyLogin() {
        // Fetches the helper again with the application context and the same listener that sdkInit
        // built, so mTokenResultListener must already be set.
        this.mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(this.applicationContext, this.mTokenResultListener)
        this.mUIConfig!!.configure()
        // The timeout is passed to the SDK as is; here it is 5000.
        getLoginToken(5000)
    }

    fun getLoginToken(timeout: Int) {
        this.mPhoneNumberAuthHelper!!.getLoginToken(this, timeout)
    }

    fun sdkInit(secretInfo: String?) {
        this.mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                // Each token result hides the SDK loading indicator before branching. If parsing
                // throws, the stack trace is printed and no navigation happens.
                mPhoneNumberAuthHelper!!.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Code 600001 deliberately does nothing, 600000 carries a token for the login
                    // API, and any other code falls back to phone login.
                    if ("600001" == tokenRet.code) {
                    } else if ("600000" == tokenRet.code) {
                        login(tokenRet.token)
                    } else {
                        goPhoneLogin()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                mPhoneNumberAuthHelper!!.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Code 700000 leaves without logging in. Every other failure code opens phone
                    // login instead.
                    if ("700000" == tokenRet.code) {
                        goMain()
                        finish()
                    } else {
                        goPhoneLogin()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Detaches the listener after any failure, so the SDK sends no further results to
                // this screen.
                mPhoneNumberAuthHelper!!.setAuthListener(null)
            }
        }
        this.mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(this, this.mTokenResultListener)
        mPhoneNumberAuthHelper!!.reporter.setLoggerEnable(true)
        this.mPhoneNumberAuthHelper!!.setAuthSDKInfo(secretInfo)
    }

    fun goPhoneLogin() {
        var intent1 = Intent(this, PhoneLoginActivity::class.java);
        intent1.putExtra(Constants.isFirstStarKey,isFirstStar);
        startActivity(intent1);
        finish();
    }

    //调用登录接口
    fun login(token: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["accessToken"] = token
        params["loginType"] = 1
        val agentString = CommonUtils.buildAgentString()
        // The parameters are encrypted first, and the signature covers the encrypted form, the URL
        // and the agent string. The same three values are then sent in the request.
        val desParams = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(desParams, ApiUrl.LOGIN_URL, agentString)


        ApiBase.getHttpService().toLogin(sign, agentString, desParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<LoginBean>>(){
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                   showMessage(responeThrowable.message);
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Collecting the subscription in disposables lets the base activity dispose of
                    // it.
                    disposables?.add(d)
                }

                override fun onNext(t: ResponseTemplate<LoginBean>) {
                    // Passes t.data through unchanged; toSaveLoginData accepts null.
                    toSaveLoginData(t.data)
                }
            })
    }

    //获取到用户的登录状态 跳转页面
    fun toSaveLoginData(loginInfo: LoginBean?) {

        CommonUtils.saveLogin(loginInfo,this@LoginActivity)
        mPhoneNumberAuthHelper!!.hideLoginLoading()
        mPhoneNumberAuthHelper!!.quitLoginPage()
        // Closes the SDK login page and detaches its listener now that the app's own login has
        // succeeded.
        mPhoneNumberAuthHelper!!.setAuthListener(null)

        if(!CommonUtils.isFlagSet()){
            //1、没有设置的话 跳转店铺页面
            val intent1 = Intent(
                this,
                StorePageActivity::class.java
            )
            // Hands the IM connection over to the store page, because this branch never connects
            // here.
            intent1.putExtra(Constants.intentConnectIm,true)
            startActivity(intent1)
        }else{
            //2、有的话，调用im接口初始化，然后跳转到主页面
            //im接口初始化
            if (imHost.isEmpty()) {
                pendingImConnect = true
                queryImServer()
                // Returns without finishing; finishPendingIm will navigate and finish once the
                // query ends. For example, if the first query is still in flight, a second one
                // starts, and whichever reply arrives first completes the login.
                return
            }
            CIMPushManager.connect(this@LoginActivity,imHost,imPort)
            goMain()
        }
        // Finishes on both branches (after the IM server is known) so the user cannot go back to the login page.
        finish()
    }

    //获取IM服务器地址
    fun queryImServer() {
        val params: MutableMap<String, Any?> = HashMap()
        params["type"] = 1

        val agentString = CommonUtils.buildAgentString()
        val desParams = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(desParams, ApiUrl.IM_QUERY_SERVER, agentString)

        ApiBase.getHttpService().queryImserverList(sign, agentString, desParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<MutableList<ImPortBean>>>(){
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message);
                    // On both error paths a pending login still goes ahead, just without an IM
                    // connection.
                    finishPendingIm()
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                    finishPendingIm()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }

                override fun onNext(t: ResponseTemplate<MutableList<ImPortBean>>) {
                    dealIMHost(t.data);
                }
            })
    }

    private fun dealIMHost(list:MutableList<ImPortBean>?){
        if(list != null && list.isNotEmpty()){
            // Only the first server in the list is used. A null or empty list leaves the earlier
            // host and port unchanged.
            imHost = list[0].host;
            imPort = list[0].port;
        }
        finishPendingIm()
    }

    private fun finishPendingIm() {
        // If no login is waiting, a response only records the address.
        if (!pendingImConnect) return
        pendingImConnect = false
        // Connects only if some query produced a host. Navigation and finish happen either way.
        if (imHost.isNotEmpty()) {
            CIMPushManager.connect(this@LoginActivity,imHost,imPort)
        }
        goMain()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this.mPhoneNumberAuthHelper != null) {
            this.mPhoneNumberAuthHelper!!.quitLoginPage()
            this.mPhoneNumberAuthHelper!!.setAuthListener(null)
            this.mPhoneNumberAuthHelper = null
        }
    }

    private fun goMain() {
        // Opens the main screen only when the activity was started with the isFirstStar extra set
        // to true. Otherwise the callers just finish.
        if (isFirstStar){
            AppJumpHelper.openMainActivity(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            // Back opens the main screen under the same isFirstStar rule, and the default key
            // handling still runs afterwards.
            goMain()
        }
        return super.onKeyDown(keyCode, event)
    }

}
