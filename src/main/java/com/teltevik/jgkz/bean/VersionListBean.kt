/*
 * Holds a title, time and content, each a nullable string that starts empty.
 */
package com.teltevik.jgkz.bean

class VersionListBean {
    var title:String?=""
    var time:String?=""
    var content:String?=""
}
