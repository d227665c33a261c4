/*
 * Shows and edits the first step of the user's résumé: name, gender, birth date, occupation,
 * education, major, expected job and a short self-introduction. On start it fetches the saved
 * profile, caches it in Constants.vitaInfo and prefills the form. The selection dialogs and the
 * date picker write their choices into the activity's fields, and dealSave later reads those
 * fields to build the request. A successful save returns RESULT_OK and closes the page. Changing
 * the avatar is a separate chain: permission request, picker result, file upload, then a profile
 * update with the uploaded URL.
 */
package com.teltevik.jgkz.ui.vita

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.teltevik.jgkz.listener.OssInitCallback
import com.teltevik.jgkz.listener.UploadCallback
import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ClosePage
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.bean.UserEduInfoBean
import com.teltevik.jgkz.bean.VitaInfoBean
import com.teltevik.jgkz.databinding.BbjgAcVitaStepOneBinding
import com.teltevik.jgkz.utils.ApplyPhotoPermissionUtil
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DateUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.utils.VerifyCodeTimer
import java.util.Calendar
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.luck.picture.lib.PictureSelector
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView

/**
 * The class is its own click listener, so onClick tells the views apart by id; both tv_save and
 * ll_page_back come from the inflated layout through findViewById rather than from the binding.
 */
class VitaStepOneActivity : BaseActivity<BbjgAcVitaStepOneBinding>(), View.OnClickListener {

    /**
     * Created lazily on the first avatar tap and kept, so onRequestPermissionsResult can hand
     * results to the same instance that asked.
     */
    var applyUtil: ApplyPhotoPermissionUtil? = null

    private var pvTime: TimePickerView? = null
    private var titleTv: TextView? = null
    /**
     * Only cancelled and cleared in onDestroy.
     */
    var timerUtils: VerifyCodeTimer? = null

    /**
     * Gender value sent to the server as a string. It is empty until the gender dialog sets it or
     * loaded data holds gender 0 or 1, and dealSave refuses to save while it is empty.
     */
    var sexItem: String = ""
    /**
     * Birth date string from the picker or from the loaded profile; the full value is sent, while
     * only its first seven characters are shown.
     */
    var birthDate: String = ""
    /**
     * Occupation label and id are set together by the job dialog or by dealData. Only label is
     * checked before saving, and both are sent.
     */
    var label: String = ""
    var labelId: String = ""
    /**
     * Education type value; showMajor reads it to decide whether the major field is shown.
     */
    var eduType: String? = ""
    private var eduTypeName: String? = ""

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy, so a ClosePage event posted while this page is
        // alive finishes it.
        EventBus.getDefault().register(this)
        binding.apply {

            ivLogo.setOnClickListener(this@VitaStepOneActivity)
            tvSexName.setOnClickListener(this@VitaStepOneActivity)
            tvBirth.setOnClickListener(this@VitaStepOneActivity)
            tvJobName.setOnClickListener(this@VitaStepOneActivity)
            tvEducationName.setOnClickListener(this@VitaStepOneActivity)
            findViewById<View>(R.id.tv_save).setOnClickListener(this@VitaStepOneActivity)
            // The further steps (2-4) open on top of this page; their ClosePage closes it.
            tvOpNow.setOnClickListener { startActivity(Intent(this@VitaStepOneActivity, VitaStepTwoActivity::class.java)) }

            findViewById<ImageView>(R.id.ivTitleRight).setImageResource(R.drawable.bbjg_ic_close_white_x24)
            findViewById<View>(R.id.ll_page_back).setOnClickListener(this@VitaStepOneActivity)
            titleTv = findViewById<TextView>(R.id.tv_page_title).apply {
                text = "完善简历"
            }

            tvSimpleView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter uses the trimmed length, so leading and trailing spaces are not
                    // counted. For 12 typed characters the resource gets "12" and "150", and the
                    // formatted result is parsed as HTML.
                    val simpleInfo = tvSimpleView.text.toString().trim()
                    tvSimpleCount.text = Html.fromHtml(
                        resources.getString(
                            R.string.bbjg_vita_num,
                            "" + simpleInfo.length,
                            "150"
                        )
                    )
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
        // When the caller passes isStepOne as true, the button that opens step two is hidden.
        val updateUser = intent.getBooleanExtra("isStepOne", false)
        if (updateUser) {
            binding.tvOpNow.visibility = View.GONE
        }
        // The picker must exist before any birth tap, because showData dereferences pvTime with
        // !!.
        initTimePicker()
        // The network load runs last, after the listeners and picker are set up, so dealData can
        // fill views that are already wired.
        getInfo()
    }

    private fun changeLogo() {
        if (applyUtil == null) {
            applyUtil = ApplyPhotoPermissionUtil()
        }
        // The result of this request comes back through onRequestPermissionsResult and, once an
        // image is chosen, through onActivityResult.
        applyUtil!!.getPermission(this, 1, true)
    }

    private fun goNext() {
        // Tells the launching screen that the save succeeded before this page closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClick(v: View) {

        binding.apply {
            when (v.id) {
                R.id.ll_page_back -> {
                    finish()
                }

                R.id.tv_save -> {
                    dealSave()
                }


                R.id.iv_logo -> {
                    changeLogo()
                }

                R.id.tv_sex_name -> {
                    val genderDialog = GenderSelectDialog(this@VitaStepOneActivity)
                    // The dialog listener keeps the shown label and the stored value in step; only
                    // the value goes into sexItem for saving.
                    genderDialog.setListener {
                        tvSexName.text = it.label
                        sexItem = it.value
                    }
                    genderDialog.show()
                }

                R.id.tv_jobName -> {
                    val jobDialog = JobSelectDialog(this@VitaStepOneActivity)
                    jobDialog.setListener {
                        tvJobName.text = it.label
                        label = it.label
                        labelId = it.value
                    }
                    jobDialog.show()
                }

                R.id.tv_birth -> {
                    showData()
                }

                R.id.tv_education_name -> {
                    val educationDialog = EducationSelectDialog(this@VitaStepOneActivity)
                    // After education changes, showMajor runs at once, so the major row appears or
                    // hides as soon as the choice is made.
                    educationDialog.setListener {
                        eduType = it.value
                        eduTypeName = it.label
                        tvEducationName.text = it.label
                        showMajor()
                    }
                    educationDialog.show()
                }
                else -> {}
            }
        }

    }


    /**
     * Checks the required fields in a fixed order: name, gender, birth date, occupation. The first
     * one missing shows its prompt and returns, so no request is sent. Introduction, education,
     * major and expected job are optional.
     */
    fun dealSave() {
        var map = HashMap<String, Any>()
        // Every save sends step 10 along with the form values.
        map.put("step", 10)
        val name = binding.tvName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            showMessage("请填写姓名")
            return
        }
        map.put("truename", name)
        if (TextUtils.isEmpty(sexItem)) {
            showMessage("请选择性别")
            return
        }
        map.put("gender", sexItem)
        if (TextUtils.isEmpty(birthDate)) {
            showMessage("请选择出生日期")
            return
        }
        map.put("birthDay", birthDate)
        if (TextUtils.isEmpty(label)) {
            showMessage("请选择职业")
            return
        }
        map.put("labelId", labelId)
        map.put("label", label)
        map.put("simpleInfo", binding.tvSimpleView.text.toString().trim())
        // A single education entry is always sent, even when no education was chosen, in which
        // case its type and name are empty or null.
        val userEduInfos: ArrayList<UserEduInfoBean> = arrayListOf()
        var eduInfo = UserEduInfoBean()
        eduInfo.eduType = eduType
        eduInfo.eduTypeName = eduTypeName
        val major = binding.etMajor.text.toString().trim()
        val expectJob = binding.etExpectJob.text.toString().trim()

        // An empty major leaves the bean's major unset instead of sending an empty string.
        if (!TextUtils.isEmpty(major)) {
            eduInfo.major = major
        }
        userEduInfos.add(eduInfo)
        map.put("userEduInfos", userEduInfos)
        map.put("expectJob", expectJob)

        saveInfo(map)
    }


    private fun showData() {

        pvTime!!.show()
    }


    /**
     * 注意：Calendar 的月份是按照 0-11 来的，所以月份要减1 对应出来的才是想要的月份
     * 时间选择器
     * 选中时间回调，Date类型
     */
    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months run from 0, so 11 makes the earliest choice December 31, 1970.
        startDate[1970, 11] = 31
        val endDate = Calendar.getInstance()

        // 最晚可选到十五年前的今天
        endDate.set(
            endDate.get(Calendar.YEAR) - 15,
            endDate.get(Calendar.MONTH),
            endDate.get(Calendar.DAY_OF_MONTH)
        )

        selectedDate.add(Calendar.YEAR, -20)//计算相对系统的年差
        // The picker opens on January 1 of the year twenty years before the current one, which
        // lies inside the allowed range.
        selectedDate.set(selectedDate.get(Calendar.YEAR), 0, 1) //设置指定年 日期



        // The chosen date is formatted with DateUtils and stored in birthDate, and only its
        // shortened form is shown in tvBirth.
        val builder = TimePickerBuilder(this) { date, v ->
            val birSelectDate = DateUtils.timeToDate(date.getTime(), DateUtils.date_format_type_1)
            birthDate = birSelectDate
            dealBirthShow(birthDate)
        }
        // Only year, month and day columns are shown; hour, minute and second are off.
        builder.setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true).setRangeDate(
                startDate, endDate
            ).setDate(selectedDate)
        pvTime = builder.build()
        // The picker runs as a dialog; its container is stretched to full width and anchored at
        // the bottom so it looks like a bottom sheet.
        var subView: Dialog = pvTime!!.dialog
        var lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        lp.leftMargin = 0
        lp.rightMargin = 0
        pvTime!!.dialogContainerLayout.setLayoutParams(lp)


        // The window can be null, so the bottom gravity, animation and light 0.1 dim are applied
        // only when it exists.
        val subViewWindow = subView.window
        if (subViewWindow != null) {
            val layoutParams = subViewWindow.attributes
            subViewWindow.setWindowAnimations(R.style.dialog_animation_style)
            layoutParams.gravity = Gravity.BOTTOM
            subViewWindow.attributes = layoutParams

            subViewWindow.setDimAmount(0.1f)
        }
    }


    fun getInfo() {

        val bodyString = CommonUtils.buildAgentString()
        // The info request has no encrypted parameters, so null is passed as the first signing
        // argument.
        val sign = CommonUtils.buildSignature(null, ApiUrl.USER_BASE_INFO, bodyString)
        ApiBase.getHttpService().getInfo(sign, bodyString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<VitaInfoBean>>() {
                // A failed load shows the error and closes the page, so the form is never left
                // empty and editable.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                    finish()
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The subscription is added to the base class's disposables.
                    disposables?.add(d)
                }

                override fun onNext(templateCommonBean: ResponseTemplate<VitaInfoBean>) {
                    Constants.vitaInfo = templateCommonBean.data
                    dealData(templateCommonBean.data)
                }
            })
    }


    /**
     * Only fills the form when the server reports stepStatus above 0; with 0 or lower the form
     * stays blank. A null bean does nothing, and a null stepStatus throws because of !!.
     */
    private fun dealData(vitaInfoBean: VitaInfoBean?) {
        if (vitaInfoBean != null) {
            binding.apply {
                if (vitaInfoBean.stepStatus!! > 0) {
                    tvName.setText(vitaInfoBean.truename)
                    var sex = ""
                    // Gender 0 shows 女 and 1 shows 男; -1 (the bean's default) or null shows
                    // nothing, so it must be picked before saving.
                    if (vitaInfoBean.gender == 0) {
                        sex = "女"
                    } else if (vitaInfoBean.gender == 1) {
                        sex = "男"
                    }
                    // sexItem is set only when gender mapped to a label, so an unknown value
                    // counts as not chosen.
                    sexItem = if (sex.isEmpty()) "" else vitaInfoBean.gender.toString()
                    birthDate = vitaInfoBean.birthDay.toString()
                    if (!TextUtils.isEmpty(birthDate)) {
                        dealBirthShow(birthDate)
                    }
                    label = vitaInfoBean.label ?: ""
                    labelId = vitaInfoBean.labelId ?: ""
                    tvSexName.setText(sex)
                    tvJobName.setText(vitaInfoBean.label)
                    var eduList: List<UserEduInfoBean>? = vitaInfoBean.userEduInfos
                    // Only the first education entry is shown and kept; any others in the list are
                    // ignored.
                    if (eduList != null && !eduList.isEmpty()) {
                        var eduInfo = eduList!!.get(0)
                        tvEducationName.text = eduInfo.eduTypeName
                        eduType = eduInfo.eduType
                        eduTypeName = eduInfo.eduTypeName
                        etMajor.setText(eduInfo.major)
                    }
                    etExpectJob.setText(vitaInfoBean.expectJob)

                    // Runs after eduType is loaded, so the major row's visibility matches the
                    // stored education.
                    showMajor()
                    tvSimpleView.setText(vitaInfoBean.simpleInfo)
                }
            }

        }
    }

    private fun showMajor() {
        binding.apply {
            // Education types "0" and "1" hide both the major hint and its input row; any other
            // value, including empty or null, shows them.
            if (eduType == "0" || eduType == "1") {
                tvMajorHint.visibility = View.GONE
                llMajor.visibility = View.GONE
            } else {
                tvMajorHint.visibility = View.VISIBLE
                llMajor.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Shows just the first seven characters, and only for strings longer than seven. For example
     * "1990-05-12" appears as "1990-05", while a value of seven or fewer characters leaves the
     * text unchanged.
     */
    private fun dealBirthShow(birthData: String) {
        binding.apply {
            if (!TextUtils.isEmpty(birthData)) {
                if (birthData.length > 7) {
                    var birthDateShow = birthData.substring(0, 7);
                    tvBirth.text = birthDateShow
                }
            }
        }
    }


    /**
     * Sends only the new avatar URL under the key ico, encrypted like the save request, and its
     * encrypted form is part of the signature. A success changes nothing on screen, and a failure
     * shows the server message.
     */
    fun updateInfo(ico: String) {
        val map = HashMap<String, Any>()
        map["ico"] = ico
        val bodyString = CommonUtils.buildAgentString()
        val signature =
            DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(signature, ApiUrl.USER_UPDATE_INFO, bodyString)
        ApiBase.getHttpService().updateInfo(sign, bodyString, signature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNext(templateCommonBean: ResponseTemplate<*>) {}
                override fun onNetWorkError() {
                    super.onNetWorkError()
                }
            })
    }


    /**
     * The field map is encrypted with DesParamCrypto, and that output feeds both the signature and
     * the request body. Only a successful response reaches goNext; errors show a message and keep
     * the page open.
     */
    fun saveInfo(map: Map<String, Any>) {
        val bodyString = CommonUtils.buildAgentString()
        val signature =
            DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(signature, ApiUrl.USER_BASE_SAVE_INFO, bodyString)
        ApiBase.getHttpService().saveInfo(sign, bodyString, signature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)

                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    goNext()
                }
            })
    }


    /**
     * Undoes the EventBus registration from initAllMembersView and stops the timer if one was
     * started.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        timerUtils?.let {
            it.cancel();
            timerUtils = null;
        }
    }


    /**
     * Any ClosePage event on the main thread closes this page, whichever later step posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusData(closePage: ClosePage) {
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If the avatar flow never started there is no util to notify, and the result is ignored.
        if (applyUtil != null) {
            applyUtil!!.dealRequestPermissionsResult(
                requestCode,
                permissions, grantResults
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers are ignored, and 188 is the only request code handled.
        if (resultCode == Activity.RESULT_OK
        ) {
            when (requestCode) {
                188 -> {
                    var list = PictureSelector.obtainMultipleResult(data)
                    // Only the first selected item is uploaded, after StoragePathUtil turns it
                    // into a file path.
                    if (list != null && list!!.size > 0) {
                        var imgUrl = StoragePathUtil.getPathUrl(list!!.get(0))
                        upLoadPic(imgUrl)
                    }
                }
            }
        }
    }

    private fun upLoadPic(imgUrl: String) {

        // The upload needs two stages. Storage is set up first, and only its success callback
        // gives the client and credentials needed to upload the file.
        OssUploader.initOss(this, object : OssInitCallback {
            override fun initOssFail() {
                showMessage("图片配置获取失败")
                // A setup failure shows a prompt and calls dismiss, and no upload is attempted.
                dismiss()
            }

            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadFile(imgUrl, oss, credentials, object : UploadCallback {
                    override fun fail(msg: String?) {
                        showMessage("上传失败")
                    }

                    // The URL returned by the upload is passed to updateInfo to save it as the
                    // profile image.
                    override fun uploadSuccess(ulr: String) {
                        updateInfo(ulr)
                    }
                })
            }

        })
    }


}
