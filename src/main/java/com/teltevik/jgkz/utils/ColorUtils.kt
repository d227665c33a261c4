/*
 * Resolves a color resource through ContextCompat on API 23 and above, and through the older
 * Resources.getColor below that.
 */
package com.teltevik.jgkz.utils

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat

class ColorUtils {
    companion object {
        fun getColor(context: Context, id: Int): Int {
            if (Build.VERSION.SDK_INT >= 23) {
                return ContextCompat.getColor(context, id)
            }
            return context.resources.getColor(id)
        }
    }
}
