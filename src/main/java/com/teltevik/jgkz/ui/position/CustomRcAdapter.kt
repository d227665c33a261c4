/*
 * Binds each horizontal card used by CustomDetailView for cardGroup blocks, filling title, salary,
 * description and image from a CustomDesLabBean. The background rotates through three shapes by
 * position, and the trailing divider is hidden on the last card.
 */
package com.teltevik.jgkz.ui.position

import android.view.View
import android.widget.ImageView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.CustomDesLabBean
import com.teltevik.jgkz.utils.MediaUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomRcAdapter : BaseQuickAdapter<CustomDesLabBean, BaseViewHolder>(R.layout.item_custom_recommend) {
    override fun convert(helper: BaseViewHolder, item: CustomDesLabBean) {
        helper.setText(R.id.tv_title, item.subTit)
            .setText(R.id.tv_price, item.salary)
            .setText(R.id.tv_label, item.desc)
        MediaUtils.loadImageDefault(mContext, item.img, helper.getView<ImageView>(R.id.iv_img))
        // Positions 0 and 3 get the first background, 1 the second and 2 the third.
        val count = helper.layoutPosition % 3
        val lay_bg = helper.getView<View>(R.id.lay_bg)
        when (count) {
            0 -> lay_bg.background = mContext.resources.getDrawable(R.drawable.shap_custom_recommend1)
            1 -> lay_bg.background = mContext.resources.getDrawable(R.drawable.shap_custom_recommend2)
            2 -> lay_bg.background = mContext.resources.getDrawable(R.drawable.shap_custom_recommend3)
        }
        // The else branch shows the divider again, because a recycled holder may come from the
        // last card.
        if (helper.layoutPosition == itemCount - 1) {
            helper.setGone(R.id.tv_last_line, true)
        } else {
            helper.setGone(R.id.tv_last_line, false)
        }
    }
}
