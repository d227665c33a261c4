/*
 * Multi-select version of the label grid, in which each bean's isSel flag holds its own selection.
 * getSelData joins the values of the selected items with commas. dealLimitDate clears every
 * selection except items whose value equals limitValue, and restartData clears them all. Both of
 * those then call notifyDataSetChanged so the cells rebind from the changed flags. Cell sizing
 * follows the same shared, computed-once LayoutParams scheme as the single-select adapter.
 */
package com.teltevik.jgkz.ui.position

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TemplateMoreAdapter : BaseQuickAdapter<TemplateCommonBean, BaseViewHolder>(R.layout.bbjg_adapter_professional_field_lt) {

    var layoutParams: LinearLayout.LayoutParams? = null
    var labCount = 3
    /**
     * Value that dealLimitDate keeps selected. With limitValue "x", a selected "x" stays selected
     * and a selected "y" is cleared.
     */
    var limitValue: String = ""

    fun dealLimitDate() {
        if (data != null && data.size > 0) {
            for (bean in data) {
                if (bean.isSel && bean.value != limitValue) {
                    bean.isSel = false
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the values of the selected items joined by commas, in list order. With "a" and "c"
     * selected, it builds ",a,c" and then strips the leading comma to give "a,c". It returns an
     * empty string when nothing is selected.
     */
    fun getSelData(): String {
        var selValue = ""
        if (data != null && data.size > 0) {
            for (bean in data) {
                if (bean.isSel) {
                    selValue += "," + bean.value
                }
            }
            if (!TextUtils.isEmpty(selValue)) {
                // replaceFirst removes only the first comma, the leading one added before the
                // first value.
                selValue = selValue.replaceFirst(",".toRegex(), "")
            }
        }
        return selValue
    }

    fun restartData() {
        if (data != null && data.size > 0) {
            for (bean in data) {
                bean.isSel = false
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: TemplateCommonBean?) {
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
        // The highlight comes straight from the bean's own isSel flag, so it reflects any change
        // made by the methods above once the list is rebound.
        helper.getView<TextView>(R.id.tv_name).isSelected = item.isSel
    }


}
