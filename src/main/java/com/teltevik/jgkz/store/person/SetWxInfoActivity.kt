/*
 * Lets the user enter a WeChat ID, mark it public or not, and save it to the server.
 * initAllMembersView fills the field from the launching intent and, for type 1, turns on the
 * public switch. The save button calls dealSave, which checks the input and builds the request
 * map. saveContact then encrypts, signs and sends that map, and closes the screen once a response
 * arrives.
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
import com.teltevik.jgkz.databinding.BbjgAcSetWxStoreBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SetWxInfoActivity : BaseActivity<BbjgAcSetWxStoreBinding>(), View.OnClickListener {

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_close).setImageResource(R.mipmap.bbjg_ic_nav_back_btn)
        findViewById<TextView>(R.id.tv_title).text = "设置微信号"
        findViewById<View>(R.id.iv_left_button).setOnClickListener(this)
        binding.btnSubSave.setOnClickListener(this)
        // Both extras are optional: a missing string leaves the field empty, and a missing type
        // defaults to 0, which leaves the switch as laid out.
        val data = intent.getStringExtra(Constants.intentData)
        val type = intent.getIntExtra(Constants.intentType, 0)
        if (!TextUtils.isEmpty(data)) {
            binding.etWx.setText(data)
        }
        // 延迟100毫秒后勾选公开开关
        if (type == 1) {
            Handler().postDelayed({ binding.switchPublic.setChecked(true) }, 100)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_left_button -> finish()
            R.id.btn_sub_save -> dealSave()
        }
    }

    fun dealSave() {
        val mDataStr = binding.etWx.text.toString().trim()
        if (TextUtils.isEmpty(mDataStr)) {
            showMessage("请输入微信号")
            return
        }
        // The switch becomes a numeric flag; for input " abc " with the switch on, the map is
        // code=wx, fpublic=1, fvalue=abc.
        val pubilc = if (binding.switchPublic.isChecked) 1 else 0
        val map = HashMap<String, Any>()
        map["code"] = "wx"
        map["fpublic"] = pubilc
        map["fvalue"] = mDataStr
        saveContact(map)
    }

    fun saveContact(map: Map<String, Any>) {
        val agent = CommonUtils.buildAgentString()
        val pdata = DesParamCrypto.buildEncryptedParams(map)
        // The signature covers the encrypted payload rather than the raw map, along with the
        // endpoint constant and the agent string, and that same agent and payload are passed to
        // saveConcat.
        val sign = CommonUtils.buildSignature(pdata, ApiUrl.USER_SAVE_CONCAT, agent)
        ApiBase.getHttpService().saveConcat(sign, agent, pdata)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                    // Any successful emission closes the screen without reading the response body,
                    // while an error only shows its message and leaves the screen open.
                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        finish()
                    }
                })
    }
}
