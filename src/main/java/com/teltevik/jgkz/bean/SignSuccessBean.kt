/*
 * Serializable holder for the contact channels tied to a successful sign-up, together with
 * showInfo, subId and groupId.
 */
package com.teltevik.jgkz.bean

import java.io.Serializable

class SignSuccessBean : Serializable {

    var showInfo: Int = 0

    var qq: String? = ""
    var mobile: String? = ""
    var ddno: String? = "" // 钉钉
    var wx: String? = "" //微信
    var otherno: String? = "" //其他联系方式
    var wcpno: String? = ""//企业微信
    var telno: String? = ""//座机
    var subId: String = ""
    /**
     * groupId starts at -1 rather than 0, and fv, whose type is inferred as Int, starts at 1.
     */
    var groupId: Int = -1
    var concatWx: String = ""//对方微信
    var realWx: String = "" //真实微信号
    var fv = 1
}
