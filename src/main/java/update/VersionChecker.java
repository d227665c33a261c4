/*
 * Fetches the newest app version on an IO thread and handles the answer on the main thread. check
 * signs the request with the agent string, then onNext hands the version code to the callback and
 * compares it with the installed versionCode from ownVersion. A higher version opens a
 * ConfirmDialog whose confirm button opens the version's url. A forced update hides cancel and
 * cannot be dismissed. When a callback is given, onCheckFinished is called on success and on
 * error.
 */
package update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.VersionBean;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks /sys/appVersion for the newest version and reports its version code. A version above the
 * app's own is shown with its notes; confirming opens its url, and a forced update has no cancel.
 */
public class VersionChecker {

    /**
     * onVersionChecked runs only when the answer carries a version number; onCheckFinished follows
     * it, or stands alone when there is no number or the call failed.
     */
    public interface Callback {
        void onVersionChecked(int versionCode);

        void onCheckFinished();
    }

    /**
     * showError: whether a failed check shows its message.
     */
    public void check(Activity activity, Callback callback, boolean showError) {
        String agent = CommonUtils.buildAgentString();
        // The request has no parameters, so only the path and the agent string are signed, with a
        // null body.
        String sign = CommonUtils.buildSignature(null, ApiUrl.SYS_APPVERSION, agent);
        ApiBase.getHttpService().appVersion(sign, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<VersionBean>>() {
                    @Override
                    public void onNext(ResponseTemplate<VersionBean> template) {
                        VersionBean bean = template.getData();
                        // A missing data object or a missing numVersion both give null, which
                        // skips the version callback and the dialog.
                        Integer newest = bean == null ? null : bean.getNumVersion();
                        if (callback != null) {
                            if (newest != null) {
                                callback.onVersionChecked(newest);
                            }
                            // Runs even when no version came back, so the caller can always end
                            // its waiting state.
                            callback.onCheckFinished();
                        }
                        // Example: installed 5 and newest 6 shows the dialog, while newest 5 does
                        // not. If ownVersion fails it returns 0, so any positive newest shows it.
                        if (newest != null && newest > ownVersion(activity)) {
                            // Comparing from the constant side treats a null forceUpdate as not
                            // forced instead of throwing.
                            boolean forced = Integer.valueOf(1).equals(bean.getForceUpdate());
                            ConfirmDialog dialog = new ConfirmDialog(activity).setHeading("发现新版本 v" + bean.getVersion())
                                    .setContent(bean.getRemarker()).setSureText("立即更新").setShowCancel(!forced)
                                    .setListener(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()))));
                            // Hiding the cancel button alone would still let the back key close a
                            // forced dialog, so cancelable is turned off too.
                            dialog.setCancelable(!forced);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // With showError false a failure stays silent, but the callback is still
                        // told that the check ended.
                        if (showError) {
                            CommonUtils.showToast(throwable.message);
                        }
                        if (callback != null) {
                            callback.onCheckFinished();
                        }
                    }
                });
    }

    private static int ownVersion(Activity activity) {
        try {
            // Reads the installed package's integer versionCode, the value compared against
            // numVersion.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
