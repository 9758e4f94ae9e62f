package config

import com.dylanc.mmkv.mmkvString
import kvstore.MmkvStoreBase

/** App-wide settings kept between runs: the template of the last object recognition. */
object AppSettings : MmkvStoreBase("AppSettings") {
    private var templateId by mmkvString("")

    @JvmStatic
    fun setGptTemplateId(id: String) {
        templateId = id
    }

    @JvmStatic
    fun getGptTemplateId(): String = templateId
}
