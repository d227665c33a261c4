/*
 * Binds complaint types into cells sized to half the usable screen width, each showing an icon
 * loaded from its URL, a name and a remark.
 */
package com.teltevik.jgkz.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.ComplaintTypeBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ComplaintReasonAdapter
    : BaseQuickAdapter<ComplaintTypeBean, BaseViewHolder>(R.layout.bbjg_item_complaint_reason) {

    // Zero means not computed yet; the width is worked out once, on the first bind.
    var width = 0

    override fun convert(helper: BaseViewHolder?, item: ComplaintTypeBean?) {
        if (width == 0) {
            // Screen width minus 44dp, halved: on a 1080 px screen at 3x density, (1080 - 132) / 2
            // = 474 px.
            width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(44f)) / 2
        }
        // Every cell's background view gets this fixed width, with height wrapping its content.
        val lp = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        helper!!.getView<View>(R.id.ll_bg).layoutParams = lp
        MediaUtils.loadImage(mContext, item!!.ico, helper.getView<ImageView>(R.id.iv_ico))
        helper.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_remark, item.remarker)
    }

}
