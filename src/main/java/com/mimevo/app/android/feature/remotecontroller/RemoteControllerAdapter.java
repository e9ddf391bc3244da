/*
 * Shows a list of remote records in a RecyclerView, one inflated row per record with its name,
 * brand and a category icon. onCreateViewHolder builds a DataViewHolder whose views ButterKnife
 * binds. onBindViewHolder fills that holder and wires three gestures to the ItemClickListener
 * given at construction: tapping the name asks for a rename, tapping the detail icon opens the
 * record, and a long press on the whole row asks for deletion by id. replaceData swaps the backing
 * list and redraws every row.
 */
package com.mimevo.app.android.feature.remotecontroller;

import android.graphics.drawable.Drawable;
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
import com.mimevo.app.android.bean.room.irgateway.RemoteBean;

import java.util.List;

public class RemoteControllerAdapter extends BaseYwAdapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference, not copied, so the rows read the caller's own list. It may be
     * null, which counts as zero rows.
     */
    private List<RemoteBean> list;
    private ItemClickListener clickListener;

    public interface ItemClickListener {
        void onRemoteClick(RemoteBean remote);

        void onRename(RemoteBean remote);

        void onDeleteRemote(String id);
    }

    public RemoteControllerAdapter(List<RemoteBean> list, ItemClickListener clickListener) {
        super();
        setList(list);
        this.clickListener = clickListener;
    }

    private void setList(List<RemoteBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DataViewHolder.
        DataViewHolder dataHolder = (DataViewHolder) holder;
        RemoteBean remote = list.get(position);
        dataHolder.tvName.setText(remote.getRemote_name());
        dataHolder.tvBrand.setText(remote.getBrand_id());
        // Only categories "1", "2" and "5" set their own icon. Any other value shows the layout
        // default.
        String category_id = remote.getCategory_id();
        if ("1".equals(category_id)) {
            dataHolder.ivRemote.setImageResource(R.drawable.ic_remote_stb);
        } else if ("2".equals(category_id)) {
            dataHolder.ivRemote.setImageResource(R.drawable.ic_remote_tv);
        } else if ("5".equals(category_id)) {
            dataHolder.ivRemote.setImageResource(R.drawable.ic_remote_channel);
        } else {
            // Rows are recycled, so this branch restores the layout's own icon. Without it, a
            // reused row would keep the icon of the record it showed before.
            dataHolder.ivRemote.setImageDrawable(dataHolder.defaultIcon);
        }
        // The listeners are set again on every bind, so each one calls back with the record now at
        // this position, not the one a recycled row showed earlier.
        dataHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRename(remote);
            }
        });
        dataHolder.ivDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRemoteClick(remote);
            }
        });
        dataHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onDeleteRemote(remote.getRemote_id());
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remote_controller, parent, false);
        return new DataViewHolder(view);
    }

    public void replaceData(List<RemoteBean> list) {
        setList(list);
        // The whole list is redrawn, because nothing is known about which items changed.
        notifyDataSetChanged();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_item)
        public ConstraintLayout clItem;
        @BindView(R.id.iv_remote)
        public ImageView ivRemote;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_brand)
        public TextView tvBrand;
        @BindView(R.id.iv_detail)
        public ImageView ivDetail;
        private final Drawable defaultIcon;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This is read right after binding and before any bind sets a category icon, so it
            // holds the icon from the item layout.
            defaultIcon = ivRemote.getDrawable();
        }
    }
}
