/*
 * Shows the result screen after an application succeeds and offers two ways to reach the employer.
 * initAllMembersView reads the ids, the reward values and the contact value from the launching
 * intent. It decides whether the contact is a WeChat id to copy or a QR image to show, starts an
 * endless pulse on the copy button and shows the coin reward. The copy button runs dealContact.
 * The other button shows a tip dialog on its first tap, and that dialog's listener opens
 * ChatActivity; every later tap opens the chat at once, tracked by isGoChat.
 */
package com.teltevik.jgkz.ui.position

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.MsgProBean
import com.teltevik.jgkz.databinding.BbjgAcApplySuccessBinding
import com.teltevik.jgkz.ui.chat.ChatActivity
import com.teltevik.jgkz.utils.AiProcessUtil
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.ShowApplyCoinUtil
import com.teltevik.jgkz.widget.dialog.ApplySuccessTipDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ApplySuccessActivity : BaseActivity<BbjgAcApplySuccessBinding>(), View.OnClickListener {

    /**
     * Set on the first tap of go_get_tmx_btn_id, so only that tap goes through the tip dialog.
     */
    var isGoChat: Boolean = false

    /**
     * True only when the contact has no "http" in it; dealContact then copies text instead of
     * saving an image.
     */
    var isWx: Boolean = false

    /**
     * Created in initAllMembersView; its animations repeat forever, so onDestroy must end it.
     */
    var animatorSet: AnimatorSet? = null

    var empty: View? = null


    /**
     * Passed with rewardType and accountType to ShowApplyCoinUtil.showCoin once the view is set
     * up.
     */
    var rewardCoin: Int = 0

    /**
     * Filled from the intent through toString(), so a missing extra becomes the text "null" rather
     * than empty; goChat forwards these values to the chat screen.
     */
    var jobId: String = ""
    var subId: String = ""
    var toUserId: String = ""
    var rewardId: String = ""
    var rewardType: Int = -1
    var accountType: Int = -1

    /**
     * Either a WeChat id or an image URL, depending on whether it contains "http"; null when the
     * intent carries no such extra.
     */
    var concatWx : String? = ""


    /**
     * Records operation 14 for the job first, then copies the id and opens WeChat, or saves the QR
     * image. It does nothing further when the contact is empty.
     */
    private  fun dealContact(){
        AiProcessUtil.opCountActive(jobId, 14)
        if( isWx){
            CommonUtils.copyText( concatWx  ,
                "商家微信号复制成功，即将打开微信" )
            AppJumpHelper.openWeChat(this)
        }else if( !TextUtils.isEmpty(concatWx)){
            try{
                // The image is saved and the scanner opened only when storage permission is
                // granted; a denial ends the tap silently.
                RxPermissions(this).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe {
                    if(it) {
                        MediaUtils.saveImageFromUrl(this, concatWx)
                        CommonUtils.showToast("二维码保存成功，即将打开微信，然后再打开微信")
                        // The scanner is opened with a delay argument of 1500 after the save call
                        // returns.
                        AppJumpHelper.openWeChatScanner(this, 1500 )
                    }
                }
            }catch ( e : java.lang.IllegalStateException){
                e.printStackTrace()
            }

        }
    }

    /**
     * The contact is added only when present, under the same key initAllMembersView reads it from,
     * so the chat screen gets it back unchanged.
     */
    private fun goChat(){
        val intentToTop = Intent(this,  ChatActivity::class.java)
        intentToTop.putExtra( Constants.intentJobId , jobId )
        intentToTop.putExtra( Constants.intentSubId , subId  )
        intentToTop.putExtra( Constants.intentUserId , toUserId )
        if( !TextUtils.isEmpty(concatWx)){
            intentToTop.putExtra( Constants.encryptedKey , concatWx )
        }
        startActivity(  intentToTop)
    }


    private fun showTipWx(){
        // The dialog gets the contact and job id; its listener is how the first tap still reaches
        // the chat.
        val dialog = ApplySuccessTipDialog(this, this.concatWx ,true, this.jobId)
        dialog.listener = { goChat() }
        dialog.show()
    }

    private fun starSession(  ) {

        val root = HashMap<String, Any?>()

        if( !TextUtils.isEmpty(subId) && subId != "null")
        root["applyId"] = subId
        if( !TextUtils.isEmpty(jobId) && jobId != "null")
        root["jobId"] = jobId
        if( !TextUtils.isEmpty(toUserId) && toUserId != "null")
        root["toId"] = toUserId

        val agentCpt = CommonUtils.buildAgentString()
        val enpnpt = DesParamCrypto.buildEncryptedParams(root)
        val sigpt = CommonUtils.buildSignature(enpnpt, ApiUrl.IM_SESSION_RESULT, agentCpt)

        ApiBase.getHttpService()
            .sessionResult(sigpt, agentCpt, enpnpt)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : MySubscriber<ResponseTemplate<MsgProBean>>(){
                override fun onNext(responseTemplate: ResponseTemplate<MsgProBean>) {
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage( responeThrowable.message )
                }
            })

    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {

        try{
            // getStringExtra may return null, and Kotlin's toString() on null yields "null", so
            // these fields never hold null.
            jobId = intent.getStringExtra( Constants.intentJobId ).toString()
            subId = intent.getStringExtra( Constants.intentSubId ).toString()
            toUserId = intent.getStringExtra( Constants.intentUserId ).toString()
            rewardId = intent.getStringExtra( Constants.intentRewardId ).toString()
            rewardType =  intent.getIntExtra( Constants.intentRewardType , -1 )
            rewardCoin = intent.getIntExtra( Constants.intentRewardCoin , 0 )
            // Defaults to 0 here, although the field itself starts at -1.
            accountType =  intent.getIntExtra( Constants.intentAccountType , 0 )

            concatWx = intent.getStringExtra( Constants.encryptedKey )
        }catch ( e: NullPointerException){
            e.printStackTrace()
        }
        // A contact without a link is a WeChat id to copy; otherwise it is a QR code image to show
        if( !TextUtils.isEmpty(concatWx )){
            if( concatWx!!.indexOf( "http") == -1 ){
                isWx = true
                binding.copyAddressBtnId.text = "点击复制商家微信号"
                binding.ivWxQr.visibility = View.GONE
            }else{
                MediaUtils.loadImage( this, concatWx, binding.ivWxQr)
            }
        }

        val imageViewTop : ImageView =  findViewById(R.id.iv_top)
        imageViewTop.setImageResource(R.drawable.icon_csh_top)

        findViewById<View>(R.id.iv_close)
            .setOnClickListener(this)

        animatorSet = AnimatorSet()



        // Each axis scales 1 → 1.05 → 1; the set's 1000 ms duration is applied to both children,
        // so one pulse takes a second and repeats forever.
        val ObjAX : ValueAnimator = ObjectAnimator.ofFloat(binding.copyAddressBtnId, "scaleX", 1f,1.05f, 1f)
        val ObjAY : ValueAnimator = ObjectAnimator.ofFloat(binding.copyAddressBtnId, "scaleY", 1f,1.05f, 1f)
        ObjAX.repeatCount = ObjectAnimator.INFINITE
        ObjAY.repeatCount = ObjectAnimator.INFINITE

        animatorSet!!.duration = 1000
        animatorSet!!.play(ObjAX).with(ObjAY)

        animatorSet!!.start()

        ShowApplyCoinUtil.showCoin(this,  rewardType, rewardCoin , accountType  )

        binding.copyAddressBtnId.setOnClickListener(this)
        binding.goGetTmxBtnId.setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        // A null view would throw here.
        when (v!!.id) {
            R.id.iv_close -> {
                finish()
            }
            R.id.copy_address_btn_id -> {
                dealContact()
            }
            R.id.go_get_tmx_btn_id -> {
                if( isGoChat){
                    goChat()
                }else{
                    isGoChat = true
                    showTipWx()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ending the set stops the infinite animations so they do not keep running after the
        // screen is gone.
        if (animatorSet != null){
            animatorSet!!.end()
            animatorSet = null
        }
    }

}
