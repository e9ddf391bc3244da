/*
 * A scene strip for the home screen: it shows one item per scene and one footer item after the
 * last scene. Each item shows a name and an icon, and a marker if the scene's account id is 0.
 * Clicking an icon or the footer calls the listener. The icon list is built once in the
 * constructor from a typed-array resource, and a scene's icon number indexes into it. replaceData
 * swaps the backing list and redraws everything.
 */
package com.mimevo.app.android.feature.home;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePullSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * item类型
     */
    private static final int TYPE_ITEM = 1;                               //普通Item View
    /**
     * The footer always sits at index scenes.size(), after every scene.
     */
    private static final int TYPE_FOOTER = 2;                             //底部FootView

    private List<SceneBean> scenes;
    private OnSceneItemListener itemListener;
    /**
     * Drawable resource ids in resource order; a missing entry is stored as -1.
     */
    private List<Integer> icons;

    public HomePullSceneAdapter(List<SceneBean> scenes, OnSceneItemListener listener) {
        this.itemListener = listener;

        // The list reference is kept as given; a null list means no rows at all, not even a
        // footer.
        setList(scenes);

        // set icons
        initIcon();
    }

    private void initIcon() {
        icons = new ArrayList<>();

        //获取场景图标数组
        TypedArray iconsArray = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected);

        // The typed array is recycled once every id has been read, so it is not touched after the
        // loop.
        for (int i = 0; i < iconsArray.length(); i++) {
            icons.add(iconsArray.getResourceId(i, -1));
        }
        iconsArray.recycle();
    }

    private boolean isPositionEnd(int position) {
        // With 3 scenes, positions 0 to 2 are scenes and position 3 is the footer.
        return position == scenes.size();
    }

    private void setList(List<SceneBean> list) {
        this.scenes = list;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 3 scenes give 4 rows, and an empty list gives just the
        // footer.
        return scenes == null ? 0 : scenes.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionEnd(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            // Only scene rows reach this branch, so position is always below scenes.size().
            final SceneBean bean = scenes.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            itemViewHolder.tvItem.setText(bean.getName());

            // An out-of-range icon number, such as -1 or a number at least icons.size(), leaves
            // the image resource unset.
            if (bean.getIcon() > -1 && bean.getIcon() < icons.size()) {
                itemViewHolder.ivItem.setImageResource(icons.get(bean.getIcon()));
            }

            itemViewHolder.ivItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemListener must be non-null, since every click calls it directly.
                    itemListener.onScenesActive(bean);
                }
            });

            // The member marker is shown only for scenes with account id 0; INVISIBLE keeps its
            // space in the layout.
            if (bean.getAccount_id() == 0L)
                itemViewHolder.ivSceneMember.setVisibility(View.VISIBLE);
            else
                itemViewHolder.ivSceneMember.setVisibility(View.INVISIBLE);

        }
        else if (holder instanceof FooterViewHolder) {

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            // The footer has no data and only forwards clicks.
            footerViewHolder.tvFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onFooterClick();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType, so any other value means a type this adapter does
        // not produce.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_scene, parent, false);
            return new ItemViewHolder(view);
        }
        else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_scene_footer, parent, false);
            return new FooterViewHolder(view);
        }
        else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * The new list replaces the old reference, and all rows are rebound through a full data-set
     * change.
     */
    public void replaceData(List<SceneBean> scenes) {
        setList(scenes);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tvItem;
        public ImageView ivItem;
        public ImageView ivSceneMember;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.tvItem = itemView.findViewById(R.id.tv_item);
            this.ivItem = itemView.findViewById(R.id.iv_item);
            this.ivSceneMember = itemView.findViewById(R.id.iv_scene_member);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView tvFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);

            this.tvFooter = itemView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * onScenesActive gets the bound scene, and onFooterClick is called when the footer text is
     * tapped.
     */
    public interface OnSceneItemListener {
        void onScenesActive(SceneBean bean);

        void onFooterClick();
    }
}
