package com.teltevik.jgkz.bean

class UpdateBean {
    /**
     * Defaults to 1, the default state; 2 marks the job as interesting.
     */
    var type = 1 //自己对职位的状态 1 默认，2 感兴趣
    var jobId: String = ""
}
