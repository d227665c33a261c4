/*
 * Binds each string item to the tv_title text of a version-detail row.
 */
package com.teltevik.jgkz.ui.person

import com.teltevik.jgkz.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VersionDetailAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.bbjg_item_version_detail) {
    override fun convert(
            helper: BaseViewHolder?,
            item: String?
    ) {
        helper!!.setText(R.id.tv_title,item)
    }
}
