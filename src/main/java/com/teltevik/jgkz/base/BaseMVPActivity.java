/*
 * Base activity that gets its presenter from the subclass before the parent's creation runs, and
 * detaches and drops it on destroy before the parent's teardown.
 */
package com.teltevik.jgkz.base;

import android.os.Bundle;

import com.teltevik.jgkz.mvp.base.BasePresenter;
import com.teltevik.jgkz.mvp.base.HasPresenter;
import com.teltevik.jgkz.mvp.base.IBaseView;

public abstract class BaseMVPActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity implements HasPresenter<V, P> {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field is already set while the parent's creation
        // runs.
        presenter = getPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            // Clearing the field makes a repeated destroy skip the detach.
            presenter = null;
        }
        super.onDestroy();
    }

}
