/*
 * Binds each VersionListBean's title and time to the tv_title and tv_time views of a version-list
 * row.
 */
package com.teltevik.jgkz.ui.person

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.VersionListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VersionListAdapter : BaseQuickAdapter<VersionListBean, BaseViewHolder>(R.layout.bbjg_item_version_list) {
    override fun convert(helper: BaseViewHolder?, item: VersionListBean?) {
        helper!!.setText(R.id.tv_title,item!!.title)
                .setText(R.id.tv_time,item.time)
    }
}
