/*
 * Shows a full-width reward dialog with either a plain count or, for account type 2, an amount
 * converted by MoneyUtils.centsToYuan. The close icon and the confirm button both go through
 * closeOnclick, and touches outside do not cancel it.
 */
package com.teltevik.jgkz.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.teltevik.jgkz.R
import com.teltevik.jgkz.databinding.BbjgDgCoinRewardBinding
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.MoneyUtils

class CoinRewardDialog(
    mContext: Context,
    var coinCount: Int,
    var accountType: Int,
) : Dialog(mContext, R.style.LoadingDialogTheme) {
    var binding: BbjgDgCoinRewardBinding? = null

    /**
     * Runs closeListener, if set, before dismissing, so the callback fires while the dialog is
     * still showing.
     */
    private fun closeOnclick() {
        closeListener?.invoke()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BbjgDgCoinRewardBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val window = window
        val attributes = window!!.attributes
        attributes.width = DeviceUtils.getScreenWidth()
        window.attributes = attributes
        binding!!.apply {
            if (accountType == 2) {// Type 2 is shown as a cash amount in yuan
                tvGet.text = "恭喜您获得奖励"
                tvCountUnit.text = "元"
                val centsToYuan = MoneyUtils.centsToYuan(coinCount)
                tvCount.text = centsToYuan
            } else {
                // Any other account type shows coinCount as a plain integer and leaves the heading
                // and unit texts unchanged.
                tvCount.text = coinCount.toString()
            }

            iv.setOnClickListener {
                closeOnclick()
            }
            tvSure.setOnClickListener {
                closeOnclick()
            }
        }
        setCanceledOnTouchOutside(false)
    }

    var closeListener: (() -> Unit)? = null

}
