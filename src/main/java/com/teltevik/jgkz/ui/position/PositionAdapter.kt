/*
 * Binds one JobBean to each row of a job list: salary text, a distance and region line, company
 * name or icon, and a row of label views. The adapter calls convert for each bound row, and
 * convert calls dealLab, which clears and rebuilds the label views each time, so a reused row
 * keeps no labels from its previous job. When isShowCompany is false, convert also hides the heart
 * view.
 */
package com.teltevik.jgkz.ui.position

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.GenderUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.MoneyUtils
import com.teltevik.jgkz.widget.RecommendViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PositionAdapter : BaseQuickAdapter<JobBean, BaseViewHolder>(R.layout.bbjg_item_position) {

    var isShowCompany = true //是否显示公司

    /**
     * Labels come in a fixed order: the comma-separated welfare entries, then the settle text if
     * present, then the gender text, which is always added.
     */
    private fun dealLab(
        rvWelfare: RecommendViewGroup,
        welfareListName: String?,
        settles: String?,
        genders: String?
    ) {
        var labels = ArrayList<String>()
        if (!TextUtils.isEmpty(welfareListName)) {
            if (welfareListName!!.indexOf(",") > -1) {
                labels = welfareListName.split(Regex(",")) as ArrayList<String>
            } else {
                labels.add(welfareListName)
            }
        }
        if (!TextUtils.isEmpty(settles)) {
            labels.add(settles!!)
        }
        labels.add(GenderUtils.genderText(genders))
        //LabelList的个数大于四个只显示前三个
        val showLabels = ArrayList<String>()
        // Example: welfare "a,b,c" plus a settle text and a gender gives 5 labels, so only a, b
        // and c are shown; exactly 4 labels are all shown.
        if (labels.size > 4) {
            for (i in 0..2) {
                showLabels.add(labels[i]);
            }
        } else {
            showLabels.addAll(labels)
        }
        rvWelfare.removeAllViews()
        for (labelName in showLabels) {
            // A label reading "不限" gets no view, so the row can hold fewer views than showLabels.
            if ("不限" != labelName) {
                val labelView =
                    LayoutInflater.from(mContext).inflate(R.layout.bbjg_item_lab_position, null)
                val etData = labelView.findViewById<TextView>(R.id.et_data)
                etData.text = labelName
                rvWelfare.addView(labelView)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: JobBean?) {
        // Fails at once on a null item, since every line below reads from it.
        item!!

        val salaryTag: String

        // A salaryMethod of 1 shows a "min~max" range; any other value shows the single salary.
        // All of these are converted from cents, and "元" and "/unit" are added after them.
        when (item.salaryMethod) {
            1 -> {
                salaryTag = MoneyUtils.centsToYuanLong(item.minsalary) + "~" + MoneyUtils.centsToYuanLong(item.maxsalary)
            }
            else -> {
                salaryTag = MoneyUtils.centsToYuanLong(item.salary)
            }
        }
        helper!!.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_price, salaryTag + "元")
            .setText(R.id.tv_price_unit, "/" + item.salaryunit)
        //计算距离
        when (item.typeid) {
            // Rows with typeid 2 never show the distance line.
            2 -> {
                helper.setGone(R.id.ll_distance, false)
            }
            else -> {
                var distance = ""
                val m = item.distance
                // A distance of 0 or less is left out, so the line reads "distance | region", just
                // the distance or just the region, and is hidden when both are missing.
                if (m > 0) {
                    distance = CommonUtils.formatDistance(m)
                }
                if (!TextUtils.isEmpty(item.regionName)) {
                    if (!TextUtils.isEmpty(distance)) {
                        distance += " | " + item.regionName
                    } else {
                        distance = item.regionName
                    }
                }

                if (!TextUtils.isEmpty(distance)) {
                    helper.setGone(R.id.ll_distance, true)
                } else {
                    helper.setGone(R.id.ll_distance, false)
                }
                helper.setText(R.id.tv_distance, distance)
            }
        }

        // A positive cmpId marks a company account and adds the "·企业" suffix to the name.
        if (item.cmpId > 0) {
            helper.setText(R.id.tv_company, item.cmpname + "·企业")
        } else {
            helper.setText(R.id.tv_company, item.cmpname)
        }

        // The logo is loaded only for a company with an icon; otherwise the first character of the
        // company name is shown as a text avatar.
        if (!TextUtils.isEmpty(item.cmpIco) && item.cmpId > 0) {
            MediaUtils.loadImageDefault(mContext, item.cmpIco!!, helper.getView<ImageView>(R.id.iv_icon))
            helper.setVisible(R.id.tv_name, false)
        } else {
            helper.setVisible(R.id.tv_name, true)
            if (!TextUtils.isEmpty(item.cmpname)) {
                helper.setText(R.id.tv_name, item.cmpname!!.substring(0, 1))
            }
        }
        //福利
        val rvWelfare = helper.getView<View>(R.id.rv_welfare) as RecommendViewGroup
        dealLab(rvWelfare, item.welfarelistname, item.settles, item.genders)
        if (!isShowCompany) {
            helper.setGone(R.id.iv_heart, false)
        }
    }
}
