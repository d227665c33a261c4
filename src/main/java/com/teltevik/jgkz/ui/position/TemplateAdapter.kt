/*
 * Binds label items into fixed-size cells, two or three to a row, and marks as selected the one
 * cell whose value equals selItem. All cells share one LayoutParams, built on the first bind.
 */
package com.teltevik.jgkz.ui.position

import android.widget.LinearLayout
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TemplateAdapter : BaseQuickAdapter<TemplateCommonBean, BaseViewHolder>(R.layout.bbjg_adapter_professional_field_lt) {

    var layoutParams: LinearLayout.LayoutParams? = null
    var selItem: TemplateCommonBean? = null
    var labCount = 3

    override fun convert(helper: BaseViewHolder?, item: TemplateCommonBean?) {
        // The size is computed only once. Changing labCount after the first bind has no effect
        // unless layoutParams is reset to null. For example, on a 1080 px screen at 3× density
        // with three columns, the width is (1080 − 180) / 3 = 300 px.
        if (layoutParams == null) {
            if (labCount == 2) {
                val width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(50f)) / 2
                layoutParams = LinearLayout.LayoutParams(width, DeviceUtils.dpToPx(48f))
            } else {
                val width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60f)) / 3
                layoutParams = LinearLayout.LayoutParams(width, DeviceUtils.dpToPx(48f))
            }
        }
        helper!!.getView<TextView>(R.id.tv_name).layoutParams = layoutParams
        helper.setText(R.id.tv_name, item!!.label)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        // Selection is matched by value, not by object identity, so an equal bean from another
        // list also highlights.
        tv_name.isSelected = selItem != null && selItem!!.value == item.value
    }


}
