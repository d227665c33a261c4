/*
 * Serializable option entry with id, label, value, index, user and type ids, and a selection flag,
 * compared by its value.
 */
package com.teltevik.jgkz.bean

import android.text.TextUtils
import java.io.Serializable

class TemplateCommonBean : Serializable {
    var id: String = ""
    var label: String = ""
    var value: String = ""
    var indexNo: String = ""
    var userId: String? = ""
    var typeId: String = ""
    var isSel: Boolean = false

    /**
     * Equality uses only value. Two entries with the same non-empty value are equal whatever their
     * label or isSel, and an entry with an empty value equals nothing, not even itself.
     */
    override fun equals(other: Any?): Boolean {
        if(other is TemplateCommonBean){
            if(!TextUtils.isEmpty(value)){
                return value == other.value
            }
            return false

        }
        return false
    }

    constructor() {}

    /**
     * This constructor takes value first, then label.
     */
    constructor(value: String, label: String) {
        this.label = label
        this.value = value
    }

}
