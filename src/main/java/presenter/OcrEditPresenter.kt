package presenter

import contract.OcrEditContract
import ocrpresenter.OcrRealPresenter
import javax.inject.Inject

/** Recognition for the OCR result screen's edit page. */
class OcrEditPresenter @Inject constructor() : OcrRealPresenter<OcrEditContract.View>() {
    fun saveOcr(path: String) = recognize(path, false) { view.refreshOcrBean(it) }

    fun saveWrite(path: String) = recognize(path, true) { view.refreshOcrBean(it) }
}
