/*
 * Lists PositionTypeBean names and shows selected text plus a check mark on the row whose id
 * matches selItem's id; every other row is reset, so recycled views keep no stale state.
 */
package com.teltevik.jgkz.ui.pb

import android.view.View
import android.widget.TextView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.PositionTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PbSelPositionAdapter:BaseQuickAdapter<PositionTypeBean, BaseViewHolder>(R.layout.bbjg_item_sel_position) {

    var selItem:PositionTypeBean? = null

    override fun convert(helper: BaseViewHolder?, item: PositionTypeBean?) {
        helper!!.setText(R.id.tv_title, item!!.name)
        selItem?.let {
            if(it.id== item.id){
                helper.itemView.findViewById<TextView>(R.id.tv_title).isSelected =true
                helper.itemView.findViewById<TextView>(R.id.tv_check).visibility =View.VISIBLE
                // Returning here skips the reset below, which would otherwise clear the match.
                return
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tv_title).isSelected =false
        helper.itemView.findViewById<TextView>(R.id.tv_check).visibility =View.INVISIBLE
    }
}
