/*
 * Binds job rows and ad rows, picking one of four layouts from each JobBean's item type. Type 1
 * rows show a title, the salary, a verification icon and up to two tags built by dealLab. Type 2
 * rows show an image. Types 3 and 4 show an ad picture, and type 4 also shows a title. On types 3
 * and 4 the more button opens a popup that dealAdMore places, and that popup removes the row.
 */
package com.teltevik.jgkz.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.AdBean
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.LogUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.MoneyUtils
import com.teltevik.jgkz.widget.AdMorePopup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FindAdapter : BaseMultiItemQuickAdapter<JobBean, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.bbjg_item_job_list1_type1)
        addItemType(2, R.layout.bbjg_item_job_list1_type2)
        addItemType(3, R.layout.bbjg_item_job_list1_type3)
        addItemType(4, R.layout.bbjg_item_job_list1_type4)
    }

    override fun convert(helper: BaseViewHolder, item: JobBean) {
        if (helper.itemViewType == 1) {
            var salary = ""
            // A salaryMethod of 1 shows a range, as in "¥min~max/unit". Any other value, including
            // null, shows the single salary.
            if (item.salaryMethod?.toInt() == 1) {
                salary = MoneyUtils.centsToYuanLong(item.minsalary) + "~" + MoneyUtils.centsToYuanLong(item.maxsalary)
            } else {
                salary = MoneyUtils.centsToYuanLong(item.salary)
            }
            helper.setText(R.id.title, item.title)
                .setText(R.id.tv_money, "¥" + salary + "/" + item.salaryunit)
            // A positive cmpId gets the factory icon and its label. Zero or a negative value gets
            // the person icon instead.
            if (item.cmpId > 0) {
                helper.setImageResource(R.id.iv_companyInfo, R.drawable.bbjg_icon_factory)
                    .setText(R.id.tvInfo, "企业认证")
            } else {
                helper.setImageResource(R.id.iv_companyInfo, R.drawable.bbjg_icon_person)
                    .setText(R.id.tvInfo, "个人认证")
            }
            //标签
            dealLab(helper.getView(R.id.tv_welfare), item.welfarelistname, item.settles)
        } else if (helper.itemViewType == 2) {
            MediaUtils.loadTransformedImage(
                mContext,
                item.ico,
                helper.getView(R.id.iv_img),
                8
            )
        } else if (helper.itemViewType == 3 || helper.itemViewType == 4) {
            val adBean = item.adBean
            MediaUtils.loadTransformedImage(mContext, adBean!!.examPic, helper.getView(R.id.image), 8)
            if (helper.itemViewType == 4) {
                helper.setText(R.id.title, adBean.title)
            }
            helper.getView<View>(R.id.iv_more).setOnClickListener { view ->
                val layoutPosition = helper.layoutPosition
                dealAdMore(adBean, layoutPosition, view)
            }
        }
    }

    /**
     * Chooses popup offsets from the screen quadrant of the view's top-left corner. On a 1080x1920
     * screen, a button at (100, 300) is left of and above the middle, so direction 1 sets xpos to
     * half the popup height and ypos to 0. Points exactly on a middle line, or in the lower right,
     * stay at direction 0. Direction 3 leaves both offsets at 0.
     */
    private fun dealAdMore(item: AdBean, position: Int, view: View) {
        val screenWidth = DeviceUtils.getScreenWidth()
        val middleW = screenWidth / 2
        val screenHeight = DeviceUtils.getScreenHeight()
        val middle = screenHeight / 2
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        var showDirection = 0// 1右下  2 右上   3   左下
        if (x < middleW && y < middle) {
            showDirection = 1
        } else if (x < middleW && y > middle) {
            showDirection = 2
        } else if (x > middleW && y < middle) {
            showDirection = 3
        }
        val popup = AdMorePopup(
            mContext
        ) { _: Int -> remove(position) }
        LogUtils.logEvent("showDirection", "showDirection===$showDirection")
        var xpos = 0
        var ypos = 0
        val popWidth = DeviceUtils.dpToPx(190f)
        val popHeight = DeviceUtils.dpToPx(200f)
        when (showDirection) {
            1 -> {
                xpos = popHeight / 2
                ypos = 0
            }
            2 -> {
                xpos = popHeight / 2
                ypos = -popWidth
            }
            0 -> {
                ypos = -popWidth
                xpos = 0
            }
        }
        popup.showAsDropDown(view, xpos, ypos, 5)
    }

    /**
     * Splits the welfare names on commas, adds the settles value, keeps the first two entries and
     * joins them with "|". For example, "A,B,C" with "D" gives "A|B". A single entry gives just
     * that entry, and no entries give empty text.
     */
    private fun dealLab(tvText: TextView, welfarelistname: String?, settles: String?) {
        var list = ArrayList<String>()
        if (!TextUtils.isEmpty(welfarelistname)) {
            if (welfarelistname!!.indexOf(",", 0) > -1) {
                list = welfarelistname.split(",".toRegex()) as ArrayList<String>
            } else {
                list.add(welfarelistname)
            }
        }
        if (!TextUtils.isEmpty(settles)) {
            list.add(settles!!)
        }
        val labels = ArrayList<String>()
        if (list.size > 2) {
            for (i in 0 until 2) {
                labels.add(list[i])
            }
        } else {
            labels.addAll(list)
        }
        var text = ""
        for (label in labels) {
            text = "$text|$label"
        }
        text = text.replaceFirst("|", "")
        tvText.text = text
    }
}
