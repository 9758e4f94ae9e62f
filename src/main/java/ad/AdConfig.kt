package ad

/** An ad slot's configuration as the ad config service answers it: the slot name and its position id. */
class AdConfig(val name: String, val posId: String)
