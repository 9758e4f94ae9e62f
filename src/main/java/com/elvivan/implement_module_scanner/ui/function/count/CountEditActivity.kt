/*
 * Shows a captured image with a CountView overlay scaled to the same on-screen size and lets the
 * user add or remove count marks. Each undo, redo, clear or view callback then refreshes the total
 * label and the enabled state of the undo and redo buttons. The image path, title and both result
 * lists arrive through the fields filled under their @Autowired key names. Completing returns the
 * view's newList under "list" with RESULT_OK, while the back button and the finish button only
 * close the screen after the confirmation popup's right button is pressed.
 */
package com.elvivan.implement_module_scanner.ui.function.count

import me.charity.core.aop.SingleClick

import com.lxj.xpopup.XPopup

import app.ui.contextDimenPixelSize

import com.blankj.utilcode.util.LogUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ActivityCountEditBinding
import com.elvivan.implement_module_scanner.widget.CountView
import com.elvivan.implement_module_scanner.widget.dialog.SmartMsgXPopup
import com.elvivan.module.bean.CountResult

import com.gyf.immersionbar.ImmersionBar

import dagger.hilt.android.AndroidEntryPoint

import app.realm.ToastHelper
import me.charity.core.base.activity.BaseBindingActivity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

@Route(path = "/scanner/activity/CountEditActivity")
@AndroidEntryPoint
class CountEditActivity : BaseBindingActivity<ActivityCountEditBinding>() {

    @JvmField
    @Autowired(name = "imagePath")
    var mImagePath: String? = null

    @JvmField
    @Autowired(name = "title")
    var mTitle: String? = null

    /**
     * Must be non-null by onCreate, because it is passed to the view with !! and a null value
     * throws there.
     */
    @JvmField
    @Autowired(name = "list")
    var mList: ArrayList<CountResult>? = null

    @JvmField
    @Autowired(name = "newList")
    var newList: ArrayList<CountResult>? = null

    /**
     * Lazy, so the popup is built on the first back press and the same instance is shown again on
     * later ones.
     */
    val popup by lazy {
        SmartMsgXPopup(this).apply {
            setAllContent("提示", "退出后，会使当前统计结果丢失，是否确认退出", "取消", "确定")
            setOnMessageClickListener(object : SmartMsgXPopup.OnMessageClickListener {
                override fun onLeftButtonClick() {
                    dismiss()
                }

                override fun onRightButtonClick() {
                    // The popup is dismissed before finish() so it is not left attached to a
                    // finishing activity.
                    dismiss()
                    finish()
                }
            })
        }
    }

    override fun hasTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            bindClickListeners(
                cancel, resume, revert,
                countResultText, finish, complite
            )
            ImmersionBar.with(this@CountEditActivity, false).apply {
                statusBarDarkFont(true)
                titleBar(titleLayout)
                init()
            }
            titleText.text = mTitle
            setupImage()
            countView.apply {
                setList(this@CountEditActivity.mList!!)
                // The optional list is applied after setList, so the view starts from the original
                // marks and then takes the extra ones.
                this@CountEditActivity.newList?.let { updateNewList(it) }
                canEdit = true
                setOnCountListener(object : CountView.OnCountListener {
                    override fun onCountChanged() {
                        refreshCount()
                    }
                })
            }
            // Called once after setup so the label and buttons reflect the loaded lists before any
            // edit fires onCountChanged.
            refreshCount()
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshCount() {
        mBinding.apply {
            // The total is the original marks plus the added rects, for example 5 in mList and 2
            // in newRectList give 7. Undo is enabled only while added rects exist, and redo only
            // while recoverRectList holds entries.
            countResultText.text = "总计数：${countView.mList!!.size + countView.newRectList.size}"
            cancel.isEnabled = countView.newRectList.size > 0
            resume.isEnabled = countView.recoverRectList.size > 0
        }
    }

    fun setupImage() {
        // decodeFile returns null for a missing or unreadable file, and the image, overlay size
        // and scale are then left untouched.
        val bitmap = BitmapFactory.decodeFile(mImagePath) ?: return
        val maxWidth = contextDimenPixelSize(me.charity.core.R.dimen.dp_375)
        val maxHeight = contextDimenPixelSize(me.charity.core.R.dimen.dp_500)
        LogUtils.e("看看这个东西", bitmap.width, bitmap.height)
        // 按图片比例缩放：宽图以最大宽度为准，其余以最大高度为准
        if (bitmap.width > bitmap.height) {
            val layoutParams = mBinding.imageView.layoutParams?.apply {
                width = maxWidth
                height = maxWidth * bitmap.height / bitmap.width
            }
            mBinding.imageView.layoutParams = layoutParams
            // The overlay shares the image's layout params, and setScale maps bitmap coordinates
            // onto those scaled bounds.
            mBinding.countView.layoutParams = layoutParams
            mBinding.countView.setScale(maxWidth.toFloat() / bitmap.width)
        } else {
            val layoutParams = mBinding.imageView.layoutParams?.apply {
                height = maxHeight
                width = maxHeight * bitmap.width / bitmap.height
            }
            mBinding.imageView.layoutParams = layoutParams
            mBinding.countView.layoutParams = layoutParams
            mBinding.countView.setScale(maxHeight.toFloat() / bitmap.height)
        }
        mBinding.imageView.setImageBitmap(bitmap)

    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly and only the popup's right
        // button finishes it.
        XPopup.Builder(this).asCustom(popup).show()
    }

    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.finish -> onBackPressed()
            R.id.cancel -> {
                mBinding.countView.undo()
                refreshCount()
            }

            R.id.resume -> {
                mBinding.countView.redo()
                refreshCount()
            }

            R.id.revert -> {
                mBinding.countView.clearAll()
                refreshCount()
            }

            R.id.count_result_text -> {
                // Uses the same sum as refreshCount but shows it as a bare number in a toast.
                val size = mBinding.countView.mList!!.size + mBinding.countView.newRectList.size
                ToastHelper.show(size.toString())
            }

            R.id.complite -> {
                Intent().run {
                    // The view's newList is cast to ArrayList and returned under "list".
                    // overridePendingTransition(0, 0) after finish() turns off the exit animation.
                    setResult(RESULT_OK, putParcelableArrayListExtra("list", mBinding.countView.newList as ArrayList<CountResult>))
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }
    }
}
