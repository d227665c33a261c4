/*
 * Presenter contract that pairs attachView with detachView; V is declared in, so it appears only
 * as a parameter.
 */
package com.teltevik.jgkz.mvp.base

interface IPresenter<in V: IBaseView> {

    /**
     * 设置关联View
     */
    fun attachView(mRootView: V)
    /**
     * 解除关联View
     */
    fun detachView()
}
