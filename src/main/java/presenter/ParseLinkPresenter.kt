/*
 * Rejects an empty link, shows a loading popup and posts the link with function id 9021. Both
 * outcomes close the popup before reporting to the view. Results are delivered on the main thread
 * and bound to the view's lifecycle through RxLife.toMain.
 */
package presenter

import com.elvivan.implement_module_scanner.bean.ParseLinkBean
import com.rxjava.rxlife.RxLife
import contract.ParseLinkContract
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import javax.inject.Inject

/**
 * Asks the backend for the clean video or pictures behind a short-video share link (function 9021).
 */
class ParseLinkPresenter @Inject constructor() : BasePresenter<ParseLinkContract.View>() {

    fun startParse(link: String) {
        // Only an empty string is rejected here; a link made only of spaces is still sent.
        if (link.isEmpty()) {
            view.showWarning("请输入分享链接")
            return
        }
        view.showLoading("正在解析...")
        RxHttp.postJson("/open/aitici/task/water/mark/remove")
            .add("functionId", 9021)
            .add("content", link)
            .asResponse(ParseLinkBean::class.java)
            .to(RxLife.toMain(view.lifecycleOwner))
            .subscribe({
                // The popup is hidden first in both branches, so it is gone before the result or
                // warning is shown.
                view.hideLoading()
                view.onParseSuccess(it)
            }, {
                view.hideLoading()
                // getErrorMsg turns the throwable into the text of the warning.
                view.showWarning(it.getErrorMsg())
            })
    }
}
