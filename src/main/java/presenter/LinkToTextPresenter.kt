/*
 * Turns pictures, local audio files and short-video links into extracted text for the
 * LinkToTextContract view. Local files are uploaded with OssUploader first, and the returned URL
 * is posted to an extraction endpoint. A link goes through two requests, because parseLink feeds
 * the returned music URL into audioToText. Each reply carries a taskStatus that picks between
 * showSuccess and showExtractFailed. Request errors go to IntegralHelper.handleError, whose onFail
 * opens a page through CenterServicesUtils with a load view that keeps the original input so that
 * the same method can be run again.
 */
package presenter

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_scanner.bean.ImageToTextBean
import com.elvivan.implement_module_scanner.bean.ParseLinkBean
import com.elvivan.implement_module_scanner.bean.PromptBookBean
import com.elvivan.module.bean.BaseTaksBean
import contract.LinkToTextContract
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.wrapper.param.RxHttp
import javax.inject.Inject
import RenmeRel.IntegralLoadView
import com.rxjava.rxlife.RxLife
import com.rxjava.rxlife.life
import mvp.BasePresenter
import errors.ErrorUtils
import app.realm.CenterServicesUtils
import integral.IntegralHelper
import com.elvivan.module.common.util.OssUploader

class LinkToTextPresenter @Inject constructor() : BasePresenter<LinkToTextContract.View>(), LinkToTextContract.Presenter {
    /**
     * 图片转文本
     */
    override fun imageToContent(path: String) {
        // onStart and onProgress are empty, so the view gets no upload progress; only success or
        // failure reach it.
        OssUploader.getInstance().uploadFile(path, object : OssUploader.UploadCallback {
            override fun onStart() {

            }

            override fun onProgress(current: Long, total: Long) {

            }

            // The uploaded URL is used only for this request, while the local path goes to the
            // error consumer, so a later retry uploads the file again instead of reusing this URL.
            override fun onSuccess(url: String) {
                val request =
                    RxHttp.postJson("/open/aitici/task/pic/extract/text").add("functionId", 9020)
                        .add("picUrl", url)
                        .asClass(
                            ImageToTextBean::class.java
                        )
                // life binds the subscription to the view's lifecycle owner, so a result that
                // arrives after that owner ends is not delivered to the view.
                request.life(view().bindLifecycleOwner())
                    .subscribe(ImageToTextSuccessConsumer(this@LinkToTextPresenter), ImageToTextErrorConsumer(this@LinkToTextPresenter, path))
            }

            override fun onFailed(message: String) {
                // The uploader's callback thread is not fixed here, so the view calls are moved to
                // the UI thread before touching the view.
                ThreadUtils.runOnUiThread {
                    view().showFailed(message)
                    view().hideLoading()
                }
            }
        })

    }

    class ImageToTextSuccessConsumer(private val presenter: LinkToTextPresenter) : Consumer<ImageToTextBean> {
        override fun accept(it: ImageToTextBean) {
            // Only "makeSuccess", "makeFailed" and "canceled" are matched; for any other status no
            // view method is called and hideLoading is not reached from here.
            when (it.taskStatus) {
                "makeSuccess" -> {
                    val sb = java.lang.StringBuilder()
                    // Each recognised words entry is followed by a newline, so results "a" and "b"
                    // become "a\nb\n", with a trailing newline.
                    for (wordsResult in it.wordsResult) {
                        sb.append(wordsResult.words)
                        sb.append("\n")
                    }
                    val promptBookBean = PromptBookBean()
                    promptBookBean.content = sb.toString()
                    presenter.view().showSuccess(promptBookBean)

                }

                "makeFailed", "canceled" -> {
                    presenter.view().showExtractFailed("获取失败")

                }
            }
        }
    }

    class ImageToTextErrorConsumer(private val presenter: LinkToTextPresenter, private val path: String) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            // handleError receives the view and the throwable; only its onFail path opens the
            // page, with function id 9020 and the error code and message read from the same
            // throwable.
            IntegralHelper.handleError(presenter.view(), it, object : IntegralHelper.Callback {
                override fun onFail() {

                    CenterServicesUtils.openPage(
                        ActivityUtils.getTopActivity(),
                        ErrorUtils.getErrorCode(it),
                        9020,
                        bundleOf(
                            "functionPage" to "文案提取",
                            "function" to "图片转文本",
                            "orderFrom" to "Extract"
                        ),
                        ErrorUtils.getErrorMessage(it),
                        ImageToContentLoadView(presenter, path)
                    )
                }

                // Left empty, so a success reported by handleError triggers nothing further in
                // this presenter.
                override fun onSuccess(bean: BaseTaksBean) {

                }
            })


        }
    }

    /**
     * Handed to openPage; its showLoading calls imageToContent with the same local path, repeating
     * both upload and extraction, and both other callbacks only hide loading.
     */
    class ImageToContentLoadView(private val presenter: LinkToTextPresenter, private val path: String) : IntegralLoadView {
        // Runs the request again
        override fun showLoading() {
            presenter.imageToContent(path)
        }

        override fun otherError() {
            presenter.view().hideLoading()
        }

        override fun onFailed(message: String?) {
            presenter.view().hideLoading()
        }

    }


    /**
     * 解析短视频链接
     */
    override fun parseLink(link: String?) {
        // Null and "" both end here with a prompt, so the request below always gets a non-empty
        // link.
        if (link.isNullOrEmpty()) {
            view().showFailed("请输入链接")
            view().hideLoading()
            return
        }
        // The 25000 ms timeout applies only to link parsing; the other requests use RxHttp's
        // default.
        RxHttp.postJson("/open/aitici/task/water/mark/remove").add("functionId", 9021).add("content", link)
            .timeout(25000)
            .asClass(ParseLinkBean::class.java).to(RxLife.to(view().bindLifecycleOwner())).subscribe({

                // The parsed result is used only through its music field, so a link's text always
                // comes from the audio step, and the audio step's own errors and retries apply.
                audioToText(it.music)
            }, {
                IntegralHelper.handleError(view(), it, object : IntegralHelper.Callback {
                    override fun onFail() {

                        CenterServicesUtils.openPage(
                            ActivityUtils.getTopActivity(),
                            ErrorUtils.getErrorCode(it),
                            9021,
                            bundleOf(
                                "functionPage" to "文案提取",
                                "function" to "获取无水印视频链接",
                                "orderFrom" to "Extract"
                            ),
                            ErrorUtils.getErrorMessage(it),
                            ParseLinkLoadView(this@LinkToTextPresenter, link)
                        )
                    }

                    override fun onSuccess(bean: BaseTaksBean) {

                    }
                })
            })

    }

    /**
     * Keeps the nullable link as given, so a retry passes through the empty check in parseLink
     * again.
     */
    class ParseLinkLoadView(private val presenter: LinkToTextPresenter, private val link: String?) : IntegralLoadView {
        // Runs the request again
        override fun showLoading() {
            presenter.parseLink(link)
        }

        override fun otherError() {
            presenter.view().hideLoading()
        }

        override fun onFailed(message: String?) {
            presenter.view().hideLoading()
        }
    }

    /**
     * 音频转文本
     */
    override fun audioToText(url: String) {
        // Sends function id 9020, the same id the picture request uses, and expects a
        // PromptBookBean that showSuccess takes directly, with no text building as for pictures.
        RxHttp.postJson("/open/aitici/task/audio/extract/text").add("functionId", 9020).add("audioUrl", url).asClass(
            PromptBookBean::class.java
        ).life(view().bindLifecycleOwner())
            .subscribe({
                when (it.taskStatus) {
                    "makeSuccess" -> {
                        // The bean from the server goes to the view unchanged.
                        view().showSuccess(it)

                    }

                    "makeFailed", "canceled" -> {
                        view().showExtractFailed("获取失败")

                    }
                }
            }, {
                IntegralHelper.handleError(view(), it, object : IntegralHelper.Callback {
                    override fun onFail() {

                        CenterServicesUtils.openPage(
                            ActivityUtils.getTopActivity(),
                            ErrorUtils.getErrorCode(it),
                            9020,
                            bundleOf(
                                "functionPage" to "文案提取",
                                "function" to "音频转文本",
                                "orderFrom" to "Extract"
                            ),
                            ErrorUtils.getErrorMessage(it),
                            AudioToTextLoadView(this@LinkToTextPresenter, url)
                        )
                    }

                    override fun onSuccess(bean: BaseTaksBean) {

                    }
                })
            })

    }

    /**
     * Retries with the remote URL already held, so no upload or link parsing is repeated.
     */
    class AudioToTextLoadView(private val presenter: LinkToTextPresenter, private val url: String) : IntegralLoadView {
        // Runs the request again
        override fun showLoading() {
            presenter.audioToText(url)
        }

        override fun otherError() {
            presenter.view().hideLoading()
        }

        override fun onFailed(message: String?) {
            presenter.view().hideLoading()
        }
    }

    /**
     * 上传音频文件
     */
    override fun uploadAudio(path: String) {
        // Upload callbacks mirror imageToContent; only the success step differs.
        OssUploader.getInstance().uploadFile(path, object : OssUploader.UploadCallback {
            override fun onStart() {

            }

            override fun onProgress(current: Long, total: Long) {

            }

            override fun onSuccess(url: String) {
                // The uploaded file's URL goes straight into audioToText, so upload failures are
                // handled in onFailed below and extraction failures through audioToText's
                // handling.
                audioToText(url)
            }

            override fun onFailed(message: String) {
                ThreadUtils.runOnUiThread {
                    view().showFailed(message)
                    view().hideLoading()
                }
            }

        })
    }
}
