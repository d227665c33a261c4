/*
 * Shows a full-width notice pinned to the top of the window, with an optional title and a
 * description. The constructors only store the strings, and onCreate copies the non-empty ones
 * into the layout. The strings must therefore be set before the dialog is first shown.
 */
package com.teltevik.jgkz.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import com.teltevik.jgkz.R
import com.teltevik.jgkz.databinding.BbjgDgPermissionBinding
import com.teltevik.jgkz.utils.DeviceUtils

class PermissionTipDialog : Dialog {
    var titleStr = ""
    var titleDes = ""
    var content = ""
    var binding: BbjgDgPermissionBinding? = null

    constructor(mContext: Context, titleStr: String, des: String) : super(mContext, R.style.LoadingDialogTheme) {
        this.titleDes = des
        this.titleStr = titleStr
    }

    /**
     * The single text goes into titleDes, so it appears as the description. titleStr and content
     * stay empty, and the title keeps the layout's text.
     */
    constructor(mContext: Context, content: String) : super(mContext, R.style.LoadingDialogTheme) {
        this.titleDes = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BbjgDgPermissionBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val window = window
        window!!.setGravity(Gravity.TOP)
        val attributes = window!!.attributes
        attributes.width = DeviceUtils.getScreenWidth()
        window.attributes = attributes
        binding!!.apply {
            // Empty strings are skipped, which leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(titleStr))
                tvTitle.text = titleStr
            if (!TextUtils.isEmpty(titleDes))
                tvTitleDes.text = titleDes

        }
    }
}
