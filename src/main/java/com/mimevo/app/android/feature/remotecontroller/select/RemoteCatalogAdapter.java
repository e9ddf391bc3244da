/*
 * Grid adapter for remote categories that shows each entry's name and an icon chosen by its id. A
 * tap on a cell reports that entry's id to the ItemClickListener supplied at construction.
 * replaceData swaps in a new list and redraws every cell. Holders are created from
 * item_remote_catalog, and Butter Knife fills their view fields.
 */
package com.mimevo.app.android.feature.remotecontroller.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.room.irgateway.RemoteCatelog;

import java.util.List;

public class RemoteCatalogAdapter extends BaseYwAdapter {

    /**
     * Holds the list reference as passed in, and it may be null.
     */
    private List<RemoteCatelog> list;
    private ItemClickListener clickListener;

    /**
     * Receives the category id of the tapped cell.
     */
    public interface ItemClickListener {
        void onCatalogClick(String categoryId);
    }

    public RemoteCatalogAdapter(List<RemoteCatelog> data, ItemClickListener clickListener) {
        setList(data);
        this.clickListener = clickListener;
    }

    private void setList(List<RemoteCatelog> data) {
        this.list = data;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells, so replaceData(null) empties the grid instead of throwing
        // here.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataViewHolder vh = (DataViewHolder) holder;

        // The position is in range because getItemCount reads the same list.
        RemoteCatelog catelog = list.get(position);

        vh.tvCatalog.setText(catelog.getCategory_name());
        // Declared final so the click listener below can capture the id of this position.
        final String categoryId = catelog.getCategory_id();

        // Only ids "1", "2" and "5" set an icon; any other id clears it, so a recycled holder does
        // not keep the icon of the item it showed before.
        if ("1".equals(categoryId)) {
          vh.ivCatalog.setImageResource(R.drawable.ic_remote_stb);
        } else if ("2".equals(categoryId)) {
          vh.ivCatalog.setImageResource(R.drawable.ic_remote_tv);
        } else if ("5".equals(categoryId)) {
          vh.ivCatalog.setImageResource(R.drawable.ic_remote_channel);
        } else {
          vh.ivCatalog.setImageDrawable(null);
        }

        // A new listener is set on every bind and replaces the one a recycled holder had for its
        // earlier item.
        vh.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCatalogClick(categoryId);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = inflater.inflate(R.layout.item_remote_catalog, parent, false);
        return new DataViewHolder(itemView);
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cl_item)
        public LinearLayout clItem;
        @BindView(R.id.iv_catalog)
        public ImageView ivCatalog;
        @BindView(R.id.tv_catalog)
        public TextView tvCatalog;

        public DataViewHolder(View itemView) {
            super(itemView);
            // Fills clItem, ivCatalog and tvCatalog through the generated DataViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void replaceData(List<RemoteCatelog> catalogData) {
        setList(catalogData);
        // Redraws all cells, since the old and new lists are not compared.
        notifyDataSetChanged();
    }
}
