package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.view.View
import aspect.SingleClick
import aspect.SingleClickAspect
import closure.OnClickClosure
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import com.elvivan.module.bean.arealm.RealmWordBean
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import java.util.ArrayList
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity :
    Hilt_LicenseResultActivity<ActivityLicenseResultBinding>() {

    @JvmField
    @Autowired(name = "data")
    var mEditCropBeans: ArrayList<PicEditCropBean>? = null

    @JvmField
    @Autowired(name = "images")
    var mImagePaths: ArrayList<String>? = null

    /**
     * Chooses the crop layout in initView. Values outside 0 to 8 leave the screen unconfigured.
     */
    @JvmField
    @Autowired(name = "type")
    var mCameraType: Int = 0

    /**
     * Inverts the base class default, so this screen gets the opposite title bar setting to the
     * base class.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    fun initView() {
        when (mCameraType) {
            0 -> {
                // A null list means no crop beans came in under the "data" key, so one bean is
                // built from the first image path. mImagePaths must then be non-null and
                // non-empty, or the !! or [0] below throws.
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        // Every camera type sets the same filter type on its bean.
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    applyCropLayout(
                        1,
                        1,
                        -1,
                        1,
                        1,
                        1
                    )
                } else {
                    // Beans passed in through "data" are used as they are, and the layout is
                    // refreshed from them instead of applying a crop layout.
                    updateViewsOnUiThread()
                }
            }

            1 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        // Types 1, 3, 7 and 8 take an optional second image in sourceTwo. It is
                        // set only when at least two paths exist, so a single path leaves
                        // sourceTwo untouched.
                        if (mImagePaths!!.size >= 2) {
                            sourceTwo = mImagePaths!![1]
                        }
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    applyCropLayoutInstance(
                        2,
                        2,
                        -1,
                        1,
                        1,
                        1,
                        false
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            2 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    // Types 2, 4, 5 and 6 differ only in the second argument (3, 5, 6, 7). The
                    // rest stay 1, 5, 0, 1, 0.
                    applyCropLayout(
                        1,
                        3,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            3 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        if (mImagePaths!!.size >= 2) {
                            sourceTwo = mImagePaths!![1]
                        }
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    applyCropLayoutInstance(
                        2,
                        4,
                        5,
                        0,
                        1,
                        0,
                        false
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            4 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    mEditCropBeans!!.add(PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        picEditFilterBean.type =
                            7
                    })
                    applyCropLayout(
                        1,
                        5,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            5 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    mEditCropBeans!!.add(PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        picEditFilterBean.type =
                            7
                    })
                    applyCropLayout(
                        1,
                        6,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            6 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    mEditCropBeans!!.add(PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        picEditFilterBean.type =
                            7
                    })
                    applyCropLayout(
                        1,
                        7,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            7 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        if (mImagePaths!!.size >= 2) {
                            sourceTwo = mImagePaths!![1]
                        }
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    // Type 7 is the only two-image type that uses applyCropLayoutSecond instead of
                    // applyCropLayoutInstance.
                    applyCropLayoutSecond(
                        2,
                        8,
                        5,
                        0,
                        1,
                        0
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            8 -> {
                if (mEditCropBeans == null) {
                    mEditCropBeans = ArrayList()
                    val bean = PicEditCropBean().apply {
                        sourcePath = mImagePaths!![0]
                        if (mImagePaths!!.size >= 2) {
                            sourceTwo = mImagePaths!![1]
                        }
                        picEditFilterBean.type =
                            7
                    }
                    mEditCropBeans!!.add(bean)
                    applyCropLayoutInstance(
                        2,
                        9,
                        -1,
                        1,
                        1,
                        1,
                        false
                    )
                } else {
                    updateViewsOnUiThread()
                }
            }

            else -> {}
        }
    }

    /**
     * A match needs both title and fileType. findFirst() returns null when no record matches,
     * which gives false.
     */
    fun hasWordWithTitle(
        realm: Realm,
        title: String,
        fileType: Int
    ): Boolean {
        val result = realm.where(RealmWordBean::class.java)
            .equalTo("title", title)
            .equalTo("fileType", fileType)
            .findFirst()
        return result != null
    }

    /**
     * Crop files are deleted before finish(). super.onBackPressed() is never called, so finish()
     * is the only exit taken here.
     */
    override fun onBackPressed() {
        deleteCropFiles()
        finish()
    }

    // Hands the click to the aspect's around advice, which proceeds into the actual handler.
    @SingleClick
    override fun onClick(view: View) {
        // Builds the join point and its proceeding closure so that SingleClickAspect decides
        // whether the click runs.
        val joinPoint: JoinPoint = Factory.makeJP(onClickStaticPart, this, this, view)
        val aspect = SingleClickAspect.aspectOf()
        val args = arrayOf<Any?>(this, view, joinPoint)
        val proceedingJoinPoint: ProceedingJoinPoint =
            OnClickClosure(args).linkClosureAndJoinPoint(69648)
        // The SingleClick annotation is looked up by reflection only on the first click, then
        // cached in the companion object and shared by every instance of this activity.
        var annotation = onClickAnnotation
        if (annotation == null) {
            annotation = LicenseResultActivity::class.java
                .getDeclaredMethod("onClick", View::class.java)
                .getAnnotation(SingleClick::class.java)
            onClickAnnotation = annotation
        }
        // Throws ClassCastException if onClick carries no SingleClick annotation, because the
        // lookup then yields null.
        aspect.aroundSingleClick(proceedingJoinPoint, annotation as SingleClick)
    }

    companion object {
        @JvmField
        var onClickStaticPart: JoinPoint.StaticPart? = null

        @JvmField
        var onClickAnnotation: Annotation? = null
    }
}
