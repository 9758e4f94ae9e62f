package contract

import com.elvivan.implement_module_scanner.bean.OcrResultBean
import mvp.BaseView

/** The OCR result screen's select-text page. */
interface OcrResultContract {
    interface View : BaseView {
        /** The page's recognition result, null when recognition failed. */
        fun setOcrResult(bean: OcrResultBean?)
    }
}
