/*
 * Shows a full-width dialog whose confirm button fetches an Alipay URL for the job and hands it to
 * BxUtil.openZFB. onCreate wires the buttons and then asks the server for config "a.btnTxt" to
 * replace the button labels. Both requests are encrypted and signed the same way and their
 * subscriptions go into disposables, which dismiss disposes. After a successful URL fetch, the
 * task data is saved and logged, the URL is opened, and the dialog dismisses itself 100 ms later.
 */
package com.teltevik.jgkz.ui.position

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Window
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.bean.BxBtnBean
import com.teltevik.jgkz.databinding.BbjgDgBxCenterBinding
import com.teltevik.jgkz.utils.BxUtil
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.LogUtils
import com.google.gson.JsonParseException
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BXCenterDg( context: Context , jobId : String, applyId : String, toUserId : String ) :Dialog( context , R.style.BbjgDialogStyle ) {

    var binding : BbjgDgBxCenterBinding? = null

    /**
     * Disposed in dismiss; an RxJava CompositeDisposable disposes anything added after that at
     * once, so requests made on this instance after a dismiss never deliver.
     */
    var disposables = CompositeDisposable()

    /**
     * Used with !! when opening the URL, so it must be non-null by then.
     */
    var mContext: Context? = context
    var applyId: String = applyId
    var toUserId: String = toUserId
    var jobId: String = jobId


    /**
     * Failures are ignored, which leaves the labels from the layout in place.
     */
    private fun getConfig(){
        val root = HashMap<String, Any?>()
        root["name"] = "a.btnTxt"

        val agentCpt = CommonUtils.buildAgentString()
        val enpnpt = DesParamCrypto.buildEncryptedParams(root)
        val sigpt = CommonUtils.buildSignature(enpnpt, ApiUrl.GET_CONFIG, agentCpt)

        ApiBase.getHttpService()
            .getConfig(sigpt, agentCpt,  enpnpt )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MySubscriber<ResponseTemplate<String>>(){
                override fun onNext(responseTemplate: ResponseTemplate<String>) {
                    dealJson( responseTemplate.data )
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }
            })

    }

    /**
     * Each label is replaced only when its parsed text is non-empty; a response with an empty
     * cancel text changes just the confirm label. Malformed JSON is caught and changes nothing.
     */
    private fun dealJson( json : String?){
            if( !TextUtils.isEmpty( json )){
                try{
                    val bt = Gson().fromJson( json ,   BxBtnBean::class.java )
                        val bn =  bt as BxBtnBean
                    if( !TextUtils.isEmpty( bn.sureBtn )){
                        binding!!.tvSure.text = bn.sureBtn
                    }
                    if( !TextUtils.isEmpty( bn.canBtn )){
                        binding!!.tvCancel.text = bn.canBtn
                    }
                }
                catch ( e : JsonParseException){

                }

            }
    }

    /**
     * Sends the job id, this device's id and type 1; the signature is computed over the encrypted
     * params and the request path.
     */
    private fun getAlipayUrl(){
        var params = HashMap<String, Any?>()
        params.put( "jobId", jobId )
        val id: String = DeviceUtils.getDeviceId()
        params.put( "deviceId" , id )
        params.put( "type" , 1 )

        val agentAdd = CommonUtils.buildAgentString()
        val enpAdd = DesParamCrypto.buildEncryptedParams(params)
        val sigAdd = CommonUtils.buildSignature(enpAdd, "/file/insure/geAlipaytUrl", agentAdd)

        ApiBase.getHttpService()
            .getAlipayUrl(sigAdd, agentAdd, enpAdd)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                MySubscriber<ResponseTemplate<String>>() {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    // The dialog stays open on failure, so the confirm button can be tapped again.
                    CommonUtils.showToast( responeThrowable.message )

                }

                override fun onNext(responseTemplate: ResponseTemplate<String>) {
                    // Task data is saved before the URL is opened, with type 1, the job, apply and
                    // user ids.
                    BxUtil.saveTaskData( 1, jobId, applyId, toUserId )
                    LogUtils.logEvent("bxsave", "jobId==$jobId")
                    BxUtil.openZFB( mContext!!, responseTemplate.data )
                    // Dismissal waits 100 ms, so it runs after the open call returns. dismiss()
                    // also runs disposables.dispose().
                    Handler().postDelayed(Runnable {
                        dismiss()
                    },100)


                }
            })
    }

    override fun dismiss() {
        // Disposal comes after the dialog is closed, which also cancels any request still in
        // flight.
        super.dismiss()
        disposables.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BbjgDgBxCenterBinding.inflate( getLayoutInflater() )
        setContentView( binding!!.root )

        var window: Window? = getWindow()

        val layoutParams = window!!.attributes

        // Forces the dialog to the full screen width regardless of the style's default.
        layoutParams.width = DeviceUtils.getScreenWidth()
        window!!.attributes = layoutParams


        binding!!.tvCancel.setOnClickListener({
            dismiss()
        })

        binding!!.ivClose.setOnClickListener { dismiss() }

        binding!!.tvSure.setOnClickListener({
            getAlipayUrl()
        })

        // Touches outside do not close the dialog; only the cancel and close buttons, a back press
        // or a successful URL fetch do.
        setCanceledOnTouchOutside(false)

        // onCreate runs once per instance, so the label config is fetched only on the first show.
        getConfig()

    }


}
