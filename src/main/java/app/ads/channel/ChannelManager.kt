package app.ads.channel

import adconfig.AdConfigManager
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean

/** The ad slot configured for an ad type and scene (the backend's ad config). */
object ChannelManager {
    fun getFirstSuitableBean(adType: String, scene: String): ADSenceConfigBean? =
        AdConfigManager.getAdSenceConfig(adType, scene)
}
