/*
 * Presenter for the material tools screen. It fetches the sectioned tool list and uploads a local
 * image to the peopleClear service, passing results to the attached view. Each request is tied
 * through RxLife to the view's lifecycle owner, and the callbacks call getView() directly, so a
 * view must be attached while a request runs.
 */
package com.elvivan.scan.toolbox.presenter;

import com.blankj.utilcode.util.FileUtils;
import com.rxjava.rxlife.RxLife;

import contract.MaterialContract;

import javax.inject.Inject;

import java.io.File;
import java.util.List;

import model.SectionInfo;

import mvp.BasePresenter;

import rxhttp.wrapper.param.RxHttp;

public class MaterialPresenter extends BasePresenter<MaterialContract.MaterialContractView> implements MaterialContract.MaterialContractPresenter{
    @Inject
    public MaterialPresenter(){

    }

    @Override
    public void getToolList() {
        RxHttp.get("/index/index/tool_all_list")
                .asResponseList(SectionInfo.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(item -> onToolListSuccess(item), t -> onToolListError(t));
    }

    @Override
    public void peopleClear(String path) {
        // A path with no file behind it is rejected with a warning before any network call is
        // made.
        if (!FileUtils.isFileExists(path)) {
            getView().showWarning("素材有误，请确认后重新上传");
            return;
        }

        // Shows the in-progress message before the upload; the success callback hides it.
        getView().showMessage("制作中");

        // The file goes as the multipart field image, and the reply is read as a plain String
        // result.
        RxHttp.postForm("index/face/peopleClear")
                .addFileField("image", new File(path))
                .asResponse(String.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(item -> onMaterialSuccess(item), t -> onMaterialError(t));
    }

    private void onToolListSuccess(List item) throws Throwable {
        getView().onToolList(item);
        getView().hideLoading();
    }

    /**
     * A list failure only hides loading; the view receives no onToolList call.
     */
    private void onToolListError(Throwable t) throws Throwable {
        getView().hideLoading();
    }

    /**
     * A failure reaches the view as onPeopleClear(null), so the view has to read a null result as
     * an error.
     */
    private void onMaterialError(Throwable t) throws Throwable {
        getView().onPeopleClear(null);
    }

    private void onMaterialSuccess(String item) throws Throwable {
        getView().hideLoading();
        getView().onPeopleClear(item);
    }
}
