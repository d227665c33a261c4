/*
 * Binds each UserWorkLogBean to a row showing the "start-end" date span, the name and the
 * remarker. When isArrow is false, convert hides iv_arrow; when it is true, convert leaves the
 * arrow's visibility unchanged, so set isArrow before rows bind.
 */
package com.teltevik.jgkz.ui.person

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.UserWorkLogBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExperienceAdapter : BaseQuickAdapter<UserWorkLogBean, BaseViewHolder>(R.layout.bbjg_item_experience) {
    var isArrow = true

    override fun convert(helper: BaseViewHolder?, item: UserWorkLogBean?) {
        helper!!.setText(R.id.tv_time, item!!.startDate + "-" + item.endDate)
                .setText(R.id.tv_common_title, item.name)
                .setText(R.id.tv_post, item.remarker)
        if (!isArrow) {
            helper.setGone(R.id.iv_arrow, false)
        }
    }
}
