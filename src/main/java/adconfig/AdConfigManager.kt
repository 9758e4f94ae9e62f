package adconfig

import ZenveRex.SwitchConfigManager
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.google.gson.JsonObject
import json.JsonUtils

/**
 * Reads the ad config the server sent (/open/common/advertise/config, stored by
 * SwitchConfigManager): per ad type, per scene, the scene's settings. Null when none is stored.
 */
object AdConfigManager {

    @JvmStatic
    fun getAdSenceConfigJson(adType: String, sences: String): JsonObject? {
        val type = SwitchConfigManager.getAdConfig()?.get(adType)
        if (type == null || !type.isJsonObject) return null
        val scene = type.asJsonObject.get(sences)
        return if (scene != null && scene.isJsonObject) scene.asJsonObject else null
    }

    @JvmStatic
    fun getAdSenceConfig(adType: String, sences: String): ADSenceConfigBean? =
        getAdSenceConfigJson(adType, sences)?.let { JsonUtils.fromJson(it.toString(), ADSenceConfigBean::class.java) }
}
