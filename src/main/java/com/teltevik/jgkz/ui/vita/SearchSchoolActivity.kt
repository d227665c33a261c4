/*
 * Lets the user pick a school and hands it back to the calling screen. On start it lists the
 * schools of the current city, and the search button queries by the typed name instead. Each query
 * builds a parameter map, encrypts it, signs it and calls the HTTP service on the io scheduler.
 * The result comes back on the main thread and goes into the shared adapter. Tapping a row, or
 * naming a school in the add dialog when nothing matched, fills schoolName and schoolId, and
 * dealSel returns them with RESULT_OK.
 */
package com.teltevik.jgkz.ui.vita

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.SchoolBean
import com.teltevik.jgkz.databinding.BbjgAcSearchSchoolBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchSchoolActivity : BaseActivity<BbjgAcSearchSchoolBinding>(), View.OnClickListener {
    var mAdapter: VitaSchoolAdapter? = null
    var schoolName: String = ""
    var schoolId: String = ""

    /**
     * Returns whatever schoolName and schoolId hold at the time; when reached from the add dialog,
     * schoolId keeps its earlier value, which is the empty string if no row was tapped.
     */
    private fun dealSel() {
        val intent = Intent()
        intent.putExtra("schoolName", schoolName)
        intent.putExtra("schoolId", schoolId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * isCity true sends the current city under "name"; false sends the trimmed search text under
     * "schName", so "  abc " goes out as "abc", and blank text shows a message without any
     * request.
     */
    private fun querySchoolsList(isCity: Boolean) {
        val searchKey = binding.etSearch.text.toString().trim()
        if (TextUtils.isEmpty(searchKey) && !isCity) {
            showMessage("请输入搜索的学校")
            return
        }
        val params = HashMap<String, Any>()
        if (isCity) {
            val cityName = CommonUtils.getCurCity()
            params["name"] = cityName
        } else {
            params["schName"] = searchKey
        }
        val agentStr = CommonUtils.buildAgentString()
        val encryptStr = DesParamCrypto.buildEncryptedParams(params)
        // The signature covers the encrypted string and the agent string, so both must be the same
        // values passed to the request below.
        val sign = CommonUtils.buildSignature(encryptStr, ApiUrl.SYS_QUERY_SCHOOLS, agentStr)
        val observable = ApiBase.getHttpService().querySchoolsList(sign, agentStr, encryptStr)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<SchoolBean>>() {
                // A failed query clears the list and shows the add-school empty view, so the user
                // can still enter a school by hand.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage("查询学校失败，请稍后重试")
                    val emptyView = LayoutInflater.from(this@SearchSchoolActivity)
                        .inflate(R.layout.bbjg_empty_vita_school, null)
                    emptyView.findViewById<View>(R.id.tv_add_school)
                        .setOnClickListener(this@SearchSchoolActivity)
                    mAdapter!!.setEmptyView(emptyView)
                    mAdapter!!.setNewData(null)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onNext(responseTemplate: ResponseTemplateList<SchoolBean>) {
                    if (responseTemplate.data == null
                        || responseTemplate.data!!.size == 0
                    ) {
                        // No match: the empty view lets the user add the school by name
                        val emptyView = LayoutInflater.from(this@SearchSchoolActivity)
                            .inflate(R.layout.bbjg_empty_vita_school, null)
                        emptyView.findViewById<View>(R.id.tv_add_school)
                            .setOnClickListener(this@SearchSchoolActivity)
                        mAdapter!!.setEmptyView(emptyView)
                    }
                    // Runs for every response; with null or empty data the list empties and the
                    // empty view set above becomes visible.
                    mAdapter!!.setNewData(responseTemplate.data)
                }
            })
    }


    override fun initAllMembersView(savedInstanceState: Bundle?) {
        val iconSearch = findViewById<ImageView>(R.id.icon_search)
        iconSearch.setImageResource(R.drawable.ic_search)
        val tvCancel = findViewById<View>(R.id.tv_cancel)
        tvCancel.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        mAdapter = VitaSchoolAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = mAdapter
        // This needs mAdapter to exist, and query callbacks use it too, so the adapter is created
        // here before the first query.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter!!.getItem(position)
            // A null item at the tapped position is ignored, so nothing is returned.
            item?.let {
                schoolName = it.name.toString()
                schoolId = it.id.toString()
                dealSel()
            }
        }
        // The first load runs with isCity true, so the city list shows before anything is typed.
        querySchoolsList(true)
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        when (id) {
            R.id.tv_add_school -> {
                // The current search text pre-fills the dialog, and the name chosen there is
                // returned without a new id.
                val searchKey = binding.etSearch.text.toString().trim()
                val dialog = AddSchoolNameDialog(this, searchKey)
                dialog.setListener(object : AddSchoolNameDialog.OnClickSchoolNameListener {
                    override fun onClick(name: String) {
                        schoolName = name
                        dealSel()
                    }
                })
                dialog.show()
            }

            R.id.btn_search -> {
                querySchoolsList(false)
                // The query is only dispatched here; its result arrives asynchronously after the
                // keyboard is hidden.
                CommonUtils.hideKeyboard(this, binding.etSearch)
            }

            R.id.tv_cancel -> {
                finish()
            }
        }
    }


}
