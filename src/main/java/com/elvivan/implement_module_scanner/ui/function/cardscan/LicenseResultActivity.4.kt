package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup
import dagger.hilt.android.AndroidEntryPoint
import BelbeNor.PicEditPathHelper
import app.realm.ToastHelper
import views.applyVisibility

/**
 * Shows the cropped card images for the shot type given in the "type" extra. Every type reads only
 * the first bean of the "data" extra.
 */
@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity : Hilt_LicenseResultActivity<ActivityLicenseResultBinding>() {

    private var renameFolderPopup: RenameFolderXPopup? = null

    @JvmField
    @Autowired(name = "type")
    var mCameraType: Int = 0

    /**
     * Injected from the "data" extra. showResultImages needs this to be non-null and non-empty,
     * because it dereferences it with !! and reads index 0.
     */
    @JvmField
    @Autowired(name = "data")
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null

    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_FOUR = 4

        @JvmField
        val typeList: List<Int> = ArrayList()

        // 按拍摄类型显示裁剪后的图片
        @JvmStatic
        fun showResultImages(activity: LicenseResultActivity) {
            // A null list throws NullPointerException and an empty list throws
            // IndexOutOfBoundsException. A type outside 0..8 matches no branch, so nothing is
            // shown and the loading view is never hidden. If decodeFile cannot read the file it
            // returns null, which leaves the image view blank instead of throwing.
            when (activity.mCameraType) {
                0 -> {
                    // Single-image types hide the loading view at once, without checking that any
                    // path is non-empty.
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupSingle.applyVisibility(true)
                    // Single-image types use the one-argument getFilterPath. Two-sided types pass
                    // 1 for the front and 2 for the back.
                    activity.mBinding.ivSingle.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0]))
                    )
                }

                1 -> {
                    // 正反面都有图片时结束加载，识别失败时提示一次
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        // Loading ends only when both gaoqingPath and gaoqingTwoPath are
                        // non-empty. If one side is still empty, the loading view stays up, but
                        // the side that is present is still drawn below.
                        if (it.isNotEmpty()) {
                            activity.mEditCropBeans!![0].gaoqingTwoPath?.let { twoPath ->
                                if (twoPath.isNotEmpty()) {
                                    activity.hideLoadingView()
                                    // An isNeedClear of -1 is consumed by setting it to 0 before
                                    // the toast, so a later call with the same bean does not toast
                                    // again. Any other value never shows the toast.
                                    if (activity.mEditCropBeans!![0].isNeedClear == -1) {
                                        activity.mEditCropBeans!![0].isNeedClear = 0
                                        ToastHelper.show("识别失败，请稍后再试")
                                    }
                                }
                            }
                        }
                    }

                    // 正面图片
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            // The front selects side 0 and the back then selects side 1. So when
                            // both sides are present, the back is the side left selected, and
                            // swapping these blocks changes that.
                            activity.selectSide(0)
                            activity.mBinding.groupIdCardFront.applyVisibility(true)
                            activity.mBinding.ivIdCardFront.setImageBitmap(
                                BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0], 1))
                            )
                        }
                    }
                    // 反面图片
                    activity.mEditCropBeans!![0].gaoqingTwoPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(1)
                            activity.mBinding.groupIdCardBack.applyVisibility(true)
                            activity.mBinding.ivIdCardBack.setImageBitmap(
                                BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0], 2))
                            )
                        }
                    }
                }

                2 -> {
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupBooklet.applyVisibility(true)
                    activity.mBinding.ivBooklet.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath( activity.mEditCropBeans!![0]))
                    )
                }

                // Same front/back handling as type 1, using the double booklet views.
                3 -> {
                    // 正反面都有图片时结束加载，识别失败时提示一次
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.mEditCropBeans!![0].gaoqingTwoPath?.let { twoPath ->
                                if (twoPath.isNotEmpty()) {
                                    activity.hideLoadingView()
                                    if (activity.mEditCropBeans!![0].isNeedClear == -1) {
                                        activity.mEditCropBeans!![0].isNeedClear = 0
                                        ToastHelper.show("识别失败，请稍后再试")
                                    }
                                }
                            }
                        }
                    }

                    // 正面图片
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(0)
                            activity.mBinding.groupBookletDoubleFront.applyVisibility(true)
                            activity.mBinding.ivBookletDoubleFront.setImageBitmap(
                                BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath( activity.mEditCropBeans!![0], 1)
                                )
                            )
                        }
                    }

                    // 反面图片
                    activity.mEditCropBeans!![0].gaoqingTwoPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(1)
                            activity.mBinding.groupBookletDoubleBack.applyVisibility(true)
                            activity.mBinding.ivBookletDoubleBack.setImageBitmap(
                                BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath( activity.mEditCropBeans!![0], 2))
                            )
                        }
                    }
                }

                4 -> {
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupBusiness.applyVisibility(true)
                    activity.mBinding.ivBusiness.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath( activity.mEditCropBeans!![0]))
                    )
                }

                5 -> {
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupPassport.applyVisibility(true)
                    activity.mBinding.ivPassport.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0]))
                    )
                }

                6 -> {
                    activity.hideLoadingView()
                    activity.selectSide(0)
                    activity.mBinding.groupDriver.applyVisibility(true)
                    activity.mBinding.ivDriver.setImageBitmap(
                        BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(activity.mEditCropBeans!![0]))
                    )
                }

                // Same front/back handling as type 1, using the double driving views.
                7 -> {
                    // 正反面都有图片时结束加载，识别失败时提示一次
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.mEditCropBeans!![0].gaoqingTwoPath?.let { twoPath ->
                                if (twoPath.isNotEmpty()) {
                                    activity.hideLoadingView()

                                    if (activity.mEditCropBeans!![0].isNeedClear == -1) {
                                        activity.mEditCropBeans!![0].isNeedClear = 0
                                        ToastHelper.show("识别失败，请稍后再试")
                                    }
                                }
                            }
                        }
                    }

                    // 正面图片
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(0)
                            activity.mBinding.groupDrivingDoubleFront.applyVisibility(true)
                            activity.mBinding.ivDrivingDoubleFront.setImageBitmap(
                                BitmapFactory.decodeFile(
                                    PicEditPathHelper.getFilterPath(
                                        activity.mEditCropBeans!![0],
                                        1
                                    )
                                )
                            )

                        }
                    }

                    // 反面图片
                    activity.mEditCropBeans!![0].gaoqingTwoPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(1)
                            activity.mBinding.groupDrivingDoubleBack.applyVisibility(true)
                            activity.mBinding.ivDrivingDoubleBack.setImageBitmap(
                                BitmapFactory.decodeFile(
                                    PicEditPathHelper.getFilterPath(
                                        activity.mEditCropBeans!![0],
                                        2
                                    )
                                )
                            )

                        }
                    }
                }

                // Same front/back handling as type 1, using the double card views.
                8 -> {
                    // 正反面都有图片时结束加载，识别失败时提示一次
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.mEditCropBeans!![0].gaoqingTwoPath?.let { twoPath ->
                                if (twoPath.isNotEmpty()) {
                                    activity.hideLoadingView()

                                    if (activity.mEditCropBeans!![0].isNeedClear == -1) {
                                        activity.mEditCropBeans!![0].isNeedClear = 0
                                        ToastHelper.show("识别失败，请稍后再试")
                                    }
                                }
                            }
                        }
                    }
                    // 正面图片
                    activity.mEditCropBeans!![0].gaoqingPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(0)
                            activity.mBinding.groupDoublecardFront.applyVisibility(true)
                            activity.mBinding.ivDoublecardFront.setImageBitmap(
                                BitmapFactory.decodeFile(
                                    PicEditPathHelper.getFilterPath(
                                        activity.mEditCropBeans!![0],
                                        1
                                    )
                                )
                            )
                        }
                    }

                    // 反面图片
                    activity.mEditCropBeans!![0].gaoqingTwoPath?.let {
                        if (it.isNotEmpty()) {
                            activity.selectSide(1)
                            activity.mBinding.groupDoublecardBack.applyVisibility(true)
                            activity.mBinding.ivDoublecardBack.setImageBitmap(
                                BitmapFactory.decodeFile(
                                    PicEditPathHelper.getFilterPath(
                                        activity.mEditCropBeans!![0],
                                        2
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

}
