/*
 * Saves downloaded media into the device gallery and loads images into views with Glide. File
 * downloads run through FileDownloader into folders built from StoragePathUtil; when they
 * complete, images go to addImageToAlbum and videos to saveVideoToAlbum2. saveVideoToAlbum2
 * inserts a MediaStore row on Android 10+ and copies the file into DCIM with a media scan below
 * that. Every Glide helper returns early on a null context and prints, rather than throws,
 * IllegalArgumentException and NullPointerException. The picker helpers open PictureSelector
 * galleries whose results come back to the activity under fixed request codes.
 */
package com.teltevik.jgkz.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.teltevik.jgkz.R;

import com.teltevik.jgkz.widget.CircleTransform;

import com.teltevik.jgkz.widget.dialog.ConfirmDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.jetbrains.annotations.NotNull;

import com.teltevik.jgkz.listener.ConfirmListener;
import com.teltevik.jgkz.listener.ProgressListener;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 媒体文件工具类
 */
public class MediaUtils {


    /**
     * Downloads the image at image_path to a file named by System.currentTimeMillis() plus .jpg,
     * and on success hands its path to addImageToAlbum, which also shows the saved toast. Only
     * completed does any work here; the other callbacks just call super, so a failed download ends
     * with no message.
     */
    public static void saveImageFromUrl(final Context context, String image_path) {
        final String saveDir = StoragePathUtil.getExternalDirPath(context) + StoragePathUtil.getCameraDirPath();
        final String fileName = System.currentTimeMillis() + ".jpg";
        File fileu = new File(saveDir);
        // mkdir creates only the last folder of saveDir, so its parent has to exist already for
        // the download path to be usable.
        if (!fileu.exists()) {
            fileu.mkdir();
        }
        final File file = new File(fileu, fileName);
        // Progress callbacks are requested up to 100 times per download, with speed updates at
        // least 100 ms apart, though the progress override does nothing beyond super.
        FileDownloader.getImpl().create(image_path)
                .setPath(file.getPath())
                .setCallbackProgressTimes(100)
                .setMinIntervalUpdateSpeed(100)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        addImageToAlbum(context, file.getPath());
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isFromBreakpoint, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isFromBreakpoint, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable ex) {
                        super.error(task, ex);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int current, int total) {
                        super.progress(task, current, total);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                    }
                }).start();
    }


    //下载聊天中的视频文件, saved like downloadVideo
    public static void downloadFile(final Context context, String url, final ProgressListener listener) {
        downloadVideo(context, url, listener);
    }

    //下载视频
    public static void downloadVideo(final Context context, String image_path, final ProgressListener listener) {
        // The video goes under the movies folder path from StoragePathUtil, and as with the image
        // download only the last folder is created if missing.
        String saveDir = StoragePathUtil.getExternalDirPath(context) + StoragePathUtil.getMoviesDirPath();
        File fileu = new File(saveDir);
        if (!fileu.exists()) {
            fileu.mkdir();
        }
        String fileName;
        String lastString = "";
        int index = image_path.lastIndexOf("/");
        if (image_path.indexOf("/") > -1 && index > -1) {
            lastString = image_path.substring(index + 1);
        }
        fileName = TextUtils.isEmpty(lastString) ? (System.currentTimeMillis() + ".mp4") : lastString;
        final File file = new File(fileu, fileName);
        FileDownloader.getImpl().create(image_path)
                .setPath(file.getPath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // On success the caller's onFinish runs first and the file is copied into
                        // the gallery afterwards; the toast appears only when saveVideoToAlbum2
                        // returns true.
                        if (listener != null) {
                            listener.onFinish();
                        }
                        LogUtils.logEvent("progressBar", "completed:==filepath=" + file.getPath());
                        if (saveVideoToAlbum2(context, file.getPath())) {
                            CommonUtils.showToast("视频保存到相册");
                        }
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isFromBreakpoint, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isFromBreakpoint, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable ex) {
                        super.error(task, ex);
                        LogUtils.logEvent("progressBar", "error:==");
                        // A failed download also calls onFinish, so the caller gets the same
                        // signal for success and failure and cannot assume a saved file from it.
                        if (listener != null) {
                            listener.onFinish();
                        }

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        LogUtils.logEvent("progressBar", "pending:==soFarBytes=" + soFarBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int current, int total) {
                        super.progress(task, current, total);
                        LogUtils.logEvent("progressBar", "progress:==soFarBytes=" + current);
                        // current and total are the byte counts FileDownloader reports, passed
                        // straight to the caller for its progress display.
                        if (listener != null) {
                            listener.onProgress(current, total);
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                    }
                }).start();
    }


    /**
     * Builds the MediaStore row for a video. On Android 10+ the entry is filed under DCIM/<package
     * name>. Title and display name are the file name, the MIME type is the generic video type,
     * the three date columns take the given timestamp, and size is the file's current length. Size
     * is read at call time, so this must run before the source file is deleted.
     */
    public static ContentValues buildVideoValues(Context context, File file, long timestamp) {
        ContentValues values = new ContentValues();

        // Android 10+ 指定相对路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String relativePath = Environment.DIRECTORY_DCIM + File.separator + context.getPackageName();
            values.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);
        }
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timestamp);
        values.put(MediaStore.Video.Media.DATE_ADDED, timestamp);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }


    /**
     * Returns whether the video reached the gallery. Below Android 10 it copies the file into
     * public DCIM and scans it; otherwise it inserts a MediaStore row and streams the bytes into
     * it. Both paths print the exception and return false on failure.
     */
    public static boolean saveVideoToAlbum2(Context context, String videoFile) {
        LogUtils.logEvent("saveVideo", "saveVideoToAlbum() videoFile = [" + videoFile + "]");
        // Android 10以下复制到DCIM目录并扫描
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoLegacy(context, videoFile);
        }
        // Android 10+使用MediaStore保存
        return saveVideoMediaStore(context, videoFile);
    }
    /**
     * Inserts the row first to get a content uri, copies the file's bytes into it, then updates
     * the row with IS_PENDING 0 and broadcasts a scan request for that uri. Any exception along
     * the way turns into false.
     */
    private static boolean saveVideoMediaStore(Context context, String videoFile) {
        try {
            ContentResolver resolver = context.getContentResolver();
            File file = new File(videoFile);
            long timestamp = System.currentTimeMillis();
            ContentValues values = buildVideoValues(context, file, timestamp);
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            copyToMediaUri(context, resolver, file, uri);

            // 完成标记
            values.clear();
            // IS_PENDING is a shared MediaColumns column, so the Images constant names the same
            // column on this video row.
            values.put(MediaStore.Images.Media.IS_PENDING,0);
            context.getContentResolver().update(uri,values,null,null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Writes sourceFile into uri and then deletes sourceFile, but only when both the device and
     * the app's target SDK are Android 10 or later; otherwise nothing is written and the source
     * file stays.
     */
    private static void copyToMediaUri(Context context, ContentResolver resolver,
                                       File sourceFile, Uri uri)
            throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            // Android 10+ 将视频内容写入MediaStore返回的uri中
            OutputStream outputStream = resolver.openOutputStream(uri);
            // If the copy throws, the exception goes up to saveVideoMediaStore, which returns
            // false, and the delete below never runs, so the downloaded file is kept.
            Files.copy(sourceFile.toPath(), outputStream);
            outputStream.close();
            // 写入完成后手动将源文件删除
            sourceFile.delete();
        }
    }

    private static boolean saveVideoLegacy(Context context, String videoFile) {
        FileInputStream fileInputStream = null; //读取文件输入流
        BufferedOutputStream outputStream = null;
        File destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        final File file = new File(videoFile);
        //所要保存的文件地址
        final File destFile = new File(destDir, context.getPackageName() + File.separator + file.getName());
        // The source is opened before the destination folders are made, so a missing video file
        // fails before any folder is created.
        try {
            //读取文件
            fileInputStream = new FileInputStream(file);
            //要保存的文件
            destFile.getParentFile().mkdirs();
            outputStream = new BufferedOutputStream(new FileOutputStream(destFile));
            // The loop stops when read returns -1 at end of file, and each pass writes exactly the
            // bytes read, so a short final chunk is not padded.
            byte[] temp = new byte[1024];
            int i;
            //通过管道流读取 输出到文件
            while ((i = fileInputStream.read(temp)) > 0) {
                //边读边写
                outputStream.write(temp, 0, i);
            }
            // The scan runs asynchronously, and its callback only hands the indexed path and uri
            // to logVideoSaved.
            MediaScannerConnection.scanFile(context, new String[]{destFile.getAbsolutePath()}, new String[]{"video/*"},
                    (path, uri) -> {
                        logVideoSaved(path, uri);
                    });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the BufferedOutputStream here flushes its remaining buffered bytes into the
            // destination file, on success and failure alike.
            try {
                //关闭管道流
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    private static void logVideoSaved(String path, Uri uri) {
        // 视频保存回调
        new StringBuilder()
                .append("saveVideoToAlbum: ")
                .append(path)
                .append(" ")
                .append(uri);
    }


    /**
     * 加载圆角图片 dp2px
     *
     * @param context   上下文
     * @param url       图片url
     * @param imageView ImageView控件
     * @param rate      半径
     */
    public static void loadRoundedImage(final Context context, final String url, final ImageView imageView, int rate) {
        // A null context ends the call with no load, since Glide needs a context to tie the
        // request to a lifecycle.
        if (context == null) {
            return;
        }

        // Glide.with throws IllegalArgumentException for an activity that is already destroyed;
        // that and a NullPointerException are printed and the image is simply not loaded, the same
        // as in the loaders below.
        try {
            // CenterCrop runs before RoundedCornersTransform, whose radius is rate dp converted to
            // pixels. The four flags are passed as false, false, true, true, the reverse of
            // loadRoundedResourceCorners.
            Glide.with(context).load(url)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransform(context, DeviceUtils.dpToPx(rate), false, false, true, true))).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    //头像: a round image with the default avatar placeholder
    public static void loadIcon(final Context context, final String url, final ImageView imageView) {
        // Takes the same path as loadImageDefault, so a pending or failed avatar shows
        // R.drawable.headportrait in a circle.
        loadImageDefault(context, url, imageView);
    }

    //默认占位图
    public static void loadImageDefault(final Context context, final String url, final ImageView imageView) {
        // Passing 0 as the drawable selects the default avatar image in loadImageWithPlaceholder.
        loadImageWithPlaceholder(context, url, imageView, 0);
    }

    //网络加载失败默认图
    public static void loadImageWithPlaceholder(final Context context, final String url, final ImageView imageView, int drawable) {
        if (context == null) {
            return;
        }

        try {
            // A drawable of 0 keeps headportrait as both the placeholder shown while loading and
            // the error image; any other id replaces it in both roles.
            int imgdefault = R.drawable.headportrait;
            if (drawable != 0) {
                imgdefault = drawable;
            }
            // The transformations apply in the listed order: CircleTransform first, then
            // CenterCrop on its result.
            Glide.with(context).load(url)
                    .transform(new CircleTransform(context), new CenterCrop())
                    .placeholder(imgdefault)
                    .error(imgdefault)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * 宽度适应，高度自适应
     */
    public static void loadBitmapFitWidth(final Context context, final String url, final ImageView imageView) {
        if (context == null) {
            return;
        }

        try {
            // The bitmap is fetched only to measure it. The view's size is then set and the same
            // url is loaded again through loadImageCrossFade for display.
            Glide.with(context).asBitmap().transform(new CenterCrop()).load(url).into(new CustomTarget<Bitmap>() {
                // Nothing from the bitmap is kept after onResourceReady, so clearing needs no
                // cleanup.
                @Override
                public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable drawable) {
                }

                @Override
                public void onResourceReady(@NonNull @NotNull Bitmap resource,
                              @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                    // The height keeps the image's aspect ratio at full screen width. A 1080 x 540
                    // image has ratio 2.0, so on a 720 px wide screen the view becomes 720 x 360;
                    // the int cast drops any fraction.
                    double h = Double.valueOf(resource.getHeight());
                    double w = resource.getWidth();
                    double ratio = w / h;
                    int screenW = DeviceUtils.getScreenWidth();
                    int screenH = (int) (screenW / ratio);
                    // These are LinearLayout params, so the target view is expected to sit inside
                    // a LinearLayout.
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(screenW, screenH);
                    if (imageView != null) {
                        imageView.setLayoutParams(imgParams);
                        loadImageCrossFade(context, url, imageView);
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆图
     */
    public static void loadCircleImage(final Context context, final String url, final ImageView imageView, int placeholderId) {
        if (context == null) {
            return;
        }

        try {
            // 0 selects headportrait. Unlike loadImageWithPlaceholder, the image is set only as
            // the error image, with no placeholder while loading.
            if (placeholderId == 0) {
                placeholderId = R.drawable.headportrait;
            }
            Glide.with(context).load(url)
                    .transform(new CircleTransform(context), new CenterCrop())
                    .error(placeholderId)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载网络图片
     *
     * @param context   上下文
     * @param url       url
     * @param imageView ImageView控件
     */
    public static void loadImageCrossFade(final Context context, final String url, final ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            // Center-crops into the view with no placeholder, error image or transition set here.
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载本地图片
     *
     * @param context   上下文
     * @param resId     图片资源id
     * @param imageView ImageView控件
     */
    public static void loadResourceImage(final Context context, final int resId, final ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            // No transformation is set here, so Glide follows the ImageView's own scale type.
            Glide.with(context)
                    .load(resId)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载网络图片
     *
     * @param context   上下文
     * @param url       url
     * @param imageView ImageView控件
     */
    public static void loadImage(final Context context, final String url, final ImageView imageView) {
        if (context == null) {
            return;
        }
        try {
            // Same as loadImageCrossFade but without centerCrop, so the view's scale type decides
            // the fit.
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆角资源图片
     *
     * @param context   上下文
     * @param resId     图片资源id
     * @param imageView ImageView控件
     * @param rate      半径
     */
    public static void loadRoundedResourceImage(final Context context, final int resId,
                                                final ImageView imageView, final int rate) {
        if (context == null) {
            return;
        }
        try {
            // RoundedCorners rounds all four corners with the dp radius converted to pixels; it
            // runs after CenterCrop, so the corners sit on the cropped edges.
            RoundedCorners r = new RoundedCorners(DeviceUtils.dpToPx(rate));
            Glide.with(context)
                    .load(resId)
                    .transform(new CenterCrop(), r)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void loadTransformedImage(final Context context, String url,
                                            final ImageView imageView, final int rate) {
        if (context == null) {
            return;
        }
        try {
            // Same rounding as loadRoundedResourceImage, applied to an image loaded from a url
            // instead of a resource id.
            RoundedCorners r = new RoundedCorners(DeviceUtils.dpToPx(rate));

            Glide.with(context)
                    .load(url)
                    .transform(new CenterCrop(), r)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆角资源图片
     *
     * @param context   上下文
     * @param resId     图片资源id
     * @param imageView ImageView控件
     * @param rate      半径
     */
    public static void loadRoundedResourceCorners(final Context context, final int resId,
                                                  final ImageView imageView, final int rate) {
        if (context == null) {
            return;
        }

        try {
            // The four flags are true, true, false, false, the reverse of loadRoundedImage; what
            // each flag selects is decided inside RoundedCornersTransform.
            Glide.with(context).load(resId)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransform(context, DeviceUtils.dpToPx(rate), true, true, false, false))).into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * 下载网络图片
     *
     * @param url 图片地址
     * @return Bitmap
     */
    public static Bitmap downloadBitmap(String url) {
        // A null or empty url returns null without opening a connection.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        // The method also returns null when the connection or the read fails, and when the bytes
        // are not a decodable image, since decodeByteArray then yields null.
        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // 读取获得的数据
            inputStream = connection.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // A read error mid-stream is printed, and the bytes gathered so far are still passed
            // to the decoder.
            try {
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // 对图片进行二次采样
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inSampleSize 2 decodes at half width and half height, a quarter of the pixels, so a
            // 1000 x 800 image comes back as 500 x 400.
            opts.inSampleSize = 2;

            bitmap = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().length, opts);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed and the connection released on every path, including after an
            // exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    //添加照片到本地相册
    public static void addImageToAlbum(Context context, String fileName) {
        File file = new File(fileName);
        try {
            // On API 30 and later the file is also inserted into MediaStore images under its own
            // name with no description; on earlier versions only the scan below runs.
            if (Build.VERSION.SDK_INT >= 30) { //Android 11以上版本
                String filename = fileName.substring(fileName.lastIndexOf('/') + 1);
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), filename, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The scan runs in every case, even when insertImage threw, and its callback broadcasts
        // the scanned uri so the gallery refreshes.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                // 最后通知图库更新
                Intent imgIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                imgIntent.setData(uri);
                context.sendBroadcast(imgIntent);
            }
        });
        // The toast appears right away, before the scan or broadcast finishes, and also when
        // insertImage threw.
        CommonUtils.showToast("图片保存到相册");
    }



    /**
     * 弹出图片选择器
     *
     * @param requestCode 请求Code
     */
    public static void openImagePicker(Activity activity, int requestCode) {
        // requestCode is passed as the maximum number of images to select, while the result always
        // returns under request code 188. The picker offers the camera, leaves out GIFs,
        // compresses the chosen images and locks portrait orientation.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageLoader.getInstance())
                .isCamera(true)
                .maxSelectNum(requestCode)
                .imageSpanCount(4)
                .isGif(false)
                .previewEggs(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .isPreviewImage(true)
                .setRequestedOrientation(1)
                .isAndroidQTransform(true)
                .forResult(188);
    }

    /**
     * Shows a confirm dialog about the 50M limit first. Only the sure button opens the video
     * picker; cancel does nothing further.
     */
    public static void showUploadLimitDialog(Activity activity) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle("温馨提示");
        dialog.setListener(new ConfirmListener() {
            @Override
            public void sure() {
                // At least one and at most one video may be chosen. The gallery lists only files
                // within the 50 size limit named in the dialog, the camera is off, and the result
                // returns under request code 273.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideImageLoader.getInstance())
                        .imageSpanCount(4)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .queryMaxFileSize(50.0F)
                        .selectionMode(2)
                        .isPreviewVideo(true)
                        .isZoomAnim(true)
                        .compressQuality(50)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .videoQuality(0)
                        .videoMinSecond(1)
                        .isCamera(false)
                        .setRequestedOrientation(1)
                        .forResult(273);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.setContent("为了视频播放流畅，请选择50M以内的视频上传。");
        dialog.show();
    }
}
