/*
 * Shows the detail of one job application: on creation it reads the application id (subId) and an
 * optional job id from the intent, builds a list whose header holds the job summary and the
 * application progress and whose rows are recommended jobs, then fetches the application detail
 * and the recommendations. Every server call builds a parameter map, encrypts it with
 * DesParamCrypto, signs it with the agent header string and an endpoint constant, runs on the io
 * scheduler and handles the result on the main thread. The detail response fills jobId, toUserId,
 * item and tsSessionId, which the buttons and the chat and complaint screens read later. Its
 * status code drives both the header progress views and the bottom buttons; giving up and
 * evaluating change that status locally without reloading.
 */
package com.teltevik.jgkz.ui.position

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ComplaintTypeBean
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.bean.JobHomeBean
import com.teltevik.jgkz.bean.MiniParamBean
import com.teltevik.jgkz.bean.SignDetailBean
import com.teltevik.jgkz.bean.SignSuccessBean
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.databinding.BbjgAcSignDetailBinding
import com.teltevik.jgkz.ui.chat.AddComplaintActivity
import com.teltevik.jgkz.ui.chat.ChatActivity
import com.teltevik.jgkz.ui.chat.ComplaintChatActivity
import com.teltevik.jgkz.ui.chat.ComplaintReasonActivity
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.MoneyUtils

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SignDetailActivity : BaseActivity<BbjgAcSignDetailBinding>(), View.OnClickListener {
    /**
     * Adapter for the recommended-job rows; it also carries the inflated progress header and the
     * spacer footer.
     */
    var mAdapter: PositionAdapter? = null
    /**
     * Adapter for the application log list inside the header; its listener starts the mini-program
     * request.
     */
    var logAdapter: ApplyLogAdapter? = null
    var img_company: ImageView? = null
    var tv_job_title: TextView? = null
    var tv_money: TextView? = null
    var btn_detail: View? = null
    var ll_pro: View? = null
    var ll_fail: View? = null
    var rcy_progress: RecyclerView? = null
    var ll_rc: View? = null
    var line_status_1: TextView? = null
    var line_status_2: TextView? = null
    var tv_company_name: TextView? = null
    var tv_status: TextView? = null
    var img_status_2: ImageView? = null
    var img_status_3: ImageView? = null
    var tv_status_5: TextView? = null
    var tv_status_3: TextView? = null
    var img_status_5: ImageView? = null
    /**
     * Application id from the intent; every request about this application and every chat,
     * complaint and evaluate screen uses it.
     */
    var subId: String = ""
    /**
     * Starts as the intent extra or empty, and is overwritten with the job id from the detail
     * response once that arrives.
     */
    var jobId: String = ""
    /**
     * Publisher id from the detail response, passed as the chat partner to the chat and complaint
     * screens.
     */
    var toUserId: String = ""
    var contactBean: SignSuccessBean? = null
    /**
     * Set only when the detail response arrives, so a null value means the detail has not loaded
     * yet.
     */
    var item: SignDetailBean? = null
    /**
     * Existing complaint session id from the detail response; if it is non-empty, the complaint
     * button opens that session instead of a new complaint.
     */
    var tsSessionId: String = ""
    /**
     * All header child views are looked up from headerView, not from the activity layout, so they
     * exist only after the header is inflated here. The detail request at the end fills them in.
     */
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.img_left).setImageResource(R.mipmap.bbjg_goback_black)
        findViewById<View>(R.id.ll_left).setOnClickListener(this)
        findViewById<TextView>(R.id.title_name).setText("报名详情")
        mAdapter = PositionAdapter()
        // The tag argument is used as the item position; rows whose item is null, and users who
        // fail the login check, get no navigation.
        mAdapter!!.setOnItemClickListener { adapter, view, tag ->
            val item = mAdapter!!.getItem(tag) as JobBean?
            item?.let {
                if (CommonUtils.checkLogin(this@SignDetailActivity)) {
                    val intent = Intent(this, PositionDetailActivity::class.java)
                    intent.putExtra(Constants.intentJobId, item.id)
                    startActivity(intent)
                }
            }
        }
        binding.rcyPosition.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rcyPosition.adapter = mAdapter
        // Inflated with no parent and then attached as the adapter header, so the job summary and
        // progress scroll together with the recommended jobs.
        val headerView = LayoutInflater.from(this).inflate(R.layout.bbjg_header_position_progress, null)
        tv_job_title = headerView.findViewById(R.id.tv_job_title)
        tv_money = headerView.findViewById(R.id.tv_money)
        btn_detail = headerView.findViewById(R.id.btn_detail)
        img_company = headerView.findViewById(R.id.img_company)
        tv_company_name = headerView.findViewById(R.id.tv_company_name)
        tv_status = headerView.findViewById(R.id.tv_status)
        rcy_progress = headerView.findViewById(R.id.rcy_progress)
        btn_detail!!.setOnClickListener(this)


        ll_pro = headerView.findViewById(R.id.ll_pro)
        ll_fail = headerView.findViewById(R.id.ll_fail)
        img_status_2 = headerView.findViewById(R.id.img_status_2)
        img_status_3 = headerView.findViewById(R.id.img_status_3)
        tv_status_5 = headerView.findViewById(R.id.tv_status_5)
        tv_status_3 = headerView.findViewById(R.id.tv_status_3)
        img_status_5 = headerView.findViewById(R.id.img_status_5)
        line_status_1 = headerView.findViewById(R.id.line_status_1)
        line_status_2 = headerView.findViewById(R.id.line_status_2)

        ll_rc = headerView.findViewById(R.id.ll_rc)
        mAdapter!!.addHeaderView(headerView)
        // An empty 82dp footer adds blank space after the last recommended job.
        val footerView = TextView(this)
        footerView.height = DeviceUtils.dpToPx(82f)
        mAdapter!!.addFooterView(footerView)

        binding.tvButton3.setOnClickListener(this)
        binding.tvButton2.setOnClickListener(this)
        binding.tvButton5.setOnClickListener(this)
        binding.imgMsg.setOnClickListener(this)


        // subId must be set before queryJobList runs below, because the detail request sends it as
        // its id.
        subId = intent.getStringExtra(Constants.intentSubId).toString()
        jobId = intent.getStringExtra(Constants.intentJobId) ?: ""

        rcy_progress!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        logAdapter = ApplyLogAdapter()
        logAdapter!!.listener = {
            getMiniParam()
        }
        rcy_progress!!.adapter = logAdapter
        // Both requests start in parallel. getRcJob returns at once when no job id came with the
        // intent; in that case the detail response triggers it later.
        queryJobList()
        getRcJob()
    }

    /**
     * Runs when the log adapter's listener fires. It shows a loading state and, on success, passes
     * the returned MiniParamBean to AppJumpHelper to open the WeChat mini program for this job and
     * user.
     */
    private fun getMiniParam() {
        showLoading()
        val params = HashMap<String, Any?>()
        params["jobId"] = jobId
        params["userId"] = CommonUtils.getUserId()
        val headers: String = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val signature: String = CommonUtils.buildSignature(encryptedParams,ApiUrl.JOB_SUB_MINI_PARAM, headers)
        ApiBase.getHttpService().getMiniParam(signature, headers, encryptedParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<MiniParamBean>?>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    // Error path: shows the server message and closes the loading state that
                    // showLoading opened.
                    showMessage(responeThrowable.message)
                    dismiss()
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<MiniParamBean>) {
                    dismiss()
                    AppJumpHelper.openWxMiniProgram(this@SignDetailActivity, responseTemplate.data)
                }
            })
    }


    /**
     * Loads the first page of up to 10 recommended jobs for jobId. It does nothing while jobId is
     * empty, which is why the detail response calls it again once jobId is known.
     */
    fun getRcJob() {
        if (TextUtils.isEmpty(jobId)) return
        val params = HashMap<String, Any?>()
        params["page"] = 1
        params["pageSize"] = 10
        params["jobId"] = jobId
        val headers: String = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val signature: String = CommonUtils.buildSignature(encryptedParams, ApiUrl.JOB_SUB_QUERY_JOB, headers)
        ApiBase.getHttpService().queryJobList(signature, headers, encryptedParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean>?>() {
                // A failed request leaves the recommended list unchanged.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<JobHomeBean>) {
                    // Resolves to the JobHomeBean overload of dealData, not the SignDetailBean
                    // one.
                    dealData(responseTemplate.data)
                }
            })
    }

    /**
     * A null response does nothing. An empty or null item list hides the recommended section
     * (ll_rc) in the header; otherwise the items replace the adapter's rows.
     */
    private fun dealData(listBean: JobHomeBean?) {
        listBean?.let {
            if (mAdapter == null) return
            if (it.items.isNullOrEmpty()) {
                ll_rc ?: return
                ll_rc?.visibility = View.GONE
            } else {
                mAdapter?.setNewData(it.items)
            }
        }
    }

    override fun onClick(v: View?) {
        // v is assumed non-null; every click handled here comes from a view registered in
        // initAllMembersView.
        when (v!!.id) {

            R.id.ll_left->{
                finish()
            }
            R.id.btn_detail -> {
                val intent = Intent(this, PositionDetailActivity::class.java)
                intent.putExtra(Constants.intentJobId, jobId)
                startActivity(intent)
            }

            // The cancel dialog hands the chosen reason to giveUpApply; nothing is sent if the
            // dialog is closed without a choice.
            R.id.tv_button2 -> {
                val dialog = CancelSignDialog(this)
                dialog.setListener {
                    giveUpApply(it)
                }
                dialog.show()
            }

            R.id.tv_button3 -> {
                // The evaluate screen opens only after the detail response has set item. Its
                // RESULT_OK comes back under request code 100.
                if (item != null) {
                    val intent = Intent(this, EvaluateActivity::class.java)
                    intent.putExtra(Constants.intentSubId, subId)
                    startActivityForResult(intent, 100)
                }
            }

            R.id.tv_button5 -> {
                // When a complaint session already exists, it is reopened. Otherwise the reason
                // picker opens, and its result (request code 200) starts a new complaint.
                if (!TextUtils.isEmpty(tsSessionId)) {
                    goComplaint()
                    return
                }
                val intent = Intent(this, ComplaintReasonActivity::class.java)
                intent.putExtra("isClose", true)
                startActivityForResult(intent, 200)
            }

            R.id.img_msg -> {
                val intent = Intent(this@SignDetailActivity, ChatActivity::class.java)
                intent.putExtra(Constants.intentJobId, jobId)
                intent.putExtra(Constants.intentSubId, subId)
                intent.putExtra(Constants.intentUserId, toUserId)
                startActivity(intent)
            }
        }
    }

    /**
     * Code 100 (evaluation done) moves the header and buttons to status 6 without reloading. Code
     * 200 carries the chosen ComplaintTypeBean under Constants.intentData; the cast throws if the
     * extra is of another type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            dealStatusPro(6, 1)
            dealBottom(6, 1)
        } else if (requestCode==200 && resultCode==RESULT_OK && data!=null){
            val bean = data.getSerializableExtra(Constants.intentData)
            if (bean!=null){
                bean as ComplaintTypeBean
                starSession(bean.name, bean.id)
            }
        }
    }

    private fun addComplain() {
        val intent2 = Intent(this@SignDetailActivity, AddComplaintActivity::class.java)
        intent2.putExtra(Constants.intentSubId, subId)
        intent2.putExtra(Constants.intentSessionId, tsSessionId)
        intent2.putExtra("isStart", true)
        startActivity(intent2)
    }

    private fun goComplaint() {
        val intent2 = Intent(this@SignDetailActivity, ComplaintChatActivity::class.java)
        intent2.putExtra(Constants.intentJobId, jobId)
        intent2.putExtra(Constants.intentSubId, subId)
        intent2.putExtra(Constants.intentUserId, toUserId)
        intent2.putExtra(Constants.intentSessionId, tsSessionId)
        startActivity(intent2)
    }

    /**
     * Opens the new-complaint screen with the chosen reason name and id and the current
     * application, job and publisher ids.
     */
    private fun starSession(reasonStr: String, reasonCode: String) {
        val intent2 = Intent(this@SignDetailActivity, AddComplaintActivity::class.java)
        intent2.putExtra(Constants.intentSubId, subId)
        intent2.putExtra(Constants.intentJobId, jobId)
        intent2.putExtra(Constants.intentUserId, toUserId)
        intent2.putExtra("isStart", true)
        intent2.putExtra("reasonStr", reasonStr)
        intent2.putExtra("reasonCode", reasonCode)
        startActivity(intent2)
    }

    /**
     * Sends the give-up request for this application, using the dialog item's label as the reason
     * text and its value as the reason code. On success the screen switches to status 2 locally.
     */
    fun giveUpApply(item: TemplateCommonBean) {
        val params = HashMap<String, Any?>()
        params["applyId"] = subId
        params["reason"] = item.label
        params["reasonCode"] = item.value
        val headers: String = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val signature: String = CommonUtils.buildSignature(encryptedParams, ApiUrl.JOB_SUB_APPLY_GIVE_UP, headers)
        ApiBase.getHttpService().giveUpApply(signature, headers, encryptedParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>?>() {
                // A failed give-up leaves status and buttons unchanged.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    dealStatusPro(2, 0)
                    dealBottom(2, 0)
                }
            })
    }

    /**
     * Despite the name, this fetches the application detail for subId, not a job list. The
     * response goes to the SignDetailBean overload of dealData.
     */
    fun queryJobList() {
        val params = HashMap<String, Any?>()
        params["id"] = subId
        params["needConcat"] = 1
        val headers: String = CommonUtils.buildAgentString()
        val encryptedParams = DesParamCrypto.buildEncryptedParams(params)
        val signature: String = CommonUtils.buildSignature(encryptedParams, ApiUrl.JOB_SUB_APPLY_DETAIL, headers)
        ApiBase.getHttpService().getApplyDetail(signature, headers, encryptedParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<SignDetailBean>?>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<SignDetailBean>) {
                    dealData(responseTemplate.data)
                }
            })
    }

    /**
     * Takes in the application detail: stores it, fills the header, applies status to the progress
     * views and buttons, and feeds the log list. The order matters, because jobId must be replaced
     * before getRcJob runs at the end.
     */
    private fun dealData(item: SignDetailBean?) {
        item?.let {
            this.item = it
            contactBean = it.jobSubResult
            // recommended jobs are loaded here only if no job id was known before
            val hasJobId = TextUtils.isEmpty(jobId)
            jobId = item.jobId
            tv_job_title!!.text = it.title
            var money = ""
            var salary = ""
            // salaryMethod 1 shows a range built from minSalary and maxSalary, giving
            // "min~max/unit". Any other value shows the single salary field, giving "salary/unit".
            // Each amount goes through MoneyUtils.centsToYuanBoxed.
            if (it.salaryMethod == 1) {
                salary = "${MoneyUtils.centsToYuanBoxed(it.minSalary)}~${MoneyUtils.centsToYuanBoxed(it.maxSalary)}"
            } else {
                salary = MoneyUtils.centsToYuanBoxed(it.salary)
            }
            money = "$salary/${item.salaryunit}"
            tv_money!!.text = money
            MediaUtils.loadImageDefault(this, it.ico, img_company)
            tv_company_name!!.text = it.shopName
            val status = item.status
            toUserId = item.pubId
            dealStatusPro(status, item.evpub)
            dealBottom(status, item.evpub)
            // The log adapter gets the contact data before its rows, so the rows can use it when
            // they bind.
            logAdapter!!.contactBean = item.jobSubResult
            logAdapter!!.setNewData(item.jobApplylogList)
            tsSessionId = item.tsSessionId
            if (hasJobId) {
                getRcJob()
            }
        }

    }

    /**
     * Maps the status code onto the header progress views and the status label. The views are only
     * changed, never reset, so each branch builds on the state left by an earlier call; case 2
     * hides ll_pro itself for that reason. Any status without a branch clears the label to an
     * empty string.
     */
    private fun dealStatusPro(status: Int, evpub: Int) {
        var statusStr = ""
        when (status) {

            1 -> {
                ll_pro!!.visibility = View.VISIBLE
                statusStr = "待录取"
            }

            // Accepted: colors the first connector green and switches the second step to its
            // in-progress icon.
            4 -> {
                ll_pro!!.visibility = View.VISIBLE
                line_status_1!!.setBackgroundColor(Color.parseColor("#12D67C"))
                img_status_2!!.setImageResource(R.mipmap.bbjg_ic_apply_in)
                statusStr = "已录取"
            }

            2 -> {
                ll_fail!!.visibility = View.VISIBLE
                img_status_5!!.setImageResource(R.mipmap.bbjg_ic_fail)
                tv_status_5!!.text = "已放弃"
                statusStr = "已放弃"
                ll_pro!!.visibility = View.GONE
            }

            // Settled: repeats the accepted changes, then colors the second connector and marks
            // the third step as settled. onActivityResult uses this after an evaluation.
            6 -> {
                ll_pro!!.visibility = View.VISIBLE
                statusStr = "已录取"
                line_status_1!!.setBackgroundColor(Color.parseColor("#12D67C"))
                img_status_2!!.setImageResource(R.mipmap.bbjg_ic_apply_in)
                line_status_2!!.setBackgroundColor(Color.parseColor("#12D67C"))
                img_status_3!!.setImageResource(R.mipmap.bbjg_ic_settle)
                tv_status_3!!.text = "已结算"
            }

            // Both 3 and 5 show the failure row with the no-record icon; unlike case 2, the
            // progress row is left as it was.
            3, 5 -> {
                ll_fail!!.visibility = View.VISIBLE
                img_status_5!!.setImageResource(R.mipmap.bbjg_ic_no_record)
                statusStr = "未录取"
                tv_status_5!!.text = statusStr

            }
        }
        tv_status!!.text = statusStr

    }

    private fun dealBottom(status: Int, evpub: Int) {
        // Status 1 keeps the layout's default buttons. Status 4 shows the evaluate button and
        // hides cancel. Every status other than 1 and 4 hides the cancel button.
        if (status == 2) {
            // Given up: the cancel button goes, and the evaluate button keeps whatever visibility
            // it already had.
            binding.tvButton2.visibility = View.GONE
        } else if (status == 4) {
            binding.tvButton3.visibility = View.VISIBLE
            binding.tvButton2.visibility = View.GONE
        } else if (status != 1) {
            binding.tvButton2.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the log adapter stop its animation when the screen is destroyed.
        logAdapter?.closeAnim()
    }
}
