/*
 * Shows a bottom sheet that saves, scans or closes an image given by setImagePath. Save requests
 * storage write permission and saves the image from its URL, but dismisses at once without waiting
 * for the permission result. Scan downloads the image on an io thread and decodes a QR code with
 * ZXing, accepting only text that starts with "http". A link containing "wechat" or "weixin" saves
 * the image and opens the WeChat scanner, and any other link opens through an ACTION_VIEW intent.
 * When trackQrTime is set, Save and Scan each also call an AiProcessUtil hook, and scan failures
 * all show one toast.
 */
package com.teltevik.jgkz.widget.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teltevik.jgkz.databinding.BbjgDgSavaPictureBinding;
import com.teltevik.jgkz.utils.AiProcessUtil;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.utils.MediaUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.teltevik.jgkz.R;

public class SavePictureDialog extends Dialog {


    private String imagePath;

    Context context;
    BbjgDgSavaPictureBinding binding;
    /**
     * Gates the AiProcessUtil calls in the Save and Scan handlers.
     */
    boolean trackQrTime;

    /**
     * context is cast to FragmentActivity for RxPermissions and the scanner jump, so it must be
     * one.
     */
    public SavePictureDialog(@NonNull Context context, boolean trackQrTime) {
        super(context, R.style.Dialog);
        this.context = context;
        this.trackQrTime = trackQrTime;
    }


    /**
     * Each run emits either one URL or one error. A missing bitmap, a ZXing decode failure, or
     * text that is empty or lacks the "http" prefix all go to onError and its single toast.
     */
    private void decodeQrCode(String imagePath) {
        // subscribeOn(io) makes the download and decode below run off the main thread, and
        // observeOn(mainThread) delivers the Observer callbacks on the UI thread. The order in
        // which the two are chained does not change this.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                Bitmap bitmap = MediaUtils.downloadBitmap(imagePath);
                if (bitmap != null) {
                    // The pixel buffer holds one int per pixel. A 300x300 image needs 90,000 ints,
                    // about 360,000 bytes, on top of the bitmap itself.
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    //新建一个数组 长度是位图高*宽
                    int[] mIntArray = new int[width * height];
                    //通过位图的方法将像素点给mIntArray
                    bitmap.getPixels(mIntArray, 0, width, 0, 0, width, height);

                    //初始化Luminance源
                    RGBLuminanceSource mLuminanceSource = new RGBLuminanceSource(width, height, mIntArray);
                    //二进制位图
                    BinaryBitmap mBinaryBitmap = new BinaryBitmap(new HybridBinarizer(mLuminanceSource));
                    //二维码解码类
                    QRCodeReader mQrcodereader = new QRCodeReader();
                    Result rs;
                    // ZXing's three decode exceptions become a null result, which is reported as
                    // an error below. Any other Throwable signals an error to the emitter and is
                    // rethrown.
                    try {
                        try {
                            rs = mQrcodereader.decode(mBinaryBitmap);
                        } catch (NotFoundException e) {
                            e.printStackTrace();
                            rs = null;
                        } catch (ChecksumException e) {
                            e.printStackTrace();
                            rs = null;
                        } catch (FormatException e) {
                            e.printStackTrace();
                            rs = null;
                        }
                    } catch (Throwable e) {
                        emitter.onError(new Throwable());
                        throw e;
                    }
                    if (rs != null) {
                        String content = rs.getText();
                        // The prefix test also accepts "https" links.
                        if (!TextUtils.isEmpty(content) && content.startsWith("http")) {
                            emitter.onNext(content);
                        } else {
                            emitter.onError(new Throwable());
                        }
                    } else {
                        emitter.onError(new Throwable());
                    }
                } else {
                    emitter.onError(new Throwable());
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String url) {
                // Both checks are case-sensitive substring searches on the decoded URL.
                if (!TextUtils.isEmpty(url) && (url.indexOf("wechat") > -1 || url.indexOf("weixin") > -1)) {
                    requestSavePermission(imagePath);
                } else {
                    LogUtils.logEvent("uploadImag", "onNext this==  " + url);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    // The link opens through the system's VIEW handler, and the dialog closes only
                    // on this branch. The wechat branch leaves it open.
                    context.startActivity(intent);
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                CommonUtils.showToast("保存二维码后用微信或其他工具扫码");
            }

            @Override
            public void onComplete() {
            }
        });
    }


    private void bindClickListeners() {
        binding.tvSave.setOnClickListener(this::onSaveClick);
        binding.tvClose.setOnClickListener(this::onCloseClick);
        binding.tvScan.setOnClickListener(this::onScanClick);
    }

    private void onSaveClick(View v) {
        // The permission result arrives asynchronously, so the image may be saved after the
        // dismiss below has already run.
        new RxPermissions((FragmentActivity) context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {// All requested permissions are granted
                    MediaUtils.saveImageFromUrl(context, imagePath);
                }
            }
        });
        // The hook runs on every Save tap, whether or not permission is later granted.
        if (trackQrTime) {
            AiProcessUtil.Companion.dealSaveMaxQrTime();
        }
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onScanClick(View v) {
        if (trackQrTime) {
            AiProcessUtil.Companion.dealSaveRealQrTime();
        }
        decodeQrCode(imagePath);
    }

    /**
     * Does nothing when permission is denied. When granted, it saves the image, then passes 1500
     * to AppJumpHelper.openWeChatScanner.
     */
    private void saveIfGranted(String imagePath, Boolean granted) throws Exception {
        if (granted) {// All requested permissions are granted
            MediaUtils.saveImageFromUrl(context, imagePath);
            AppJumpHelper.openWeChatScanner((FragmentActivity) context, 1500);
        }
    }

    /**
     * An IllegalStateException raised while requesting is printed and swallowed, so in that case
     * nothing is saved and the scanner is not opened.
     */
    private void requestSavePermission(String imagePath) {
        try {
            new RxPermissions((FragmentActivity) context)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> saveIfGranted(imagePath, granted));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before Save or Scan, since both handlers read imagePath directly.
     */
    public SavePictureDialog setImagePath(String path) {
        imagePath = path;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BbjgDgSavaPictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = DeviceUtils.getScreenWidth();
        // With bottom gravity, params.y is measured from the bottom edge, so -20 moves the sheet
        // 20 pixels further down.
        dialogWindow.setGravity(Gravity.BOTTOM);
        params.x = 0;
        params.y = -20;
        dialogWindow.setAttributes(params);
        bindClickListeners();
    }
}
