/*
 * Holds three word lists, all nullable and null until assigned.
 */
package com.teltevik.jgkz.bean

import java.util.ArrayList

class CheckWordBean {
    /**
     * General word list, separate from the two labelled lists below.
     */
    var words: ArrayList<String>? = null
    /**
     * 招聘企业简称
     */
    var remarkerWords:ArrayList<String>? = null
    /**
     * 招聘岗位名称
     */
    var titleWords: ArrayList<String>? = null
}
