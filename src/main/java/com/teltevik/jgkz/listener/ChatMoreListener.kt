/*
 * Callback that reports one chosen action as an integer type code.
 */
package com.teltevik.jgkz.listener

interface ChatMoreListener {
    fun opListener(type: Int)
}
