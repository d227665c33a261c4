/*
 * Shows the screen after a successful sign-up: it reads job, chat and reward values plus a set of
 * merchant contact fields from the launching intent, builds a list header offering chat or one
 * contact channel, and loads related jobs beneath it. initAllMembersView must fill the contact
 * fields first, because the header text, the optional popup and dealContact all read them later.
 * Header selection and dealContact walk the same priority order, so the channel the header shows
 * is the channel a tap acts on. queryJobList fetches in the background and hands the result to
 * dealData on the main thread. The back key and the title button both open a confirmation dialog
 * instead of closing directly.
 */
package com.teltevik.jgkz.ui.position

import io.reactivex.android.schedulers.AndroidSchedulers
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.bean.JobHomeBean
import com.teltevik.jgkz.bean.SignSuccessBean
import com.teltevik.jgkz.databinding.BbjgAcSignSuccessBinding
import com.teltevik.jgkz.ui.chat.ChatActivity
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.ShowApplyCoinUtil
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import com.teltevik.jgkz.widget.dialog.SignSuccessDialog
import com.teltevik.jgkz.listener.ConfirmListener
import io.reactivex.schedulers.Schedulers

class SignSuccessActivity : BaseActivity<BbjgAcSignSuccessBinding>(), View.OnClickListener {

    /**
     * Built in initAllMembersView. The contact header, the spacer footer and the empty view are
     * all attached to it.
     */
    var mAdapter: PositionAdapter? = null
    /**
     * Added as a footer and kept hidden until dealData receives an empty job list.
     */
    var empty: View ?= null

    var tvPhone: TextView?= null
    var btnPhone: View?= null
    var tvTip: TextView?= null
    var imgPhone: ImageView?= null
    /**
     * Created only when showInfo is 1. It is kept in a field so onDestroy can stop the endlessly
     * repeating pulse.
     */
    var animatorSet: AnimatorSet?= null

    /**
     * A value of 1 shows the contact button, its pulse and the how-to text. The popup also uses it
     * to choose between contacting the merchant and opening chat.
     */
    var showInfo: Int = 0

    /**要聊天的工作ID*/
    var jobId: String = ""
    var subId: String? = ""
    /**聊天的目标用户ID*/
    var toUserId: String? = ""
    /**奖励ID*/
    var rewardId : String = ""
    var rewardType : Int = -1
    /**奖励数量*/
    var rewardCoin : Int? = 0

    var mobile: String?= ""
    var wx: String?= ""
    var qq: String?= ""
    var wcpno: String?= ""
    var telno: String?= ""
    var ddno: String?= ""
    var otherno: String?= ""

    /**
     * A value of 1 makes the success popup appear as soon as the screen opens.
     */
    var groupId = -1

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        try {
            jobId = intent.getStringExtra(Constants.intentJobId).toString()
            subId = intent.getStringExtra(Constants.intentSubId).toString()
            toUserId = intent.getStringExtra(Constants.intentUserId)
            rewardId = intent.getStringExtra(Constants.intentRewardId).toString()
            rewardType = intent.getIntExtra(Constants.intentRewardType, -1)
            rewardCoin = intent.getIntExtra(Constants.intentRewardCoin, 0)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // Only present when the caller attached a SignSuccessBean. Without it, every contact field
        // keeps its default, so no channel is chosen and the tip stays blank.
        intent.getSerializableExtra(Constants.intentData)?.let {
            it as SignSuccessBean
            mobile = it.mobile
            wx = it.wx
            qq = it.qq
            wcpno = it.wcpno
            telno = it.telno
            ddno = it.ddno
            otherno = it.otherno
            showInfo = it.showInfo
            groupId = it.groupId
        }

        findViewById<ImageView>(R.id.title_back_btn).setImageResource(R.drawable.bbjg_title_close)

        // The title back button goes through onClick to dealBack, the same path as the hardware
        // back key.
        findViewById<View>(R.id.title_back_img).setOnClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = PositionAdapter()
        binding.recyclerView.adapter = mAdapter

        mAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mAdapter?.getItem(position) as JobBean?
            bean?.let {
                AppJumpHelper.openPositionDetail(this@SignSuccessActivity, it.id)
            }
        }

        // The inflated view has no parent, so it is attached only through addHeaderView. Its views
        // are kept in fields for the channel setup below.
        val conectView = LayoutInflater.from(this).inflate(R.layout.bbjg_layout_connect_detail_header, null)
        tvPhone = conectView.findViewById(R.id.tv_phone)
        btnPhone = conectView.findViewById(R.id.btn_phone)
        imgPhone = conectView.findViewById(R.id.img_phone)
        tvTip = conectView.findViewById(R.id.tv_tip)

        conectView.findViewById<View>(R.id.btn_chat).setOnClickListener(this)
        conectView.findViewById<View>(R.id.btn_phone).setOnClickListener(this)

        mAdapter?.addHeaderView(conectView)

        // An empty 82dp TextView used as a spacer at the bottom of the list.
        val foot = TextView(this)
        foot.height = DeviceUtils.dpToPx(82f)
        mAdapter?.addFooterView(foot)

        empty = LayoutInflater.from(this).inflate(R.layout.bbjg_empty_jobs, null)
        empty?.findViewById<TextView>(R.id.tv_tip)?.text = "暂无数据"
        empty?.findViewById<ImageView>(R.id.img_empty)?.setImageResource(R.drawable.bbjg_default_position)
        empty?.visibility = View.GONE
        empty?.let { mAdapter?.addFooterView(it) }

        var tip = ""
        var detail = ""
        var image = -1
        // The first non-empty contact field wins, in the same order dealContact uses. For example,
        // with wx empty and mobile set, the header shows the call icon, and its detail stays empty
        // so tvTip remains hidden.
        when {
            !wx.isNullOrEmpty() -> {
                tip = "点击复制商家微信号"
                detail = "点击复制微信号->进入微信后轻触右上角的【+】->【添加朋友】->粘贴微信添加。"
                image = R.drawable.bbjg_copy_wx
            }
            !mobile.isNullOrEmpty() -> {
                tip = "点击拨打商家电话"
                detail = ""
                image = R.drawable.bbjg_call_phone
            }
            !qq.isNullOrEmpty() -> {
                tip = "点击复制商家QQ"
                detail = "点击复制QQ号->进入QQ后轻触右上角的【+】->【加好友/群】->粘贴QQ添加。"
                image = R.drawable.bbjg_copy_qq
            }
            !wcpno.isNullOrEmpty() -> {
                tip = "点击复制微信公众号"
                detail = "点击复制微信公众号->微信轻触【通讯录】->【公众号】->【+】,粘贴搜索公众号关注即可。"
                image = R.drawable.bbjg_copy_wx_pulic
            }
            !ddno.isNullOrEmpty() -> {
                tip = "点击复制商家钉钉"
                detail = "点击复制钉钉->进入钉钉后轻触右上角的【+】->【添加好友】->粘贴钉钉添加。"
                image = R.drawable.bbjg_copy_dingding
            }
            // Unlike the other branches, this one leaves detail unchanged, which is still the
            // empty string from above.
            !telno.isNullOrEmpty() -> {
                tip = "点击拨打商家电话"
                image = R.drawable.bbjg_call_phone
            }
            !otherno.isNullOrEmpty() -> {
                tip = "点击复制商家其他联系方式"
                detail = "复制商家其他联系方式->粘贴获取商家其他联系方式。"
                image = R.drawable.bbjg_copy_other
            }
        }
        // Guards against a null-or-empty case where no branch matched. In that case the layout's
        // own image is kept.
        if (image != -1) {
            imgPhone?.setImageResource(image)
        }
        tvPhone?.text = tip

        if (showInfo == 1) {
            btnPhone?.visibility = View.VISIBLE
            animatorSet = AnimatorSet()
            // Each animator scales from 1 to 1.05 and back to 1. Both are played together by the
            // set, giving a pulse that repeats until it is ended.
            val leftScale = ObjectAnimator.ofFloat(btnPhone, "scaleX", 1f, 1.05f, 1f)
            val rightScale = ObjectAnimator.ofFloat(btnPhone, "scaleY", 1f, 1.05f, 1f)
            leftScale.repeatCount = ObjectAnimator.INFINITE
            rightScale.repeatCount = ObjectAnimator.INFINITE
            // The duration set on the AnimatorSet is applied to both child animators, so each
            // pulse lasts 1200 ms.
            animatorSet?.duration = 1200
            animatorSet?.play(leftScale)?.with(rightScale)
            animatorSet?.start()

            if (detail.isNotEmpty()) {
                tvTip?.visibility = View.VISIBLE
                tvTip?.text = detail
            }
        }

        if (groupId == 1) {
            val dialog = SignSuccessDialog(this)
            dialog.setContent(tip, showInfo, detail, image)
            // The popup's action mirrors the header: it contacts the merchant when contact details
            // are shown, and otherwise opens chat.
            dialog.setListener {
                if (showInfo == 1) {
                    dealContact()
                } else {
                    goChat()
                }
            }
            dialog.show()
        }

        // Runs after the adapter and empty footer exist, because dealData reads both.
        queryJobList()

        ShowApplyCoinUtil.showCoin(this, rewardType, rewardCoin, 0)

    }

    /**
     * Replaces the adapter's data with the fetched items. An empty or missing item list reveals
     * the empty footer.
     */
    private fun dealData(listBean: JobHomeBean?) {
        // A null bean leaves both the list and the empty view untouched.
        if (listBean == null || mAdapter == null) return
        val list = listBean.items
        if (list.isNullOrEmpty()){
            empty?.visibility = View.VISIBLE
        }
        mAdapter?.setNewData(list)
    }

    /**
     * Clicks from the title bar and from the header's chat and contact buttons are all dispatched
     * here by view id.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.title_back_img -> dealBack()
            R.id.btn_chat -> goChat()
            R.id.btn_phone -> dealContact()
        }
    }

    /**
     * Ending the infinite animation and clearing the field stops the set from holding btnPhone
     * after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        animatorSet?.apply {
            end()
            animatorSet = null
        }
    }

    /**
     * Returning true consumes the back key, so the activity closes only through the dialog in
     * dealBack.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The activity closes only when the cancel button is chosen. The sure action is empty, so
     * choosing it simply leaves the user on this screen.
     */
    private fun dealBack() {
        val dialog = ConfirmDialog(this)
        dialog.setSureText("立即联系")
            .setCancelText("我已联系")
            .setHeading("联系确认")
            .setContent("主动联系商家，增加成功率，请确认已联系商家？")
            .setListener(object : ConfirmListener{
                override fun cancel() {
                    finish()
                }
                override fun sure() {}
            }).show()
    }

    /**
     * Copies the chosen identifier with a toast text, then opens the matching app. Phone numbers
     * are dialled instead, and otherno is only copied. If every field is empty, nothing happens.
     */
    private fun dealContact(){
        when {
            !wx.isNullOrEmpty() -> {
                // The null assertions hold because the branch conditions already ruled out null
                // and empty values.
                CommonUtils.copyText(wx!!, "商家微信号复制成功，即将打开微信")
                AppJumpHelper.openWeChat(this)
            }
            !mobile.isNullOrEmpty() -> AppJumpHelper.dialPhone(this, mobile!!)
            !qq.isNullOrEmpty() -> {
                CommonUtils.copyText(qq!!, "商家QQ复制成功，即将打开QQ")
                AppJumpHelper.openQqChat(this, qq!!)
            }
            !wcpno.isNullOrEmpty() -> {
                CommonUtils.copyText(wcpno!!, "商家公众号复制成功，即将打开微信")
                AppJumpHelper.openWeChat(this)
            }
            !ddno.isNullOrEmpty() -> {
                CommonUtils.copyText(ddno!!, "商家钉钉号复制成功，即将钉钉")
                AppJumpHelper.openDingTalk(this)
            }
            !telno.isNullOrEmpty() -> AppJumpHelper.dialPhone(this, telno!!)
            !otherno.isNullOrEmpty() -> CommonUtils.copyText(otherno!!, "商家其他联系方式已复制")
        }
    }

    /**
     * Passes the same job, sub and target user values this screen received, so chat opens for the
     * same job and merchant.
     */
    private fun goChat() {
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra(Constants.intentJobId, jobId)
        intent.putExtra(Constants.intentSubId, subId)
        intent.putExtra(Constants.intentUserId, toUserId)
        startActivity(intent)
    }

    /**
     * Requests the first page of 10 jobs for jobId. The parameter map is encrypted first, and the
     * signature is built over the encrypted params, the endpoint path and the agent string.
     */
    fun queryJobList() {
        val map = HashMap<String, Any>()
        map["page"] = 1
        map["pageSize"] = 10
        map["jobId"] = jobId
        val ra = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(params, ApiUrl.JOB_SUB_QUERY_JOB, ra)
        // The request runs on the IO scheduler. Results are observed on the Android main thread so
        // dealData can update views.
        ApiBase.getHttpService().queryJobList(sign, ra, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean>>() {
                // Errors are ignored, so the list stays as it was and the empty view remains
                // hidden.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }
                override fun onNetWorkError() {
                    super.onNetWorkError()
                }
                // The payload is passed on without a null check because dealData already handles a
                // null bean.
                override fun onNext(responseTemplate: ResponseTemplate<JobHomeBean>) {
                    dealData(responseTemplate.data)
                }
            })
    }

}
