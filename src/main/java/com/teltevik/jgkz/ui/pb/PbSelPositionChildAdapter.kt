/*
 * Binds child PositionTypeBean names into cells sized so two fit within two thirds of the screen
 * width, and selects the cell whose id equals selItem's id.
 */
package com.teltevik.jgkz.ui.pb

import android.widget.LinearLayout
import android.widget.TextView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.PositionTypeBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PbSelPositionChildAdapter: BaseQuickAdapter<PositionTypeBean, BaseViewHolder>(R.layout.bbjg_item_sel_position_child) {
    var selItem:PositionTypeBean? = null


    var layoutParams: LinearLayout.LayoutParams? = null

    override fun convert(helper: BaseViewHolder?, item: PositionTypeBean?) {
        // two items per row inside two thirds of the screen width
        if (layoutParams == null) {
            // At 1080 px and density 3 this is (720 - 120) / 2 = 300 px wide, and the height comes
            // to 108 px.
            var width =(( DeviceUtils.getScreenWidth()*2/3)- DeviceUtils.dpToPx(40f))/2
            var height = DeviceUtils.dpToPx(36f)
            layoutParams = LinearLayout.LayoutParams(width, height)
        }
        helper!!.itemView.findViewById<TextView>(R.id.tv_child_name).layoutParams = layoutParams
        helper.setText(R.id.tv_child_name, item!!.name)
        // A null selItem gives null, and comparing that with true makes the cell unselected.
        helper.itemView.findViewById<TextView>(R.id.tv_child_name).isSelected = selItem?.let { it.id == item.id } == true
    }


}
