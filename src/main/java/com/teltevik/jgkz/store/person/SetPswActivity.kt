/*
 * Changes the logged-in user's password after verifying an SMS code. The phone number comes from
 * CommonUtils.getLoginPhone and is shown masked. Tapping the code button requests an SMS for that
 * number and starts a 60-second countdown on the button. Saving checks the inputs in order, then
 * sends newPwd, verifyCode and userId, encrypted and signed, to the update-password endpoint, and
 * closes the screen on success. timerUtils is shared by startTime, the SMS error handler and
 * onDestroy.
 */
package com.teltevik.jgkz.store.person

import android.os.Bundle
import android.text.TextUtils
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
import com.teltevik.jgkz.databinding.BbjgAcSetPswBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.VerifyCodeTimer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetPswActivity : BaseActivity<BbjgAcSetPswBinding>(), View.OnClickListener {

    /**
     * This stays null until the code button is first tapped. Each tap replaces it with a new
     * timer.
     */
    var timerUtils: VerifyCodeTimer? = null;
    /**
     * The SMS request sends this unmasked number, and only tvPhone shows the masked form.
     */
    var phoneStr: String = "";

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        (findViewById<ImageView>(R.id.toolbar_back)).setImageResource(R.drawable.ic_close)
        findViewById<TextView>(R.id.toolbar_title).setText("设置密码")

        findViewById<View>(R.id.toolbar_right_common).setOnClickListener(this)
        binding.bbjgAcPswSave.setOnClickListener(this)
        binding.bbjgAcPswCode.setOnClickListener(this)

        // When the number is empty or not exactly 11 characters, tvPhone keeps its layout text.
        phoneStr = CommonUtils.getLoginPhone();
        // Masking applies only to 11-character numbers, e.g. "13800001111": the middle "0000"
        // gives "138****1111". Only the characters at positions 3 to 6 are replaced.
        if (!TextUtils.isEmpty(phoneStr) && (phoneStr.length == 11)) {
            val center = phoneStr.substring(3, 7);
            val phoneStar: String = phoneStr.replaceRange(3, 7, "****");
            binding.tvPhone.setText(phoneStar);
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.toolbar_right_common -> finish()
            R.id.bbjg_ac_psw_save -> {
                // All three inputs are trimmed, so " abc123 " is checked and sent as "abc123".
                val codeStr = binding.etCode.text.toString().trim();
                val pswStr = binding.etPsw.text.toString().trim();
                val pswAgainStr = binding.etPswAgain.text.toString().trim();

                // The checks run in order, and the first one that fails shows its message and
                // stops the save.
                if (TextUtils.isEmpty(codeStr)) {
                    showMessage("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pswStr)) {
                    showMessage("请输入密码");
                    return;
                }
                // Only the minimum length of 6 is enforced here.
                if (pswStr.length < 6) {
                    showMessage("密码至少6～16位");
                    return;
                }
                if (TextUtils.isEmpty(pswAgainStr)) {
                    showMessage("请再一次输入密码");
                    return;
                }
                // The comparison uses the trimmed strings, so entries that differ only by outer
                // spaces count as equal.
                if (pswStr != pswAgainStr) {
                    showMessage("密码不一致");
                    return;
                }

                updatePwd(pswStr, codeStr)
            }
            R.id.bbjg_ac_psw_code -> {
                // sendCode only subscribes, and its callbacks arrive later on the main thread.
                // startTime therefore sets timerUtils before any error callback can use it.
                sendCode();
                startTime();
            }
        }

    }

    private fun updatePwd(pswStr: String, codeStr: String) {
        val fieldMap: MutableMap<String, Any?> = HashMap()
        fieldMap["newPwd"] = pswStr
        fieldMap["verifyCode"] = codeStr
        // The user ID is sent with the new password and the code. The phone number is not included
        // in this request.
        fieldMap["userId"] = CommonUtils.getUserId()

        val agentStr: String = CommonUtils.buildAgentString()
        val fieldMap1: Map<String, String> = DesParamCrypto.buildEncryptedParams(fieldMap)
        val signatureStr: String =
                CommonUtils.buildSignature(fieldMap1, ApiUrl.USER_UPDATE_PWD, agentStr)

        ApiBase.getHttpService().updatePwd(signatureStr, agentStr, fieldMap1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        if (disposables != null) {
                            disposables.add(d)
                        }
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        showMessage("设置成功");
                        finish()
                    }
                })
    }

    /**
     * 销毁时间
     */
    override fun onDestroy() {
        // The timer is cancelled and cleared so it stops updating binding.bbjgAcPswCode once the
        // activity is destroyed.
        super.onDestroy()
        if (null != timerUtils) {
            timerUtils!!.cancel()
            timerUtils = null
        }
    }

    /** 发送验证码 */
    fun sendCode() {

        val fieldMap: MutableMap<String, Any?> = HashMap()
        fieldMap["mobile"] = phoneStr
        fieldMap["purpose"] = 3

        val agentStr: String = CommonUtils.buildAgentString()
        val fieldMap1: Map<String, String> = DesParamCrypto.buildEncryptedParams(fieldMap)
        val signatureStr: String =
                CommonUtils.buildSignature(fieldMap1, ApiUrl.SYS_SMS_SEND, agentStr)

        ApiBase.getHttpService().sendSmsCode(signatureStr, agentStr, fieldMap1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                        // After the error message, the countdown is ended through the timer's
                        // onFinish.
                        timerUtils!!.onFinish()
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        if (disposables != null) {
                            disposables.add(d)
                        }
                    }

                    // A successful send does nothing more, and the countdown keeps running.
                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    }
                })
    }

    /**
     * 开启时间
     */
    fun startTime() {
        // The timer runs 60,000 ms in 1,000 ms steps, which is 60 ticks, and updates
        // bbjgAcPswCode.
        timerUtils = VerifyCodeTimer(this, binding.bbjgAcPswCode, 60 * 1000, 1000)
        timerUtils!!.start()
    }
}
