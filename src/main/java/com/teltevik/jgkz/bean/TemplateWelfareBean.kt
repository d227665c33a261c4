/*
 * Serializable holder for a welfare option; every field is a nullable string.
 */
package com.teltevik.jgkz.bean

class TemplateWelfareBean : java.io.Serializable {
    var id: String? = ""
    var label: String? =""
    var value: String? =""
    var indexNo:String? =""
    var userId: String? =""
    var typeId: String? =""
}
