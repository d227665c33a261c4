/*
 * Keeps a per-day view counter and one pending task in ShareDataStore preferences, and acts on
 * them. isShowBx starts the count again on a new day and allows showing while fewer than two views
 * are recorded; saveLookBx records one more view. saveTaskData stores a task, which goTaskDetail
 * later reads to open a position-detail or chat screen before clearing the task type. openZFB
 * opens a URI with a VIEW intent.
 */
package com.teltevik.jgkz.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.teltevik.jgkz.ui.chat.ChatActivity
import com.teltevik.jgkz.ui.position.PositionDetailActivity

class BxUtil {
    companion object {

        val SAVE_BX_LOOK_COUNT = "save_bx_look_count"
        val SAVE_BX_DATE = "save_bx_date"

        // 任务类型 0 岗位任务 1 沟通任务
        val SAVE_BX_TASK_TYPE = "save_bx_task_type"

        val SAVE_BX_JOBID = "save_bx_jobid"
        val SAVE_BX_TASK_APPLYID = "save_bx_task_applyId"
        val SAVE_BX_TASK_USER = "save_bx_task_user"

        /**
         * For example, with today's date stored, a count of 1 returns true and a count of 2
         * returns false. On a new day the date is rewritten and the count is set to 0, so it
         * returns true.
         */
        fun isShowBx(): Boolean {
            var lookBxCount: Int //当天查看次数
            val bxCountPref = ShareDataStore.getStringPref(SAVE_BX_DATE, "")
            val today = DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.dateFormatDay)
            if (bxCountPref == today) {
                lookBxCount = ShareDataStore.getIntPref(SAVE_BX_LOOK_COUNT, 0)
            } else {
                lookBxCount = 0
                // 存入当前日期 次数从0计数
                ShareDataStore.putStringPref(SAVE_BX_DATE, today)
                ShareDataStore.putIntPref(SAVE_BX_LOOK_COUNT, lookBxCount)
            }

            if (lookBxCount < 2) {
                return true
            }
            return false
        }

        fun goTaskDetail(mContext: Context) {
            // -1 means no task. goTaskDetail writes it back at the end, so a second call with no
            // new saveTaskData opens nothing.
            val type = ShareDataStore.getIntPref(SAVE_BX_TASK_TYPE, -1)
            val applyId = ShareDataStore.getStringPref(SAVE_BX_TASK_APPLYID, "")
            val jobId = ShareDataStore.getStringPref(SAVE_BX_JOBID, "")
            val toUser = ShareDataStore.getStringPref(SAVE_BX_TASK_USER, "")

            when (type) {
                0 -> {
                    // 岗位详情
                    if (!TextUtils.isEmpty(jobId)) {
                        val target = Intent(mContext, PositionDetailActivity::class.java)
                        target.putExtra(Constants.intentJobId, jobId)
                        target.putExtra("isNoOpenBx", true)
                        mContext.startActivity(target)
                    }
                }
                1 -> {
                    // Chat needs all three ids. If any one is empty nothing opens, but the task is
                    // still cleared below.
                    if (!TextUtils.isEmpty(jobId) && !TextUtils.isEmpty(applyId) && !TextUtils.isEmpty(toUser)) {
                        // 沟通详情
                        val target = Intent(mContext, ChatActivity::class.java)
                        target.putExtra(Constants.intentJobId, jobId)
                        target.putExtra(Constants.intentSubId, applyId)
                        target.putExtra(Constants.intentUserId, toUser)
                        mContext.startActivity(target)
                    }
                }
            }

            // 清除任务
            ShareDataStore.putIntPref(SAVE_BX_TASK_TYPE, -1)
        }

        fun openZFB(mContext: Context, pathUrl: String) {
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val uri = Uri.parse(pathUrl)
                intent.data = uri
                // NEW_TASK lets a non-Activity context start the intent. If no app handles the
                // URI, ActivityNotFoundException is swallowed and nothing happens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        /**
         * 记录当天查看的次数
         */
        fun saveLookBx() {
            val lookBxCount: Int //查看次数
            val bxCountPref = ShareDataStore.getStringPref(SAVE_BX_DATE, "") //上次查看日期
            val today = DateUtils.formatMillis(System.currentTimeMillis(), DateUtils.dateFormatDay) //今天日期
            // If the stored date is not today, the count restarts at 1. This class writes
            // SAVE_BX_DATE only in isShowBx, so this method leaves the date unchanged. Example:
            // stored today with count 1 becomes 2, after which isShowBx returns false.
            if (bxCountPref == today) {
                lookBxCount = ShareDataStore.getIntPref(SAVE_BX_LOOK_COUNT, 0) + 1
            } else {
                lookBxCount = 1
            }
            ShareDataStore.putIntPref(SAVE_BX_LOOK_COUNT, lookBxCount)
        }

        /**
         * 保存任务数据
         */
        fun saveTaskData(type: Int, jobId: String, applyId: String, toUserId: String) {
            ShareDataStore.putIntPref(SAVE_BX_TASK_TYPE, type)
            ShareDataStore.putStringPref(SAVE_BX_TASK_APPLYID, applyId)
            ShareDataStore.putStringPref(SAVE_BX_JOBID, jobId)
            ShareDataStore.putStringPref(SAVE_BX_TASK_USER, toUserId)
        }
    }
}
