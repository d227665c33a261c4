/*
 * Shows a CoinRewardDialog with the coin amount and account type, only for type 1 or 2 with a
 * positive, non-null coin.
 */
package com.teltevik.jgkz.utils

import android.content.Context
import com.teltevik.jgkz.widget.dialog.CoinRewardDialog

class ShowApplyCoinUtil {

    companion object {

        fun showCoin(mContext: Context, type: Int, coin: Int?, accountType: Int) {
            if (coin != null && coin > 0 && (type == 1 || type == 2)) {
                val dg = CoinRewardDialog(mContext, coin, accountType)
                dg.show()
            }
        }

    }
}
