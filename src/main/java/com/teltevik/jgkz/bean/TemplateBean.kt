/*
 * Serializable container for option lists such as job type, education, salary, welfare, personal
 * items and settlement, each made of TemplateCommonBean entries.
 */
package com.teltevik.jgkz.bean

import java.io.Serializable
import java.util.ArrayList

class TemplateBean : Serializable {
    var jobTypetpls: List<TemplateCommonBean>? = null
    var education: List<TemplateCommonBean>? = null
    var longtimemethod: List<TemplateCommonBean>? = null
    var salaryCall: List<TemplateCommonBean>? = null
    var salaryunit: List<TemplateCommonBean>? = null
    /**
     * welfarelist and personItems are typed as java.util.ArrayList, not List, so any value
     * assigned to them must be that concrete mutable class.
     */
    var welfarelist: ArrayList<TemplateCommonBean>? = null
    var personItems: ArrayList<TemplateCommonBean>? = null
    var settles: List<TemplateCommonBean>? = null
}
