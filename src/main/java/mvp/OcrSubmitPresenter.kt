package mvp

import contract.OcrResultContract
import ocrpresenter.OcrRealPresenter
import javax.inject.Inject

/** Recognition for the OCR result screen's select-text page. */
class OcrSubmitPresenter @Inject constructor() : OcrRealPresenter<OcrResultContract.View>() {
    fun submitNew(path: String) = recognize(path, false) { view.setOcrResult(it) }

    fun submitWrite(path: String) = recognize(path, true) { view.setOcrResult(it) }
}
