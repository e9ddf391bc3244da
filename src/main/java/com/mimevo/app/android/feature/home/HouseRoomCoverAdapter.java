/*
 * Shows one card per room cover on a floor. Each card shows the room's name and a background
 * picked by position, plus temperature, humidity, air-conditioning and floor-heating indicators
 * from the cover's string fields. Tapping a card's image flips its lighting value on the shared
 * RoomCover, dims or brightens the image and reports the new state, 0 or 1, to the listener. The
 * enter icon reports the room itself. replaceData swaps the list and redraws everything.
 */
package com.mimevo.app.android.feature.home;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.home.RoomCover;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseRoomCoverAdapter extends BaseYwAdapter {

    private List<RoomCover> data;
    private OnCoverItemListener itemListener;
    /**
     * Never assigned in this class.
     */
    private ArrayList<Boolean> selectedList;
    /**
     * The constructor fills this list; onBindViewHolder reads indexes 0 to 2, so the resource
     * array needs at least three entries.
     */
    private List<Integer> bgList;

    public HouseRoomCoverAdapter(List<RoomCover> data, OnCoverItemListener listener) {
        this.itemListener = listener;

        // The list is kept by reference; a null list gives zero rows.
        setList(data);

        bgList = new ArrayList<>(3);
        TypedArray bgArray = CommonUtils.getIconArray(R.array.bg_room_cover);

        // A missing resource entry is stored as -1, and the array is recycled after the loop.
        for (int i = 0, count = bgArray.length(); i < count; i++) {
            bgList.add(bgArray.getResourceId(i, -1));
        }
        bgArray.recycle();
    }

    private void setList(List<RoomCover> list) {
        this.data = list;
    }

    private void showRoomOffAnimation(final DataViewHolder holder) {
        // 0.2 is the same dimmed alpha used in binding for lights off.
        holder.ivItem.setAlpha(0.2F);
    }

    private void showRoomOnAnimation(final DataViewHolder holder) {
        holder.ivItem.setAlpha(1F);
    }

    public List<RoomCover> getDataList() {
        // Returns the adapter's own list reference, so the lighting changes made by clicks can be
        // seen by the caller.
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DataViewHolder dataViewHolder = (DataViewHolder) holder;
        final RoomCover roomCover = data.get(position);

        dataViewHolder.tvArea.setText(roomCover.getRoom().getName());

        // Backgrounds cycle every three rows: position 4 gives 4 % 3 = 1, so it uses
        // bgList.get(1).
        if (position % 3 == 0) {
            dataViewHolder.ivItem.setBackgroundResource(bgList.get(0));
        }
        else if (position % 3 == 1) {
            dataViewHolder.ivItem.setBackgroundResource(bgList.get(1));
        }
        else {
            dataViewHolder.ivItem.setBackgroundResource(bgList.get(2));
        }

        //设置湿度
        if (TextUtils.isEmpty(roomCover.getHumidity())) {
            dataViewHolder.tvHumidity.setVisibility(View.GONE);
        }
        else {
            dataViewHolder.tvHumidity.setVisibility(View.VISIBLE);
            // The value is shown as received, with only a "%" suffix added; an empty value hides
            // the view.
            dataViewHolder.tvHumidity.setText(roomCover.getHumidity() + "%");
        }

        //设置温度
        if (TextUtils.isEmpty(roomCover.getTemperature())) {
            dataViewHolder.tvTemperature.setVisibility(View.GONE);
        }
        else {
            dataViewHolder.tvTemperature.setVisibility(View.VISIBLE);
            // Temperature gets a "°" suffix and is hidden when empty.
            dataViewHolder.tvTemperature.setText(roomCover.getTemperature() + "°");
        }

        //设置空调状态
        if (TextUtils.isEmpty(roomCover.getConditioning()) || "0".equalsIgnoreCase(roomCover.getConditioning()))
            dataViewHolder.ivConditioner.setVisibility(View.GONE);
        else
            dataViewHolder.ivConditioner.setVisibility(View.VISIBLE);

        //设置地暖状态
        if (TextUtils.isEmpty(roomCover.getFloorHeating()) || "0".equalsIgnoreCase(roomCover.getFloorHeating()))
            dataViewHolder.ivUnderHeat.setVisibility(View.GONE);
        else
            dataViewHolder.ivUnderHeat.setVisibility(View.VISIBLE);

        //根据是否点亮灯光设置透明度
        boolean flag = TextUtils.isEmpty(roomCover.getLighting()) || "0".equals(roomCover.getLighting());

        // flag is true when lighting is empty or exactly "0", which means the lights are off and
        // the card is dimmed.
        if (flag) {
            dataViewHolder.ivItem.setAlpha(0.2F);
        }
        else {
            dataViewHolder.ivItem.setAlpha(1.0F);
        }

        // 灯光状态切换时
        dataViewHolder.ivItem.setOnClickListener(new View.OnClickListener() {
            // The state is read again at click time from the shared RoomCover, not from the bound
            // flag, so repeated taps alternate.
            @Override
            public void onClick(View v) {
                //当前是否关灯
                boolean flag = TextUtils.isEmpty(roomCover.getLighting()) || "0".equals(roomCover.getLighting());
                //关闭=flag时 状态:开->关 关->开
                roomCover.setLighting(flag ? "1" : "0");

                // 灯灭
                if (flag ^ true) {
                    // flag ^ true is !flag. If the lights were on (flag false), the value becomes
                    // "0" and state 0 is reported; if they were off, it becomes "1" and state 1 is
                    // reported.
                    showRoomOffAnimation(dataViewHolder);
                    itemListener.onCoverSceneClick(roomCover.getRoom(), 0);
                }
                else {
                    showRoomOnAnimation(dataViewHolder);
                    itemListener.onCoverSceneClick(roomCover.getRoom(), 1);
                }
            }
        });

        // 点击跳转
        dataViewHolder.ivEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the room object; navigation is left to the listener.
                itemListener.onEnterClick(roomCover.getRoom());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * Rows are rebound through a full data-set change, so click handlers bind to the new RoomCover
     * objects.
     */
    public void replaceData(List<RoomCover> data) {
        setList(data);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;
        @BindView(R.id.iv_item)
        public ImageView ivItem;
        @BindView(R.id.tv_area)
        public TextView tvArea;
        @BindView(R.id.tv_temperature)
        public TextView tvTemperature;
        @BindView(R.id.tv_humidity)
        public TextView tvHumidity;
        @BindView(R.id.iv_light)
        public ImageView ivLight;
        @BindView(R.id.iv_conditioner)
        public ImageView ivConditioner;
        @BindView(R.id.iv_under_heat)
        public ImageView ivUnderHeat;
        @BindView(R.id.iv_enter)
        public ImageView ivEnter;

        public DataViewHolder(View itemView) {
            super(itemView);

            // Must run before onBindViewHolder reads the fields, which is why it sits in the
            // constructor.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCoverItemListener {
        /**
         * state is 1 when the tap turned the lights on and 0 when it turned them off.
         */
        void onCoverSceneClick(DevRoomDO roomDO, int state);

        void onEnterClick(DevRoomDO roomDO);
    }
}
