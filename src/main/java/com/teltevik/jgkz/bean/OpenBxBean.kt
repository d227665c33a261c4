/*
 * Holds a single integer flag, open, which starts at zero.
 */
package com.teltevik.jgkz.bean

class OpenBxBean() {
    var open=0
}
