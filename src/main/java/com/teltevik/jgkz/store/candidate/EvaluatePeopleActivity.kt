/*
 * Screen for rating a candidate and writing an evaluation, then submitting it. initAllMembersView
 * reads the ids and an optional CandidateBean from the intent, fills the header, tracks the star
 * score, builds the tag list and requests the tags. Tapping a tag appends its label to the edit
 * box. Submit trims the text and, if it is not empty, sends it with the score through evalUser.
 * Both requests encrypt and sign their params the same way, run on the io scheduler, deliver on
 * the main thread and add their Disposable to disposables.
 */
package com.teltevik.jgkz.store.candidate

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.CandidateBean
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.databinding.BbjgAcEvaluatePeopleBinding
import com.teltevik.jgkz.store.adapter.EvaluatePeopleAdapter
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.GenderUtils
import com.teltevik.jgkz.utils.MediaUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EvaluatePeopleActivity: BaseActivity<BbjgAcEvaluatePeopleBinding>(), View.OnClickListener {
    /**
     * Created in initAdapter; the item click and getLabList's onNext dereference it with !!, so
     * initAdapter must run before getLabList, as it does in initAllMembersView.
     */
    var mAdapter: EvaluatePeopleAdapter? = null
    var applyId: String = ""
    var userId: String = ""
    /**
     * Star rating sent as score; it stays 5 unless the user changes the rating bar.
     */
    var score = 5

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.common_title).text = "评价TA"
        findViewById<ImageView>(R.id.common_icon_right).setImageResource(R.mipmap.main_ico_more)
        findViewById<View>(R.id.common_left).setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        // getStringExtra returns null when the extra is missing, and toString() on a null String
        // gives "null", so these fields are never null but can hold the text "null".
        applyId = intent.getStringExtra(Constants.intentSubId).toString()
        userId = intent.getStringExtra(Constants.intentUserId).toString()
        // The candidate extra is optional; without it, the name, description and icon are left as
        // the layout sets them.
        val serializable = intent.getSerializableExtra(Constants.intentData)
        if (null != serializable) {
            val candidateBean = serializable as CandidateBean
            binding.userName.text = candidateBean.name
            val sexUnit = GenderUtils.genderText(candidateBean.gender)
            // Joins the gender text and the user label with a middle dot, e.g. label "Java" yields
            // the gender text followed by "·Java".
            binding.userDesc.text = sexUnit + "·" + candidateBean.userlabel
            MediaUtils.loadImageDefault(this, candidateBean.ico, binding.userIcon)
        }
        binding.ratingBar.setOnRatingChangeListener {
            // The rating value is truncated, so 4.5 stars sends 4.
            score = it.toInt()
        }
        initAdapter()
        getLabList()
    }

    private fun initAdapter() {
        mAdapter = EvaluatePeopleAdapter()
        binding.rlList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rlList.adapter = mAdapter
        // Tapping a tag appends to whatever is already typed, rather than replacing it.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter!!.getItem(position)
            if (null != item) {
                // Each label is followed by a full-width comma, so tapping "A" and then "B" on an
                // empty box gives "A，B，"; a label tapped twice is added twice.
                val evContent = binding.edit.text.toString() + item.label+"，"
                binding.edit.setText(evContent)
            }
        }

    }


    /**
     * 评价用户
     */
    fun evalUser(context: String) {
        // The context argument is the trimmed evaluation text sent as content; evType is fixed at
        // 1, and score and both ids come from the fields.
        val params = HashMap<String, Any>()
        params["applyId"] = applyId
        params["content"] = context
        params["evType"] = 1
        params["score"] = score
        params["userId"] = userId
        // The same nonce must go to both the signature and the request, because the signature is
        // computed over it.
        val nonce = CommonUtils.buildAgentString()
        val encryptParams = DesParamCrypto.buildEncryptedParams(params)
        // The signature covers the encrypted payload, the endpoint path and the nonce, so this
        // path constant must match the evalUser service call.
        val signInfo = CommonUtils.buildSignature(encryptParams, ApiUrl.USER_EVAL_USER, nonce)
        ApiBase.getHttpService().evalUser(signInfo, nonce, encryptParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    // Failures are shown as a message and the screen stays open, so the user can
                    // submit again.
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

                    // Any response delivered here counts as success; the caller gets RESULT_OK,
                    // and the activity then closes.
                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        setResult(Activity.RESULT_OK)
                        showMessage("评价成功")
                        finish()
                    }
                })
    }

    /**
     * 获取标签列表
     */
    fun getLabList() {
        // The fixed id 22 is the only parameter of this request.
        val params = HashMap<String, Any>()
        params["id"] = 22
        val nonce = CommonUtils.buildAgentString()
        val encryptParams = DesParamCrypto.buildEncryptedParams(params)
        val signInfo = CommonUtils.buildSignature(encryptParams, ApiUrl.SYS_SELECTS, nonce)
        ApiBase.getHttpService().getLabList(signInfo, nonce, encryptParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplateList<TemplateCommonBean>>() {
                    // Failures are ignored, so the tag list stays empty while typing still works.
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplateList<TemplateCommonBean>) {
                        // setNewData replaces the adapter's whole list with the returned tags.
                        mAdapter!!.setNewData(responseTemplate.data)
                    }
                })
    }

    override fun onClick(v: View?) {
        // v is asserted non-null; only the back view and the submit button register this listener.
        when (v!!.id) {
            R.id.common_left -> finish()
            R.id.btn_submit -> {
                // Trimming makes whitespace-only input count as empty, so it is rejected before
                // any request is sent.
                val trim = binding.edit.text.toString().trim()
                if (TextUtils.isEmpty(trim)) {
                    showMessage("请输入评价的内容")
                    return
                }
                evalUser(trim)
            }
        }
    }
}
