/*
 * Shows a home screen with a city label, three banner images in a list header, and a paged job
 * list backed by PositionAdapter. reLoad resets the page to the first and starts two requests at
 * once: getHomeData fills the banners, and queryJobList replaces or extends the list. Each request
 * builds a parameter map, encrypts and signs it, runs on the io scheduler, and hands its
 * disposable to the base class. Pull-to-refresh and load-more drive these calls, and dismiss stops
 * both spinners on success or error. A local broadcast receiver passes job ids to delJob, which
 * removes the last tapped row if its id matches.
 */
package com.teltevik.jgkz.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseFragment
import com.teltevik.jgkz.bean.BannerBean
import com.teltevik.jgkz.bean.FirstPageInfo
import com.teltevik.jgkz.bean.JobHomeBean
import com.teltevik.jgkz.bean.StartLocationBean
import com.teltevik.jgkz.databinding.BbjgFgHomeBinding
import com.teltevik.jgkz.listener.JobApplyListener
import com.teltevik.jgkz.ui.city.CityActivity
import com.teltevik.jgkz.ui.city.model.City
import com.teltevik.jgkz.ui.position.PositionAdapter
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.ShareDataStore
import com.teltevik.jgkz.utils.UmCountUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class HomeFragment : BaseFragment<BbjgFgHomeBinding>(), View.OnClickListener, JobApplyListener {
    var bannerList: List<BannerBean>? = null
    var imgList: ArrayList<ImageView>? = null
    /**
     * Current job-list page, starting at Constants.flagOne. Load-more increments it before
     * querying, and a failed later page decrements it again.
     */
    var page = Constants.flagOne
    /**
     * Sent as orderBy in every job query; nothing in this class changes it.
     */
    var orderBy = 2
    var mAdapter: PositionAdapter? = null
    private var localBroadcastManager: LocalBroadcastManager? = null
    private var localReceiver: LocalApplyJobReceiver? = null
    /**
     * Adapter position of the last tapped row, or -1 until a row is tapped. delJob only ever
     * removes at this index.
     */
    private var selPosition = -1

    /**
     * Empty input stays empty. Otherwise every "市" character is removed, so "X市" becomes "X".
     */
    private fun delStr(cityName: String): String {
        var cityName = cityName
        if (!TextUtils.isEmpty(cityName)) {
            cityName = cityName.replace("市", "")
        } else {
            cityName = ""
        }

        return cityName
    }

    /**
     * The position is the banner slot 0 to 2 from onClick. A slot beyond the loaded list is
     * ignored, so with fewer than three banners the extra images do nothing when tapped.
     */
    private fun goBanner(position: Int) {
        bannerList?.let {
            if (position < it.size) {
                val bean = it[position]

                AppJumpHelper.handleBannerClick(activity, bean)

                UmCountUtils.countKeyMap(requireActivity(), "home_banner_btn", "btn", "click_${bean.name}")
            }
        }
    }

    /**
     * The null check on localBroadcastManager keeps repeated calls from registering a second
     * receiver; onDestroy unregisters the one registered here.
     */
    private fun initBroadcast() {
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity())
            val filter = IntentFilter(Constants.applyJobFilterAction)
            localReceiver = LocalApplyJobReceiver(this)
            localBroadcastManager?.registerReceiver(localReceiver!!, filter)
        }
    }

    /**
     * Loads banner i into image slot i. With more than three banners the extras are skipped, and
     * with fewer the remaining images keep whatever they showed before. A null item leaves the
     * banners untouched.
     */
    private fun initView(item: FirstPageInfo?) {
        if (item != null) {
            try {
                bannerList = item.bannerList
                if (bannerList != null) {
                    if (bannerList!!.isNotEmpty()) {
                        for (i in 0 until bannerList!!.size) {
                            imgList?.let {
                                if (i < it.size) {
                                    MediaUtils.loadTransformedImage(
                                        activity,
                                        bannerList!![i].ico,
                                        it[i],
                                        2)
                                }
                            }
                        }
                    }
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Auto load is disabled, so load-more only fires on an explicit pull. page is incremented
     * first so queryJobList asks for the next page, while refresh restarts from page one through
     * reLoad.
     */
    private fun setListener() {
        binding!!.refreshLayout.setEnableAutoLoadMore(false)
        binding!!.refreshLayout.setOnRefreshListener { reLoad() }
        binding!!.refreshLayout.setOnLoadMoreListener {
            page++
            queryJobList()
        }
    }

    /**
     * Prefers the city from CommonUtils.getCity and falls back to the stored "showCity"
     * preference. If both are empty, the label keeps its current text.
     */
    private fun showCity() {
        val cityInfo = CommonUtils.getCity()
        val showCity = ShareDataStore.getStringPref("showCity", "")
        var cityName = ""

        if (!TextUtils.isEmpty(cityInfo)) {
            cityName = delStr(cityInfo)
        } else if (!TextUtils.isEmpty(showCity)) {
            cityName = delStr(showCity)
        }
        if (binding != null) {
            if (!TextUtils.isEmpty(cityName)) {
                binding!!.textView.text = cityName
            }
        }
    }

    /**
     * 显示是否开启位置信息提醒
     */
    private fun showLocationTip() {
        // The preference becomes 1 once the user closes the tip through imageView. Any other value
        // leaves the tip's visibility unchanged.
        val isShowLocationTip = ShareDataStore.getIntPref("isShowLocationTip", 0)

        if (isShowLocationTip == 1) {
            binding!!.secondShapeLinearLayout.visibility = View.GONE
        }
    }

    /**
     * 删除职位
     */
    override fun delJob(jobId: String?) {
        // Removes a row only when one was tapped and that row's id equals jobId. A broadcast for a
        // different job, or an index that now points at another row after a reload, leaves the
        // list as it is.
        mAdapter?.let {
            if (it.itemCount > selPosition && selPosition > -1) {
                val itemData = it.getItem(selPosition)

                itemData?.let {
                    if (!TextUtils.isEmpty(jobId) && jobId == it.id) {
                        mAdapter!!.remove(selPosition)
                    }
                }
            }
        }
    }

    override fun dismiss() {
        try {
            // Both request callbacks call this, so one response can stop a spinner that was
            // started for the other request.
            if (binding != null) {
                //刷新view消失
                binding!!.refreshLayout.finishRefresh()
                binding!!.refreshLayout.finishLoadMore()
            }
        } catch (ne: NullPointerException) {
            ne.printStackTrace()
        }
    }

    /**
     * 获取首页广告列表接口
     */
    fun getHomeData() {
        val paramHashMap = HashMap<String, Any>()
        val cityInfo = CommonUtils.getCity()

        // The city name is sent only while the view binding exists, but cityId is sent regardless.
        if (binding != null) {
            if (!TextUtils.isEmpty(cityInfo)) {
                paramHashMap["cityName"] = delStr(cityInfo)
            }
        }

        showCity()

        val cityId = CommonUtils.getCityId()
        if (!TextUtils.isEmpty(cityId)) {
            paramHashMap["cityId"] = cityId
        }
        val agent = CommonUtils.buildAgentString()
        // The signature is computed from the encrypted params, the ApiUrl.JOB_SUB_FIRST path and
        // the agent string, which are the same params and agent passed to the call.
        val params = DesParamCrypto.buildEncryptedParams(paramHashMap)
        val encrypt = CommonUtils.buildSignature(params, ApiUrl.JOB_SUB_FIRST, agent)

        ApiBase.getHttpService()
            .getHomeData(encrypt, agent, params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : MySubscriber<ResponseTemplate<FirstPageInfo>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Added so the base class can dispose the request; if disposables is null, the
                    // request is not tracked.
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<FirstPageInfo>) {
                    dismiss()
                    // A null data payload is skipped by initView, so the previous banners remain.
                    initView(responseTemplate.data)
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    dismiss()
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }
            })
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        mAdapter = PositionAdapter()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.adapter = mAdapter

        val cityInfo = CommonUtils.getCity()
        // The initial label comes only from the current city; the showCity fallback applies once
        // getHomeData runs.
        val cityName = delStr(cityInfo)
        if (!TextUtils.isEmpty(cityName)) {
            binding!!.textView.text =  cityName
        }

        binding!!.shapeLinearLayout.setOnClickListener {
            //启动当前城市
            val settingIntent = Intent(requireActivity(), CityActivity::class.java)
            settingIntent.putExtra("isNeedAll", true)
            // onActivityResult does not check this request code, so any result that carries data
            // is handled as a city pick.
            startActivityForResult(settingIntent, 500)
        }

        binding!!.shapeTextView.setOnClickListener {
            // Posts a StartLocationBean for some subscriber to react to, then hides the tip
            // without storing the isShowLocationTip preference.
            EventBus.getDefault().post(StartLocationBean())
            binding!!.secondShapeLinearLayout.visibility = View.GONE
        }

        binding!!.imageView.setOnClickListener {
            ShareDataStore.putIntPref("isShowLocationTip", 1)

            showLocationTip()
        }

        // The header holds three fixed banner views, added to imgList in slot order 0, 1, 2 to
        // match goBanner's indices and initView's loop.
        @SuppressLint("InflateParams") val headerView = LayoutInflater.from(activity).inflate(R.layout.bbjg_header_home, null)
        val imageOne = headerView.findViewById<ImageView>(R.id.bbjg_home_img_banner_one)
        val imageTwo = headerView.findViewById<ImageView>(R.id.bbjg_home_img_banner_two)
        val imageThree = headerView.findViewById<ImageView>(R.id.bbjg_home_img_banner_three)
        imageOne.setOnClickListener(this)
        imageTwo.setOnClickListener(this)
        imageThree.setOnClickListener(this)

        imgList = ArrayList()
        imgList!!.add(imageOne)
        imgList!!.add(imageTwo)
        imgList!!.add(imageThree)

        mAdapter!!.addHeaderView(headerView)
        mAdapter!!.setOnItemClickListener { _, _, position ->
            selPosition = position
            val itemData = mAdapter!!.getItem(position)

            itemData?.let {
                AppJumpHelper.openPositionDetail(activity, it.id)
            }
        }
        // Listeners are attached before reLoad starts both requests. The receiver is registered
        // and the tip state applied afterwards.
        setListener()
        reLoad()
        initBroadcast()
        showLocationTip()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (null != data && binding != null) {
            val item = data.getSerializableExtra(Constants.intentData) as City?

            item!!.let {
                //切换城市请求数据
                val cityIdentify = delStr(it.name)
                binding!!.textView.text = cityIdentify

                ShareDataStore.putStringPref("city", it.name)
                ShareDataStore.putStringPref("cityId", it.id)
                reLoad()
            }
        }
    }

    override fun onClick(v: View?) {
        // Each image id maps to banner index 0, 1 or 2. The textView case opens the picker without
        // the isNeedAll extra.
        when (v!!.id) {

            R.id.bbjg_home_img_banner_one -> goBanner(0)

            R.id.bbjg_home_img_banner_two -> goBanner(1)

            R.id.bbjg_home_img_banner_three -> goBanner(2)

            R.id.textView -> startActivityForResult(Intent(activity, CityActivity::class.java), 500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销广播
        localBroadcastManager?.let {
            if (localReceiver != null) {
                // Unregistered once per fragment instance, matching initBroadcast's single
                // registration.
                it.unregisterReceiver(localReceiver!!)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 查询职位
     */
    fun queryJobList() {
        val paramHashMap = HashMap<String, Any>()
        val cityId = CommonUtils.getCityId()
        if (!TextUtils.isEmpty(cityId)) {
            paramHashMap["cityId"] = cityId
        }

        val lng = CommonUtils.getStoredUserKey()
        if (!TextUtils.isEmpty(lng)) {
            paramHashMap["lng"] = lng
        }

        val lat = CommonUtils.getStoredIdentifier()
        if (!TextUtils.isEmpty(lat)) {
            paramHashMap["lat"] = lat
        }

        // requestPage records the page this call asked for, so the callbacks can tell whether the
        // response is still current. For example, page 3 is requested and a refresh then resets
        // page to 1; the page-3 response is neither appended nor rolled back, because 3 != 1.
        val requestPage = page
        paramHashMap["page"] = requestPage
        paramHashMap["pageSize"] = Constants.pageSize
        paramHashMap["orderBy"] = orderBy
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(paramHashMap)
        val encrypt = CommonUtils.buildSignature(params, ApiUrl.JOB_SUB_QUERY_JOB, agent)

        ApiBase.getHttpService()
            .queryJobList(encrypt, agent, params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<JobHomeBean>) {
                    dismiss()
                    try {
                        // The first page replaces the list. Later pages are appended while still
                        // current, and a null item list on a later page is ignored.
                        if (requestPage == Constants.flagOne) {
                            // A null data payload throws at data!! and is caught below, leaving
                            // the current list in place.
                            mAdapter!!.setNewData(responseTemplate.data!!.items)
                        } else if (requestPage == page) {
                            val items = responseTemplate.data!!.items
                            if (items != null) {
                                mAdapter!!.addData(items)
                            }
                        }
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    dismiss()
                    // Undoes the load-more increment so the next pull retries the same page: if
                    // page 3 fails, page returns to 2 and the next load-more asks for 3 again.
                    // This is skipped if page has already moved on.
                    if (requestPage > Constants.flagOne && page == requestPage) page--
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                    if (requestPage > Constants.flagOne && page == requestPage) page--
                }
            })
    }

    fun reLoad() {
        // Resetting page before both requests makes the job response replace the list rather than
        // append to it.
        page = Constants.flagOne
        getHomeData()
        queryJobList()
    }
}
