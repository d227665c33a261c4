/*
 * Lists TemplateCommonBean labels as rows, colouring the row whose layout position equals
 * selPosition with the theme colour and every other row with the title colour.
 */
package com.teltevik.jgkz.ui.chat

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.utils.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ComplaintFilterAdapter() : BaseQuickAdapter<TemplateCommonBean?, BaseViewHolder?>(R.layout.bbjg_ac_complain_select_item) {
    /**
     * Starts at 0, so the first row is highlighted; after changing it, rows recolour only once the
     * adapter is notified.
     */
    var selPosition = 0
    override fun convert(helper: BaseViewHolder?, item: TemplateCommonBean?) {
        helper!!.setText(R.id.tv_label, item!!.label)
        if (selPosition == helper.layoutPosition) {
            helper.setTextColor(
                R.id.tv_label,
                ColorUtils.getColor(mContext, R.color.theme_color_3)
            )
        } else {
            helper.setTextColor(
                R.id.tv_label,
                ColorUtils.getColor(mContext, R.color.title)
            )
        }
    }
}
