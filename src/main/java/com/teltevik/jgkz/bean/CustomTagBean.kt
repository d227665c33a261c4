/*
 * Pairs a position, height and name with an optional Android View that stays null until assigned.
 */
package com.teltevik.jgkz.bean

import android.view.View

class CustomTagBean {
    var position: Int = 0
    var height: Int = 0
    var name: String = ""
    var view: View? = null
}
