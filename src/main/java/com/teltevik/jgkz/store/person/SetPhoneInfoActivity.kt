/*
 * Edits the user's mobile contact. The number and the public switch are pre-filled from intent
 * extras, the number is checked on save, and the data is sent encrypted and signed to the
 * save-contact endpoint under code "mobile". The screen closes only after the server accepts the
 * request. The switch state is sent as "fpublic", either 1 or 0.
 */
package com.teltevik.jgkz.store.person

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
import com.teltevik.jgkz.databinding.BbjgAcSetMobileBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetPhoneInfoActivity : BaseActivity<BbjgAcSetMobileBinding>(), View.OnClickListener {

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        (findViewById<ImageView>(R.id.toolbar_back)).setImageResource(R.drawable.ic_close)
        findViewById<TextView>(R.id.toolbar_title).setText("设置手机号")

        // Both the toolbar's right button and the save button are handled in onClick.
        findViewById<View>(R.id.toolbar_right_common).setOnClickListener(this)
        binding.bbjgAcMobileSave.setOnClickListener(this);

        val defaultPhone = intent.getStringExtra(Constants.intentData)
        // This defaults to 0 when the extra is absent, and only the value 1 turns the switch on.
        val defaultSyncWx = intent.getIntExtra(Constants.intentType, 0)

        if(!TextUtils.isEmpty(defaultPhone))
            binding.etPhone.setText(defaultPhone)

        if(defaultSyncWx == 1) {
            // The check is posted with a 100 ms delay on this thread's looper, so it is applied
            // after initAllMembersView has returned rather than during setup.
            Handler().postDelayed(Runnable {
                binding.switchPublic.setChecked(true);
            }, 100);
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The toolbar's right button closes the screen without saving.
            R.id.toolbar_right_common -> finish()
            R.id.bbjg_ac_mobile_save -> dealSave()
        }
    }

    fun dealSave() {
        val phone = binding.etPhone.text.toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
            return;
        }
        // Only a minimum length is checked. For example, the 10-character "1380000111" is
        // rejected, while 11 or more characters pass with no further format check.
        if (phone.length < 11) {
            showMessage("请输入正确的手机号码");
            return;
        }
        var sync_weixin: Int = 0;
        // fpublic is 1 when binding.switchPublic.isChecked is true, otherwise 0.
        if (binding.switchPublic.isChecked) {
            sync_weixin = 1;
        }
        val fieldMap: MutableMap<String, Any> = HashMap()
        fieldMap["code"] = "mobile"
        fieldMap["fpublic"] = sync_weixin
        fieldMap["fvalue"] = phone
        saveConcat(fieldMap)
    }

    /**
     * The signature covers the encrypted map, the path ApiUrl.USER_SAVE_CONCAT and the agent
     * string, so it is built after encryption. The same agent string is sent with the request.
     */
    fun saveConcat(map: Map<String, Any>) {
        val agentStr: String = CommonUtils.buildAgentString()
        val fieldMap1: Map<String, String> = DesParamCrypto.buildEncryptedParams(map)
        val signatureStr: String =
                CommonUtils.buildSignature(fieldMap1, ApiUrl.USER_SAVE_CONCAT, agentStr)

        ApiBase.getHttpService().saveConcat(signatureStr, agentStr, fieldMap1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        // On error the screen stays open with the entered number, so the user can
                        // retry.
                        showMessage(responeThrowable.message)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // The subscription is added to the activity's disposables only when that
                        // collection exists.
                        if (disposables != null) {
                            disposables.add(d)
                        }
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        // Success closes the screen without a message.
                        finish()
                    }
                })
    }


}
