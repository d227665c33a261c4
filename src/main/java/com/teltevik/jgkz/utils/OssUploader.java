/*
 * Uploads local images and videos to an OSS bucket and turns each stored object key into a public
 * URL. initOss fetches temporary STS credentials from the app's API and hands the client from
 * createClient, together with those credentials, to an OssInitCallback. Callers then pass both
 * into the upload methods. uploadImages walks a list one file at a time through uploadImageList,
 * starting each upload only after the previous one succeeds, while uploadImage, uploadFile and
 * uploadVideo send a single file. Every object key is the user id, a slash and the current
 * millisecond time, followed by .jpg or .mp4.
 */
package com.teltevik.jgkz.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.signer.SignVersion;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.Credentials;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.teltevik.jgkz.listener.OssInitCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Describe oss 工具类
 */
public class OssUploader {

    /**
     * Returns null instead of a client when the key id, key secret, security token or endpoint is
     * empty, or when the context is null; a null data object fails on the first getter instead.
     * The region is not checked and is applied after construction, and V4 signing (set below) uses
     * it to scope each signature.
     */
    public static OSS createClient(Context context, Credentials data) throws NullPointerException {
        if (TextUtils.isEmpty(data.getAccessKeyId()) || TextUtils.isEmpty(data.getAccessKeySecret()) || TextUtils.isEmpty(data.getSecurityToken()) || TextUtils.isEmpty(data.getEndpoint()) || context == null) {
            return null;
        }
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are in milliseconds, so 15 * 1000 waits 15 seconds; with 2 retries, a
        // failing request can be attempted up to three times.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        conf.setSignVersion(SignVersion.V4); // 设置签名版本

        OSSClient oss = new OSSClient(context, data.getEndpoint(), credentialProvider, conf);
        oss.setRegion(data.getRegion());
        return oss;
    }

    /**
     * Where the uploaded files are served: the setting "jgkz.imageBaseUrl" (a system property, as
     * HostSwitcher's base URL) when it is set, else Constants.imageBaseUrl.
     */
    static String imageBaseUrl() {
        String url = System.getProperty("jgkz.imageBaseUrl");
        // The base is joined to the object key with no separator added, so a base B and the key
        // u1/123.jpg give B followed directly by u1/123.jpg. An empty property falls back the same
        // way as a missing one.
        return TextUtils.isEmpty(url) ? Constants.imageBaseUrl : url;
    }

    /**
     * 初始化oss
     */
    public static void initOssWith(Context context, OssInitCallback callback) {
        initOss(context, callback);
    }

    /**
     * Signs the agent string for the credentials path, requests credentials on an IO thread and
     * handles the reply on the main thread, so the callback runs there. The callback gets
     * initOssFail on a server error, on a network error, when the reply lacks data or an access
     * key id, or when createClient returns null; otherwise initOssSuccess gets the client and the
     * same credentials. A null callback makes every outcome silent.
     */
    public static void initOss(Context context, OssInitCallback callback) {
        String param = CommonUtils.buildAgentString();
        String signatureValue = CommonUtils.buildSignature(null, ApiUrl.GET_CREDENTIALS, param);
        ApiBase.getHttpService().getCredentials(signatureValue, param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MySubscriber<ResponseTemplate<Credentials>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null) {
                            callback.initOssFail();
                        }

                    }

                    @Override
                    public void onNetWorkError() {
                        // The base subscriber's network-error step runs first, and only then is
                        // the callback told.
                        super.onNetWorkError();
                        if (callback != null) {
                            callback.initOssFail();
                        }

                    }

                    @Override
                    public void onNext(ResponseTemplate<Credentials> credentialsResponseTemplate) {
                        // Checking the key id here means a reply with data but no key fails before
                        // any client is built.
                        if (credentialsResponseTemplate.getData() == null || TextUtils.isEmpty(credentialsResponseTemplate.getData().getAccessKeyId())) {
                            if (callback != null) {
                                callback.initOssFail();
                            }
                            return;
                        }
                        OSS oss = null;
                        oss = createClient(context, credentialsResponseTemplate.getData());
                        if (oss != null && callback != null) {
                            callback.initOssSuccess(oss, credentialsResponseTemplate.getData());
                        } else if (callback != null) {
                            callback.initOssFail();
                        }
                    }
                });
    }

    /**
     * 依次上传图片列表
     */
    public static void uploadImageList(List<String> imageList, OSS ossClient, Credentials credentials, UploadCallback callback, List<String> uploadedImageList) throws NullPointerException {
        // Works recursively and consumes imageList in place: each branch removes the head before
        // moving on, so the caller's list shrinks as files are handled. uploadedImageList gathers
        // URLs in the same order. An empty list reports uploadSuccess with the URLs gathered so
        // far, which is how the chain ends. For example, ["a.jpg", "", "b.jpg"] with both files
        // present uploads a, skips the blank entry, uploads b and reports two URLs.
        if (imageList.size() <= 0) {
            if (callback != null) {
                callback.uploadSuccess(uploadedImageList);
            }
            return;
        }
        String path = imageList.get(0);
        // Blank paths here, and missing files below, are dropped without failing the batch.
        if (TextUtils.isEmpty(path)) {
            imageList.remove(0);
            uploadImageList(imageList, ossClient, credentials, callback, uploadedImageList);
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            imageList.remove(0);
            uploadImageList(imageList,ossClient,credentials,callback,uploadedImageList);
            return;
        }

        // An existing but zero-length file ends the whole batch with uploadFail, leaving that file
        // and every later entry in imageList.
        if (file.exists() && file.length() > 0) {
            // Example key: user id u1 at millisecond 123 gives u1/123.jpg.
            String objectKey = CommonUtils.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            ObjectMetadata objectMetadata = new ObjectMetadata();
            // 设置访问权限为公共读
            objectMetadata.addUserMetadata("x-oss-object-acl", "public-read");
            PutObjectRequest putObjectRequest = new PutObjectRequest(credentials.getBucketName(),
                    objectKey,
                    file.getPath(),
                    objectMetadata);

            // The client is checked only once a real, non-empty file is reached, so an empty or
            // all-skipped list still reports success even with a null client.
            if (ossClient == null) {
                if (callback != null) callback.uploadFail();
                return;
            }
            // The next file starts only from onSuccess, so at most one upload of the batch is in
            // flight. A failure calls uploadFail once and stops, keeping the earlier URLs in
            // uploadedImageList and leaving the failed file at the head.
            ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                    // The head is removed only after success, so imageList.get(0) keeps pointing
                    // at the file being uploaded until then.
                    imageList.remove(0);
                    // Uses the key built before the upload rather than a fresh timestamp, so the
                    // URL names the stored object.
                    String imgUrl = imageBaseUrl() + objectKey;
                    uploadedImageList.add(imgUrl);
                    uploadImageList(imageList, ossClient, credentials, callback, uploadedImageList);
                }

                @Override
                public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                    if (callback != null) callback.uploadFail();
                }
            });
        } else {
            if (callback != null) callback.uploadFail();
        }
    }

    /**
     * 上传图片
     */
    public static void uploadImage(String path, OSS ossClient, Credentials credentials, com.teltevik.jgkz.listener.UploadCallback callback) {
        // An empty path returns without calling the callback at all; a missing file or an empty
        // file calls fail with an empty message.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            callback.fail("");
            return;
        }

        if (file.exists() && file.length() > 0) {
            String objectKey = CommonUtils.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            ObjectMetadata objectMetadata = new ObjectMetadata();
            // 设置访问权限为公共读
            objectMetadata.addUserMetadata("x-oss-object-acl", "public-read");

            PutObjectRequest putObjectRequest = new PutObjectRequest(credentials.getBucketName(),
                    objectKey,
                    file.getPath(),
                    objectMetadata);
            // The progress listener has an empty body, so no progress reaches callers.
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });

            // On success the URL is logged through LogUtils.logEvent and passed to uploadSuccess;
            // every failure reports an empty message, whatever the client or service exception
            // says.
            ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                    String imgUrl = imageBaseUrl() + objectKey;
                    LogUtils.logEvent("upLoadSuccess", "imgUrl==" + imgUrl);
                    if (callback != null) {
                        callback.uploadSuccess(imgUrl);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                    if (callback != null) {
                        callback.fail("");
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.fail("");
            }
        }
    }

    /**
     * 上传单个图片文件 (an avatar, for example)
     */
    public static void uploadFile(String path, OSS ossClient, Credentials credentials, com.teltevik.jgkz.listener.UploadCallback callback) {
        // Behaves exactly like uploadImage, including the .jpg key suffix whatever the file type.
        uploadImage(path, ossClient, credentials, callback);
    }

    public static void upload(List<String> urlList, OSS ossClient, Credentials credentials, OssUploader.UploadCallback callback) {
        uploadImages(urlList, ossClient, credentials, callback);
    }

    /**
     * 上传图片
     */
    public static void uploadImages(List<String> urlList, OSS ossClient, Credentials credentials, OssUploader.UploadCallback callback) {
        List<String> uploadedImageList = new ArrayList<>();
        // A null or empty list returns without any callback, unlike uploadImageList, which reports
        // success on an empty list. The caller's own list is passed on, so it empties as uploads
        // succeed.
        if (urlList == null || urlList.size() == 0) return;
        uploadImageList(urlList, ossClient, credentials, callback, uploadedImageList);
    }


    /**
     * 上传视频
     */
    public static void uploadVideo(String path, OSS ossClient, Credentials credentials, com.teltevik.jgkz.listener.UploadCallback callback) {
        // Mirrors uploadImage except for the .mp4 key suffix; the returned URL uses the same base
        // as images.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            callback.fail("");
            return;
        }

        if (file.exists() && file.length() > 0) {
            String objectKey = CommonUtils.getUserId() + "/" + System.currentTimeMillis() + ".mp4";
            ObjectMetadata objectMetadata = new ObjectMetadata();
            // 设置访问权限为公共读
            objectMetadata.addUserMetadata("x-oss-object-acl", "public-read");
            PutObjectRequest putObjectRequest = new PutObjectRequest(credentials.getBucketName(),
                    objectKey,
                    file.getPath(),
                    objectMetadata);
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
            ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                    String imgUrl = imageBaseUrl() + objectKey;
                    LogUtils.logEvent("upLoadSuccess", "imgUrl==" + imgUrl);
                    if (callback != null) {
                        callback.uploadSuccess(imgUrl);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                    if (callback != null) {
                        callback.fail("");
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.fail("");
            }
        }
    }

    /**
     * Batch callback for uploadImages and uploadImageList: uploadSuccess gets the URLs in list
     * order, and uploadFail carries no detail about which file failed.
     */
    public interface UploadCallback {
        void uploadSuccess(List<String> imgUrl);

        void uploadFail();
    }
}
