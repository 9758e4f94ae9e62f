package helper

import storage.ScannerStore

/**
 * The counting mode's saved settings, kept in the scanner store: the material list from the
 * server config, the chosen material (JSON) and whether the tips and the member guide still show.
 */
object CountConfig {
    /** What the count title shows while no material is chosen. */
    const val selectTitle = "选择计数物品"

    val countBeansJson: String
        get() = ScannerStore.coutRedyJson

    val selectCountBean: String
        get() = ScannerStore.selectCountBean

    fun setSelectCountBean(json: String) {
        ScannerStore.selectCountBean = json
    }

    val isShowCountTips: Boolean
        get() = ScannerStore.showCountTips

    val isShowCountMemberGuideXPopup: Boolean
        get() = ScannerStore.isShowCountMemberGuideXPopup
}
