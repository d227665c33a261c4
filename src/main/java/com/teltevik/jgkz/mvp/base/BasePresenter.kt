package com.teltevik.jgkz.mvp.base

/**
 * Holds the view a presenter drives. V is unbounded, so a presenter may drive any view type.
 */
open class BasePresenter<V> {

    var mRootView: V? = null
        private set

    /**
     * 设置关联View
     */
    open fun attachView(mRootView: V) {
        this.mRootView = mRootView
    }

    /**
     * 解除关联View
     */
    open fun detachView() {
        mRootView = null
    }
}
