/*
 * Renders TemplateCommonBean labels as a single-choice list. The row whose layout position equals
 * selPosition shows tv_state, and every row except the last shows the view_line divider. Rows are
 * only redrawn when rebound, so changing selPosition needs a notify call to show.
 */
package com.teltevik.jgkz.ui.position

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CancelSignAdapter : BaseQuickAdapter<TemplateCommonBean, BaseViewHolder>(R.layout.bbjg_item_cancle_sign) {
    var selPosition = 0
    override fun convert(helper: BaseViewHolder?, item: TemplateCommonBean?) {
        helper!!.setText(R.id.tv_title, item!!.label)
        val position = helper.layoutPosition
        // In this adapter, setGone with true makes the view visible and with false hides it.
        if (position == selPosition) {
            helper.setGone(R.id.tv_state, true)
        } else {
            helper.setGone(R.id.tv_state, false)
        }

        if (position == itemCount - 1) {
            helper.setGone(R.id.view_line, false)
        } else {
            helper.setGone(R.id.view_line, true)
        }
    }
}
