/*
 * Holds two kinds of compile-time constants side by side: Int codes such as picEditCode, and
 * String paths such as ocrIdentifyV2Path that start with /open/ followed by a segment like scan,
 * aitici, common, face or chat. Every member is a const val, so Kotlin inlines each value where it
 * is used, and a changed value only takes effect in code that is recompiled. The codes are not
 * unique: several numbers belong to more than one name, so code that compares the number alone
 * cannot tell those names apart.
 */
package app.routes.data

object ApiPaths {
    /**
     * Same value, 9005, as countEditCode.
     */
    const val toolsLinkToTextShowCode: Int = 9005
    const val ocrIdentifyV2Path: String = "/open/scan/task/ocr/identify/v2"
    const val picEditSingleCode: Int = 9042
    /**
     * 9023 is also the value of copyMoveNewCode.
     */
    const val picEditCode: Int = 9023
    const val identifyResultCode: Int = 1001
    const val identifyDetailCode: Int = 9025
    const val identifySelectCode: Int = 9034
    const val certCropPath: String = "/open/scan/task/file/cert/crop"
    const val cropTaskPath: String = "/open/scan/task/get/crop/task"
    const val queryTaskStatusV2Path: String = "/open/scan/task/query/task/status/v2"
    const val takePicturesCountV2Path: String = "/open/scan/task/takepictures/count/v2"
    const val chatDialogueCompletionPath: String = "open/chat/dialogue/completion"
    const val picEditMutipleCode: Int = 9041
    const val extractTextPath: String = "/open/aitici/task/pic/extract/text"
    /**
     * 9022 is shared with toolsRemoveLogoCode and identResultCode.
     */
    const val toolsLinkToTextCode: Int = 9022
    const val audioExtractTextPath: String = "/open/aitici/task/audio/extract/text"
    const val retainPopCode: Int = 10005
    const val documentSelectNewCode: Int = 9020
    const val documentSearchNewCode: Int = 9021
    const val copyMoveNewCode: Int = 9023

    const val updateCropTimePath: String = "/open/scan/task/update/crop/time"
    const val synCropPath: String = "/open/scan/task/syn/crop"
    const val foldMergeRangeCode: Int = 9018
    const val documentDetailCode: Int = 9080
    const val normalCameraCode: Int = 9038
    const val waterMarkRemovePath: String = "/open/aitici/task/water/mark/remove"
    const val identDetailCode: Int = 9043
    const val operationToExcelResultCode: Int = 1007
    const val hairDetectKeyPointsPath: String = "/open/face/hair/detect/key/points/ali"
    const val faceMakeAuthPath: String = "/open/face/make/auth"
    const val documentSingleDetailCode: Int = 9079
    const val toolsRemoveLogoCode: Int = 9022
    const val moreSettingCode: Int = 1036
    const val queryCategoryMaterialPath: String = "/open/common/scene/query/category/material"
    const val cardScanV2Path: String = "/open/scan/task/card/scan/v2"
    const val newUserPath: String = "/open/scan/task/new/user"
    const val sceneMaterialListPath: String = "/open/common/scene/material/list"
    const val categoryMaterialListPath: String = "/open/common/scene/category/material/list"
    const val ocrResultCode: Int = 9009
    const val categoryListPath: String = "/open/common/scene/category/list"
    const val identResultCode: Int = 9022
    const val handwrittenV2Path: String = "/open/scan/task/go/handwritten/v2"
    const val imageToWordQueryPath: String = "/open/scan/task/query/image/to/word"
    const val toolsMd5Code: Int = 9016
    const val documentChangeCode: Int = 9014
    const val objectIdentifyV2Path: String = "/open/scan/task/object/identify/v2"

    /**
     * This path and fileConversionV2Path are different strings, so moving a caller from one to the
     * other changes the request path it uses.
     */
    const val fileConversionPath: String = "/open/scan/task/file/conversion"
    const val fileConversionV2Path: String = "/open/scan/task/file/conversion/v2"
    const val documentFolderCode: Int = 1090
    const val countEditCode: Int = 9005
    const val picEditMutipleNewCode: Int = 9040
    const val ocrEditNewCode: Int = 9070
    const val documentMyImportCode: Int = 9013
    const val authPath: String = "/open/common/auth"
    /**
     * The only Long in this object, so it cannot be passed where an Int code is expected without
     * an explicit conversion such as toInt().
     */
    const val ocrDetailEditorCode: Long = 9010L
}
