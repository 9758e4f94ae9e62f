/*
 * Turns a captured photo into a composed ID-style picture and lets the user change its background
 * and try on clothes. A capture runs a fixed chain of asynchronous steps, each started from the
 * callback of the one before it. The photo is uploaded and sent to make/auth with segType body.
 * The chain stops unless exactly one face is found. The photo is then scaled so landmarks 101 and
 * 102 end up 350 px apart, processed a second time, fitted to the view, and checked again for face
 * key points. Fields carry state between steps: photoBitmap, backgroundBitmap, faceBean and
 * viewHeight must all be set before loadBackground or any clothes method draws anything. Network
 * errors either show a message or give ErrorHandler a lambda that repeats the failed step.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import base.BasePresenter
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.bean.AliPosBean
import com.elvivan.implement_module_scanner.bean.Body
import com.elvivan.implement_module_scanner.bean.ClothesBean
import com.elvivan.implement_module_scanner.bean.FaceBean
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.module.res.R
import app.realm.CenterServicesUtils
import common.ErrorHandler
import app.realm.ToastHelper
import rxhttp.wrapper.param.RxHttp
import java.io.File
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import com.rxjava.rxlife.RxLife
import app.scan.listener.BitmapCallback
import app.scan.listener.BodyCallback
import app.scan.listener.StringCallback
import storage.FileUtils
import storage.StorageDirs
import upload.ImageBean
import ZenveRex.ImageUploader
import upload.UploadCallback
import BelbeNor.ImageUtils
import BelbeNor.ImageUtils2

class IdentResultPresenter @Inject constructor() : BasePresenter<IdentResultContract.View>(),
    IdentResultContract.Presenter {

    /**
     * Holds the face-scaled photo from composeFrame, which setViewSize replaces with a view-sized
     * canvas. It is the layer drawn whenever clothes are applied.
     */
    private var photoBitmap: Bitmap? = null
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * The composition without clothes that are still being tried on. saveResult replaces it and
     * clearResults shows it again.
     */
    var previewBitmap: Bitmap? = null
    var resultBitmap: Bitmap? = null
    /**
     * Holds the image from the second make/auth pass, fitted to the view by setViewSize. It is the
     * layer drawn when no clothes apply.
     */
    private var backgroundBitmap: Bitmap? = null
    /**
     * The last URL that loadBackground accepted. updateClothes and reloadBackground redraw over
     * it.
     */
    private var backgroundUrl: String? = null
    var identBean: IdentBean? = null
    /**
     * Overwritten by detectFaceKeyPoints, so later landmark lookups use coordinates of the
     * view-sized photo.
     */
    private var faceBean: FaceBean? = null
    var clothesBean: ClothesBean? = null
    /**
     * The clothes kept by saveResult. A non-null value makes background changes redraw photoBitmap
     * with these clothes.
     */
    private var savedClothesBean: ClothesBean? = null
    private var cacheKey: String? = null
    private var scaledHeight: Float = 0f
    private var scale: Float = 0f

    /**
     * The loading indicator shown here stays up until detectFaceKeyPoints or loadBackground hides
     * it.
     */
    override fun onPhotoCaptured(file: File?, type: Int, viewWidth: Int, viewHeight: Int) {
        view.showLoading()
        compressAndUpload(file, type, viewWidth, viewHeight, null)
    }

    /**
     * With null clothes, backgroundBitmap is redrawn without clothes; any other value redraws
     * photoBitmap with those clothes. Both use the current backgroundUrl.
     */
    fun updateClothes(clothesBean: ClothesBean?) {
        loadBackground(backgroundUrl, clothesBean, if (clothesBean == null) backgroundBitmap else photoBitmap)
    }

    /**
     * With a null callback, the make/auth result goes on to detectSingleFace. composeFrame passes
     * a callback to receive the Body itself. viewHeight travels on as the position argument.
     */
    private fun compressAndUpload(
        file: File?,
        type: Int,
        viewWidth: Int,
        viewHeight: Int,
        callback: BodyCallback?
    ) {
        // The file must be non-null, because the !! throws before any upload starts.
        ImageUploader.getInstance().upload(file!!.absolutePath, false, object : UploadCallback {
            override fun onSuccess(image: ImageBean) {
                requestBodyAuth(image.imageUrl, type, viewWidth, viewHeight, callback)
            }

            override fun throwError(msg: String?) {
                view.showMessage("生成失败，请稍候重试", true)
            }
        })
    }

    /**
     * Faces are counted on bodyUrl, but the bitmap that gets scaled is loaded from originUrl, the
     * raw upload.
     */
    private fun detectSingleFace(originUrl: String, bodyUrl: String, type: Int, viewWidth: Int, position: Int) {
        val request = RxHttp.postJson("/open/face/hair/detect/key/points/ali")
            .add("imageUrl", bodyUrl).add("functionId", 10005)
            .asResponse(FaceBean::class.java)
        request.to(RxLife.to(view.bindLifecycleOwner()))
            .subscribe({ faceBean ->
                this.faceBean = faceBean
                // Only a face count of exactly one lets the chain continue; both other branches
                // end it with a message.
                if (faceBean.faceCount > 1) {
                    view.showMessage("检测到照片中有多张人脸，请拍单人照", true)
                } else if (faceBean.faceCount <= 0) {
                    view.showMessage("未检测到人脸，请重新拍摄", true)
                } else {
                    ImageUtils2.loadBitmap(originUrl, view, object : BitmapCallback() {
                        override fun onSuccess(bit: Bitmap) {
                            scaleBitmapByFace(bit, viewWidth, position)
                        }
                    })
                }
            }, { throwable ->
                ErrorHandler.handleError(view, throwable) {
                    // The retry repeats detection with the same arguments.
                    detectSingleFace(originUrl, bodyUrl, type, viewWidth, position)
                }
            })
    }

    private fun scaleBitmapByFace(origin: Bitmap, viewWidth: Int, position: Int) {
        val point1 = ImageUtils2.getFacePoint(101, faceBean!!.landmarks)
        val point2 = ImageUtils2.getFacePoint(102, faceBean!!.landmarks)
        val x = abs(point1.x - point2.x)
        val y = abs(point1.y - point2.y)
        val dis = sqrt(x.toDouble().pow(2.0) + y.toDouble().pow(2.0))

        // Example: landmarks 175 px apart give a scale of 350 / 175 = 2.0, so a 600×800 photo
        // becomes 1200×1600.
        scale = 350f / dis.toFloat()
        scaledHeight = scale * origin.height
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        val bit = Bitmap.createBitmap(origin, 0, 0, origin.width, origin.height, matrix, true)
        composeFrame(bit, viewWidth, position)
    }

    /**
     * Both this method and detectFaceKeyPoints write frames/temp.png. They do not collide because
     * detectFaceKeyPoints starts only after this upload chain has finished.
     */
    private fun composeFrame(bit: Bitmap, viewWidth: Int, position: Int) {
        val dir = StorageDirs.getCacheRoot() + File.separator + "frames/"
        FileUtils.createDir(dir)
        val imagePath = ImageUtils.saveBitmap(bit, "${dir}temp.png")
        // Type 3 together with a callback makes make/auth return its Body here instead of starting
        // face detection again.
        compressAndUpload(File(imagePath), 3, viewWidth, position, object : BodyCallback {
            override fun onSuccess(bean: Body) {
                ImageUtils2.loadBitmap(bean.imageUrl.orEmpty(), view, object : BitmapCallback() {
                    override fun onSuccess(bitmap: Bitmap) {
                        // The returned image becomes backgroundBitmap and the scaled photo becomes
                        // photoBitmap; setViewSize needs both to be set.
                        backgroundBitmap = bitmap
                        cacheKey = bean.imageUrl
                        photoBitmap = bit
                        setViewSize(viewWidth, position)
                    }
                })
            }
        })
    }

    /**
     * Scales both layers by viewHeight / 1000 and draws them at the same offset, so they stay
     * aligned. Example: a 1000 px wide bitmap in a 1080×1500 view is scaled by 1.5 to 1500 px
     * wide. It is drawn at x = (1080 − 1500) / 2 = −210, cropping 210 px from each side. The image
     * is centred only when its scaled width equals viewHeight.
     */
    private fun setViewSize(viewWidth: Int, viewHeight: Int) {
        this.viewWidth = viewWidth
        this.viewHeight = viewHeight
        val f = viewHeight / 1000f
        val m = Matrix()
        m.postScale(f, f)
        photoBitmap = Bitmap.createBitmap(photoBitmap!!, 0, 0, photoBitmap!!.width, photoBitmap!!.height, m, true)
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(photoBitmap!!, ((viewWidth - viewHeight) / 2).toFloat(), 0f, null)
        photoBitmap = bitmap

        backgroundBitmap = Bitmap.createBitmap(
            backgroundBitmap!!,
            0,
            0,
            backgroundBitmap!!.width,
            backgroundBitmap!!.height,
            m,
            true
        )
        val temp = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas2 = Canvas(temp)
        canvas2.drawBitmap(backgroundBitmap!!, ((viewWidth - viewHeight) / 2).toFloat(), 0f, null)
        backgroundBitmap = temp
        LogUtils.e("当前已经完成合成", temp.width, temp.height, viewWidth, viewHeight)
        // Key points are found again on the view-sized photo, so clothes can be placed in view
        // coordinates.
        detectFaceKeyPoints(viewWidth, viewHeight)
    }

    private fun detectFaceKeyPoints(viewWidth: Int, viewHeight: Int) {
        val dir: String = StorageDirs.getCacheRoot() + File.separator + "frames/"
        FileUtils.createDir(dir)
        // Reuses the same temp path as composeFrame, overwriting that earlier file.
        val path = ImageUtils.saveBitmap(photoBitmap!!, "${dir}temp.png")
        uploadToOss(File(path), object : StringCallback {
            override fun onSuccess(ossUrl: String) {
                val request = RxHttp.postJson("/open/face/hair/detect/key/points/ali")
                    .add("imageUrl", ossUrl).add("functionId", 10005)
                    .asResponse(FaceBean::class.java)
                request.to(RxLife.to(view.bindLifecycleOwner()))
                    .subscribe(
                        { faceBean ->
                            this@IdentResultPresenter.faceBean = faceBean
                            // This is the first point where the capture chain hides its loading
                            // indicator.
                            view.hideLoading()
                            // first preview: the person on the spec's first background colour
                            loadBackground(identBean?.bg_color?.firstOrNull()?.materialUrl, null, backgroundBitmap)
                        },
                        { throwable ->
                            ErrorHandler.handleError(view, throwable) {
                                detectFaceKeyPoints(viewWidth, viewHeight)
                            }
                        })
            }
        })
    }

    /**
     * Gives the callback only the uploaded image URL; an upload failure shows a message and the
     * callback never runs.
     */
    private fun uploadToOss(file: File?, callback: StringCallback) {
        ImageUploader.getInstance().upload(file!!.absolutePath, false, object : UploadCallback {
            override fun onSuccess(image: ImageBean) {
                callback.onSuccess(image.imageUrl)
            }

            override fun throwError(msg: String?) {
                view.showMessage("生成失败，请稍候重试", true)
            }
        })
    }

    /**
     * Draws mainBit onto a copy of the background at URL backgroundUrl. Without clothes the result
     * becomes previewBitmap; with clothes it becomes resultBitmap once the overlay finishes. A
     * null or empty URL stops here with a message.
     */
    fun loadBackground(backgroundUrl: String?, clothesBean: ClothesBean?, mainBit: Bitmap?) {
        view.showLoading()
        if (backgroundUrl.isNullOrEmpty()) {
            view.hideLoading()
            view.showMessage("背景数据异常，请稍后再试~", true)
            return
        }
        // Stored only after validation, so an empty URL leaves the previous background in use.
        this.backgroundUrl = backgroundUrl
        ImageUtils2.loadBitmap(backgroundUrl, view, object : BitmapCallback() {
            override fun onSuccess(background: Bitmap) {
                // The copy is mutable ARGB_8888, which Canvas needs, and it leaves the loaded
                // background bitmap unchanged.
                val composed = background.copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(composed)
                if (clothesBean == null) {
                    // without clothes the composed image becomes the preview directly
                    if (mainBit != null) {
                        canvas.drawBitmap(mainBit, 0f, 0f, null)
                        drawWatermark(mainBit, canvas)
                    }
                    previewBitmap = composed
                    view.showPreview(composed)
                    view.hideLoading()
                } else if (mainBit != null) {
                    drawClothesOverlay(mainBit, canvas, clothesBean, object : DrawCallback {
                        override fun onFinished() {
                            this@IdentResultPresenter.clothesBean = clothesBean
                            resultBitmap = composed
                            view.showPreview(composed)
                            view.hideLoading()
                        }
                    })
                } else {
                    // With clothes but no mainBit, nothing is drawn or shown.
                    view.hideLoading()
                }
            }
        })
    }

    private fun requestMakeAuth(
        imageUrl: String, type: Int, segType: String, bgColor: String, viewWidth: Int, position: Int, callback: BodyCallback? = null
    ) {
        val request = RxHttp.postJson("/open/face/make/auth")
            .add("imageUrl", imageUrl)
            .add("segType", segType).add("functionId", 1036)
            .asResponse(AliPosBean::class.java)
        request.to(RxLife.to(view.bindLifecycleOwner()))
            .subscribe(
                { aliPos ->
                    val body = aliPos.body
                    // A callback receives the raw Body; otherwise the chain goes on to face
                    // detection on the returned image.
                    if (callback != null) {
                        callback.onSuccess(body)
                    } else {
                        detectSingleFace(imageUrl, body.imageUrl.orEmpty(), type, viewWidth, position)
                    }
                },
                { throwable ->
                    ErrorHandler.handleError(view, throwable) {
                        // The retry keeps the same callback, so it resumes the same branch of the
                        // chain.
                        requestMakeAuth(imageUrl, type, segType, bgColor, viewWidth, position, callback)
                    }
                }
            )
    }

    private fun requestBodyAuth(
        imageUrl: String, type: Int, viewWidth: Int, position: Int, callback: BodyCallback?
    ) {
        requestMakeAuth(imageUrl, type, "body", "", viewWidth, position, callback)
    }

    /**
     * Draws the clothes first, then background (the person layer) on top, then the watermark. The
     * clothes therefore show only where the person layer is transparent.
     */
    private fun drawClothesOverlay(background: Bitmap, canvas: Canvas, clothesBean: ClothesBean, callback: DrawCallback?) {
        // On an empty material URL the callback is never invoked.
        if (clothesBean.materialUrl.isNullOrEmpty()){
            view.showMessage("当前衣服数据异常，请稍后~",true)
            view.hideLoading()
            return
        }
        ImageUtils2.loadBitmap(clothesBean.materialUrl!!, view, object : BitmapCallback() {
            override fun onSuccess(frontClothesBit: Bitmap) {
                // Uses the same viewHeight / 1000 factor as setViewSize, so the clothes match the
                // person's scale.
                val f = viewHeight / 1000f
                val m = Matrix()
                m.postScale(f, f)
                val frontClothesBit = Bitmap.createBitmap(
                    frontClothesBit, 0, 0, frontClothesBit.width,
                    frontClothesBit.height, m, true
                )
                val clothesX = clothesBean.x * f
                val clothesY = clothesBean.y * f

                //根据衣服的点和面部关键点(98)对齐衣服的位置
                val point = ImageUtils2.getFacePoint(98, faceBean!!.landmarks)
                LogUtils.e(
                    "看看当前的x的点",clothesBean.x, clothesBean.y, viewWidth / 2.0f, point.x
                )
                // The clothes anchor (x, y) is placed on landmark 98, 15 px higher. Example: with
                // f = 1.5 the anchor (200, 40) becomes (300, 60). With landmark 98 at (540, 700),
                // the clothes are drawn at (240, 625).
                val x = point.x - clothesX
                val y = point.y - clothesY -15f

                canvas.drawBitmap(frontClothesBit, x, y, null)

                //draw原始图
                canvas.drawBitmap(background, 0f, 0f, null)

                //draw水印
                drawWatermark(background, canvas)

                // The callback runs once, after all three layers are on the canvas.
                if (callback != null) {
                    callback.onFinished()
                }
            }


        })

    }
    /**
     * Draws a watermark only for users who are not logged in. It is sized to half the background's
     * width and placed with its top-left corner at (width / 2, height − width / 2).
     */
    private fun drawWatermark(
        background: Bitmap,
        canvas: Canvas
    ) {
        if (!CenterServicesUtils.isLoggedIn()) {
            var watermark = BitmapFactory.decodeResource(view.myContext.getResources(), R.mipmap.ic_ident_wather)
            // Example: a 1080×1500 background makes the watermark 540 px wide, drawn from (540,
            // 960). It sits flush with the bottom edge only if the watermark image is square.
            val ratio = background.width/2f/watermark.width
            val matrix = Matrix()
            matrix.postScale(ratio,ratio)
            watermark = Bitmap.createBitmap(watermark, 0, 0, watermark.width, watermark.height, matrix, true)
            canvas.drawBitmap(watermark,background.width/2f,background.height-background.width/2f,null)
        }
    }

    /**
     * Discards the clothes being tried on and shows previewBitmap again. The !! throws if no
     * preview has been composed yet.
     */
    fun clearResults() {
        resultBitmap?.recycle()
        resultBitmap = null
        clothesBean = null
        view.showPreview(previewBitmap!!)
    }

    /**
     * Keeps the current try-on: resultBitmap becomes the new preview and its clothes become
     * savedClothesBean. If no try-on exists, previewBitmap and savedClothesBean both end up null.
     */
    fun saveResult() {
        previewBitmap?.recycle()
        previewBitmap = resultBitmap
        savedClothesBean = clothesBean
        resultBitmap = null
        clothesBean = null
        ToastHelper.show("保存成功~")
    }

    /**
     * Null and empty URLs both count as "", so switching between them triggers no reload.
     */
    fun onBackgroundChanged(url: String?) {
        val oldUrl = if (backgroundUrl.isNullOrEmpty()) "" else backgroundUrl
        val newUrl = if (url.isNullOrEmpty()) "" else url
        if (oldUrl != newUrl) {
            // let returns loadBackground's non-null Unit, so the elvis branch runs only when
            // savedClothesBean is null.
            savedClothesBean.takeIf { it != null }?.let {
                loadBackground(url, savedClothesBean, photoBitmap)
            } ?: loadBackground(url, null, backgroundBitmap)
        }
    }

    /**
     * Redraws the current background with no URL change. After login this drops the watermark,
     * because drawWatermark checks the login state on every draw.
     */
    fun reloadBackground() {
        savedClothesBean.takeIf { it != null }?.let {
            loadBackground(backgroundUrl, savedClothesBean, photoBitmap)
        } ?: loadBackground(backgroundUrl, null, backgroundBitmap)
    }

    // The screen calls these steps by these names
    fun setBean(bean: IdentBean?) {
        identBean = bean
    }

    fun uploadPhoto(file: File?, type: Int, viewWidth: Int, viewHeight: Int) = onPhotoCaptured(file, type, viewWidth, viewHeight)

    fun changeBackground(url: String?) = onBackgroundChanged(url)

    /** The clothes tried on and not yet kept, or null. */
    fun getOriginFile(): ClothesBean? = clothesBean

    fun resetClothes() = clearResults()

    fun buyClothes() = saveResult()

    fun changeClothes(bean: ClothesBean?) = updateClothes(bean)

    fun refreshAfterLogin() = reloadBackground()

    /**
     * Signals that drawClothesOverlay has finished drawing all layers onto the canvas.
     */
    interface DrawCallback {
        fun onFinished()
    }
}
