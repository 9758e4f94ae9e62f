/*
 * Shows a bottom sheet that lists the scanner's camera modes in three grids: general functions,
 * card recognition and homework capture. In onCreate, each group's matching id, icon and title
 * lists are combined into AllFunctionBean rows. Each group then gets its own AllFunctionAdapter in
 * a four-column grid. A tap reports the tapped bean through the group's callback on listener, then
 * dismisses the sheet. The sheet keeps no selection state of its own.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.elvivan.implement_module_scanner.bean.AllFunctionBean
import com.elvivan.implement_module_scanner.databinding.XpopupAllFunctionBinding
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.ui.function.camera.adapter.AllFunctionAdapter
import com.elvivan.module.res.R
import com.lxj.xpopup.core.BottomPopupView

class AllFunctionXpopup(
    context: Context
) : BottomPopupView(context) {

    /**
     * There is one callback per grid, so the host learns which section was tapped. Each callback
     * receives the bean built from the tapped tile.
     */
    interface OnItemSelectListener {
        fun onNormalSelected(item: AllFunctionBean)
        fun onCardOcrSelected(item: AllFunctionBean)
        fun onHomeWorkSelected(item: AllFunctionBean)
    }

    /**
     * This stays null until onCreate binds popupImplView, and it is only used inside onCreate.
     */
    private var binding: XpopupAllFunctionBinding? = null

    /**
     * The listener is read when a tile is tapped, not when the sheet is built, so it may be
     * assigned later. If it is null, the tap is dropped but the sheet still closes.
     */
    var listener: OnItemSelectListener? = null

    /**
     * In each group, the id, title and image lists run in parallel: position i in all three
     * describes one tile. onCreate walks the titles and looks up the other two by index. If ids or
     * images are shorter than titles, this throws IndexOutOfBoundsException, and any extra
     * trailing entries are ignored.
     */
    val normalFunctionIds: List<Int> = listOf(
        CameraExActivity.TYPE_SCAN_DOCUMENT,
        CameraExActivity.TYPE_SCAN_HOMEWORK,
        CameraExActivity.TYPE_SCAN_OCR,
        CameraExActivity.TYPE_SCAN_PDF,
        CameraExActivity.TYPE_SCAN_WORD,
        CameraExActivity.TYPE_SCAN_COUNT,
        CameraExActivity.TYPE_CAMERA_AREA
    )

    val normalFuctionTitles: List<String> = listOf(
        "文件扫描", "试卷作业", "拍照识字", "图片转PDF", "图片转word", "拍照计数", "面积测量"
    )

    val normalFunctionImageRes: List<Int> = listOf(
        R.mipmap.camera_all_function_doc,
        R.mipmap.camera_all_function_homework,
        R.mipmap.camera_all_function_ocr,
        R.mipmap.camera_all_function_pdf,
        R.mipmap.camera_all_function_word,
        R.mipmap.camera_all_function_count,
        R.mipmap.camera_all_function_area
    )

    /**
     * The first entry is TYPE_NONE, and it pairs with the first title and the first icon to form a
     * tile.
     */
    val cardOcrIds: List<Int> = listOf(
        CameraExActivity.TYPE_NONE,
        CameraExActivity.TYPE_CARD_ID_CARD,
        CameraExActivity.TYPE_CARD_REGISTER,
        CameraExActivity.TYPE_CARD_REGISTER_DOUBLE,
        CameraExActivity.TYPE_CARD_BUSINESS_LICENSE,
        CameraExActivity.TYPE_CARD_PASSPORT,
        CameraExActivity.TYPE_CARD_DRIVER_LICENSE,
        CameraExActivity.TYPE_CARD_DRIVING_LICENSE,
        CameraExActivity.TYPE_CARD_DOUBLE
    )

    val cardOcrTitles: List<String> = listOf(
        "通用证件", "身份证", "户口本", "户口本双拼", "营业执照", "护照", "驾驶证", "行驶证", "卡证（双面）"
    )

    val cardOcrRes: List<Int> = listOf(
        R.mipmap.camera_all_function_single_card,
        R.mipmap.camera_all_function_idcard,
        R.mipmap.camera_all_function_reg,
        R.mipmap.camera_all_function_reg_dou,
        R.mipmap.camera_all_function_business_license,
        R.mipmap.camera_all_function_passport,
        R.mipmap.camera_all_function_driver_license,
        R.mipmap.camera_all_function_driving_license,
        R.mipmap.camera_all_function_card_dou
    )

    val homeWorkIds: List<Int> = listOf(
        CameraExActivity.TYPE_HOMEWORK_TAKE_BOOK,
        CameraExActivity.TYPE_HOMEWORK_TAKE_PAPER,
        CameraExActivity.TYPE_HOMEWORK_REMOVE_HANDWRITING
    )

    val homeWorkTitles: List<String> = listOf(
        "拍书本", "拍试卷", "去手写"
    )

    val homeWorkRes: List<Int> = listOf(
        R.mipmap.camera_all_function_take_book,
        R.mipmap.camera_all_function_take_hw_pic,
        R.mipmap.camera_all_function_de_handwrite
    )

    /**
     * XPopup inflates this layout into popupImplView, which onCreate binds.
     */
    override fun getImplLayoutId(): Int = com.elvivan.implement_module_scanner.R.layout.xpopup_all_function

    override fun onCreate() {
        super.onCreate()
        binding = XpopupAllFunctionBinding.bind(popupImplView)

        // Tiles follow title order. For example, index 2 takes TYPE_SCAN_OCR, the third title and
        // camera_all_function_ocr.
        val normalFunctionList = ArrayList<AllFunctionBean>()
        normalFuctionTitles.forEachIndexed { index, title ->
            normalFunctionList.add(AllFunctionBean(normalFunctionIds[index], normalFunctionImageRes[index], title))
        }

        val cardOcrList = ArrayList<AllFunctionBean>()
        cardOcrTitles.forEachIndexed { index, title ->
            cardOcrList.add(AllFunctionBean(cardOcrIds[index], cardOcrRes[index], title))
        }

        val homeWorkList = ArrayList<AllFunctionBean>()
        homeWorkTitles.forEachIndexed { index, title ->
            homeWorkList.add(AllFunctionBean(homeWorkIds[index], homeWorkRes[index], title))
        }

        binding?.let {
            it.rvNormalFunction.adapter = AllFunctionAdapter().apply {
                setList(normalFunctionList)
                // The tapped item comes from the list set just above, so the cast to
                // AllFunctionBean holds as long as only these lists are set.
                setOnItemClickListener { adapter, _, position ->
                    listener?.onNormalSelected(adapter.getItem(position) as AllFunctionBean)
                    // Every tile tap closes the sheet after the callback, whether or not listener
                    // is set.
                    this@AllFunctionXpopup.dismiss()
                }
            }
            // With four columns, the 7 normal tiles form rows of 4 and 3. The 9 card tiles form
            // rows of 4, 4 and 1, and the 3 homework tiles fit in one row.
            it.rvNormalFunction.layoutManager = GridLayoutManager(context, 4)

            it.rvCardOcr.adapter = AllFunctionAdapter().apply {
                setList(cardOcrList)
                setOnItemClickListener { adapter, _, position ->
                    listener?.onCardOcrSelected(adapter.getItem(position) as AllFunctionBean)
                    this@AllFunctionXpopup.dismiss()
                }
            }
            it.rvCardOcr.layoutManager = GridLayoutManager(context, 4)

            it.rvHomeWork.adapter = AllFunctionAdapter().apply {
                setList(homeWorkList)
                setOnItemClickListener { adapter, _, position ->
                    listener?.onHomeWorkSelected(adapter.getItem(position) as AllFunctionBean)
                    this@AllFunctionXpopup.dismiss()
                }
            }
            it.rvHomeWork.layoutManager = GridLayoutManager(context, 4)

            // Closing through this view calls no listener method.
            it.closeView.setOnClickListener { this@AllFunctionXpopup.dismiss() }
        }
    }

    override fun getMaxWidth(): Int = 0

    override fun getMaxHeight(): Int = 0
}
