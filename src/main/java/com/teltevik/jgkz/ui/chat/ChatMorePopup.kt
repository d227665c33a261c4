/*
 * Popup of message options whose styleType picks which of the two options are shown. A click on an
 * option sends its code to the optional listener and then closes the popup.
 */
package com.teltevik.jgkz.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.teltevik.jgkz.databinding.BbjgChatMoreOpsBinding
import com.teltevik.jgkz.listener.ChatMoreListener

class ChatMorePopup(mContext: Context, styleType: Int) : PopupWindow() {
    var mContext: Context? = mContext
    var binding: BbjgChatMoreOpsBinding? = BbjgChatMoreOpsBinding.inflate(LayoutInflater.from(mContext))
    var listener: ChatMoreListener? = null

    init {
        contentView = binding!!.root

        // Sized to its content, and a touch outside closes it.
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true

        // styleType 1 shows flTxt, 2 shows flRecall and 3 shows both. Any other value leaves the
        // visibility as the layout set it.
        when (styleType) {
            1 -> {
                binding!!.flTxt.visibility = View.VISIBLE
            }
            2 -> {
                binding!!.flRecall.visibility = View.VISIBLE
            }
            3 -> {
                binding!!.flRecall.visibility = View.VISIBLE
                binding!!.flTxt.visibility = View.VISIBLE
            }
        }

        // Recall reports 1 and flTxt reports 0. The listener may be set after construction, and
        // the popup closes whether or not one is set.
        binding!!.flRecall.setOnClickListener {
            if (listener != null) {
                listener!!.opListener(1)
            }
            dismiss()
        }

        binding!!.flTxt.setOnClickListener {
            if (listener != null) {
                listener!!.opListener(0)
            }
            dismiss()
        }
    }
}
