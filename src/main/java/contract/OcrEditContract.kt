package contract

import com.elvivan.implement_module_scanner.bean.OcrResultBean
import mvp.BaseView

/** The OCR result screen's edit page. */
interface OcrEditContract {
    interface View : BaseView {
        /** The page's recognition result, null when recognition failed. */
        fun refreshOcrBean(ocrBean: OcrResultBean?)
    }
}
