package mivarex.access

import router.findProvider
import com.elvivan.lib_base_adv.CSBaseAdModuleRegistry
import com.elvivan.lib_base_adv.CSBaseAdSdkInterface

/**
 * Null when nothing is registered at this path; other types throw ClassCastException.
 */
fun getBaseAdSdkInterface() = findProvider("/mivarex/CSBaseAdSdkInterface") as CSBaseAdSdkInterface?

fun getBaseAdModuleRegistry() = findProvider("/mivarex/CSBaseAdModuleRegistry") as CSBaseAdModuleRegistry?
