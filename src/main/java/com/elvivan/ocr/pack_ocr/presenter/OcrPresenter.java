package com.elvivan.ocr.pack_ocr.presenter;

import com.blankj.utilcode.util.i1_2;
import com.blankj.utilcode.util.k0_2;
import com.elvivan.module.common.util.BitmapUtils;
import com.elvivan.module.common.util.OssUploader;
import com.elvivan.ocr.bean.OCRDataBean;
import com.rxjava.rxlife.RxLife;

import contract.OcrContract;

import mvp.BasePresenter;

import io.reactivex.rxjava3.core.i0_2;

import rxhttp.wrapper.param.RxHttp;

import z6.g_2;
import z6.o_2;

/**
 * The image at the path is rewritten in place and uploaded, then recognized by its upload key. The
 * view gets onOcrSuccess or onOcrFailed.
 */
public class OcrPresenter extends BasePresenter<OcrContract.OcrContractView> implements
        OcrContract.Presenter {

    @i7.a_2
    public OcrPresenter() {
    }

    private void showResult(OCRDataBean dataBean) throws Throwable {
        getView().onOcrSuccess(dataBean);
    }

    /**
     * The throwable is not used. Every request failure reaches the view as a plain onOcrFailed.
     */
    private void showError(Throwable throwable) throws Throwable {
        getView().onOcrFailed();
    }

    private void recognizeImage(String key) {
        // The request sends the upload key, not the file. Its subscription is bound to the view's
        // lifecycle owner.
        RxHttp.postForm("/index/face/characterRecognition")
                .add("image", key)
                .add("language_type", "CHN_ENG")
                .asResponse(OCRDataBean.class)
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
        i0_2.z3(originalPath)
                .h6(io.reactivex.rxjava3.schedulers.b.e())
                .r4(io.reactivex.rxjava3.android.schedulers.b.e())
                .P3(new o_2<String, String>() {
                    @Override
                    public String apply(String s) throws Throwable {
                        // processes the image and writes it back to the same path
                        BitmapUtils.saveImage(BitmapUtils.loadImage(getView().getViewContext(), s), s);
                        return s;
                    }
                })
                .c6(new g_2<String>() {
                    @Override
                    public void accept(String path) throws Throwable {
                        // upload the processed file, then recognize it by its key
                        OssUploader.getInstance().uploadFile(path, new OssUploader.UploadCallback() {
                            // No start or progress feedback is shown for the upload.
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String key) {
                                recognizeImage(key);
                            }

                            @Override
                            public void onFailed(String error) {
                                // The error text is shown before loading is hidden and failure is
                                // reported.
                                i1_2.s0(new Runnable() {
                                    @Override
                                    public void run() {
                                        k0_2.o(error);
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
                });
    }
}
