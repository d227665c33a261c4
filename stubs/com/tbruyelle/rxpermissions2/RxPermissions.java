// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which can't be had here (JitPack only).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions. request() emits true at once if every permission is already
 * granted; otherwise it asks the system through a headless fragment and emits whether all of them
 * were granted once the user has answered.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asking for no permissions emits true here, whereas the library's request throws
     * IllegalArgumentException when given none.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                allGranted &= isGranted(permission);
            }
            if (allGranted) {
                return Observable.just(true);
            }
            PublishSubject<Boolean> result = PublishSubject.create();
            RxPermissionsFragment.of(fragmentManager).request(permissions, result);
            return result.take(1);
        });
    }

    /** The headless fragment that receives the answer to the permission request. */
    public static class RxPermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> pending;

        static RxPermissionsFragment of(FragmentManager manager) {
            Fragment found = manager.findFragmentByTag(TAG);
            if (found instanceof RxPermissionsFragment) {
                return (RxPermissionsFragment) found;
            }
            RxPermissionsFragment fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            return fragment;
        }

        @SuppressWarnings("deprecation")
        void request(String[] permissions, PublishSubject<Boolean> result) {
            // A second request made before the first is answered replaces this subject, so the
            // first subscriber never gets a value; the library keeps a subject per permission and
            // answers both.
            this.pending = result;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean allGranted = grantResults.length > 0;
            for (int grant : grantResults) {
                allGranted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> result = pending;
            pending = null;
            result.onNext(allGranted);
            result.onComplete();
        }
    }
}
