/*
 * Base fragment that inflates its view binding by reflection from the subclass's type argument and
 * opens the shared preferences store. It runs initAllMembersView on every view creation. The
 * binding outlives view re-creation, so the same root view is returned when the fragment returns
 * from the back stack. It also records page start and end for analytics and offers loading-dialog
 * and toast helpers.
 */
package com.teltevik.jgkz.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.teltevik.jgkz.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;
    public CompositeDisposable disposables = new CompositeDisposable();
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    LoadingDialog loadDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding, preferences and editor are set up only on the first onCreateView. Later calls
        // reuse them and only rerun initAllMembersView.
        if (binding == null) {
            Type type = getClass().getGenericSuperclass();

            // Type argument 0 of the direct superclass must be the binding class. Its static
            // inflate is called with a null receiver, and failures are only printed.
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

            // Needs an attached fragment, because getActivity() must be non-null for the
            // preferences lookup.
            sharedPreferences =
                    getActivity().getSharedPreferences(ShareDataStore.prefName, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();

        }

        initAllMembersView(savedInstanceState);
        return binding.getRoot();
    }

    protected abstract void initAllMembersView(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions live until onDestroy, so they survive view re-creation. Nulling the field
        // makes a second call do nothing.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }

    }

    /**
     * Only dismisses while the host activity is alive. The loadDialog reference is kept, so
     * showLoading reuses the same dialog.
     */
    public void dismiss() {
        if (getActivity() != null && !getActivity().isDestroyed()) {
            getActivity().runOnUiThread(() -> {
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * The dialog is created once and reused. Showing is skipped when the fragment is detached or
     * its activity is finishing.
     */
    public void showLoading() {
        if (null == loadDialog) {
            loadDialog = new LoadingDialog(getActivity());
        }
        if (!loadDialog.isShowing()) {
            if (null != getActivity() && !getActivity().isFinishing()) {
                loadDialog.show();
            }
        }
    }

    public void showMessage(String msg) {
        CommonUtils.showToast(msg);
    }

}
