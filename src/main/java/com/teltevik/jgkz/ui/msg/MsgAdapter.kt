/*
 * Binds one UserMsgBean per row of the message list. It fills in the time, avatar, nickname and
 * last message text, then shows or hides the separator lines, the unread badges and the job line
 * based on the item's fields. Rows whose sessionType is 3 are handled separately: they get their
 * own separator when isNeedSpace is set, and their own unread badge.
 */
package com.teltevik.jgkz.ui.msg

import android.text.TextUtils
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.UserMsgBean
import com.teltevik.jgkz.utils.DateUtils
import com.teltevik.jgkz.utils.LogUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.MoneyUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 消息列表adapter
 */
class MsgAdapter : BaseQuickAdapter<UserMsgBean?, BaseViewHolder?>(R.layout.bbjg_item_user_msg_list) {
    /**
     * When false, sessionType 3 rows get the normal line1 separator instead of line_space.
     */
    var isNeedSpace: Boolean = true
    var curTime: String = ""

    override fun convert(helper: BaseViewHolder?, item: UserMsgBean?) {
        // The item is forced non-null, so a null entry in the data list throws here.
        val lastDate = item!!.lastTime
        var timeStr: String? = DateUtils.formatSmartTimeWithPattern(lastDate, DateUtils.dateFormatSlash)
        // A null or empty formatted time is replaced by "", so the TextView is never given null.
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = ""
        }
        val timeTv: TextView? = helper!!.getView(R.id.time_tv)
        if (timeTv != null) {
            timeTv.setText(timeStr)
        } else {
            LogUtils.logEvent("timeStr", "timeStr==失败")
        }
        //头像
        MediaUtils.loadImageWithPlaceholder(mContext, item.ico, helper.getView(R.id.iv_icon), R.drawable.bbjg_icon_default)
        helper.setText(R.id.userNickName_tv, item.truename)
            .setText(R.id.iMMessageContent_tv, item.lastContent)
        val sessionType: Int? = item.sessionType
            if (sessionType == 3 && isNeedSpace) {
                helper.setGone(R.id.line_space, true)
                    .setGone(R.id.line1, false)
            } else {
                helper.setGone(R.id.line1, true)
                    .setGone(R.id.line_space, false)
            }

            if (item.unRead > 0) {
                helper.setGone(R.id.unreadPoint_tv, true)
                    .setText(R.id.unreadPoint_tv, item.unRead.toString())
            } else {
                helper.setGone(R.id.unreadPoint_tv, false)
            }
                // This block runs after the plain badge block and overrides it. With sessionType 3
                // and unRead 5, unreadPoint_tv is first shown with "5", then hidden while
                // unreadPoint_tv1 shows "5".
                if (item.sessionType == 3 && item.unRead > 0) {
                    helper.setGone(R.id.unreadPoint_tv, false)
                        .setGone(R.id.unreadPoint_tv1, true)
                        .setText(R.id.unreadPoint_tv1, item.unRead.toString())
                } else {
                    helper.setGone(R.id.unreadPoint_tv1, false)
                }

            if (!TextUtils.isEmpty(item.jobTitle)) {
                helper.setGone(R.id.jobTitle_tv, true)
                var salary: String?
                salary = if (item.salaryMethod == 1) {
                    MoneyUtils.centsToYuanLong(item.minSalary) + "~" + MoneyUtils.centsToYuanLong(item.maxSalary)
                } else {
                    MoneyUtils.centsToYuanLong(item.salary)
                }
                // The resulting text has the form title（salary元/unit）.
                helper.setText(R.id.jobTitle_tv, item.jobTitle + "（" + salary + "元/" + item.salaryunit + "）")
            } else {
                helper.setGone(R.id.jobTitle_tv, false)
            }
    }
}
