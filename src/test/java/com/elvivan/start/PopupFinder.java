package com.elvivan.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/** XPopup popups are shown over the activity's content; this finds the one in front. */
public final class PopupFinder {
    private PopupFinder() {
    }

    /** The popup in front of the activity's content, or null. */
    public static BasePopupView front(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof BasePopupView) {
                return (BasePopupView) child;
            }
        }
        return null;
    }

    /** The view with this id name inside the front popup; fails when no popup shows. */
    public static View view(Activity activity, String idName) {
        BasePopupView popup = front(activity);
        if (popup == null) {
            throw new AssertionError("no popup shows over " + activity.getClass().getSimpleName());
        }
        View view = ScreenWalker.findByName(popup, idName);
        if (view == null) {
            throw new AssertionError("the popup " + popup.getClass().getSimpleName() + " has no view " + idName);
        }
        return view;
    }

    /**
     * Lays out a list (a popup's or a screen's; their layout pass may not have run since the last change), scrolled
     * so that the row shows, and gives that row (null when the list has no such row).
     */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            if (pass == 0) {
                list.scrollToPosition(position);
            }
        }
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
