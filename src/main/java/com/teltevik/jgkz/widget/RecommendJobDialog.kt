/*
 * Shows one JobBean as a recommendation card. onCreate wires the sign-up and close buttons, then
 * setView fills in the title, salary, company, logo and certification badge, and passes the
 * welfare, settlement and gender values to dealLab to build the tag views. Sign-up opens the
 * position detail for the item's id and then dismisses. The title image swap happens at the end of
 * onCreate.
 */
package com.teltevik.jgkz.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.databinding.BbjgDgRecommendJobBinding
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.GenderUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.MoneyUtils
import com.teltevik.jgkz.utils.UmCountUtils

//推荐-job弹窗提示
class RecommendJobDialog(
    mContext: Context,
    //传递的数据
    jobBean: JobBean) : Dialog(mContext, R.style.CustomDialog) {

    var binding: BbjgDgRecommendJobBinding? = null

    var item: JobBean?=jobBean
    //是否替换标题图片
    @JvmField
    var isCgTitle: Boolean = false

    /**
     * isCgTitle is read only in onCreate, so call this before the dialog is first shown; later
     * calls leave the title image unchanged.
     */
    fun setCgTitle(cgTitle: Boolean) {
        isCgTitle = cgTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BbjgDgRecommendJobBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // When item is null nothing is opened, but the dialog is still dismissed.
        binding!!.tvSignUp.setOnClickListener {
            if (item!=null) {
                AppJumpHelper.openPositionDetail(context, item!!.id)
            }
            dismiss()
        }
        binding!!.tvClose.setOnClickListener {
            dismiss()
        }
        setView()
        setCanceledOnTouchOutside(false)
        // Records the "home_recommend_apply" count event each time the dialog is created.
        UmCountUtils.countKey(context, "home_recommend_apply")
        if (isCgTitle) binding!!.ivTitle.setImageResource(R.mipmap.bbjg_tips_dis_03)
    }

    //处理福利标签
    private fun dealLab(rvWelfare: RecommendViewGroup, welfareListName: String?, settles: String?, genders: String?) {
        val list: ArrayList<String?> = ArrayList()
        // A comma-separated welfare string is split into several tags, so "a,b" gives two. A
        // string without commas becomes one tag, and a null or empty string adds none.
        if (!welfareListName.isNullOrEmpty()) if (welfareListName.indexOf(",")>-1) list.addAll(welfareListName.split(",")) else list.add(welfareListName)
        if (!settles.isNullOrEmpty()) list.add(settles)
        // The gender text is always appended, so the list has at least one entry.
        list.add(GenderUtils.genderText(genders))
        val list1 : ArrayList<String?> = ArrayList()
        // With more than four entries only the first three are kept, so five tags show three,
        // while exactly four tags show all four.
        if (list.size>4) {
            for (i in 0..2) list1.add(list[i])
        } else list1.addAll(list)
        rvWelfare.removeAllViews()
        for (item in list1) {
            // Entries equal to 不限 get no view, so fewer views than entries can be added.
            if ("不限" != item) {
                val view = LayoutInflater.from(context).inflate(R.layout.bbjg_item_lab_position, null)
                view.findViewById<TextView>(R.id.fanhui)!!.text = item
                rvWelfare.addView(view)
            }
        }
    }

    //填充控件
    private fun setView() {
        // A salaryMethod of 1 gives a min~max range. Any other value, including null, gives the
        // single salary field.
        val salary: String = if (item!!.salaryMethod!=null && item!!.salaryMethod==1)
            MoneyUtils.centsToYuanLong(item!!.minsalary) + "~" + MoneyUtils.centsToYuanLong(item!!.maxsalary)
        else MoneyUtils.centsToYuanLong(item!!.salary)

        binding!!.tvJobTitle.text = item!!.title
        binding!!.tvSalary.text = salary + "/" + item!!.salaryunit
        binding!!.tvCompany.text = item!!.cmpname
        // Falls back to a text logo when there is no icon or cmpId is not positive. The logo shows
        // the first character of cmpname and is left unset if cmpname is empty.
        if (TextUtils.isEmpty(item!!.cmpIco) || item!!.cmpId <= 0) {
            binding!!.tvLogoText.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(item!!.cmpname)) binding!!.tvLogoText.text = item!!.cmpname!!.substring(0, 1)
        } else {
            MediaUtils.loadImageDefault(context, item!!.cmpIco, binding!!.ivLogo)
            binding!!.tvLogoText.visibility = View.GONE
        }
        // A positive cmpId picks the company badge and logo background; any other value picks the
        // personal ones.
        if (item!!.cmpId >0) {
            binding!!.ivAuth.setImageResource(R.mipmap.bbjg_company_tag)
            binding!!.tvAuth.text = "企业认证"
            binding!!.tvLogoText.setBackgroundResource(R.drawable.bg_tag1_dcc)
        } else {
            binding!!.ivAuth.setImageResource(R.mipmap.bbjg_glrenzheng)
            binding!!.tvAuth.text = "个人认证"
            binding!!.tvLogoText.setBackgroundResource(R.drawable.bg_tag1_330)
        }

        dealLab(binding!!.rvgWelfare, item!!.welfarelistname, item!!.settles, item!!.genders)
    }
}
