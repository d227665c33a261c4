/*
 * Binds TemplateCommonBean labels into tv_name cells sized so four share a row, and marks as
 * selected the cell whose value equals selValue.
 */
package com.teltevik.jgkz.ui.pb

import android.widget.LinearLayout
import android.widget.TextView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PbCountAdapter : BaseQuickAdapter<TemplateCommonBean, BaseViewHolder>(R.layout.bbjg_template_common) {

    var selValue = ""
    /**
     * Null until the first bind creates it; after that every row shares this one instance.
     */
    var layoutParams: LinearLayout.LayoutParams? = null


    override fun convert(helper: BaseViewHolder?, item: TemplateCommonBean?) {
        // four items per row, sized once from the screen width
        if (layoutParams == null) {
            // At 1080 px and density 3 this is (1080 - 204) / 4 = 219 px, with the remainder
            // dropped by integer division.
            var width =( DeviceUtils.getScreenWidth()- DeviceUtils.dpToPx(68f))/4
            layoutParams = LinearLayout.LayoutParams(width, DeviceUtils.dpToPx(48f))
        }
        helper!!.itemView.findViewById<TextView>(R.id.tv_name).layoutParams = layoutParams
        helper.setText(R.id.tv_name, item!!.label)
        helper.itemView.findViewById<TextView>(R.id.tv_name).isSelected = selValue == item.value
    }

}
