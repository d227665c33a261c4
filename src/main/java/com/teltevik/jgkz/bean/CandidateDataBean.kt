/*
 * One page of CandidateBean records, null by default, with a nullable total starting at zero.
 */
package com.teltevik.jgkz.bean

class CandidateDataBean {
    var records: List<CandidateBean>? = null
    var total: Int? = 0
}
