/*
 * Takes the job id from Constants.intentJobId in each received broadcast and passes non-empty ids
 * to the listener's delJob; HomeFragment registers it for Constants.applyJobFilterAction.
 */
package com.teltevik.jgkz.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.teltevik.jgkz.listener.JobApplyListener
import com.teltevik.jgkz.utils.Constants

class LocalApplyJobReceiver : BroadcastReceiver {
    var listener: JobApplyListener? = null

    constructor(listener: JobApplyListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val jobId = intent!!.getStringExtra(Constants.intentJobId)

        if (null != listener && !TextUtils.isEmpty(jobId)) {
            listener!!.delJob(jobId)
        }
    }
}
