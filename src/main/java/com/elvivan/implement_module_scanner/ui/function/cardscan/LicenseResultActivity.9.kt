package com.elvivan.implement_module_scanner.ui.function.cardscan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.image.ScreenUtils
import ui.contextColor
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.databinding.ActivityLicenseResultBinding
import BelbeNor.PicEditPathHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/scanner/fragment/PatchWorkActivity")
class LicenseResultActivity : Hilt_LicenseResultActivity<ActivityLicenseResultBinding>() {

    // 将证件正反面排版到一张A4画布上
    fun composeLicenseImage(pathList: List<PicEditCropBean>, cardModelID:Int): Bitmap {
        val layoutWidth = ScreenUtils.mmToPx(210)//排版长度
        val layoutHeight = ScreenUtils.mmToPx(297)//排版高度
        var cardWidth: Int
        var cardHeight: Int
        val cornerRadius = ScreenUtils.mmToPx(3.5897f) // 圆角值

        // Any id not listed falls back to the 85×54 mm card size.
        when (cardModelID) {
            1 -> { //驾驶证
                cardWidth = ScreenUtils.mmToPx(88) // 宽度
                cardHeight = ScreenUtils.mmToPx(56) // 高度
            }
            3 -> { //居住证
                cardWidth = ScreenUtils.mmToPx(151) // 宽度
                cardHeight = ScreenUtils.mmToPx(111) // 高度
            }
            7 -> { //港澳通行证
                cardWidth = ScreenUtils.mmToPx(176) // 宽度
                cardHeight = ScreenUtils.mmToPx(60) // 高度
            }
            8 -> { //台湾通行证
                cardWidth = ScreenUtils.mmToPx(88) // 宽度
                cardHeight = ScreenUtils.mmToPx(56) // 高度
            }
            else -> { //身份证
                cardWidth = ScreenUtils.mmToPx(85) // 宽度
                cardHeight = ScreenUtils.mmToPx(54) // 高度
            }
        }

        // 创建一个Bitmap对象，用于存放最终生成的图片
        val layoutBitmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(layoutBitmap)

        // 设置背景颜色为白色
        canvas.drawColor(contextColor(this, me.charity.core.R.color.white))

        // 加载并调整第一个证件图像的大小
        val frontBitmap1 =
            BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(pathList[0], 1))
        // Stretches to the exact card size without keeping the source aspect ratio and without
        // filtering.
        val scaledFrontBitmap1 = Bitmap.createScaledBitmap(frontBitmap1, cardWidth, cardHeight, false)
        val croppedFrontBitmap1 = roundCornerBitmap(scaledFrontBitmap1, cornerRadius)
        // 计算第一个证件图像在画布上的垂直位置（位于画布中线上方）
        var frontTop = (layoutHeight*1.0f/2) - cardHeight

        // In mm for the default card: 148.5 − 54 − 27 = 67.5 top, so it ends at 121.5; the second
        // card then starts at 175.5, leaving a 54 mm gap.
        when (cardModelID) {
            1 -> { //驾驶证
                    frontTop -=  ScreenUtils.mmToPx(17)
            }
            3 -> { //居住证
                    frontTop -= ScreenUtils.mmToPx(8)
            }
            else -> {
                    // Integer division, so an odd pixel height drops its half pixel.
                    frontTop -= (cardHeight / 2)
            }
        }

        // 计算证件图像在画布上的水平位置（水平居中）
        val frontLeft = (layoutWidth - cardWidth) * 1.0f / 2

        // 将第一个证件图像绘制在画布上
        canvas.drawBitmap(croppedFrontBitmap1, frontLeft, frontTop, null)

        // 加载并调整第二个证件图像的大小
        val frontBitmap2 =
            BitmapFactory.decodeFile(PicEditPathHelper.getFilterPath(pathList[0], 2))
        // Both sides come from the first list entry, as variants 1 and 2.
        val scaledFrontBitmap2 = Bitmap.createScaledBitmap(frontBitmap2, cardWidth, cardHeight, false)
        val croppedFrontBitmap2 = roundCornerBitmap(scaledFrontBitmap2, cornerRadius)
        // 计算第二个证件图像在画布上的垂直位置（位于画布中线下方）
        var backTop = (layoutHeight*1.0f/2)
        when (cardModelID) {
            1 -> { //驾驶证
                    backTop += ScreenUtils.mmToPx(17)
            }
            3 -> { //居住证
                backTop += ScreenUtils.mmToPx(8)
            }
            7 -> { //港澳通行证
                backTop += ScreenUtils.mmToPx(8)
            }
            8 -> { //台湾通行证
                backTop += ScreenUtils.mmToPx(17)
            }
            else -> { //身份证
                backTop += (cardHeight / 2)
            }
        }
        // 将第二个证件图像绘制在画布上
        canvas.drawBitmap(croppedFrontBitmap2, frontLeft, backTop, null)


        return layoutBitmap
    }

    // 对Bitmap进行圆角处理
    fun roundCornerBitmap(bitmap: Bitmap, cornerRadius: Int): Bitmap {
        // Needs an alpha channel so the cut-off corners can be transparent; the output has the
        // input's size.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        canvas.drawRoundRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        // Clears the anti-alias flag and any earlier state, so only the transfer mode applies to
        // the bitmap draw.
        paint.reset()
        // SRC_IN keeps the card's pixels only where the rounded rectangle left alpha, so the
        // corners outside it stay transparent; the mask must be drawn first.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return output
    }
}
