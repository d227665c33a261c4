/*
 * Lets the user edit their common phrases of type 11: it loads them from the server, edits or
 * deletes them in a list with ItemTouchHelper gestures, and saves the whole list back.
 * queryUserCommons fills the adapter and sets commonsLoaded. saveUserCommons refuses to run until
 * that flag is set, then numbers the items by position and sends them all. Deletes only change the
 * local list, while an edit saves at once and so also sends any earlier unsaved changes.
 */
package com.teltevik.jgkz.ui.chat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.api.ResponseTemplateList
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.TemplateCommonBean
import com.teltevik.jgkz.databinding.BbjgAcWordListBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 设置常用语
 */
class EditWordListActivity : BaseActivity<BbjgAcWordListBinding>(), View.OnClickListener {

    var mAdapter: WordAdapter? = null
    /**
     * Stays false until a query succeeds, so a failed first load can never send an empty list in
     * place of the stored phrases.
     */
    private var commonsLoaded = false

    override
    fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_logo).setImageResource(R.mipmap.bbjg_my_tsxx)
        findViewById<TextView>(R.id.tv_title).text = "设置常用语"
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        binding.rcyWord.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = WordAdapter()
        binding.rcyWord.adapter = mAdapter
        mAdapter!!.onItemChildClickListener =
            OnItemChildClickListener { adapter, view, position ->
                val word =
                    mAdapter!!.getItem(position) as TemplateCommonBean?
                when (view.id) {
                    // Removes the phrase locally only; nothing is sent until submit or a later
                    // edit triggers a save.
                    R.id.iv_del -> mAdapter!!.remove(position)
                    // The edited bean replaces the item at the same position, and the whole
                    // current list is saved immediately.
                    R.id.iv_edit -> EditWordDialog(this@EditWordListActivity).setWord(word).setListener { bean ->
                        mAdapter!!.setData(position, bean)
                        saveUserCommons()
                    }.show()
                }
            }

        // Attaches the gestures defined by ItemTouchHelperCallback, which gets both the adapter
        // and this activity, to the phrase list.
        val itemTouchHelper = ItemTouchHelper(
            ItemTouchHelperCallback(mAdapter, this)
        )
        itemTouchHelper.attachToRecyclerView(binding.rcyWord)
        binding.btnAdd.setOnClickListener(this)
        binding.btSubmit.setOnClickListener(this)
        queryUserCommons()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.bt_submit -> saveUserCommons()
            R.id.iv_back -> finish()
            // After the add dialog's listener fires, the list is reloaded from the server rather
            // than changed locally.
            R.id.btn_add -> EditWordDialog(this).setListener {
                queryUserCommons()
            }.show()
        }
    }

    /**
     * 查询常用语
     */
    private fun queryUserCommons() {
        val params: MutableMap<String, Any?> = HashMap()
        // Same typeId as in saveUserCommons, so load and save work on one set of phrases.
        params["typeId"] = (11)
        val timestamp = CommonUtils.buildAgentString()
        val data = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(data, ApiUrl.SYS_QUERY_COMMON, timestamp)
        ApiBase.getHttpService()
            .queryUserCommons(sign, timestamp, data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplateList<TemplateCommonBean>>() {
                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplateList<TemplateCommonBean>) {
                    // Replaces the whole list with the server's copy; from here on, saves are
                    // allowed.
                    mAdapter!!.setNewData(responseTemplate.data)
                    commonsLoaded = true
                }

                // A failed query leaves the current list as it is and says so.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    // Only a message is shown; commonsLoaded keeps its value, so saving stays
                    // blocked if no load has succeeded yet.
                    showMessage(responeThrowable.message)
                }
            })
    }

    fun saveUserCommons() {
        // Nothing is sent until the list has been loaded from the server once.
        if (!commonsLoaded) return
        // Starts as a new empty list, which is what gets sent when the adapter holds no phrases.
        var list: MutableList<TemplateCommonBean?>? = ArrayList()
        val data = mAdapter!!.data
        if (!data.isEmpty()) {
            val size = data.size
            // Each item's indexNo becomes its current position as a string, so an item dragged to
            // third place is sent with "2".
            for (i in 0 until size) {
                data[i].indexNo = i.toString()
            }
            // The adapter's own list is sent, so the indexNo values are written into the displayed
            // items as well.
            list = data as ArrayList<TemplateCommonBean?>
        }

        val params: MutableMap<String, Any?> = HashMap()
        params["opType"] = (1)
        params["typeId"] = 11
        params["commonWords"] = list
        val timestamp = CommonUtils.buildAgentString()
        val data1 = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(data1, ApiUrl.SYS_SAVE_COMMON, timestamp)
        ApiBase.getHttpService()
            .saveUserCommons(sign, timestamp, data1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                // Only a success message; the list is not reloaded after saving.
                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    showMessage("保存成功")
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    CommonUtils.showToast(responeThrowable.message)
                }
            })
    }
}
