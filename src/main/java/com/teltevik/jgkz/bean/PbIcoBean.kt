/*
 * Holds three nullable picture strings, each starting empty rather than null.
 */
package com.teltevik.jgkz.bean

class PbIcoBean {
    var btnPic1:String?=""
    var btnPic2:String?=""
    var btnPic3:String?=""
}
