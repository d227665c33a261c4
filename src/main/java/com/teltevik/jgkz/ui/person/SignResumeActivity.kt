/*
 * Collects a job applicant's name, gender and birthday and submits them as an application for the
 * job passed in the intent. Setup reads the intent extras, and error code 1002 or 1003 narrows the
 * form to gender only or birthday only. In those two modes, getInfo fetches the user's base info
 * and dealData pre-fills that one field. The birthDay and sex fields are shared state: the time
 * picker, the gender dialog and dealData write them, and the confirm click reads them to check the
 * form and build the request for saveSimple. saveSimple posts the signed, encrypted request, and
 * on success or on error codes 1002, 1003 or 1004 sets a result and finishes.
 */
package com.teltevik.jgkz.ui.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.SignSuccessBean
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.bean.VitaInfoBean
import com.teltevik.jgkz.databinding.BbjgAcSignResumeBinding
import com.teltevik.jgkz.ui.vita.GenderSelectDialog
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DateUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import java.util.Calendar
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

//报名简历填写页
class SignResumeActivity : BaseActivity<BbjgAcSignResumeBinding>(), View.OnClickListener {

    //提交的简历信息
    var birthDay: String = ""
    //工作id
    var jobId: String = ""
    //性别
    var sex: String = ""
    //是否需要生日
    private var isNeedBirth: Boolean = false
    private var isOnlyBirth: Boolean = false //只需要校验生日
    private var isOnlySex: Boolean = false   //只需要校验性别
    /**
     * Read from the intent: 1002 turns on gender-only mode, 1003 turns on birthday-only mode, and
     * any other value, including the default 0, keeps the full form.
     */
    var errorCode: Int = 0
    //显示的提示信息
    var tips: String = ""
    /**
     * Filled with toString() on a possibly absent extra, so a missing value becomes the text
     * "null", which the submit step excludes explicitly.
     */
    var rewardId: String = ""
    //奖励类型
    var rewardType = -1
    //推送记录id
    var jobPushLogId: String? = ""

    /**
     * Reads the extras first, then derives the mode flags, then sets row visibility from them, so
     * the flag overrides below must run before the visibility checks.
     */
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_text_back)
                .setImageResource(R.drawable.nfts_left_back)
        findViewById<View>(R.id.ll_text_back).setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
        binding.tvBirthday.setOnClickListener(this)
        binding.tvGender.setOnClickListener(this)
        // toString() on an absent extra yields the literal "null", which is then sent as the
        // jobId.
        jobId = intent.getStringExtra(Constants.intentJobId).toString()
        isNeedBirth = intent.getBooleanExtra("isNeedBirth", false)
        isOnlyBirth = intent.getBooleanExtra("isOnlyBirth", false)
        errorCode = intent.getIntExtra("errorCode", 0)
        tips = intent.getStringExtra("tips").toString()
        rewardId = intent.getStringExtra(Constants.intentRewardId).toString()
        rewardType = intent.getIntExtra(Constants.intentRewardType, -1)
        jobPushLogId = intent.getStringExtra(Constants.intentJobMsgId)
        // The prefill request is async, and dealData decides by errorCode, which is already stored
        // by the time the main-thread callback runs, so starting it before the flag overrides is
        // harmless.
        if (errorCode == 1003 || errorCode == 1002) {
            if (!TextUtils.isEmpty(tips) && tips != "null") {
                binding.tvTips.text = tips
            }
            getInfo()
        }
        // Code 1003 forces birthday-only mode even when the isOnlyBirth extra was false.
        if (errorCode == 1003) {
            isOnlyBirth = true
        }
        // Runs after the 1003 check and clears both birthday flags, so in gender-only mode the
        // birthday is neither shown by this code nor required on submit.
        if (errorCode == 1002) {
            isOnlySex = true
            isNeedBirth = false
            isOnlyBirth = false
            binding.llName.visibility = View.GONE
        }
        if (isNeedBirth || isOnlyBirth) {
            binding.llBirthday.visibility = View.VISIBLE
        }
        // In birthday-only mode only the birthday row remains, and the name and gender checks on
        // submit are skipped.
        if (isOnlyBirth) {
            binding.llName.visibility = View.GONE
            binding.llGender.visibility = View.GONE
        }
        initTimePicker()
    }

    /**
     * Does nothing for null data; otherwise fills only the field the error code asks for. A gender
     * of 0 maps to "0" shown as "女", and any other value, for example 2, maps to "1" shown as "男".
     */
    private fun dealData(vitaInfoBean: VitaInfoBean?) {
        if (vitaInfoBean != null) {
            if (errorCode == 1003) {
                birthDay = vitaInfoBean.birthDay
                dealBirthShow(vitaInfoBean.birthDay)
            } else if (errorCode == 1002) {
                sex = if (vitaInfoBean.gender == 0) {
                    "0"
                } else {
                    "1"
                }
                binding.tvGender.setText(if (vitaInfoBean.gender == 0) "女" else "男")
            }
        }

    }

    /**
     * Displays only the first 7 characters, and only when the string is longer than 7. For
     * "1995-06-15" it shows "1995-06", while a string of 7 characters or fewer leaves the text
     * unchanged.
     */
    private fun dealBirthShow(birthDayData: String?) {
        if (!TextUtils.isEmpty(birthDayData)) {
            if (birthDayData!!.length > 7) {
                val birthStr = birthDayData.substring(
                        0,
                        7
                )
                binding.tvBirthday.setText(birthStr)
            }
        }
    }

    private var pvTime: TimePickerView? = null
    /**
     * Calendar months are zero-based, so 11 is December. The range runs from 31 December 1970 to
     * 30 December of the year 15 years before now, with 1 January twenty years back preselected.
     * Each set() keeps the current time of day.
     */
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        startDate.set(
                1970,
                11,
                31
        )
        val endDate = Calendar.getInstance()
        endDate.set(
                endDate[Calendar.YEAR] - 15,
                11,
                30
        )
        //默认选中20年前的1月1日
        val selectedDate = Calendar.getInstance()
        selectedDate.set(
                selectedDate[Calendar.YEAR] - 20,
                0,
                1
        )
        // Only the year and month columns are shown. The picked date is formatted into birthDay,
        // which is what gets submitted, and the shortened form is what the label shows.
        pvTime = TimePickerBuilder(
                this
        ) { date, v ->
            val birthStr =
                    DateUtils.timeToDate(
                            date.time,
                            DateUtils.date_format_type_1
                    )
            birthDay = birthStr
            dealBirthShow(birthStr)
        }
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .isDialog(true)
                .setRangeDate(startDate, endDate)
                .setDate(
                        selectedDate
                )
                .build()
        // Makes the picker dialog span the full width and anchor to the bottom of the screen with
        // a light dim.
        val mDialog = pvTime!!.dialog
        val params =
                FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                )
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime!!.dialogContainerLayout
                .layoutParams = params
        val dialogWindow = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            dialogWindow.setDimAmount(0.1f)
        }
    }


    /**
     * The signature covers the encrypted params, the endpoint constant and the agent string, so
     * all three must match what is sent. The request runs on the io scheduler, and its callbacks
     * run on the main thread.
     */
    private fun saveSimple(
            map: Map<String, Any>
    ) {
        val agentString: String = CommonUtils.buildAgentString()
        val paramJsonObj = DesParamCrypto.buildEncryptedParams(
                map
        )
        val signature: String = CommonUtils.buildSignature(
                paramJsonObj,
                ApiUrl.JOB_SUB_APPLY,
                agentString
        )
        ApiBase.getHttpService()
                .applyJob(
                        signature,
                        agentString,
                        paramJsonObj
                )
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(object : MySubscriber<ResponseTemplate<SignSuccessBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    // The response data goes to EventBus subscribers. RESULT_OK is set only when
                    // the page was opened with a push record id, and the page closes in every
                    // case.
                    override fun onNext(responseTemplate: ResponseTemplate<SignSuccessBean>) {
                        EventBus.getDefault().post(responseTemplate.data)
                        if (!TextUtils.isEmpty(jobPushLogId)) {
                            setResult(Activity.RESULT_OK)
                        }
                        finish()
                    }

                    // For 1002, 1003 and 1004, the server message is returned to the caller under
                    // intentData with RESULT_OK, without a toast. Any other code is shown to the
                    // user. The page closes either way.
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        val message = responeThrowable.message
                        when (responeThrowable.errorCode) {
                            1002 -> {
                                //未填性别
                                val intent = Intent()
                                intent.putExtra(Constants.intentData, message)
                                setResult(Activity.RESULT_OK, intent)
                            }
                            1003 -> {
                                //未填生日
                                val intent = Intent()
                                intent.putExtra(Constants.intentData, message)
                                setResult(Activity.RESULT_OK, intent)
                            }
                            1004 -> {
                                val intent = Intent()
                                intent.putExtra(Constants.intentData, message)
                                setResult(Activity.RESULT_OK, intent)
                            }
                            else -> showMessage(message)
                        }
                        finish()
                    }
                })
    }

    /**
     * Signs an empty parameter set for the base-info endpoint. Errors are ignored, so on failure
     * the form simply stays empty.
     */
    fun getInfo() {
        val agentString: String = CommonUtils.buildAgentString()
        val signature: String =
                CommonUtils.buildSignature(
                        null,
                        ApiUrl.USER_BASE_INFO,
                        agentString
                )
        ApiBase.getHttpService()
                .getInfo(
                        signature,
                        agentString
                )
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(object : MySubscriber<ResponseTemplate<VitaInfoBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onNext(vitaInfoResp: ResponseTemplate<VitaInfoBean>) {
                        val uUserInfo = vitaInfoResp.data
                        dealData(uUserInfo)
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {}
                })
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_text_back -> {
                finish()
            }
            R.id.tvSure -> {
                val nameStr = binding
                        .etName.text.toString()
                        .trim()
                // The name is required only in the full form, not in birthday-only or gender-only
                // mode.
                if (TextUtils.isEmpty(nameStr) && !isOnlyBirth && !isOnlySex) {
                    showMessage("请输入你的姓名")
                    return
                }
                // Gender is required in gender-only mode and in the full form, and skipped only in
                // birthday-only mode.
                if (TextUtils.isEmpty(sex) && (errorCode == 1002 || !isOnlyBirth)) {
                    showMessage("请选择你的性别")
                    return
                }
                // 判断生日
                if (!isNeedBirth && !isOnlyBirth || !TextUtils.isEmpty(birthDay)) {
                    val params =
                            HashMap<String, Any>()
                    params["jobId"] = jobId
                    if (!TextUtils.isEmpty(jobPushLogId)) {
                        params["jobPushLogId"] = jobPushLogId.toString()
                    }
                    // Only non-empty values go into simpleInfo, so fields hidden in a single-field
                    // mode are left out rather than sent blank.
                    val simpleInfoMap: MutableMap<String, String> = HashMap()
                    if (!TextUtils.isEmpty(nameStr)) {
                        simpleInfoMap["name"] = nameStr
                    }
                    if (!TextUtils.isEmpty(sex)) {
                        simpleInfoMap["gender"] = sex
                    }
                    if (!TextUtils.isEmpty(birthDay)) {
                        simpleInfoMap["birthDay"] = birthDay
                    }
                    params["simpleInfo"] = simpleInfoMap
                    //只有 rewardType 为 1 时才传 detailId
                    if (!TextUtils.isEmpty(rewardId) && rewardId != "null" && rewardType == 1) {
                        params["detailId"] = rewardId
                    }
                    saveSimple(params)
                } else {
                    showMessage("请选择生日")
                }
            }
            R.id.tvBirthday -> {
                // pvTime is built during setup, so this check only guards against a click arriving
                // before setup finishes.
                if (pvTime != null) {
                    pvTime!!.show()
                }
            }
            R.id.tvGender -> {
                val genderSelectDialog = GenderSelectDialog(this)
                genderSelectDialog.setListener(object : GenderSelectDialog.Listener {
                    override fun onGenderSelect(templateCommonBean: TemplateCommonBean) {
                        binding.tvGender.text = templateCommonBean.label
                        // The label is shown to the user, while the bean's value is the gender
                        // code that gets submitted.
                        sex = templateCommonBean.value
                    }
                })
                genderSelectDialog.show()
            }
        }
    }
}
