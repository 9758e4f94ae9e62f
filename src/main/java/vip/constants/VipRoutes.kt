package vip.constants

/**
 * Compile-time constants inlined into callers; every path shares the /vip/ prefix.
 */
object VipRoutes {
    const val CS_VIP_CENTER_EX_ACTIVITY = "/vip/CSVIPCenterExActivity" // VIP中心
    const val EXPERIENCE_VIP_ACTIVITY = "/vip/ExperienceVipActivity" // 体验VIP
    const val VIP_CENTER_ACTIVITY = "/vip/VipCenterActivity" // VIP Center
    const val CS_VIP_H5_ACTIVITY = "/vip/CSVipH5Activity" // VIP H5页面
    const val SPLASH_VIP_CENTER_ACTIVITY = "/vip/SplashVipCenterActivity" // Splash VIP Center
    const val CS_VIP_CENTER_FRAGMENT = "/vip/CSVipCenterFragment" // VIP Center Fragment
}
