/*
 * An AppCompatEditText that passes each onSelectionChanged call to one optional listener, after
 * the framework has handled it. The listener gets the raw selection indexes, and start equals end
 * when only the cursor moved.
 */
package com.elvivan.module.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that reports every change of its selection to a listener (the OCR text panel).
 */
public class EditTextSelectable extends AppCompatEditText {

    public interface SelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

    private SelectionChangedListener selectionChangedListener;

    public EditTextSelectable(Context context) {
        super(context);
    }

    public EditTextSelectable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextSelectable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectionChangedListener(SelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    /**
     * The listener stays null until setSelectionChangedListener is called, so selection changes
     * made before that, even during construction, reach no one.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }
}
