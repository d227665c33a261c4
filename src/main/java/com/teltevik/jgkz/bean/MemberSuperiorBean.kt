/*
 * Groups a member level and an expiry timestamp with nullable price and config lists, which stay
 * null until assigned.
 */
package com.teltevik.jgkz.bean

class MemberSuperiorBean {
    var level = 0// 会员等级
    var levelExpired:Long = 0// 会员有效期
    var ico:String? = ""// 根据等级图标
    var userMemprices:List<MemberPriceBean>? = null// 成员价格对象数组
    var userMemberconfigs:List<MemberConfigBean>? = null// 会员等级对象数组
}
