/*
 * Name and jobId must be given at construction; fcount is nullable and starts at zero.
 */
package com.teltevik.jgkz.bean

class FilterPositionBean(var name: String, var jobId: String) {
    var fcount: Int? = 0
}
