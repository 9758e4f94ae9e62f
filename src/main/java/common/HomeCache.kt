package common

import com.elvivan.module.bean.BannerBean
import com.elvivan.module.bean.ToolBean
import storage.ScannerStore

// The scanner home tab's cached banners and tools (kept in ScannerStore as JSON), so the tab shows
// the last lists before the backend answers; and the lowest ARCore version code the AR tools need.

/** Stores the banners last loaded (null leaves the stored list as it is). */
var homeBanner: List<BannerBean>?
    get() = ScannerStore.homeBannerListJsonToBanners()
    set(value) = ScannerStore.setHomeBanner(value)

/** The banners last stored, or null before the first load. */
val homeBannerList: List<BannerBean>?
    get() = ScannerStore.homeBannerListJsonToBanners()

/** The common tools last loaded. */
var homeList: List<ToolBean>?
    get() = ScannerStore.homeListToolBeans()
    set(value) = ScannerStore.setHomeList(value)

/** The recommended tools last loaded. */
var homeBigList: List<ToolBean>?
    get() = ScannerStore.homeBigListToolBeans()
    set(value) = ScannerStore.setHomeBigList(value)

/** Lowest ARCore version code the AR tools need; -1 when none is set. */
val minArcoreVersionCode: Int
    get() = ScannerStore.arcorecode
