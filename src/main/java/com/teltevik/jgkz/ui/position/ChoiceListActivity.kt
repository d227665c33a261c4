/*
 * Shows a refreshable list of jobs from the queryWeekJobs endpoint for pool 10313, filtered by any
 * stored city and coordinates. pageNum and totalCount are shared between the refresh listeners and
 * the reply handler. A refresh resets pageNum to Constants.flagOne, and the next reply then
 * replaces the list. A load-more raises pageNum, and the next reply is appended. Tapping a row
 * opens PositionDetailActivity for that job.
 */
package com.teltevik.jgkz.ui.position

import android.content.Intent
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
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.bean.JobHomeBean
import com.teltevik.jgkz.databinding.BbjgAcCommonRefreshListBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ChoiceListActivity : BaseActivity<BbjgAcCommonRefreshListBinding>() {
    var mAdapter: PositionAdapter? = null

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.bbjg_choiceness)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "精选兼职"
        mAdapter = PositionAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        // Rows without an item at that position are ignored, and otherwise the job id goes in the
        // Constants.intentJobId extra.
        mAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item : JobBean? = mAdapter!!.getItem(position)
            if (item != null) {
                val intent = Intent(this, PositionDetailActivity::class.java)
                intent.putExtra(Constants.intentJobId, item.id)
                startActivity(intent)
            }
        })
        setListener()
        queryJobList()
    }
    /**
     * dealData treats Constants.flagOne as the first page, and refresh resets to it.
     */
    var pageNum: Int = Constants.flagOne
    /**
     * Holds the total from the latest reply and decides whether load-more fetches again.
     */
    var totalCount = 0
    private fun setListener() {
        // Load-more stays off while the list does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            pageNum = Constants.flagOne
            queryJobList()
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->

            if (binding.refreshLayout == null)
                return@setOnLoadMoreListener
            // For example, 20 items shown with a total of 45 asks for another page. 45 shown with
            // a total of 45 ends paging with the no-more-data state.
            if (mAdapter!!.itemCount < totalCount) {
                pageNum++
                queryJobList()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    fun queryJobList() {
        val parMap: HashMap<String, Any> = HashMap()

        CommonUtils.getCity()
        val cityId = CommonUtils.getCityId()
        // cityId, lng and lat are each added only when the stored value is non-empty, so missing
        // location data just drops that filter.
        if (!TextUtils.isEmpty(cityId)) {
            parMap["cityId"] = cityId
        }
        val lng = CommonUtils.getStoredUserKey()
        if (!TextUtils.isEmpty(lng)) {
            parMap["lng"] = lng
        }
        val lat = CommonUtils.getStoredIdentifier()
        if (!TextUtils.isEmpty(lat)) {
            parMap["lat"] = lat
        }

        parMap["poolId"] = 10313
        val ua = CommonUtils.buildAgentString()
        val p = DesParamCrypto.buildEncryptedParams(parMap)
        val sign = CommonUtils.buildSignature(p, ApiUrl.JOB_QUERY_WEEK, ua)
        val observable: Observable<ResponseTemplate<JobHomeBean>> = ApiBase.getHttpService().queryWeekJobs(sign, ua, p)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean>>() {
                override fun onNext(responseTemplate: ResponseTemplate<JobHomeBean>) {
                    val bean: JobHomeBean? = responseTemplate.getData()
                    dealData(bean)
                }

                // A failed request is ignored and the list keeps its current data.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable?) {
                }
            })
    }

    private fun dealData(bean: JobHomeBean?) {
        // A null reply changes nothing, not even totalCount.
        bean?.let { it ->
            val list = it.items
            totalCount = it.total
            // On the first page an empty or null list installs the empty view before setNewData
            // clears the rows. On later pages a null list is skipped, and totalCount is still
            // updated.
            if (pageNum == Constants.flagOne) {
                if (list == null || list.isEmpty()) {
                    val emptyView: View =
                        com.teltevik.jgkz.utils.EmptyViewUtil.getEmptyView(this, "暂无相关数据", R.mipmap.bbjg_empty_data)
                    mAdapter!!.setEmptyView(emptyView)
                }
                mAdapter!!.setNewData(list)
            } else if (list != null) {
                mAdapter!!.addData(list)
            }
        }
    }

    /**
     * Stops both the refresh and the load-more indicators on the refresh layout, whichever one is
     * running.
     */
    override fun dismiss() {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }
}
