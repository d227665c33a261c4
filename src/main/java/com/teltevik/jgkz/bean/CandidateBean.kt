/*
 * Serializable candidate record, so instances can go through Java serialization; every property
 * has a default value.
 */
package com.teltevik.jgkz.bean

import java.io.Serializable

class CandidateBean : Serializable {
    /**
     * Nullable, unlike the other fields, though it starts at 0.
     */
    var applyTime: Long? = 0
    /**
     * Defaults to the string "-1", not to an empty string.
     */
    var gender: String ="-1"
    var ico: String = ""
    var id: String = ""
    var jobId: String = ""
    var lable: String = ""
    var name: String = ""
    var status: Int = 0
    var title: String = ""
    var userId: String = ""
    var evaluated: Int = 0
    var userlabel: String = ""
}
