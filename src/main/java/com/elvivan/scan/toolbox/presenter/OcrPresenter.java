/*
 * Presenter behind several text extraction tools: image text recognition against an external
 * recognition service, audio transcription, link to text, link parsing and member lookup, each
 * reporting to the attached OcrContract view. Image recognition is a chain of two requests:
 * ocrImage fetches an access token, then requestOcr sends the Base64 image with that token, and
 * onOcrTokenSuccess joins the recognized lines into one CommentItem. Each request is bound through
 * RxLife to the view's lifecycle owner, so a view must be attached while requests run.
 */
package com.elvivan.scan.toolbox.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.scan.bean.OcrToken;
import com.rxjava.rxlife.RxLife;

import contract.OcrContract;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import model.CommentItem;
import model.VideoInfo;

import me.charity.core.net.ThrowableExtKt;

import mvp.BasePresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rxhttp.wrapper.param.RxHttp;

import io.reactivex.rxjava3.annotations.NonNull;

public class OcrPresenter extends BasePresenter<OcrContract.OcrContractView> implements OcrContract.OcrContractPresenter{
    /** System property that points the text recognition service elsewhere (e.g. -Dscanner.ocrUrl=http://127.0.0.1:8080/). */
    public static final String OCR_URL_PROPERTY = "scanner.ocrUrl";

    /** The recognition service's address of the path: the setting's, else the service's own. */
    static String ocrUrl(String path) {
        // With the property unset or empty, ocrUrl("oauth/2.0/token") gives the built-in host
        // followed by oauth/2.0/token; the path is appended with no separator, so a configured
        // base needs its own trailing slash.
        String base = System.getProperty(OCR_URL_PROPERTY);
        return (base == null || base.isEmpty() ? "https://aip.baidubce.com/" : base) + path;
    }

    @Inject
    public OcrPresenter(){
    }

    @Override
    public void ocrImage(String url) {

        // The token request runs first; on success its OcrToken and the original argument go to
        // requestOcr, so recognition never starts without a token, and a token failure ends in
        // onTokenError.
        RxHttp.postForm(ocrUrl("oauth/2.0/token"))
                .add("grant_type", "client_credentials")
                .add("client_id", "YOUR_OCR_API_KEY")
                .add("client_secret", "YOUR_OCR_SECRET_KEY")
                .asClass(OcrToken.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(item -> requestOcr(url, item), t -> onTokenError(t));
    }

    @Override
    public void processUrl(String url) {

    }

    @Override
    public void audioToText(String audioPath) {
        File file = new File(audioPath);
        // The file is streamed as the part body under the form field audio, carrying the file's
        // own name.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("audio", file.getName(), fileRequestBody);//创建RequestBody，把上传的文件放入

        // A relative path, unlike the recognition calls, so it goes through RxHttp's configured
        // base; the 25000 ms read timeout applies to this request only.
        RxHttp.postForm("/index/taiben/audioToText")
                .addMultipartPart(part)
                .readTimeout(25000L)
                .asResponse(CommentItem.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(item -> onAudioToTextSuccess(item), t -> onAudioToTextError(t));
    }

    @Override
    public void getMemberInfo() {
        // The wait message shown here is hidden by both callbacks, on success after the member
        // info has been delivered.
        getView().showMessage("请稍后");

        RxHttp.get("/index/member/getMember")
                .asResponse(UserInfoBean.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(item -> onMemberSuccess(item), t -> onMemberError(t));
    }

    @Override
    public void linkToText(String url) {
        // Null or empty input warns and hides the loading the caller already showed, then returns
        // without sending anything.
        if (TextUtils.isEmpty(url)) {
            getView().showWarning("请输入链接");
            getView().hideLoading();
            return;
        }
        RxHttp.get("/index/taiben/linkToText")
                .add("link", url)
                .asResponse(CommentItem.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(item -> onLinkToTextSuccess(item), t -> onLinkToTextError(t));
    }

    @Override
    public void parseLink(String url) {
        // Same guard as linkToText: an empty link sends no request.
        if (android.text.TextUtils.isEmpty(url)) {
            getView().showWarning("请输入链接");
            getView().hideLoading();
            return;
        }

        RxHttp.get("/index/taiben/getParsedLink")
                .add("link", url)
                .readTimeout(25000L)
                .asResponse(VideoInfo.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(new Observer<VideoInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull VideoInfo videoInfo) {
                        getView().hideLoading();
                        getView().onParsedLink(videoInfo);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showWarning(ThrowableExtKt.getErrorMsg(e));
                        getView().onParseLinkFailed();
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onMemberSuccess(UserInfoBean item) throws Throwable {
        getView().onMemberInfo(item);
        getView().hideLoading();
    }

    /**
     * A failure only hides loading; the view gets neither onMemberInfo nor a warning.
     */
    private void onMemberError(Throwable t) throws Throwable {
        getView().hideLoading();
    }

    /**
     * Both linkToText callbacks end the loading that the view showed before the request.
     */
    private void onLinkToTextSuccess(CommentItem item) throws Throwable {
        getView().hideLoading();
        getView().onLinkToText(item);
    }

    private void onLinkToTextError(Throwable t) throws Throwable {
        getView().hideLoading();
        getView().showWarning(ThrowableExtKt.getErrorMsg(t));
    }

    private void onTokenError(Throwable t) throws Throwable {
        getView().showWarning(ThrowableExtKt.getErrorMsg(t));
        getView().hideLoading();
    }

    /**
     * filePath is the argument given to ocrImage, read here as a local file; the whole file is
     * loaded into memory and Base64 encoded as the image form field.
     */
    private void requestOcr(String filePath, OcrToken item) throws Throwable {
        String img = com.blankj.utilcode.util.EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(filePath));

        // The recognition reply is parsed into OcrToken as well, whose words_result holds the
        // recognized lines.
        RxHttp.postForm(ocrUrl("rest/2.0/ocr/v1/general_basic"))
                .add("image", img)
                .add("access_token", item.getAccess_token())
                .asClass(OcrToken.class)
                .to(RxLife.to(getView().getLifecycleOwner()))
                .subscribe(result -> onOcrTokenSuccess(result), t -> onOcrError(t));
    }

    private void onOcrError(Throwable t) throws Throwable {
        getView().showWarning(ThrowableExtKt.getErrorMsg(t));
        getView().hideLoading();
    }

    private void onOcrTokenSuccess(OcrToken item) throws Throwable {
        // Loading is hidden before the lines are joined.
        getView().hideLoading();

        ArrayList<LinkedTreeMap> wordList = item.getWords_result();
        StringBuilder builder = new StringBuilder();
        // Each entry is a Gson map whose words value is one recognized line, and every line gets a
        // newline after it: the lines Hi and there give "Hi\nthere\n", and an empty list gives an
        // empty string.
        for (LinkedTreeMap map : wordList) {
            String text = (String) map.get("words");//加载文字
            builder.append(text);//拼接成长段文本
            builder.append("\n");
        }
        CommentItem result = new CommentItem();
        result.setContent(builder.toString());

        getView().onOcrResult(result);
    }

    private void onAudioToTextError(Throwable t) throws Throwable {
        getView().showWarning(ThrowableExtKt.getErrorMsg(t));
        getView().hideLoading();
    }

    /**
     * The transcript is delivered before loading is hidden; an error shows the message instead.
     */
    private void onAudioToTextSuccess(CommentItem item) throws Throwable {
        getView().onAudioToText(item);
        getView().hideLoading();
    }
}
