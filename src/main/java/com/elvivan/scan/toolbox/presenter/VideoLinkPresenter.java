/*
 * Presenter for parsing a video share link and for fetching member info, reporting to the attached
 * VideoLinkContract view. Both requests show a wait message, are tied through RxLife to the view's
 * lifecycle owner, and hide loading in both their success and error callbacks. The parsed
 * VideoInfo goes to onParsedLink, and a failure is shown as a warning built from the error.
 */
package com.elvivan.scan.toolbox.presenter;

import android.text.TextUtils;

import com.elvivan.module.common.bean.UserInfoBean;
import com.rxjava.rxlife.RxLife;

import contract.VideoLinkContract;

import javax.inject.Inject;

import model.VideoInfo;

import me.charity.core.net.ThrowableExtKt;

import mvp.BasePresenter;

import rxhttp.wrapper.param.RxHttp;

public class VideoLinkPresenter extends BasePresenter<VideoLinkContract.VideoLinkContractView> implements VideoLinkContract.VideoLinkContractPresenter{
    @Inject
    public VideoLinkPresenter(){
    }

    @Override
    public void parseLink(String url) {
        // An empty or null link warns and returns before the wait message, so no loading is left
        // showing.
        if (TextUtils.isEmpty(url)) {
            getView().showWarning("请输入视频分享链接");
            return;
        }

        getView().showMessage("请稍后");
        //正在加载中

        RxHttp.get("/index/taiben/getParsedLink")
                .add("link", url)
                .asResponse(VideoInfo.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(item -> onParsedLinkSuccess(item), t -> onParsedLinkError(t));
    }

    private void onParsedLinkSuccess(VideoInfo item) throws Throwable {
        getView().hideLoading();
        getView().onParsedLink(item);
    }

    /**
     * Loading is hidden first, then the error text from getErrorMsg is shown as a warning.
     */
    private void onParsedLinkError(Throwable t) throws Throwable {
        getView().hideLoading();
        getView().showWarning(ThrowableExtKt.getErrorMsg(t));
    }

    @Override
    public void getMemberInfo() {
        getView().showMessage("请稍后");

        RxHttp.get("/index/member/getMember")
                .asResponse(UserInfoBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(item -> onMemberSuccess(item), t -> onMemberError(t));
    }

    private void onMemberSuccess(UserInfoBean item) throws Throwable {
        getView().onMemberInfo(item);
        getView().hideLoading();
    }

    /**
     * A member lookup failure only hides loading; no warning reaches the view.
     */
    private void onMemberError(Throwable t) throws Throwable {
        getView().hideLoading();
    }
}
