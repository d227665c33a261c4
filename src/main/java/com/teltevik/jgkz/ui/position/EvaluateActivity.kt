/*
 * Screen where the user rates an application identified by applyId and writes an evaluation. On
 * start it reads applyId from the intent and sends two requests at once. The apply detail fills
 * the job header. The label list adds tappable labels that append their text to the input.
 * Submitting checks that the input is not blank and then posts applyId, content, evType 2 and the
 * rating score. On success it returns RESULT_OK and closes. Each request encrypts its parameters,
 * signs them with the agent string and the endpoint, runs on the io scheduler, is observed on the
 * main thread and registers its Disposable in disposables.
 */
package com.teltevik.jgkz.ui.position

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.SignDetailBean
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.databinding.BbjgAcEvaluateBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.MoneyUtils
import io.reactivex.disposables.Disposable
import java.util.HashMap
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class EvaluateActivity : BaseActivity<BbjgAcEvaluateBinding?>(), View.OnClickListener {

    /**
     * Set once in initAllMembersView; queryJobList and evalUser both send it, so it must be filled
     * before either runs.
     */
    var applyId = ""

    /**
     * Filled from the apply detail response in dealData.
     */
    var jobId = ""

    /**
     * Starts at 5 until the rating bar changes; a fractional rating is truncated, so 3.5 becomes
     * 3.
     */
    var score = 5

    /**
     * A null response body leaves the header untouched. salaryMethod 1 shows a min~max range and
     * any other value shows the single salary. Both are passed through
     * MoneyUtils.centsToYuanBoxed, and the unit is appended after a slash, giving min~max/unit.
     */
    private fun dealData(item: SignDetailBean?) {
        if (item == null) return
        jobId = item.jobId
        val salary: String
        if (item.salaryMethod == 1) {
            salary =
                MoneyUtils.centsToYuanBoxed(item.minSalary) + "~" + MoneyUtils.centsToYuanBoxed(
                    item.maxSalary
                )
        } else {
            salary = MoneyUtils.centsToYuanBoxed(item.salary)
        }
        binding!!.tvJobTitle.text = item.title
        binding!!.tvShopName.text = item.shopName
        MediaUtils.loadImageDefault(this@EvaluateActivity, item.ico, binding!!.ivLogo)
        binding!!.tvSalary.text = salary + "/" + item.salaryunit
    }

    /**
     * Inflates one label view per item into llLab without clearing it first, so a second call
     * appends another full set. Null or empty lists add nothing.
     */
    private fun dealRv(items: List<TemplateCommonBean>?) {
        if (items == null || items.isEmpty()) return
        for (bean in items) {
            val view =
                LayoutInflater.from(this@EvaluateActivity).inflate(R.layout.bbjg_item_lab, null)
            val tvLab: TextView = view.findViewById(R.id.tvLab)
            val iv: ImageView = view.findViewById(R.id.ivEvalEv)
            try {
                // A value above zero selects the filled evaluate icon; zero or negative selects
                // the plain one.
                if (Integer.valueOf(bean.value) > 0) {
                    iv.setImageResource(R.drawable.bbjg_icon_evaluate_y)
                } else {
                    iv.setImageResource(R.drawable.bbjg_icon_evaluate)
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }

            tvLab.text = bean.label
            // Tapping a label appends it to the evaluation text
            view.setOnClickListener {
                // The existing text is trimmed before the label and a full-width comma are
                // appended. For example, "Good" followed by a tap on "Punctual" gives
                // "GoodPunctual，". Tapping the same label twice adds it twice.
                val lab = tvLab.text.toString() + "，"
                val content = binding!!.etContent.text.toString().trim() + lab
                binding!!.etContent.setText(content)
            }
            binding!!.llLab.addView(view)
        }
    }

    /**
     * The parameter named context carries the evaluation text entered by the user, not an Android
     * Context.
     */
    fun evalUser(context: String) {
        val paramStr: MutableMap<String, Any> = HashMap()
        paramStr["applyId"] = applyId
        paramStr["content"] = context
        paramStr["evType"] = 2
        paramStr["score"] = score

        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(paramStr)
        // The signature is computed over the already encrypted params together with the endpoint
        // path and agent, so encryption has to happen before signing.
        val sign = CommonUtils.buildSignature(params, ApiUrl.USER_EVAL_USER, agent)

        ApiBase.getHttpService().evalUser(sign, agent, params)
            .subscribeOn(Schedulers.io())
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
                    // Adds the subscription to the activity's disposables container when it
                    // exists.
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    // Lets the launching activity receive RESULT_OK in its result callback before
                    // this screen finishes.
                    setResult(Activity.RESULT_OK)
                    showMessage("评价成功")
                    finish()
                }
            })
    }

    fun getLabList() {
        val paramStr: MutableMap<String, Any> = HashMap()
        paramStr["id"] = 21

        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(paramStr)
        val sign = CommonUtils.buildSignature(params, ApiUrl.SYS_SELECTS, agent)

        ApiBase.getHttpService().getLabList(sign, agent, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<TemplateCommonBean>>() {
                // Errors are ignored here, so a failed request just leaves the label area empty.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplateList<TemplateCommonBean>) {
                    dealRv(responseTemplate.getData())
                }
            })
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvTitle).text = "岗位评价"
        findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.bbjg_icon_back_w)
        findViewById<View>(R.id.vBack).setOnClickListener(this)

        binding!!.tvNext.setOnClickListener(this)

        // Calling toString() on a missing extra yields the text "null" instead of an empty string.
        applyId = intent.getStringExtra(Constants.intentSubId).toString()

        binding!!.ratingBar.setOnRatingChangeListener { rating ->
            score = rating.toInt()
        }

        // Both requests run concurrently and may finish in either order. They write to separate
        // views: the header and llLab.
        queryJobList()
        getLabList()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.vBack -> finish()
            R.id.tvNext -> {
                val content = binding!!.etContent.text.toString().trim()
                // The trimmed text is checked, so input made only of whitespace is rejected with a
                // prompt and nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入评价的内容")
                    return
                }
                evalUser(content)
            }
        }
    }

    //查询岗位信息
    fun queryJobList() {
        val paramStr: MutableMap<String, Any> = HashMap()
        // The detail endpoint takes the application id under the key "id".
        paramStr["id"] = applyId

        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(paramStr)
        val sign = CommonUtils.buildSignature(params, ApiUrl.JOB_SUB_APPLY_DETAIL, agent)

        ApiBase.getHttpService().getApplyDetail(sign, agent, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<SignDetailBean>>() {
                // Errors are ignored, so a failed detail request leaves the job header blank.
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
                    dealData(responseTemplate.getData())
                }
            })
    }
}
