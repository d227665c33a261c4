/*
 * A dialog pinned to the bottom of the screen that loads a filter template from the server, shows
 * it as three option grids (end pay, sex, work time) and reports the chosen values through
 * PositionFilterListener. onCreate sizes the window, builds the grid adapters and then requests
 * the template. The response goes to dealDate, which fills the grids, and then to selDefault,
 * which selects the first entry of each. Item clicks change selections and set the isFilterEnd,
 * isFilterSex and isFilterWork flags. On submit, each flag decides whether the selected value or
 * an empty string is passed to sure.
 */
package com.teltevik.jgkz.ui.position

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.bean.TemplateBean
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.databinding.BbjgDgPositionFiterBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.teltevik.jgkz.R

class PositionFilterDg(context: Context) : Dialog(context, R.style.Dialog), View.OnClickListener {
    var binding: BbjgDgPositionFiterBinding? = null
    var templateBean: TemplateBean? = null
    var listener: PositionFilterListener? = null
    private var endPayAdapter: TemplateMoreAdapter? = null
    private var sexAdapter: TemplateAdapter? = null
    private var timeAdapter: TemplateMoreAdapter? = null
    /**
     * Each flag is true only after the user picks an entry other than the first, unrestricted
     * entry in its grid. selDefault and reset set all three back to false.
     */
    var isFilterSex = false
    var isFilterEnd = false
    var isFilterWork = false

    /**
     * Requests template id 0. The params map is encrypted and then signed together with the
     * endpoint path and agent header. The request runs on the io scheduler and delivers on the
     * main thread, so onNext can touch the adapters.
     */
    private fun getModeInfo() {
        val hashMap: MutableMap<String, Any> = HashMap()
        hashMap["id"] = 0
        val headInfo = CommonUtils.buildAgentString()
        val desParams = DesParamCrypto.buildEncryptedParams(hashMap)
        val sig = CommonUtils.buildSignature(desParams, ApiUrl.JOB_PUB_TPL_DETAIL, headInfo)
        ApiBase.getHttpService().getTplDetail(sig, headInfo, desParams).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : MySubscriber<ResponseTemplate<TemplateBean?>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                // Replaces the stored template and refills all three grids. If data is null,
                // dealDate does nothing.
                override fun onNext(responseTemplate: ResponseTemplate<TemplateBean?>) {
                    templateBean = responseTemplate.data
                    dealDate()
                }
            })
    }

    private fun initAdapter() {
        endPayAdapter = TemplateMoreAdapter()
        binding!!.rvEndPay.layoutManager = GridLayoutManager(context, 3)
        binding!!.rvEndPay.adapter = endPayAdapter
        // Multi-select grid whose position 0 holds the "-1" entry that dealDate inserts. Tapping
        // it clears the filter and calls dealLimitDate. Tapping any other entry toggles that entry
        // and deselects position 0.
        endPayAdapter!!.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            val bean = endPayAdapter!!.getItem(i)
            if (bean!!.value == "-1") {
                isFilterEnd = false
                // This early return keeps an already selected "-1" entry selected, so tapping it
                // again cannot leave the grid with nothing chosen.
                if (bean.isSel) return@setOnItemClickListener
                bean.isSel = true
                endPayAdapter!!.dealLimitDate()
            } else {
                bean.isSel = !bean.isSel
                if (endPayAdapter!!.getItem(0) != null) endPayAdapter!!.getItem(0)!!.isSel = false
                isFilterEnd = true
            }
            endPayAdapter!!.notifyDataSetChanged()
        }
        sexAdapter = TemplateAdapter()
        binding!!.rvSex.layoutManager = GridLayoutManager(context, 3)
        binding!!.rvSex.adapter = sexAdapter
        // Single choice: selItem replaces the previous pick. Choosing value "-1" turns the sex
        // filter off.
        sexAdapter!!.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            val bean = sexAdapter!!.getItem(i)
            sexAdapter!!.selItem = bean
            isFilterSex = bean!!.value != "-1"
            sexAdapter!!.notifyDataSetChanged()
        }
        timeAdapter = TemplateMoreAdapter()
        timeAdapter!!.labCount = 2
        binding!!.rvTime.layoutManager = GridLayoutManager(context, 2)
        binding!!.rvTime.adapter = timeAdapter

        // Same pattern as the end-pay grid, except that the unrestricted entry is recognised by
        // limitValue. selDefault sets limitValue to the first item's value because this list comes
        // straight from the server.
        timeAdapter!!.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            val bean = timeAdapter!!.getItem(i)
            val limitValue = timeAdapter!!.limitValue
            if (limitValue == bean!!.value) {
                isFilterWork = false
                if (bean.isSel) return@setOnItemClickListener
                bean.isSel = true
                timeAdapter!!.dealLimitDate()
            } else {
                isFilterWork = true
                bean.isSel = !bean.isSel
                if (timeAdapter!!.getItem(0) != null) timeAdapter!!.getItem(0)!!.isSel = false
            }
            timeAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Selects position 0 in each grid and stores the first values as limitValue in the two
     * multi-select adapters. It then clears all flags, so submit sends empty strings until the
     * user chooses something.
     */
    private fun selDefault() {
        if (endPayAdapter != null) {
            val commonBean = endPayAdapter!!.getItem(0)
            if (commonBean != null) {
                endPayAdapter!!.limitValue = commonBean.value
                commonBean.isSel = true
                endPayAdapter!!.notifyDataSetChanged()
            }
        }

        if (timeAdapter != null) {
            val commonBean = timeAdapter!!.getItem(0)
            if (commonBean != null) {
                timeAdapter!!.limitValue = commonBean.value
                commonBean.isSel = true
                timeAdapter!!.notifyDataSetChanged()
            }
        }

        if (sexAdapter != null) {
            val commonBean = sexAdapter!!.getItem(0)
            if (commonBean != null) {
                sexAdapter!!.selItem = commonBean
                sexAdapter!!.notifyDataSetChanged()
            }
        }
        isFilterSex = false
        isFilterWork = false
        isFilterEnd = false
    }

    /**
     * Inserts a "-1" entry at index 0 of templateBean.settles itself before handing that list to
     * the end-pay grid. The sex grid is built here with the values "-1", "1" and "0".
     */
    fun dealDate() {
        if (templateBean != null) {
            val objectTemplateCommonBean = TemplateCommonBean("-1", "不限")
            val items = templateBean!!.settles as ArrayList<TemplateCommonBean>?
            if (items != null) {
                items!!.add(0, objectTemplateCommonBean)
            }
            endPayAdapter!!.setNewData(items)
            timeAdapter!!.setNewData(templateBean!!.longtimemethod)
            val listItem: MutableList<TemplateCommonBean> = ArrayList()
            listItem.add(TemplateCommonBean("-1", "不限"))
            listItem.add(TemplateCommonBean("1", "男生可做"))
            listItem.add(TemplateCommonBean("0", "女生可做"))
            sexAdapter!!.setNewData(listItem)

            selDefault()
        }
    }

    /**
     * Dispatches on the clicked view's id. Reset asks the adapters to restart and then reapplies
     * selDefault, which leaves every flag false.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // reset button
            R.id.btn_reset -> {
                endPayAdapter!!.restartData()
                sexAdapter!!.selItem = null
                sexAdapter!!.notifyDataSetChanged()
                timeAdapter!!.restartData()
                selDefault()
            }
            // close button
            R.id.btn_cancel -> dismiss()
            // confirm button
            R.id.btn_submit -> {
                // Example: if only the "1" sex entry was chosen, sure receives ("", "1", ""). The
                // dialog is dismissed whether or not a listener is set.
                if (listener != null) {
                    val sexBean = sexAdapter!!.selItem
                    val endBean = endPayAdapter!!.getSelData()
                    val timeBean = timeAdapter!!.getSelData()
                    val sexStr = if (sexBean != null && isFilterSex) sexBean.value else ""
                    val endValue = if (isFilterEnd) endBean else ""
                    val workValue = if (isFilterWork) timeBean else ""
                    listener!!.sure(endValue, sexStr, workValue)
                }
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = BbjgDgPositionFiterBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val window = window
        // Bottom gravity plus a width equal to the screen width makes the dialog a full-width
        // bottom sheet, offset by y = -20.
        window!!.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        params.width = context.resources.displayMetrics.widthPixels
        params.x = 0
        params.y = -20
        window.attributes = params
        setCanceledOnTouchOutside(true)
        // initAdapter must run before getModeInfo, because the response callback fills the
        // adapters created there.
        initAdapter()
        getModeInfo()

        binding!!.btnClose.setOnClickListener(this)
        binding!!.btnSure.setOnClickListener(this)
        binding!!.btnReset.setOnClickListener(this)
    }

    /**
     * Receives the end-pay, sex and work-time values. A group the user left unrestricted arrives
     * as an empty string.
     */
    interface PositionFilterListener {
        fun sure(endPay: String, sexStr: String, workTime: String)
    }
}
