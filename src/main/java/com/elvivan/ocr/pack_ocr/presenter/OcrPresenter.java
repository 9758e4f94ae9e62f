/*
 * Runs recognition in three stages: the image at a path is loaded and saved back in place on an io
 * thread, the file is uploaded through OssUploader, and the returned key is posted to the
 * recognition endpoint. Results reach the view through onOcrSuccess or onOcrFailed, and the
 * failure paths of processing and upload also call hideLoading. The HTTP request is tied to the
 * view's lifecycle owner through RxLife, so its subscription ends with that lifecycle.
 */
package com.elvivan.ocr.pack_ocr.presenter;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.module.common.util.OssUploader;
import com.elvivan.ocr.bean.OCRDataBean;
import com.rxjava.rxlife.RxLife;

import contract.OcrContract;

import mvp.BasePresenter;

import io.reactivex.rxjava3.core.Observable;

import rxhttp.wrapper.param.RxHttp;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public class OcrPresenter extends BasePresenter<OcrContract.OcrContractView> implements
        OcrContract.Presenter {

    @javax.inject.Inject
    public OcrPresenter() {
    }

    /**
     * Declared to throw Throwable so it can be called inside the RxJava consumer lambdas.
     */
    private void showResult(OCRDataBean dataBean) throws Throwable {
        getView().onOcrSuccess(dataBean);
    }

    /**
     * The throwable is not passed on; the view only learns that recognition failed.
     */
    private void showError(Throwable throwable) throws Throwable {
        getView().onOcrFailed();
    }

    private void recognizeImage(String key) {
        // The image field carries the upload key returned by OssUploader, not the image bytes.
        RxHttp.postForm("/index/face/characterRecognition")
                .add("image", key)
                .add("language_type", "CHN_ENG")
                .asResponse(OCRDataBean.class)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) // the answer updates the screen
                .to(RxLife.to(getView().getLifecycleOwner())).subscribe(
                        dataBean -> {
                            showResult(dataBean);
                        },
                        throwable -> {
                            showError(throwable);
                        }
                );

    }

    @Override
    public void startRecognition(String originalPath) {
        getView().showMessage("");
        // Loading and saving are disk work, so they run on an io thread; any exception there skips
        // the upload and reaches the error consumer on the main thread.
        Observable.just(originalPath)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Throwable {
                        // processes the image and writes it back to the same path
                        BitmapUtils.saveImage(BitmapUtils.loadImage(getView().getViewContext(), s), s);
                        return s;
                    }
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Throwable {
                        // upload the processed file, then recognize it by its key
                        OssUploader.getInstance().uploadFile(path, new OssUploader.UploadCallback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String key) {
                                recognizeImage(key);
                            }

                            @Override
                            public void onFailed(String error) {
                                // The upload failure callback is wrapped in runOnUiThread so the
                                // view is touched only on the main thread.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.d(error);
                                        getView().hideLoading();
                                        getView().onOcrFailed();
                                    }
                                });
                            }

                            @Override
                            public void onProgress(long done, long total) {
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Reached when loading or saving the image throws, for example when the
                        // path cannot be read.
                        getView().hideLoading();
                        getView().onOcrFailed();
                    }
                });
    }
}
