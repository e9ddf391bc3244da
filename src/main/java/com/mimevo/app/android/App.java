/*
 * Holds process-wide state for the app: a static singleton, the selected house, floor and channel
 * ids, the account info, the gateway id list, and counters for push sequence and notification ids.
 * Account info, gateway ids and house id are read lazily from a persisted copy when the in-memory
 * value is unset, and their setters write both to memory and to that store. onCreate sets the
 * singleton in every process, but only the main process goes on to build the floating
 * offline-gateway window. getInstance returns null until onCreate has run.
 */
package com.mimevo.app.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.ViewStateListener;
import com.youngfeng.snake.Snake;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.feature.home.GatewayStateDetailActivity;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.room.RoomDetailActivity;
import com.mimevo.app.android.utils.FileCacheUtil;
import com.mimevo.app.android.utils.GsonUtils;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

import java.util.List;

public class App extends Application {
    public static final String TAG = "App";
    public static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * Assigned in onCreate before the main-process check, so every process of the app gets a
     * non-null instance from then on.
     */
    private static App instance;

    private String curWifiPwd;
    private long curHouseId;
    private long curFloorId;
    private long curChannelId;
    private List<Long> gatewayIds;
    private AccountInfo accountInfo; // 当前账号信息
    /**
     * getJgSequence post-increments, so from the default of 0 the calls return 0, 1, 2 and so on.
     * setJgSequence resets the next value returned.
     */
    private int jgSequence;
    /**
     * getNotificationId pre-increments, so the first id handed out is 2, not 1.
     */
    private int notificationId = 1;

    private boolean receiveJgMsg = true;

    private View gatewayStateView;
    private TextView tvOffLineGateway;

    private String tuyaToken;
    private String myMobile;
    private String isHost;

    /**
     * Public static current remote-control selection, shared across the whole process and not
     * persisted here. Numeric fields start at 0, strings at an empty string and curRc at null.
     */
    public static long curYkDeviceId;
    public static RemoteCtrl curRc;
    public static String curMac  = "";
    public static String curBName  = "";
    public static String curDid  = "";
    public static int curTid = 0;
    public static String curTName  = "";
    public static int curBid = 0;
    public static int curGid = 0;

    // global float view, show offline gateway
    private void initGatewayStateView() {
        // Inflated with a null parent, because FloatWindow sizes and positions the view itself.
        gatewayStateView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_gateway_float, null);
        Button btnMoreGateway = gatewayStateView.findViewById(R.id.btn_more_gateway);
        tvOffLineGateway = gatewayStateView.findViewById(R.id.tv_offline_gateway);
        // Width and height are fractions of the screen size (35% by 25%), and the start point is
        // 65% across and 20% down. The window is registered under the tag "gateway".
        FloatWindow.with(getApplicationContext())
                .setView(gatewayStateView)
                .setWidth(0, 0.35f)  //设置悬浮控件宽高
                .setHeight(0, 0.25f)
                .setX(0, 0.65f)  //设置控件初始位置
                .setY(1, 0.2f)
                .setFilter(true,  HomeActivity.class, RoomDetailActivity.class)
                .setViewStateListener(mViewStateListener)    //监听悬浮控件状态改变
                .setTag("gateway")
                .setDesktopShow(false)    //回到桌面时不显示
                .build();

        btnMoreGateway.setOnClickListener(view -> {
            Intent intent = new Intent(App.getInstance(), GatewayStateDetailActivity.class);
            // This activity is started from the application context rather than an activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files load before onCreate or any other
        // code needs their classes.
        MultiDex.install(this);
    }

    public static App getInstance() {
        return instance;
    }

    public AccountInfo getAccountInfo() {
        // When the file is missing or empty, this returns null, and every later call reads the
        // file again until a value is set.
        if (accountInfo == null) { // 内存中没有则读缓存
            String json = FileIOUtils.readFile2String(FileCacheUtil.ACCOUNT_INFO_CACHE);
            if (!TextUtils.isEmpty(json)) {
                accountInfo = new Gson().fromJson(json, AccountInfo.class);
            }
        }
        return accountInfo;
    }

    public long getCurChannelId() {
        return curChannelId;
    }

    public long getCurFloorId() {
        return curFloorId;
    }

    public long getCurHouseId() {
        // 0 doubles as "not loaded", so a house id stored as 0 causes a preferences read on every
        // call.
        if (curHouseId == 0) { // 内存中没有则读缓存
            curHouseId = SharedPreferencesUtils.getLong(this, "selected_house_id", 0);
        }
        return curHouseId;
    }

    public String getCurWifiPwd() {
        return curWifiPwd;
    }

    public List<Long> getGatewayIds() {
        if (gatewayIds == null) { // 内存中没有则读缓存
            String json = FileIOUtils.readFile2String(FileCacheUtil.GATEWAY_IDS_CACHE);
            if (!TextUtils.isEmpty(json)) {
                // The explicit element type is needed because a bare List class would make Gson
                // parse the numbers as Double instead of Long.
                gatewayIds = new Gson().fromJson(json, GsonUtils.getInstance().getType(Long.class)); // 需要指定集合中元素类型
            }
        }
        return gatewayIds;
    }

    public int getJgSequence() {
        return jgSequence++;
    }

    public int getNotificationId() {
        return ++notificationId;
    }

    public String getTuyaToken() {
        return tuyaToken;
    }

    public boolean isReceiveJgMsg() {
        return receiveJgMsg;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        Utils.init(this); // 初始化工具类

        // 仅在主进程中继续初始化
        if (!ProcessUtils.isMainProcess()) {
            // Secondary processes stop here and skip Snake and the floating window.
            return;
        }
        Snake.init(this);
        // The float window "gateway" is looked up by HomeActivity and RoomDetailActivity.
        initGatewayStateView();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // 清除监听
        Yaokan.instance().onTerminate(this);
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        // Write-through: the memory copy is set first, then serialized to the cache file. Passing
        // null writes the JSON text "null", which getAccountInfo parses back to null.
        this.accountInfo = accountInfo;
        String json = new Gson().toJson(accountInfo);
        FileIOUtils.writeFileFromString(FileCacheUtil.ACCOUNT_INFO_CACHE, json);
    }

    public void setCurChannelId(long curChannelId) {
        this.curChannelId = curChannelId;
    }

    public void setCurFloorId(long curFloorId) {
        this.curFloorId = curFloorId;
    }

    public void setCurHouseId(long curHouseId) {
        this.curHouseId = curHouseId;
        // 写入缓存
        SharedPreferencesUtils.putLong(App.getInstance(), "selected_house_id", curHouseId);
    }

    public void setCurWifiPwd(String curWifiPwd) {
        this.curWifiPwd = curWifiPwd;
    }

    public void setGatewayIds(List<Long> gatewayIds) {
        // Same write-through as setAccountInfo, so the list survives a restart and is read back by
        // getGatewayIds.
        this.gatewayIds = gatewayIds;
        String json = new Gson().toJson(gatewayIds);
        FileIOUtils.writeFileFromString(FileCacheUtil.GATEWAY_IDS_CACHE, json);
    }

    public void setJgSequence(int jgSequence) {
        this.jgSequence = jgSequence;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setReceiveJgMsg(boolean receiveJgMsg) {
        this.receiveJgMsg = receiveJgMsg;
    }

    public void setTuyaToken(String tuyaToken) {
        this.tuyaToken = tuyaToken;
    }

    /**
     * 浮窗生命周期监听
     */
    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            // 浮窗位置更新时回调
        }

        @Override
        public void onShow() {
            Log.wtf(TAG, "FloatView onShow");
            // 浮窗显示时回调
        }

        @Override
        public void onHide() {
            Log.wtf(TAG, "FloatView onHide");
            // 浮窗隐藏时回调
        }

        @Override
        public void onDismiss() {
            Log.wtf(TAG, "FloatView onDismiss");
            // 浮窗删除销毁时回调
        }

        @Override
        public void onMoveAnimStart() {
            Log.wtf(TAG, "FloatView onMoveAnimStart");
            // 浮窗移动动画开始回调
        }

        @Override
        public void onMoveAnimEnd() {
            Log.wtf(TAG, "FloatView onMoveAnimEnd");
            // 浮窗移动动画结束回调
        }

        @Override
        public void onBackToDesktop() {
            Log.wtf(TAG, "FloatView onBackToDesktop");
            // 返回桌面时回调
        }
    };
}
