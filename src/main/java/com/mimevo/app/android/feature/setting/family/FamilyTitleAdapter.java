/*
 * Shows one row per house with its name, and a check mark on the house whose id matches the app's
 * current house id. A tap on a row forwards the view and position to the inherited listener and
 * then redraws every row, so the mark follows whatever the listener changed.
 */
package com.mimevo.app.android.feature.setting.family;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.home.House;

import java.util.List;

/**
 * 家庭标题
 */
public class FamilyTitleAdapter extends BaseYwAdapter {
    /**
     * Null until setData is called; in that state getItemCount returns 0 and no row is bound.
     */
    private List<House> data;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DataViewHolder holder = (DataViewHolder) viewHolder;
        House dataBean = data.get(position);
        holder.tvHouse.setText(dataBean.getName());  
        // Hidden first on every bind because holders are reused; without this reset a recycled row
        // could keep the mark from another house.
        holder.ivSelect.setVisibility(View.INVISIBLE);
        long curHouseId = App.getInstance().getCurHouseId();  
        if (dataBean.getId() == curHouseId) {  
            holder.ivSelect.setVisibility(View.VISIBLE);  
        }

        holder.rlHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                    // The redraw happens only when a listener is set and after it returns, so it
                    // sees the current house id the listener just stored.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_title, parent, false);
        return new DataViewHolder(inflate);
    }

    public void setData(List<House> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvHouse;

        @BindView(R.id.iv_preview) public ImageView ivSelect;

        @BindView(R.id.rl_house) public RelativeLayout rlHouse;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
