package com.teltevik.jgkz.ui.chat

import com.teltevik.jgkz.listener.OssInitCallback
import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.utils.OssUploader

internal class UpLoadPicCallback(
    private val imgUrl: String,
    private val activity: ChatActivity
) : OssInitCallback {

    /**
     * Once OSS is ready, uploads imgUrl and reports the result through
     * SendUploadedPicCallback.
     */
    override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
        OssUploader.uploadImage(imgUrl, oss, credentials, SendUploadedPicCallback(activity))
    }

    /**
     * When the OSS setup fails, the upload is never attempted and the activity shows a message and
     * dismisses.
     */
    override fun initOssFail() {
        activity.showMessage("图片配置获取失败")
        activity.dismiss()
    }

}
