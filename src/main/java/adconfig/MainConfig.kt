package adconfig

import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean

/** The ad slots of the backend's ad config, by ad type and scene (see [AdConfigManager]). */
object MainConfig {
    @JvmField
    val sAdsConfig = AdsConfig()

    class AdsConfig {
        fun getAdsIdConfig(adType: String, scene: String): ADSenceConfigBean? =
            AdConfigManager.getAdSenceConfig(adType, scene)
    }
}
