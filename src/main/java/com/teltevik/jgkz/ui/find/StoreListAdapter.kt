/*
 * Binds each StoreDataBean to a merchant row: a circular logo loaded through MediaUtils, which
 * also receives R.drawable.merder, then the company name, then one line combining the open job
 * count with the application count for the past week.
 */
package com.teltevik.jgkz.ui.find

import android.widget.ImageView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.StoreDataBean
import com.teltevik.jgkz.utils.MediaUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StoreListAdapter : BaseQuickAdapter<StoreDataBean, BaseViewHolder>(R.layout.bbjg_ac_item_store) {
    override fun convert(helper: BaseViewHolder?, item: StoreDataBean?) {
        MediaUtils.loadCircleImage(mContext,item!!.logo,helper!!.getView<ImageView>(R.id.iv_logo),R.drawable.merder)
        helper.setText(R.id.tv_store_name,item.cmpName)
            .setText(R.id.tv_position, "在招岗位：" + item.jobs + "个 ｜ " + "近一周报名数：" + item.applyCount)
    }
}
