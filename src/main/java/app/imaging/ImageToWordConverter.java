/*
 * Compresses a list of local images and uploads them one at a time to cloud storage. It then sends
 * the comma-joined download URLs to a conversion endpoint, which creates a server task, and polls
 * that task until it reports a result. The returned base64 data is written out as a .docx file.
 * The fields imagePaths, currentIndex, resultUrls and retryCount carry the state of this chain,
 * and start() resets them. Callers should set the listener before calling start() so that onStart
 * is delivered. The context must also be a LifecycleOwner, because every request is bound to it
 * through RxLife.
 */
package app.imaging;

import com.elvivan.module.common.util.OssUploader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import rxhttp.wrapper.param.RxHttp;
import storage.PathResolver;
import app.image.ImageCompressor;
import com.rxjava.rxlife.RxLife;
import app.net.response.ErrorUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elvivan.module.bean.TaskBean;
import com.elvivan.module.bean.WorldResult;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * 图片转word处理类
 * <p>
 * 图片转word的前提是图片需要先转成云端的url，再基于url发起请求来创建任务
 * 而图片转云端url这个过程本身是需要异步完成的，存在3（onStart、onSuccess、onError）种状态
 * 所以，这个类就是用于做图片转云端url这个过程的封装，最终把处理结果返回给到调用方
 * 调用方根据3种不同的状态来实现对应的ui即可。
 */
public class ImageToWordConverter {

    /**
     * Holds a copy of the caller's paths, which are uploaded in list order.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Recomputed in start(), so paths replaced through setImagePaths before starting are counted.
     */
    private int totalCount;
    /**
     * URLs stay in the same order as imagePaths because each upload begins only after the previous
     * one succeeds.
     */
    private ArrayList<String> resultUrls = new ArrayList<>();
    private ConvertListener listener;
    /**
     * Advanced only in the upload success callback, so it always points at the image currently
     * being uploaded.
     */
    private int currentIndex = 0;
    /**
     * 转word的接口是异步服务，调用创建任务成功后，需要将创建的taskId一直调用查询接口
     * 直至返回成功或者失败的结论。
     * 原则上最多是轮询60次
     */
    private int retryCount = 0;
    private Context context;
    private String fileName;

    public ImageToWordConverter(Context context, List<String> imagePaths, String fileName) {
        this.fileName = fileName;
        this.context = context;
        this.imagePaths.addAll(imagePaths);
        this.totalCount = this.imagePaths.size();
    }

    /**
     * Null or empty input is ignored and the previous paths remain; otherwise the list is replaced
     * and start() picks up the new size.
     */
    public void setImagePaths(List<String> mImagePaths) {
        if (mImagePaths != null && mImagePaths.size() != 0) {
            if (this.imagePaths.size() != 0) {
                this.imagePaths.clear();
            }
            this.imagePaths.addAll(mImagePaths);
        }
    }

    /**
     * Throws on an empty list. Later images are triggered from the upload callback rather than a
     * loop, so this call only launches the first upload.
     */
    public void start() {
        if (imagePaths.size() == 0) {
            throw new IllegalArgumentException("图片地址数组个数不能为0");
        }

        this.totalCount = this.imagePaths.size();
        this.currentIndex = 0;
        this.retryCount = 0;

        if (resultUrls.size() != 0) {
            resultUrls.clear();
        }

        if (listener != null) {
            listener.onStart();
        }

        uploadImage(imagePaths.get(currentIndex));
    }

    private void uploadImage(String path) {
        LogUtils.e("这里是什么东西呢", path);
        String compressPath = ImageCompressor.compressImage(context, path);
        // If compression produced no file, the error is reported and the chain stops here with no
        // upload attempted.
        if (!FileUtils.isFileExists(compressPath)) {
            if (listener != null) {
                listener.onError("文件地址异常，制作失败");
            }
        } else {
            OssUploader.getInstance().uploadFile(compressPath, new OssUploader.UploadCallback() {

                @Override
                public void onFailed(String msg) {
                    // The failure is delivered on the UI thread, and no later image is uploaded
                    // afterwards.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ImageToWordConverter.this.listener != null) {
                                ImageToWordConverter.this.listener.onError("图片上传失败，制作失败");
                            }
                        }
                    });
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                }

                @Override
                public void onSuccess(String downloadUrl) {
                    currentIndex++;
                    resultUrls.add(downloadUrl);
                    // Example: with 3 images, the third success raises currentIndex to 3, which
                    // equals totalCount, so the results are submitted instead of starting another
                    // upload.
                    if (currentIndex == totalCount) {
                        submitResults();
                    } else {
                        String imagePath = imagePaths.get(currentIndex);
                        uploadImage(imagePath);
                    }
                }

                @Override
                public void onStart() {

                }

            });
        }
    }

    public void setListener(ConvertListener listener) {
        this.listener = listener;
    }


    public static interface ConvertListener {
        void onStart();

        void onSuccess(String path);

        void onError(String message);
    }

    /**
     * Joins the URLs with commas and no trailing separator, for example "u1,u2,u3".
     */
    private void submitResults() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < resultUrls.size(); i++) {
            String url = resultUrls.get(i);
            if (i != 0) {
                builder.append(",");
            }
            builder.append(url);
        }

        String urls = builder.toString();

        createConversionTask(urls);
    }

    /**
     * 请求转换接口，创建任务
     */
    private void createConversionTask(String urls) {
        LogUtils.e("看看转我的情况", "0000开始", urls);
        // Uses 60 second timeouts for connect, read and write. The cast requires the context to be
        // a LifecycleOwner, or a ClassCastException is thrown.
        RxHttp
                .postJson("/open/scan/task/file/conversion")
                .add("functionId", 1090)
                .add("fileUrl", urls)
                .add("convertType", "imgToWord")
                .connectTimeout(60000L)
                .readTimeout(60000L)
                .writeTimeout(60000L)
                .asResponse(TaskBean.class)
                .to(RxLife.to(((LifecycleOwner) context)))
                .subscribe(
                        rsp -> onTaskCreated(rsp),
                        error -> onCreateError(error));
    }

    private void onTaskCreated(TaskBean rsp) throws Throwable {
        createTask(rsp.getTaskId());
    }

    private void onCreateError(Throwable error) throws Throwable {
        if (listener != null) {
            listener.onError(ErrorUtils.toUserMessage(error));
        }
    }

    private void createTask(String taskId) {
        LogUtils.e("看看转我的情况", "1111 创建taskId", taskId);
        // A null or empty taskId means the task could not be created, so polling never starts.
        if (TextUtils.isEmpty(taskId)) {
            if (listener != null) {
                listener.onError("创建任务失败");
            }
            return;
        }

        queryTask(taskId);
    }

    private void queryTask(final String taskId) {
        RxHttp
                .postJson("/open/scan/task/query/image/to/word")
                .add("id", taskId)
                .asResponse(WorldResult.class)
                .to(RxLife.to(((LifecycleOwner) context)))
                .subscribe(
                        rsp -> onQueryResult(taskId, rsp),
                        error -> onQueryError(error));
    }

    private void onQueryResult(String taskId, WorldResult rsp) throws Throwable {
        handleTaskResult(rsp, taskId);
    }

    private void onQueryError(Throwable error) throws Throwable {
        if (listener != null) {
            listener.onError(ErrorUtils.toUserMessage(error));
        }
    }

    /**
     * Only "makeFailed" and "makeSuccess" are final; any other status is treated as still in
     * progress and leads to another query.
     */
    private void handleTaskResult(WorldResult rsp, final String taskId) {
        LogUtils.e("看看转我的情况", "2222 查询taskID", rsp.getTaskStatus());
        if (rsp.getTaskStatus().equals("makeFailed")) {
            if (listener != null) {
                listener.onError("制作失败");
            }
        } else if (rsp.getTaskStatus().equals("makeSuccess")) {
            String encodedData = rsp.getResult();
            // 保存文件
            String cacheFilePath = PathResolver.getPictureDir() + fileName + ".docx";
            FileIOUtils.writeFileFromBytesByStream(cacheFilePath, EncodeUtils.base64Decode(encodedData), false);

            if (listener != null) {
                listener.onSuccess(cacheFilePath);
            }
        } else {
            // 还在制作中，稍微等会儿执行查询
            retryCount++;
            // retryCount counts in-progress replies across the whole run and is reset only by
            // start(). The 60th such reply ends with an error, so with 2 second gaps the wait
            // lasts roughly two minutes.
            if (retryCount >= 60) {
                // 查询次数达到60依然失败，宣布失败
                if (listener != null) {
                    listener.onError("制作失败");
                }
            } else {
                // 继续查询，但是隔两秒钟再查
                new Handler(Looper.getMainLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryTask(taskId);
                            }
                        }, 2000L);
            }
        }
    }

}
