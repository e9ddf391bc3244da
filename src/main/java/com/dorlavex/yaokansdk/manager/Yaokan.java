/*
 * Acts as the single entry point of the SDK. It ties together cloud lookups, gateway device
 * control, local storage of devices and remote controls, and Wi-Fi provisioning. Static initialize
 * runs once per process and installs app-wide hooks: the network receiver, crash reporting, the
 * LitePal database and a foreground/background listener that starts and stops the LAN UDP listener
 * and the WAN link. The instance method init then registers the app id with the server on a
 * background thread, stores host and port, and sets initialized, which most other methods check
 * first. Results are not returned; they arrive later through dispatchMessage as MsgType plus
 * YkMessage pairs, so callers must register a listener before making requests.
 */
package com.dorlavex.yaokansdk.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlavex.litepal.LitePal;
import com.dorlavex.yaokansdk.C;
import com.dorlavex.yaokansdk.callback.DeviceCallBack;
import com.dorlavex.yaokansdk.callback.NetStateChangeObserver;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.esptouch.EsptouchTask;
import com.dorlavex.yaokansdk.esptouch.IEsptouchListener;
import com.dorlavex.yaokansdk.esptouch.IEsptouchResult;
import com.dorlavex.yaokansdk.model.AirOrder;
import com.dorlavex.yaokansdk.model.Area;
import com.dorlavex.yaokansdk.model.AreaResult;
import com.dorlavex.yaokansdk.model.BaseR;
import com.dorlavex.yaokansdk.model.BrandResult;
import com.dorlavex.yaokansdk.model.CrashLog;
import com.dorlavex.yaokansdk.model.DeviceTypeResult;
import com.dorlavex.yaokansdk.model.InitR;
import com.dorlavex.yaokansdk.model.JsonDevice;
import com.dorlavex.yaokansdk.model.KeyStatus;
import com.dorlavex.yaokansdk.model.MatchingData;
import com.dorlavex.yaokansdk.model.MatchingResult;
import com.dorlavex.yaokansdk.model.NetworkType;
import com.dorlavex.yaokansdk.model.OperatorResult;
import com.dorlavex.yaokansdk.model.Operators;
import com.dorlavex.yaokansdk.model.Order;
import com.dorlavex.yaokansdk.model.RcCmd;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.SmartConfigResult;
import com.dorlavex.yaokansdk.model.StudyResult;
import com.dorlavex.yaokansdk.model.Swing;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.AppFrontBackHelper;
import com.dorlavex.yaokansdk.utils.DBUtils;
import com.dorlavex.yaokansdk.utils.JsonUtil;
import com.dorlavex.yaokansdk.utils.Logger;
import com.dorlavex.yaokansdk.utils.Utility;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioDatagramChannel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.acra.ACRA;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reached through instance(). Of the NetStateChangeObserver callbacks only
 * onNetDisconnected does work, and it only fires after netRegitster has registered this object.
 */
public class Yaokan implements NetStateChangeObserver {
    private static final String TAG = Yaokan.class.getName();

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the static app, which initialize sets and init overwrites; it is null until one of
     * them has run.
     */
    public static Application getStaticApp() {
        return app;
    }

    /**
     * Static bridge that lets the background thread in init reach the private startService on the
     * instance it captured.
     */
    public static void startServiceFor(Yaokan yaokan) {
        yaokan.startService();
    }

    /**
     * Reads an asset line by line and joins the lines with no separator, so a file with lines "a"
     * and "b" yields "ab". Any exception, including a missing asset, yields "" rather than an
     * error.
     */
    private static String getJsonFile(Context context, String name) {
        try {
            InputStreamReader is = new InputStreamReader(context.getAssets().open(name));
            BufferedReader reader = new BufferedReader(is);
            StringBuffer result = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            is.close();
            reader.close();
            return result.toString();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Runs its body only once per process: isInitial is set before any other work, so later calls
     * return at once, even after onTerminate has unregistered the receiver.
     */
    public static void initialize(Application application) {
        if (isInitial) {
            return;
        }
        isInitial = true;
        Yaokan.app = application;
        NetStateChangeReceiver.registerReceiver(application);
        ACRA.init(application);
        LitePal.initialize(application);
        // Foreground and background transitions drive both transports. Going to background shuts
        // the UDP event loop and disconnects WAN; coming to foreground reconnects WAN and binds a
        // fresh UDP listener.
        new AppFrontBackHelper().register(application, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onBack() {
                Yaokan.inForeground = false;
                Logger.e(getTag(), "BACK");
                // shutdownGracefully runs on its own thread so the lifecycle callback does not
                // wait on it. The static field is copied to a local first, so the null check and
                // the call use the same group even if onFront replaces the field meanwhile.
                final EventLoopGroup group = udpEventLoopGroup;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (group != null) {
                            group.shutdownGracefully();
                        }
                    }
                }).start();
                if (WANManager.instanceWANManager() != null) {
                    WANManager.instanceWANManager().disconnect();
                }
            }

            @Override
            public void onFront() {
                Yaokan.inForeground = true;
                Logger.e(getTag(), "FRONT");
                if (WANManager.instanceWANManager() != null) {
                    WANManager.instanceWANManager().connect();
                }
                // This thread stays parked for as long as the listener is open. sync() blocks
                // until the bind completes, and await() on the close future blocks until the
                // channel closes, for example when onBack shuts the group down. The listener
                // therefore reports the outcome of the close future, not of the bind.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventLoopGroup group = null;
                        try {
                            // listen for LAN UDP broadcasts on port C.lanUdpPort() (5600 unless set)
                            Bootstrap bootstrap = new Bootstrap();
                            // A new group is created on every onFront and stored in the static
                            // field, because onBack needs that reference to shut down the group it
                            // belongs to.
                            bootstrap.group(udpEventLoopGroup = group = new NioEventLoopGroup())
                                    .channel(NioDatagramChannel.class)
                                    .option(ChannelOption.SO_BROADCAST, true)
                                    .handler(new UdpServerHandler());
                            bootstrap.bind(C.lanUdpPort()).sync().channel().closeFuture()
                                    .addListener(new ChannelFutureListener() {
                                        @Override
                                        public void operationComplete(ChannelFuture future) {
                                            if (future.isSuccess()) {
                                                Logger.e(getTag(), "Lan开启成功");
                                                LogU.i(MsgType.Lan.name(), "开启成功");
                                            } else {
                                                Logger.e(getTag(), "Lan开启失败");
                                                LogU.i(MsgType.Lan.name(), "开启失败");
                                            }
                                        }
                                    }).await();
                        } catch (Exception e) {
                            Logger.e(getTag() + "Lan开启失败!!!", e.toString());
                            LogU.i(MsgType.Lan.name(), "开启失败");
                            if (group != null) {
                                group.shutdownGracefully();
                            }
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Receives every dispatched message. addSdkListener keeps it free of nulls and duplicates, but
     * the field is public, so direct edits bypass those checks.
     */
    public List<YaokanSDKListener> sdkListeners = new CopyOnWriteArrayList<>();


    public boolean isVibrate = true;

    /**
     * Re-entry guard for smartConfig. It is set at the start and cleared by the timer's onFinish,
     * by stopSmartConfig, or when a run ends early on a 5 GHz network or without a result list.
     */
    public boolean smartConfigRunning = false;

    /**
     * Ignores null and any listener the list already contains (compared with equals), so the same
     * listener is never called twice for one message.
     */
    public void addSdkListener(YaokanSDKListener listener) {
        if (listener == null) {
            return;
        }
        if (sdkListeners.contains(listener)) {
            return;
        }
        sdkListeners.add(listener);
    }

    /**
     * Empty mac or did is reported as EmptyMac or EmptyDid with code 0 and stops there. Unlike the
     * cloud lookups, this path does not check initialized before building the Driver.
     */
    public void checkDeviceVersion(String mac, String did) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(mac, did).checkVersion();
    }

    /**
     * Empties the CrashLog table that dispatchMessage and the catch blocks write to through
     * DBUtils.saveCrashLog, and that getErrorLog and getLastErrorLog read.
     */
    public void clearCrashLog() {
        LitePal.deleteAll(CrashLog.class);
    }

    /**
     * Opens an activity by class name; that class must exist in the app's package at runtime.
     * FLAG_ACTIVITY_NEW_TASK is required because the start comes from the Application context
     * rather than from an Activity.
     */
    public void createCtrl(boolean isRf) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("isRf", isRf);
        intent.setClassName(app, "com.dorlavex.yaokanui.SelectDeviceActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * Holds the provisioning task currently running so that the timer's onFinish and
     * stopSmartConfig can interrupt it.
     */
    public EsptouchTask esptouchTask;

    public String getServerUrl() {
        return "ssl://" + host + ":" + port;
    }

    /**
     * Removes the device from each manager that exists, then deletes its YkDevice rows by mac.
     * Remote controls linked to that mac are left in the database.
     */
    public void deleteDevice(String mac) {
        if (WANManager.instanceWANManager() != null)
            WANManager.instanceWANManager().delDevice(mac);
        if (LANManager.instanceLANManager() != null)
            LANManager.instanceLANManager().remoteDevice(mac);
        LitePal.deleteAll(YkDevice.class, "mac =?", mac);
    }

    /**
     * Deletes the control, its commands and its key states by rid. Several stored controls can
     * share one rid, and all of them are removed.
     */
    @Deprecated
    public void deleteRc(String rid) {
        LitePal.deleteAll(RemoteCtrl.class, "rid =?", rid);
        LitePal.deleteAll(RcCmd.class, "rid =?", rid);
        LitePal.deleteAll(KeyStatus.class, "rid =?", rid);
    }

    /**
     * Deletes the control and its commands by the uuid that saveRc generated, so it targets
     * exactly one saved control.
     */
    public void deleteRcByUUID(String uuid) {
        LitePal.deleteAll(RemoteCtrl.class, "uuid =?", uuid);
        LitePal.deleteAll(RcCmd.class, "uuid =?", uuid);
    }

    /**
     * Passes mac and did to Driver without the empty checks the other device commands perform.
     */
    public void deviceInfo(String mac, String did) {
        new Driver(mac, did).deviceInfo();
    }

    /**
     * Order of delivery: every registered listener first, then the DeviceOnline bookkeeping and
     * the error log, and the per-call listener last. Callers often invoke this from worker
     * threads, so listeners run on the caller's thread, not necessarily the main thread.
     */
    public void dispatchMessage(MsgType msgType, YkMessage message, YaokanSDKListener listener) {
        if (sdkListeners.size() > 0) {
            for (YaokanSDKListener li : sdkListeners) {
                if (li != null) {
                    li.onReceiveMsg(msgType, message);
                }
            }
        }
        // When a DeviceOnline message carries a YkDevice, the WAN manager records it under its did
        // and subscribes to it. Devices that came online before the WAN manager existed are not
        // recorded here.
        if (msgType == MsgType.DeviceOnline && message != null && message.getData() != null && message.getData() instanceof YkDevice) {
            if (WANManager.instanceWANManager() != null) {
                YkDevice device = ((YkDevice) message.getData());
                WANManager.instanceWANManager().putDevice(device.getDid(), device);
                WANManager.instanceWANManager().subDid2(device.getDid(), device);
            }
        }
        // Any message with a non-zero code is also passed to DBUtils.saveCrashLog under the tag
        // "Other". That includes normal server error codes, not only crashes.
        if (message != null && message.getCode() != 0) {
            DBUtils.saveCrashLog("Other", message.toString());
        }
        if (listener != null) {
            listener.onReceiveMsg(msgType, message);
        }
    }

    /**
     * Same as dispatchMessage; the name the managers use.
     */
    public void postMessage(MsgType msgType, YkMessage message, YaokanSDKListener listener) {
        dispatchMessage(msgType, message, listener);
    }

    /**
     * The WAN server URL that the managers are made for, as getServerUrl.
     */
    public String getWanConfig() {
        return getServerUrl();
    }

    public List<YkDevice> exportDeviceListFromDB() {
        return LitePal.findAll(YkDevice.class);
    }

    /**
     * Returns "" when there are no rows. Otherwise it serialises only did, mac, name and rf for
     * each device, e.g. [{"did":...,"mac":...,...}] in the JsonDevice field layout.
     */
    public String exportDeviceListStringFromDB() {
        List<YkDevice> ykDeviceList = exportDeviceListFromDB();
        if (ykDeviceList == null || ykDeviceList.size() <= 0) {
            return "";
        }
        List<JsonDevice> arrayList = new ArrayList<>();
        for (YkDevice ykDevice : ykDeviceList) {
            arrayList.add(new JsonDevice(ykDevice.getDid(), ykDevice.getMac(), ykDevice.getName(), ykDevice.getRf()));
        }
        return new Gson().toJson(arrayList);
    }

    /**
     * Builds a JSON array with one object per stored control. Controls whose commands are missing
     * are skipped silently. Any exception, such as a malformed provider string, turns the whole
     * result into "" and records a crash log entry.
     */
    public String exportRcString() {
        String data = "";
        try {
            List<RemoteCtrl> rcList = getRcList();
            JSONArray array = new JSONArray();
            if (rcList != null && rcList.size() > 0) {
                for (RemoteCtrl remoteCtrl : rcList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", remoteCtrl.getName());
                    if (!TextUtils.isEmpty(remoteCtrl.getProvider())) {
                        JSONObject providerJson = new JSONObject();
                        // The provider is stored as a JSON string of Operators. Here it is parsed
                        // back and re-emitted under the key names operatorId, operatorName, bid, v
                        // and areaId.
                        Operators operator = new Gson().fromJson(remoteCtrl.getProvider(), Operators.class);
                        providerJson.put("operatorId", operator.getId());
                        providerJson.put("operatorName", operator.getName());
                        providerJson.put("bid", operator.getBid());
                        providerJson.put("v", operator.getV());
                        providerJson.put("areaId", operator.getAreaId());
                        jsonObject.put("provider", providerJson);
                    }
                    jsonObject.put("rid", remoteCtrl.getRid());
                    jsonObject.put("rmodel", remoteCtrl.getRmodel());
                    jsonObject.put("be_rmodel", remoteCtrl.getBe_rmodel());
                    jsonObject.put("be_rc_type", remoteCtrl.getBe_rc_type());
                    jsonObject.put("bid", remoteCtrl.getBid());
                    jsonObject.put("mac", remoteCtrl.getMac());
                    jsonObject.put("rf", remoteCtrl.getRf());
                    jsonObject.put("rc_command_type", remoteCtrl.getRc_command_type());
                    // An empty studyId is exported as "0", so the key is always present.
                    jsonObject.put("study_id", TextUtils.isEmpty(remoteCtrl.getStudyId()) ? "0" : remoteCtrl.getStudyId());
                    // Controls with be_rc_type 7 keep their commands as a single JSON string,
                    // which is embedded as an object. Every other type is rebuilt from its RcCmd
                    // rows.
                    if (remoteCtrl.getBe_rc_type() == 7) {
                        if (TextUtils.isEmpty(remoteCtrl.getAirCmdString())) {
                            continue;
                        }
                        jsonObject.putOpt("rc_command", new JSONObject(remoteCtrl.getAirCmdString()));
                    } else {
                        // getRcData reloads the control by uuid and attaches the RcCmd rows that
                        // carry that uuid.
                        RemoteCtrl r = getRcData(remoteCtrl.getUuid());
                        if (r.getRcCmd() == null || r.getRcCmd().size() == 0) {
                            Logger.e("!!!!null");
                            continue;
                        }

                        JSONObject rc_command = new JSONObject();
                        // The rc_command map is keyed by each command's value, so two commands
                        // with the same value leave only the later one in the export.
                        for (RcCmd rdata : r.getRcCmdAll()) {
                            JSONObject rcc = new JSONObject();
                            rcc.put("name", rdata.getName());
                            rcc.put("value", rdata.getValue());
                            rcc.put("stand_key", rdata.getStand_key());
                            rcc.put("order_no", rdata.getOrder_no());
                            rc_command.put(rdata.getValue(), rcc);
                        }
                        jsonObject.put("rc_command", rc_command);
                    }
                    array.put(jsonObject);
                }
            }
            data = array.toString();
        } catch (Exception e2) {
            DBUtils.saveCrashLog("exportRcString", e2.getMessage());
            data = "";
        }
        return data;
    }

    public Application getApp() {
        return app;
    }


    /**
     * Three-way result handling, repeated in the other cloud lookups. If data is present, its
     * items are copied into a list and dispatched. If data is null with a non-zero code, that code
     * is dispatched under the same type. Any other non-null reply is dispatched as Other unless
     * its code is -2, and a null reply dispatches nothing. parentId 0 selects Province, any other
     * value selects City; for example parentId 0 with code 5 and no data gives Province with code
     * 5.
     */
    public void getArea(int parentId) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread, so the result only ever reaches the caller through
                // dispatchMessage.
                BaseR<AreaResult> areaR = irInterface.getAreas(parentId);
                if (areaR != null && areaR.getData() != null) {
                    YkMessage m = new YkMessage(areaR.getErrorCode(), areaR.getMessage());
                    List<Area> areaList = new ArrayList<>();
                    for (Area area : areaR.getData().getResult()) {
                        areaList.add(area);
                    }
                    m.setData(areaList);
                    if (parentId == 0) {
                        dispatchMessage(MsgType.Province, m, null);
                    } else {
                        dispatchMessage(MsgType.City, m, null);
                    }
                } else if (areaR != null && areaR.getErrorCode() != 0) {
                    if (parentId == 0) {
                        dispatchMessage(MsgType.Province, new YkMessage(areaR.getErrorCode(), areaR.getMessage()), null);
                    } else {
                        dispatchMessage(MsgType.City, new YkMessage(areaR.getErrorCode(), areaR.getMessage()), null);
                    }
                } else {
                    if (areaR != null && areaR.getErrorCode() != -2) {
                        dispatchMessage(MsgType.Other, new YkMessage(areaR.getErrorCode(), areaR.getMessage()), null);
                    }
                }
            }
        }).start();
    }

    /**
     * Same three-way handling as getArea, with type Brands. The whole BrandResult is attached as
     * data instead of being unpacked into a list.
     */
    public void getBrandsByType(int typeId) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<BrandResult> brandR = irInterface.getBrandsByType(typeId);
                if (brandR != null && brandR.getData() != null) {
                    YkMessage m = new YkMessage(brandR.getErrorCode(), brandR.getMessage());
                    m.setData(brandR.getData());
                    dispatchMessage(MsgType.Brands, m, null);
                } else if (brandR != null && brandR.getErrorCode() != 0) {
                    dispatchMessage(MsgType.Brands, new YkMessage(brandR.getErrorCode(), brandR.getMessage()), null);
                } else {
                    if (brandR != null && brandR.getErrorCode() != -2) {
                        dispatchMessage(MsgType.Other, new YkMessage(brandR.getErrorCode(), brandR.getMessage()), null);
                    }
                }
            }
        }).start();
    }

    /**
     * Returns the did last passed to setConfigMac; the smart-config timeout resets it to "".
     */
    public String getConfigDid() {
        return configDid;
    }

    /**
     * Returns the mac last passed to setConfigMac; the smart-config timeout resets it to "".
     */
    public String getConfigMac() {
        return configMac;
    }

    private String configMac = "";
    private String configDid = "";

    /**
     * Returns an empty list before init succeeds. After that it returns the WAN manager's device
     * list, which requires setListener to have created that manager.
     */
    public List<YkDevice> getDeviceList() {
        if (!initialized) {
            return new ArrayList<>();
        }
        return WANManager.instanceWANManager().getWanDevices();
    }

    /**
     * Same three-way handling as getArea, with type Types and the DeviceTypeResult attached as
     * data.
     */
    public void getDeviceType() {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<DeviceTypeResult> success = irInterface.getDeviceType();
                if (success != null && success.getData() != null) {
                    YkMessage m = new YkMessage(success.getErrorCode(), success.getMessage());
                    m.setData(success.getData());
                    dispatchMessage(MsgType.Types, m, null);
                } else if (success != null && success.getErrorCode() != 0) {
                    dispatchMessage(MsgType.Types, new YkMessage(success.getErrorCode(), success.getMessage()), null);
                } else {
                    if (success != null && success.getErrorCode() != -2) {
                        dispatchMessage(MsgType.Other, new YkMessage(success.getErrorCode(), success.getMessage()), null);
                    }
                }
            }
        }).start();
    }

    /**
     * Returns "" for an empty mac or when no WAN manager exists; otherwise the manager decides the
     * did.
     */
    public String getDid(String mac) {
        return !TextUtils.isEmpty(mac) && WANManager.instanceWANManager() != null
                ? WANManager.instanceWANManager().getDid(mac) : "";
    }

    /**
     * Serialises every CrashLog row; with no rows Gson produces "[]".
     */
    public String getErrorLog() {
        List<CrashLog> list = LitePal.findAll(CrashLog.class);
        return new Gson().toJson(list);
    }

    /**
     * Returns "" when the table is empty, so a caller can test for emptiness without parsing JSON.
     */
    public String getLastErrorLog() {
        if (LitePal.count(CrashLog.class) > 0) {
            CrashLog crashLog = LitePal.findLast(CrashLog.class);
            return new Gson().toJson(crashLog);
        } else {
            return "";
        }
    }


    /**
     * Same three-way handling as getArea. Items from the result are copied into a list and
     * dispatched as Matching.
     */
    public void getMatchingResult(final int areaId, final int typeId) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<MatchingResult> matchingR = irInterface.getMatchingResult(areaId, typeId);
                if (matchingR != null && matchingR.getData() != null) {
                    YkMessage m = new YkMessage(matchingR.getErrorCode(), matchingR.getMessage());
                    List<MatchingData> matchingData = new ArrayList<>();
                    for (MatchingData matchingDatum : matchingR.getData().getResult()) {
                        matchingData.add(matchingDatum);
                    }
                    m.setData(matchingData);
                    dispatchMessage(MsgType.Matching, m, null);
                } else if (matchingR != null && matchingR.getErrorCode() != 0) {
                    dispatchMessage(MsgType.Matching, new YkMessage(matchingR.getErrorCode(), matchingR.getMessage()), null);
                } else {
                    if (matchingR != null && matchingR.getErrorCode() != -2) {
                        dispatchMessage(MsgType.Other, new YkMessage(matchingR.getErrorCode(), matchingR.getMessage()), null);
                    }
                }
            }
        }).start();
    }

    /**
     * Same as the two-argument overload with a groupId added. The result is dispatched as
     * SecondMatching, so listeners can tell the two lookups apart.
     */
    public void getMatchingResult(final int areaId, final int typeId, final int groupId) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<MatchingResult> matchingR = irInterface.getMatchingResult(areaId, typeId, groupId);
                if (matchingR != null && matchingR.getData() != null) {
                    YkMessage m = new YkMessage(matchingR.getErrorCode(), matchingR.getMessage());
                    List<MatchingData> matchingData = new ArrayList<>();
                    for (MatchingData matchingDatum : matchingR.getData().getResult()) {
                        matchingData.add(matchingDatum);
                    }
                    m.setData(matchingData);
                    dispatchMessage(MsgType.SecondMatching, m, null);
                } else if (matchingR != null && matchingR.getErrorCode() != 0) {
                    dispatchMessage(MsgType.SecondMatching, new YkMessage(matchingR.getErrorCode(), matchingR.getMessage()), null);
                } else {
                    if (matchingR != null && matchingR.getErrorCode() != -2) {
                        dispatchMessage(MsgType.Other, new YkMessage(matchingR.getErrorCode(), matchingR.getMessage()), null);
                    }
                }
            }
        }).start();
    }

    /**
     * The server call takes the area id as a string, so the int is converted with +"". Handling
     * otherwise matches getArea, with type Provider.
     */
    public void getProvidersByAreaId(int areaId) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<OperatorResult> operatorsByAreaId = irInterface.getProvidersByAreaId(areaId + "");
                if (operatorsByAreaId != null && operatorsByAreaId.getData() != null) {
                    YkMessage m = new YkMessage(operatorsByAreaId.getErrorCode(), operatorsByAreaId.getMessage());
                    List<Operators> matchingData = new ArrayList<>();
                    for (Operators matchingDatum : operatorsByAreaId.getData().getResult()) {
                        matchingData.add(matchingDatum);
                    }
                    m.setData(matchingData);
                    dispatchMessage(MsgType.Provider, m, null);
                } else if (operatorsByAreaId != null && operatorsByAreaId.getErrorCode() != 0) {
                    dispatchMessage(MsgType.Provider, new YkMessage(operatorsByAreaId.getErrorCode(), operatorsByAreaId.getMessage()), null);
                } else {
                    if (operatorsByAreaId != null && operatorsByAreaId.getErrorCode() != -2) {
                        dispatchMessage(MsgType.Other, new YkMessage(operatorsByAreaId.getErrorCode(), operatorsByAreaId.getMessage()), null);
                    }
                }
            }
        }).start();
    }

    /**
     * Returns null when no control has this uuid. Commands are attached in descending stand_key
     * order, and type 7 controls also have initAirCmd called so their air command data is
     * prepared.
     */
    public RemoteCtrl getRcData(String uuid) {
        RemoteCtrl remoteCtrl = LitePal.where("uuid = ?", uuid).findFirst(RemoteCtrl.class);
        if (remoteCtrl != null) {
            List<RcCmd> rcCmds = LitePal.where("uuid = ?", uuid).order("stand_key desc").find(RcCmd.class);
            remoteCtrl.setRcCmd(rcCmds);
            if (remoteCtrl.getBe_rc_type() == 7) {
                remoteCtrl.initAirCmd();
            }
        }
        return remoteCtrl;
    }

    /**
     * Runs the same queries and the same type 7 step as getRcData.
     */
    public RemoteCtrl getRcDataByUUID(String uuid) {
        RemoteCtrl remoteCtrl = LitePal.where("uuid = ?", uuid).findFirst(RemoteCtrl.class);
        if (remoteCtrl != null) {
            List<RcCmd> rcCmds = LitePal.where("uuid = ?", uuid).order("stand_key desc").find(RcCmd.class);
            remoteCtrl.setRcCmd(rcCmds);
            if (remoteCtrl.getBe_rc_type() == 7) {
                remoteCtrl.initAirCmd();
            }
        }
        return remoteCtrl;
    }

    /**
     * Returns every stored control as loaded by LitePal.findAll, without running the command query
     * that getRcData performs.
     */
    public List<RemoteCtrl> getRcList() {
        return LitePal.findAll(RemoteCtrl.class);
    }

    /**
     * Same three-way handling as getArea. The reply is dispatched as RemoteInfo, the same type
     * remoteInfo uses, so the type alone does not show which call produced it.
     */
    public void getRfMatchingResult(final String bId, final int code, final int size) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<RemoteCtrl> remote = irInterface.getRemoteMatched(bId, code, size);
                if (remote != null && remote.getData() != null) {
                    YkMessage m = new YkMessage(remote.getErrorCode(), remote.getMessage());
                    m.setData(remote.getData());
                    dispatchMessage(MsgType.RemoteInfo, m, null);
                } else if (remote != null && remote.getErrorCode() != 0) {
                    dispatchMessage(MsgType.RemoteInfo, new YkMessage(remote.getErrorCode(), remote.getMessage()), null);
                } else {
                    if (remote != null && remote.getErrorCode() != -2) {
                        dispatchMessage(MsgType.Other, new YkMessage(remote.getErrorCode(), remote.getMessage()), null);

                    }
                }
            }
        }).start();
    }

    /**
     * Android reports an SSID wrapped in double quotes when it is readable text, so "\"Home\""
     * becomes Home; an SSID without quotes is returned unchanged.
     */
    public String getSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * True when at least one YkDevice row exists. init uses this to decide whether to start the
     * WAN service.
     */
    public boolean hasYkDevice() {
        boolean result = false;
        List<YkDevice> list = Yaokan.instance().exportDeviceListFromDB();
        if (list != null && list.size() != 0) {
            result = true;
        }
        return result;
    }

    private static Application app;

    public static final String RELEASE_DATA = "2019.11.13";
    public static final String SDK_VERSION = "1.0.8";

    /**
     * Arguments are checked synchronously and throw RuntimeException when empty. The server
     * registration runs on a new thread, and the returned instance allows chaining with saveLog or
     * setListener. The Init message with code 0 is the signal that host, port and initialized are
     * set; code -4 means the reply lacked a host or port.
     */
    public Yaokan init(Application context, final String appId, String appSecret) {
        if (context == null) {
            throw new RuntimeException("Context不能为空");
        } else if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("appId不能为空");
        } else if (TextUtils.isEmpty(appSecret)) {
            throw new RuntimeException("appSecret不能为空");
        } else {
            Yaokan.APP_ID = appId;
            Yaokan.APP_SECRET = appSecret;
            // irInterface is created before the thread starts because the thread, and every later
            // lookup, calls through it.
            irInterface = new YkanIRInterfaceImpl();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BaseR<InitR> success = irInterface.init(appId);
                    if (success != null && success.getData() != null) {
                        Yaokan.port = success.getData().getPort();
                        Yaokan.host = success.getData().getHost();
                        // A reply without a host, or with port 0, cannot form a server URL, so
                        // init stops there and reports it.
                        if (TextUtils.isEmpty(Yaokan.host) || Yaokan.port == 0) {
                            dispatchMessage(MsgType.Init, new YkMessage(-4, "数据请求错误"), null);
                        } else {
                            // Skips startService when LanService is already running, so a second
                            // init does not deliver another start request to it.
                            if (!Utility.isServiceRunning(context, LanService.class.getName())) {
                                context.startService(new Intent(context, LanService.class));
                            }
                            // WanService and the network observer are started here only when the
                            // database already holds a device.
                            if (hasYkDevice()) {
                                Yaokan.startServiceFor(Yaokan.this);
                            }
                            // The flag is set before Init is dispatched, so a listener reacting to
                            // Init can immediately call the methods that check initialized.
                            initialized = true;
                            dispatchMessage(MsgType.Init, new YkMessage(0, ""), null);
                        }
                    } else if (success != null && success.getErrorCode() != 0) {
                        dispatchMessage(MsgType.Init, new YkMessage(success.getErrorCode(), success.getMessage()), null);
                    } else {
                        if (success != null && success.getErrorCode() != -2) {
                            dispatchMessage(MsgType.Other, new YkMessage(success.getErrorCode(), success.getMessage()), null);
                        }
                    }
                }
            }).start();
            app = context;
            return this;
        }
    }

    /**
     * Parses the string twice: with Gson into RemoteCtrl objects and with org.json into raw
     * objects, pairing them by index. Each raw object is wrapped as {"data": obj} for
     * RemoteCtrl.parseJs. saveRc assigns a fresh uuid every time, so importing the same string
     * twice stores duplicates. Only JSONException is reported, as InputRcError with code -1.
     */
    public void inputRcString(String rcString) {
        try {
            Type rcList = new TypeToken<List<RemoteCtrl>>() {
            }.getType();
            List<RemoteCtrl> remoteCtrlList = JsonUtil.parseObjecta(rcString, rcList);
            JSONArray jsonArray = new JSONArray(rcString);
            if (jsonArray.length() > 0 && remoteCtrlList != null && remoteCtrlList.size() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONObject dataWrapper = new JSONObject();
                    dataWrapper.put("data", jsonObject);
                    saveRc(RemoteCtrl.parseJs(remoteCtrlList.get(i), dataWrapper));
                }
            }
        } catch (JSONException e) {
            Yaokan.instance().dispatchMessage(MsgType.InputRcError, new YkMessage(-1, e.getMessage()), null);
            DBUtils.saveCrashLog("inputRcString", e.getMessage());
        }
    }

    /**
     * Does nothing and returns false unless both did and mac are non-empty. It upserts by mac: a
     * new row is saved, and an existing row takes version, model, did, name and lan from the
     * argument. It returns true when the insert succeeds or the update touches at least one row.
     */
    public boolean inputYkDeviceToDB(YkDevice ykDevice) {
        boolean result = false;
        if (ykDevice != null && !TextUtils.isEmpty(ykDevice.getDid()) && !TextUtils.isEmpty(ykDevice.getMac())) {
            YkDevice record = LitePal.where("mac = ?", ykDevice.getMac()).findFirst(YkDevice.class);
            if (record == null) {
                result = ykDevice.save();
            } else {
                record.setVersion(ykDevice.getVersion());
                record.setModel(ykDevice.getModel());
                record.setDid(ykDevice.getDid());
                record.setName(ykDevice.getName());
                record.setLan(ykDevice.isLan());
                int code = record.update(record.getId());
                if (code > 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Every entry goes through inputYkDeviceToDB. The whole list, including entries rejected for
     * an empty did or mac, is then passed to queryStatus.
     */
    public void inputYkDevicesToDB(List<YkDevice> ykDevices) {
        if (ykDevices != null && ykDevices.size() > 0) {
            for (YkDevice ykDevice : ykDevices) {
                inputYkDeviceToDB(ykDevice);
            }
            if (WANManager.instanceWANManager() != null) {
                WANManager.instanceWANManager().queryStatus(ykDevices);
            }
        }
    }

    /**
     * A string that parses to null or to an empty list changes nothing, because the list overload
     * checks both.
     */
    public void inputYkDevicesToDB(String devicesJson) {
        Type deviceList = new TypeToken<List<YkDevice>>() {
        }.getType();
        inputYkDevicesToDB((List<YkDevice>) JsonUtil.parseObjecta(devicesJson, deviceList));
    }

    /**
     * Public and mutable. init sets it true only after a successful registration reply, and the
     * cloud lookups and commands check it.
     */
    public boolean initialized = false;

    public boolean isInit() {
        return initialized;
    }

    /**
     * Validates mac and did, then asks Driver to turn the light off (light(false)).
     */
    public void lightOff(String mac, String did) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(mac, did).light(false);
    }

    /**
     * Validates mac and did, then asks Driver to turn the light on (light(true)).
     */
    public void lightOn(String mac, String did) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(mac, did).light(true);
    }

    /**
     * Only the not-initialized case is reported to listeners. A missing or disconnected WAN
     * manager is just logged, and the status query is dropped.
     */
    public void loadDevices(List<YkDevice> ykDevices) {
        if (!initialized) {
            Logger.e("SDK未初始化");
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (WANManager.instanceWANManager() == null) {
            Logger.e("远程链接未建立");
            return;
        }
        if (!WANManager.instanceWANManager().isConnect()) {
            Logger.e("远程链接未连接");
            return;
        }
        WANManager.instanceWANManager().queryStatus(ykDevices);
    }

    @Override
    public void onNetConnected(NetworkType networkType) {

    }

    /**
     * Registers this instance so NetStateChangeReceiver calls onNetDisconnected; startService
     * calls it before starting WanService.
     */
    public void netRegitster() {
        NetStateChangeReceiver.registerObserver(this);
    }

    /**
     * Stops both services and then ends the process with System.exit(1); a null context does
     * nothing, including no exit.
     */
    public void onDestroy(Application context) {
        if (context != null) {
            context.stopService(new Intent(context, WanService.class));
            context.stopService(new Intent(context, LanService.class));
            System.exit(1);
        }
    }

    /**
     * Marks every device known to the WAN manager as offline and not on LAN, changing those
     * objects in place. It then sends one DeviceOffline message per device, with the device
     * attached as data.
     */
    @Override
    public void onNetDisconnected() {
        if (WANManager.instanceWANManager() != null) {
            List<YkDevice> wanDevices = WANManager.instanceWANManager().getWanDevices();
            if (wanDevices != null) {
                for (YkDevice device : wanDevices) {
                    device.setLan(false);
                    device.setOnline(false);
                    dispatchMessage(MsgType.DeviceOffline, new YkMessage(0, "", device), null);
                }
            }
        }

    }

    /**
     * Unregisters the receiver and this observer and stops both services without exiting the
     * process. isInitial stays true, so a later initialize returns without registering the
     * receiver again.
     */
    public void onTerminate(Application context) {
        if (context != null) {
            NetStateChangeReceiver.unRegisterReceiver(context);
            NetStateChangeReceiver.unRegisterObserver(this);
            context.stopService(new Intent(context, WanService.class));
            context.stopService(new Intent(context, LanService.class));
        }
    }

    /**
     * Same three-way handling as getArea; the control fetched for rid and type is dispatched as
     * RemoteInfo.
     */
    public void remoteInfo(final String rid, final int type) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseR<RemoteCtrl> remote = irInterface.remoteInfo(rid, type);
                if (remote != null && remote.getData() != null) {
                    YkMessage m = new YkMessage(remote.getErrorCode(), remote.getMessage());
                    m.setData(remote.getData());
                    dispatchMessage(MsgType.RemoteInfo, m, null);
                } else if (remote != null && remote.getErrorCode() != 0) {
                    dispatchMessage(MsgType.RemoteInfo, new YkMessage(remote.getErrorCode(), remote.getMessage()), null);
                } else {
                    if (remote != null && remote.getErrorCode() != -2) {
                        dispatchMessage(MsgType.Other, new YkMessage(remote.getErrorCode(), remote.getMessage()), null);
                    }
                }
            }
        }).start();
    }

    /**
     * Ignores null; removing a listener that is not registered has no effect.
     */
    public void removeSdkListener(YaokanSDKListener listener) {
        if (listener == null) {
            return;
        }
        sdkListeners.remove(listener);
    }

    /**
     * After validation, the device is dropped from the WAN manager before Driver sends its init
     * command, so the WAN side stops tracking it first.
     */
    public void resetApple(String mac, String did) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (WANManager.instanceWANManager() != null) {
            WANManager.instanceWANManager().delDevice(mac);
        }
        new Driver(mac, did).init();
    }

    /**
     * Written by the foreground and background callbacks; it starts true because the app is in
     * front when the SDK loads.
     */
    public static boolean inForeground = true;

    /**
     * Created eagerly when the class loads, so instance() always returns this same object.
     */
    private static final Yaokan mInstance = new Yaokan();


    /**
     * Set by each onFront and shut down by onBack. Null until the first foreground event.
     */
    public static EventLoopGroup udpEventLoopGroup;

    public static synchronized Yaokan instance() {
        return mInstance;
    }

    /**
     * APP_ID and APP_SECRET start empty and are filled only by init, before its background request
     * is sent.
     */
    public static String APP_ID = "";
    public static String APP_SECRET = "";

    /**
     * Null until init runs; every lookup that uses it checks initialized first.
     */
    public YkanIRInterfaceImpl irInterface;
    private static boolean isInitial = false;

    public static boolean isSaveCrash() {
        return Yaokan.saveLogEnabled;
    }

    /**
     * host and port stay "" and 0 until a successful init reply. getServerUrl concatenates them as
     * they are.
     */
    public static String host = "";
    public static int port = 0;

    /**
     * Changed through saveLog and read through isSaveCrash.
     */
    public static boolean saveLogEnabled = true;

    /**
     * Returns this so the call can be chained after init.
     */
    public Yaokan saveLog(boolean save) {
        Yaokan.saveLogEnabled = save;
        return this;
    }

    /**
     * Assigns a new 32-character uuid (a random UUID with its four hyphens removed). That uuid is
     * copied onto every command and each command is saved before the control itself. The commands
     * are saved only when getRcCmd is non-empty, even though the loop walks getRcCmdAll.
     */
    public void saveRc(RemoteCtrl remoteCtrl) {
        remoteCtrl.setUuid(UUID.randomUUID().toString().replaceAll("-", ""));
        if (remoteCtrl.getRcCmd() != null && remoteCtrl.getRcCmd().size() > 0) {
            for (RcCmd rcCmd : remoteCtrl.getRcCmdAll()) {
                rcCmd.setUuid(remoteCtrl.getUuid());
                rcCmd.save();
            }
        }
        remoteCtrl.save();
    }

    /**
     * Performs no validation and requires the WAN manager to exist; the public overloads call it
     * only after their checks.
     */
    private void sendCmd(String did, String rid, String cmd, int flag) {
        Order order = new Order(rid, cmd, flag);
        WANManager.instanceWANManager().sendOrder(did, order);
    }

    /**
     * Same checks as the six-argument overload, but it always builds the four-field Order with
     * irType.
     */
    @Deprecated
    public void sendCmd(String did, String rid, String cmd, int flag, String irType) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            dispatchMessage(MsgType.EmptyRid, new YkMessage(0, "Rid is empty"), null);
            return;
        }
        Order order = new Order(rid, cmd, flag, irType);
        WANManager.instanceWANManager().sendOrder(did, order);
    }

    /**
     * A five-field Order is built only when both irType and rcType are non-null. Otherwise the
     * call falls back to the three-field Order and drops irType even if it was given.
     */
    public void sendCmd(String did, String rid, String cmd, int flag, String irType, String rcType) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            dispatchMessage(MsgType.EmptyRid, new YkMessage(0, "Rid is empty"), null);
            return;
        }
        if (irType != null && rcType != null) {
            Order order = new Order(rid, cmd, flag, irType, rcType);
            WANManager.instanceWANManager().sendOrder(did, order);
            return;
        }
        sendCmd(did, rid, cmd, flag);
    }

    /**
     * Builds mode_speed_temp_ver_hor_p0 and sends it with flag 7. For example cold, "2", "26",
     * verticalOn, horizontalOff gives r_s2_26_u1_l0_p0. An unrecognised value leaves its field
     * empty, so only a temp of 26 gives __26___p0. getMode, getSpeed, getVer and getHor must not
     * return null, because switching on a null String throws NullPointerException.
     */
    public void sendAirCmd(String did, String rid, AirOrder cmds) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            dispatchMessage(MsgType.EmptyRid, new YkMessage(0, "Rid is empty"), null);
            return;
        }
        // A null or empty temp becomes "", so its field in the command is empty rather than
        // "null".
        String temp = TextUtils.isEmpty(cmds.getTemp()) ? "" : cmds.getTemp();
        String mode = "";
        switch (cmds.getMode()) {
            case "auto":
                mode = "a";
                break;
            case "cold":
                mode = "r";
                break;
            case "dry":
                mode = "d";
                break;
            case "hot":
                mode = "h";
                break;
            case "wind":
                mode = "w";
                break;
        }
        String speed = "";
        switch (cmds.getSpeed()) {
            case "0":
                speed = "s0";
                break;
            case "1":
                speed = "s1";
                break;
            case "2":
                speed = "s2";
                break;
            case "3":
                speed = "s3";
                break;
        }
        String ver = "";
        switch (cmds.getVer()) {
            case "verticalOff":
                ver = "u0";
                break;
            case "verticalOn":
                ver = "u1";
                break;
        }
        String hor = "";
        switch (cmds.getHor()) {
            case "horizontalOff":
                hor = "l0";
                break;
            case "horizontalOn":
                hor = "l1";
                break;
        }
        sendCmd(did, rid, mode + "_" + speed + "_" + temp + "_" + ver + "_" + hor + "_" + "p0", 7);
    }

    /**
     * Sends a six-field command of the same shape as sendAirCmd with flag 7, where only one field
     * is set and the rest hold "*". Swing.Hor sets the fourth field to u1 or u0; any other Swing
     * sets the fifth field to l1 or l0. A null Swing returns silently.
     */
    public void sendAirCmd(String did, String rid, Swing ver, boolean on) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            dispatchMessage(MsgType.EmptyRid, new YkMessage(0, "Rid is empty"), null);
            return;
        }
        if (ver == null) {
            return;
        }
        String cmd;
        if (ver == Swing.Hor) {
            cmd = "*_*_*_u" + (on ? "1" : "0") + "_*_*";
        } else {
            cmd = "*_*_*_*_l" + (on ? "1" : "0") + "_*";
        }
        sendCmd(did, rid, cmd, 7);
    }

    /**
     * Uses the static app, so initialize or init must have set it; otherwise this throws
     * NullPointerException.
     */
    private void startService() {
        netRegitster();
        app.startService(new Intent(app, WanService.class));
    }

    /**
     * Stores the mac and did reported by getConfigMac and getConfigDid; the smart-config timeout
     * clears both.
     */
    public void setConfigMac(String mac, String did) {
        configMac = mac;
        this.configDid = did;
    }

    public Yaokan setListener(DeviceCallBack listener) {
        LANManager.instanceLANManager(app).setCallBack(listener);
        WANManager.instanceWANManager(app, getServerUrl()).setCallBack(listener);
        return this;
    }

    public void setVibrate(boolean isVibrate) {
        this.isVibrate = isVibrate;
    }

    public void smartConfig(Context context, String password) {
        smartConfig(context, password, null);
    }

    /**
     * Created on the first smartConfig and reused afterwards. It runs for 60000 ms with 1000 ms
     * ticks.
     */
    public CountDownTimer smartConfigTimer;

    private YaokanSDKListener smartConfigListener;

    /**
     * A second call while one is running returns without any message. CountDownTimer posts through
     * a Handler, so the first call must come from a thread with a Looper, such as the main thread.
     * Progress and results reach the listener through dispatchMessage and through the LAN
     * manager's listener.
     */
    public void smartConfig(final Context context, final String password, final YaokanSDKListener listener) {
        if (smartConfigRunning) {
            return;
        }
        smartConfigRunning = true;
        smartConfigListener = listener;
        if (smartConfigTimer == null) {
            smartConfigTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long l) {
                    Logger.e("onTick:" + l);
                }

                @Override
                public void onFinish() {
                    // On timeout the stored config mac and did are cleared, the guard is released
                    // and the task interrupted. A failed SmartConfigResult with errcode 1 is then
                    // sent as JSON text in a code 1002 message, with its explanation in the mac
                    // field.
                    setConfigMac("", "");
                    smartConfigRunning = false;
                    if (esptouchTask != null) {
                        esptouchTask.interrupt();
                    }
                    SmartConfigResult result = new SmartConfigResult();
                    result.setResult(false);
                    result.setMac("配网超时");
                    result.setErrcode(1);
                    dispatchMessage(MsgType.SmartConfigResult, new YkMessage(1002, new Gson().toJson(result)), smartConfigListener);
                }
            };
            smartConfigTimer.start();
        } else {
            if (true) {
                // Cancelling and starting again restarts the full 60 s countdown from zero for
                // this new attempt.
                smartConfigTimer.cancel();
                smartConfigTimer.start();
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The LAN manager is given the caller's listener, so that provisioning results
                // reaching the LAN side are delivered to the same listener.
                if (LANManager.instanceLANManager(app) != null) {
                    LANManager.instanceLANManager(app).setSdkListener(listener);
                }
                // StartSmartConfig carries no message object, so listeners must handle a null
                // YkMessage for this type.
                dispatchMessage(MsgType.StartSmartConfig, null, listener);
                final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                final SmartConfigResult configResult = new SmartConfigResult();
                // WifiInfo.getFrequency only exists from API 21, so older devices skip the band
                // check.
                if (Build.VERSION.SDK_INT >= 21) {
                    int freq = wifiInfo.getFrequency();
                    // Frequencies strictly between 4900 and 5900 MHz lie in the 5 GHz band; that
                    // network is rejected with code -1 and the thread returns, ending this run (its
                    // timer and guard) so that a new attempt can start.
                    if (freq > 4900 && freq < 5900) {
                        smartConfigTimer.cancel();
                        smartConfigRunning = false;
                        configResult.setResult(false);
                        configResult.setMac("不支持5G");
                        configResult.setErrcode(1);
                        LogU.i(MsgType.SmartConfigResult.name(), "不支持5G");
                        dispatchMessage(MsgType.SmartConfigResult, new YkMessage(-1, new Gson().toJson(configResult)), listener);
                        return;
                    }
                }
                String ssid = wifiInfo.getSSID();
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                String bssid = wifiInfo.getBSSID();
                LogU.i(MsgType.StartSmartConfig.name(), ssid + "&" + bssid);
                // Kept in the field so that the timeout and stopSmartConfig can interrupt it while
                // executeForResults is blocking.
                esptouchTask = new EsptouchTask(ssid, bssid, password, context);
                // Called as each device answers. It records success and IP, normalises the BSSID
                // to upper case without colons (ab:cd becomes ABCD), and registers that mac with
                // the LAN manager.
                esptouchTask.setEsptouchListener(new IEsptouchListener() {
                    @Override
                    public void onEsptouchResultAdded(final IEsptouchResult result) {
                        configResult.setResult(result.isSuc());
                        configResult.setIp(result.getInetAddress().getHostAddress());
                        configResult.setMac(result.getBssid().toUpperCase().replaceAll(":", ""));
                        if (LANManager.instanceLANManager() != null) {
                            LANManager.instanceLANManager().putSc(configResult.getMac());
                        }
                    }
                });
                // Blocks this worker thread until the task returns. A null list ends this run like
                // the 5 GHz case and is reported as a failure with code -1, errcode 1 and the
                // result object attached as data.
                List<IEsptouchResult> resultList = esptouchTask.executeForResults(5);
                if (resultList == null) {
                    smartConfigTimer.cancel();
                    smartConfigRunning = false;
                    configResult.setResult(false);
                    configResult.setMac("配网端口被占用");
                    configResult.setErrcode(1);
                    LogU.i(MsgType.SmartConfigResult.name(), "配网端口被占用");
                    dispatchMessage(MsgType.SmartConfigResult, new YkMessage(-1, new Gson().toJson(configResult), configResult), listener);
                    return;
                }

                // Goes over the final results and overwrites configResult with each non-cancelled
                // one; successful entries register their upper-cased BSSID with the LAN manager.
                // This loop sends no message.
                for (IEsptouchResult result : resultList) {
                    if (!result.isCancelled()) {
                        configResult.setResult(result.isSuc());
                        if (result.isSuc()) {
                            configResult.setIp(result.getInetAddress().getHostAddress());
                            configResult.setMac(result.getBssid());
                            if (LANManager.instanceLANManager() != null) {
                                LANManager.instanceLANManager().putSc(configResult.getMac().toUpperCase());
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Interrupts the task and cancels the timer, so no timeout message follows. The guard is
     * cleared only when a timer exists, and CancelSmartConfig goes to registered listeners only,
     * not to the listener passed to smartConfig.
     */
    public void stopSmartConfig() {
        if (esptouchTask != null) {
            esptouchTask.interrupt();
        }
        if (smartConfigTimer != null) {
            smartConfigTimer.cancel();
            smartConfigRunning = false;
        }
        dispatchMessage(MsgType.CancelSmartConfig, null, null);
    }

    /**
     * Validates mac and did, then sends the stop-learning command through Driver.
     */
    public void stopStudy(String mac, String did) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(mac, did).stopStudy();
    }

    /**
     * remoteCtrl must not be null, since its bid is passed to rfStop.
     */
    public void stopStudyRf(String mac, String did, RemoteCtrl remoteCtrl) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(mac, did).rfStop(remoteCtrl.getBid());
    }

    /**
     * The target control and key are given to both managers before Driver starts learning, so both
     * hold them before the study command goes out.
     */
    public void study(String mac, String did, RemoteCtrl remoteCtrl, String key) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        if (WANManager.instanceWANManager() != null) {
            WANManager.instanceWANManager().setRemoteCtrl(remoteCtrl);
            WANManager.instanceWANManager().setKey(key);
        }
        if (LANManager.instanceLANManager() != null) {
            LANManager.instanceLANManager().setRemoteCtrl(remoteCtrl);
            LANManager.instanceLANManager().setKey(key);
        }
        new Driver(mac, did).study();
    }

    /**
     * Same preparation as study; the control's bid is passed to rfStudy, so remoteCtrl must not be
     * null.
     */
    public void studyRf(String mac, String did, RemoteCtrl remoteCtrl, String key) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }

        if (WANManager.instanceWANManager() != null) {
            WANManager.instanceWANManager().setRemoteCtrl(remoteCtrl);
            WANManager.instanceWANManager().setKey(key);
        }
        if (LANManager.instanceLANManager() != null) {
            LANManager.instanceLANManager().setRemoteCtrl(remoteCtrl);
            LANManager.instanceLANManager().setKey(key);
        }
        new Driver(mac, did).rfStudy(remoteCtrl.getBid());
    }

    /**
     * Validates mac and did, then calls Driver.lightTest.
     */
    public void test(String mac, String did) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(mac, did).lightTest();
    }

    /**
     * Does not check initialized, but needs the static app set and the named activity present in
     * the app.
     */
    public void toUiSdkRcDetail(String uuid) {
        Intent intent = new Intent();
        intent.putExtra("uuid", uuid);
        intent.setClassName(app, "com.dorlavex.yaokanui.RcActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * Validates mac and did, then asks Driver to run update.
     */
    public void updateDevice(String mac, String did) {
        if (TextUtils.isEmpty(mac)) {
            dispatchMessage(MsgType.EmptyMac, new YkMessage(0, "Mac is empty"), null);
            return;
        }
        if (TextUtils.isEmpty(did)) {
            dispatchMessage(MsgType.EmptyDid, new YkMessage(0, "Did is empty"), null);
            return;
        }
        new Driver(mac, did).update();
    }

    /**
     * Writes the control back to the row with its own id; a control that has never been saved has
     * no row to update.
     */
    public void updateRc(RemoteCtrl remoteCtrl) {
        remoteCtrl.update(remoteCtrl.getId());
    }

    /**
     * On success the control gets the mac, studyId "1" and the server id as rid. saveRc runs
     * before DBUtils.updateRcCmd because saveRc is what assigns the uuid that updateRcCmd needs. A
     * failure dispatches RfUploadFail with code 0 and the server message, or "" when there was no
     * reply.
     */
    public void uploadRfAndSave(final String mac, final RemoteCtrl ctrl) {
        if (!initialized) {
            dispatchMessage(MsgType.NotInit, new YkMessage(0, "SDK not initialized"), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Base64.DEFAULT ends its output with a line break, which replaceAll removes
                // before the value is sent.
                BaseR<StudyResult> s = irInterface.uploadLearnRemote(mac, ctrl, Base64.encodeToString("{}".getBytes(), Base64.DEFAULT).replaceAll("\n", ""), "");
                if (s != null && s.getData() != null) {
                    ctrl.setMac(mac);
                    ctrl.setStudyId("1");
                    ctrl.setRid(s.getData().getId());
                    saveRc(ctrl);
                    DBUtils.updateRcCmd(ctrl.getUuid(), s.getData().getId());
                    dispatchMessage(MsgType.RfUploadSuccess, new YkMessage(0, ""), null);
                } else {
                    dispatchMessage(MsgType.RfUploadFail, new YkMessage(0, s != null ? s.getMessage() : ""), null);
                }
            }
        }).start();
    }
}
