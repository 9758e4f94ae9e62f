/*
 * Drag-to-reorder callback for a RecyclerView. Each onMove step shifts the dragged element within
 * items and tells the adapter about the move. When the list holds RealmFileBean, it also passes
 * the reordered list to the listener. Swiping is off because the swipe flags are 0, and long-press
 * dragging can be turned off with setDragEnabled. The row is tinted while held and reset to white
 * afterwards. adapter must be a RecyclerView.Adapter, and the listener must be set before
 * RealmFileBean items are dragged.
 */
package com.elvivan.module.common.pack_document.adapter;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;

import java.util.ArrayList;
import java.util.Collections;

public class MyItemTouchHelper<T> extends ItemTouchHelper.Callback {
    /**
     * Swapped in place; this must be the list the adapter reads from for the shown order to match.
     */
    private ArrayList<T> items;
    /**
     * Typed as Object and cast in onMove.
     */
    private Object adapter;
    private boolean dragEnabled = true;//默认可长按拖动

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public MyItemTouchHelper(ArrayList<T> items, Object adapter) {
        this.items = items;
        this.adapter = adapter;
    }

    /**
     * 长按拖动
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    /**
     * 定义拖拽的方向
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // All four directions are allowed, so rows in a grid can be dragged sideways as well as
        // vertically.
        dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * 拖动方法
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Stops an enclosing scrolling parent from taking over the gesture mid-drag.
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);//防止滑动冲突
        // 获得当前滑动的item索引
        int fromPosition = viewHolder.getAdapterPosition();
        // 获得拖拽到的目标item的索引
        int toPosition = target.getAdapterPosition();
        /*
       刷新适配器和列表项数据
        */
        if (fromPosition < toPosition) {
            // 向下拖动
            for (int i = fromPosition; i < toPosition; i++) {
                // Adjacent swaps carry the dragged element to toPosition and shift the ones
                // between back by one: moving from 1 to 3 on [A,B,C,D] gives [A,C,D,B].
                Collections.swap(items, i, i + 1);
            }
        } else {
            // 向上拖动
            for (int i = fromPosition; i > toPosition; i--) {
                // Mirror case: moving from 3 to 1 on [A,B,C,D] gives [A,D,B,C]; equal positions
                // run neither loop.
                Collections.swap(items, i, i - 1);
            }
        }
        ((RecyclerView.Adapter) adapter).notifyItemMoved(fromPosition, toPosition);
        new StringBuilder().append(" fromPosition = ").append(fromPosition).append(" toPosition").append(toPosition);
        // Only the first element is tested, since T is erased at runtime; the listener receives
        // the same list, already reordered.
        if (items.get(0) instanceof RealmFileBean) {
            listener.onListChanged((ArrayList<RealmFileBean>) items);
        }
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking from the
        // new position.
        return true;
    }

    private OnListChangedListener listener;

    public interface OnListChangedListener {
        void onListChanged(ArrayList<RealmFileBean> items);
    }

    public void setListener(OnListChangedListener listener) {
        this.listener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is skipped because the holder passed then may be null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getColor(R.color.c_fafafa));
        super.onSelectedChanged(viewHolder, actionState);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores white after the drop whatever colour the row had before the drag.
        viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getColor(R.color.white));
    }

    /**
     * Not reached, since getMovementFlags gives no swipe directions.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
