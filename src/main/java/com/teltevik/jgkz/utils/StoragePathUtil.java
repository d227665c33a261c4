package com.teltevik.jgkz.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

/**
 * Local file paths: the file to upload for a picked media item, and the app's download folders.
 */
public class StoragePathUtil {

    /**
     * The file to upload for a picked image: the compressed copy when there is one, otherwise as
     * getMediaPath.
     */
    public static String getPathUrl(LocalMedia media) {
        if (media == null) {
            return "";
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        return getMediaPath(media);
    }

    /**
     * A readable file path for a picked item: compressed, cropped, the Android 10+ copy, the real
     * path, then the raw path, the first that is set.
     */
    public static String getMediaPath(LocalMedia media) {
        if (media == null) {
            return "";
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath() == null ? "" : media.getPath();
    }

    /**
     * The app's external files folder (internal files folder when there is no external storage),
     * without a trailing "/". Callers append one of the folder names below.
     */
    public static String getExternalDirPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getCameraDirPath() {
        return "/camera";
    }

    public static String getMoviesDirPath() {
        return "/movies";
    }
}
