/*
 * Opens an image gallery picker behind a runtime permission check and reports the chosen file
 * paths to an ImgSelectListener. select and selectWithMin both go through hU1vchcJm4T86BJt5T61.
 * That method builds an AspectJ join point and a SelectAroundClosure holding its arguments, then
 * passes both to PermissionsAspect.checkPermissions together with its own permission annotation.
 * When the closure is proceeded, its run calls openPicker, which shows the PictureSelector gallery
 * and turns the result into paths or a cancel call. The join point static part is built once at
 * object init, and the annotation is cached after the first call.
 */
package app.imageselect

import me.charity.core.aop.PermissionsAspect
import me.charity.core.aop.RequiresPermissions as NeedPermission
import util.PictureSelectorUtil
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import BelbeNor.GlideImageEngine
import android.Manifest
import android.content.Context
import java.util.ArrayList
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

object ImgSelectUtil {

    /**
     * Describes the picker method signature for AspectJ; it is set by initStaticParts and read by
     * every makeJP call.
     */
    @JvmField
    var selectStaticPart: JoinPoint.StaticPart? = null

    /**
     * Holds the method's permission annotation after the first reflective lookup, so later calls
     * skip reflection.
     */
    @JvmField
    var permissionAnnotation: Annotation? = null

    init {
        // Runs before any select call, so selectStaticPart is never null when hU1vchcJm4T86BJt5T61
        // builds a join point.
        initStaticParts()
    }

    /**
     * 选择图片
     * @param context Activity的Context
     * @param listener 监听图片选择结束
     */
    @JvmStatic
    fun select(context: Context, listener: ImgSelectListener) {
        // Both limits are 1, so exactly one image must be picked.
        hU1vchcJm4T86BJt5T61(context, 1, 1, listener)
    }

    /**
     * 选择图片
     * @param context Activity的Context
     * @param selectNum 要选几张图片
     * @param selecMin 开始选择时限制确定选好的图片数量
     * @param listener 监听图片选择结束
     */
    @JvmStatic
    @NeedPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun hU1vchcJm4T86BJt5T61(
        context: Context,
        selectNum: Int,
        selecMin: Int,
        listener: ImgSelectListener
    ) {
        // The arguments are boxed with Conversions.intObject because the join point array holds
        // Any? values.
        val point = Factory.makeJP(
            selectStaticPart, null, null,
            arrayOf<Any?>(context, Conversions.intObject(selectNum), Conversions.intObject(selecMin), listener)
        )
        val aspect = PermissionsAspect.aspectOf()
        // 通过权限切面调用 openPicker
        val joinPoint: ProceedingJoinPoint = SelectAroundClosure(
            arrayOf<Any?>(context, Conversions.intObject(selectNum), Conversions.intObject(selecMin), listener, point)
        ).linkClosureAndJoinPoint(65536)
        // The first call pays for reflection; the lookup result is stored for every later call.
        var annotation = permissionAnnotation
        if (annotation == null) {
            // The lookup needs the exact name and parameter types, with Int mapped to primitive
            // int, so renaming this method or changing its parameters makes getDeclaredMethod
            // throw.
            annotation = ImgSelectUtil::class.java.getDeclaredMethod(
                "hU1vchcJm4T86BJt5T61",
                Context::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                ImgSelectListener::class.java
            ).getAnnotation(NeedPermission::class.java)
            permissionAnnotation = annotation
        }
        // The cast throws if the method carries no permission annotation.
        aspect.checkPermissions(joinPoint, annotation as NeedPermission)
    }

    /**
     * 选择图片
     * @param context Activity的Context
     * @param selectNum 要选几张图片
     * @param listener 监听图片选择结束
     */
    @JvmStatic
    fun selectWithMin(context: Context,selectNum: Int,listener: ImgSelectListener){
        // The minimum stays at 1, so selectNum 9 lets the user confirm anywhere from 1 to 9
        // images.
        hU1vchcJm4T86BJt5T61(context,selectNum,1,listener)
    }

    /**
     * This is reached through SelectAroundClosure.run. It opens an image-only gallery that
     * excludes GIFs, uses Glide for thumbnails and applies the given max and min counts.
     */
    @JvmStatic
    fun openPicker(context: Context,selectNum: Int,selecMin: Int,listener: ImgSelectListener,point: JoinPoint){
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(selectNum)
            .setMinSelectNum(selecMin)
            .setImageEngine(GlideImageEngine.instanceOrCreate)
            .isGif(false)
            .setRecordVideoMaxSecond(5)// 录制视频秒数
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>) {
                    // Only the first item's file is checked; if it is missing, the whole result is
                    // reported as a cancel.
                    if (!FileUtils.isFileExists(list[0].path)) {
                        listener.onCancel()
                    } else {
                        val realPaths = arrayListOf<String>()
                        for (lm in list) {
                            // Items whose real path is null are dropped, so onSelected may get
                            // fewer paths than were picked.
                            val s = PictureSelectorUtil.getRealPath(lm)
                            if(s!=null) realPaths.add(s)
                        }
                        listener.onSelected(realPaths)
                    }
                }
                // Closing the picker without choosing also reaches the listener's onCancel.
                override fun onCancel() {
                    listener.onCancel()
                }
            })
    }

    /**
     * Creates a method-execution static part from the signature strings; it is called once from
     * init.
     */
    fun initStaticParts() {
        val factory = Factory("ImgSelectUtil.kt", ImgSelectUtil::class.java)
        selectStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "19", "select", "com.elvivan.implement_module_scanner.utils.leohelp.ImgSelectUtil",
                "android.content.Context:int:int:com.elvivan.implement_module_scanner.utils.leohelp.ImgSelectListener",
                "context:selectNum:selecMin:listener", "", "void"
            ), 0
        )
    }
}
