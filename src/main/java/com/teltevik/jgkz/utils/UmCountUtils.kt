/*
 * Holds event-name constants and two helpers that report events to Umeng analytics through
 * MobclickAgent. Callers pass one of these keys, or any other string, as the event id.
 */
package com.teltevik.jgkz.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

class UmCountUtils {

    companion object {

        const val POSITION_DETAIL = "position_detail"

        // 主页按钮点击
        const val HOME_BTN = "home_btn"
        const val HOME_BANNER_BTN = "home_banner_btn"  //首页banner
        const val HOME_SIGN = "home_sign"
        const val HOME_RECOMMEND_JOB = "home_recommend_job"
        const val HOME_RECOMMEND_APPLY = "home_recommend_apply"
        const val HOME_FIND = "home_find"
        const val HOME_MSG = "home_msg"              // 消息页面
        const val HOME_MY = "home_my"               // 我的页面

        const val DETAIL_APPLY = "detail_apply"

        /**
         * Records a bare count for the event, with no attributes.
         */
        fun countKey(mContext: Context, key: String) {
            MobclickAgent.onEvent(mContext, key)
        }

        /**
         * Sends the event with a single attribute, mapKey set to des, building a new map on every
         * call.
         */
        fun countKeyMap(mContext: Context, key: String, mapKey: String, des: String) {
            val mapCount = HashMap<String, Any>()
            mapCount[mapKey] = des
            MobclickAgent.onEventObject(mContext, key, mapCount)
        }
    }

}
