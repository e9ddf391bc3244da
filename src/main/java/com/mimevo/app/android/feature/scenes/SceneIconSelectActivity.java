/*
 * Shows the scene icon grid with the scene's current icon marked and saves a tapped icon to the
 * server right away. actionStart passes the scene id and current icon number, and initData reads
 * them and builds an IconAdapter whose listener calls updateSceneIcon. On HTTP success the screen
 * shows a toast and closes. On a failed status or a network error it stays open with the tapped
 * icon still marked, so the user can tap again. IconAdapter is public and static so
 * SceneAddActivity can reuse it without a listener, reading getSelected instead.
 */
package com.mimevo.app.android.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.scene.UpdateSceneDTO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 场景图标选择：显示场景图标（scene_icon_drawable_selected），点选后把图标序号保存到该场景并返回
 */
public class SceneIconSelectActivity extends BaseActivity {

    private static final String EXTRA_SCENE_ID = "extra_scene_id";
    private static final String EXTRA_SCENE_ICON = "extra_scene_icon";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_icon)
    public RecyclerView rvIcon;

    /**
     * Both fall back to 0 when the intent lacks the extra.
     */
    private long sceneId;
    private int icon;

    public static void actionStart(Context context, long sceneId, int icon) {
        Intent intent = new Intent(context, SceneIconSelectActivity.class);
        intent.putExtra(EXTRA_SCENE_ID, sceneId);
        intent.putExtra(EXTRA_SCENE_ICON, icon);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_icon_select;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_scene_icon_select;
    }

    /**
     * The grid depends on the icon number from the intent, so it is built in initData instead.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        sceneId = getIntent().getLongExtra(EXTRA_SCENE_ID, 0);
        icon = getIntent().getIntExtra(EXTRA_SCENE_ICON, 0);
        // Each tap saves at once, with no confirm step, and a second tap while one request is
        // pending sends another.
        IconAdapter adapter = new IconAdapter(icon, new IconAdapter.OnIconSelectListener() {
            @Override
            public void onIconSelect(int index) {
                updateSceneIcon(index);
            }
        });
        rvIcon.setLayoutManager(new GridLayoutManager(this, 4));
        rvIcon.setAdapter(adapter);
    }

    /**
     * 修改场景图标
     */
    @SuppressLint("CheckResult")
    private void updateSceneIcon(final int index) {
        // Only the icon number is set on the builder, and it is the grid position that was tapped.
        UpdateSceneDTO dto = new UpdateSceneDTO.Builder().icon(index).build();
        Disposable disposable = NetworkUtil.getSceneApi()
                .updateScene(sceneId, NetUtils.getRequestBodyByDTO(dto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // On a failed status the grid keeps the tapped icon marked even though the
                        // scene still has its old icon.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            icon = index;
                            showSuccessToast();
                            finish();
                        } else {
                            showShortToast(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Grid of the scene icons; the selected one is marked, a tap reports the icon's index. Also
     * used by SceneAddActivity.
     */
    public static class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
        /**
         * Resource ids resolved once from scene_icon_drawable_selected; a position in this array
         * is the icon number stored on a scene, e.g. tapping position 3 saves icon 3.
         */
        private final int[] icons;
        /**
         * Not range-checked: a starting value outside 0 to length minus 1 marks no cell until a
         * tap.
         */
        private int selected;
        /**
         * May be null, as in SceneAddActivity; taps then only move the mark.
         */
        private final OnIconSelectListener listener;

        public IconAdapter(int selected, OnIconSelectListener listener) {
            TypedArray iconArray = CommonUtils.getIconArray(R.array.scene_icon_drawable_selected);
            icons = new int[iconArray.length()];
            for (int i = 0; i < icons.length; i++) {
                icons[i] = iconArray.getResourceId(i, 0);
            }
            iconArray.recycle();
            this.selected = selected;
            this.listener = listener;
        }

        public int getSelected() {
            return selected;
        }

        @Override
        public int getItemCount() {
            return icons.length;
        }

        @NonNull
        @Override
        public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_icon, parent, false);
            return new IconViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final IconViewHolder holder, int position) {
            holder.ivIcon.setImageResource(icons[position]);
            // Every bind sets or clears the selected state, so a recycled cell does not keep a
            // stale mark.
            holder.itemView.setSelected(position == selected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the cell is leaving the grid, so the tap is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selected = pos;
                    // The old mark's position is not kept, so the whole grid is redrawn; the
                    // listener then gets the position, not the resource id.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onIconSelect(pos);
                    }
                }
            });
        }

        public static class IconViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivIcon;

            public IconViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.iv_icon);
            }
        }

        public interface OnIconSelectListener {
            void onIconSelect(int index);
        }
    }
}
