/*
 * Runs one step of a multi-page job form: it reads a job draft and a template from ShareDataStore,
 * lets the user edit salary, salary unit, commission, settlement period and welfare tags, then
 * writes them back to the draft and opens PbStepThreeActivity. Edits live in the activity's fields
 * and the two adapters until Next copies them into pbJobDetailBean. initAllMembersView must fill
 * the adapters from the template before the draft is loaded, because setSalaryUnit falls back to
 * template data and initData writes selections into the adapters. A ClosePage event from EventBus
 * closes the page; registration happens at startup and is undone in onDestroy.
 */
package com.teltevik.jgkz.store.pb

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ClosePage
import com.teltevik.jgkz.bean.JobDetailBean
import com.teltevik.jgkz.bean.TemplateBean
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.databinding.BbjgAcPbStepTwoBinding
import com.teltevik.jgkz.ui.pb.EndPayModeAdapter
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.MoneyUtils
import com.teltevik.jgkz.utils.ShareDataStore
import com.teltevik.jgkz.widget.dialog.CommissionDialog
import com.teltevik.jgkz.widget.dialog.EditWelfareDialog
import com.teltevik.jgkz.widget.dialog.MoneyCalculationDialog
import com.teltevik.jgkz.listener.CommissionListener
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * description:发布工作流程2
 */
class PbStepTwoActivity : BaseActivity<BbjgAcPbStepTwoBinding>(), View.OnClickListener {
    /**
     * The code treats only 0 as single salary; any other value shows and saves the min/max range
     * fields.
     */
    var salaryMethod = 0//发布职位的薪资方式 0：单独薪资。1：区间薪资
    var endPayModeAdapter: EndPayModeAdapter? = null
    var welfareAdapter: PbWelfareAdapter? = null
    /**
     * Holds the unit's value code, not its label; the label is shown as "元/label" in tvSalaryUnit.
     */
    var selMoneyUnit = ""//薪资单位
    /**
     * fratio and salaryCall are only shown together: dealFratio hides the commission row unless
     * both are non-empty.
     */
    var fratio = ""//佣金
    var salaryCall = ""//佣金类型
    /**
     * Starts as the first template settlement value and is replaced by the draft's value when the
     * draft has one.
     */
    var settles = ""//结算
    /**
     * Overwritten with the typeId of the first template welfare entry when one exists, and passed
     * to EditWelfareDialog.
     */
    var welfareTypeId = "5"
    /**
     * Read from the intent with default 0 and only forwarded unchanged to the next step.
     */
    var pbType = 0
    var pbJobDetailBean: JobDetailBean? = null
    var templateBean: TemplateBean? = null//模板

    /**
     * Builds the selection by prefixing every item with a comma and then dropping the first comma,
     * e.g. ["a","b"] gives ",a,b" then "a,b"; an empty selection gives "". Needs welfareAdapter to
     * be set up already.
     */
    private val welfarelist: String
        get() {
            var selWelfare = ""
            val list = welfareAdapter!!.getSelItem()
            if (!list.isEmpty()) {
                for (s in list) {
                    selWelfare += ",$s"
                }
                selWelfare = selWelfare.replaceFirst(",".toRegex(), "")
            }
            return selWelfare
        }

    /**
     * Runs on the main thread and only works while registered, so it depends on the register call
     * in initAllMembersView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusData(closePage: ClosePage?) {
        finish()
    }

    /**
     * Linear search for the first entry whose value equals the given one; returns "" for an empty
     * value, a null or empty list, or no match.
     */
    private fun lookLab(value: String?, datalist: List<TemplateCommonBean>?): String {
        if (TextUtils.isEmpty(value)) return ""
        if (datalist != null && !datalist.isEmpty()) {
            for (bean in datalist) {
                if (value == bean.value) {
                    return bean.label
                }
            }
        }
        return ""
    }

    /**
     * Needs pbJobDetailBean and its jobInfo to be non-null. If the draft has no unit, it needs
     * templateBean with a non-empty salaryunit list and picks its first entry.
     */
    private fun setSalaryUnit() {
        val info = pbJobDetailBean!!.jobInfo
        selMoneyUnit = info!!.salaryunit
        val salaryUnitBean: TemplateCommonBean
        if (!TextUtils.isEmpty(selMoneyUnit)) {
            val lab = TemplateLabels.lookupSalaryUnit(selMoneyUnit)
            binding.tvSalaryUnit.text = "元/" + lab
        } else {
            val list = templateBean!!.salaryunit
            salaryUnitBean = list!![0]
            selMoneyUnit = salaryUnitBean.value.toString()
            binding.tvSalaryUnit.text = "元/" + salaryUnitBean.label
        }
    }

    /**
     * 处理佣金的显示
     */
    fun dealFratio(lab: String) {
        // When lab is empty the label is looked up from the template's salaryCall list, so with
        // fratio "10" and a matching label L the row reads "L:10"; an unmatched type shows ":10".
        var labNow = lab
        if (!TextUtils.isEmpty(fratio) && !TextUtils.isEmpty(salaryCall)) {
            binding.llCommissionInfo.visibility = View.VISIBLE
            if (TextUtils.isEmpty(labNow)) {
                labNow = lookLab(salaryCall, templateBean!!.salaryCall)
            }
            binding.tvCommission.text = "$labNow:$fratio"
        } else {
            binding.llCommissionInfo.visibility = View.GONE
        }
    }

    /**
     * 按薪资方式切换标签样式和输入框
     */
    fun dealMoneyTab() {
        // Switches colour and fake bold between the two tabs and shows only the matching input,
        // without clearing the hidden one.
        if (salaryMethod == 0) {
            binding.tvRangeSalary.setTextColor(Color.parseColor("#B9B9B9"))
            binding.tvRangeSalary.paint.isFakeBoldText = false
            binding.tvSingleSalary.setTextColor(Color.parseColor("#333333"))
            binding.tvSingleSalary.paint.isFakeBoldText = true
            binding.llSalaryRange.visibility = View.GONE
            binding.etSalary.visibility = View.VISIBLE
        } else {
            binding.tvRangeSalary.setTextColor(Color.parseColor("#333333"))
            binding.tvRangeSalary.paint.isFakeBoldText = true
            binding.tvSingleSalary.setTextColor(Color.parseColor("#B9B9B9"))
            binding.tvSingleSalary.paint.isFakeBoldText = false
            binding.llSalaryRange.visibility = View.VISIBLE
            binding.etSalary.visibility = View.GONE
        }
    }

    /**
     * Deletes the welfare entry on the server. The adapter row with that id is removed only after
     * a response arrives.
     */
    fun delWelfare(welfareId: String, position: Int) {
        // Parameters are encrypted first, because the signature is built from the encrypted
        // string, the endpoint constant and the agent string.
        val params = HashMap<String, Any>()
        params["id"] = welfareId
        val agent = CommonUtils.buildAgentString()
        val encParam = DesParamCrypto.buildEncryptedParams(params)
        val signStr = CommonUtils.buildSignature(encParam, ApiUrl.SYS_DEL_SELECT, agent)
        ApiBase.getHttpService()
            .delSelect(signStr, agent, encParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                MySubscriber<ResponseTemplate<*>>() {
                // On failure only a message is shown; the welfare list is left as it was.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Keeps the subscription in the activity's disposables collection when that
                    // collection exists.
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    // The row is found by id, since the list may have changed since the tap.
                    val index = welfareAdapter!!.data.indexOfFirst { it.id == welfareId }
                    if (index >= 0) {
                        welfareAdapter!!.remove(index)
                    }
                }
            })
    }

    /**
     * Order matters: listeners, then adapters filled from the template, then the draft, then
     * setSalaryUnit and initData, which read both.
     */
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        val intent = intent
        pbType = intent.getIntExtra(Constants.intentPbType, 0)
        // Must happen before any ClosePage event can arrive; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        binding.apply {
            tvPrevStep.setOnClickListener(this@PbStepTwoActivity)
            tvNext.setOnClickListener(this@PbStepTwoActivity)
            llCommission.setOnClickListener(this@PbStepTwoActivity)
            tvAddWelfare.setOnClickListener(this@PbStepTwoActivity)
            tvRangeSalary.setOnClickListener(this@PbStepTwoActivity)
            tvSingleSalary.setOnClickListener(this@PbStepTwoActivity)
            ivClearCommission.setOnClickListener(this@PbStepTwoActivity)
            llSalaryUnit.setOnClickListener(this@PbStepTwoActivity)
        }
        // These two views are wired through findViewById rather than through the binding.
        findViewById<View>(R.id.ivBack).setOnClickListener(this)
        findViewById<View>(R.id.ivCustomerService).setOnClickListener(this)

        //结算周期
        binding.rvSettles.layoutManager = GridLayoutManager(this, 3)
        endPayModeAdapter = EndPayModeAdapter()
        binding.rvSettles.adapter = endPayModeAdapter

        // A tap stores the value both in the adapter, for the highlight, and in settles, for
        // saving; the whole grid is then redrawn. A null value makes the !! throw.
        endPayModeAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = endPayModeAdapter!!.getItem(position) as TemplateCommonBean
            endPayModeAdapter!!.selValue = bean.value!!
            settles = bean.value!!
            endPayModeAdapter!!.notifyDataSetChanged()

        }
        // If no template is stored, both grids stay empty and the field defaults remain.
        templateBean = ShareDataStore.getTemplate()
        if (templateBean != null) {
            if (templateBean!!.settles != null && !templateBean!!.settles!!.isEmpty()) {
                settles = templateBean!!.settles!![0].value!!
                endPayModeAdapter!!.selValue = settles
            }
            endPayModeAdapter!!.setNewData(templateBean!!.settles)
        }
        //福利
        binding.rvWelfare.layoutManager = GridLayoutManager(this, 3)
        welfareAdapter = PbWelfareAdapter()
        binding.rvWelfare.adapter = welfareAdapter
        welfareAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = welfareAdapter!!.getItem(position) as TemplateCommonBean
            welfareAdapter!!.toggleSelection(bean.value)
        }
        // The child click starts the server-side delete; the row disappears only when delWelfare
        // gets a response.
        welfareAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = welfareAdapter!!.getItem(position) as TemplateCommonBean?
            if (bean != null) {
                delWelfare(bean.id, position)
            }
        }
        if (templateBean != null) {
            welfareAdapter!!.setNewData(templateBean!!.welfarelist)
        }
        // Runs only with a template, but still requires its welfarelist to be non-null because of
        // the !!.
        if (templateBean != null && !templateBean!!.welfarelist!!.isEmpty() && templateBean!!.welfarelist!!.size > 0) {
            welfareTypeId = templateBean?.welfarelist?.get(0)!!.typeId
        }
        // Each of the three salary inputs is reformatted on every text change by
        // MoneyUtils.limitAmountInput.
        binding.etSalary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                MoneyUtils.limitAmountInput(binding.etSalary)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etMinSalary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                MoneyUtils.limitAmountInput(binding.etMinSalary)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etMaxSalary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                MoneyUtils.limitAmountInput(binding.etMaxSalary)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Loaded after the template on purpose, since setSalaryUnit may fall back to templateBean
        // and initData fills the adapters.
        pbJobDetailBean = ShareDataStore.getJobDetail()
        setSalaryUnit()
        initData()
    }

    fun initData() {
        // Copies the draft into the UI; salaries are stored in cents and shown in yuan, and a
        // value of zero or below leaves its field empty.
        salaryMethod = pbJobDetailBean!!.jobInfo!!.salaryMethod
        fratio = pbJobDetailBean!!.jobInfo!!.fratio
        salaryCall = pbJobDetailBean!!.jobInfo!!.salaryCall
        if (salaryMethod == 0) {
            //单独薪资
            val salary = pbJobDetailBean!!.jobInfo!!.salary
            if (salary > 0) {
                binding.etSalary.setText(MoneyUtils.centsToYuanLong(pbJobDetailBean!!.jobInfo!!.salary))
            }
        } else {
            if (pbJobDetailBean!!.jobInfo!!.minSalary > 0) {
                binding.etMinSalary.setText(MoneyUtils.centsToYuanLong(pbJobDetailBean!!.jobInfo!!.minSalary))
            }
            if (pbJobDetailBean!!.jobInfo!!.maxSalary > 0) {
                binding.etMaxSalary.setText(MoneyUtils.centsToYuanLong(pbJobDetailBean!!.jobInfo!!.maxSalary))
            }
        }
        dealMoneyTab()
        //福利
        val shareWlefare = pbJobDetailBean!!.jobInfo!!.welfarelist
        // A comma-separated draft value such as "1,3" adds "1" and "3" to selectedValues; a value
        // without commas is added whole. Existing selections are kept, since only add is used.
        if (!TextUtils.isEmpty(shareWlefare)) {
            if (shareWlefare.indexOf(",") != -1) {
                val welfares = shareWlefare.split(",").toTypedArray()
                for (s in welfares) {
                    welfareAdapter!!.selectedValues.add(s)
                }
            } else {
                welfareAdapter!!.selectedValues.add(shareWlefare)
            }
            welfareAdapter!!.notifyDataSetChanged()
        }
        // The draft's settlement overrides the template default only when it is non-empty.
        if (!TextUtils.isEmpty(pbJobDetailBean!!.jobInfo!!.settles)) {
            settles = pbJobDetailBean!!.jobInfo!!.settles
            endPayModeAdapter!!.selValue = settles
            endPayModeAdapter!!.notifyDataSetChanged()
        }
        // Passes an empty label so the commission label is looked up from the template.
        dealFratio("")
    }

    override fun onClick(v: View?) {
        // A null view makes the !! throw; every branch is keyed on the view id.
        when (v!!.id) {
            R.id.ivBack -> finish()
            R.id.tvPrevStep -> finish()
            R.id.tvSingleSalary -> {
                salaryMethod = 0
                dealMoneyTab()
            }
            R.id.tvRangeSalary -> {
                salaryMethod = 1
                dealMoneyTab()
            }
            // The dialog returns type, label and content; they are stored first so dealFratio can
            // show them with the given label.
            R.id.llCommission -> {
                val d = CommissionDialog(this)
                d.setListener(object : CommissionListener {
                    override fun commissionSel(type: String, lab: String, content: String) {
                        fratio = content
                        salaryCall = type
                        dealFratio(lab)
                    }
                })
                d.show()
            }
            R.id.llSalaryUnit -> {
                val dialog = MoneyCalculationDialog(this)
                // Stores the chosen unit's value for saving and shows its label; the value must be
                // non-null.
                dialog.setListener { bean ->
                    selMoneyUnit = bean.value!!.toString()
                    binding.tvSalaryUnit.text = "元/" + bean.label
                }
                dialog.show()
            }
            // Both commission fields become "", since fratio is given the just-cleared salaryCall,
            // which hides the commission row.
            R.id.ivClearCommission -> {
                salaryCall = ""
                fratio = salaryCall
                dealFratio("")
            }
            R.id.ivCustomerService -> AppJumpHelper.openCustomerService(this)
            R.id.tvAddWelfare -> {
                //welfaredialog
                val welDialog = EditWelfareDialog(this)
                // A welfare tag created in the dialog is appended to the adapter's data locally
                // and the grid redrawn.
                welDialog.setTypeId(welfareTypeId)
                welDialog.setListener { bean ->
                    welfareAdapter!!.data.add(bean)
                    welfareAdapter!!.notifyDataSetChanged()
                }
                welDialog.show()
            }
            // Single salary needs etSalary; range needs both min and max. Otherwise the same
            // message is shown and nothing is saved.
            R.id.tvNext -> {
                //下一步
                val moneyStr = binding.etSalary.text.toString().trim()
                val fromMoneyStr = binding.etMinSalary.text.toString().trim()
                val endMoneyStr = binding.etMaxSalary.text.toString().trim()
                if (TextUtils.isEmpty(moneyStr) && salaryMethod == 0) {
                    showMessage("请输入薪资")
                    return
                }
                if (salaryMethod == 1 && (TextUtils.isEmpty(fromMoneyStr) || TextUtils.isEmpty(endMoneyStr))) {
                    showMessage("请输入薪资")
                    return
                }

                //薪资单位存储
                pbJobDetailBean!!.jobInfo!!.salaryunit = selMoneyUnit.toString()
                if (salaryMethod == 0) {
                    pbJobDetailBean!!.jobInfo!!.salary=MoneyUtils.yuanToCentsString(moneyStr).toLong()
                } else {
                    pbJobDetailBean!!.jobInfo!!.minSalary=MoneyUtils.yuanToCentsString(fromMoneyStr).toLong()
                    pbJobDetailBean!!.jobInfo!!.maxSalary=MoneyUtils.yuanToCentsString(endMoneyStr).toLong()
                }
                //薪资方式
                pbJobDetailBean!!.jobInfo!!.salaryMethod = salaryMethod
                //福利
                pbJobDetailBean!!.jobInfo!!.welfarelist = welfarelist
                //结算周期
                pbJobDetailBean!!.jobInfo!!.settles = settles.toString()
                //佣金
                pbJobDetailBean!!.jobInfo!!.fratio = fratio
                pbJobDetailBean!!.jobInfo!!.salaryCall = salaryCall.toString()
                //福利
                pbJobDetailBean!!.jobInfo!!.welfarelist = welfarelist
                // Saved to the same ShareDataStore it was read from, before the next step is
                // started with the same pbType.
                ShareDataStore.saveJobDetail(pbJobDetailBean)
                val intent = Intent(this, PbStepThreeActivity::class.java)
                intent.putExtra(Constants.intentPbType, pbType)
                startActivity(intent)
            }
        }
    }

    /**
     * Undoes the EventBus registration made in initAllMembersView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
