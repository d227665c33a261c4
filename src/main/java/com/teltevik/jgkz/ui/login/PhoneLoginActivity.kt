/*
 * Runs a phone login screen that signs in with either an SMS verification code or a password, and
 * shows the form that matches loginType. Taps arrive in onClick, which checks the input in
 * dealLogin and then sends the request in login. Every request follows the same chain: build a
 * parameter map, encrypt it, sign it with the endpoint and the device string, run it on the io
 * scheduler and handle the result on the main thread. The IM server address is fetched at start-up
 * by queryImServer and kept in imHost and imPort. After a successful login, toSaveLoginData either
 * connects IM or hands off to the store page. If it needs IM but no address is known yet, it waits
 * through pendingImConnect for a fresh address query.
 */
package com.teltevik.jgkz.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.TmlApplication
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ImPortBean
import com.teltevik.jgkz.bean.LoginBean
import com.teltevik.jgkz.cim.CIMPushManager
import com.teltevik.jgkz.databinding.BbjgAcPhoneLoginBinding
import com.teltevik.jgkz.store.StorePageActivity
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.VerifyCodeTimer
import com.teltevik.jgkz.widget.dialog.XyTipDialog
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PhoneLoginActivity : BaseActivity<BbjgAcPhoneLoginBinding>(), View.OnClickListener {

    /**
     * A new timer is created each time a code is requested, and onDestroy cancels it.
     */
    var timerUtils: VerifyCodeTimer? = null
    /**
     * Holds the trimmed number last read by onClick or dealLogin, from whichever phone field
     * matches the current mode.
     */
    var phoneStr = ""

    //im host
    var imHost = ""
    /**
     * Stays 0 until a query result arrives, and is only read together with a non-empty imHost.
     */
    var imPort = 0
    /**
     * Set only when a login succeeds before any IM host is known. finishPendingIm clears it, so
     * only one query completion acts on the waiting login.
     */
    private var pendingImConnect = false

    //是否第一次启动应用
    var isFirstStar = false

    /**
     * Only 0 and 2 are ever assigned. login sends pwd for 2 and verifyCode for any other value,
     * while dealLoginType shows the password form for any value other than 0.
     */
    var loginType = 0   //当前登录方式 0：验证码登录；2：密码登录

    /**
     * 处理IM服务器地址
     */
    private fun dealIMHost(list: List<ImPortBean>?) {
        // Only the first entry is used. A null or empty list keeps the earlier values, so an empty
        // imHost still means no address is known.
        list?.let {
            if (it.isNotEmpty()) {
                val imPortBean = it[0]
                imHost = imPortBean.host
                imPort = imPortBean.port
            }
        }
    }

    /**
     * 处理登陆方式
     */
    private fun dealLoginType() {
        if (loginType == 0) { // 验证码登录
            binding.llLoginCode.visibility = View.VISIBLE
            binding.llLoginPwd.visibility = View.GONE
            binding.tvCodeLogin.setTextColor(resources.getColor(R.color.color_B00909))
            binding.tvPwdLogin.setTextColor(resources.getColor(R.color.color_666666))
        } else {
            binding.llLoginCode.visibility = View.GONE
            binding.llLoginPwd.visibility = View.VISIBLE
            binding.tvCodeLogin.setTextColor(resources.getColor(R.color.color_666666))
            binding.tvPwdLogin.setTextColor(resources.getColor(R.color.color_B00909))
        }
    }

    /**
     * 处理是否进入主页面
     */
    private fun goMain() {
        // Opens the main screen only when the activity was launched with isFirstStarKey set to
        // true; otherwise callers just close this screen.
        if (isFirstStar) {
            AppJumpHelper.openMainActivity(this)
        }
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        isFirstStar = intent.getBooleanExtra(Constants.isFirstStarKey, false)

        findViewById<ImageView>(R.id.toolbar_back_icon).setImageResource(R.drawable.bbjg_ic_close)

        findViewById<View>(R.id.toolbar_back).setOnClickListener(this)
        binding.tvGetAuthCode.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvReadText.setOnClickListener(this)
        binding.checkbox.setOnClickListener(this)
        binding.tvCodeLogin.setOnClickListener(this)
        binding.tvPwdLogin.setOnClickListener(this)

        // With the flag set, the code tab gets a 25sp font and the password tab keeps its layout
        // visibility; without it, the password tab is shown.
        if (CommonUtils.isFlagSet()) {
            binding.tvCodeLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        } else {
            binding.tvPwdLogin.visibility = View.VISIBLE
        }

        // Each bracketed agreement title in this string is 11 characters long, so start plus 11
        // covers the title including both brackets. If a title is missing, indexOf returns -1 and
        // setSpan throws. The catch then skips the remaining styling steps.
        val str = resources.getString(R.string.private_login)
        try {
            val builder = SpannableStringBuilder(str)
            val privacyColor = ForegroundColorSpan(TmlApplication.getAppContext().resources.getColor(R.color.color_4879C0))
            val userColor = ForegroundColorSpan(TmlApplication.getAppContext().resources.getColor(R.color.color_4879C0))

            //用户协议
            builder.setSpan(object : ClickableSpan() {
                // Uses the paint's link color and removes the underline, so the clickable part
                // matches the color spans set below.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false //去除超链接的下划线
                }

                override fun onClick(widget: View) {
                    AppJumpHelper.openUvAgreement(this@PhoneLoginActivity)
                }
            }, str.indexOf("《帮帮兼职社用户协议》"), str.indexOf("《帮帮兼职社用户协议》") + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //隐私协议
            builder.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false //去除超链接的下划线
                }

                override fun onClick(widget: View) {
                    AppJumpHelper.openUserAgreement(this@PhoneLoginActivity)
                }
            }, str.indexOf("《帮帮兼职社隐私协议》"), str.indexOf("《帮帮兼职社隐私协议》") + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
            // highlight hides the press background.
            binding.tvReadText.movementMethod = LinkMovementMethod.getInstance()
            binding.tvReadText.highlightColor = TmlApplication.getAppContext().resources.getColor(android.R.color.transparent)
            // The color spans cover the same ranges as the clickable spans. INCLUSIVE_EXCLUSIVE
            // makes them also cover text inserted at a title's start.
            builder.setSpan(privacyColor, str.indexOf("《帮帮兼职社隐私协议》"), str.indexOf("《帮帮兼职社隐私协议》") + 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(userColor, str.indexOf("《帮帮兼职社用户协议》"), str.indexOf("《帮帮兼职社用户协议》") + 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvReadText.text = builder
        } catch (e: IndexOutOfBoundsException) {
        }
        //查询获取IM的host和port
        queryImServer()
    }

    /**
     * 登录的调用方法
     *
     * @param mobile
     * @param code
     */
    fun login(mobile: String, code: String) {
        // The same mobile key is always sent, and the second argument goes to pwd or verifyCode
        // depending on loginType.
        val params = HashMap<String, Any>()
        params["loginType"] = loginType
        params["mobile"] = mobile
        if (loginType == 2) {
            params["pwd"] = code
        } else {
            params["verifyCode"] = code
        }

        // The order matters because the signature is computed from the already encrypted
        // parameters, the endpoint and the device string. The same device string is sent beside
        // the token.
        val deviceInfo = CommonUtils.buildAgentString()
        val requestParams = DesParamCrypto.buildEncryptedParams(params)
        val token = CommonUtils.buildSignature(requestParams, ApiUrl.LOGIN_URL, deviceInfo)
        ApiBase.getHttpService().toLogin(token, deviceInfo, requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<LoginBean?>>() {
                    // data may be null, and it is passed to toSaveLoginData unchanged.
                    override fun onNext(t: ResponseTemplate<LoginBean?>) {
                        toSaveLoginData(t.data)
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    // The subscription is kept in disposables when that collection exists.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }
                })

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.toolbar_back -> {
                goMain()
                finish()
            }
            R.id.tv_get_auth_code -> {
                // Asking for a code only needs the code-mode phone field. sendCode runs first, but
                // its callbacks run later on the main thread, after startTime has created the
                // timer.
                phoneStr = binding.etShouji.text.toString().trim()
                if (TextUtils.isEmpty(phoneStr)) {
                    showMessage("请输入手机号码")
                    return
                } else if (phoneStr.length < 11) {
                    showMessage("请输入正确的手机号码")
                    return
                }
                sendCode(phoneStr)
                startTime()
            }
            R.id.tv_code_login -> {
                loginType = 0
                dealLoginType()
            }

            R.id.tv_pwd_login -> {
                loginType = 2
                dealLoginType()
            }

            R.id.tv_read_text -> {
                // Tapping the agreement text and tapping the checkbox both toggle the same
                // selected state, which stands for agreement.
                binding.checkbox.isSelected = !binding.checkbox.isSelected
            }

            R.id.checkbox -> {
                binding.checkbox.isSelected = !binding.checkbox.isSelected
            }
            R.id.tv_login -> {
                // The agreement check comes before any field validation, so an unticked box always
                // shows the dialog first.
                CommonUtils.hideKeyboard(this, binding.etPhone)
                if (!binding.checkbox.isSelected) {
                    showXyTip()
                    return
                }
                dealLogin()
            }
        }
    }

    /**
     * 显示协议弹窗
     */
    private fun showXyTip() {
        val xyTipDialog = XyTipDialog(this)
        // Confirming in the dialog counts as agreement, ticks the box and continues straight to
        // validation and login.
        xyTipDialog.setListener {
            binding.checkbox.isSelected = true
            dealLogin()
        }
        xyTipDialog.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further timer callbacks after the views are gone.
        if (timerUtils != null) {
            timerUtils?.cancel()
            timerUtils = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back still goes through super, so the usual back handling follows after the main screen
        // may have been opened.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goMain()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 统一处理登录操作
     */
    private fun dealLogin() {
        // Code login reads the number from etShouji, while password login reads it from etPhone.
        // The two modes keep separate phone fields.
        if (loginType == 0) { // 验证码
            phoneStr = binding.etShouji.text.toString().trim()
            if (TextUtils.isEmpty(phoneStr)) {
                showMessage("请输入手机号码")
                return
            } else if (phoneStr.length < 11) {
                showMessage("请输入正确的手机号码")
                return
            }
            val codeStr = binding.etAuthCode.text.toString().trim()
            if (TextUtils.isEmpty(codeStr)) {
                showMessage("请输入验证码")
                return
            }
            login(phoneStr, codeStr)
        } else { // 密码登录
            phoneStr = binding.etPhone.text.toString().trim()
            val pwd = binding.etPwd.text.toString().trim()
            if (TextUtils.isEmpty(phoneStr)) {
                showMessage("请输入手机号码")
                return
            } else if (phoneStr.length < 11) {
                showMessage("请输入正确的手机号码")
                return
            }
            if (TextUtils.isEmpty(pwd)) {
                showMessage("请输入登录密码")
                return
            }

            login(phoneStr, pwd)
        }
    }

    /**
     * 查询IM服务器地址以及端口
     */
    fun queryImServer() {
        // type 1 selects which server list is requested. The same method serves both the start-up
        // query and the retry after login.
        val params = HashMap<String, Any>()
        params["type"] = 1
        val deviceInfo = CommonUtils.buildAgentString()
        val requestParams = DesParamCrypto.buildEncryptedParams(params)
        val token = CommonUtils.buildSignature(requestParams, ApiUrl.IM_QUERY_SERVER, deviceInfo)
        ApiBase.getHttpService().queryImserverList(token, deviceInfo, requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<List<ImPortBean>?>>() {
                    // finishPendingIm runs after every outcome, so a login waiting for IM always
                    // ends. On the start-up query it returns at once because nothing is waiting.
                    override fun onNext(t: ResponseTemplate<List<ImPortBean>?>) {
                        dealIMHost(t.data)
                        finishPendingIm()
                    }

                    // Failures are reported, and the IM address stays at its current values.
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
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
                })
    }

    /**
     * 快捷登录的调用发送验证码的方法
     *
     * @param mobile
     */
    fun sendCode(mobile: String) {
        // purpose 1 is sent with every code request from this screen.
        val params = HashMap<String, Any>()
        params["mobile"] = mobile
        params["purpose"] = 1
        val deviceInfo = CommonUtils.buildAgentString()
        val requestParams = DesParamCrypto.buildEncryptedParams(params)
        val token = CommonUtils.buildSignature(requestParams, ApiUrl.SYS_SMS_SEND, deviceInfo)
        ApiBase.getHttpService().sendSmsCode(token, deviceInfo, requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    // Success needs no action because the countdown already started when the code
                    // was requested.
                    override fun onNext(t: ResponseTemplate<*>) {
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        // Calling the timer's onFinish runs the countdown's end handling at once
                        // after a failed send.
                        showMessage(responeThrowable.message)
                        timerUtils!!.onFinish()
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                })
    }

    fun startTime() {
        // Counts 60000 ms in 1000 ms steps, which gives 60 ticks, and it is bound to the get-code
        // button.
        timerUtils = VerifyCodeTimer(this, binding.tvGetAuthCode, 60000, 1000)
        timerUtils?.start()
    }

    /**
     * 处理登录成功保存信息
     */
    fun toSaveLoginData(loginInfo: LoginBean?) {
        //保存登录信息
        CommonUtils.saveLogin(loginInfo, this)
        // Login data is saved before either branch. With the flag set, IM connects here (after the
        // IM server is known). Otherwise StorePageActivity is started with intentConnectIm set.
        // This screen finishes in both cases.
        if (CommonUtils.isFlagSet()) {
            //登录的同时连接IM
            if (imHost.isEmpty()) {
                // Returns before finish, so the screen stays open until the new query reports back
                // through finishPendingIm.
                pendingImConnect = true
                queryImServer()
                return
            }
            CIMPushManager.connect(this, imHost, imPort)
            goMain()
        } else {
            // This branch does not call goMain. The started page receives intentConnectIm set to
            // true.
            val intent = Intent(this@PhoneLoginActivity, StorePageActivity::class.java)
            intent.putExtra(Constants.intentConnectIm, true)
            startActivity(intent)
        }
        // Reached by both the direct IM connect path and the store page path, but not by the
        // waiting path.
        finish()
    }

    private fun finishPendingIm() {
        // The flag is cleared before acting, so a second query that completes later finds nothing
        // waiting. If the query failed, imHost may still be empty. The connect is then skipped,
        // but the screen still moves on and finishes.
        if (!pendingImConnect) return
        pendingImConnect = false
        if (imHost.isNotEmpty()) {
            CIMPushManager.connect(this, imHost, imPort)
        }
        goMain()
        finish()
    }
}
