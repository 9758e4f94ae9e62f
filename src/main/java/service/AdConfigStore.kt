package service

/**
 * The ad slot settings the scanner main screen copies from the server's ad config
 * ("gromoreInfographic"/"AlbumTop"): its space id, its status, and whether ads may show.
 */
object AdConfigStore {
    @Volatile private var spaceId: String? = null
    @Volatile private var status: Int = 0
    @Volatile private var enabled: Boolean = false

    @JvmStatic fun setAdSpaceId(id: String?) { spaceId = id }
    @JvmStatic fun setAdStatus(value: Int) { status = value }
    @JvmStatic fun setAdEnabled(value: Boolean) { enabled = value }

    @JvmStatic fun getAdSpaceId(): String? = spaceId
    @JvmStatic fun getAdStatus(): Int = status
    @JvmStatic fun isAdEnabled(): Boolean = enabled
}
