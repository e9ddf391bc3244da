/*
 * Lists a switch's scene buttons, one row each, showing a number from the row's position and the
 * name of the scene assigned to that button. Only the name area reacts to taps. It forwards the
 * tapped view and position to the onItemClickListener from BaseYwAdapter, so the caller picks or
 * changes the scene and then calls setData again.
 */
package com.mimevo.app.android.feature.device.config;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.device.switches.SwitchButtonsDetail;

import java.util.List;

public class SwitchSceneConfigAdapter extends BaseYwAdapter {

    /**
     * Null until setData is called. getItemCount returns 0 for null, so no row is bound before
     * data arrives.
     */
    private List<SwitchButtonsDetail> data;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DataViewHolder viewHolder = (DataViewHolder) holder;

        final SwitchButtonsDetail detail = data.get(position);

        // Position 0 reads 场景1; this label never depends on the data.
        viewHolder.tvSceneNo.setText("场景" + (position + 1));

        // A missing scene or an empty name shows 未设置 (not set) instead. Both branches set the
        // text, so a recycled row never keeps an old scene name.
        if (detail.getSceneDO() != null && !TextUtils.isEmpty(detail.getSceneDO().getName())) {
            viewHolder.tvScene.setText(detail.getSceneDO().getName());
        } else {
            viewHolder.tvScene.setText("未设置");
        }

        viewHolder.clName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_config_switch_scene, viewGroup, false);
        return new DataViewHolder(view);
    }

    public void setData(List<SwitchButtonsDetail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_scene_no)
        public TextView tvSceneNo;
        @BindView(R.id.tv_scene)
        public TextView tvScene;
        @BindView(R.id.cl_name)
        public ConstraintLayout clName;

        public DataViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
