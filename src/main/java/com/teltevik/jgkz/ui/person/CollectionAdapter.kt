/*
 * Binds each collected job posting (CollectionBean) to a row of bbjg_appendix_item_job. convert
 * fills in the salary, title, owner name, address, avatar and certification icon. It then hands
 * the welfare, settlement and gender values to dealLab, which rebuilds the row's label chips
 * inside the RecommendViewGroup. Most branches set a view's state both ways, so a recycled holder
 * does not keep anything from its previous item.
 */
package com.teltevik.jgkz.ui.person

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.CollectionBean
import com.teltevik.jgkz.utils.MoneyUtils
import com.teltevik.jgkz.utils.GenderUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.widget.RecommendViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 用于处理职位收藏的数据
 */
class CollectionAdapter : BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.bbjg_appendix_item_job) {
    /**
     * Labels are collected in order: the comma-separated welfare entries, then settles when it is
     * non-empty, then always the gender text. Up to four labels are shown as they are; with five
     * or more, only the first three remain. For example, welfare "a,b,c" plus settles plus gender
     * makes five labels and shows a, b, c.
     */
    private fun dealLab(rvWelfare: RecommendViewGroup, welfarelistname: String?, settles: String?, genders: String?) {
        var lab = ArrayList<String?>()
        if (!TextUtils.isEmpty(welfarelistname)) {
            if (welfarelistname!!.indexOf(",") > -1) {
                lab = welfarelistname.split((",").toRegex()) as ArrayList<String?>
            } else {
                lab.add(welfarelistname)
            }
        }
        if (!TextUtils.isEmpty(settles)) {
            lab.add(settles)
        }
        lab.add(GenderUtils.genderText(genders))
        val realLabs = ArrayList<String?>()
        if (lab.size > 4) {
            for (i in 0..2) {
                realLabs.add(lab[i])
            }
        } else {
            realLabs.addAll(lab)
        }
        // Clears the chips left from the item this holder showed before; without this, labels
        // would pile up while scrolling.
        rvWelfare.removeAllViews()
        for (l in realLabs) {
            val chlidView = LayoutInflater.from(mContext).inflate(R.layout.bbjg_item_lab_position, null)
            val tvLab = chlidView.findViewById<TextView>(R.id.tvLable)
            tvLab.text = l
            rvWelfare.addView(chlidView)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: CollectionBean?) {
        //显示职位的薪资范围
        var money: String
        // salaryMethod 1 shows a min~max range, and any other value shows the single salary. Both
        // are formatted by MoneyUtils.centsToYuanLong before "元" and "/unit" are appended.
        if (item!!.salaryMethod == 1) {
            money = MoneyUtils.centsToYuanLong(item.minSalary) + "~" + MoneyUtils.centsToYuanLong(item.maxSalary)
        } else {
            money = MoneyUtils.centsToYuanLong(item.salary)
        }
        helper!!.setText(R.id.tv_common_title, item.title)
                .setText(R.id.tvSalary, money + "元")
                .setText(R.id.tvSalaryUnit, "/" + item.salaryunit)
                .setText(R.id.tv_user_name, item.truename)
        //设置企业地址
        if (item.typeId != null && item.typeId == 2) {
            // setGone(id, false) hides the view, so typeId 2 hides the address block; every other
            // type shows it with the address text.
            helper.setGone(R.id.layout_address, false)
        } else {
            helper.setGone(R.id.layout_address, true)
                    .setText(R.id.tv_address, item.address)
        }
        // A non-empty ico is loaded as the avatar. Otherwise the first character of truename goes
        // into tvDefaultHead over the default head, but only if truename is non-empty.
        if (!item.ico.isNullOrEmpty()) {
            MediaUtils.loadImageDefault(mContext, item.ico, helper.getView<ImageView>(R.id.ivHead))
            helper.setVisible(R.id.tvDefaultHead, false)
        } else {
            helper.setImageResource(R.id.ivHead, R.drawable.headportrait)
            if (!item.truename.isNullOrEmpty()) {
                helper.setVisible(R.id.tvDefaultHead, true)
                helper.setVisible(R.id.tvDefaultHead, true).setText(R.id.tvDefaultHead, item.truename!!.substring(0, 1))
            } else {
                // Clears any initial kept from a recycled row.
                helper.setVisible(R.id.tvDefaultHead, false).setText(R.id.tvDefaultHead, "")
            }
        }
        //是否被认证的状态处理
        if (item.realCmped == null || item.realCmped!! != 1) {
            // Only realCmped exactly 1 gets the certified company icon; null or any other value
            // gets the uncertified person icon.
            helper.setImageResource(R.id.ivIdentification, R.mipmap.bbjg_ic_uncertified_person)
        } else {
            helper.setImageResource(R.id.ivIdentification, R.mipmap.bbjg_ic_certified_company)
        }
        //标签的处理
        val welfareView = helper.getView<View>(R.id.rv_welfare) //控件
        val welifarelistname = item.welfarelist
        val settles = item.settles
        val genders = item.genders
        // This cast needs rv_welfare in the layout to be a RecommendViewGroup, or binding throws
        // ClassCastException.
        dealLab(welfareView as RecommendViewGroup, welifarelistname, settles, genders)
    }
}
