/*
 * Binds each JobBean to a job-list row: the title, the salary in yuan with its pay unit, a
 * slash-joined label line from dealLab, and a divider that is hidden only on the last row.
 */
package com.teltevik.jgkz.ui.find

import android.text.TextUtils
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.utils.GenderUtils
import com.teltevik.jgkz.utils.MoneyUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FindAdapter : BaseQuickAdapter<JobBean, BaseViewHolder>(R.layout.bbjg_ac_item_find) {

    // Joins welfare, settlement and gender labels with "/", skipping "不限"
    private fun dealLab(rvWelfare: TextView, welfareList: String?, settles:String?, genders:String?) {
        var welfareList = welfareList
        var welfList = ArrayList<String>()
        if(!TextUtils.isEmpty(welfareList))
        {
            // A value without a comma becomes a single label and skips the split.
            if(welfareList!!.indexOf(",")>-1)
            {
                welfList = welfareList.split(",".toRegex()) as ArrayList<String>
            }else{
                welfList.add(welfareList)
            }
        }
        if(!TextUtils.isEmpty(settles)){
            welfList.add(settles!!)
        }
        // The gender text is always appended, even when welfare and settlement are both empty.
        welfList.add(GenderUtils.genderText(genders))
        var laber = ""
        for(temp in welfList){
            if("不限"!=temp){
                laber+="/"+temp
            }
        }
        // Each kept piece is prefixed with a slash, so removing only the first one strips the
        // leading separator. Example: "包吃,包住", "日结" and a gender text of "不限" build "/包吃/包住/日结",
        // which shows as "包吃/包住/日结". If every piece is "不限", laber stays empty and the view is
        // cleared.
        laber= laber.replaceFirst("/","")
        rvWelfare.text = laber
    }

    override fun convert(helper: BaseViewHolder?, item: JobBean?) {
        // salaryMethod 1 shows a range: converted minsalary, then "~", then converted maxsalary,
        // giving for example "3000~5000元". Any other value shows the single converted salary.
        var money = if (item!!.salaryMethod == 1) {
            val max = MoneyUtils.centsToYuanLong(item.minsalary)
            val min = MoneyUtils.centsToYuanLong(item.maxsalary)
            max + "~" + min
        } else {
            MoneyUtils.centsToYuanLong(item.salary)
        }
        helper!!.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_salary, (money+"元"))
                .setText(R.id.tv_salary_unit, ("/"+item.salaryunit))
        val tv_lable: TextView = helper.getView(R.id.tv_lab)
        dealLab(tv_lable, item.welfarelistname,item.settles, item.genders)
        // Both branches set visibility explicitly because holders are recycled, and a reused
        // holder may still carry the other state.
        if (itemCount-1 == helper.layoutPosition) {
            helper.setVisible(R.id.dividerLine, false)
        } else {
            helper.setVisible(R.id.dividerLine, true)
        }
    }
}
