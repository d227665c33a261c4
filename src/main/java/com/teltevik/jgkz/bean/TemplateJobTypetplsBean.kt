/*
 * Serializable holder for a job type template; every field is a nullable string.
 */
package com.teltevik.jgkz.bean

class TemplateJobTypetplsBean : java.io.Serializable {
    var id: String? = ""
    var name: String? = ""
    var indexNo:String? =""
    var tpl: String? =""
    var jobTypeId: String? =""
    var addTime: String? =""
}
