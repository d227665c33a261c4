/*
 * Sends timing and click events to a backend, and schedules a delayed AI request, using state held
 * in a shared companion object. Most deal methods measure the milliseconds since a timestamp and
 * send the value once through opTimeActive. Each then stores 1 in a persisted preference flag, so
 * later calls skip the report. Count events go through opCountActive. Both paths build a map that
 * opActiveLogs encrypts, signs and posts off the main thread. processMsg and ovProcessMsg start a
 * main-thread coroutine that waits and then calls sendAI, and stopTimer cancels that coroutine and
 * clears isProcessing.
 */
package com.teltevik.jgkz.utils

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.bean.MsgBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiProcessUtil {
    companion object {
        /**
         * Loop condition for the scheduled coroutine. The start methods set it to true, and only
         * stopTimer sets it back to false, and only while a job is stored.
         */
        var isProcessing = false
        /**
         * Holds the single scheduled coroutine. Both start methods call stopTimer before
         * launching, so starting one cancels any job they started earlier.
         */
        private var timerJob: Job? = null

        /**
         * Read by dealSaveRealQrTime and dealSaveMaxQrTime, which take no jobId argument. While it
         * is empty, their reports are dropped by the jobId checks.
         */
        var jobId = ""
        /**
         * sendAI returns without a request while this is empty.
         */
        var sessionId = ""
        //成单
        var imgRealMsgBean: MsgBean? = null

        /**
         * Numeric codes sent as the opType field of each log entry.
         */
        const val TYPE_OV_TIME = 1  // 成单时长
        const val TYPE_COPY_WX_TIME = 2  // 复制微信号时长
        const val TYPE_REAL_QR = 3  // 真人二维码时长
        const val TYPE_SAVE_QR = 4   // 保存二维码时长
        const val TYPE_MAX_SAVE_QR = 5    // 保存二维码时长用时-微信点击次数
        const val TYPE_FIRST_SEND_MSG = 6  //首句发送话术时长
        const val TYPE_PAGE_TIME = 7       // 落地页时长

        const val TYPE_MSG_OV_WX = 8       // 成单后微信点击数
        const val TYPE_MSG_OV_BACK_WX = 9   // 成单后返回
        const val TYPE_MSG_WX = 10      // 微信点击数
        const val TYPE_MSG_BACK_WX = 11    // 返回

        const val TYPE_RUB_SHOW = 12   // 摩擦展示
        const val TYPE_RUB_CLICK = 13    // 摩擦点击

        const val TYPE_SUCCESS_WX = 14 // 加好友成功数
        const val TYPE_SUCCESS_CONTACT_DG = 15   // 加单页面超然时长

        // 首句发送话术时长
        var SAVE_FIRST_SEND_MSG = "save_first_send_msg"
        /**
         * Preference keys for one-shot flags: 0 (the default) means not yet reported, and the deal
         * methods write 1 after reporting.
         */
        var SAVE_OV_WX_TIME = "save_ov_wx_time"
        var SAVE_COPY_WX_TIME = "save_copy_wx_time"
        var SAVE_PAGE_TIME = "save_page_time"
        var SAVE_QR_TIME = "save_qr_time"
        var SAVE_REAL_QR_TIME = "save_real_qr_time"
        var SAVE_MAX_QR_TIME = "save_max_qr_time"


        /**
         * Treats null, the empty string and the literal text "null" as no jobId. The last case
         * catches a null that was turned into a string.
         */
        private fun isJobIdEmpty(jobId: String?): Boolean {
            return jobId == null || TextUtils.isEmpty(jobId) || "null" == jobId
        }

        /**
         * Posts the current sessionId with reqType. The response and any error are dropped, so
         * callers get no result.
         */
        internal fun sendAI(reqType: Int) {
            if (TextUtils.isEmpty(sessionId)) return
            val map = HashMap<String, Any>()
            map["sessionId"] = sessionId
            map["reqType"] = reqType
            val agent = CommonUtils.buildAgentString()
            // The signature covers the encrypted string, so encryption has to run before
            // buildSignature, and the same string is the one sent.
            val encryptedParams =  DesParamCrypto.buildEncryptedParams(map)
            val path = "/file/aisender/sendAI"
            val signature = CommonUtils.buildSignature(encryptedParams, path,agent)
            val httpService = ApiBase.getHttpService()
            //开启订阅
            httpService.sendAI(signature, agent, encryptedParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {

                    }

                    override fun onNext(responseTemplate: ResponseTemplate<Any>) {

                    }
                })
        }


        //type 1.成单时长  2.复制微信时长  3.真人二维码时长  4.真人二维码保存时长  5.二维码保存到点击最大时长   6.首句发送话术时长
        /**
         * 2.复制微信时长
         */
        fun dealCopyWxTime(sendTime: Long, jobId: String) {
            if (isJobIdEmpty(jobId)) return
            // Once the flag is 1, this method does nothing more, so only the first copy after the
            // flag was cleared is timed.
            val value = ShareDataStore.getIntPref(SAVE_COPY_WX_TIME, 0)
            if (value == 0) {
                // Example: sendTime 1000 and now 4500 give a time of 3500 ms, which is sent as
                // values.
                val time = System.currentTimeMillis() - sendTime
                opTimeActive(jobId, TYPE_COPY_WX_TIME, time)
                ShareDataStore.putIntPref(SAVE_COPY_WX_TIME, 1)
            }

        }

        /**
         * 6.首句发送话术时长
         */
        fun dealFirstSendMsg(openTime: Long, isFirstSendMsg: Int, jobId: String) {
            if (isJobIdEmpty(jobId)) return
            val value = ShareDataStore.getIntPref(SAVE_FIRST_SEND_MSG, 0)
            if (value == 0) {
                // Only isFirstSendMsg equal to 2 reports. Any other value leaves the flag at 0, so
                // a later call can still report.
                if (isFirstSendMsg == 2) {
                    val time = System.currentTimeMillis() - openTime
                    opTimeActive(jobId, TYPE_FIRST_SEND_MSG, time)
                    ShareDataStore.putIntPref(SAVE_FIRST_SEND_MSG, 1)
                }
            }
        }

        /**
         * 1.成单时长
         */
        fun dealOVWxTime(sendTime: Long, jobId: String) {
            if (isJobIdEmpty(jobId)) return
            val value = ShareDataStore.getIntPref(SAVE_OV_WX_TIME, 0)
            if (value == 0) {
                val time = System.currentTimeMillis() - sendTime
                opTimeActive(jobId, TYPE_OV_TIME, time)
                ShareDataStore.putIntPref(SAVE_OV_WX_TIME, 1)
            }

        }

        /**
         * 7.落地页时长
         */
        fun dealPageTime(openTime: Long, jobId: String) {
            if (isJobIdEmpty(jobId)) return
            val value = ShareDataStore.getIntPref(SAVE_PAGE_TIME, 0)
            if (value == 0) {
                val time = System.currentTimeMillis() - openTime
                opTimeActive(jobId, TYPE_PAGE_TIME, time)
                ShareDataStore.putIntPref(SAVE_PAGE_TIME, 1)
            }
        }

        /**
         * 3.无缝-真人二维码显示到点击
         */
        fun dealSaveRealQrTime() {
            // With no imgRealMsgBean the time is 0. The under-10 check rejects that, as well as
            // any other tiny value, before anything is sent.
            val sendTime = imgRealMsgBean?.sendTime ?: 0L
            if (sendTime < 10L) return
            val value = ShareDataStore.getIntPref(SAVE_REAL_QR_TIME, 0)
            if (value == 0) {
                val time = System.currentTimeMillis() - sendTime
                // Uses the companion jobId field rather than a parameter.
                opTimeActive(jobId, TYPE_REAL_QR, time)
                ShareDataStore.putIntPref(SAVE_REAL_QR_TIME, 1)
            }
            // Runs even when the flag is already set. Each call therefore stops the timer and
            // sends one click count.
            dealSaveWxClick(jobId)
        }

        /**
         * Same one-shot timing as dealPageTime, with its own flag and TYPE_SAVE_QR.
         */
        fun dealSaveQrTime(openTime: Long, jobId: String) {
            if (TextUtils.isEmpty(jobId) || "null" == jobId) return
            val value = ShareDataStore.getIntPref(SAVE_QR_TIME, 0)
            if (value == 0) {
                val time = System.currentTimeMillis() - openTime
                opTimeActive(jobId, TYPE_SAVE_QR, time)
                ShareDataStore.putIntPref(SAVE_QR_TIME, 1)
            }
        }

        /**
         * 5.二维码保存到点击最大时长打点
         */
        fun dealSaveMaxQrTime() {
            // Same gate as dealSaveRealQrTime, but the timing uses the separate SAVE_MAX_QR_TIME
            // flag and TYPE_MAX_SAVE_QR.
            val sendTime = imgRealMsgBean?.sendTime ?: 0L
            if (sendTime < 10L) return
            val value = ShareDataStore.getIntPref(SAVE_MAX_QR_TIME, 0)
            if (value == 0) {
                val time = System.currentTimeMillis() - sendTime
                opTimeActive(jobId, TYPE_MAX_SAVE_QR, time)
                ShareDataStore.putIntPref(SAVE_MAX_QR_TIME, 1)
            }
            dealSaveWxClick(jobId)
        }

        /**
         * Cancels any pending sendAI before counting, so a click stops the scheduled request. It
         * then sends TYPE_MSG_OV_WX or TYPE_MSG_WX, depending on isOV.
         */
        fun dealSaveWxClick(jobId: String) {
            stopTimer()
            if (isOV()) {
                opCountActive(jobId, TYPE_MSG_OV_WX)
            } else {
                opCountActive(jobId, TYPE_MSG_WX)
            }
        }

        /**
         * True when the channel matches either of the two names, ignoring case.
         */
        fun isOV(): Boolean {
            val channel = CommonUtils.getChannel()
            return "vivo".equals(channel, true) || "oppo".equals(channel, true)
        }


        /**
         * Shared sender for both count and time events. The signature is built over the encrypted
         * params, the path and the agent. Success and error callbacks do nothing.
         */
        fun opActiveLogs(map: Map<String, Any>) {
            val agent = CommonUtils.buildAgentString()
            val encryptedParams =  DesParamCrypto.buildEncryptedParams(map)
            val path = "/job/opTypelogs/postDatas"
            val signature = CommonUtils.buildSignature(encryptedParams, path,agent)
            val httpService = ApiBase.getHttpService()
            //开启订阅
            httpService.opActiveLogs(signature, agent, encryptedParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<Any>) {
                    }
                })
        }

        fun opCountActive(jobId: String, opType: Int) {
            if (isJobIdEmpty(jobId)) return
            val map = HashMap<String, Any>()
            map["opType"] = opType
            map["jobId"] = jobId
            // A count event always reports the value 1.
            map["values"] = 1
            opActiveLogs(map)
        }

        fun opTimeActive(jobId: String, opType: Int, time: Long) {
            if (isJobIdEmpty(jobId)) return
            val map = HashMap<String, Any>()
            map["opType"] = opType
            map["jobId"] = jobId
            // A time event reports the elapsed milliseconds computed by the caller.
            map["values"] = time
            opActiveLogs(map)
        }

        /**
         * Waits timeoutMillis seconds, then sends reqType 1. Example with the default 8:
         * intervalMillis is 8000, and the first check passes at 0 elapsed. After delay(8000) the
         * loop calls sendAI(1), and the next check sees at least 8000 elapsed, so it exits after
         * one request. If stopTimer cancels the job during the delay, no request is sent.
         */
        fun ovProcessMsg(timeoutMillis: Int=8) {
            stopTimer()
            val intervalMillis = timeoutMillis * 1000L
            isProcessing = true;
            LogUtils.logEvent("processMsg", "启动流程==ovProcessMsg=$intervalMillis")
            // 使用协程来处理定时任务
            timerJob = CoroutineScope(Dispatchers.Main).launch {
                val startTime = System.currentTimeMillis()
                // Checked again after each delay. Because the delay equals the whole interval, the
                // elapsed time has reached the limit by then.
                while (isProcessing && (System.currentTimeMillis() - startTime) < intervalMillis) {
                    delay(intervalMillis)
                    LogUtils.logEvent("processMsg", "=ovProcessMsg=检查条件=")
                    sendAI(1)
                }
                LogUtils.logEvent("processMsg", "=ovProcessMsg=结束=")
                // 超时后停止计时
                stopTimer()
            }
        }

        /**
         * Same schedule as ovProcessMsg but sends reqType 2, with a default of 5 seconds (5000
         * ms). Unlike ovProcessMsg, it sets isProcessing after logging. Both set it before the
         * coroutine starts.
         */
        fun processMsg(timeoutMillis: Int =5) {
            stopTimer()
            val intervalMillis = timeoutMillis * 1000L
            LogUtils.logEvent("processMsg", "启动流程==processMsg=$intervalMillis")
            isProcessing = true;
            // 使用协程来处理定时任务
            timerJob = CoroutineScope(Dispatchers.Main).launch {
                val startTime = System.currentTimeMillis()
                while (isProcessing && (System.currentTimeMillis() - startTime) < intervalMillis) {
                    LogUtils.logEvent("processMsg", "=processMsg=进入=")
                    delay(intervalMillis)
                    LogUtils.logEvent("processMsg", "=processMsg=检查条件=")
                    sendAI(2)
                }
                LogUtils.logEvent("processMsg", "=processMsg=结束=")
                // 超时后停止计时
                stopTimer()
            }
        }


        /**
         * Runs from dealSaveWxClick, from both start methods before launching, and from the
         * coroutine itself when the loop ends. With no stored job it changes nothing, isProcessing
         * included.
         */
        fun stopTimer() {
            timerJob?.let {
                // 使用?.操作符确保timerJob非空
                it.cancel()
                // Clearing the reference makes a second stopTimer call a no-op, and lets the next
                // start store its own job.
                timerJob = null // 重置job变量
                isProcessing = false
            }
        }


    }
}
