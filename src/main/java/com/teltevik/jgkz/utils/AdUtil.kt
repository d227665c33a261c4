/*
 * Maps the app's distribution channel, fetched from CommonUtils and cached in a shared field, to
 * fixed ID strings. Both lookups resolve the channel through getChannelName, then compare it
 * without regard to case against six channel names.
 */
package com.teltevik.jgkz.utils

import android.text.TextUtils

class AdUtil {
    companion object{
        /**
         * An empty value means not yet resolved, so it is fetched again on each call while
         * CommonUtils.getChannel keeps returning empty.
         */
        var channel : String = ""

        fun getChannelName():String{
            if(TextUtils.isEmpty(channel)) {
                channel = CommonUtils.getChannel()
            }
            return channel
        }


        public fun getFindCode(): String {
            var codeId = ""
            channel = getChannelName()
            // For example, a channel of "OPPO" matches the Oppo branch and yields "10040,10041".
            // An unlisted channel yields an empty string.
            if ("Huawei".equals(channel, ignoreCase = true)) {
                codeId = "10037,10038"
            } else if ("Oppo".equals(channel, ignoreCase = true)) {
                codeId = "10040,10041"
            } else if ("Vivo".equals(channel, ignoreCase = true)) {
                codeId = "10027,10035"
            } else if ("Xiaomi".equals(channel, ignoreCase = true)) {
                codeId = "10043,10044"
            } else if ("Wandoujia".equals(channel, ignoreCase = true)) {
                codeId = "10046,10047"
            } else if ("Tencent".equals(channel, ignoreCase = true)) {
                codeId = "10049,10050"
            }
            return codeId
        }

        /**
         * Uses the same channel matching as getFindCode, but each channel gives a single ID rather
         * than a comma-separated pair.
         */
        fun getPersonCode(): String {
            var codeId = ""
            channel = getChannelName()
            if ("Huawei".equals(channel, ignoreCase = true)) {
                codeId = "10039"
            } else if ("Oppo".equals(channel, ignoreCase = true)) {
                codeId = "10042"
            } else if ("Vivo".equals(channel, ignoreCase = true)) {
                codeId = "10036"
            } else if ("Xiaomi".equals(channel, ignoreCase = true)) {
                codeId = "10045"
            } else if ("Wandoujia".equals(channel, ignoreCase = true)) {
                codeId = "10048"
            } else if ("Tencent".equals(channel, ignoreCase = true)) {
                codeId = "10051"
            }
            return codeId
        }
    }

}
