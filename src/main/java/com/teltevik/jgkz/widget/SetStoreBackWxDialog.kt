/*
 * Dialog that asks for a WeChat ID and passes the entered text to a listener. onCreate stretches
 * the window to screen width, switches the title and confirm text to the edit wording when
 * wxContext is non-empty, and wires cancel and confirm. Call setWxContext before the dialog is
 * first shown, since wxContext is read only in onCreate; the listener is read at click time.
 */
package com.teltevik.jgkz.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.teltevik.jgkz.R
import com.teltevik.jgkz.databinding.BbjgDgSetBackWxBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DeviceUtils

//设置商家回复微信号弹窗
class SetStoreBackWxDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    var binding: BbjgDgSetBackWxBinding?=null

    //保存的联系方式
    @JvmField
    var wxContext: String = ""

    //输入框返回值
    @JvmField
    var listener: ((String) -> Unit)?=null

    fun setWxContext(wx: String) {
        wxContext = wx
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Empty input shows a toast and keeps the dialog open. Non-empty text goes to the listener and
     * only then is the dialog dismissed, so with no listener set, confirming leaves it open.
     */
    private fun dealSure() {
        val tex = binding!!.etWx.text.toString()
        if (TextUtils.isEmpty(tex)) {
            CommonUtils.showToast("请输入微信号")
            return
        }

        if (listener != null) {
            listener!!.invoke(tex)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BbjgDgSetBackWxBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The attributes are changed after setContentView so the window spans the width from
        // DeviceUtils.getScreenWidth.
        val params = window!!.attributes
        params.width = DeviceUtils.getScreenWidth()
        window!!.attributes = params

        if (!TextUtils.isEmpty(wxContext)) {
            binding!!.tvSure.text = "修改微信"
            binding!!.tvTitle.text = "修改微信"
        }

        binding!!.tvCancel.setOnClickListener {
            dismiss()
        }
        binding!!.tvSure.setOnClickListener {
            dealSure()
        }
    }
}
