package com.elvivan.module.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.model.s1_2;
import com.alibaba.sdk.android.oss.model.t1_2;
import com.blankj.utilcode.util.c0_2;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.k0_2;
import com.blankj.utilcode.util.o1_2;
import com.google.gson.reflect.TypeToken;
import com.elvivan.module.common.bean.StsAuthBean;

import io.reactivex.rxjava3.core.p0_2;

import java.lang.reflect.Type;
import java.util.Random;

import rxhttp.wrapper.param.d0_2;

/**
 * Keeps STS credentials and an OSS client, refreshing both before they expire.
 */
public class OssUploader {

    private static OssUploader sInstance;
    private com.alibaba.sdk.android.oss.c_2 ossClient;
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
     * Requires credentials to be set, and replaces the client each time new credentials arrive.
     */
    private void initOssClient() {
        q.h_2 credential = new q.h_2(
                credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(),
                credentials.getSecurityToken());
        com.alibaba.sdk.android.oss.a_2 conf = new com.alibaba.sdk.android.oss.a_2();
        conf.s(15 * 1000);
        conf.F(15 * 1000);
        conf.y(10);
        conf.z(2);
        ossClient = new com.alibaba.sdk.android.oss.d(o1_2.a(), credentials.getEndpoint(), credential, conf);
    }


    /**
     * The response body is passed through TextDecoder before being parsed as JSON into
     * StsAuthBean.
     */
    private void fetchStsAuth(final CredentialsCallback callback) {
        ((rxhttp.wrapper.param.l0_2) d0_2.q0("index/upload/stsAuth")
                .Q0(false))
                .Z(String.class)
                .r4(io.reactivex.rxjava3.android.schedulers.b.e())
                .a(new p0_2<String>() {
                    @Override
                    public void c(@NonNull io.reactivex.rxjava3.disposables.f_2 disposable) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Type entityType = new TypeToken<StsAuthBean>() {
                        }.getType();
                        String json = TextDecoder.decodeText(s);
                        StsAuthBean backEntity = (StsAuthBean) f0_2.i(json, entityType);
                        callback.onSuccess2(backEntity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e1) {
                        callback.onError(e1.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private static void notifyProgress(UploadCallback callback, s1_2 request, long currentSize, long totalSize) {
        callback.onProgress(currentSize, totalSize);
    }


    private void uploadScanFile(String objectName, final UploadCallback callback) {
        uploadToDirectory("scan", objectName, callback);
    }

    private void uploadToDirectory(String directory, String objectName, final UploadCallback callback) {
        try {
            // 生成唯一的文件名
            String ext = objectName.substring(objectName.lastIndexOf("."));
            // The key is directory + "/" + a0_2.V of the time plus a random offset + the original
            // extension, e.g. "scan/<...>.jpg".
            final String bucketKey = directory + "/" + com.blankj.utilcode.util.a0_2.V("" + (System.currentTimeMillis() + new Random().nextInt(10000))) + ext;
            s1_2 request = new s1_2(credentials.getBucket(), bucketKey, objectName);
            // 设置进度回调
            request.t((progressRequest, currentSize, totalSize) -> notifyProgress(callback, progressRequest, currentSize, totalSize));
            // 异步上传文件
            ossClient.O(request, new p.a_2<s1_2, t1_2>() {
                @Override
                public void a(s1_2 request, t1_2 result) {
                    // 生成OSS文件URL
                    String ossUrl = ossClient.Y(credentials.getBucket(), bucketKey);
                    if (!TextUtils.isEmpty(ossUrl)) {
                        callback.onSuccess(ossUrl);
                    } else {
                        callback.onFailed("上传失败");
                    }
                }

                @Override
                public void b(s1_2 request, com.alibaba.sdk.android.oss.b clientExcepion, com.alibaba.sdk.android.oss.f_2 serviceException) {
                    if (clientExcepion != null) {
                        callback.onFailed("上传失败");
                        k0_2.o(clientExcepion.getMessage());
                    } else if (serviceException != null) {
                        callback.onFailed("上传失败");
                        k0_2.o(serviceException.getMessage());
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
        // Fetch errors are ignored here; uploadFile fetches again when credentials are still
        // missing.
        fetchStsAuth(new CredentialsCallback() {
            @Override
            public void onSuccess2(StsAuthBean stsAuth) {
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
        // onFailed is called without onStart when the path fails c0_2.f0.
        if (!c0_2.f0(objectName)) {
            callback.onFailed("上传失败");
            return;
        }
        // Expiration is compared in epoch seconds. Credentials with 300 s or less remaining, e.g.
        // 120 s, trigger a fetch before uploading.
        if (ossClient == null || credentials == null ||
                credentials.getExpiration() - System.currentTimeMillis() / 1000 <= 300) {
            // onStart fires before the credential fetch, so onFailed may follow without any
            // progress.
            callback.onStart();
            // 凭证即将过期，重新获取
            fetchStsAuth(new CredentialsCallback() {
                @Override
                public void onSuccess2(StsAuthBean stsAuth) {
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

    public void uploadFileToDirectory(@NonNull final String directory, @NonNull final String filePath,
                                      @NonNull final UploadCallback callback) {
        if (!c0_2.f0(filePath)) {
            callback.onFailed("上传失败");
            return;
        }
        // Uses the same refresh rule as uploadFile: fetch when 300 s or less remain.
        if (ossClient == null || credentials == null ||
                credentials.getExpiration() - System.currentTimeMillis() / 1000 <= 300) {
            callback.onStart();
            fetchStsAuth(new CredentialsCallback() {
                @Override
                public void onSuccess2(StsAuthBean stsAuth) {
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


    public interface UploadCallback {
        void onStart();

        void onFailed(String errorMessage);

        void onProgress(long current, long total);

        void onSuccess(String ossUrl);
    }

    public interface CredentialsCallback {
        void onSuccess2(StsAuthBean stsAuth);

        void onError(String errorMessage);
    }

}
