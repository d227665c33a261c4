/*
 * Shows a full-width two-button prompt: cancel dismisses it, while confirm opens the identity page
 * through AppJumpHelper.
 */
package com.teltevik.jgkz.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.teltevik.jgkz.R
import com.teltevik.jgkz.databinding.BbjgDgExitTipBinding
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.DeviceUtils

class ExitTipDialog(val mContext: Context) : Dialog(mContext, R.style.LoadingDialogTheme) {
    var binding: BbjgDgExitTipBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BbjgDgExitTipBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val window = window
        val attributes = window!!.attributes
        attributes.width = DeviceUtils.getScreenWidth()
        window.attributes = attributes
        binding!!.tvCancle.setOnClickListener {
            dismiss()
        }
        // Confirm does not call dismiss, so the dialog is left showing after the identity page is
        // opened.
        binding!!.tvConfirm.setOnClickListener {
            AppJumpHelper.openIdentityPage(mContext)
        }
    }
}
