/*
 * Shows a centred popup with a title, a message and a cancel and a submit button, and reports
 * which button was pressed. Text setters store each string in a field and also write it to the
 * view binding if it exists; onCreate binds the layout and then applies whatever was stored
 * earlier, so setters may be called before or after the popup is shown. Either button dismisses
 * the popup and passes true for submit or false for cancel to the listener. focusButton chooses
 * which button gets the gradient background, and cancelGone hides the cancel button.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.ui.viewColor
import app.ui.viewDimen
import com.elvivan.module.common_new.databinding.CsXpopupCommonMessageBinding
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import me.charity.core.R

/**
 * 消息提示
 */
class MessageXPopup(context: Context) : CenterPopupView(context) {

    /** 消息标题 */
    private var messageTitle: String? = null

    /** 消息内容 */
    private var messageContent: String? = null

    /** 取消 */
    private var cancelContent: String? = null

    /** 提交 */
    private var submitContent: String? = null

    /** 取消隐藏 */
    var cancelGone: Boolean = false
        set(value) {
            field = value
            // Before onCreate the binding is null and this call does nothing, so onCreate applies
            // the flag again once the views exist.
            this@MessageXPopup.updateCancelVisibility()
        }

    /** 按钮焦点状态 */
    var focusButton: Boolean = true
        set(value) {
            field = value
            // When true, the cancel button gets the gradient highlight and submit gets the plain
            // background; false swaps them.
            this@MessageXPopup.updateButtons()
        }

    /** 回调函数 boolean 左侧和右侧  */
    private var messageClickListener: ((Boolean) -> Unit)? = null

    /** 对应 Xml 布局 */
    private var binding: CsXpopupCommonMessageBinding? = null

    /** 焦点状态 背景 */
    private var focusedBackground: Drawable? = null

    /** 默认状态 背景 */
    private var normalBackground: Drawable? = null

    override fun getImplLayoutId(): Int = com.elvivan.module.common_new.R.layout.cs_xpopup_common_message

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0

    override fun onCreate() {
        super.onCreate()
        // Only stored strings that are non-null and non-empty replace the text, so otherwise the
        // layout's own text stays.
        binding = CsXpopupCommonMessageBinding.bind(this.popupImplView).apply {
            if (!this@MessageXPopup.messageTitle.isNullOrEmpty()) {
                titleView.text = this@MessageXPopup.messageTitle
            }

            if (!this@MessageXPopup.messageContent.isNullOrEmpty()) {
                messageView.text = this@MessageXPopup.messageContent
            }

            if (!this@MessageXPopup.cancelContent.isNullOrEmpty()) {
                cancelView.text = this@MessageXPopup.cancelContent
            }

            if (!this@MessageXPopup.submitContent.isNullOrEmpty()) {
                submitView.text = this@MessageXPopup.submitContent
            }

            cancelView.setOnClickListener { this@MessageXPopup.onCancelClick(it) }
            submitView.setOnClickListener { this@MessageXPopup.onSubmitClick(it) }
        }
        // These run only after the binding is assigned, because both return early while it is
        // still null.
        this@MessageXPopup.updateButtons()
        this@MessageXPopup.updateCancelVisibility()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // notifyCancel is handed to dismissWith as its callback, so the listener is called from
        // that callback and not straight from the click.
        this@MessageXPopup.dismissWith { this@MessageXPopup.notifyCancel() }
    }

    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        this@MessageXPopup.dismissWith { this@MessageXPopup.notifyConfirm() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener here stops a destroyed popup from keeping the caller's lambda.
        this@MessageXPopup.setOnMessageClickListener(null)
    }

    /**
     * 确认
     */
    private fun notifyConfirm() {
        // true means the submit button was pressed.
        this@MessageXPopup.messageClickListener?.invoke(true)
    }

    /**
     * 取消
     */
    private fun notifyCancel() {
        // false means the cancel button was pressed.
        this@MessageXPopup.messageClickListener?.invoke(false)
    }

    /**
     * 设置点击监听
     */
    fun setOnMessageClickListener(messageClickListener: ((Boolean) -> Unit)? = null) {
        this@MessageXPopup.messageClickListener = messageClickListener
    }

    /**
     * 设置信息
     */
    fun setMessage(
        title: String,
        message: String,
        cancelContent: String,
        submitContent: String,
    ) {
        // Each setter updates both the stored field and, if bound, the view, so this works the
        // same before and after onCreate.
        this@MessageXPopup.setMessageTitle(title)
        this@MessageXPopup.setMessageContent(message)
        this@MessageXPopup.setCancelContent(cancelContent)
        this@MessageXPopup.setSubmitContent(submitContent)
    }

    fun setMessageTitle(title: String) {
        this@MessageXPopup.messageTitle = title
        // An empty string is still stored but leaves the current view text as it is; the later
        // onCreate check skips it too.
        if (!title.isNullOrEmpty()) {
            this@MessageXPopup.binding?.titleView?.text = this@MessageXPopup.messageTitle
        }
    }

    fun setMessageContent(message: String) {
        this@MessageXPopup.messageContent = message
        if (!message.isNullOrEmpty()) {
            this@MessageXPopup.binding?.messageView?.text = this@MessageXPopup.messageContent
        }
    }

    fun setCancelContent(cancelContent: String) {
        this@MessageXPopup.cancelContent = cancelContent
        if (!cancelContent.isNullOrEmpty()) {
            this@MessageXPopup.binding?.cancelView?.text = this@MessageXPopup.cancelContent
        }
    }

    fun setSubmitContent(submitContent: String) {
        this@MessageXPopup.submitContent = submitContent
        if (!submitContent.isNullOrEmpty()) {
            this@MessageXPopup.binding?.submitView?.text = this@MessageXPopup.submitContent
        }
    }

    fun updateButtons() {
        // Returns without doing anything until onCreate has created the binding.
        val binding = this@MessageXPopup.binding ?: return
        // Both drawables are built once on the first call after binding and then reused on later
        // toggles; each has a corner radius of dp_22.
        if (this@MessageXPopup.focusedBackground == null) {
            // A gradient angle of 0 runs the theme start colour into the theme end colour
            // horizontally.
            this@MessageXPopup.focusedBackground = DrawableCreator.Builder()
                .setCornersRadius(this@MessageXPopup.viewDimen(R.dimen.dp_22))
                .setGradientColor(
                    this@MessageXPopup.viewColor(R.color.cs_c_theme_start_color),
                    this@MessageXPopup.viewColor(R.color.cs_c_theme_end_color)
                )
                .setGradientAngle(0)
                .build()
        }
        if (this@MessageXPopup.normalBackground == null) {
            this@MessageXPopup.normalBackground = DrawableCreator.Builder()
                .setCornersRadius(this@MessageXPopup.viewDimen(R.dimen.dp_22))
                .setSolidColor(this@MessageXPopup.viewColor(com.elvivan.module.common_new.R.color.c_f5f6fa))
                .build()
        }

        // For example, with focusButton = true, cancel shows the gradient with white text and
        // submit shows the c_f5f6fa fill with c_666666 text; with false, the two buttons swap
        // looks.
        if (this@MessageXPopup.focusButton) {
            binding.cancelView.background = this@MessageXPopup.focusedBackground
            binding.submitView.background = this@MessageXPopup.normalBackground
            binding.cancelView.setTextColor(
                this@MessageXPopup.viewColor(com.elvivan.module.common_new.R.color.white)
            )
            binding.submitView.setTextColor(
                this@MessageXPopup.viewColor(com.elvivan.module.common_new.R.color.c_666666)
            )
        } else {
            binding.cancelView.background = this@MessageXPopup.normalBackground
            binding.submitView.background = this@MessageXPopup.focusedBackground
            binding.cancelView.setTextColor(
                this@MessageXPopup.viewColor(com.elvivan.module.common_new.R.color.c_666666)
            )
            binding.submitView.setTextColor(
                this@MessageXPopup.viewColor(com.elvivan.module.common_new.R.color.white)
            )
        }
    }

    fun updateCancelVisibility() {
        // GONE removes the cancel button from the layout instead of leaving an empty gap.
        this@MessageXPopup.binding?.cancelView?.visibility =
            if (this@MessageXPopup.cancelGone) View.GONE else View.VISIBLE
    }
}
