/*
 * Binds a list of scenes into rows inflated from item_scene, each showing the scene's name and an
 * icon picked by index from the scene_icon_drawable_selected array, which the constructor resolves
 * once into resource ids. replaceData swaps the whole list and redraws every row, and a null list
 * counts as empty. Taps and long presses go to the onItemClickListener and onItemLongClickListener
 * fields inherited from BaseYwAdapter. Those fields are read when the tap happens, so they can be
 * set after the rows are bound.
 */
package com.mimevo.app.android.feature.scenes;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene list rows: icon, name and an "activate" button. A tap on the row (cl_item) or on the
 * button (tv_active) is reported through onItemClick with that view, a long press through
 * onItemLongClick.
 */
public class SceneAdapter extends BaseYwAdapter {

    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is not
     * reached.
     */
    private List<SceneBean> data;
    /**
     * Resource ids of the selectable scene icons, in array order; a scene's icon number indexes
     * this list.
     */
    private List<Integer> icons = new ArrayList<>();

    public SceneAdapter(List<SceneBean> data) {
        this.data = data;
        TypedArray iconArray = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected);
        for (int i = 0; i < iconArray.length(); i++) {
            // An entry that is not a resource reads as 0 here.
            icons.add(iconArray.getResourceId(i, 0));
        }
        // The TypedArray is recycled once its ids are copied out; the copied ints stay usable
        // afterwards.
        iconArray.recycle();
    }

    public void replaceData(List<SceneBean> data) {
        this.data = data;
        // Redraws every row, since the new list may differ from the old one in size and order.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DataViewHolder viewHolder = (DataViewHolder) holder;
        SceneBean scene = data.get(position);
        viewHolder.tvName.setText(scene.getName());
        // The icon is an index into scene_icon_drawable_selected.
        if (scene.getIcon() >= 0 && scene.getIcon() < icons.size()) {
            viewHolder.ivIcon.setImageResource(icons.get(scene.getIcon()));
        } else {
            // Out-of-range numbers, e.g. -1 or a value equal to icons.size(), clear the image so a
            // recycled row does not keep the previous scene's icon.
            viewHolder.ivIcon.setImageDrawable(null);
        }
        // One listener serves both the row and the activate button; the receiver tells them apart
        // by the View it is given.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time rather than taken from the bound position, because
                // rows can move after binding; NO_POSITION means the row is leaving, so the tap is
                // dropped.
                int pos = viewHolder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        };
        viewHolder.clItem.setOnClickListener(clickListener);
        viewHolder.tvActive.setOnClickListener(clickListener);
        viewHolder.clItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = viewHolder.getAdapterPosition();
                if (onItemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemLongClickListener.onItemLongClick(v, pos);
                    // Returning true consumes the long press; with no listener it returns false
                    // and the press is not consumed.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Caches the four row views, looked up by id once per inflated item_scene layout.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public View clItem;
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvActive;

        public DataViewHolder(View itemView) {
            super(itemView);
            clItem = itemView.findViewById(R.id.cl_item);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvActive = itemView.findViewById(R.id.tv_active);
        }
    }
}
