/*
 * Turns raw text messages from devices into SDK events and stored records. handleMessage drops
 * empty messages and repeats within one second. It then tests the text against a fixed chain of
 * markers in order: air-conditioner power state, firmware version, registration outcome, learning
 * result, download progress, encoded device info. The first match decides the action. A learning
 * result is decoded, wrapped as JSON, uploaded through irInterface and written to the local
 * database, using the remoteCtrl and key set beforehand through the setters; remoteCtrl is cleared
 * after each upload attempt. The notify overloads post device online and offline events, and turn
 * the first online report of the MAC under configuration into a smart-config success.
 */
package com.dorlavex.yaokansdk.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.dorlavex.yaokansdk.C;
import com.dorlavex.yaokansdk.callback.DeviceCallBack;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.model.AirPower;
import com.dorlavex.yaokansdk.model.AppleStudyResult;
import com.dorlavex.yaokansdk.model.BaseR;
import com.dorlavex.yaokansdk.model.CheckVersionResult;
import com.dorlavex.yaokansdk.model.DownloadResult;
import com.dorlavex.yaokansdk.model.HardInfo;
import com.dorlavex.yaokansdk.model.LanDevice;
import com.dorlavex.yaokansdk.model.ProgressResult;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.SmartConfigResult;
import com.dorlavex.yaokansdk.model.StudyResult;
import com.dorlavex.yaokansdk.model.UpdateKeyMsg;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.dorlavex.yaokansdk.utils.DBUtils;
import com.dorlavex.yaokansdk.utils.Logger;
import com.dorlavex.yk.YKTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 管理基类
 */
public class BaseManager {
    /**
     * Passed, with the WAN config, when notify(LanDevice) obtains the WAN manager.
     */
    public Application application;
    /**
     * Name of the key being learned. It is the outer JSON field name and the key sent with the
     * cache update, and it must be non-empty when a learning result arrives or StudyError -3 is
     * posted.
     */
    public String key;
    public Gson gson = new Gson();
    /**
     * Remote that a learned code is uploaded to. It is set through setRemoteCtrl and set to null
     * after each upload attempt, so every learning session needs it set again.
     */
    public RemoteCtrl remoteCtrl;
    /**
     * Handed to postMessage only for a registration error; both registration outcomes set it to
     * null.
     */
    public YaokanSDKListener sdkListener;
    public List<DeviceCallBack> deviceCallBacks = new ArrayList<>();
    /**
     * Uploads learned codes; the id in its result becomes the remote's new rid.
     */
    public YkanIRInterfaceImpl irInterface = new YkanIRInterfaceImpl();

    /**
     * True only when the LAN manager exists and has a device with this id.
     */
    public boolean isLanDevice(String did) {
        return (LANManager.instanceLANManager() != null && LANManager.instanceLANManager().LanDevice(did) != null);
    }

    /**
     * 处理消息
     *
     * @param did     设备id
     * @param message 消息内容
     */
    public void handleMessage(String did, String source, String message) {
        // Log tag built from the source and the id as received, before a 16-character id is mapped
        // to a MAC.
        String key = source + "_" + did;
        // An empty message or id is ignored before it is logged or deduplicated.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(did)) {
            return;
        }
        // A 16-character id is replaced with whatever getMac returns for it, and later branches
        // use that value.
        if (did.length() == 16 && WANManager.instanceWANManager() != null) {
            did = WANManager.instanceWANManager().getMac(did);
        }
        // Line breaks are stripped, so the same payload split differently compares equal in the
        // repeat check.
        message = message.replaceAll("\r", "").replaceAll("\n", "");
        //一秒内重复的消息直接忽略
        long currentTime = System.currentTimeMillis();
        // A message is handled when it differs from the last one or arrives at least 1000 ms after
        // it. A repeat still moves lastTime forward, and the comparison ignores device and source.
        // Example: a message sent at 0, 600 and 1400 ms is handled only at 0, because 600-0 and
        // 1400-600 are both under 1000.
        if (!C.lastString.equals(message) || currentTime - C.lastTime >= 1000) {
            Logger.e(key, message);
            C.lastTime = currentTime;
            C.lastString = message;
        } else {
            C.lastTime = currentTime;
            Logger.e(key, "return :" + message);
            return;
        }
        //记录空调能控状态
        if (message.contains("{") && message.contains("powerCon")) {
            AirPower airPower = gson.fromJson(message, AirPower.class);
            airPower.setMac(did);
            DBUtils.saveAirPower(airPower);
            return;
        }
        //固件版本信息
        else if (message.contains("{") && message.contains("otaversion")) {
            CheckVersionResult result = gson.fromJson(message, CheckVersionResult.class);
            Yaokan.instance().postMessage(MsgType.otaVersion, new YkMessage(0, new Gson().toJson(result), result), null);
            return;
        }
        //注册成功
        else if (message.contains("{") && message.contains("zhuce data ok")) {
            // Registration success posts nothing; it only drops the listener.
            sdkListener = null;
            return;
        }
        //注册失败
        else if (message.contains("{") && message.contains("zhuce data error")) {
            // Failure is reported with errcode -5 and a fixed placeholder in place of the MAC.
            SmartConfigResult smartConfigResult = new SmartConfigResult();
            smartConfigResult.setErrcode(-5);
            smartConfigResult.setMac("HARD_REGISTER_ERROR");
            smartConfigResult.setResult(false);
            Yaokan.instance().postMessage(MsgType.SmartConfigResult, new YkMessage(-5, new Gson().toJson(smartConfigResult), smartConfigResult), sdkListener);
            sdkListener = null;
            return;
        }
        //学习结果
        else if (message.contains("\"type\":\"IR\"")
                || message.contains("\"type\":\"433\"")
                || message.contains("\"type\":\"315\"")
                || message.contains("\"type\":\"OTHER\"")) {
            AppleStudyResult studyResult = new Gson().fromJson(message, AppleStudyResult.class);
            // A missing result or empty data ends the session with StudyError -1, and remoteCtrl
            // is kept.
            if (studyResult == null || TextUtils.isEmpty(studyResult.getData())) {
                Yaokan.instance().postMessage(MsgType.StudyError, new YkMessage(-1, "study result is null"), null);
                return;
            }
            // encode stays 02 for OTHER data; lookCode is assigned on every path below.
            String encode = "02", lookCode;
            String ir_cmd;
            //接收radio数据
            if ("OTHER".equals(studyResult.getType())) {
                // OTHER data is decoded, trailing '0' characters are stripped, and an odd length
                // is padded with one '0'. Data made only of zeros is left as is, since the loop
                // never finds a non-zero character.
                String data = new YKTools().decode(5, studyResult.getData()).trim();
                for (int i = data.length(); i > 0; i--) {
                    if (data.charAt(i - 1) != '0') {
                        data = data.substring(0, i);
                        break;
                    }
                }
                if (data.length() % 2 == 1) {
                    data += "0";
                }
                // Data starting with 0600 loses those four characters and is framed with YLT_PRO;
                // other data is framed with YBL_PRO. Both add the byte count as upper-case hex,
                // padded to two digits. Example: 0600ABC000 becomes 0600ABC, then 0600ABC0, then
                // ABC0 with count 2, so ir_cmd is YLT_PRO + 02 + ABC0.
                if (data.startsWith("0600")) {
                    data = data.substring(4);
                    String len = Integer.toHexString(data.length() / 2).toUpperCase();
                    if (len.length() == 1)
                        len = "0" + len;
                    ir_cmd = Driver.YLT_PRO + len;
                } else {
                    String len = Integer.toHexString(data.length() / 2).toUpperCase();
                    if (len.length() == 1)
                        len = "0" + len;
                    ir_cmd = Driver.YBL_PRO + len;
                }
                ir_cmd += data;
                // Radio data always uploads with lookCode 10.
                lookCode = "10";
            }
            //接收IR及315/433数据
            else {
                // The first two characters of the raw data are a code type, and the rest is
                // decoded as the command.
                final String codeType = studyResult.getData().substring(0, 2);
                lookCode = codeType;
                // For 315 and 433, code types 03 and 05 map to encode 01, 04 and 06 map to 02, and
                // any other type is kept as encode.
                if ("315".equals(studyResult.getType())
                        || "433".equals(studyResult.getType())) {
                    if ("03".equals(codeType) || "05".equals(codeType)) {
                        encode = "01";
                    } else if ("04".equals(codeType) || "06".equals(codeType)) {
                        encode = "02";
                    } else {
                        encode = codeType;
                    }
                    //品牌3168时 按编码替换学习码
                    if (remoteCtrl != null && remoteCtrl.getBid() == 3168) {
                        if ("01".equals(encode)) {
                            lookCode = "1608";
                        } else {
                            lookCode = "1708";
                        }
                    }

                } else {
                    encode = codeType;
                    lookCode = "";
                }
                // IR ends with lookCode equal to its code type, overriding the empty value set
                // above.
                if ("IR".equals(studyResult.getType())) {
                    lookCode = encode;
                }
                String result = studyResult.getData().substring(2);
                ir_cmd = new YKTools().decode(5, result);
            }
            // An empty decode result posts StudyError -2 and, unlike the upload path, leaves
            // remoteCtrl set.
            if (!TextUtils.isEmpty(ir_cmd)) {
                ir_cmd = ir_cmd.trim();
                if (remoteCtrl != null && !TextUtils.isEmpty(this.key)) {
                    try {
                        JSONObject keyJSON = new JSONObject();
                        keyJSON.put("key", this.key);
                        // encode must be numeric; a non-numeric value throws here and lands in the
                        // catch as StudyError -5.
                        keyJSON.put("encode", Integer.valueOf(encode));
                        keyJSON.put("src", new YKTools().encode(6, ir_cmd));
                        JSONObject jsb = new JSONObject();
                        // Payload shape is {key: {key, encode, src}}, with src the command
                        // re-encoded. It is Base64 encoded without line breaks before upload.
                        jsb.put(this.key, keyJSON);
                        // The upload takes the MAC, so a 16-character id still left is looked up
                        // in the WAN device list and replaced only when a MAC is found.
                        if (did.length() == 16) {
                            YkDevice wanDevices = WANManager.instanceWANManager().getWanDevices(did);
                            if (wanDevices != null && !TextUtils.isEmpty(wanDevices.getMac())) {
                                did = wanDevices.getMac();
                            }
                        }
                        BaseR<StudyResult> r = irInterface.uploadLearnRemote(did, remoteCtrl,
                                Base64.encodeToString(jsb.toString().getBytes(), Base64.DEFAULT).replaceAll("\n", ""), lookCode);
                        // Success needs both a response and its data. The returned id is stored as
                        // the remote's cmd and rid, studyId becomes 1, and the WAN cache update is
                        // published before StudySuccess is posted.
                        if (r != null && r.getData() != null) {
                            DBUtils.updateRcCmd(remoteCtrl.getUuid(), r.getData().getId());
                            remoteCtrl.setStudyId("1");
                            DBUtils.updateRcRid(remoteCtrl.getUuid(), r.getData().getId());
                            remoteCtrl.setRid(r.getData().getId());
                            /*推送缓存*/
                            WANManager.instanceWANManager().publishMessage("cache/update", new Gson().toJson(new UpdateKeyMsg(r.getData().getId(), this.key)));
                            Yaokan.instance().postMessage(MsgType.StudySuccess, new YkMessage(0, this.key, remoteCtrl), null);
                            // Any record isContainR finds for this remote and key is deleted after
                            // the success.
                            boolean containR = DBUtils.isContainR(remoteCtrl.getUuid(), this.key);
                            if (containR) {
                                DBUtils.deleteReverseKey(remoteCtrl.getUuid(), this.key);
                            }
                        } else {
                            // The failing payload is written to the crash log before StudyError -6
                            // is posted.
                            DBUtils.saveCrashLog("Study", did + " " + jsb.toString() + " " + lookCode);
                            Yaokan.instance().postMessage(MsgType.StudyError, new YkMessage(-6, "upload fail"), null);
                        }
                    } catch (Exception e) {
                        Logger.e(e.getMessage());
                        DBUtils.saveCrashLog("Study", e.getMessage());
                        Yaokan.instance().postMessage(MsgType.StudyError, new YkMessage(-5, e.getMessage()), null);
                    }
                    // Cleared after every upload attempt, whether it succeeded or failed.
                    remoteCtrl = null;
                } else if (remoteCtrl == null) {
                    Yaokan.instance().postMessage(MsgType.StudyError, new YkMessage(-4, "RemoteCtrl is null"), null);
                } else if (TextUtils.isEmpty(this.key)) {
                    Yaokan.instance().postMessage(MsgType.StudyError, new YkMessage(-3, "key is empty"), null);
                }
            } else {
                Yaokan.instance().postMessage(MsgType.StudyError, new YkMessage(-2, "decode error"), null);
            }
        }
        //下载的信息包括 start progress sucess fail
        else if (message.contains("{") && message.contains("download")) {
            DownloadResult downloadResult = new Gson().fromJson(message, DownloadResult.class);
            if (downloadResult != null && !TextUtils.isEmpty(downloadResult.getDownload())) {
                if (downloadResult.getDownload().contains("start")) {
                    Yaokan.instance().postMessage(MsgType.UpdateStart,
                            new YkMessage(0, "download start",
                                    new ProgressResult(did, "0%")), null);
                } else if (downloadResult.getDownload().contains("sucess")) {
                    Yaokan.instance().postMessage(MsgType.UpdateSuc,
                            new YkMessage(0, "download suc",
                                    new ProgressResult(did, "100%")), null);
                } else if (downloadResult.getDownload().contains("fail")) {
                    Yaokan.instance().postMessage(MsgType.UpdateFail,
                            new YkMessage(0, "download fail",
                                    new ProgressResult(did, "0%")), null);
                } else if (downloadResult.getDownload().contains("progress")) {
                    String d = downloadResult.getDownload();
                    if (!TextUtils.isEmpty(d)) {
                        // Progress is the text after the colon, used only when there is exactly
                        // one colon; e.g. progress:45% posts 45%.
                        String[] split = d.split(":");
                        if (split != null && split.length == 2) {
                            Yaokan.instance().postMessage(MsgType.UpdateProgress,
                                    new YkMessage(0, "download progress",
                                            new ProgressResult(did, split[1]))
                                    , null);
                        }
                    }
                }
            }
        }
        //设备信息
        else if (!message.contains("\"type\":\"53\"") && !message.contains("{")) {
            String decode = new YKTools().decode(5, message);
            decode = decode.trim();
            if (!TextUtils.isEmpty(decode) && !TextUtils.isEmpty(decode)) {
                if (decode.contains("mac") &&
                        decode.contains("ip") &&
                        decode.contains("signal")) {
                    HardInfo info = new Gson().fromJson(decode, HardInfo.class);
                    Yaokan.instance().postMessage(MsgType.DeviceInfo, new YkMessage(0, new Gson().toJson(info)), null);
                }
            }
        }
    }


    /**
     * 通知 设备上下线
     */
    public void notify(LanDevice device, boolean isOnline) {
        // Only the offline case is handled; an online LAN report posts nothing here.
        YkDevice ykDevice = device.transToDevice();
        if (!isOnline) {
            YkDevice wanDevices = WANManager.
                    instanceWANManager(application, Yaokan.instance().getWanConfig()).
                    getWanDevices(device.getDid());
            // The offline event is suppressed while the WAN manager still lists a device under the
            // same id.
            if (wanDevices != null) {
                return;
            }
            Yaokan.instance().postMessage(MsgType.DeviceOffline,
                    new YkMessage(0, "", ykDevice),
                    null);
        }
    }


    public void setKey(String key) {
        this.key = key;
    }

    public void setRemoteCtrl(RemoteCtrl ctrl) {
        this.remoteCtrl = ctrl;
    }

    public void setSdkListener(YaokanSDKListener sdkListener) {
        this.sdkListener = sdkListener;
    }

    /**
     * Posts a HardInfo as constructed, with no fields set here.
     */
    public void reportDeviceInfo() {
        HardInfo info = new HardInfo();
        Yaokan.instance().postMessage(MsgType.DeviceInfo,
                new YkMessage(0, new Gson().toJson(info)), null);
    }

    /**
     * 通知 设备上下线
     */
    public void notify(YkDevice device, boolean isOnline) {
        /*判断是否是新增硬件*/
        // LAN and WAN report from their own threads; the configured MAC is checked and cleared under
        // one lock, so only the first online report of that MAC counts as newly added.
        synchronized (BaseManager.class) {
            if (isOnline && isOnline && Yaokan.instance() != null && !TextUtils.isEmpty(Yaokan.instance().getConfigMac()) && Yaokan
                    .instance().getConfigMac().equals(device.getMac())) {
                // Config state is cleared and smart config stopped before the success result is
                // posted.
                Yaokan.instance().setConfigMac("", "");
                Yaokan.instance().stopSmartConfig();
                // Success carries errcode 0 and the device's real MAC and id.
                SmartConfigResult smartConfigResult = new SmartConfigResult();
                smartConfigResult.setErrcode(0);
                smartConfigResult.setMac(device.getMac());
                smartConfigResult.setDid(device.getDid());
                smartConfigResult.setResult(true);
                Yaokan.instance().postMessage(MsgType.SmartConfigResult, new YkMessage(0, new Gson().toJson(smartConfigResult), smartConfigResult), null);
            }
        }
        // Online and offline events are posted for every report, including the one just turned
        // into a config success.
        Yaokan.instance().postMessage(isOnline ? MsgType.DeviceOnline : MsgType.DeviceOffline,
                new YkMessage(0, "", device),
                null);
    }
}
