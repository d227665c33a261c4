/*
 * Adds a presenter to LazyBaseFragment. getPresenter is called once, before super.onCreateView, so
 * initAllMembersView can use the presenter. The presenter is detached when the view is destroyed.
 */
package com.teltevik.jgkz.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.teltevik.jgkz.mvp.base.BasePresenter;
import com.teltevik.jgkz.mvp.base.HasPresenter;
import com.teltevik.jgkz.mvp.base.IBaseView;

public abstract class BaseFMVPLazyFragment<V extends IBaseView, P extends BasePresenter<V>> extends LazyBaseFragment implements HasPresenter<V, P> {

    protected P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = getPresenter();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // There is no null check, so getPresenter must have returned a presenter before the view
        // is destroyed.
        presenter.detachView();
        super.onDestroyView();
    }
}
