/*
 * Mutable user record; type defaults to -1 and can also be null.
 */
package com.teltevik.jgkz.bean

class UserBean {
  var type: Int? = -1
  var id: String = ""
  var ico: String = ""
  var truename: String = ""
  var realNamed: Int = 0   // 已认证
  var realCmped: Int = 0        // 已认证
  var cmpId: String = ""
  var cmpName: String = ""
}
