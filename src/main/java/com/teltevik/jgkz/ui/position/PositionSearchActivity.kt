/*
 * Runs a job search screen that shows hot keywords, saved search history and recommended jobs
 * until a keyword is searched, then shows that keyword's results. Startup reads the hint, the city
 * and coordinates, and the history JSON from MMKV before firing the hot-keyword and recommendation
 * requests, because both requests read those fields. Keyword searches go through
 * queryJobList(String), which combines the keyword with the shared filter fields (set by the
 * filter and school dialogs) and orderBy. Every request is built the same way: encrypt the
 * parameter map, sign it with the endpoint and agent string, run it on the io scheduler and handle
 * the reply on the main thread. Results reach dealData, and dealView then picks between the
 * suggestion layout, the empty layout and the result list.
 */
package com.teltevik.jgkz.ui.position

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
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
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.bean.JobHomeBean
import com.teltevik.jgkz.databinding.BbjgAcPositionSearchBinding
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.ShareDataStore
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

import com.google.gson.Gson

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import com.teltevik.jgkz.listener.ConfirmListener

// 岗位搜索页面
class PositionSearchActivity : BaseActivity<BbjgAcPositionSearchBinding>(), View.OnClickListener {
    /**
     * Page sent with every request; the filter and school dialogs reset it to Constants.flagOne
     * before searching again.
     */
    var page: Int = Constants.flagOne
    /**
     * Adapter for keyword search results, filled by dealData.
     */
    var mAdapter: PositionAdapter? = null
    /**
     * Adapter for the recommended list, which gets a header view in initAdapter.
     */
    var recAdapter: PositionAdapter? = null

    var positionFilterDg: PositionFilterDg? = null

    /**
     * Hint passed in through the intent; the search button uses it as the keyword when the input
     * is blank.
     */
    var hintStr: String? = ""
    /**
     * These filter values are only added to a request when they are non-empty, so an empty string
     * means no filter.
     */
    var endId: String? = "" //结算方式
    var sexId: String? = "" //性别筛选
    var timeId: String? = "" //工时时长
    var reginIds: String? = "" //省市编号
    var schList: String? = "" //学校编号

    /**
     * Keyword history with the newest entry first; null when nothing was saved, the saved JSON
     * failed to parse, or the history was cleared.
     */
    var searchHistoryList: ArrayList<String>? = null

    var schoolDg: CitySchoolDialog? = null

    /**
     * -1 means the orderBy parameter is left out; the two order buttons set it to 1 or 2.
     */
    var orderBy = -1
    /**
     * City and coordinates are read once at startup and are not refreshed while the screen is
     * open.
     */
    var cityName = ""
    var cityId: String = ""
    var lat = ""
    var lng = ""

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so the default hint
        // is kept.
        hintStr = intent.getStringExtra(Constants.intentData)
        if (!TextUtils.isEmpty(hintStr)) {
            binding.searchEdit.hint = hintStr
        }
        binding.backBtn.setOnClickListener(this)
        binding.clearHistory.setOnClickListener(this)
        binding.filterLayout.setOnClickListener(this)
        binding.schoolLayout.setOnClickListener(this)
        binding.orderSecond.setOnClickListener(this)
        binding.orderFirst.setOnClickListener(this)
        binding.searchBtn.setOnClickListener(this)
        initAdapter()

        // These reads come before the two requests at the end of this method, because both
        // requests put these fields into their parameters.
        cityName = CommonUtils.getCity()
        cityId = CommonUtils.getCityId()
        lat = ShareDataStore.getStringPref(Constants.saveLat, "")
        lng = ShareDataStore.getStringPref(Constants.saveLongitude, "")

        // History is stored as a JSON array of strings; the clear action stores an empty string,
        // and the isEmpty check below skips parsing in that case.
        val historS = MMKV.defaultMMKV().decodeString(Constants.saveSearchHistory)
        if (!TextUtils.isEmpty(historS)) {
            try {
                // The TypeToken keeps the generic ArrayList type so Gson can deserialize the JSON
                // into a list of strings.
                val type = object : TypeToken<ArrayList<String?>?>() {

                }.type
                // If parsing throws JsonParseException, searchHistoryList stays null and the history
                // section is hidden.
                searchHistoryList = Gson().fromJson<ArrayList<String>>(historS, type) as ArrayList<String>?
            } catch (e: JsonParseException) {

            }
        }
        // The history chips are built before the two requests start.
        initHistoryData()

        getSearchList()
        queryJobList() // 推荐列表
    }

    // 历史搜索处理
    private fun initHistoryData() {
        // Rebuilds the history chips from searchHistoryList, or hides the whole section when the
        // list is null or empty. removeAllViews keeps a repeat call from adding the chips twice.
        if (searchHistoryList != null && searchHistoryList!!.isNotEmpty()) {
            binding.historyLayout.visibility = View.VISIBLE
            binding.historyFlow.removeAllViews()
            for (s in searchHistoryList!!) {
                val itemView = LayoutInflater.from(this).inflate(R.layout.bbjg_item_lab, null)
                val tagName = itemView.findViewById<TextView>(R.id.tagName)
                tagName.text = s
                // Tapping a history chip fills the input and searches, but does not call
                // searchHistorySort, so the history order stays as it is.
                tagName.setOnClickListener {
                    binding.searchEdit.setText(s)
                    queryJobList(s)
                }
                binding.historyFlow.addView(itemView)
            }
        } else {
            binding.historyLayout.visibility = View.GONE
        }
    }

    // 得到热搜列表
    private fun getSearchList() {
        // Requests the hot keyword list. Its only caller is initAllMembersView, where the filters
        // are still empty and orderBy is -1, so the request normally carries only page and
        // pageSize.
        val mParams = HashMap<String, Any>()
        mParams["page"] = page
        mParams["pageSize"] = Constants.pageSize
        if (orderBy != -1) {
            mParams["orderBy"] = orderBy
        }
        if (!TextUtils.isEmpty(timeId)) {
            mParams["longtimemethods"] = timeId!!
        }
        if (!TextUtils.isEmpty(endId)) {
            mParams["settles"] = endId!!
        }
        if (!TextUtils.isEmpty(sexId)) {
            mParams["genders"] = sexId!!
        }
        if (!TextUtils.isEmpty(reginIds)) {
            mParams["reginIds"] = reginIds!!
        }
        if (!TextUtils.isEmpty(schList)) {
            mParams["schList"] = schList!!
        }

        val mAgent = CommonUtils.buildAgentString()
        // The signature is computed over the encrypted parameters together with this endpoint and
        // the agent string, so all three have to match the ones actually sent.
        val mEnParams = DesParamCrypto.buildEncryptedParams(mParams)
        val mToken = CommonUtils.buildSignature(mEnParams, ApiUrl.JOB_SUB_SEARCH, mAgent)

        ApiBase.getHttpService()
                .getSearchList(mToken, mAgent, mEnParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplateList<String>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // The subscription is registered in the shared disposables container from
                        // the base class.
                        disposables?.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplateList<String>) {
                        // A null or empty keyword list adds no chips; errors are ignored below, so
                        // the hot-search section just stays empty.
                        if (responseTemplate.data != null && responseTemplate.data!!.isNotEmpty()) {
                            dealRotSearch(responseTemplate.data)
                        }
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {

                    }
                })

    }

    /**
     * Sets up the two vertical lists; in both of them a tap opens the detail page for the tapped
     * JobBean's id, and a null item is ignored.
     */
    private fun initAdapter() {
        // 内容列表
        mAdapter = PositionAdapter()
        binding.resultRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.resultRv.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val posBean = mAdapter!!.getItem(position) as JobBean?
            if (posBean != null) {
                AppJumpHelper.openPositionDetail(this@PositionSearchActivity, posBean.id)
            }
        }

        recAdapter = PositionAdapter()
        binding.recommendRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recommendRv.adapter = recAdapter
        // The header is added only to the recommended list; the result list has no header.
        val headView = LayoutInflater.from(this).inflate(R.layout.item_rec_header, null)
        recAdapter!!.addHeaderView(headView)
        recAdapter!!.setOnItemClickListener { _, _, position ->
            val posBean = recAdapter!!.getItem(position) as JobBean?
            if (posBean != null) {
                AppJumpHelper.openPositionDetail(this@PositionSearchActivity, posBean.id)
            }
        }
    }

    /**
     * Appends one chip per hot keyword to hotSearchFlow without clearing it first, so this should
     * run only once per screen.
     */
    private fun dealRotSearch(rotList: List<String>?) {
        if (rotList != null) {
            for (s in rotList) {
                val itemView = LayoutInflater.from(this).inflate(R.layout.bbjg_item_lab, null)
                val tagName = itemView.findViewById<TextView>(R.id.tagName)
                tagName.text = s
                tagName.setOnClickListener {
                    binding.searchEdit.setText(s)
                    // setText has to come before searchHistorySort, because that method reads the
                    // keyword from the input field rather than taking a parameter.
                    searchHistorySort()
                    queryJobList(s)
                }
                binding.hotSearchFlow.addView(itemView)
            }
        }
    }

    override fun onClick(v: View?) {
        // v!! throws if the click comes with a null view.
        when (v!!.id) {
            // The two order buttons are mutually exclusive. queryJobList returns early on a blank
            // keyword, so with an empty input the click only stores orderBy for the next query.
            R.id.order_first -> {
                binding.orderSecond.isSelected = false
                binding.orderFirst.isSelected = true
                orderBy = 1
                queryJobList(binding.searchEdit.text.toString().trim())
            }
            R.id.order_second -> {
                binding.orderSecond.isSelected = true
                binding.orderFirst.isSelected = false
                orderBy = 2
                queryJobList(binding.searchEdit.text.toString().trim())
            }
            R.id.back_btn -> {
                finish()
            }
            // The confirm dialog clears the stored history, the in-memory list and the chip
            // section; nothing changes on cancel.
            R.id.clear_history -> {
                val shareDialog = ConfirmDialog(this)
                        .setListener(object : ConfirmListener {
                            override fun cancel() {
                            }

                            override fun sure() {
                                // Writing an empty string rather than removing the key works
                                // because startup skips parsing when the stored value is empty.
                                ShareDataStore.putMmkvString(Constants.saveSearchHistory, "")
                                searchHistoryList = null
                                initHistoryData()
                            }
                        })
                        .setContent("确定清空历史搜索吗？")
                shareDialog.show()
            }
            R.id.filter_layout -> {
                // The dialog and its listener are created on first use; later clicks show the same
                // instance again.
                if (positionFilterDg == null) {
                    positionFilterDg = PositionFilterDg(this)
                    positionFilterDg!!.listener = object : PositionFilterDg.PositionFilterListener {
                        // The filter is highlighted when any of the three values is non-empty. For
                        // example, endPay "1" with sexStr and workTime empty highlights it, and
                        // the next query sends settles=1 without genders or longtimemethods.
                        override fun sure(endPay: String, sexStr: String, workTime: String) {
                            this@PositionSearchActivity.endId = endPay
                            this@PositionSearchActivity.sexId = sexStr
                            this@PositionSearchActivity.timeId = workTime

                            // 涉及工资结算，性别筛选，工时时长
                            if (TextUtils.isEmpty(this@PositionSearchActivity.endId)
                                    && TextUtils.isEmpty(sexStr)
                                    && TextUtils.isEmpty(this@PositionSearchActivity.timeId)) {
                                binding.filterText.isSelected = false
                                binding.filterIcon.isSelected = false
                                binding.filterLayout.isSelected = false
                            } else {
                                binding.filterText.isSelected = true
                                binding.filterIcon.isSelected = true
                                binding.filterLayout.isSelected = true
                            }
                            page = Constants.flagOne
                            val keyword = binding.searchEdit.text.toString().trim()
                            queryJobList(keyword)
                        }
                    }
                    positionFilterDg!!.show()
                } else {
                    positionFilterDg!!.show()
                }
            }
            R.id.school_layout -> {
                // Same pattern as the filter dialog: created once, and each confirmation stores
                // the region and school ids, resets page, updates the highlight and searches
                // again.
                if (schoolDg == null) {
                    schoolDg = CitySchoolDialog(this)
                    schoolDg!!.setListener { reginIds: String?, schList: String? ->
                        this@PositionSearchActivity.reginIds = reginIds
                        this@PositionSearchActivity.schList = schList
                        page = Constants.flagOne
                        if (TextUtils.isEmpty(reginIds) && TextUtils.isEmpty(schList)) {
                            binding.schoolText.isSelected = false
                            binding.schoolIcon.isSelected = false
                            binding.schoolLayout.isSelected = false
                        } else {
                            binding.schoolText.isSelected = true
                            binding.schoolIcon.isSelected = true
                            binding.schoolLayout.isSelected = true
                        }
                        val keyword = binding.searchEdit.text.toString().trim()
                        queryJobList(keyword)
                    }
                    schoolDg!!.show()
                } else {
                    schoolDg!!.show()
                }

            }
            R.id.search_btn -> {
                var keyword = binding.searchEdit.text.toString().trim()
                // When the input is blank and a hint exists, the hint becomes the keyword and is
                // written into the input, because dealView and searchHistorySort both read the
                // input field.
                if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(hintStr)) {
                    keyword = hintStr.toString()
                    binding.searchEdit.setText(keyword)
                }
                // The result layout is shown before the response arrives; dealData corrects it to
                // the empty state if total is 0. With no keyword and no hint, this shows the
                // suggestion layout again.
                dealView(false)
                if (!TextUtils.isEmpty(keyword)) {
                    queryJobList(keyword)
                }
                CommonUtils.hideKeyboard(this, binding.searchEdit)
                // Only non-empty keywords are saved to the history.
                if (!TextUtils.isEmpty(keyword)) {
                    searchHistorySort()
                }
            }
        }
    }

    // 存储历史搜索值
    private fun searchHistorySort() {
        // Reads the untrimmed input, so "abc " and "abc" are stored as separate entries. A keyword
        // that is already in the list keeps its old position instead of moving to the front.
        val keyword = binding.searchEdit.text.toString()
        if (searchHistoryList == null) {
            searchHistoryList = ArrayList()
        }
        if (!searchHistoryList!!.contains(keyword)) {
            searchHistoryList!!.add(0, keyword)
        }
        // The whole list is serialized and saved on every call. The chip section is not rebuilt
        // here, so new entries show up the next time the screen starts.
        val json = Gson().toJson(searchHistoryList)
        val kv = MMKV.defaultMMKV()!!
        kv.encode(Constants.saveSearchHistory, json)
    }

    /**
     * Searches jobs by keyword; a blank keyword sends no request. Each filter, location and
     * orderBy value is added only when set. For example, keyword "driver" with orderBy 1 and no
     * filters sends page, pageSize, q, orderBy and whichever location fields are non-empty.
     */
    fun queryJobList(searchContent: String) {
        if (TextUtils.isEmpty(searchContent)) {
            return
        }
        val mParams = HashMap<String, Any>()
        mParams["page"] = page
        mParams["pageSize"] = Constants.pageSize

        mParams["q"] = searchContent
        if (!TextUtils.isEmpty(timeId)) {
            mParams["longtimemethods"] = timeId!!
        }
        if (!TextUtils.isEmpty(endId)) {
            mParams["settles"] = endId!!
        }
        if (!TextUtils.isEmpty(sexId)) {
            mParams["genders"] = sexId!!
        }
        if (!TextUtils.isEmpty(reginIds)) {
            mParams["reginIds"] = reginIds!!
        }
        if (!TextUtils.isEmpty(schList)) {
            mParams["schList"] = schList!!
        }

        if (!TextUtils.isEmpty(cityName)) {
            mParams["cityName"] = cityName
        }
        if (!TextUtils.isEmpty(cityId)) {
            mParams["cityId"] = cityId
        }
        if (!TextUtils.isEmpty(lat)) {
            mParams["lat"] = lat
        }
        if (!TextUtils.isEmpty(lng)) {
            mParams["lng"] = lng
        }
        if (orderBy != -1) {
            mParams["orderBy"] = orderBy
        }

        val mAgent = CommonUtils.buildAgentString()
        val mEnParams = DesParamCrypto.buildEncryptedParams(mParams)
        val mToken = CommonUtils.buildSignature(mEnParams, ApiUrl.JOB_SUB_QUERY_JOB, mAgent)

        ApiBase.getHttpService()
                .queryJobList(mToken, mAgent, mEnParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Unlike the other two requests, this one uses !! on disposables, so a
                        // null container throws here.
                        disposables!!.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<JobHomeBean>) {
                        dealData(responseTemplate.data)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    // Unlike the hot keyword and recommendation requests, a failed keyword search
                    // shows the error message to the user.
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }
                })
    }

    // 推荐列表
    fun queryJobList() {
        val mParams = HashMap<String, Any>()
        mParams["page"] = page
        mParams["pageSize"] = Constants.pageSize
        mParams["cityName"] = cityName
        if (!TextUtils.isEmpty(cityId)) {
            mParams["cityId"] = cityId
        }
        if (!TextUtils.isEmpty(lat)) {
            mParams["lat"] = lat
        }
        if (!TextUtils.isEmpty(lng)) {
            mParams["lng"] = lng
        }
        if (orderBy != -1) {
            mParams["orderBy"] = orderBy
        }

        val mAgent = CommonUtils.buildAgentString()
        val mEnParams = DesParamCrypto.buildEncryptedParams(mParams)
        val mToken = CommonUtils.buildSignature(mEnParams, ApiUrl.JOB_SUB_QUERY_JOB, mAgent)

        ApiBase.getHttpService()
                .queryJobList(mToken, mAgent, mEnParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<JobHomeBean>) {
                        // Each reply replaces the recommended list; a null data field leaves the
                        // current list unchanged.
                        responseTemplate.data?.let { recAdapter!!.setNewData(it.items) }
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {

                    }
                })
    }

    /**
     * A null bean leaves the screen unchanged. Otherwise the items replace the result list, and
     * total decides between the empty state and the list.
     */
    private fun dealData(jobHomeBean: JobHomeBean?) {
        if (jobHomeBean != null) {
            mAdapter!!.setNewData(jobHomeBean.items)
            // For example, a total of 12 displays 共12个搜索结果.
            binding.resultCount.text = "共" + jobHomeBean.total + "个搜索结果"
            if (0 == jobHomeBean.total) {
                dealView(true)
            } else {
                dealView(false)
            }
        }
    }

    /**
     * A blank input always shows the suggestion layout, whatever isEmpty says. A non-blank input
     * shows the result layout, with either the empty message or the list. For example,
     * dealView(true) with input "abc" shows the empty layout and hides the list.
     */
    private fun dealView(isEmpty: Boolean) {
        val keyword = binding.searchEdit.text.toString().trim()
        if (TextUtils.isEmpty(keyword)) {
            binding.suggestLayout.visibility = View.VISIBLE
            binding.resultLayout.visibility = View.GONE
        } else {
            binding.suggestLayout.visibility = View.GONE
            binding.resultLayout.visibility = View.VISIBLE
            if (isEmpty) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.resultListLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.resultListLayout.visibility = View.VISIBLE
            }
        }
    }
}
