/*
 * Holds the route path strings that identify screens and services elsewhere in the program, each
 * declared as a compile-time constant so it can also be used in annotation arguments and when
 * branches. Every value has the form /group/Name with a leading slash, where the first segment
 * names a group and the last segment names the target.
 */
package WelvaNix

/**
 * The entries are not ordered, so a new path can go anywhere. Values whose last segment ends in
 * Impl are service entries, and the rest end in Activity or Fragment.
 */
object RoutePaths {
    const val debugInfoPath = "/servicecenter/mine/DebugInfoActivity"
    const val userPayServicePath = "/servicecenter/UserPayServiceImpl"
    /**
     * This constant and videoPreviewPath sit under changeFace rather than servicecenter, so their
     * group segment differs from the one in adPreviewPath and previewPath.
     */
    const val picPreviewPath = "/changeFace/preview/PicPreviewFragment"
    const val adPreviewPath = "/servicecenter/preview/ADPreviewFragment"
    const val userOperateServicePath = "/servicecenter/UserOperateServiceImpl"
    const val guidePageActivityPath = "/servicecenter/entrance/GuidePageActivity"
    const val aigcServicePath = "/aigc/AigcServiceImpl"
    const val csPermissionPath = "/servicecenter/mine/CSPermissionActivity"
    const val senceTab1Path = "/servicecenter/tab/SenceTabFragment1"
    const val senceTab2Path = "/servicecenter/tab/SenceTabFragment2"
    const val serviceImPath = "/servicecenter/mine/ServiceIMActivity"
    const val customUserCommentPath = "/servicecenter/comment/CustomUserCommentActivity"
    const val agreementPath = "/servicecenter/entrance/AgreementActivity"
    const val helpAndServicePath = "/servicecenter/mine/HelpAndServiceActivity"
    const val videoPreviewPath = "/changeFace/preview/VideoPreviewFragment"
    const val senceListPath = "/servicecenter/tab/SenceListFragment"
    const val subscribeManagerPath = "/servicecenter/mine/SubscribeManagerActivity"
    const val reloadingSpecialListPath = "/servicecenter/tab/ReloadingSpecialListActivity"
    const val guidePageFragmentPath = "/servicecenter/entrance/GuidePageFragment"
    const val userReportPath = "/servicecenter/mine/UserReportActivity"
    const val serviceCenterImplPath = "/servicecenter/SeviceCenterImpl"
    const val filingInfoPath = "/servicecenter/mine/FilingInfoActivity"
    const val mobClickAgentServicePath = "/servicecenter/MobClickAgentServiceImpl"
    /**
     * Apart from servicecenter and changeFace, the groups mivarex here, aigc, ttsdk and subModule
     * each hold a single service path.
     */
    const val adConfigImplPath = "/mivarex/ADConfigImpl"
    const val ttsdkServicePath = "/ttsdk/TTGYSDKServiceImpl"
    const val pureModePath = "/servicecenter/mine/PureModeActivity"
    const val setUpPath = "/servicecenter/mine/SetUpActivity"
    const val coursePath = "/servicecenter/mine/CourseActivity"
    const val previewPath = "/servicecenter/preview/PreviewActivity"
    const val reloadingSpecialDetailsPath = "/servicecenter/tab/ReloadingSpecialDetailsActivity"
    const val subModuleInitServicePath = "/subModule/SubModuleInitServiceImpl"
    const val commonProblemPath = "/servicecenter/mine/CommonProblemActivity"
    const val senceTabSubPath = "/servicecenter/tab/SenceTabSubFragment"
    const val homePath = "/servicecenter/home/HomeFragment"
}
