/*
 * Holds three nullable Int fields, logs, collects and follows, each starting at zero.
 */
package com.teltevik.jgkz.bean

class FootBean {
    var logs: Int? = 0
    var collects: Int? = 0
    var follows: Int? = 0
}
