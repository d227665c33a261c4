/*
 * Share payload whose constructor takes msg, linkUrl and title in that order, while other fields
 * start empty or at 0.
 */
package com.teltevik.jgkz.bean

class ShareBean(msg:String,linkUrl:String,title:String) {
    var msg:String=msg
    var title:String=title
    var linkUrl:String=linkUrl
    var ico:String=""
    var jobId:String=""
    var appPath:String?=""
    var minAppid:String?=""
    var shareApp:Int?=0
    var jobTitle:String?=""
}
