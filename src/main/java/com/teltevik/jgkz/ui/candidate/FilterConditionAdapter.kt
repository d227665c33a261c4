/*
 * Shows filter options as cells of a fixed size and marks as selected the cell whose value equals
 * selValue.
 */
package com.teltevik.jgkz.ui.candidate

import android.widget.LinearLayout
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FilterConditionAdapter : BaseQuickAdapter<TemplateCommonBean, BaseViewHolder> {
    var layoutParams: LinearLayout.LayoutParams? = null
    var selValue: String = ""

    constructor() : super(R.layout.bbjg_item_filter)

    override fun convert(helper: BaseViewHolder?, item: TemplateCommonBean?) {
        // Built once and shared by every cell: the width is a third of the screen width minus
        // 60dp, and the height is 48dp. For example, a 1080 px screen at 3x density gives (1080 -
        // 180) / 3 = 300 px.
        if (layoutParams == null) {
            val itemWidth = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60f)) / 3
            layoutParams = LinearLayout.LayoutParams(itemWidth, DeviceUtils.dpToPx(48f))
        }
        helper!!.getView<TextView>(R.id.tv_text)
            .layoutParams = layoutParams
        helper.setText(R.id.tv_text, item!!.label)
        helper.getView<TextView>(R.id.tv_text)
            .isSelected = item.value == selValue
    }
}
