/*
 * Presenter type that adds no members to BasePresenter and uses Any as its type argument.
 */
package com.teltevik.jgkz.mvp.presenter

import com.teltevik.jgkz.mvp.base.BasePresenter

class AboutPresenter : BasePresenter<Any>() {

}
