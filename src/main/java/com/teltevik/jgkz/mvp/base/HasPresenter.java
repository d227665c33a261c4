/*
 * Lets a view expose its non-null presenter, typed to that view.
 */
package com.teltevik.jgkz.mvp.base;

import androidx.annotation.NonNull;

public interface HasPresenter<V extends IBaseView, P extends BasePresenter<V>> {
    @NonNull
    P getPresenter();
}
