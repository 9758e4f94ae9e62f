/*
 * Fetches two ad providers from Router by fixed path, each cast to a nullable type.
 */
package mivarex.access

import router.Router
import com.elvivan.lib_base_adv.CSBaseAdModuleRegistry
import com.elvivan.lib_base_adv.CSBaseAdSdkInterface

/**
 * A null lookup passes through, but a provider of another type throws ClassCastException.
 */
fun getBaseAdSdkInterface() = Router.findProvider("/mivarex/CSBaseAdSdkInterface") as CSBaseAdSdkInterface?

fun getBaseAdModuleRegistry() = Router.findProvider("/mivarex/CSBaseAdModuleRegistry") as CSBaseAdModuleRegistry?
