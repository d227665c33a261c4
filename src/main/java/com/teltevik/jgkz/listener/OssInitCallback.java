package com.teltevik.jgkz.listener;

import com.alibaba.sdk.android.oss.OSS;
import com.teltevik.jgkz.bean.Credentials;

/**
 * Result of OssUploader.initOss: a ready OSS client with its STS credentials, or failure.
 */
public interface OssInitCallback {
    void initOssSuccess(OSS oss, Credentials credentials);

    void initOssFail();
}
