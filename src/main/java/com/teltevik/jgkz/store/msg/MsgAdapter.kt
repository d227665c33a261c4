/*
 * Binds one message-session row per UserMsgBean, filling in the time label, avatar, nickname, last
 * message text, a divider or spacer, and an unread badge. The time label checks whether the item's
 * date matches today's date, which is cached in curTime. While isNeedSpace is true, rows with
 * sessionType 3 get a spacer instead of a divider and a simpler unread badge.
 */
package com.teltevik.jgkz.store.msg

import android.text.TextUtils
import android.widget.ImageView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.UserMsgBean
import com.teltevik.jgkz.utils.DateUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MsgAdapter : BaseQuickAdapter<UserMsgBean, BaseViewHolder>(R.layout.bbjg_item_msgs) {
    var isNeedSpace = true
    private var curTime = ""
    override fun convert(helper: BaseViewHolder, item: UserMsgBean) {
        // Today's date is formatted only on the first bind, and every later row reuses it.
        if (TextUtils.isEmpty(curTime)) {
            curTime = DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.dateFormatSlash)
        }
        val time = DateUtils.formatTimestamp(item.lastTime, DateUtils.dateFormatSlash)
        // A message from today shows only its minute-format time. A message from any other day
        // shows its slash-format date instead of the time.
        if (curTime == time) {
            helper.setText(
                R.id.tv_time,
                DateUtils.formatTimestamp(item.lastTime, DateUtils.timeFormatMinute)
            )
        } else {
            helper.setText(R.id.tv_time, time)
        }

        MediaUtils.loadImageDefault(mContext, item.ico, helper.getView<ImageView>(R.id.img_ico))
        var nickname = item.truename
        // The marker is appended after a dash only when it is non-empty, so a row shows either the
        // plain truename or truename-marker.
        if (!TextUtils.isEmpty(item.marker)) {
            nickname += "-" + item.marker
        }
        helper.setText(R.id.tv_nick, nickname)
            .setText(R.id.tv_desc, item.lastContent)
        if (item.sessionType != null && item.sessionType == 3 && isNeedSpace) {
            helper.setGone(R.id.space1, true).setGone(R.id.line1, false)
        } else {
            helper.setGone(R.id.line1, true).setGone(R.id.space1, false)
        }


        if (item.unRead > 0) {
            helper.setGone(R.id.tv_unreade, true)
                .setText(R.id.tv_unreade, item.unRead.toString())
        } else {
            helper.setGone(R.id.tv_unreade, false)
        }

        // This block runs after the badge block above. For sessionType 3 rows with unread
        // messages, it hides tv_unreade again and shows the count in tv_unreade_simple instead.
        if (item.sessionType != null && item.sessionType == 3 && item.unRead > 0 && isNeedSpace
        ) {
            helper.setGone(R.id.tv_unreade, false)
            helper.setGone(R.id.tv_unreade_simple, true).setText(R.id.tv_unreade_simple, item.unRead.toString())
        } else {
            helper.setGone(R.id.tv_unreade_simple, false)
        }
    }
}
