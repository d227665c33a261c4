/*
 * Binds TemplateCommonBean labels as text cells sized so three share a row, and highlights the
 * cell whose value equals selValue; the cell size is built on the first bind and reused after
 * that.
 */
package com.teltevik.jgkz.ui.pb

import android.widget.LinearLayout
import android.widget.TextView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EndPayModeAdapter :
    BaseQuickAdapter<TemplateCommonBean, BaseViewHolder>(R.layout.bbjg_template_common) {

    /**
     * Checked on each bind, so a change shows only on rows bound afterwards.
     */
    var selValue = ""

    var layoutParams: LinearLayout.LayoutParams? = null


    override fun convert(helper: BaseViewHolder?, item: TemplateCommonBean?) {
        // three items per row, sized once from the screen width
        if (layoutParams == null) {
            // On a 1080 px screen at density 3 this is (1080 - 180) / 3 = 300 px.
            var width =( DeviceUtils.getScreenWidth()- DeviceUtils.dpToPx(60f))/3
            layoutParams = LinearLayout.LayoutParams(width, DeviceUtils.dpToPx(48f))
        }
        helper!!.itemView.findViewById<TextView>(R.id.tv_name).layoutParams = layoutParams
        helper.setText(R.id.tv_name, item!!.label)
        helper.itemView.findViewById<TextView>(R.id.tv_name).isSelected =selValue ==item.value
    }


}
