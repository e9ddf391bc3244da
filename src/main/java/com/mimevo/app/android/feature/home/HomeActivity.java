/*
 * The activity is the HomeView for a HomePresenterImpl: initData attaches the presenter and builds
 * the scene and room-cover lists, then the presenter's results come back through the HomeView
 * methods below. Each onResume reloads house, scenes, account and floor for the current house held
 * in App, and starts MQTT; onPause stops MQTT again. The chosen floor id lives in App and falls
 * back to preferences after a restart. An offline-gateway notice is kept in the App-wide "gateway"
 * float window, refreshed on resume and on request.
 */
package com.mimevo.app.android.feature.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.google.android.material.navigation.NavigationView;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.device.gateway.OfflineGateway;
import com.mimevo.app.android.bean.home.RoomCover;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.constant.SceneConstant;
import com.mimevo.app.android.constant.device.DevTypeConstant;
import com.mimevo.app.android.feature.device.DeviceConnectingActivity;
import com.mimevo.app.android.feature.device.DeviceGatewayListActivity;
import com.mimevo.app.android.feature.device.DeviceListActivity;
import com.mimevo.app.android.feature.device.OtherListActivity;
import com.mimevo.app.android.feature.device.SecurityListActivity;
import com.mimevo.app.android.feature.linkage.LinkageListActivity;
import com.mimevo.app.android.feature.login.LoginActivity;
import com.mimevo.app.android.feature.message.MessageActivity;
import com.mimevo.app.android.feature.room.RoomDetailActivity;
import com.mimevo.app.android.feature.scenes.SceneActivity;
import com.mimevo.app.android.feature.setting.ProfileActivity;
import com.mimevo.app.android.feature.setting.family.FamilyActivity;
import com.mimevo.app.android.feature.setting.feedback.FeedbackActivity;
import com.mimevo.app.android.feature.setting.feedback.FeedbackWebviewActivity;
import com.mimevo.app.android.feature.timer.TimerListActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.SharedPreferencesUtils;
import com.mimevo.app.android.view.pullextend.ExtendListHeader;
import com.mimevo.app.android.view.pullextend.RecyclerPullExtendLayout;
import com.squareup.picasso.Picasso;
import com.yhao.floatwindow.FloatWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：当前家庭的楼层与房间卡片，下拉显示家庭场景，侧滑菜单进入个人资料、家庭管理、各类设备列表、添加设备、场景、定时、联动、
 * 消息中心、意见反馈、帮助中心和退出登录
 */
public class HomeActivity extends BaseActivity implements HomeView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.nav_view)
    public NavigationView navView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.tv_title)
    public TextView toolbarTitle;
    @BindView(R.id.rv_room)
    public RecyclerView rvRoom;
    @BindView(R.id.ll_home_main)
    public LinearLayout llHomeMain;
    @BindView(R.id.tv_floor)
    public TextView tvFloor;
    @BindView(R.id.extend_header)
    public ExtendListHeader extendHeader;
    @BindView(R.id.pull_extend)
    public RecyclerPullExtendLayout pullExtend;

    /**
     * Created in initData; the listeners below call it only on user taps, which come after that.
     */
    private HomePresenter presenter;
    /**
     * Not bound by id: it is the list inside the pull-down header, taken in
     * setupPullSceneRecycler.
     */
    private RecyclerView rvScene;
    /**
     * Stays null when no "gateway" float window existed at initView; requestOfflineGateway checks
     * it before writing.
     */
    private TextView tvOffLineGateway;
    /**
     * These three stay null when the drawer has no header view; showAccountInfo tests tvNavName
     * before using any of them.
     */
    private ImageView ivNavAvatar;
    private TextView tvNavName;
    private TextView tvNavPhone;

    /**
     * A scene tap activates that scene through the presenter; the footer opens the full scene list
     * of the current house.
     */
    private HomePullSceneAdapter.OnSceneItemListener onSceneItemListener = new HomePullSceneAdapter.OnSceneItemListener() {
        @Override
        public void onScenesActive(SceneBean bean) {
            presenter.activeScene(bean);
        }

        @Override
        public void onFooterClick() {
            SceneActivity.actionStart(HomeActivity.this, SceneConstant.AREA_TYPE_HOUSE, App.getInstance().getCurHouseId());
        }
    };

    private HouseRoomCoverAdapter.OnCoverItemListener onCoverItemListener = new HouseRoomCoverAdapter.OnCoverItemListener() {
        @Override
        public void onCoverSceneClick(DevRoomDO roomDO, int state) {
            // state comes from the cover adapter and is passed to the presenter unchanged.
            presenter.activeRoomScene(roomDO, state);
        }

        @Override
        public void onEnterClick(DevRoomDO roomDO) {
            RoomDetailActivity.actionStart(HomeActivity.this, roomDO.getId());
        }
    };

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public int getTitleResId() {
        // No fixed title resource; the toolbar title is the house name set through setHouseName.
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initView() {
        // Links the drawer to the toolbar's navigation button; syncState draws the icon to match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.home_drawer_open, R.string.home_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer is closed before navigating, so it is shut when the user comes back.
                drawerLayout.closeDrawer(GravityCompat.START);
                return onNavItemSelected(item.getItemId());
            }
        });
        View header = navView.getHeaderView(0);
        if (header != null) {
            ivNavAvatar = header.findViewById(R.id.iv_nav_avatar);
            tvNavName = header.findViewById(R.id.tv_nav_name);
            tvNavPhone = header.findViewById(R.id.tv_nav_phone);
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    ProfileActivity.actionStart(HomeActivity.this);
                }
            });
        }
        // The float window is built by App when it starts.
        if (FloatWindow.get("gateway") != null) {
            // Looked up once and cached; requestOfflineGateway writes the offline gateway's name
            // into it.
            tvOffLineGateway = FloatWindow.get("gateway").getView().findViewById(R.id.tv_offline_gateway);
        }
    }

    @Override
    public void initData() {
        presenter = new HomePresenterImpl();
        presenter.attachView(this);
        setupPullSceneRecycler();
        setupRoomCoverRecycler();
        // Shows the account already held by App at once; getMyAccountInfo in onResume later
        // refreshes it from the server.
        showAccountInfo(App.getInstance().getAccountInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        long houseId = App.getInstance().getCurHouseId();
        // Reloaded on every resume, so changes made in other screens appear on return.
        presenter.getHouse(houseId);
        presenter.getMyScenesByHouse(houseId);
        presenter.getMyAccountInfo();
        // The chosen floor is kept in preferences so that it survives a restart.
        long floorId = App.getInstance().getCurFloorId();
        // Example: after a restart App holds 0, so the saved "selected_floor_id" is read; if it is
        // 12, App gets 12 and getFloor(12) loads its rooms. With nothing saved the value stays 0,
        // the label asks for a floor and the cover grid is emptied.
        if (floorId <= 0) {
            floorId = SharedPreferencesUtils.getLong(this, "selected_floor_id", 0);
            App.getInstance().setCurFloorId(floorId);
        }
        if (floorId > 0) {
            presenter.getFloor(floorId);
        } else {
            setFloorName("请选择楼层");
            setupRoomCoverData(new ArrayList<RoomCover>());
        }
        // MQTT runs only while the screen is visible: started here, stopped in onPause.
        presenter.startMqtt();
        refreshOfflineGateway();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopMqtt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached last, so it stops sending results to a destroyed view.
        presenter.detachView();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation button opens the drawer instead of closing the screen.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 侧滑菜单
     */
    private boolean onNavItemSelected(int itemId) {
        // Each known item returns true so the drawer treats it as handled; unknown ids return
        // false.
        switch (itemId) {
            case R.id.nav_profile:
                ProfileActivity.actionStart(this);
                return true;
            case R.id.nav_family:
                FamilyActivity.actionStart(this);
                return true;
            case R.id.nav_scene:
                SceneActivity.actionStart(this, SceneConstant.AREA_TYPE_HOUSE, App.getInstance().getCurHouseId());
                return true;
            case R.id.nav_timer:
                TimerListActivity.start(this);
                return true;
            case R.id.nav_linkage:
                LinkageListActivity.start(this);
                return true;
            case R.id.nav_device_light:
                DeviceListActivity.actionStart(this, DevTypeConstant.LIGHT);
                return true;
            case R.id.nav_device_switch:
                DeviceListActivity.actionStart(this, DevTypeConstant.SWITCH);
                return true;
            case R.id.nav_device_motor:
                DeviceListActivity.actionStart(this, DevTypeConstant.MOTOR);
                return true;
            case R.id.nav_device_socket:
                DeviceListActivity.actionStart(this, DevTypeConstant.SOCKET);
                return true;
            case R.id.nav_device_conditioner:
                DeviceListActivity.actionStart(this, DevTypeConstant.WATER_AIR_CONDITIONER);
                return true;
            case R.id.nav_device_heater:
                DeviceListActivity.actionStart(this, DevTypeConstant.FLOOR_HEATER_PANEL);
                return true;
            case R.id.nav_device_audio:
                DeviceListActivity.actionStart(this, DevTypeConstant.SMART_AUDIO);
                return true;
            case R.id.nav_device_gateway:
                DeviceGatewayListActivity.actionStart(this, DevTypeConstant.GATEWAY);
                return true;
            case R.id.nav_device_security:
                SecurityListActivity.actionStart(this);
                return true;
            case R.id.nav_device_other:
                OtherListActivity.actionStart(this);
                return true;
            case R.id.nav_device_add:
                // Wi-Fi pairing with the network the phone is on; no password given falls back to the saved one.
                DeviceConnectingActivity.actionStart(this, Yaokan.instance().getSsid(this), null);
                return true;
            case R.id.nav_message:
                MessageActivity.actionStart(this);
                return true;
            case R.id.nav_feedback:
                FeedbackActivity.actionStart(this);
                return true;
            case R.id.nav_help:
                FeedbackWebviewActivity.actionStart(this);
                return true;
            case R.id.nav_logout:
                showLogoutDialog();
                return true;
            default:
                return false;
        }
    }

    @OnClick(R.id.tv_floor)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_floor) {
            // The presenter fetches the house's floors and answers through showFloorSelectDialog.
            presenter.getFloorByHouse(App.getInstance().getCurHouseId());
        }
    }

    @Override
    public void setupPullSceneRecycler() {
        // The scene list lives inside the pull-down header.
        rvScene = extendHeader.getRecyclerView();
        // Scenes scroll horizontally in one row.
        rvScene.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; setupPullSceneData later replaces the list.
        rvScene.setAdapter(new HomePullSceneAdapter(new ArrayList<SceneBean>(0), onSceneItemListener));
    }

    @Override
    public void setupRoomCoverRecycler() {
        HouseRoomCoverAdapter adapter = new HouseRoomCoverAdapter(new ArrayList<RoomCover>(0), onCoverItemListener);
        // Room covers are laid out two per row.
        rvRoom.setLayoutManager(new GridLayoutManager(this, 2));
        rvRoom.setAdapter(adapter);
        // Long-press drags a cover to a new place; pulling is off while an item is held.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new RecyItemTouchHelperCallback(adapter,
                new RecyItemTouchHelperCallback.OnRoomLongPressedListener() {
                    @Override
                    public void onRoomLongPressed(boolean longPressed) {
                        pullExtend.setPullRefreshEnabled(!longPressed);
                    }
                }));
        // Attaching starts drag handling; the callback reorders through the adapter given above.
        touchHelper.attachToRecyclerView(rvRoom);
    }

    /**
     * Casts the adapter set in setupPullSceneRecycler, so it must not be called before that method
     * has run.
     */
    @Override
    public void setupPullSceneData(List<SceneBean> scenes) {
        ((HomePullSceneAdapter) rvScene.getAdapter()).replaceData(scenes);
    }

    @Override
    public void setupRoomCoverData(List<RoomCover> rooms) {
        ((HouseRoomCoverAdapter) rvRoom.getAdapter()).replaceData(rooms);
    }

    @Override
    public void showNetError() {
        showNetworkError();
    }

    @Override
    public void showAccountInfo(AccountInfo info) {
        // All three header views are found together, so checking tvNavName covers the other two.
        if (info == null || tvNavName == null) {
            return;
        }
        // An empty nickname shows "未设置昵称" (nickname not set).
        tvNavName.setText(TextUtils.isEmpty(info.getName()) ? "未设置昵称" : info.getName());
        tvNavPhone.setText(info.getMobile());
        // sex 1 picks the male default avatar; any other value picks the general one.
        int defaultHead = info.getSex() == 1 ? R.drawable.ic_account_head_man : R.drawable.ic_account_head;
        if (TextUtils.isEmpty(info.getHead())) {
            ivNavAvatar.setImageResource(defaultHead);
        } else {
            // The stored head path is appended to PIC_USER_HEAD; on a load error the default
            // avatar is shown instead.
            Picasso.get().load(UrlConfig.PIC_USER_HEAD + info.getHead()).error(defaultHead).into(ivNavAvatar);
        }
    }

    @Override
    public void showLogoutDialog() {
        // Logout runs only on confirm; the null negative listener just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("退出登录")
                .setMessage("确定要退出当前账号吗？")
                .setPositiveButton("确定", (dialog, which) -> presenter.accountLogout())
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void navigateLoginActivity() {
        LoginActivity.actionStart(this);
        // Finishing keeps back on the login screen from returning here.
        finish();
    }

    @Override
    public void setHouseName(String name) {
        toolbarTitle.setText(name);
    }

    @Override
    public void setFloorName(String name) {
        // Made visible again each time, since hideFloorView may have hidden it.
        tvFloor.setVisibility(View.VISIBLE);
        tvFloor.setText(name);
    }

    @Override
    public void showFailed(String msg) {
        showShortToast(msg);
    }

    @Override
    public void updateRoomCoverView() {
        // MQTT updates arrive on the client's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The whole list is redrawn because the update does not say which cover changed;
                // the null checks cover a call before the adapter is set.
                if (rvRoom != null && rvRoom.getAdapter() != null) {
                    rvRoom.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshOfflineGateway() {
        // May be called from the MQTT thread; the request is started from the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestOfflineGateway();
            }
        });
    }

    private void requestOfflineGateway() {
        long houseId = App.getInstance().getCurHouseId();
        // With no house chosen (id 0 or below) nothing is requested and the float window keeps its
        // state.
        if (houseId <= 0) {
            return;
        }
        Disposable disposable = NetworkUtil.getHouseApi()
                .getOfflineGatewayByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<OfflineGateway>>() {
                    @Override
                    public void accept(BaseResponse<OfflineGateway> response) {
                        // Without the float window the response is dropped.
                        if (FloatWindow.get("gateway") == null) {
                            return;
                        }
                        // Only the first offline gateway is named in the float window.
                        if (NetUtils.isHttpSuccess(response) && response.getData() != null
                                && response.getData().getSmartGatewayDetails() != null
                                && response.getData().getSmartGatewayDetails().size() > 0) {
                            if (tvOffLineGateway != null) {
                                // Example: a first offline gateway named "Hall" gives "Hall：离线"
                                // (offline).
                                tvOffLineGateway.setText(response.getData().getSmartGatewayDetails().get(0).getGateway().getName() + "：离线");
                            }
                            // Shown only when the call succeeded and at least one offline gateway
                            // came back; a failed status, null data or an empty list hides it.
                            FloatWindow.get("gateway").show();
                        } else {
                            FloatWindow.get("gateway").hide();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged; the float window keeps its last state.
                        LogUtils.a(throwable.toString());
                    }
                });
        // Kept with the activity's other subscriptions rather than dropped.
        disposables.add(disposable);
    }

    @Override
    public void showFloorSelectDialog(String[] floorItems) {
        // A null or empty list shows "当前家庭暂无楼层" (no floors in this house) and opens no dialog.
        if (floorItems == null || floorItems.length == 0) {
            showShortToast("当前家庭暂无楼层");
            return;
        }
        // The tapped index goes to chooseFloor, so floorItems must keep the order of the
        // presenter's floor list.
        new AlertDialog.Builder(this)
                .setTitle("选择楼层")
                .setItems(floorItems, (dialog, which) -> presenter.chooseFloor(which))
                .show();
    }

    @Override
    public void hideFloorView() {
        // Hidden until the next setFloorName call shows it again.
        tvFloor.setVisibility(View.GONE);
    }
}
