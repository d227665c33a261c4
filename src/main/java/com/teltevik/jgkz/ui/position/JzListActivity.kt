/*
 * Shows a paged job list filtered by the category id and search text passed in the launching
 * intent, and switches to a recommended-job list when the first page comes back empty.
 * initAllMembersView reads the extras, builds two PositionAdapter instances (the main list and a
 * recommend list with a header), wires the refresh listeners and requests the first page.
 * queryJobList builds a parameter map from stored city and device values, encrypts and signs it,
 * and delivers the response on the main thread, where onNext either fills the recommend adapter or
 * passes the data to dealData. pageNum and totalCount are shared by the refresh and load-more
 * listeners and the response callbacks, and a failed request steps pageNum back so the next
 * load-more asks for the same page again.
 */
package com.teltevik.jgkz.ui.position

import android.content.Intent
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
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.bean.JobHomeBean
import com.teltevik.jgkz.databinding.BbjgAcCommonRefreshListBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.disposables.Disposable
import java.util.HashMap
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class JzListActivity : BaseActivity<BbjgAcCommonRefreshListBinding>() {
    var mAdapter: PositionAdapter? = null
    var recommendAdapter: PositionAdapter? = null
    var totalCount = 0
    var pageNum = Constants.flagOne
    var menuId: String = ""
    var searchName: String = ""

    /**
     * Puts the recommend adapter on the list before requesting, so the recommended jobs replace
     * the empty result in place.
     */
    private fun changRecommend() {
        binding!!.recyclerView.adapter = recommendAdapter
        queryJobList(true)
    }

    /**
     * Handles a non-recommend response: on the first page the items replace the main adapter's
     * contents, and on later pages they are appended. A null bean changes nothing, and totalCount
     * is taken from every non-null response for the load-more check.
     */
    private fun dealData(jobHomeBean: JobHomeBean?) {
        if (jobHomeBean != null) {
            val items = jobHomeBean.items
            totalCount = jobHomeBean.total
            if (pageNum == Constants.flagOne) {
                // An empty first page means nothing matched the category or search, so the list
                // falls back to recommended jobs.
                if (items == null || items.isEmpty()) { //推荐岗位。
                    changRecommend()
                    return
                }
                // Restores the main adapter when an earlier empty result had switched to the
                // recommend list, for example when a later pull-to-refresh finds items.
                if (binding!!.recyclerView.adapter !== mAdapter) binding!!.recyclerView.adapter = mAdapter
                mAdapter!!.setNewData(items)
            } else {
                if (items != null) {
                    mAdapter!!.addData(items)
                }
            }
        }
    }

    private fun setListener() {
        binding!!.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        // Pull-to-refresh starts again from the first page and turns load-more back on, which a
        // recommend response turns off.
        binding!!.refreshLayout.setOnRefreshListener { refreshLayout ->
            pageNum = Constants.flagOne
            binding!!.refreshLayout.setEnableLoadMore(true)
            queryJobList(false)
        }
        binding!!.refreshLayout.setOnLoadMoreListener { p1 ->
            if (binding!!.refreshLayout == null)
                return@setOnLoadMoreListener
            // Example: 20 rows shown of a total of 45 loads the next page; with 45 of 45 the
            // footer shows that there is no more data.
            if (mAdapter!!.itemCount < totalCount) {
                pageNum++
                queryJobList(false)
            } else {
                binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Ends whichever animation, refresh or load-more, started the request; it runs on errors and
     * on every response.
     */
    override fun dismiss() {
        if (binding != null && binding!!.refreshLayout != null) {
            binding!!.refreshLayout.finishRefresh()
            binding!!.refreshLayout.finishLoadMore()
        }
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_title_right).setImageResource(R.drawable.bbjg_ic_share_white)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // getStringExtra returns null when the extra is absent; that reads as "" here. queryJobList
        // also skips the text "null".
        menuId = intent.getStringExtra(Constants.intentType).orEmpty()
        // Any "*" characters are removed from the title before it is shown; a null or empty title
        // is set as it is.
        var title = intent.getStringExtra(Constants.intentTitle)
        if (!TextUtils.isEmpty(title)) {
            title = title!!.replace("*", "")
        }
        searchName = intent.getStringExtra("searchName").orEmpty()
        findViewById<TextView>(R.id.tv_title).text = title
        mAdapter = PositionAdapter()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = mAdapter
        // A tap opens the detail screen with that job's id; a row with no bean is ignored.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter!!.getItem(position) as JobBean?
            if (bean != null) {
                val intent = Intent(this, PositionDetailActivity::class.java)
                intent.putExtra(Constants.intentJobId, bean.id)
                startActivity(intent)
            }
        }

        // The recommend list has its own adapter and header, so switching lists needs only one
        // adapter swap.
        recommendAdapter = PositionAdapter()
        val headerView = LayoutInflater.from(this).inflate(R.layout.bbjg_recommend_job_header, null);
        recommendAdapter!!.addHeaderView(headerView)
        recommendAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = recommendAdapter!!.getItem(position) as JobBean?
            if (bean != null) {
                val intent = Intent(this, PositionDetailActivity::class.java)
                intent.putExtra(Constants.intentJobId, bean.id)
                startActivity(intent)
            }
        }
        setListener()

        queryJobList(false)
    }

    /**
     * 获取岗位信息
     */
    fun queryJobList(isRecommend: Boolean) {
        // Each optional value is added only when it is non-empty, so blank values leave their key
        // out of the request.
        val cityBeanParams: MutableMap<String, Any> = HashMap()
        val city = CommonUtils.getCity()
        if (!TextUtils.isEmpty(city)) {
            cityBeanParams["cityName"] = city
        }
        val cityId = CommonUtils.getCityId()
        if (!TextUtils.isEmpty(cityId)) {
            cityBeanParams["cityId"] = cityId
        }
        val userKey = CommonUtils.getStoredUserKey()
        if (!TextUtils.isEmpty(userKey)) {
            cityBeanParams["lng"] = userKey
        }
        val identifier = CommonUtils.getStoredIdentifier()
        if (!TextUtils.isEmpty(identifier)) {
            cityBeanParams["lat"] = identifier
        }

        // Recommend requests always ask for page 1 with 10 items, whatever pageNum holds.
        if (isRecommend) { //推荐
            cityBeanParams["typeCode"] = "recommend"
            cityBeanParams["page"] = 1
            cityBeanParams["pageSize"] = 10
        } else {
            if (!TextUtils.isEmpty(menuId) && menuId != "null") { //岗位分类
                cityBeanParams["menuId"] = menuId
            }
            if (!TextUtils.isEmpty(searchName) && searchName != "null") { //搜索岗位
                cityBeanParams["q"] = searchName
            }
            cityBeanParams["page"] = pageNum
            cityBeanParams["pageSize"] = Constants.pageSize
        }
        val agent = CommonUtils.buildAgentString()
        // The map is encrypted first, and the signature is built from that encrypted string with
        // the endpoint and agent, so the same param and agent must be sent in the call.
        val param = DesParamCrypto.buildEncryptedParams(cityBeanParams)
        val signature = CommonUtils.buildSignature(param, ApiUrl.JOB_SUB_QUERY_JOB, agent)
        ApiBase.getHttpService().queryJobList(signature, agent, param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean>>() {

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    // Example: a failed request for page 3 sets pageNum back to 2, so the next
                    // load-more asks for page 3 again; the first page is never stepped below.
                    if (pageNum > Constants.flagOne) pageNum--
                    this@JzListActivity.dismiss()
                }

                // Network failures get the same page rollback as onError.
                override fun onNetWorkError() {
                    super.onNetWorkError()
                    if (pageNum > Constants.flagOne) pageNum--
                }

                public override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    this@JzListActivity.disposables.add(d)
                }

                public override fun onNext(responseTemplate: ResponseTemplate<JobHomeBean>) {
                    this@JzListActivity.dismiss()
                    // Only one fixed page of recommendations is ever fetched, so load-more is
                    // switched off while that list is shown.
                    if (isRecommend) {
                        binding!!.refreshLayout.setEnableLoadMore(false)
                        recommendAdapter!!.setNewData(responseTemplate.data?.items)
                    } else {
                        this@JzListActivity.dealData(responseTemplate.data)
                    }
                }
            })
    }
}
