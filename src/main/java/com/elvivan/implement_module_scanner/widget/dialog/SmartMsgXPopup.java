/*
 * Builds a centered popup with a title, a message and two buttons (cancel on the left, submit on
 * the right) whose text, visibility and colors can be set either before or after the popup is
 * shown. Each setter stores its value in a field and writes it to the view binding only if the
 * binding already exists. onCreate then binds the views and replays the stored non-empty texts,
 * the cancel visibility and a right-side focus. A tap on either button notifies the optional
 * listener first and then dismisses the popup, and onDestroy drops the listener.
 */
package com.elvivan.implement_module_scanner.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.implement_module_scanner.databinding.XpopupMessageSmartBinding;
import com.elvivan.module.res.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.drawable.DrawableCreator;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;

/**
 * 通用消息提示框。
 */
public class SmartMsgXPopup extends CenterPopupView {
	/**
	 * Stays null until onCreate binds the inflated layout, so every setter checks it and, before
	 * that point, only records its value.
	 */
	public XpopupMessageSmartBinding binding;

	public String messageTitle;
	public String messageContent;
	public String cancelContent;
	public String submitContent;

	// 点击回调事件
	public OnMessageClickListener messageClickListener;

	// 灰色圆角矩形背景
	public Drawable grayBackground;
	// 蓝色圆角矩形背景
	public Drawable blueBackground;

	// 默认聚焦左边按钮
	public boolean leftFocused = true;
	/**
	 * Kept as a field so that onCreate can apply a visibility chosen before the views exist.
	 */
	public boolean cancelShown = true;

	public SmartMsgXPopup(@NonNull Context context) {
		super(context);
	}

	@Override
	public int getImplLayoutId() {
		return com.elvivan.implement_module_scanner.R.layout.xpopup_message_smart;
	}

	@Override
	public int getMaxWidth() {
		return 0;
	}

	@Override
	public int getMaxHeight() {
		return 0;
	}

	// 隐藏取消按钮
	public void setContentWithoutCancel(String title, String description, String determine) {
		// Only the cancel visibility changes here; cancelContent keeps any earlier value, so the
		// button still has that text if it is shown again later.
		setMessageTitle(title);
		setMessageContent(description);
		setCancelShow(false);
		setSubmitContent(determine);
	}
	// 自定义内容
	public void setAllContent(String title, String description, String cancel, String determine) {
		setMessageTitle(title);
		setMessageContent(description);
		setCancelContent(cancel);
		setSubmitContent(determine);
	}
	// 设置提示语
	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
		// StringUtils.isEmpty is true for both null and "", so an empty title is stored but never
		// written; after display, setMessageTitle("") leaves the title already on screen
		// unchanged.
		if (!StringUtils.isEmpty(this.messageTitle)) {
			if (binding != null) {
				binding.tvTitle.setText(this.messageTitle);
			}
		}
	}
	// 设置提示内容
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;

		if (!StringUtils.isEmpty(this.messageContent)) {
			if (binding != null) {
				binding.tvMessage.setText(this.messageContent);
			}
		}
	}
	// 设置左边文字
	public void setCancelContent(String cancelContent) {
		this.cancelContent = cancelContent;

		if (!StringUtils.isEmpty(this.cancelContent)) {
			if (binding != null) {
				binding.tvCancel.setText(this.cancelContent);
			}
		}
	}
	// 设置右边文字
	public void setSubmitContent(String submitContent) {
		this.submitContent = submitContent;
		if (!StringUtils.isEmpty(this.submitContent)) {
			if (binding != null) {
				binding.tvSubmit.setText(this.submitContent);
			}
		}
	}

	// 控制左侧按钮是否显示
	public void setCancelShow(boolean showCancel) {
		// Unlike the text setters, this runs for either value, so the cancel button can be shown
		// again after being set to GONE.
		this.cancelShown = showCancel;
		if (binding != null) {
			binding.tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
		}
	}
	// 修改焦点
	public void setFocusButtonColor(boolean left) {
		// Before onCreate this only records the side, because refreshButtonColors returns early;
		// onCreate later calls it again when leftFocused is false.
		this.leftFocused = left;
		refreshButtonColors();
	}
	/**
	 * Does nothing until onCreate has bound the views; onCreate applies an earlier right focus, as
	 * the layout already highlights submit. Both drawables are built on the first call that has a binding and then
	 * reused.
	 */
	public final void refreshButtonColors() {
		if (binding == null) return;

		// 灰色背景
		if (grayBackground == null)
			grayBackground = new DrawableCreator.Builder()
				.setCornersRadius(getContext().getResources().getDimension(me.charity.core.R.dimen.dp_22))
				.setSolidColor(ColorUtils.getColor(R.color.c_f5f6fa))
				.build();
		// 蓝色背景
		if (blueBackground == null)
			blueBackground = new DrawableCreator.Builder()
				.setCornersRadius(getContext().getResources().getDimension(me.charity.core.R.dimen.dp_22))
				.setSolidColor(ColorUtils.getColor(R.color.c_3799FF_res))
				.build();

		// With leftFocused true, submit gets the blue background with white text and cancel gets
		// gray with dark text; false swaps both pairs.
		if (leftFocused) {
			binding.tvCancel.setBackgroundDrawable(grayBackground);
			binding.tvSubmit.setBackgroundDrawable(blueBackground);

			// 设置字体颜色
			binding.tvCancel.setTextColor(ColorUtils.getColor(R.color.c_666666));
			binding.tvSubmit.setTextColor(ColorUtils.getColor(com.elvivan.implement_module_scanner.R.color.white));
		} else {
			binding.tvCancel.setBackgroundDrawable(blueBackground);
			binding.tvSubmit.setBackgroundDrawable(grayBackground);

			// 设置字体颜色
			binding.tvCancel.setTextColor(ColorUtils.getColor(com.elvivan.implement_module_scanner.R.color.white));
			binding.tvSubmit.setTextColor(ColorUtils.getColor(R.color.c_666666));
		}
	}
	// 点击回调事件
	public void setOnMessageClickListener(OnMessageClickListener listener) {
		this.messageClickListener = listener;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getPopupImplView is the view inflated from getImplLayoutId, so the binding class must
		// match that layout.
		binding = XpopupMessageSmartBinding.bind(getPopupImplView());
		// 标题
		if (!StringUtils.isEmpty(messageTitle))
			binding.tvTitle.setText(messageTitle);
		// 内容
		if (!StringUtils.isEmpty(messageContent))
			binding.tvMessage.setText(messageContent);
		// 左边content
		if (!StringUtils.isEmpty(cancelContent))
			binding.tvCancel.setText(cancelContent);
		// 右边content
		if (!StringUtils.isEmpty(submitContent))
			binding.tvSubmit.setText(submitContent);

		// cancel
		binding.tvCancel.setOnClickListener(view -> {
			// The listener runs before dismiss, so it can still read the popup's fields; a missing
			// listener just dismisses.
			if (messageClickListener != null)
				messageClickListener.onLeftButtonClick();
			dismiss();
		});

		// submit
		binding.tvSubmit.setOnClickListener(view -> {
			if (messageClickListener != null)
				messageClickListener.onRightButtonClick();
			dismiss();
		});

		// 更新cancel显示
		binding.tvCancel.setVisibility(cancelShown ? View.VISIBLE : View.GONE);
		if (!leftFocused)
			refreshButtonColors();
	}

	/**
	 * onLeftButtonClick has an empty default, so the interface can be written as a lambda that
	 * handles only the right button.
	 */
	public interface OnMessageClickListener {
		default void onLeftButtonClick() {}
		void onRightButtonClick();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the reference once the popup is destroyed; showing the same instance again gives
		// no callbacks until a listener is set again.
		setOnMessageClickListener(null);
	}

}
