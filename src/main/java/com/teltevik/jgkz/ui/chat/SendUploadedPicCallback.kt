/*
 * Passes upload results to ChatActivity: a failure shows a message, and a success sends the
 * returned URL through sendMsg with type 2.
 */
package com.teltevik.jgkz.ui.chat

import com.teltevik.jgkz.listener.UploadCallback

internal class SendUploadedPicCallback(private val activity: ChatActivity) :
    UploadCallback {
    override fun fail(msg: String?) {
        activity.showMessage("上传失败")
    }

    override fun uploadSuccess(ulr: String) {
        activity.sendMsg(2, ulr, "", true)
    }
}
