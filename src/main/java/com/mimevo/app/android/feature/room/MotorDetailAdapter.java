/*
 * Shows one row per curtain motor in a room, with close, pause and open buttons and a position
 * bar. onBindViewHolder loads the saved position into the bar and attaches listeners that report
 * user actions to OnMotorItemListener by motor id. The bar's touch handling keeps the list from
 * taking over while the bar is being dragged.
 */
package com.mimevo.app.android.feature.room;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.room.RoomDetail;
import com.mimevo.app.android.constant.device.DevValueConstant;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.List;

public class MotorDetailAdapter extends BaseYwAdapter {
    private OnMotorItemListener itemListener;
    private List<RoomDetail.SmartMotorDetailsBean> details;

    public MotorDetailAdapter(List<RoomDetail.SmartMotorDetailsBean> smartMotorDetails, OnMotorItemListener itemListener) {
        this.itemListener = itemListener;
        setList(smartMotorDetails);
    }

    private void setList(List<RoomDetail.SmartMotorDetailsBean> detailsBeans) {
        details = detailsBeans;
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DataViewHolder.
        final DataViewHolder viewHolder = (DataViewHolder) holder;
        final RoomDetail.SmartMotorDetailsBean detail = details.get(position);
        String name = CommonUtils.getLengthTenString(detail.getSmartMotor().getName());
        viewHolder.tvName.setText(name);


        // Button actions are sent as strings: close is "0", open is "1", pause is "2".
        viewHolder.rbClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onOperateMotorAction(detail.getSmartMotor().getId(), "0");

            }
        });

        viewHolder.rbPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onOperateMotorAction(detail.getSmartMotor().getId(), "2");
            }
        });


        viewHolder.rbOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onOperateMotorAction(detail.getSmartMotor().getId(), "1");
            }
        });

        // POSITION is the motor's saved position. If the property is absent, the bar keeps
        // whatever progress the recycled holder had.
        DevProperty positionProperty = detail.getSmartMotorProperties().getPOSITION();
        if (positionProperty != null) {
            try {
                // Text that is not a number, or null, throws NumberFormatException. That is logged
                // below and leaves the bar unchanged.
                int value = Integer.valueOf(positionProperty.getValue());
                // An error reading is skipped, so the bar keeps its current progress for that value.
                if (value != DevValueConstant.MOTOR_PROGRESS_ERROR)
                    viewHolder.sbCurtain.setProgress(value);
            } catch (NumberFormatException e) {
                LogUtils.a(e.getLocalizedMessage());
            }
        }

        viewHolder.sbCurtain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                 // The position is sent as decimal text when the drag ends, so a drag to 40 sends
                 // "40".
                 itemListener.onOperateMotorPosition(detail.getSmartMotor().getId(),seekBar.getProgress()+"");

            }
        });
        //防止触摸 seekbar 和 recyclerview冲突
        viewHolder.sbCurtain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press, the RecyclerView parent is told not to intercept, so vertical movement
                // stays with the bar. Release allows interception again.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // The event is forwarded by hand and true is returned, so the SeekBar still
                // updates and fires its change listener.
                v.onTouchEvent(event);
                return true;
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_room_motor, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void replaceData(List<RoomDetail.SmartMotorDetailsBean> data) {
        setList(data);
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_close)
        public TextView tvClose;
        @BindView(R.id.tv_pause)
        public TextView tvPause;
        @BindView(R.id.tv_open)
        public TextView tvOpen;
        @BindView(R.id.cl_state_title)
        public ConstraintLayout clStateTitle;
        @BindView(R.id.rb_close)
        public RadioButton rbClose;
        @BindView(R.id.rb_pause)
        public RadioButton rbPause;
        @BindView(R.id.rb_open)
        public RadioButton rbOpen;
        @BindView(R.id.cl_state)
        public ConstraintLayout clState;
        @BindView(R.id.tv_low)
        public TextView tvLow;
        @BindView(R.id.sb_curtain)
        public SeekBar sbCurtain;
        @BindView(R.id.tv_high)
        public TextView tvHigh;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both methods receive the motor's getSmartMotor().getId() and a string value.
     */
    public interface OnMotorItemListener {
        void onOperateMotorAction(long id, String action);

        void onOperateMotorPosition(long id, String progress);
    }

}
