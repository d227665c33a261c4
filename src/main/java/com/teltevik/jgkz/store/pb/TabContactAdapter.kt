/*
 * Binds tab-name strings, showing the tab at selPosition in dark bold text and the rest in grey.
 * The divider view is hidden on the first tab. Callers set selPosition and must refresh the
 * adapter so the highlight moves.
 */
package com.teltevik.jgkz.store.pb

import android.graphics.Color
import android.widget.TextView
import com.teltevik.jgkz.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TabContactAdapter:BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_tab_child_name) {

    /**
     * Layout position of the highlighted tab. The first tab is highlighted by default.
     */
    var selPosition = 0

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper!!.setText(R.id.tv_tab_child_name, item)
        if (selPosition == helper.layoutPosition){
            helper.setTextColor(R.id.tv_tab_child_name, Color.parseColor("#333333"))
            helper.getView<TextView>(R.id.tv_tab_child_name).paint.isFakeBoldText = true
        }else{
            helper.setTextColor(R.id.tv_tab_child_name, Color.parseColor("#B9B9B9"))
            helper.getView<TextView>(R.id.tv_tab_child_name).paint.isFakeBoldText = false
        }
        if (helper.layoutPosition == 0){
            // setGone(true) hides the divider, so only tabs after the first show it.
            helper.setGone(R.id.view_line, true)
        }else{
            helper.setGone(R.id.view_line, false)
        }
    }
}
