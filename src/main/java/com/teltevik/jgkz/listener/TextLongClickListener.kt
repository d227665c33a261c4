/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package com.teltevik.jgkz.listener

interface TextLongClickListener {
    fun clickListener()
}
