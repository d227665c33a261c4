/*
 * Shows a full-width dialog pinned to the screen bottom for one jobId. On creation it fetches a
 * config entry and may relabel its two buttons with it. Tapping the confirm area requests a
 * payment URL for the job. On success it saves task data, opens the URL through BxUtil.openZFB and
 * closes. Both requests run on the io scheduler, deliver on the main thread and add their
 * subscriptions to one CompositeDisposable, which dismiss() disposes.
 */
package com.teltevik.jgkz.ui.position

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.bean.BxBtnBean
import com.teltevik.jgkz.databinding.BbjgDgBxBottomBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.DeviceUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The jobId constructor argument is copied into the jobId field in init, and the field starts as
 * an empty string until then.
 */
class BxBottomDg(context: Context, jobId: String) : Dialog(context, R.style.customDialog) {
    var bind: BbjgDgBxBottomBinding? = null
    var mContext: Context? = context
    var jobId: String = ""
    var disposables = CompositeDisposable()

    init {
        this.jobId = jobId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = BbjgDgBxBottomBinding.inflate(layoutInflater)
        setContentView(bind!!.root)
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            val lp = attributes
            lp.x = 0
            // The position offsets and width are applied by writing the modified attributes object
            // back to the window.
            lp.y = -20
            // Uses the screen width in pixels so the sheet spans the whole display.
            lp.width = this@BxBottomDg.context.resources.displayMetrics.widthPixels
            attributes = lp
        }
        // A tap outside does nothing. The dialog closes through bind.tvCancel or after a successful
        // payment-link request.
        setCanceledOnTouchOutside(false)
        bind!!.tvCancel.setOnClickListener {
            dismiss()
        }
        bind!!.llSure.setOnClickListener {
            getAlipayUrl()
        }
        // Runs each time onCreate runs, so the layout's default labels show until the config reply
        // arrives.
        getConfig()
    }

    private fun getConfig() {
        val paramMap: HashMap<String, Any> = HashMap()
        // The requested config key is sent through the same encrypt-then-sign pipeline as every
        // other request here.
        paramMap["name"] = "l.btnTxt"
        val app = CommonUtils.buildAgentString()
        val p = DesParamCrypto.buildEncryptedParams(paramMap)
        val sign = CommonUtils.buildSignature(p, ApiUrl.GET_CONFIG, app)
        ApiBase.getHttpService().getConfig(sign, app, p)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<String>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                // A failed config request is ignored and the default button labels stay.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {

                }

                override fun onNext(responseTemplate: ResponseTemplate<String>) {
                    dealJson(responseTemplate.data)
                }
            })
    }

    private fun dealJson(data: String?) {
        // Null or empty data, or JSON that Gson rejects, leaves both labels untouched.
        if (!TextUtils.isEmpty(data)) {
            try {
                val btnBean: BxBtnBean = Gson().fromJson(data, BxBtnBean::class.java)
                btnBean.let {
                    // Each label is replaced only when its own field is non-empty. For example
                    // {"sureBtn":"Pay"} changes tvSure alone.
                    if (!TextUtils.isEmpty(it.sureBtn)) {
                        bind!!.tvSure.text = it.sureBtn
                    }
                    if (!TextUtils.isEmpty(it.canBtn)) {
                        // canBtn labels bind.tvCancel, the view that dismisses the dialog.
                        bind!!.tvCancel.text = it.canBtn
                    }

                }
            } catch (e: JsonParseException) {
            }
        }
    }

    private fun getAlipayUrl() {
        val paramMap: HashMap<String, Any> = HashMap()
        paramMap["jobId"] = jobId
        paramMap["deviceId"] = DeviceUtils.getDeviceId()
        paramMap["type"] = 0
        val app = CommonUtils.buildAgentString()
        val p = DesParamCrypto.buildEncryptedParams(paramMap)
        // The signature covers the encrypted params, this path and the agent string, and the same
        // sign, agent and params are sent together.
        val sign = CommonUtils.buildSignature(p, "/file/insure/geAlipaytUrl", app)
        ApiBase.getHttpService().getAlipayUrl(sign, app, p)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<String>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                // On failure the message is toasted and the dialog stays open, so the user can tap
                // confirm again.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    CommonUtils.showToast(responeThrowable.message)
                }

                override fun onNext(responseTemplate: ResponseTemplate<String>) {
                    // The task data is saved before the payment URL is opened, then the dialog
                    // closes.
                    com.teltevik.jgkz.utils.BxUtil.saveTaskData(0, jobId, "", "")
                    com.teltevik.jgkz.utils.BxUtil.openZFB(mContext!!, responseTemplate.data)
                    dismiss()
                }
            })
    }

    /**
     * Disposing after the dialog closes stops pending replies from updating bind or opening the
     * URL for a dialog that is gone.
     */
    override fun dismiss() {
        super.dismiss()
        disposables.dispose()
    }

}
