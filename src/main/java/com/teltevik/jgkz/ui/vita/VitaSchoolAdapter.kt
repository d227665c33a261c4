/*
 * Binds each SchoolBean's name into the tv_child text view of every row in the school list.
 */
package com.teltevik.jgkz.ui.vita

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.SchoolBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VitaSchoolAdapter : BaseQuickAdapter<SchoolBean, BaseViewHolder>(R.layout.bbjg_item_child_info) {
    override fun convert(helper: BaseViewHolder?, item: SchoolBean?) {
        helper!!.setText(R.id.tv_child, item!!.name)
    }
}
