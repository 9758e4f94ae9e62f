package MvBL5tO1dBITv58aUrvr

import servicecenter.getServiceCenter

/**
 * Base address of the app's H5 pages (feedback, counting help): the h5Url of the settings handed
 * to the service center at start-up, or "" before they are set.
 */
object UrlConfig {
    @JvmStatic
    fun getH5Url(): String = getServiceCenter()?.getConfig()?.getH5Url() ?: ""
}
