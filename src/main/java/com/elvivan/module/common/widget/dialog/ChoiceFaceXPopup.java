/*
 * Shows a bottom sheet with camera, gallery and close buttons. onCreate() wires all three. The
 * camera button reports true and the gallery button reports false to the listener set through
 * setOnMenuClickListener, and then each one dismisses. onDestroy() clears that listener so the
 * destroyed popup no longer holds it.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChoiceFaceBinding;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Reports one of two choices to ChoiceListener as a boolean. Closing through binding.xpopupClose calls dismiss()
 * without reporting any choice.
 */
public class ChoiceFaceXPopup extends BottomPopupView {

    /**
     * May be null. Both choice handlers check it at click time.
     */
    private ChoiceListener listener;

    public ChoiceFaceXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_choice_face;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        XpopupChoiceFaceBinding binding = XpopupChoiceFaceBinding.bind(getPopupImplView());
        binding.xpopupClose.setOnClickListener(this::onCloseClick);
        // The camera button maps to onChoice(true) and the gallery button to onChoice(false).
        binding.startCamera.setOnClickListener(this::onPositiveClick);
        binding.startGallery.setOnClickListener(this::onNegativeClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The listener runs before dismiss(). With no listener set, the popup still calls dismiss().
     */
    private void onPositiveClick(View view) {
        if (listener != null) {
            listener.onChoice(true);
        }
        dismiss();
    }

    /**
     * This follows the same order as the positive handler, with the listener first and dismiss()
     * second.
     */
    private void onNegativeClick(View view) {
        if (listener != null) {
            listener.onChoice(false);
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null through the setter drops the reference to the caller's listener.
        setOnMenuClickListener(null);
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * The field is read only when a button is clicked, so this may be called before or after
     * onCreate().
     */
    public void setOnMenuClickListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public interface ChoiceListener {
        void onChoice(boolean positive);
    }
}
