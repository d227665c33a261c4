/*
 * Collects the title and description for the first step of publishing a job, then hands the edited
 * job on to PbStepTwoActivity. On start it either reuses the job detail kept in ShareDataStore
 * (type 0) or fetches it by the intent's job id. For the template type it also fetches the
 * position's template list, which fills the description and lets the user cycle through labels.
 * Every request encrypts its parameter map, signs it with the endpoint path and agent string, runs
 * on an IO thread and is handled on the main thread, with each subscription added to disposables.
 * Before moving on, the text is checked on the server for sensitive words, and a ClosePage event
 * on EventBus closes the page.
 */
package com.teltevik.jgkz.store.pb

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.teltevik.jgkz.listener.ConfirmListener
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.CheckWordBean
import com.teltevik.jgkz.bean.ClosePage
import com.teltevik.jgkz.bean.JobDetailBean
import com.teltevik.jgkz.bean.TemplateBean
import com.teltevik.jgkz.databinding.BbjgAcPbStepOneBinding
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.ShareDataStore
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发布职位第一步
 */
class PbStepOneActivity : BaseActivity<BbjgAcPbStepOneBinding>(), View.OnClickListener {

    //发布类型 默认0
    var pbType = 0
    /**
     * Template list for the job type, set from the detail response or from getModeInfo. Until one
     * of them arrives it is null, and changeMode and dealJobTemple then do nothing.
     */
    var templateBean: TemplateBean? = null
    /**
     * Job being published; dealNext overwrites its jobInfo title and remarker and goNext saves the
     * whole object, so it must be set before Next is pressed.
     */
    var pbJobDetailBean: JobDetailBean? = null
    //模板位置
    var curModePosition = 1
    //职位id，用于查询模板
    private var positionId: String = ""
    //职位id
    var jobId = ""

    /**
     * Wires the clicks and the live character counter and registers for EventBus, which onDestroy
     * undoes. It then reads the stored detail and the intent extras. Type 0 fills the form from
     * the stored detail at once; any other type waits for getDetail to replace it.
     */
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.title_back).setOnClickListener(this)
        findViewById<View>(R.id.title_help).setOnClickListener(this)
        EventBus.getDefault().register(this)
        binding.clear.setOnClickListener(this)
        binding.changeModel.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.tvVTitle.setOnClickListener(this)
        binding.desc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                dealCountStr()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Runs once so the counter shows the starting length before any typing.
        dealCountStr()
        pbJobDetailBean = ShareDataStore.getJobDetail()
        jobId = intent.getStringExtra(Constants.intentJobId) ?: ""
        pbType = intent.getIntExtra(Constants.intentPbType, 0)
        if (pbType == 0) {
            initData()
        } else {
            getDetail()
        }
    }

    /**
     * 详情获取
     */
    fun getDetail() {
        val params = HashMap<String, Any>()
        params["id"] = jobId
        val agentString = CommonUtils.buildAgentString()
        // The signature covers the encrypted parameters rather than the raw map, together with the
        // endpoint path and the agent string.
        val signParams = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(signParams, ApiUrl.JOB_PUB_DETAIL, agentString)
        ApiBase.getHttpService().getPbDetail(sign, agentString, signParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<JobDetailBean>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept in disposables so the request is tracked with the page's other
                    // subscriptions.
                    disposables?.add(d)
                }

                override fun onNext(jobDetailBeanResponseTemplate: ResponseTemplate<JobDetailBean>) {
                    dealDate(jobDetailBeanResponseTemplate.data)
                }

                // A failed request shows the error message and leaves the form as it is.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }
            })
    }

    /**
     * 处理获取的详情数据
     * @param item 详情数据
     */
    fun dealDate(item: JobDetailBean?) {
        // A null payload leaves the form and the stored data untouched.
        if (item == null) {
            return
        }
        pbJobDetailBean = item
        // The template is stored before initData runs. For the template type, initData starts
        // getModeInfo, whose result then replaces both this field and the stored copy.
        ShareDataStore.saveTemplate(pbJobDetailBean!!.jobInfoTplDetail)
        templateBean = pbJobDetailBean!!.jobInfoTplDetail
        initData()
        dealJobTemple()
    }

    fun initData() {
        if (pbJobDetailBean != null) {
            binding.postname.setText(pbJobDetailBean!!.jobTypeName)
            // For the template type the title gets a fixed prefix and the description is left for
            // the template text; otherwise both come from the saved job.
            if (pbType == Constants.pbTypeTemplate) {
                binding.title.setText("招聘" + pbJobDetailBean!!.jobInfo!!.title)
            } else {
                binding.title.setText(pbJobDetailBean!!.jobInfo!!.title)
                binding.desc.setText(pbJobDetailBean!!.jobInfo!!.remarker)
            }
            // getModeInfo sends positionId as its id, so it has to be set before that call.
            positionId = pbJobDetailBean!!.jobInfo!!.jobenId.toString()
        }
        if (pbType == Constants.pbTypeTemplate) {
            getModeInfo()
        }
    }

    /**
     * 获取职位模板
     */
    private fun getModeInfo() {
        val params = HashMap<String, Any>()
        params["id"] = positionId
        val agentString = CommonUtils.buildAgentString()
        val signParams = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(signParams, ApiUrl.JOB_PUB_TPL_DETAIL, agentString)
        ApiBase.getHttpService().getTplDetail(sign, agentString, signParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<TemplateBean>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }

                override fun onNext(templateBeanResponseTemplate: ResponseTemplate<TemplateBean>) {
                    templateBean = templateBeanResponseTemplate.data
                    ShareDataStore.saveTemplate(templateBean)
                    dealJobTemple()
                }

                // Errors are ignored here: the description stays as it was and no template counter
                // appears.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }
            })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.title_back -> dealBack()
            R.id.title_help -> AppJumpHelper.openHelp(this)
            R.id.clear -> binding.desc.setText("")
            R.id.next -> dealNext()
            R.id.changeModel -> changeMode()
            R.id.tv_v_title_back -> dealBack()
            else -> {
            }
        }
    }

    /**
     * 切换模板的方法
     */
    private fun changeMode() {
        if (templateBean == null) {
            return
        }
        val jobTypetpls = templateBean!!.jobTypetpls
        if (jobTypetpls == null || jobTypetpls.isEmpty()) {
            return
        }
        // Steps to the next label and wraps to the first. With 3 templates at position 2, the
        // position becomes 3, which is not below size, so it resets to 0 and the counter reads
        // 模版1/3. Whatever the user typed in the description is replaced.
        val size = jobTypetpls.size
        curModePosition++
        if (size <= curModePosition) {
            curModePosition = 0
        }
        binding.desc.setText(jobTypetpls[curModePosition].label)
        binding.tvVTitle.text = "模版" + (curModePosition + 1) + "/" + size
    }

    /**
     * 返回键监听
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back opens the exit dialog instead of closing directly. Other keys go to super, and
        // its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dealBack()
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    private fun dealBack() {
        // Sure keeps the user on the page; only cancel finishes it, dropping the edits.
        ConfirmDialog(this)
                .setHeading("退出发布")
                .setContent("退出后已编辑的内容将不会被保存，请确认。")
                .setSureText("继续发布")
                .setCancelText("退出")
                .setListener(object : ConfirmListener {
                    override fun sure() {

                    }

                    override fun cancel() {
                        finish()
                    }
                }).show()
    }

    /**
     * Counts the trimmed length, so surrounding spaces don't count: "  abc " shows 3 against the
     * fixed 1000 in the string resource. Html.fromHtml lets that resource carry markup.
     */
    fun dealCountStr() {
        var bgText = binding.desc.getText().toString().trim()
        var size = 0
        if (!TextUtils.isEmpty(bgText)) {
            size = bgText.length
        }
        binding.numTv.text = Html.fromHtml(resources.getString(R.string.bbjg_ac_pb_desc_num, size.toString(),
                "1000"))
    }

    fun dealNext() {
        val title = binding.title.text.toString().trim()
        if (TextUtils.isEmpty(title)) {
            showMessage("请输入职位标题")
            return
        }
        val desc = binding.desc.text.toString().trim()
        if (TextUtils.isEmpty(desc)) {
            showMessage("请输入职位描述")
            return
        }
        // Length is taken on the trimmed text, so 19 characters are rejected and 20 pass.
        if (desc.length < 20) {
            showMessage("职位描述不能少于20个字")
            return
        }
        // The trimmed values are written into the job first, because checkSensitiveWords sends
        // these fields.
        pbJobDetailBean!!.jobInfo!!.remarker = desc
        pbJobDetailBean!!.jobInfo!!.title = title
        checkSensitiveWords()
    }

    /**
     * 判断成功，决定下一步在哪进行
     * @param checkWordBean 判断返回的数据
     */
    private fun goNext(checkWordBean: CheckWordBean) {
        val words = checkWordBean.words
        // Any returned word blocks the next step. The words are joined with 、 after each one, so
        // [a, b] shows "a、b、".
        if (words != null && !words.isEmpty()) {
            var strWord = ""
            for (itemVar in words) {
                strWord = strWord + itemVar + "、"
            }
            showMessage("内容中有敏感词:" + strWord)
            return
        }
        // Saves the edited job to the shared store before starting the next step; only pbType goes
        // in the intent.
        ShareDataStore.saveJobDetail(pbJobDetailBean)
        val intent = Intent(this, PbStepTwoActivity::class.java)
        intent.putExtra(Constants.intentPbType, pbType)
        startActivity(intent)
    }


    /**
     * 发布时检查是否有敏感词
     */
    fun checkSensitiveWords() {
        // Sends the title and description that dealNext stored. The response goes to goNext, and a
        // failure only shows its message.
        val params = HashMap<String, Any>()
        params["remarker"] = pbJobDetailBean!!.jobInfo!!.remarker
        params["title"] = pbJobDetailBean!!.jobInfo!!.title
        val agentString = CommonUtils.buildAgentString()
        val signParams = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(signParams, "/job/pub/checkSensitiveWords", agentString)
        ApiBase.getHttpService().checkSensitiveWords(sign, agentString, signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<CheckWordBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                    override fun onNext(checkWordBeanResponseTemplate: ResponseTemplate<CheckWordBean>) {
                        goNext(checkWordBeanResponseTemplate.data)
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusData(closePage: ClosePage?) {
        // Any ClosePage event, whatever it holds, finishes this page.
        finish()
    }

    /**
     * 处理职位模板数据
     */
    private fun dealJobTemple() {
        // Shows the template counter and resets the position to 0, so changeMode starts from the
        // first label.
        if (templateBean == null) {
            return
        }
        val jobTypetpls = templateBean!!.jobTypetpls
        if (jobTypetpls == null || jobTypetpls.isEmpty()) {
            return
        }
        binding.tvVTitle.visibility = View.VISIBLE
        val size = jobTypetpls.size
        binding.tvVTitle.text = "模版1/$size"
        curModePosition = 0 //全部从0开始
        // Only the template type fills the description from the first template; other types
        // restore the saved remarker and keep the job's own text.
        if (pbType == Constants.pbTypeTemplate) {
            binding.desc.setText(jobTypetpls[0].label)
        } else {
            binding.desc.setText(pbJobDetailBean!!.jobInfo!!.remarker)
        }
    }
}
