/*
 * Binds a list of tag titles and highlights the row whose layout position equals selPosition with
 * a visible bottom line, 18sp text and a different color, while all other rows get a hidden line
 * and 15sp text. Changing the selection goes through setSelIndex, which redraws every row.
 */
package com.teltevik.jgkz.ui.position

import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.CustomTagBean
import com.teltevik.jgkz.utils.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CustomTagAdapter :
    BaseQuickAdapter<CustomTagBean, BaseViewHolder>(R.layout.bbjg_item_title_cat) {

    var selPosition: Int = 0

    /**
     * notifyDataSetChanged rebinds all rows, so both the previously selected row and the new one
     * are redrawn.
     */
    fun setSelIndex(position: Int) {
        selPosition = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: CustomTagBean) {
        val tvTabLib = helper.getView<TextView>(R.id.tvTitle) as TextView
        tvTabLib.text = item.name
        // Compares against layoutPosition at bind time, so the highlight follows the adapter
        // position and not the item object.
        if (selPosition == helper.layoutPosition) {
            helper.setVisible(R.id.vBotLine, true)
            tvTabLib.textSize = 18f
            tvTabLib.setTextColor(ColorUtils.getColor(mContext, R.color.ffE6462D))
        } else {
            helper.setVisible(R.id.vBotLine, false)
            tvTabLib.textSize = 15f
            tvTabLib.setTextColor(ColorUtils.getColor(mContext, R.color.ff141414))
        }
    }
}
