/*
 * Binds WxContentBean items to contact rows that show either an image or text, plus copy, hide and
 * delete controls. When the value looks like a link, the image view shows it and tv_text shows the
 * remark, and the separate remark view is hidden. Otherwise the value itself is the text and the
 * remark shows below it.
 */
package com.teltevik.jgkz.store

import android.text.TextUtils

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.WxContentBean
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.widget.openview.LSwitch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ContactWxAdapter : BaseQuickAdapter<WxContentBean, BaseViewHolder>(R.layout.bbjg_item_wx_contact) {

    override fun convert(helper: BaseViewHolder, wxItem: WxContentBean) {
        val value = wxItem.value
        if (!TextUtils.isEmpty(value) && value.indexOf("http") > -1) {
            MediaUtils.loadImageCrossFade(mContext, value, helper.getView(R.id.iv_icon))
            helper.setText(R.id.tv_text, wxItem.remarker)
                    .setGone(R.id.iv_icon, true)
                    .setGone(R.id.remarker, false)
        } else {
            helper.setText(R.id.tv_text, value)
                    .setText(R.id.remarker, wxItem.remarker)
                    .setGone(R.id.iv_icon, false)
                    .setGone(R.id.remarker, true)
        }
        // These child views report taps through the adapter's item-child click callback, not the
        // row click.
        helper.addOnClickListener(R.id.iv_copy)
                .addOnClickListener(R.id.hide)
                .addOnClickListener(R.id.delTxt)
        (helper.getView(R.id.hide) as LSwitch).setChecked(wxItem.status == 1)
    }
}
