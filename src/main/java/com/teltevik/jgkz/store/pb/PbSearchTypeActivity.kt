/*
 * Lets the user type a keyword and lists matching position types from a server search, scoped by a
 * job type taken from the launching intent. Every text change calls searchTypeList, which encrypts
 * the keyword and jobType, signs the result, and runs the request on an IO thread, with results
 * handled on the main thread. A response reaches the adapter only if the input still holds the
 * keyword that produced it. Tapping a listed item hands that bean and jobType to a PublishChecker.
 */
package com.teltevik.jgkz.store.pb

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.PositionTypeBean
import com.teltevik.jgkz.databinding.BbjgAcPbSearchTypeBinding
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.HashMap
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Description：招聘：关键词搜索
 */
class PbSearchTypeActivity : BaseActivity<BbjgAcPbSearchTypeBinding>(), View.OnClickListener {

    /**
     * Read once from the intent, defaulting to 0 when the extra is absent, and sent with every
     * search.
     */
    private var jobType = 0
    private var mAdapter: PositionNameAdapter? = null

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.action_bar_back).setOnClickListener(this)
        findViewById<View>(R.id.tv_service).setOnClickListener(this)
        jobType = intent.getIntExtra(Constants.intentType, 0)
        // The list and its adapter are set up before the text listener is added, so mAdapter is
        // non-null by the time any search result arrives.
        binding!!.resultList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        mAdapter = PositionNameAdapter()
        binding!!.resultList.setAdapter(mAdapter)
        //search
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs on every keystroke, so several requests can be in flight at once.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                searchTypeList()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        mAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            if (mAdapter != null) {
                val typeBean: PositionTypeBean =
                    mAdapter!!.getItem(i)
                        ?: return@OnItemClickListener
                val checker = PublishChecker(this, typeBean,jobType)
            }
        })
    }

    override fun onClick(v: View?) {
        // The view is asserted non-null, and clicks on any other id are ignored.
        when (v!!.id) {
            R.id.action_bar_back -> finish()
            R.id.tv_service -> AppJumpHelper.openCustomerService(this)
        }
    }

    fun searchTypeList() {
        val wd = binding!!.searchInput.getText().toString().trim()
        // Trimmed input such as "  " becomes empty, so no request is sent and the previous results
        // stay in the list.
        if (TextUtils.isEmpty(wd)) {
            return
        }
        val params = HashMap<String, Any>()
        params["q"] = wd
        params["jobType"] = jobType
        val agent = CommonUtils.buildAgentString()
        val encryption = DesParamCrypto.buildEncryptedParams(params)
        // The signature is computed over the encrypted string, so encryption has to happen first.
        val sign = CommonUtils.buildSignature(encryption, ApiUrl.JOB_PUB_SEARCH_TYPE_LIST, agent)
        ApiBase.getHttpService()
            .searchTypeList(sign, agent, encryption)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<List<PositionTypeBean>>>() {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {

                }

                override fun onNetWorkError() {
                    super.onNetWorkError()

                }

                override fun onNext(typeBeanResponseTemplate: ResponseTemplate<List<PositionTypeBean>>) {
                    // Drops stale replies: if "dri" was sent but the input now reads "driv", the
                    // "dri" result is discarded.
                    if (wd != binding!!.searchInput.getText().toString().trim()) return
                    // Replaces the whole list with the returned data.
                    mAdapter!!.setNewData(typeBeanResponseTemplate.data)
                }
            })
    }
}
