/*
 * Binds TemplateCommonBean labels into cells whose width depends on count, the number of cells per
 * row, and selects the cell whose value equals selItem's value.
 */
package com.teltevik.jgkz.ui.pb

import android.widget.LinearLayout
import android.widget.TextView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PbTemplateAdapter :
    BaseQuickAdapter<TemplateCommonBean, BaseViewHolder>(R.layout.bbjg_template_common) {

    var selItem: TemplateCommonBean? = null
    /**
     * Read only when the cell size is first built, so it must be set before the first bind.
     */
    var count: Int = 3
    var layoutParams: LinearLayout.LayoutParams? = null


    override fun convert(helper: BaseViewHolder?, item: TemplateCommonBean?) {
        // item width depends on how many items share a row
        if (layoutParams == null) {
            // Two per row leaves 46 dp of margin and any other count leaves 60 dp; at 1080 px,
            // density 3 and count 2 this is (1080 - 138) / 2 = 471 px.
            var width =if(count==2){( DeviceUtils.getScreenWidth()- DeviceUtils.dpToPx(46f))/count}else {( DeviceUtils.getScreenWidth()- DeviceUtils.dpToPx(60f))/count}
            layoutParams = LinearLayout.LayoutParams(width, DeviceUtils.dpToPx(48f))
        }
        helper!!.itemView.findViewById<TextView>(R.id.tv_name).layoutParams = layoutParams
        helper.setText(R.id.tv_name, item!!.label)
        helper.itemView.findViewById<TextView>(R.id.tv_name).isSelected = selItem?.let { it.value == item.value } == true
    }


}
