/*
 * Fragment base for pager-style lazy loading. It inflates its view binding by reflection once and
 * calls initAllMembersView on every view creation. setUserVisibleHint routes visibility changes to
 * onVisible, which calls the subclass's lazyLoad, or to onInvisible. isVisible mirrors the latest
 * hint, and isPrepared is left for subclasses to manage. Subscriptions are disposed in onDestroy.
 */
package com.teltevik.jgkz.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;

public abstract class LazyBaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public CompositeDisposable disposables = new CompositeDisposable();
    /*是否可见状态*/
    protected boolean isVisible;
    /**
     * 标志位，标志已经初始化完成。
     */
    public boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built only on the first view creation and reused afterwards, so its root
        // is returned again on re-creation.
        if (binding == null) {
            Type type = this.getClass().getGenericSuperclass();

            if (type instanceof ParameterizedType) {
                // 通过反射获取ViewBinding实现类中的inflate
                try {
                    Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                    Method method = clazz.getMethod("inflate", LayoutInflater.class);
                    binding = (T) method.invoke(null, getLayoutInflater());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        initAllMembersView(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /*用户是否可见Fragment*/

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing here checks isPrepared or the binding. lazyLoad therefore runs on every true
        // hint, including repeat ones and any delivered before onCreateView.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /*可见状态*/
    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();

    /*不可见状态*/
    protected void onInvisible() {

    }

    protected abstract void initAllMembersView(Bundle savedInstanceState);

}
