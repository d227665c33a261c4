/*
 * Binds each FollowBean to a follow-list row showing the name, the open job count and the
 * certification tag. ivFollow is registered as a child click so that FollowActivity's child-click
 * listener can offer the unfollow.
 */
package com.teltevik.jgkz.ui.person

import android.widget.ImageView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.FollowBean
import com.teltevik.jgkz.utils.MediaUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 关注列表的适配器
 */
class FollowAdapter : BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.bbjg_item_follow) {
    override fun convert(helper: BaseViewHolder?, item: FollowBean?) {
        //设置企业名称和在招职位个数
        helper!!.setText(R.id.tvCompName, item!!.truename)
                .setText(R.id.tvOnlineCount, "在招岗位" + item.pubJobs + "个")
                .addOnClickListener(R.id.ivFollow)
        //设置认证企业情况
        if (item.realCmped == 1 && item.realNamed == 1) {
            // The company tag and icon need both realCmped and realNamed to equal 1; any other
            // combination shows the personal real-name text.
            helper.setText(R.id.tvTag, "已完成企业认证").setImageResource(R.id.ivIdentification, R.mipmap.bbjg_ic_certified_company)
        } else {
            helper.setText(R.id.tvTag, "已完成个人实名认证").setImageResource(R.id.ivIdentification, R.mipmap.bbjg_ic_uncertified_person)
        }

        //头像的显示
        MediaUtils.loadImageDefault(mContext, item.ico, helper.getView<ImageView>(R.id.ivHead))
    }
}
