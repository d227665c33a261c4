/*
 * Callback that receives the id of a job to delete, which may be null.
 */
package com.teltevik.jgkz.listener

interface JobApplyListener {
    fun delJob(jobId:String?)
}
