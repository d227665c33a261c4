/*
 * Edits the user's WeChat ID and its public flag. The current ID and a flag come from intent
 * extras: a flag of 1 turns the public switch on. Saving requires a non-blank ID, packs it with
 * code "wx" and the switch state, and sends it through the same encrypted, signed save-contact
 * request the phone screen uses. Success closes the screen, and an error shows its message.
 */
package com.teltevik.jgkz.ui.person

import android.os.Bundle
import android.os.Handler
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
import com.teltevik.jgkz.databinding.BbjgAcSetWxBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SetWxInfoActivity : BaseActivity<BbjgAcSetWxBinding>(), View.OnClickListener {

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.lefticon).setImageResource(R.mipmap.bbjg_icon_lefticon_black)
        findViewById<TextView>(R.id.titleTv).text = "设置微信号"
        findViewById<View>(R.id.backIcon).setOnClickListener(this)
        binding.saveBtn.setOnClickListener(this)

        val WxNo = intent.getStringExtra(Constants.intentData)
        val isInfo = intent.getIntExtra(Constants.intentType, 0)
        if(!TextUtils.isEmpty(WxNo)){
            binding.wxEt.setText(WxNo)

        }

        if(isInfo == 1){
            // The switch is turned on after a 100 ms delay, posted through a Handler on the
            // current thread's looper.
            Handler().postDelayed({
                binding.publicSwitch.isChecked = true
            },100)
        }
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.saveBtn -> dealSave()
            R.id.backIcon -> finish()
        }
    }

    fun dealSave(){
        val wx = binding.wxEt.text.toString().trim()
        // Only blank input is rejected here; unlike the phone screen, there is no length or format
        // check.
        if(TextUtils.isEmpty(wx)){
            showMessage("请输入微信号")
            return
        }

        val fpublic = if(binding.publicSwitch.isChecked) 1 else 0
        val dataMap = HashMap<String, Any>()
        dataMap["code"] = "wx"
        dataMap["fpublic"] = fpublic
        dataMap["fvalue"] = wx
        saveConcat(dataMap)


    }

    fun saveConcat(map:Map<String, Any>){
        val agentMap = CommonUtils.buildAgentString()
        // The encryption must run before signing, because buildSignature takes the encrypted
        // payload together with the endpoint constant and the agent map.
        val data = DesParamCrypto.buildEncryptedParams(map)
        val signMap = CommonUtils.buildSignature(data, ApiUrl.USER_SAVE_CONCAT, agentMap)
        // Network work is done on the IO scheduler, and results are observed on the main thread
        // for the UI calls.
        ApiBase.getHttpService().saveConcat(signMap, agentMap, data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : MySubscriber<ResponseTemplate<*>>() {

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // The disposable is added to disposables when that collection is non-null.
                        disposables?.add(d)
                    }

                    override fun onNext(t: ResponseTemplate<*>) {

                        // Any emitted response closes the screen, without looking at its contents.
                        finish()
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onNetWorkError() {
                        // Network errors are left entirely to MySubscriber's default handling.
                        super.onNetWorkError()
                    }
                })
    }
}
