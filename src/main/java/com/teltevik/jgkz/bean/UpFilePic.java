/*
 * Describes one picture by its URL, with flags for whether it still needs uploading and whether to
 * show the standard image, plus a title and a position. Three constructors set the URL alone, with
 * the upload flag, or with the title; the rest default to false, null and 0.
 */
package com.teltevik.jgkz.bean;

import java.io.Serializable;

public class UpFilePic implements Serializable {
    private String url;//文件的URL
    private boolean isNeedUpload;//这个图片是否需要上传
    private boolean isSimple; //是否显示标准图
    private String title;
    /**
     * Defaults to 0 and changes only through setPosition.
     */
    private int position;

    public UpFilePic(String url) {
        this.url = url;
    }

    /**
     * Two pictures are equal when their URLs are equal; flags, title and position play no part.
     * This object's url must be non-null, since equals is called on it, while the other object's
     * url may be null and then gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UpFilePic))
            return false;

        UpFilePic f = (UpFilePic) obj;
        if (getUrl().equals(f.getUrl())) {
            return true;
        }
        return false;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedUpload() {
        return isNeedUpload;
    }

    public boolean isSimple() {
        return isSimple;
    }

    public UpFilePic(String url, boolean isNeedUpload) {
        this.url = url;
        this.isNeedUpload = isNeedUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        isNeedUpload = needUpload;
    }

    public void setSimple(boolean simple) {
        isSimple = simple;
    }

    public UpFilePic(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
}
