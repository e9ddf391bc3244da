/*
 * Lists the infrared remotes of a room's infrared gateway and lets the user open, rename, delete
 * or add them. On each resume the room ID from the launch intent is resolved to the first gateway
 * listed for that room. That gateway's ID is kept in infraredId and used to load the remotes into
 * the RecyclerView, or to show the add-remote prompt when there are none. Delete and rename go
 * through dialogs, then the gateway API, and then reload the list. infraredId stays 0 until a
 * gateway lookup succeeds.
 */
package com.mimevo.app.android.feature.remotecontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.room.irgateway.RemoteBean;
import com.mimevo.app.android.feature.remotecontroller.panel.ChannelPanelActivity;
import com.mimevo.app.android.feature.remotecontroller.panel.TvPanelActivity;
import com.mimevo.app.android.feature.remotecontroller.select.RemoteCatalogActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.YwDividerItemDecoration;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName RemoteControllerActivity
 * @Description 遥控器列表
 */
public class RemoteControllerActivity extends BaseActivity {
    public static final String EXTRA_ROOM_ID = "extra_room_id";
    /**
     * Read in initData; 0 when the extra is missing, which getInfraredGatewayByRoom treats as no
     * room and skips.
     */
    private long roomId;
    /**
     * Set only in the success branch of getInfraredGatewayByRoom; every later remote call and
     * click handler reads it.
     */
    private long infraredId;

    public static void actionStart(Context context, long roomId) {
        Intent starter = new Intent(context, RemoteControllerActivity.class);
        starter.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(starter);
    }

    @SuppressLint("CheckResult")
    private void deleteRemote(long infraredId, String delete_remote_id) {
        NetworkUtil.getInfraredGatewayApi().deleteRemote(infraredId, delete_remote_id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) {
                if (NetUtils.isHttpSuccess(response)) {
                    showSuccessToast();
                    // Inside these callbacks infraredId is the method parameter, which hides the
                    // field.
                    getRemoteByInfraredId(infraredId);
                } else {
                    showShortToast(response.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showNetworkError();
                getRemoteByInfraredId(infraredId);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getInfraredGatewayByRoom(long roomId) {
        // Returns before the loading dialog is shown, so a missing room leaves no dialog open.
        if (roomId <= 0) {
            return;
        }
        // This dialog is closed by whichever step ends the chain: the empty or error branch below,
        // or the callbacks in getRemoteByInfraredId.
        loadingDialog.show();
        disposables.add(NetworkUtil.getInfraredGatewayApi()
                .getListByRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        LogUtils.a(response.toString());
                        if (NetUtils.isListNotEmpty(response)) {
                            // Only the first gateway is used; if the room lists two, the second is
                            // ignored.
                            infraredId = response.getData().get(0).getId();
                            getRemoteByInfraredId(infraredId);
                        } else {
                            // With no gateway the dialog closes, and both the list and the empty
                            // prompt keep their current state.
                            loadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void getRemoteByInfraredId(long infraredId) {
        // Skips the request for a non-positive ID, such as the field's starting value of 0.
        if (infraredId <= 0) {
            return;
        }
        disposables.add(NetworkUtil.getInfraredGatewayApi().getRemoteList(infraredId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RemoteBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<RemoteBean>> response) {
                        // Dismissed before branching, so success, empty and failure responses all
                        // close the dialog.
                        loadingDialog.dismiss();
                        if (NetUtils.isListNotEmpty(response)) {
                            LogUtils.a(response.toString());
                            // replaceData swaps in the whole list rather than appending, so
                            // repeated reloads do not duplicate rows.
                            setRemoteData(response.getData());
                        } else {
                            showRemoteEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the previously shown list or prompt stays as it was.
                        loadingDialog.dismiss();
                    }
                }));
    }

    private void setRemoteData(List<RemoteBean> data) {
        // The inverse of showRemoteEmpty; the cast relies on the adapter set in
        // setupRemoteRecycler.
        llAddRemote.setVisibility(View.GONE);
        rvRemote.setVisibility(View.VISIBLE);
        RemoteControllerAdapter adapter = (RemoteControllerAdapter) rvRemote.getAdapter();
        adapter.replaceData(data);
    }

    /**
     * Handed to the adapter; each handler reads the infraredId field when the click happens, so it
     * uses the latest gateway ID.
     */
    private RemoteControllerAdapter.ItemClickListener  clickListener = new RemoteControllerAdapter.ItemClickListener() {
        @Override
        public void onDeleteRemote(String deleteId) {
            DialogUtils.showDeleteDialog(RemoteControllerActivity.this,
                    new DialogUtils.OnDeleteClickListener() {
                        @Override
                        public void onDeleteClick() {
                            // The delete request is sent only after the user confirms in the
                            // dialog.
                            deleteRemote(infraredId,deleteId);
                        }
                    });
        }

        @Override
        public void onRemoteClick(RemoteBean remoteBean) {
            // Compared as strings; remotes of any other category do nothing when clicked.
            String category_id = remoteBean.getCategory_id();
            //2是电视 5是电视频道
            if("2".equals(category_id)){
                // The TV panel receives the whole RemoteBean, while the channel panel below
                // receives only the remote index.
                TvPanelActivity.actionStart(RemoteControllerActivity.this,
                        infraredId,remoteBean);
            }else if("5".equals(category_id)){
                ChannelPanelActivity.actionStart(RemoteControllerActivity.this,
                        infraredId,remoteBean.getRemote_index());
            }
        }

        @Override
        public void onRename(RemoteBean remoteBean) {
            // The dialog starts with the current name, and the confirmed text is sent as the new
            // name.
            DialogUtils.showEditNameDialog(RemoteControllerActivity.this,
                    remoteBean.getRemote_name(),
                    new DialogUtils.OnPositiveClickListener() {
                @Override
                public void onPositiveClick(String content) {
                    updateRemoteName(infraredId,remoteBean.getRemote_id(),content);
                }
            });
        }
    };

    @SuppressLint("CheckResult")
    private void updateRemoteName(long infraredId,String rmId, String rmName) {
        NetworkUtil.getInfraredGatewayApi().updateRemoteName(infraredId,rmId,rmName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        getRemoteByInfraredId(infraredId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void setupRemoteRecycler() {
        // Starts with an empty list that setRemoteData later replaces.
        RemoteControllerAdapter adapter = new RemoteControllerAdapter(new ArrayList<RemoteBean>(0),
                clickListener);
        rvRemote.setLayoutManager(new LinearLayoutManager(this));
        rvRemote.addItemDecoration(new YwDividerItemDecoration(
                1, R.drawable.shape_divider_grey9_3));
        rvRemote.setAdapter(adapter);
    }

    private void showRemoteEmpty() {
        // Shows the add-remote prompt in place of the list when the gateway has no remotes.
        llAddRemote.setVisibility(View.VISIBLE);
        rvRemote.setVisibility(View.GONE);
    }

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ll_add_remote)
    public LinearLayout llAddRemote;
    @BindView(R.id.rv_remote)
    public RecyclerView rvRemote;

    @Override
    public void initData() {
        Intent intent = getIntent();
        roomId = intent.getLongExtra(EXTRA_ROOM_ID, 0);
    }

    @Override
    public void initView() {
        setupRemoteRecycler();
        // The inherited loadingDialog must exist before getInfraredGatewayByRoom calls show on it.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            // Passes the current gateway ID to the catalog screen, the same as tapping the
            // empty-state prompt.
            RemoteCatalogActivity.actionStart(this, infraredId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made in the panel or catalog screens on return.
        getInfraredGatewayByRoom(roomId);
        LogUtils.a("getInfraredGatewayByRoom:" + roomId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_controller;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_remote_controller;
    }

    @OnClick(R.id.ll_add_remote)
    public void onViewClicked() {
        // Started from the add-remote prompt shown when the list is empty.
        RemoteCatalogActivity.actionStart(this, infraredId);
    }
}
