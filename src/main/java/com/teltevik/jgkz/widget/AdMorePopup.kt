/*
 * A small popup of actions for an ad, sized to 224 dp wide and wrapping its content height. Close
 * reports code 1 to the listener, like shows a toast, and complaint opens ADComplaintActivity from
 * the given context, and each of the three dismisses the popup afterwards.
 */
package com.teltevik.jgkz.widget

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import com.teltevik.jgkz.databinding.BbjgAdMorePopBinding
import com.teltevik.jgkz.ui.ADComplaintActivity
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DeviceUtils

//广告更多操作
class AdMorePopup(
    //展示的Context
    mContext: Context,
    //回调
    listener: ((Int) -> Unit)?
) : PopupWindow() {

    var binding: BbjgAdMorePopBinding? = null

    init {
        binding = BbjgAdMorePopBinding.inflate(LayoutInflater.from(mContext))
        contentView = binding!!.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = DeviceUtils.dpToPx(224F)
        isOutsideTouchable = true

        // The listener is called before dismiss, so the caller receives 1 while the popup is still
        // showing.
        binding!!.tvAdClose.setOnClickListener {
            listener!!.invoke(1)
            dismiss()
        }
        binding!!.tvAdLike.setOnClickListener {
            CommonUtils.showToast("点赞成功")
            dismiss()
        }
        binding!!.tvAdComplaint.setOnClickListener {
            mContext.startActivity(Intent(mContext, ADComplaintActivity::class.java))
            dismiss()
        }
    }
}
