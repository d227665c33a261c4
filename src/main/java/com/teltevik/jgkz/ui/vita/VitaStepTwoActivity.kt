/*
 * Collects step two of the résumé (education level, optional major and expected job) and then
 * opens step three. On start it registers for EventBus, wires the header, the education row and
 * the save button, and loads the résumé from the server into the shared Constants.vitaInfo. The
 * form is prefilled only when the stored completion is above 50. The education choice comes from
 * EducationSelectDialog and is held in eduType and eduTypeName until saving. A successful save
 * opens step three without finishing this page, which closes when step three posts ClosePage after
 * its own save.
 */
package com.teltevik.jgkz.ui.vita

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ClosePage
import com.teltevik.jgkz.bean.UserEduInfoBean
import com.teltevik.jgkz.bean.VitaInfoBean
import com.teltevik.jgkz.databinding.BbjgAcVitaStepTwoBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.bigkoo.pickerview.view.TimePickerView

class VitaStepTwoActivity : BaseActivity<BbjgAcVitaStepTwoBinding>(), View.OnClickListener {

    var cmpDate: String? = ""
    private var pvTime: TimePickerView? = null
    var titleTv: TextView? = null
    /**
     * Code and label of the chosen education level. Both start empty and are filled from loaded
     * data or the dialog; dealSave sends nothing while eduType is empty.
     */
    var eduType: String? = ""
    var eduTypeName: String? = ""

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.ac_header_toggle).setImageResource(R.drawable.ac_back_ic)
        findViewById<View>(R.id.ac_header_left).setOnClickListener(this)
        titleTv = findViewById<TextView>(R.id.ac_header_title)
        // Shown until loaded data with a stepStatus above 50 replaces it.
        titleTv!!.text = "简历完善度60%"
        binding!!.llEdu.setOnClickListener(this)
        binding!!.btSave.setOnClickListener(this)
        getInfo()
    }

    private fun dealView() {
        // stepStatus is asserted non-null, so a response without it throws here. At or below 50
        // nothing changes: 40 keeps the 60% title and empty fields, while 80 shows 80% and
        // prefills.
        if (Constants.vitaInfo.stepStatus!! > 50) {
            titleTv!!.text = "简历完善度" + Constants.vitaInfo.stepStatus + "%"
            val userEduInfoList = Constants.vitaInfo.userEduInfos
            // Only the first education entry is shown, and the expected job is filled only when
            // that list is non-empty.
            if (!userEduInfoList.isNullOrEmpty()) {
                val userEduInfo = userEduInfoList[0]
                binding!!.llEdu.text = userEduInfo.eduTypeName
                eduType = userEduInfo.eduType
                eduTypeName = userEduInfo.eduTypeName
                binding!!.etMajor.setText(userEduInfo.major)
                binding!!.etExpectJob.setText(Constants.vitaInfo.expectJob)
            }
        }
    }

    /**
     * Checks run in order, education first and then expected job. The first missing one is
     * reported and the method returns without a request; major may be empty.
     */
    fun dealSave() {
        val map = HashMap<String, Any>()
        map["step"] = 2
        // 学历
        if (TextUtils.isEmpty(eduType)) {
            showMessage("请选择学历")
            return
        }
        val major = binding!!.etMajor.text.toString().trim()
        val expectJob = binding!!.etExpectJob.text.toString().trim()
        if (TextUtils.isEmpty(expectJob)) {
            showMessage("请输入期望职位")
            return
        }
        // Sends a one-element list built from the current selection, however many entries were
        // loaded.
        val userEduInfoList = ArrayList<UserEduInfoBean>()
        val education = UserEduInfoBean()
        education.eduType = eduType
        education.eduTypeName = eduTypeName
        // An empty major is left unset on the bean instead of being sent as an empty string.
        if (!TextUtils.isEmpty(major)) {
            education.major = major
        }
        userEduInfoList.add(education)
        map["userEduInfos"] = userEduInfoList

        map["expectJob"] = expectJob
        saveInfo(map)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ac_header_left -> {
                finish()
            }
            R.id.ll_edu -> {

                // A new dialog is built on each tap. Its listener stores the picked value as
                // eduType and the label as eduTypeName, and shows the label in the row.
                val educationSelectDialog = EducationSelectDialog(this@VitaStepTwoActivity)
                educationSelectDialog.setListener {
                    eduType = it.value
                    eduTypeName = it.label
                    binding!!.llEdu.text = it.label
                }
                educationSelectDialog.show()
            }
            R.id.bt_save -> {
                dealSave()
            }
        }

    }

    /**
     * 保存内容
     */
    fun saveInfo(map: Map<String, Any>) {
        val userAgent = CommonUtils.buildAgentString()
        // Encrypts the map, then signs the encrypted data with the save URL and user-agent. The
        // request carries the signature, the user-agent and that same encrypted data.
        val data = DesParamCrypto.buildEncryptedParams(map)
        val realData = CommonUtils.buildSignature(
            data,
            ApiUrl.USER_BASE_SAVE_INFO,
            userAgent
        )
        ApiBase.getHttpService().saveInfo(realData,userAgent, data).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Tracked in the inherited disposables container when it exists.
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    // Only reached on a successful response; failures show the message and stay
                    // here.
                    goNext()
                }
            })
    }

    /**
     * 从网络拉取数据
     */
    fun getInfo() {
        val userAgent = CommonUtils.buildAgentString()
        // No params for the read, so null is signed with the info URL and user-agent.
        val data = CommonUtils.buildSignature(null, ApiUrl.USER_BASE_INFO, userAgent)
        ApiBase.getHttpService().getInfo(data, userAgent)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<VitaInfoBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<VitaInfoBean>) {
                    // Stores the response in the shared Constants.vitaInfo, which step three
                    // reloads and overwrites too, then prefills the form.
                    Constants.vitaInfo = responseTemplate.data
                    dealView()
                }
            })
    }

    fun goNext() {
        // This page is not finished here. It stays below step three until that step's ClosePage
        // post closes it, so backing out of step three returns here.
        startActivity(
            Intent(
                this@VitaStepTwoActivity,
                VitaStepThreeActivity::class.java
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusData(closePage: ClosePage) {
        // Any ClosePage, whatever its value, closes this page on the main thread.
        finish()
    }

    override fun onDestroy() {
        // Unregisters so the destroyed activity stops receiving ClosePage.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
