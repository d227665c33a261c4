/*
 * Shows one job category screen: a header with a banner, a title and four sort tabs above a job
 * list loaded from the cover-detail endpoint. initAllMembersView reads the category id and title
 * from the intent and builds the adapters through initAdapter. Only then does it fire
 * queryCoverDetail, because initView dereferences the header views, the empty footer and mAdaper
 * with !!. Tapping a tab stores its index in orderBy and repeats the request, and each response
 * replaces the list and reloads the banner and title.
 */
package com.teltevik.jgkz.ui.find

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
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
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.CoverDetailBean
import com.teltevik.jgkz.databinding.BbjgAcFindListBinding
import com.teltevik.jgkz.ui.position.PositionAdapter
import com.teltevik.jgkz.ui.position.PositionDetailActivity
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.MediaUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class FindListActivity :BaseActivity<BbjgAcFindListBinding>() ,View.OnClickListener{
    var bannerImg:ImageView?=null
    var mAdaper:PositionAdapter?=null
    var empty: View?=null
    var btnId = ""
    /**
     * Sort index sent with each request; it matches tab positions 0 to 3 in tvFilerList.
     */
    var orderBy = 0
    var titleStr =""
    /**
     * Index of the currently selected tab; it starts at 0 to agree with tv1 being selected in
     * initAdapter.
     */
    var oldPosition = 0
    /**
     * Filled in tab order tv1 to tv4, so a tab's list index equals the orderBy value it requests.
     */
    var tvFilerList = ArrayList<TextView>()
    var recommendAdapter: PositionAdapter?=null
    var tvTitle:TextView ?=null
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        immersionBartype = -1
        btnId = intent.getStringExtra(Constants.intentJobId).toString()
        titleStr = intent.getStringExtra(Constants.intentTitle).toString()
        binding.back.setOnClickListener(this)
        initAdapter()
        queryCoverDetail()
    }

    private fun initAdapter() {
        // The header is inflated without a parent and attached through addHeaderView, so it
        // scrolls with the list.
        var view = LayoutInflater.from(this).inflate(R.layout.bbjg_ac_head_find_list, null)
        bannerImg =view.findViewById(R.id.bannerImg)
        var tv1  = view.findViewById<TextView>(R.id.tv1)
        var tv2 = view.findViewById<TextView>(R.id.tv2)
        var tv3 = view.findViewById<TextView>(R.id.tv3)
        var tv4 = view.findViewById<TextView>(R.id.tv4)
        tvFilerList.add(tv1)
        tvFilerList.add(tv2)
        tvFilerList.add(tv3)
        tvFilerList.add(tv4)
        tv1.setOnClickListener(this)
        tv2.setOnClickListener(this)
        tv3.setOnClickListener(this)
        tv4.setOnClickListener(this)
        tv1.setSelected(true)
        tvTitle = view.findViewById<TextView>(R.id.tv_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdaper = PositionAdapter().also {
            it.setOnItemClickListener { adapter, view, position ->
                val item = mAdaper!!.getItem(position)
                item?.let {
                     AppJumpHelper.openPositionDetail(this,item.id)
                }

            }
        }
        mAdaper!!.run {
            this.addHeaderView(view)
        }
        binding.recyclerView.adapter = mAdaper
        // The empty-state view is added as a footer at index 0 and starts hidden. initView shows
        // it only when a response has no jobs, so the header tabs stay reachable.
        empty =  (LayoutInflater.from(this).inflate(R.layout.layout_common_empty, null))
        var tips:TextView = empty!!.findViewById(R.id.tips)
        tips.text="暂无该分类数据~"
        var emptyImg:ImageView = empty!!.findViewById(R.id.emptyImg)
        emptyImg.setImageResource(R.drawable.positionempty)
        empty!!.visibility =
            View.GONE
        mAdaper!!.addFooterView(empty,0)
        recommendAdapter = PositionAdapter()
        var view2 = LayoutInflater.from(this).inflate(R.layout.bbjg_find_limie_recommend, null)
        recommendAdapter!!.addHeaderView(view2)
        recommendAdapter!!.run {
            this.setOnItemClickListener { adapter, view, position ->
                val item = recommendAdapter!!.getItem(position)
                item?.let {
                    // Taps in recommendAdapter open PositionDetailActivity directly, passing the
                    // job id under Constants.intentJobId.
                    val recruIntent = Intent(this@FindListActivity, PositionDetailActivity::class.java)
                    recruIntent.putExtra(Constants.intentJobId, item.id)
                    this@FindListActivity.startActivity(recruIntent)
                }

            }
        }

    }

    private fun initView(data: CoverDetailBean?) {
        val datas = data!!.jobList
        // A null or empty jobList still goes to setNewData, which clears the previous rows while
        // the footer shows the empty message.
        if(datas.isNullOrEmpty()){
            empty!!.visibility = View.VISIBLE
        }else{
            empty!!.visibility = View.GONE
        }
        mAdaper!!.setNewData(datas)
        MediaUtils.loadImage(this,data.banner,bannerImg)
        tvTitle!!.text = titleStr
    }

    private fun queryCoverDetail() {
        // cityName, lat and lng are sent only when non-empty, while btnId and orderBy are always
        // included, so orderBy must be updated before this call.
        val body = HashMap<String, Any>()
        val city = CommonUtils.getCity()
        if (!TextUtils.isEmpty(city)) {
            body["cityName"] = city
        }
        val lat = CommonUtils.getStoredIdentifier()
        val lng = CommonUtils.getStoredUserKey()
        if (!TextUtils.isEmpty(lat)) {
            body["lat"] = lat
        }
        if (!TextUtils.isEmpty(lng)) {
            body["lng"] = lng
        }
        body["btnId"] = btnId
        body["orderBy"] = orderBy
        val userAgent = CommonUtils.buildAgentString()
        // The body is encrypted first. The signature is then computed over that encrypted string
        // together with the endpoint path and user agent, so the same desParams value must go to
        // both buildSignature and the service call.
        val desParams = DesParamCrypto.buildEncryptedParams(body)
        val sign = CommonUtils.buildSignature(desParams, ApiUrl.JOB_SUB_COVER_DETAIL, userAgent)
        // The request runs on the io scheduler and results are observed on the main thread, where
        // initView touches views.
        ApiBase.getHttpService()
                .queryCoverDetail(sign, userAgent, desParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<CoverDetailBean>>() {
                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    // Errors are shown as a toast, and the list keeps whatever the last successful
                    // response showed.
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Adds the subscription to the inherited disposables collection.
                        disposables!!.add(d)
                    }

                    override fun onNext(data: ResponseTemplate<CoverDetailBean>) {
                        val response = data.getData()
                        initView(response)
                    }
                })
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tv1->{
               dealFilter(0)
            }
            R.id.tv2->{
                dealFilter(1)
            }
            R.id.tv3->{
                dealFilter(2)
            }
            R.id.tv4->{
                dealFilter(3)
            }
            R.id.back->{
                finish()
            }
        }
    }

    /**
     * Ignores taps on the tab that is already selected, so no duplicate request is sent. Example:
     * with tv1 selected, tapping tv3 gives sel 2. orderBy becomes 2, tv3 is selected and tv1
     * deselected, oldPosition becomes 2, and a new request carries orderBy 2.
     */
    private fun dealFilter(sel:Int) {
        if(sel==oldPosition)
            return
        orderBy = sel
        tvFilerList[sel].setSelected(true)
        tvFilerList[oldPosition].setSelected(false)
        oldPosition = sel
        queryCoverDetail()
    }
}
