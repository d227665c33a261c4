/*
 * Shows a full-width success dialog that offers the merchant's contact, either as a WeChat id to
 * copy or as a QR image to save. onCreate inspects realWx once to set isQCode, and that flag later
 * decides both the layout and what the copy button does. Tapping copy runs dealContact, which
 * first reports an action through AiProcessUtil and then copies the id or saves the image before
 * handing off to WeChat. The continue button passes the result to listener or, if none is set,
 * closes the dialog and finishes the host activity.
 */
package com.teltevik.jgkz.widget.dialog

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.teltevik.jgkz.R
import com.teltevik.jgkz.databinding.BbjgDgApplySuccessBinding
import com.teltevik.jgkz.utils.AiProcessUtil
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.widget.PreviewPictureDialog
import com.tbruyelle.rxpermissions2.RxPermissions

class ApplySuccessTipDialog(
    val mContext: FragmentActivity,
    private val realWx: String?,
    private val isShowCode: Boolean,
    private val jobId: String = "",
) : Dialog(mContext, R.style.LoadingDialogTheme) {
    /**
     * Set only in onCreate, so it stays false until the dialog is first shown.
     */
    var isQCode = false
    var binding: BbjgDgApplySuccessBinding? = null

    private fun dealContact() {
        opCountActive()
        // An id is copied and WeChat opened. A link is saved only after storage permission is
        // granted. An empty link gets nothing beyond the reported action.
        if (!isQCode) {
            CommonUtils.copyText(realWx, "商家微信号复制成功，即将打开微信")
            AppJumpHelper.openWeChat(mContext)
        } else if (!TextUtils.isEmpty(realWx)) {
            try {
                RxPermissions(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { result ->
                    if (result) {
                        MediaUtils.saveImageFromUrl(mContext, realWx)
                        CommonUtils.showToast("二维码保存成功，即将打开微信，然后再打开微信")
                        AppJumpHelper.openWeChatScanner(mContext, 1500)
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    private fun opCountActive() {
        // The reported id is 15 whenever isShowCode is true. Otherwise it is 9 when
        // AiProcessUtil.isOV() holds and 11 when it does not. For example, isShowCode false on a
        // non-OV device reports 11 with jobId.
        var actionId = 9
        if (isShowCode) {
            actionId = 15
        } else {
            if (AiProcessUtil.isOV()) {
                actionId = 9
            } else {
                actionId = 11
            }
        }
        AiProcessUtil.opCountActive(jobId, actionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BbjgDgApplySuccessBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val window = window
        val attributes = window!!.attributes
        attributes.width = DeviceUtils.getScreenWidth()
        window!!.attributes = attributes
        // A link means the contact is a QR code image rather than a WeChat id
        isQCode = realWx!!.indexOf("http") > -1
        binding!!.apply {
            // The image stays visible only when isShowCode is true and the contact is a link.
            if (!isShowCode || !isQCode) {
                iv.visibility = View.GONE
            }
            if (!isQCode) {
                tvCopy.text = "复制微信"
            } else {
                MediaUtils.loadImage(mContext, realWx, iv)
                iv.setOnClickListener {
                    showPic(realWx)
                }
            }
            tvContinue.setOnClickListener {
                // listener is read at tap time, so it may be assigned after show. When present it
                // receives 1, and the activity stays open.
                if (listener != null) {
                    listener!!.invoke(1)
                    dismiss()
                } else {
                    dismiss()
                    mContext.finish()
                }
            }
            tvCopy.setOnClickListener {
                dealContact()
            }
        }
        setCanceledOnTouchOutside(false)
    }

    var listener: ((isContact: Int) -> Unit)? = null

    fun showPic(imgUrl: String?) {
        val imgs: MutableList<String?> = ArrayList()
        imgs.add(imgUrl)
        val pictureDialog = PreviewPictureDialog(mContext, true)
        pictureDialog.setImageList(imgs, 0)
        pictureDialog.show()
    }

}
