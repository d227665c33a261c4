/*
 * Mutable holder for one membership level's settings. Several limits and fees are nullable strings
 * rather than numbers, so arithmetic on them needs a conversion first.
 */
package com.teltevik.jgkz.bean

class MemberConfigBean {
    var jobCheckLevel:Int? = 1// 工作审核会员等级
    var onlineJobs:String? = ""// 同时在线招工个数
    var refreshFee:String? = ""// 刷新需要费用,免费用freeTimes次数
    var freeTimes = 0// 刷新免费次数
    var jobs:String? = ""// 默认赠送招工次数
    var msgPersons:String? = ""// 群聊默认招人数量
    var name:String? = ""
    var remarker:String? = ""
    var id = 0
    var selected = 0
}
