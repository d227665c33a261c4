/*
 * Contract a view implements so that callers can show or hide loading and display a possibly null
 * message.
 */
package com.teltevik.jgkz.mvp.base

interface IBaseView {

    /**
     * 显示加载
     */
     fun showLoading()

    /**
     * 隐藏加载
     */
     fun dismiss()

    /**
     * 显示信息
     *
     */
     fun showMessage(msg: String?)
}
