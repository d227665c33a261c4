/*
 * Edits the user's common chat phrases stored under typeId 10. The list is loaded into a
 * WordAdapter, and the user can delete entries, edit them through a dialog, use the touch gestures
 * handled by ItemTouchHelperCallback, and add new ones. Editing an entry saves the whole list at
 * once, while deletions and other local changes wait for the save label. The first successful load
 * sets commonsLoaded, and saveUserCommons sends nothing before that. This means a save can't
 * replace the server list with an adapter that was never filled.
 */
package com.teltevik.jgkz.store.chat

import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.teltevik.jgkz.ui.chat.EditWordDialog
import com.teltevik.jgkz.ui.chat.ItemTouchHelperCallback
import com.teltevik.jgkz.ui.chat.WordAdapter
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 聊天常用语 编辑
 */
class EditWordListActivity : BaseActivity<BbjgAcWordListBinding>(), View.OnClickListener {

    var mAdapter: WordAdapter? = null
    /**
     * This is set only in the load's onNext and is never reset, so after one successful load every
     * later save is sent.
     */
    private var commonsLoaded = false

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.public_back_imgv)
                .setImageResource(R.mipmap.bbjg_ic_close)
        findViewById<TextView>(R.id.title_name_tv).text = "设置常用语"
        findViewById<View>(R.id.public_back_fy)
                .setOnClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = WordAdapter()
        binding.recyclerView.adapter = mAdapter
        // The item is looked up from the clicked position before the dialog opens, and the same
        // position is used when the edit comes back.
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            val item: TemplateCommonBean? = mAdapter!!.getItem(position)
            when (view.id) {
                // Removal only changes the adapter and reaches the server with the next save.
                R.id.iv_del -> mAdapter!!.remove(position)
                R.id.iv_edit -> {
                    // This is the ui.chat EditWordDialog from the imports. It is not the
                    // store.chat dialog used for adding.
                    val dialog: EditWordDialog = EditWordDialog(this).setWord(item)
                    dialog.setListener { bean ->
                        mAdapter!!.setData(position, bean)
                        saveUserCommons()
                    }.show()
                }
            }
        }
        // The callback gets both the adapter and this activity.
        val mCallback: ItemTouchHelper.Callback = ItemTouchHelperCallback(mAdapter, this)
        val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(mCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.addText.setOnClickListener(this)
        binding.saveText.setOnClickListener(this)
        queryUserCommons()

    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.public_back_fy -> {
                finish()
            }
            R.id.add_tv -> {
                // After the dialog returns a word, the list is reloaded from the server instead of
                // inserted locally. setNewData then replaces any unsaved local deletes or
                // reorders. The store's own dialog saves under typeId 10, the set this list shows.
                com.teltevik.jgkz.store.chat.EditWordDialog(this).setListener { _ ->
                    queryUserCommons()
                }.show()
            }
            R.id.save_tv -> {
                saveUserCommons()
            }
        }
    }

    /**
     * 加载 常用语 信息
     */
    private fun queryUserCommons() {
        val bodyParamMap = java.util.HashMap<String, Any>()
        // typeId 10 matches the value saveUserCommons sends, so load and save use the same set.
        bodyParamMap["typeId"] = 10
        val agent: String = CommonUtils.buildAgentString()
        val hashMap = DesParamCrypto.buildEncryptedParams(bodyParamMap)
        val sign = CommonUtils.buildSignature(hashMap, ApiUrl.SYS_QUERY_COMMON, agent)
        ApiBase.getHttpService()
                .queryUserCommons(sign, agent, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplateList<TemplateCommonBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplateList<TemplateCommonBean>) {
                        // setNewData replaces the whole adapter content, which also drops any
                        // unsaved local changes when the list is reloaded after an add.
                        mAdapter!!.setNewData(responseTemplate.data)
                        commonsLoaded = true
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        // Load failures show the server's message. Network errors are left to the
                        // superclass handling.
                        CommonUtils.showToast(responeThrowable.message)
                    }
                })
    }

    /**
     * 保存 常用语
     */
    fun saveUserCommons() {
        // Nothing is sent until the list has been loaded from the server once.
        if (!commonsLoaded) return
        var list: ArrayList<TemplateCommonBean> = ArrayList()
        val data: MutableList<TemplateCommonBean> = mAdapter!!.data
        // indexNo is rewritten from the current on-screen order. For example, three entries become
        // "0", "1" and "2" top to bottom, so the saved order follows the list. An empty adapter
        // leaves list empty, and an empty commonWords is sent.
        if (!data.isNullOrEmpty()) {
            val size: Int = data.size
            for (i in 0 until size) {
                data[i].indexNo = i.toString()
            }
            // The adapter's own list is sent, not a copy, so the renumbered indexNo values also
            // stay in the adapter.
            list = data as ArrayList<TemplateCommonBean>
        }
        val bodyParamMap = java.util.HashMap<String, Any>()
        // opType 1 is fixed for this save.
        bodyParamMap["opType"] = 1
        bodyParamMap["typeId"] = 10
        bodyParamMap["commonWords"] = list
        val agent: String = CommonUtils.buildAgentString()
        val hashMap = DesParamCrypto.buildEncryptedParams(bodyParamMap)
        val sign = CommonUtils.buildSignature(hashMap, ApiUrl.SYS_SAVE_COMMON, agent)
        ApiBase.getHttpService()
                .saveUserCommons(sign, agent, hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<Any>>() {
                    // This subscription, unlike the load, is not added to disposables.
                    override fun onNext(responseTemplate: ResponseTemplate<Any>) {
                        showMessage("保存成功")
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        // Save failures show the error message, as load failures do.
                        CommonUtils.showToast(responeThrowable.message)
                    }
                })

    }
}
