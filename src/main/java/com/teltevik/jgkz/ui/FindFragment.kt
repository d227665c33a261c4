/*
 * Shows a two-column staggered feed built from three requests sent together: recommended jobs,
 * discovery banners and ads. getDataList resets a reply counter, raises a round number and starts
 * all three. Each callback drops its result if a newer round has begun, stores its data, then
 * calls dealList. dealList rebuilds the adapter only when the third reply of the round arrives,
 * interleaving banners with jobs and placing ads at fixed indices. Loading needs isPrepared, which
 * initAllMembersView sets, before lazyLoad will start a round; pull-to-refresh runs the same
 * cycle.
 */
package com.teltevik.jgkz.ui

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.LazyBaseFragment
import com.teltevik.jgkz.bean.AdBean
import com.teltevik.jgkz.bean.BannerBean
import com.teltevik.jgkz.bean.DiscoveryDataBean
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.bean.JobHomeBean
import com.teltevik.jgkz.databinding.BbjgFgFindBinding
import com.teltevik.jgkz.ui.adapter.FindAdapter
import com.teltevik.jgkz.ui.position.PositionSearchActivity
import com.teltevik.jgkz.utils.AdUtil
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.DeviceUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FindFragment : LazyBaseFragment<BbjgFgFindBinding>() {
    /**
     * Counts the replies, successes and errors alike, received in the current round; dealList
     * builds the list only once this reaches three.
     */
    private var httpCount = 0
    /**
     * Each request captures this when it is sent and ignores its reply if a refresh has raised it
     * since, so a late reply cannot add to the new round's httpCount.
     */
    private var requestRound = 0
    var mAdapter: FindAdapter? = null
    /**
     * These lists are not cleared between rounds: a failed request, or an empty banner reply,
     * leaves the previous value for dealList to reuse.
     */
    var adList: ArrayList<JobBean>? = null
    var jobList: List<JobBean>? = null
    var bannerList: List<JobBean>? = null
    /**
     * Set by getDataList; lazyLoad starts a round only while this is false.
     */
    var isLoading = false
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        initAdapter()
        val textView = TextView(requireActivity())
        // An empty 68dp view used as a footer leaves blank space below the last item.
        textView.setHeight(DeviceUtils.dpToPx(68f))
        mAdapter!!.addFooterView(textView)
        // Set only after the adapter exists, so lazyLoad cannot reach getDataList before mAdapter
        // is assigned.
        isPrepared = true
        binding.imageView.setOnClickListener {
            val intent = Intent(requireActivity(), PositionSearchActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        mAdapter = FindAdapter()
        binding.recyclerView.adapter = mAdapter
        // Dispatches on typeId: 1 opens a job, 2 is a banner copied into a BannerBean, and 3 or 4
        // are ad wrappers made by dealAdList; any other typeId does nothing.
        mAdapter!!.setOnItemClickListener { _, _, i ->
            val bean = mAdapter!!.getItem(i)
            if (null != bean) {
                val bannerBean: BannerBean
                when (bean.typeId) {
                    1 -> AppJumpHelper.openPositionDetail(requireActivity(), bean.id)
                    2 -> {
                        bannerBean = BannerBean()
                        bannerBean.code = bean.code
                        bannerBean.id = bean.id
                        bannerBean.name = bean.name
                        AppJumpHelper.handleBannerClick(requireActivity(), bannerBean)
                    }

                    3, 4 -> {
                        val adBean = bean.adBean
                        if (null != adBean) {
                            AppJumpHelper.handleAdClick(requireActivity(), adBean)
                        }
                    }
                }
            }
        }
        setListener()
    }

    private fun setListener() {
        binding.refreshLayout.setOnRefreshListener { getDataList() }
    }

    override fun lazyLoad() {
        if (isVisible && isPrepared && !isLoading) {
            getDataList()
        }
    }

    private fun getDataList() {
        // The counter is reset and the round raised before any request goes out, so every reply
        // from an earlier round is already marked stale.
        httpCount = 0
        requestRound++
        isLoading = true
        queryRecommendJob()
        queryDiscovery()
        queryAdList()
    }

    private fun queryRecommendJob() {
        val round = requestRound
        val params = HashMap<String, Any?>()
        params["poolId"] = "10321"
        params["pageSize"] = 50
        val agent = CommonUtils.buildAgentString()
        val params1 = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(params1, ApiUrl.JOB_SUB_QUERY_JOB, agent)
        // Work runs on the IO scheduler and callbacks on the main thread, where they touch views
        // and the shared fields.
        ApiBase.getHttpService().queryJobList(sign, agent, params1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean>>() {
                // Only the job request stops the refresh indicator; its error still counts as one
                // of the three replies.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    if (round != requestRound) return
                    dismiss()
                    dealList()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The subscription is kept in the inherited disposables container when that
                    // container exists.
                    if (disposables != null) {
                        disposables.add(d)
                    }
                }

                override fun onNext(responseTemplate: ResponseTemplate<JobHomeBean>) {
                    if (round != requestRound) return
                    dismiss()
                    val bean = responseTemplate.data!!
                    jobList = bean.items
                    dealList()
                }
            })
    }

    private fun dealList() {
        httpCount++
        // Build the list only once all three requests have reported back
        if (httpCount >= 3) {
            val tempList = ArrayList<JobBean>()
            val jobCount = jobList?.size ?: 0
            val bannerCount = bannerList?.size ?: 0
            // The loop runs over the longer of the two lists; indices past either list's end add
            // nothing.
            val maxCount = if (jobCount > bannerCount) jobCount else bannerCount
            if (maxCount > 0) {
                // Each round: two banners followed by one job
                var position = 0
                // Each pass adds banners at position and position+1, then job i, and position
                // advances by two. With 4 banners and 2 jobs the result is b0 b1 j0 b2 b3 j1, and
                // the last two passes add nothing.
                for (i in 0 until maxCount) {
                    addJobList(tempList, position, bannerList, bannerCount)
                    addJobList(tempList, ++position, bannerList, bannerCount)
                    addJobList(tempList, i, jobList, jobCount)
                    position++
                }
            }

            // Ads go at fixed positions in the merged list
            if (null != adList && adList!!.size > 0) {
                if (adList!!.size > 0) {
                    // The first ad goes at index 6 if the list has more than 6 items, otherwise at
                    // the end. Later checks use the size after earlier inserts: with 30 merged
                    // items, ad 0 goes to index 6 (31 items), ad 1 to index 20 (32 items), and no
                    // third ad fits.
                    if (tempList.size > 6) {
                        tempList.add(6, adList!![0])
                    } else {
                        tempList.add(adList!![0])
                    }
                }

                if (adList!!.size > 1 && tempList.size > 21) {
                    tempList.add(20, adList!![1])
                }
                if (adList!!.size > 2 && tempList.size > 35) {
                    tempList.add(34, adList!![2])
                }
            }
            // Replaces the adapter's whole data set with the merged list.
            mAdapter!!.setNewData(tempList)
        }
    }

    private fun addJobList(
        tempList: ArrayList<JobBean>,
        position: Int,
        jobList: List<JobBean>?,
        jobSize: Int
    ) {
        // jobSize is 0 for a null list, so the non-null assertion is reached only for a list that
        // exists.
        if (position < jobSize) {
            tempList.add(jobList!![position])
        }
    }

    private fun queryDiscovery() {
        val round = requestRound
        val params = HashMap<String, Any?>()
        params["appId"] = "42"
        val agent = CommonUtils.buildAgentString()
        val params1 = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(params1, "/job/sub/queryDiscovery", agent)
        ApiBase.getHttpService().queryDiscovery(sign, agent, params1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : MySubscriber<ResponseTemplate<DiscoveryDataBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    if (round != requestRound) return
                    dealList()
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables.add(d)
                    }
                }

                override fun onNext(responseTemplate: ResponseTemplate<DiscoveryDataBean>) {
                    if (round != requestRound) return
                    val data = responseTemplate.data!!
                    filterBannerList(data.jobBannerList)
                    dealList()
                }
            })
    }

    private fun filterBannerList(list: List<JobBean>?) {
        // Drops entries whose code is "queryList"; a null or empty reply keeps the previous
        // bannerList.
        if (!list.isNullOrEmpty()) {
            bannerList = list.filter {
                it.code != "queryList"
            }
        }
    }

    private fun queryAdList() {
        val round = requestRound
        val homeJobCode = AdUtil.getFindCode()
        // Without a find code no ad request is sent, but dealList still runs so the round can
        // reach its three replies; adList keeps its earlier value.
        if (homeJobCode.isNullOrEmpty()) {
            dealList()
            return
        }

        val params = HashMap<String, String>()
        params["id"] = homeJobCode
        // Asks for two ads, so the third ad slot in dealList is filled only if the reply holds
        // more.
        params["size"] = "2"
        ApiBase.getHttpService().queryAdList(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : MySubscriber<ResponseTemplateList<AdBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    if (round != requestRound) return
                    dealList()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables.add(d)
                    }
                }

                override fun onNext(responseTemplate: ResponseTemplateList<AdBean>) {
                    if (round != requestRound) return
                    val list: List<AdBean> = responseTemplate.data
                    dealAdList(list)
                    dealList()
                }
            })
    }

    private fun dealAdList(list: List<AdBean>) {
        // A fresh list on each successful reply: ad typeId 5 becomes item type 3, 6 becomes 4, and
        // any other ad is skipped.
        adList = ArrayList()
        if (list.isNotEmpty()) {
            for (adBean in list) {
                val jobBean = JobBean()
                jobBean.adBean = adBean
                when (adBean.typeId) {
                    5 -> {
                        jobBean.typeId = 3
                        adList!!.add(jobBean)
                    }

                    6 -> {
                        jobBean.typeId = 4
                        adList!!.add(jobBean)
                    }
                }
            }
        }
    }

    fun dismiss() {
        if (null != binding.refreshLayout) {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
