/*
 * Holds a nullable list of CollectionBean records and a total defaulting to 0.
 */
package com.teltevik.jgkz.bean

class CollectionPrBean {
    var records: List<CollectionBean>? = null
    var total: Int = 0
}
