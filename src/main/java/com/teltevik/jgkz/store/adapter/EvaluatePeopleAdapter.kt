/*
 * Binds each TemplateCommonBean's label to tv_content in a tag row; a null holder or item throws
 * because of the !! assertions.
 */
package com.teltevik.jgkz.store.adapter

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EvaluatePeopleAdapter : BaseQuickAdapter<TemplateCommonBean, BaseViewHolder>(R.layout.bbjg_item_ev_levle) {
    override fun convert(helper: BaseViewHolder?, item: TemplateCommonBean?) {

        helper!!.setText(R.id.tv_content, item!!.label)
    }
}
