/*
 * Collects a written complaint about an ad, plus up to three images. Picked images come back to
 * onActivityResult as local paths, and upLoadPic sets up OSS and uploads them. The returned URLs
 * go to addImgList, which places them in the grid ahead of the "default_add" tile. maxCount and
 * the adapter's item count decide how many more images the picker may return. Submitting only
 * checks that a reason was typed, then shows a success message and closes, without reading the
 * image list.
 */
package com.teltevik.jgkz.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.teltevik.jgkz.listener.OssInitCallback
import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.R
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.databinding.BbjgAcAdComplaintBinding
import com.teltevik.jgkz.ui.adapter.SelImgAdapter
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.PreviewPictureDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector


/**
 * 广告投诉
 * */
class ADComplaintActivity : BaseActivity<BbjgAcAdComplaintBinding>(), View.OnClickListener {

    var mAdapter: SelImgAdapter? = null
    /**
     * Upper bound on images, copied into the adapter and used to size each picker request.
     */
    var maxCount: Int = 3

    fun addImgList(imgList: List<String>) {
        // This runs from the upload success callback, so the adapter change is posted to the UI
        // thread.
        runOnUiThread {
            val data = mAdapter!!.data
            // URLs are appended only when the list already has an entry; a trailing "default_add"
            // marker is removed first so the new images come before it, and ensureAddButton is
            // called afterwards.
            if (data.size > 0) {
                if ("default_add" == data[data.size - 1]) {
                    data.removeAt(data.size - 1)
                }
                data.addAll(imgList)
            }
            mAdapter!!.setNewData(data)
            mAdapter!!.ensureAddButton()
        }
    }

    private fun upLoadPic(imgUrl: List<String>) {
        OssUploader.initOss(this, object : OssInitCallback {
            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadImages(imgUrl, oss, credentials, object : OssUploader.UploadCallback {
                    override fun uploadFail() {
                        runOnUiThread { showMessage("图片上传失败") }
                    }

                    override fun uploadSuccess(ulr: List<String>) {
                        addImgList(ulr)
                    }
                })
            }

            override fun initOssFail() {
                // Unlike uploadFail, this callback calls showMessage and dismiss directly, without
                // runOnUiThread.
                showMessage("图片配置获取失败")
                dismiss()
            }
        })
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = "投诉广告"
        findViewById<View>(R.id.iv_left_button).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setImageResource(R.mipmap.bbjg_ic_nav_back_btn)
        binding.btnSub.setOnClickListener(this)
        mAdapter = SelImgAdapter()
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.adapter = mAdapter
        mAdapter!!.maxCount = maxCount
        mAdapter!!.ensureAddButton()
        mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val str = mAdapter!!.getItem(position) as String
            if ("default_add" == str) {
                // The picker limit is the room left under maxCount: with one image plus the add
                // tile, itemCount is 2, so 3 - 2 + 1 = 2 more may be chosen.
                MediaUtils.openImagePicker(this@ADComplaintActivity, maxCount - mAdapter!!.itemCount + 1)
            } else {
                val imageList: MutableList<String> = ArrayList()
                imageList.add(str)
                val dialog = PreviewPictureDialog(this@ADComplaintActivity)
                dialog.setImages(imageList, 0)
                dialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 188 and RESULT_OK are handled; a cancelled or empty
        // selection uploads nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.isNotEmpty()) {
                val imageList: MutableList<String> = java.util.ArrayList()
                for (media in selectList) {
                    val path = StoragePathUtil.getMediaPath(media)
                    imageList.add(path)
                }
                upLoadPic(imageList)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_left_button -> finish()
            R.id.btn_sub -> {
                // The reason is trimmed, so input of only spaces counts as empty and stops the
                // submit.
                val reason = binding.etReason.text.toString().trim()
                if (TextUtils.isEmpty(reason)) {
                    showMessage("请输入文字详细描述投诉理由")
                    return
                }
                showMessage("投诉成功")
                finish()
            }
        }
    }
}
