/*
 * Shows the OCR source image with each recognized text line outlined, next to a rich-text editor
 * holding the same lines, for line-by-line proofreading. onCreate takes the regions of the
 * injected bean's first region entry, decodes the image at mPath, draws the overlay and pushes the
 * regions to the editor as escaped JSON. Tapping the image toggles a line's isSelect flag and
 * tells the editor. The editor's current-line callback sets highlightText. Both paths end in
 * redrawOverlay, which rebuilds the whole overlay from sourceBitmap. Saving posts the edited
 * regions as an event and then closes the page.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_scanner.bean.OcrResultBean
import com.elvivan.implement_module_scanner.bean.RegionX
import com.elvivan.implement_module_scanner.bean.RichBean
import com.elvivan.implement_module_scanner.databinding.ActivityDetailEditorBinding
import com.elvivan.implement_module_scanner.widget.RichEditor
import dimens.contextDimenPixelSize
import event.EventMessage
import me.charity.core.R
import me.charity.core.base.activity.BaseBindingActivity
import org.apache.commons.text.StringEscapeUtils
import app.realm.ToastHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import android.os.SystemClock
import app.ui.ViewUtils

@Route(path = "/scanner/OcrDetailEditorActivity")
class OcrDetailEditorActivity : BaseBindingActivity<ActivityDetailEditorBinding>() {
    @Autowired(name = "bean")
    @JvmField
    var mOcrResultBean: OcrResultBean? = null

    @Autowired(name = "path")
    @JvmField
    var mPath: String? = null

    private var bitmapWidth: Int = 0
    private var bitmapHeight: Int = 0
    /**
     * Line groups from the first region entry; taps change each line's isSelect in place and
     * redrawOverlay reads it.
     */
    private var regions: List<RegionX>? = null
    /**
     * The unmodified decoded image; every redraw starts from it, so earlier fills never pile up.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Bounding-box string of the line the editor reports as current, compared as text with
     * line.boundingBox; null means no highlight.
     */
    private var highlightText: String? = null

    /**
     * 根据点击位置切换对应行的选中状态
     */
    private fun selectLineAt(view: ImageView, displayX: Float, displayY: Float) {
        val drawable = view.drawable
        val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap

        val bmpWidth = bitmap.width
        val bmpHeight: Int = bitmap.height

        // 转换到原图坐标
        val xBmp = (bmpWidth * displayX).toInt()
        val yBmp = (bmpHeight * displayY).toInt()

        regions?.forEach {
            it.lines?.forEach {
                val bb = it.boundingBox!!.split(",")

                // 构造矩形 bounds（regions 中的坐标）
                val rectF = RectF()
                val path = Path()
                path.moveTo(bb[0].toFloat(), bb[1].toFloat()) // left-top
                path.lineTo(bb[2].toFloat(), bb[3].toFloat()) // right-top
                path.lineTo(bb[4].toFloat(), bb[5].toFloat()) // right-bottom
                path.lineTo(bb[6].toFloat(), bb[7].toFloat()) // left-bottom
                path.close()
                path.computeBounds(rectF, true)

                // 判断命中
                val region = Region()
                val clip = Region(
                    rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt()
                )
                region.setPath(path, clip)

                // Only the first line that contains the point is toggled; the return ends the
                // scan.
                if (region.contains(xBmp, yBmp)) {
                    // isSelect 0 becomes 1 and the editor gets flag 0; any other value becomes 0
                    // and the editor gets flag 1.
                    if (it.isSelect == 0) {
                        it.isSelect = 1
                        mBinding.richEditor.setLineSelect(it.boundingBox, 0)
                    } else {
                        it.isSelect = 0
                        mBinding.richEditor.setLineSelect(it.boundingBox, 1)
                    }

                    LogUtils.e("查看几个进入这里", "3333", highlightText)

                    redrawOverlay()
                    SystemClock.sleep(50)
                    return
                }
            }
        }
    }

    // 在 Activity 中重写 dispatchTouchEvent
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocusView = currentFocus
            if (!ViewUtils.isTouchInside(currentFocusView, ev)) {
                if (currentFocusView is RichEditor) {
                    // 清除编辑器焦点
                    currentFocusView.clearEditorFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Copies sourceBitmap into a fresh RGB_565 bitmap. Every line with eight or more coordinates
     * gets a 1dp outline. Lines with isSelect 0 are also filled, and the highlighted one is filled
     * a second time in another color. Selected lines keep only the outline.
     */
    private fun redrawOverlay() {
        val drawBitmap = Bitmap.createBitmap(sourceBitmap!!.width, sourceBitmap!!.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(drawBitmap)
        canvas.drawBitmap(sourceBitmap!!, 0f, 0f, null)

        regions?.flatMap { it.lines.orEmpty() }?.forEach { line ->
            val boundingBox = line.boundingBox
            val xYlist = boundingBox?.split(",")
            // Lines whose boundingBox is null, empty or has fewer than eight values are skipped
            // entirely.
            if (!(xYlist.isNullOrEmpty() || xYlist.size < 8)) {
                val points = Path()
                points.moveTo(xYlist[0].toFloat(), xYlist[1].toFloat()) // left-top
                points.lineTo(xYlist[2].toFloat(), xYlist[3].toFloat()) // right-top
                points.lineTo(xYlist[4].toFloat(), xYlist[5].toFloat()) // right-bottom
                points.lineTo(xYlist[6].toFloat(), xYlist[7].toFloat()) // left-bottom
                points.close()

                LogUtils.e("看看当前的东西", line.isSelect)
                if (line.isSelect == 0) {
                    val paintRed = Paint()
                    paintRed.color = ColorUtils.getColor(com.elvivan.implement_module_scanner.R.color.c_3799ff_63)
                    canvas.drawPath(points, paintRed)

                    // The highlight is drawn only inside the isSelect 0 branch, so a selected line
                    // is never highlighted or scrolled to.
                    if (highlightText != null && highlightText.equals(line.boundingBox)) {
                        paintRed.color = ColorUtils.getColor(com.elvivan.implement_module_scanner.R.color.c_1FE9CA_63)
                        canvas.drawPath(points, paintRed)
                        mBinding.scrollView.postDelayed({
                            // Y坐标计算
                            mBinding.photoView.setScale(1f)
                            val ly = xYlist[5].toFloat()
                            val screenWidth = ScreenUtils.getScreenWidth().toFloat()
                            val scaleFactor: Float = screenWidth / sourceBitmap!!.width
                            val yScreen = ly * scaleFactor
                            val offset = contextDimenPixelSize(this@OcrDetailEditorActivity, R.dimen.dp_200)
                            if (yScreen > offset) {
                                mBinding.scrollView.smoothScrollTo(0, (yScreen - offset).toInt())
                            } else {
                                val ly1 = xYlist[3].toFloat()
                                mBinding.scrollView.smoothScrollTo(0, (ly1 * scaleFactor).toInt())
                            }
                        }, 500)
                    }
                }

                LogUtils.e("当前没有东西吗", "2222", line.words, line.boundingBox, highlightText != null, highlightText.equals(line.boundingBox))

                val paint = Paint()
                paint.color = ColorUtils.getColor(com.elvivan.module.res.R.color.c_3799FF_res)
                paint.strokeWidth = contextDimenPixelSize(this@OcrDetailEditorActivity, R.dimen.dp_1).toFloat()
                paint.style = Paint.Style.STROKE
                canvas.drawPath(points, paint)
            }
        }

        // 重新绘制并保持当前缩放与移动
        val old = Matrix()
        mBinding.photoView.getAttacher().getSuppMatrix(old)
        mBinding.photoView.setImageBitmap(drawBitmap)
        mBinding.photoView.setDisplayMatrix(old)
    }

    /**
     * regions are wrapped in RichBean(1, ...), serialized with Gson and escaped for a JavaScript
     * string. This runs only from onCreate, so later selection changes reach the editor through
     * setLineSelect.
     */
    private fun pushDataToEditor() {
        val json: String =
            StringEscapeUtils.escapeEcmaScript(GsonUtils.toJson(RichBean(1, regions)))
        // 推给编辑器（编辑器自己负责渲染与交互）
        mBinding.richEditor.setDatas(json)
    }

    private fun intListener() {
        // 1. 点击图片切换对应行的选中状态
        mBinding.photoView.setOnPhotoTapListener { view, x, y ->
            selectLineAt(view, x, y)
        }

        // 2. 编辑器当前行回调
        mBinding.richEditor.setCallbackIdListener {
            LogUtils.e("当前没有东西吗", "====", it, KeyboardUtils.isSoftInputVisible(this@OcrDetailEditorActivity))
            // 只用来高亮，不落库
            mBinding.richEditor.postDelayed({
                if (!highlightText.equals(it) && KeyboardUtils.isSoftInputVisible(this@OcrDetailEditorActivity)) {
                    highlightText = it
                    redrawOverlay()
                }
            }, 250)
        }

        mBinding.richEditor.setCallbackJsonListener {
            // The edited lines are parsed as List<RegionX> and posted under event code "20". The
            // toast and finish follow 1500 ms later.
            val changeFaceSuccessBean: List<RegionX>? = GsonUtils.fromJson(it, object : TypeToken<List<RegionX>>() {}.type)
            // 发送编辑结果，稍后提示并关闭页面
            postEventBus(EventMessage("20", changeFaceSuccessBean))
            mBinding.richEditor.postDelayed({
                ToastHelper.show("保存成功")
                finish()
            }, 1500)
        }

        // 3. 编辑器里图片被点
        mBinding.richEditor.setImageClickListener(object : RichEditor.ImageClickListener {
            // Tapping an image inside the editor only drops editor focus.
            override fun onImageClick() {
                mBinding.richEditor.clearEditorFocus()
            }

            override fun onImageSelected(imageUrl: String?) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式状态栏，并监听软键盘弹出与收起
        ImmersionBar.with(this@OcrDetailEditorActivity)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                LogUtils.e("当前软键盘我查看下", isPopup)
                // The cast requires the scroll view's parent to be a LinearLayout. With the
                // keyboard up, the image area shrinks to dp_200. With it down, it goes back to
                // dp_300, any highlight is cleared and redrawn, and the editor loses focus.
                if (isPopup) {
                    val layoutParams = (mBinding.scrollView.layoutParams as LinearLayout.LayoutParams)
                    layoutParams.height = contextDimenPixelSize(this@OcrDetailEditorActivity, R.dimen.dp_200)
                    mBinding.scrollView.layoutParams = layoutParams
                } else {
                    val layoutParams = (mBinding.scrollView.layoutParams as LinearLayout.LayoutParams)
                    layoutParams.height = contextDimenPixelSize(this@OcrDetailEditorActivity, R.dimen.dp_300)
                    mBinding.scrollView.layoutParams = layoutParams

                    if (highlightText != null) {
                        LogUtils.e("查看几个进入这里", "1111", highlightText)
                        highlightText = null
                        redrawOverlay()
                    }
                    mBinding.richEditor.clearEditorFocus()
                }
            }
            .init()

        setBaseTitleName("逐行校对")

        getBaseTitleBar()?.setRightTitle("保存")
        getBaseTitleBar()?.setRightTitleColor(com.elvivan.implement_module_scanner.R.color.c_4394ED)

        // 1. 取出识别结果中的 regions
        regions = mOcrResultBean?.region!![0].regions

        // 2. 记录原图尺寸
        sourceBitmap = BitmapFactory.decodeFile(mPath)
        bitmapWidth = sourceBitmap!!.width
        bitmapHeight = sourceBitmap!!.height

        // 3. 初始化 PhotoView
        mBinding.photoView.maximumScale = 2f

        // 绑定点击事件
        intListener()

        // sourceBitmap and regions must be set before this first draw, because redrawOverlay
        // dereferences sourceBitmap.
        redrawOverlay()

        // 推送数据到编辑器
        pushDataToEditor()
    }

    /**
     * With the keyboard open, Back only clears editor focus; a second Back leaves the page.
     */
    override fun onBackPressed() {
        if (KeyboardUtils.isSoftInputVisible(this@OcrDetailEditorActivity)) {
            mBinding.richEditor.clearEditorFocus()
        } else super.onBackPressed()
    }

    private fun fitImageToScreen() {
        // 1. 获取控件宽高
        val viewW = mBinding.photoView.measuredWidth
        val viewH = mBinding.photoView.measuredHeight

        val vw = ScreenUtils.getScreenWidth()
        val vh = bitmapWidth * viewH / bitmapHeight
        val scale = vw.toFloat() / vh

        LogUtils.e("看看这些东西", vw, vh, scale)

        // 2. 设置 PhotoView
        mBinding.photoView.setScale(scale)
        // 3. 设置最大缩放
        mBinding.photoView.maximumScale = scale + 1f

        // 4. 滚动到顶部
        mBinding.photoView.scrollTo(0, 0)
    }

    /**
     * Shows a loading view and reads the editor's json property. Closing happens only in the JSON
     * callback registered in intListener.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        showLoadingView("请稍后")
        mBinding.richEditor.json
    }
}
