/*
 * Lets the user write the résumé self-description for step three and then moves on to step four.
 * On start it registers for EventBus, wires the header and save button, and attaches a watcher
 * that keeps the save button and character counter in step with the text. Only after that does it
 * load the résumé from the server into the shared Constants.vitaInfo to prefill the field. Saving
 * sends an encrypted, signed map tagged with step 3. On success it opens step four, posts
 * ClosePage so listening earlier steps close, and finishes itself.
 */
package com.teltevik.jgkz.ui.vita

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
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
import com.teltevik.jgkz.bean.VitaInfoBean
import com.teltevik.jgkz.databinding.BbjgAcVitaStepThreeBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VitaStepThreeActivity : BaseActivity<BbjgAcVitaStepThreeBinding>(), View.OnClickListener {

    private var titleTv: TextView? = null
    var skillIds: String = ""
    var skills: String = ""

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so a ClosePage posted while this page is
        // alive finishes it.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.ac_header_toggle).setImageResource(R.drawable.ac_back_ic)
        findViewById<View>(R.id.ac_header_left).setOnClickListener(this)
        titleTv = findViewById<TextView>(R.id.ac_header_title)
        titleTv!!.text = "简历完善100"
        binding!!.btSave.setOnClickListener(this)
        binding!!.etDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Reads the field rather than s and trims it, so whitespace-only text leaves the save
            // button unselected. For example, "  abc " shows a counter of 3 against the limit 150.
            // The setText in dealView also fires this, which refreshes the counter and button
            // after loading.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val fieldValue = binding!!.etDesc.text.toString().trim()
                binding!!.btSave.isSelected = !TextUtils.isEmpty(fieldValue)
                binding!!.tvNum.text = Html.fromHtml(
                    resources.getString(
                        R.string.bbjg_tip_input_num_info, fieldValue.length.toString(),
                        "150"
                    )
                )
            }

        })
        // Called after the watcher is attached so the loaded text passes through it.
        getInfo()
    }

    /**
     * Runs on the main thread after getInfo stores the response. It copies the saved description
     * and sets the title from the stored percentage, e.g. a stepStatus of 60 shows 60%.
     */
    fun dealView() {
        binding!!.etDesc.setText(Constants.vitaInfo.simpleInfo)
        titleTv!!.text = "简历完善度" + Constants.vitaInfo.stepStatus + "%";
    }

    /**
     * Validates before any request: an empty or whitespace-only description shows a prompt and
     * returns, so nothing is sent. Otherwise the trimmed text goes out alongside step 3.
     */
    fun dealSave() {
        val map = HashMap<String, Any>()
        map["step"] = 3
        val inputContent = binding!!.etDesc.text.toString().trim()
        if (TextUtils.isEmpty(inputContent)) {
            showMessage("请添加你的自我描述")
            return
        }
        map["simpleInfo"] = inputContent
        saveInfo(map)
    }

    override fun onClick(v: View?) {
        // v!! relies on a non-null view, which holds for the two listeners set in
        // initAllMembersView.
        when (v!!.id) {
            R.id.ac_header_left -> {
                finish()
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
        // The map is encrypted first and the signature is computed over that encrypted data, the
        // save URL and this same user-agent string. The request then carries the signature, the
        // user-agent and the encrypted data, so all three must come from the same call.
        val userAgent = CommonUtils.buildAgentString()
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
                    // Kept in the inherited disposables container; if that container is null the
                    // subscription is not tracked.
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    // Only a successful response moves on; errors just show the message and leave
                    // the user on this page.
                    goNext()
                }
            })
    }

    /**
     * 从网络拉取数据
     */
    fun getInfo() {
        val userAgent = CommonUtils.buildAgentString()
        // The read sends no params, so null is signed together with the info URL and user-agent.
        val data = CommonUtils.buildSignature(null, ApiUrl.USER_BASE_INFO, userAgent)
        ApiBase.getHttpService().getInfo(data, userAgent)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<VitaInfoBean>>() {
                // A failed load shows the error message; the title and the field keep their initial values.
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
                    // Overwrites the shared Constants.vitaInfo, which step two also writes and
                    // reads, before refreshing the view.
                    Constants.vitaInfo = responseTemplate.data
                    dealView()
                }
            })
    }

    fun goNext() {
        showMessage("保存成功")
        // Step four (skills, school and work) follows; it does not listen for ClosePage.
        startActivity(Intent(this, VitaStepFourActivity::class.java))
        // Posted after starting step four. Every registered ClosePage subscriber finishes,
        // including this activity and a step two that opened it and stayed in the back stack.
        val pageEvent = ClosePage(0)
        EventBus.getDefault().post(pageEvent)
        finish()
    }

    /**
     * Delivered on the main thread; the event's value is ignored and the page simply closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusData(closePage: ClosePage) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
