/*
 * Persists the SDK's LitePal models (devices, remote controls, key toggle state, remote commands,
 * crash logs and air-power readings) and converts the device and remote-control tables to and from
 * JSON. The save methods upsert: they look up an existing row by a natural key (mac or rid), copy
 * selected fields onto it and update it by its id, or else insert the incoming object as a new
 * row. The string loaders clear the table before parsing and upserting, so the JSON replaces the
 * stored list. Crash logging and asset reading are standalone helpers that share no state with the
 * database methods.
 */
package com.dorlavex.yaokansdk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dorlavex.litepal.LitePal;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.AirPower;
import com.dorlavex.yaokansdk.model.CrashLog;
import com.dorlavex.yaokansdk.model.KeyStatus;
import com.dorlavex.yaokansdk.model.RcCmd;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkRemoteControl;
import com.dorlavex.yk.YKTools;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class DBUtils {
    private static GsonBuilder gsonBuilder = new GsonBuilder();

    //设备列表
    public static List<YkDevice> getDeviceList() {
        return getList(YkDevice.class);
    }

    public static String getDeviceListString() {
        return getListString(YkDevice.class);
    }

    //遥控列表
    public static List<YkRemoteControl> getRemoteControlList() {
        return getList(YkRemoteControl.class);
    }

    public static String getRemoteControlListString() {
        return getListString(YkRemoteControl.class);
    }

    private static <T> List<T> getList(Class<T> cls) {
        return LitePal.findAll(cls);
    }

    private static String getListString(Class cls) {
        Gson builder = new Gson();
        return builder.toJson(LitePal.findAll(cls));
    }

    //存入数据库
    public static void saveDeviceList(List<YkDevice> devices) {
        for (YkDevice device : devices) {
            saveDevice(device);
        }
    }

    public static void saveRemoteControlList(List<YkRemoteControl> remoteControls) {
        for (YkRemoteControl remoteControl : remoteControls) {
            saveRemoteControl(remoteControl);
        }
    }

    /**
     * Upserts by rid: a matching row keeps its id and takes bid, brand, both models, did, mac,
     * tid, name and type from the argument; with no match the argument itself is inserted.
     */
    public static void saveRemoteControl(YkRemoteControl remoteControl) {
        YkRemoteControl rc = null;
        // The count check skips the lookup on an empty table, which leaves rc null so the row is
        // inserted.
        if (LitePal.count(YkRemoteControl.class) != 0)
            rc = LitePal.where("rid = ?", remoteControl.getRid()).findFirst(YkRemoteControl.class);
        if (rc != null) {
            //有数据更新
            rc.setBid(remoteControl.getBid());
            rc.setBrand(remoteControl.getBrand());
            rc.setBeRmodel(remoteControl.getBeRmodel());
            rc.setDid(remoteControl.getDid());
            rc.setMac(remoteControl.getMac());
            rc.setTid(remoteControl.getTid());
            rc.setName(remoteControl.getName());
            rc.setRmodel(remoteControl.getRmodel());
            rc.setType(remoteControl.getType());
            // The row id comes from the matched row rc.
            rc.update(rc.getId());
        } else {
            //无数据创建
            remoteControl.save();
        }
    }

    /**
     * Upserts by mac; only did, model and name are copied onto a matching row, so its other stored
     * columns keep their values.
     */
    public static void saveDevice(YkDevice device) {
        YkDevice ykDevice = null;
        if (LitePal.count(YkDevice.class) != 0)
            ykDevice = LitePal.where("mac = ?", device.getMac()).findFirst(YkDevice.class);
        if (ykDevice != null) {
            //有数据更新
            ykDevice.setDid(device.getDid());
            ykDevice.setModel(device.getModel());
            ykDevice.setName(device.getName());
            ykDevice.update(ykDevice.getId());
        } else {
            //无数据创建
            device.save();
        }
    }

    private static int deleteData(Class mClass) {
        return LitePal.deleteAll(mClass);
    }

    /**
     * Used by both string loaders to turn a JSON array into a typed list.
     */
    private static <T> T parseObject(String jsonString, Type type) {
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        return gsonBuilder.create().fromJson(jsonString, type);
    }

    /**
     * Rows are deleted before parsing, so the table stays empty if parsing or saving throws. Since
     * the table is empty, each parsed device takes saveDevice's insert branch, except when two
     * entries share a mac: the later one then updates the row of the earlier one.
     */
    public static void saveDeviceListString(String deviceListString) {
        deleteData(YkDevice.class);
        List<YkDevice> deviceList = (ArrayList<YkDevice>) parseObject(deviceListString,
                new TypeToken<List<YkDevice>>() {
                }.getType());
        saveDeviceList(deviceList);
    }

    /**
     * Same replace-then-upsert sequence as the device loader, with duplicates merged on rid
     * instead of mac.
     */
    public static void saveRemoteControlListString(String remoteControlListString) {
        deleteData(YkRemoteControl.class);
        List<YkRemoteControl> remoteControlList = (ArrayList<YkRemoteControl>) parseObject(remoteControlListString,
                new TypeToken<List<YkRemoteControl>>() {
                }.getType());
        saveRemoteControlList(remoteControlList);
    }

    /**
     * Alternates the returned key per (rid, key) pair and stores the state in KeyStatus.open.
     * Example with key "power": the first call creates the row with open "1" and returns "power";
     * the second sees "1", stores "0" and returns "power_r"; the third sees "0", stores "1" and
     * returns "power"; the pattern then repeats.
     */
    public static String getLastKey(String rid, String key) {
        KeyStatus ks = LitePal.where("rid = ? and key = ?", rid, key).findFirst(KeyStatus.class);
        if (ks == null) {
            ks = new KeyStatus();
            ks.setRid(rid);
            ks.setKey(key);
            ks.setOpen("1");
            ks.save();
            return key;
        } else {
            if ("1".equals(ks.getOpen())) {
                key = key + "_r";
                ks.setOpen("0");
            } else {
                ks.setOpen("1");
            }

            ks.update(ks.getId());
            return key;
        }
    }

    /**
     * True when at least one RcCmd row has this uuid and value.
     */
    public static boolean isContainR(String uuid, String value) {
        List<RcCmd> commands = LitePal.where("uuid = ? and value = ?", uuid, value).find(RcCmd.class);
        if (commands.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same check, except that the first argument is matched against the rid column, not uuid.
     */
    public static boolean isContainRByRid(String uuid, String value) {
        List<RcCmd> commands = LitePal.where("rid = ? and value = ?", uuid, value).find(RcCmd.class);
        if (commands.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Deletes the first RcCmd whose uuid equals rid and whose value is value plus "_r". For
     * example, value "power" removes the "power_r" command. Nothing happens when there is no
     * match.
     */
    public static void deleteReverseKey(String rid, String value) {
        RcCmd command = LitePal.where("uuid = ? and value = ?", rid, value + "_r").findFirst(RcCmd.class);

        if (command != null) {
            command.delete();
        }
    }

    /**
     * Writes rid into every RemoteCtrl row whose uuid equals tempid. The row count is not
     * returned, so callers cannot tell how many rows changed.
     */
    public static void updateRcRid(String tempid, String rid) {
        ContentValues values = new ContentValues();
        values.put("rid", rid);
        LitePal.updateAll(RemoteCtrl.class, values, "uuid = ?", tempid);
    }
    
    /**
     * The template RcCmd carries only rid, and updateAll writes that value into every RcCmd row
     * whose uuid equals old.
     */
    public static void updateRcCmd(String old, String rid) {
        RcCmd rcCmd = new RcCmd();
        rcCmd.setRid(rid);
        rcCmd.updateAll("uuid = ?", old);
    }


    /**
     * Logs and stores an entry only when Yaokan.instance() is non-null and Yaokan.isSaveCrash() is
     * true; otherwise it does nothing. The name is stored through YKTools.encode(5, ...).
     */
    public static void saveCrashLog(String crashName, String crashLogs) {
        if (Yaokan.instance() != null) {
            if (Yaokan.isSaveCrash()){
                Logger.e(crashLogs);
                CrashLog crashLog = new CrashLog();
                crashLog.setDate(new Date());
                crashLog.setType(new YKTools().encode(5,crashName));
                // Logs longer than 300 characters are gzipped and Base64-encoded with z = 1, and
                // shorter ones go through YKTools.encode with z = 0, so z tells a reader which
                // decoding applies. For example, a 500-character trace takes the gzip branch.
                if (crashLogs.length() > 300) {
                    String log = gzipBase64(crashLogs);
                    crashLog.setLog(log);
                    crashLog.setZ(1);
                } else {
                    String log = new YKTools().encode(5, crashLogs);
                    crashLog.setLog(log);
                    crashLog.setZ(0);
                }
                crashLog.save();
    
    
            }
        }
       
    }

    /**
     * Null or empty input is returned unchanged. The text is turned into bytes with the platform
     * default charset.
     */
    public static String gzipBase64(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Base64.DEFAULT wraps its output into lines, so long results contain line breaks.
        return new String(Base64.encode(out.toByteArray(), Base64.DEFAULT));
    }

    /**
     * Never returns null. With an empty mac or no matching row it returns a new AirPower without a
     * mac, and saveAirPower uses that to choose between insert and update. When several rows share
     * the mac, the first one found is returned.
     */
    public static AirPower getAirPower(String mac) {
        List<AirPower> airPowers = null;
        AirPower airPower = null;
        if (!TextUtils.isEmpty(mac)) {
            airPowers = LitePal.where("mac = ?", mac).find(AirPower.class);
            if (airPowers != null && airPowers.size() > 0) {
                airPower = airPowers.get(0);
            }
        }
        if (airPower == null) {
            airPower = new AirPower();
        }
        return airPower;
    }

    /**
     * Ignores null input and an empty mac. An existing row for the mac gets power and powerCon
     * updated; otherwise the blank object from getAirPower is given the mac and values and then
     * inserted.
     */
    public static void saveAirPower(AirPower airPower) {
        if (airPower == null || TextUtils.isEmpty(airPower.getMac())) {
            return;
        }
        AirPower airPow = getAirPower(airPower.getMac());
        if (!TextUtils.isEmpty(airPow.getMac())) {
            airPow.setPower(airPower.getPower());
            airPow.setPowerCon(airPower.getPowerCon());
            airPow.update(airPow.getId());
        } else {
            airPow.setMac(airPower.getMac());
            airPow.setPower(airPower.getPower());
            airPow.setPowerCon(airPower.getPowerCon());
            airPow.save();
        }
    }

    /**
     * Returns "" when the asset cannot be opened or read. readLine drops line terminators, so
     * lines are joined with no separator: a file holding "a\nb" yields "ab".
     */
    public static String getAssetString(Context context, String name) {
        String msj = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getAssets().open(name));
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuffer buffer = new StringBuffer();
            String Result = "";

            while ((Result = bufReader.readLine()) != null) {
                buffer.append(Result);
            }
            inputReader.close();
            bufReader.close();
            msj = buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return msj;
    }
}
