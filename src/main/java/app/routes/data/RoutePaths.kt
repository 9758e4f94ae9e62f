/*
 * Lists the route path strings for the app's pages, grouped by first segment: /scanner for
 * scanning, document, editing and tool pages, /measure for measuring pages, and /ar for the AR
 * page. Most paths end in the page class name after an activity, fragment or document segment.
 * Some, such as ocrResultActivity, sit directly under /scanner, so path depth is not uniform. All
 * values are const val and are inlined wherever they are used.
 */
package app.routes.data

// 路由路径常量
object RoutePaths {
    /**
     * The middle segment does not follow the name suffix: this Activity path sits under
     * /scanner/fragment, as do many paths below.
     */
    const val scanGuideActivity: String = "/scanner/fragment/ScanGuideActivity"
    const val mineFragment: String = "/scanner/fragment/MineFragment"
    const val loginActivity: String = "/scanner/activity/LoginActivity"
    const val couponPopActivity: String = "/scanner/fragment/CouponPopActivity"
    const val vipCenterActivity: String = "/scanner/activity/VipCenterActivity"
    const val countEditActivity: String = "/scanner/activity/CountEditActivity"
    /**
     * This path has no activity segment; the class name follows /scanner directly, like the OCR
     * and ident paths.
     */
    const val normalCameraActivity: String = "/scanner/NormalCameraActivity"
    const val simpleCameraExActivity: String = "/scanner/activity/SimpleCameraExActivity"
    const val cameraExActivity: String = "/scanner/activity/CameraExActivity"
    /**
     * This constant and ocrResultCode (9009) in ApiPaths share a name stem only; no shown code
     * pairs a route with a code.
     */
    const val ocrResultActivity: String = "/scanner/OcrResultActivity"
    const val ocrDetailEditorActivity: String = "/scanner/OcrDetailEditorActivity"
    const val ocrEditNewActivity: String = "/scanner/OcrEditNewActivity"
    const val singleVipCenterActivity: String = "/scanner/activity/SingleVipCenterActivity"
    const val countResultActivity: String = "/scanner/activity/CountResultActivity"
    const val identResultActivity: String = "/scanner/IdentResultActivity"
    const val identifyResultActivity: String = "/scanner/activity/IdentifyResultActivity"
    const val identDetailActivity: String = "/scanner/IdentDetailActivity"
    const val countCropActivity: String = "/scanner/activity/CountCropActivity"
    const val webViewCountActivity: String = "/scanner/activity/WebViewCountActivity"
    const val identifyDetailActivity: String = "/scanner/IdentifyDetailActivity"
    const val identifySelectFragment: String = "/scanner/IdentifySelectFragment"
    const val toolsMd5Activity: String = "/scanner/ToolsMd5Activity"
    const val toolsRemoveLogoActivity: String = "/scanner/ToolsRemoveLogoActivity"
    const val toolsLinkToTextShowActivity: String = "/scanner/ToolsLinkToTextShowActivity"
    const val toolsLinkToTextActivity: String = "/scanner/ToolsLinkToTextActivity"
    const val picsCropActivity: String = "/scanner/activity/PicsCropActivity"
    const val picEditActivity: String = "/scanner/fragment/PicEditActivity"
    const val picEditSingleActivity: String = "/scanner/fragment/PicEditSingleActivity"
    const val picEditMutipleNewActivity: String = "/scanner/fragment/PicEditMutipleNewActivity"
    /**
     * Same string as picEditMutipleNewActivity, so both names stand for one route and nothing
     * keyed by the path can tell them apart.
     */
    const val picEditMutipleActivity: String = "/scanner/fragment/PicEditMutipleNewActivity"
    const val iaaHotSplashActivity: String = "/scanner/activity/IaaHotSplashActivity"
    const val mainActivity: String = "/scanner/activity/MainActivity"
    const val operationToExcelResultActivity: String = "/scanner/OperationToExcelResultActivity"
    // 测量相关页面
    const val protractorActivity: String = "/measure/activity/ProtractorActivity"
    const val areaPhotoActivity: String = "/measure/activity/AreaPhotoActivity"
    const val areaPhotoResultActivity: String = "/measure/activity/AreaPhotoResultActivity"
    const val cameraMeasureResultActivity: String = "/measure/activity/CameraMeasureResultActivity"
    const val cameraMeasureHeightActivity: String = "/measure/activity/CameraMeasureHeightActivity"
    const val levelActivity: String = "/measure/activity/LevelActivity"
    const val rulerActivity: String = "/measure/activity/RulerActivity"
    /**
     * Placed after the measure pages but routed under /scanner/activity, not /measure.
     */
    const val countFalseMakeResultActivity: String = "/scanner/activity/CountFalseMakeResultActivity"
    const val countFalseMakePreviewActivity: String = "/scanner/activity/CountFalseMakePreviewActivity"

    // 美化图片相关
    const val picPreViewActivity: String = "/scanner/activity/PicPreViewActivity"
    // 美化图片（新美化）
    const val picEditorResultActivity: String = "/scanner/activity/PicEditorResultActivity"
    // 拼手账
    const val patchWorkActivity: String = "/scanner/fragment/PatchWorkActivity"

    // 文档相关
    const val documentMyImportActivity: String = "/scanner/fragment/DocumentMyImportActivity"
    const val moreSettingActivity: String = "/scanner/fragment/MoreSettingActivity"
    const val documentSelectActivity: String = "/scanner/fragment/DocumentSelectActivity"
    // 文档相关
    const val documentOutFileActivity: String = "/scanner/fragment/DocumentOutFileActivity"
    const val documentFolderActivity: String = "/scanner/fragment/DocumentFolderActivity"
    // 移至文件夹/文档
    const val documentMoveActivity: String = "/scanner/fragment/DocumentMoveActivity"
    // 搜索文档
    const val documentSearchActivity: String = "/scanner/fragment/DocumentSearchActivity"
// 拷贝或移动
    const val copyMoveActivity: String = "/scanner/fragment/CopyMoveActivity"
    const val toolNewActivity: String = "/scanner/ToolNewActivity"
// Fragment 页面
    const val homeFragment: String = "/scanner/fragment/HomeFragment"
    /**
     * Fragment pages use the same path format as activities, so the string alone does not show
     * what kind of page it is.
     */
    const val toolFragment: String = "/scanner/fragment/ToolFragment"
    const val fileFragment: String = "/scanner/fragment/FileFragment"
    const val documentFragment: String = "/scanner/fragment/DocumentFragment"
    // AR 页面
    const val arActivity: String = "/ar/activity/ARActivity"
    /**
     * Back under /scanner after the /ar path above.
     */
    const val foldMergeRangeActivity: String = "/scanner/fragment/FoldMergeRangeActivity"
    /**
     * A separate route from documentSelectActivity, since the strings differ; it matches
     * documentSelectNewCode in ApiPaths by name only.
     */
    const val documentSelectNewActivity: String = "/scanner/fragment/DocumentSelectNewActivity"
    const val documentSearchNewActivity: String = "/scanner/fragment/DocumentSearchNewActivity"
    const val copyMoveNewActivity: String = "/scanner/fragment/CopyMoveNewActivity"
    /**
     * Differs from documentResultActivity both by the plural and by the fragment versus activity
     * segment, so the two strings are easy to confuse.
     */
    const val documentResultsActivity: String = "/scanner/fragment/DocumentResultsActivity"
    const val documentResultActivity: String = "/scanner/activity/DocumentResultActivity"
    const val retainPopActivity: String = "/scanner/fragment/RetainPopActivity"
    const val documentChangeActivity: String = "/scanner/DocumentChangeActivity"
    /**
     * Uses a /scanner/document segment, which only documentSingleDetailActivity shares.
     */
    const val documentDetailActivity: String = "/scanner/document/DocumentDetailActivity"
    const val documentSingleDetailActivity: String = "/scanner/document/DocumentSingleDetailActivity"
    const val documentInnerActivity: String = "/scanner/fragment/DocumentInnerActivity"

}
