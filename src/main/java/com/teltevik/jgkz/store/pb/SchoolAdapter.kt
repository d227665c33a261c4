/*
 * Binds school rows and keeps a multi-selection in selItems, matched by non-empty id. dealSelItem
 * toggles one entry and redraws the whole list. convert then asks isSelItem for each row to set
 * the selection icon.
 */
package com.teltevik.jgkz.store.pb

import android.text.TextUtils
import android.widget.ImageView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.SchoolBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SchoolAdapter : BaseQuickAdapter<SchoolBean, BaseViewHolder>(R.layout.adapter_school_student_tripper) {

    /**
     * Public list, so code outside the adapter can change it, but those changes do not redraw
     * rows.
     */
    var selItems: ArrayList<SchoolBean> = ArrayList()

    // Toggles the item's selection by id
    fun dealSelItem(item: SchoolBean) {
        if (selItems.isNotEmpty()) {
            val it = selItems.iterator()
            var isFind = false
            while (it.hasNext()) {
                val bean = it.next()
                // Entries with an empty id never match, so toggling an item with an empty id adds
                // another copy each time.
                if (!TextUtils.isEmpty(bean.id) && bean.id.equals(item.id)) {
                    isFind = true
                    selItems.remove(bean)
                    break
                }
            }
            if (!isFind) {
                selItems.add(item)
            }
        } else {
            selItems.add(item)
        }
        // Every row is redrawn because selection is only read back in convert.
        notifyDataSetChanged()
    }

    fun isSelItem(item: SchoolBean): Boolean {
        if (selItems.isNotEmpty()) {
            val it = selItems.iterator()
            while (it.hasNext()) {
                val bean = it.next()
                if (!TextUtils.isEmpty(bean.id) && bean.id.equals(item.id)) {
                    return true
                }
            }
        }
        return false
    }

    fun removeItem(item:SchoolBean){
        if (selItems.isNotEmpty()){
            // This removes by the list's own equality, not by the id match the other methods use.
            selItems.remove(item)
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder?, item: SchoolBean?) {
        helper!!
                .setText(R.id.tv_school_name, item!!.name)
                .setText(R.id.tv_school_info, item.addinfo)
        // Setting the flag both ways clears a stale selection when a recycled row is rebound.
        helper.getView<ImageView>(R.id.iv_address_sel).isSelected = isSelItem(item)
    }
}
