/*
 * Runs a report form where the user types a reason and attaches pictures in a three-column grid of
 * at most maxCount entries. Picked images come back through onActivityResult, are turned into
 * local paths and handed to upLoadPic, which first initialises the OSS client and then uploads.
 * The returned URLs go to addImgList, which merges them into the adapter's list. The adapter's
 * list holds a "default_add" entry that acts as the add button: tapping it opens the picker, and
 * tapping any other entry previews that image. Submitting only checks the reason's length and then
 * shows a success dialog.
 */
package com.teltevik.jgkz.ui.person

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.R
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.databinding.BbjgAcReportBinding
import com.teltevik.jgkz.ui.adapter.SelImgAdapter
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.PreviewPictureDialog
import com.teltevik.jgkz.widget.dialog.SinglePhotoDialog
import com.luck.picture.lib.entity.LocalMedia
import com.teltevik.jgkz.listener.ConfirmListener
import com.teltevik.jgkz.listener.OssInitCallback
import com.luck.picture.lib.PictureSelector

class ReportActivity : BaseActivity<BbjgAcReportBinding>() , View.OnClickListener {

    var contactType = 1

    /**
     * Upper limit on grid entries. It is given to the adapter and also used to work out how many
     * more images the picker may return.
     */
    var maxCount = 9
    var mAdapter : SelImgAdapter? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 188: result of the image picker
        if (resultCode == RESULT_OK && requestCode == 188) {
            val result = PictureSelector.obtainMultipleResult(data)
            if (result?.isNotEmpty() == true) {
                val list = ArrayList<String>()
                result.forEach {item: LocalMedia->
                    val mediaPath = StoragePathUtil.getPathUrl(item)
                    list.add(mediaPath)
                }

                upLoadPic(list)
            }
        }
    }

    /**
     * Uploading takes two asynchronous steps: the OSS client and credentials must be obtained
     * before uploadImages can run. Either failure shows a message and calls dismiss.
     */
    private fun upLoadPic(imgUrl:List<String>?) {
        OssUploader.initOss(this, object : OssInitCallback{
            override fun initOssFail() {
                showMessage("图片配置获取失败")
                dismiss()
            }

            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadImages(imgUrl, oss, credentials, object : OssUploader.UploadCallback {
                    // The failure callback is wrapped in runOnUiThread because it shows a message.
                    override fun uploadFail() = runOnUiThread {
                        showMessage("图片上传失败")
                        dismiss()
                    }
                    override fun uploadSuccess(ulr: MutableList<String>) {
                        addImgList(ulr)
                    }
                })
            }

        })
    }

    /**
     * Runs on the UI thread because it changes the adapter. A trailing "default_add" entry is
     * removed first so the new URLs are appended after the real images; ensureAddButton then puts
     * the add entry back at the end.
     */
    private fun addImgList(imgList: MutableList<String>) = runOnUiThread {

        val varylist = mAdapter!!.data

        if (varylist.size > 0) {
            if ("default_add" == varylist[varylist.size - 1]) {
                varylist.removeAt(varylist.size - 1)
            }
            varylist.addAll(imgList)
        }

        mAdapter!!.setNewData(varylist)
        mAdapter!!.ensureAddButton()
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {

        findViewById<TextView>(R.id.titleTv).text = "举报"
        findViewById<ImageView>(R.id.lefticon).setImageResource(R.mipmap.bbjg_icon_lefticon_black)
        findViewById<View>(R.id.backIcon).setOnClickListener(this)

        binding.commitBtn.setOnClickListener(this)

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mAdapter = SelImgAdapter()

        mAdapter!!.setMaxCount(maxCount)

        binding.recyclerView.adapter = mAdapter

        // Adds the "default_add" entry so that an empty grid still offers a way to pick images.
        mAdapter!!.ensureAddButton()

        mAdapter!!.setOnItemClickListener { _, _, position ->
            val item = mAdapter!!.getItem(position) as String?
            if ("default_add" == item) {
                // The quota counts the add entry as one item, hence the + 1. For example, three
                // images plus the add entry give a count of 4, so the picker allows 9 - 4 + 1 = 6
                // more.
                MediaUtils.openImagePicker(this,
                        maxCount - this.mAdapter!!.getItemCount() + 1)
            } else {
                val list = ArrayList<String>()
                item?.let {
                    list.add(item)
                }
                // The preview gets a one-element list starting at index 0, so only the tapped
                // image is shown.
                val dialog = PreviewPictureDialog(this)
                dialog.setImages(list, 0)
                dialog.show()
            }
        }

        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.btn_close -> {
                    mAdapter!!.remove(position)
                    // After a removal the add entry is restored, because a grid that was full may
                    // now have room again.
                    mAdapter!!.ensureAddButton()
                }

            }
        }

    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.backIcon -> finish()

            R.id.commitBtn -> {
                val content = binding.reasonEt.text.toString().trim()
                // A trimmed reason shorter than 10 characters, including an empty one, stops
                // submission with a prompt.
                if(TextUtils.isEmpty(content) || content.length<10){
                    showMessage("请输入举报理由 10～500字")
                    return
                }
                successPage()
            }

        }
    }

    private fun successPage(){
        val singlePhotoDialog = SinglePhotoDialog(this)
        singlePhotoDialog.setTitleText("谢谢你的反馈，我们会尽快处理。")
        singlePhotoDialog.setSubtitleText("提交成功")
        singlePhotoDialog.setMessageText("好的，我知道了")
        // Confirming closes the report screen. Cancelling only closes the dialog and leaves the
        // form open.
        singlePhotoDialog.setListener(object : ConfirmListener {
            override fun sure() {
                finish()
            }

            override fun cancel() {

            }
        })
        singlePhotoDialog.show()
    }
}
