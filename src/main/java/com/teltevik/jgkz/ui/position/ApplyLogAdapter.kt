/*
 * Binds sign-up log entries into a timeline list in which only the first row gets the strike
 * marker and, when contactBean.showInfo is 1, a pulsing contact button. showBtn picks the button's
 * icon and text, and dealContact handles a tap. Both walk contactBean's fields in the same order
 * (wx, realWx, mobile, qq, wcpno, ddno, telno, otherno), so the label always matches the tap
 * action. The animatorSet field is shared by showBtn and closeAnim. The pulse repeats forever
 * until one of them ends it.
 */
package com.teltevik.jgkz.ui.position

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.SignApplyLogBean
import com.teltevik.jgkz.bean.SignSuccessBean
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 报名举手时间轴
 */
class ApplyLogAdapter : BaseQuickAdapter<SignApplyLogBean, BaseViewHolder>(R.layout.item_apply_log) {

    /**
     * Stays null until assigned. While it is null, or showInfo is not 1, row 0 gets no contact
     * button setup and taps do nothing.
     */
    var contactBean: SignSuccessBean? = null
    /**
     * Invoked only when wx is empty and realWx is not. The adapter takes no other action for that
     * case.
     */
    var listener: (() -> Unit)? = null
    /**
     * Holds only the pulse started by the latest showBtn call.
     */
    var animatorSet: AnimatorSet? = null

    override fun convert(helper: BaseViewHolder?, item: SignApplyLogBean?) {
        // Only position 0 gets the strike marker and the contact button. Other rows hide the
        // button, which also resets a recycled holder that showed it.
        if (helper!!.position == 0) {
            helper.setBackgroundRes(R.id.item_timeline_marker, R.mipmap.ic_strike)
            if (contactBean != null && contactBean!!.showInfo == 1) {
                // In this library, setGone's boolean means visible, so true shows the button and
                // false in the else branch hides it.
                helper.setGone(R.id.btn_phone, true)
                val markerBtn = helper.getView<View>(R.id.btn_phone)
                val markerImg = helper.getView<View>(R.id.img_phone) as ImageView
                val markerInfo = helper.getView<View>(R.id.tv_phone) as TextView
                showBtn(markerBtn, markerImg, markerInfo)
                // Set on each bind, so it replaces the previous click handler rather than adding
                // another.
                helper.getView<View>(R.id.btn_phone).setOnClickListener {
                    dealContact()
                }
            }
        } else {
            helper.setGone(R.id.btn_phone, false)
            helper.setBackgroundRes(R.id.item_timeline_marker, R.mipmap.ic_timeline_info)
        }
        // addTime is formatted to seconds. item!! assumes the list holds no null entries.
        helper.setText(R.id.item_timeline_content, item!!.remarker)
                .setText(R.id.item_timeline_date, DateUtils.formatTimestamp(item.addTime, DateUtils.dateTimeFormatSec))
    }


    /**
     * 按商家公开的联系方式设置按钮的图标和文字，showInfo 为 1 时显示按钮并播放缩放动画
     */
    private fun showBtn(btnPhone: View, imgPhone: ImageView, tvPhone: TextView) {
        // -1 is only a start value. Every when branch overwrites it, so the guard before
        // setImageResource always passes.
        var imgRes = -1
        lateinit var infoText: String
        // The first non-empty field wins. For example, if wx and realWx are empty and mobile is
        // set, the phone icon and dial text are shown even when qq is also set. Keep this order in
        // step with dealContact.
        when {
            //商家微信不为空
            !TextUtils.isEmpty(contactBean!!.wx) -> {
                infoText = "点击复制商家微信号"
                imgRes = R.mipmap.ic_info_wchat
            }
            //商家真实微信不为空
            !TextUtils.isEmpty(contactBean!!.realWx) -> {
                infoText = "联系商家"
                imgRes = R.mipmap.ic_info_wchat
            }
            !TextUtils.isEmpty(contactBean!!.mobile) -> {
                infoText = "点击拨打商家电话"
                imgRes = R.mipmap.ic_info_phone
            }
            !TextUtils.isEmpty(contactBean!!.qq) -> {
                infoText = "点击复制商家QQ"
                imgRes = R.mipmap.ic_info_qq
            }
            !TextUtils.isEmpty(contactBean!!.wcpno) -> {
                infoText = "点击复制微信公众号"
                imgRes = R.mipmap.ic_info_official
            }
            !TextUtils.isEmpty(contactBean!!.ddno) -> {
                infoText = "点击复制商家钉钉"
                imgRes = R.mipmap.ic_info_dingding
            }
            !TextUtils.isEmpty(contactBean!!.telno) -> {
                infoText = "点击拨打商家电话"
                imgRes = R.mipmap.ic_info_phone
            }
            !TextUtils.isEmpty(contactBean!!.otherno) -> {
                infoText = "点击复制商家其他联系方式"
                imgRes = R.mipmap.ic_info_other
            }
            else -> {
                infoText = ""
                imgRes = 0
            }
        }
        if (imgRes != -1) {
            imgPhone.setImageResource(imgRes)
        }
        tvPhone.text = infoText
        // When called from convert, showInfo is already 1, so this check passes there.
        if (contactBean!!.showInfo == 1) {
            btnPhone.visibility = View.VISIBLE
            // Each animator scales 1 to 1.05 and back within the set's 1200 ms and repeats
            // forever, giving a steady 5% pulse.
            val pa1 = ObjectAnimator.ofFloat(btnPhone, "scaleX", 1f, 1.05f, 1f)
            val pa2 = ObjectAnimator.ofFloat(btnPhone, "scaleY", 1f, 1.05f, 1f)
            pa1.repeatCount = ValueAnimator.INFINITE
            pa2.repeatCount = ValueAnimator.INFINITE
            // The previous set is ended before a new one is stored, so closeAnim ends the only
            // running one.
            animatorSet?.end()
            animatorSet = AnimatorSet()
            animatorSet?.setDuration(1200)
            animatorSet?.play(pa1)?.with(pa2)
            animatorSet?.start()
        }
    }

    /**
     * 处理联系方式的点击
     */
    private fun dealContact() {
        if (contactBean == null) return
        // mContext must be an Activity here, or the cast throws.
        val act = mContext as Activity
        if (!TextUtils.isEmpty(contactBean!!.wx)) {
            CommonUtils.copyText(contactBean!!.wx, "商家微信号复制成功，即将打开微信")
            AppJumpHelper.openWeChat(act)
            return
        }
        if (!TextUtils.isEmpty(contactBean!!.realWx)) {
            //如果商家的真实微信不为空，交给 listener 处理
            listener?.invoke()
            return
        }
        if (!TextUtils.isEmpty(contactBean!!.mobile)) {
            AppJumpHelper.dialPhone(mContext, contactBean!!.mobile)
            return
        }
        if (!TextUtils.isEmpty(contactBean!!.qq)) {
            CommonUtils.copyText(contactBean!!.qq, "商家QQ复制成功，即将打开QQ")
            AppJumpHelper.openQqChat(act, contactBean!!.qq)
            return
        }
        if (!TextUtils.isEmpty(contactBean!!.wcpno)) {
            CommonUtils.copyText(contactBean!!.wcpno, "商家公众号复制成功，即将打开微信")
            AppJumpHelper.openWeChat(act)
            return
        }
        if (!TextUtils.isEmpty(contactBean!!.ddno)) {
            CommonUtils.copyText(contactBean!!.ddno, "商家钉钉号复制成功，即将钉钉")
            AppJumpHelper.openDingTalk(act)
            return
        }
        if (!TextUtils.isEmpty(contactBean!!.telno)) {
            AppJumpHelper.dialPhone(mContext, contactBean!!.telno)
            return
        }
        // otherno is only copied, and no app is opened. If every field is empty, the tap does
        // nothing.
        if (!TextUtils.isEmpty(contactBean!!.otherno)) {
            CommonUtils.copyText(contactBean!!.otherno, "商家其他联系方式已复制")
            return
        }
    }

    /**
     * 释放动画
     */
    fun closeAnim() {
        // Once the field is null, repeated calls do nothing. A later bind of row 0 with showInfo 1
        // starts a new set.
        if (animatorSet != null) {
            animatorSet?.end()
            animatorSet = null
        }
    }

}
