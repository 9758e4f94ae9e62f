/*
 * Uploads local files to an OSS bucket with temporary STS credentials and returns a presigned
 * public URL through a callback. The credentials come from the server's stsAuth endpoint, whose
 * body is decoded by TextDecoder.decodeText and parsed by Gson. The single instance holds them and
 * the client built from them, shared by every upload. Before each upload the credentials are
 * fetched again and the client rebuilt when they are missing or within 300 seconds of expiry.
 * Object keys are a hash of the time plus the file's extension, under the chosen directory.
 */
package com.elvivan.module.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.elvivan.module.common.bean.StsAuthBean;

import io.reactivex.rxjava3.core.Observer;

import java.lang.reflect.Type;
import java.util.Random;

import rxhttp.wrapper.param.RxHttp;

public class OssUploader {

    private static OssUploader sInstance;
    private OSS ossClient;
    /**
     * Last fetched STS data; getExpiration is compared with seconds since the epoch, so it is in
     * seconds.
     */
    private StsAuthBean credentials;

    private OssUploader() {

    }

    public static OssUploader getInstance() {
        if (sInstance == null) {
            synchronized (OssUploader.class) {
                if (sInstance == null) {
                    sInstance = new OssUploader();
                }
            }
        }
        return sInstance;
    }


    /**
     * Builds a new client from credentials and replaces any previous one, so credentials must be
     * set first. It uses 15 s connect and socket timeouts, up to 10 concurrent requests and 2
     * retries.
     */
    private void initOssClient() {
        OSSStsTokenCredentialProvider credential = new OSSStsTokenCredentialProvider(
                credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(),
                credentials.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(10);
        conf.setMaxErrorRetry(2);
        ossClient = new OSSClient(Utils.getApp(), credentials.getEndpoint(), credential, conf);
    }


    private void fetchStsAuth(final CredentialsCallback callback) {
        // RxHttp decoding is off; the raw body goes through TextDecoder.decodeText before Gson
        // parses it, and results arrive on the main thread.
        RxHttp.get("index/upload/stsAuth")
                .setDecoderEnabled(false)
                .asResponse(String.class)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Type entityType = new TypeToken<StsAuthBean>() {
                        }.getType();
                        String json = TextDecoder.decodeText(s);
                        StsAuthBean backEntity = GsonUtils.fromJson(json, entityType);
                        callback.onSuccess(backEntity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e1) {
                        // Only the exception message reaches the callback, and it may be null.
                        callback.onError(e1.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The request argument is unused; only the byte counts are forwarded.
     */
    private static void notifyProgress(UploadCallback callback, PutObjectRequest request, long currentSize, long totalSize) {
        callback.onProgress(currentSize, totalSize);
    }


    private void uploadScanFile(String objectName, final UploadCallback callback) {
        uploadToDirectory("scan", objectName, callback);
    }

    private void uploadToDirectory(String directory, String objectName, final UploadCallback callback) {
        // Anything thrown while building or starting the request is reported as onFailed.
        try {
            // 生成唯一的文件名
            int dot = objectName.lastIndexOf(".");
            // The extension counts only when the last dot comes after the last slash: "/a/img.jpg"
            // gives ".jpg", while "/a.b/img" gives "".
            String ext = dot > objectName.lastIndexOf("/") ? objectName.substring(dot) : "";
            // The key is directory + "/" + EncryptUtils.encryptMD5ToString of the time plus a random offset + the original
            // extension, e.g. "scan/<...>.jpg".
            final String bucketKey = directory + "/" + com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString("" + (System.currentTimeMillis() + new Random().nextInt(10000))) + ext;
            // The third argument is the local path the bytes are read from.
            PutObjectRequest request = new PutObjectRequest(credentials.getBucket(), bucketKey, objectName);
            // 设置进度回调
            request.setProgressCallback((progressRequest, currentSize, totalSize) -> notifyProgress(callback, progressRequest, currentSize, totalSize));
            // 异步上传文件
            ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // 生成OSS文件URL
                    String ossUrl = ossClient.presignPublicObjectURL(credentials.getBucket(), bucketKey);
                    if (!TextUtils.isEmpty(ossUrl)) {
                        callback.onSuccess(ossUrl);
                    } else {
                        callback.onFailed("上传失败");
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // A client exception is checked first, then a service exception; both report
                    // the same message and log the detail.
                    if (clientExcepion != null) {
                        callback.onFailed("上传失败");
                        LogUtils.d(clientExcepion.getMessage());
                    } else if (serviceException != null) {
                        callback.onFailed("上传失败");
                        LogUtils.d(serviceException.getMessage());
                    }
                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
            callback.onFailed("上传失败");
        }
    }

    // 获取凭证并初始化客户端
    public void refreshCredentials() {
        // Fetches and installs new credentials without uploading; a fetch error is ignored,
        // leaving the previous credentials and client in place.
        fetchStsAuth(new CredentialsCallback() {
            @Override
            public void onSuccess(StsAuthBean stsAuth) {
                credentials = stsAuth;
                initOssClient();
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * 上传文件到 scan 目录
     *
     * @param objectName 本地文件路径
     * @param callback   上传回调
     */
    public void uploadFile(@NonNull final String objectName, @NonNull final UploadCallback callback) {
        // onFailed is called without onStart when the path fails FileUtils.isFileExists.
        if (!FileUtils.isFileExists(objectName)) {
            callback.onFailed("上传失败");
            return;
        }
        // Example: an expiration of 10000 with the time now at 9800 s leaves 200, which is at most
        // 300, so the credentials are fetched again before uploading.
        if (ossClient == null || credentials == null ||
                credentials.getExpiration() - System.currentTimeMillis() / 1000 <= 300) {
            // onStart fires before the fetch, so a fetch error arrives as onFailed after onStart.
            callback.onStart();
            // 凭证即将过期，重新获取
            fetchStsAuth(new CredentialsCallback() {
                @Override
                public void onSuccess(StsAuthBean stsAuth) {
                    credentials = stsAuth;
                    initOssClient();
                    uploadScanFile(objectName, callback);
                }

                @Override
                public void onError(String errorMessage) {
                    callback.onFailed(errorMessage);
                }
            });
        } else {
            callback.onStart();
            uploadScanFile(objectName, callback);
        }
    }

    /**
     * Same flow as uploadFile, but the object key goes under the caller's directory instead of
     * scan.
     */
    public void uploadFileToDirectory(@NonNull final String directory, @NonNull final String filePath,
                                      @NonNull final UploadCallback callback) {
        if (!FileUtils.isFileExists(filePath)) {
            callback.onFailed("上传失败");
            return;
        }
        if (ossClient == null || credentials == null ||
                credentials.getExpiration() - System.currentTimeMillis() / 1000 <= 300) {
            callback.onStart();
            fetchStsAuth(new CredentialsCallback() {
                @Override
                public void onSuccess(StsAuthBean stsAuth) {
                    credentials = stsAuth;
                    initOssClient();
                    uploadToDirectory(directory, filePath, callback);
                }

                @Override
                public void onError(String errorMessage) {
                    callback.onFailed(errorMessage);
                }
            });
        } else {
            callback.onStart();
            uploadToDirectory(directory, filePath, callback);
        }
    }


    /**
     * For an existing file, onStart comes first, then byte-count progress, then onSuccess with the
     * URL or onFailed; a missing file gets only onFailed.
     */
    public interface UploadCallback {
        void onStart();

        void onFailed(String errorMessage);

        void onProgress(long current, long total);

        void onSuccess(String ossUrl);
    }

    /**
     * Result of one credential fetch, delivered on the main thread.
     */
    public interface CredentialsCallback {
        void onSuccess(StsAuthBean stsAuth);

        void onError(String errorMessage);
    }

}
