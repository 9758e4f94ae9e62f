package contract

import com.elvivan.implement_module_scanner.bean.ParseLinkBean
import mvp.BaseView3

/**
 * Contract of the scanner's watermark-removal tool: [View] is the screen, which receives the
 * clean media behind a share link.
 */
interface ParseLinkContract {
    interface View : BaseView3 {
        fun onParseSuccess(bean: ParseLinkBean)
    }
}
