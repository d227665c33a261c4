/*
 * Binds each UserWorkLogBean to a bbjg_item_experience row, showing the shortened start and end
 * dates joined by a dash, the name and jobName joined by a middle dot, and the description.
 */
package com.teltevik.jgkz.ui.vita

import android.text.TextUtils
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.UserWorkLogBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExperienceAdapter : BaseQuickAdapter<UserWorkLogBean, BaseViewHolder>(R.layout.bbjg_item_experience) {
    override fun convert(helper: BaseViewHolder?, item: UserWorkLogBean?) {
        helper!!
        item!!
        helper.setText(R.id.tv_data,
                "${dealDate(item.startDate)}-${dealDate(item.endDate)}")
                .setText(R.id.tv_topTitle,"${item.name}·${item.jobName}")
                .setText(R.id.tv_jobDsc, item.remarker)
    }


    /**
     * Same shortening as the add screens: "2020-05-01" shows as "2020/05", and an empty date stays
     * empty, leaving only the dash in the range.
     */
    private fun dealDate(date: String): String {

        var res = date
        if (!TextUtils.isEmpty(res)) {
            res = res.replace("-", "/")
            if (res.length > 7) {
                res = res.substring(0, 7)
            }
        }
        return res
    }
}
