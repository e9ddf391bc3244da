/*
 * Lets users reorder room covers in a RecyclerView backed by HouseRoomCoverAdapter, and swipe them
 * away in linear lists, by editing that adapter's data list in place. getMovementFlags picks the
 * allowed directions from the layout manager. onMove shifts the list one swap at a time as the
 * finger crosses rows. clearView runs when the gesture ends and writes the whole reordered list to
 * the database through RoomDAO. onSelectedChanged and clearView bracket each gesture with a gray
 * highlight and listener calls of true and then false.
 */
package com.mimevo.app.android.feature.home;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.home.RoomCover;
import com.mimevo.app.android.bean.sqlite.RoomDAO;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.Collections;
import java.util.List;

public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Told true when a row is picked up and false when it is released; only the first constructor
     * sets it.
     */
    private OnRoomLongPressedListener listener;
    public RecyclerView.Adapter adapter;
    public boolean swipeEnabled;
    /**
     * When true, a long press no longer starts a drag, and onMove refuses any move into position
     * 0, so the first row stays fixed.
     */
    public boolean longPressDragDisabled;

    /**
     * Defaults to long-press dragging on and swiping off.
     */
    public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter, RecyItemTouchHelperCallback.OnRoomLongPressedListener listener) {
        this.adapter = adapter;
        this.swipeEnabled = false;
        this.longPressDragDisabled = false;
        this.listener = listener;
    }

    public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter, boolean swipeEnabled, boolean longPressDragDisabled) {
        this.adapter = adapter;
        this.swipeEnabled = swipeEnabled;
        this.longPressDragDisabled = longPressDragDisabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return !longPressDragDisabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        adapter.notifyItemRemoved(position);
        ((HouseRoomCoverAdapter)adapter).getDataList().remove(position);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        if (longPressDragDisabled && toPosition == 0) {
            //固定首位
            return false;
        }
        // Adjacent swaps move the dragged item and shift the rows in between by one: moving from 1
        // to 3 swaps (1,2) and then (2,3), so the old items 2 and 3 end up at 1 and 2.
        if (fromPosition < toPosition) {
            //分别把中间所有的item的位置重新交换
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(((HouseRoomCoverAdapter)adapter).getDataList(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(((HouseRoomCoverAdapter)adapter).getDataList(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //首先回调的方法 返回int表示是否监听该方向
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grid items can be dragged in all four directions and are never swiped.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // List items drag vertically and swipe toward start or end, but the swipe only takes
        // effect when swipeEnabled is true.
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    // 当选中Item时候会调用该方法，重写此方法可以实现选中时候的逻辑
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //item选中不改变alpha
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Any non-idle state, whether drag or swipe, marks the row.
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            listener.onRoomLongPressed(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //恢复Item视图的视觉效果
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(CommonUtils.getColor(R.color.colorTransparent));
        // This resets the highlight set in onSelectedChanged, and then the full list is saved, so
        // the stored order matches what the user sees after each drag.
        listener.onRoomLongPressed(false);
        // 保存排序后的顺序
        List<RoomCover> dataList = ((HouseRoomCoverAdapter)adapter).getDataList();
        //将列表写入数据库
        RoomDAO.getInstance(App.getInstance()).insertAllRoom(dataList);
    }

    public interface OnRoomLongPressedListener {
        void onRoomLongPressed(boolean longPressed);
    }
}
