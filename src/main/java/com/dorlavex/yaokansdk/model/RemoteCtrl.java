/*
 * Stores one remote locally through LitePal and turns a server response into its command set.
 * parseJs reads data.rc_command in one of two ways: for type 7 it becomes a single air-conditioner
 * AirCmd, kept both as an object and as JSON text; otherwise it is a key map flattened into a
 * sorted RcCmd list. getRcCmd then serves a cached view without the "_r" commands.
 * getRc_command_type derives the control mode from be_rc_type, rf and studyId. Identity rests on
 * rid alone.
 */
package com.dorlavex.yaokansdk.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dorlavex.litepal.crud.LitePalSupport;
import com.dorlavex.yaokansdk.utils.DBUtils;
import com.dorlavex.yaokansdk.utils.JsonUtil;
import com.dorlavex.yaokansdk.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 本地保存的遥控器
 *
 */
public class RemoteCtrl extends LitePalSupport {

    @Expose
    @SerializedName("be_rc_type")
    private int be_rc_type;
    @Expose
    @SerializedName("be_rmodel")
    private String be_rmodel;
    @Expose
    @SerializedName("bid")
    private int bid;
    @Expose
    @SerializedName("mac")
    private String mac;
    @Expose
    @SerializedName("rmodel")
    private String rmodel;
    @Expose
    @SerializedName("rid")
    private String rid;
    @Expose
    @SerializedName("name")
    private String name = "";
    /**
     * rf and studyId default to "0", a value for which getRc_command_type leaves the command type
     * unchanged.
     */
    @Expose
    @SerializedName("rf")
    private String rf = "0";
    @Expose
    @SerializedName("study_id")
    private String studyId = "0";

    /**
     * The default of 1 is what getRc_command_type returns when none of its three overriding
     * conditions holds.
     */
    @Expose
    @SerializedName("rc_command_type")
    private int rc_command_type = 1;

    /**
     * 该字段服务于三方开发者，用于区分同一个品牌，不同控制方式(比如:云控，内控)的不同实现
     */
    @Expose
    @SerializedName("provider")
    private String provider = "";

    private int id;

    private String uuid;

    /**
     * parseJs fills either this list or the two air fields below, depending on be_rc_type.
     */
    private List<RcCmd> rc_command;

    private AirCmd airCmd;
    /**
     * Keeps the raw JSON so that initAirCmd can rebuild airCmd from it later.
     */
    private String airCmdString;

    /**
     * Lazy cache of getRcCmd; it is reset when setRcCmd replaces rc_command.
     */
    public List<RcCmd> curList;

    /**
     * Fills ctr from a response whose rc_command sits under "data", and ctr's be_rc_type must
     * already be set because it picks the branch. Only JSONException is caught: it is logged and
     * saved as a crash log, and ctr is returned with whatever was set before the failure. So a
     * missing "data" or "rc_command" leaves the commands unchanged.
     */
    public static RemoteCtrl parseJs(RemoteCtrl ctr, JSONObject json) {
        try {
            JSONObject data = json.getJSONObject("data");
            int beRcType = ctr.getBe_rc_type();
            if (7 == beRcType) {
                //空调
                String airCmd = data.getJSONObject("rc_command").toString();
                // Both the parsed AirCmd and its JSON text are kept, so the string can be stored
                // and re-parsed by initAirCmd.
                ctr.setAirCmd(new Gson().fromJson(airCmd,AirCmd.class));
                ctr.setAirCmdString(airCmd);
            } else {
                // 智能设备及其他遥控器
                Object result = data.get("rc_command");
                Type type = new TypeToken<HashMap<String, RcCmd>>() {
                }.getType();
                // If the parse does not yield a HashMap, nothing is set and any earlier command
                // list stays in place.
                Object parsetObject = JsonUtil.parseObjecta(result.toString(),
                        type);
                if (parsetObject != null && parsetObject instanceof HashMap) {
                    HashMap<String, RcCmd> rc_command =
                            (HashMap<String, RcCmd>) parsetObject;
                    Iterator<Map.Entry<String, RcCmd>> iterator =
                            rc_command.entrySet().iterator();
                    List<RcCmd> rcCmds = new ArrayList<RcCmd>();
                    while (iterator.hasNext()) {
                        Map.Entry<String, RcCmd> next = iterator.next();
                        RcCmd cmd = next.getValue();
                        // The map key becomes the command's value, so each entry keeps its key
                        // after the map is flattened; entries with a null command or an empty key
                        // are dropped.
                        String value = next.getKey();
                        if(cmd==null||TextUtils.isEmpty(value)){
                            continue;
                        }
                        // rid is copied from ctr, so ctr's rid must be set before parseJs for the
                        // commands to carry it.
                        cmd.setRid(ctr.getRid());
                        cmd.setValue(value);
                        rcCmds.add(cmd);
                    }
                    // Orders commands by a score, highest first: 300 if stand_key is 1, minus
                    // order_no. Example: a standard key with order_no 5 scores 295 and a plain key
                    // with order_no 2 scores -2. compare gives -2 - 295 = -297, so the standard
                    // key comes first. Among keys of the same kind, the lower order_no comes
                    // first, and a null side compares as equal.
                    Collections.sort(rcCmds, new Comparator<RcCmd>() {

                        @Override
                        public int compare(RcCmd lhs,
                                           RcCmd rhs) {
                            int c = 0;
                            if (lhs == null || rhs == null) {
                                return c;
                            } else {
                                int l = 0;
                                int r = 0;
                                if (lhs.getStand_key() == 1) {
                                    l = 300;//铺在前面,优先级高
                                }
                                if (rhs.getStand_key() == 1) {
                                    r = 300;
                                }
                                return r - rhs.getOrder_no() - (l - lhs.getOrder_no());
                            }
                        }
                    });
                    // setRcCmd also clears curList, so the next getRcCmd rebuilds its filtered
                    // view from the new list.
                    ctr.setRcCmd(rcCmds);
                }
            }
        } catch (final JSONException e) {
            DBUtils.saveCrashLog("parseRc",e.getMessage());
            Logger.e("error:" + e.getMessage());
        }
        return ctr;
    }

    /**
     * equals and hashCode both use rid only, so two remotes with the same rid match in sets and
     * maps even if every other field differs; a null rid equals only another null rid.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteCtrl that = (RemoteCtrl) o;
        return Objects.equals(rid, that.rid);
    }

    public AirCmd getAirCmd() {
        return airCmd;
    }

    public String getAirCmdString() {
        return airCmdString;
    }

    public int getBe_rc_type() {
        return be_rc_type;
    }

    public String getBe_rmodel() {
        return be_rmodel;
    }

    public int getBid() {
        return bid;
    }

    public int getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * The list is built on the first call and then reused: commands whose name contains "_r" are
     * left out, and a null rc_command gives an empty list. Changes made in place to the list from
     * getRcCmdAll do not show here until setRcCmd is called again.
     */
    public List<RcCmd> getRcCmd() {
        if (curList == null) {
            curList = new ArrayList<>();
            if (rc_command != null) {
                for (RcCmd rcCmd : rc_command) {
                    if (rcCmd.getName().contains("_r")) {
                        continue;
                    }
                    curList.add(rcCmd);
                }
            }
        }
        return curList;
    }

    /**
     * Returns the full list, including the "_r" commands that getRcCmd hides, or null if none was
     * set.
     */
    public List<RcCmd> getRcCmdAll() {
        return rc_command;
    }

    /**
     * Later checks win, and the result is written back into the field. A studyId other than "0"
     * gives 2; otherwise an rf of "1" gives 4; otherwise a be_rc_type of 1 gives 3; otherwise the
     * stored value is returned. Example: be_rc_type 1, rf "1" and studyId "0" return 4. Because
     * the field is overwritten, a value set through setRc_command_type is lost once any condition
     * holds.
     */
    public int getRc_command_type() {
        if (be_rc_type == 1) {//智能设备
            rc_command_type = 3;
        }
        if (!TextUtils.isEmpty(rf) && "1".equals(rf)) {
            rc_command_type = 4;
        }
        if (!TextUtils.isEmpty(studyId) && !"0".equals(studyId)) {
            rc_command_type = 2;
        }
        return rc_command_type;
    }

    public String getRf() {
        return rf;
    }

    public String getRid() {
        return rid;
    }

    public String getRmodel() {
        return rmodel;
    }

    public String getStudyId() {
        return studyId;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rid);
    }

    /**
     * 将airCmdString转换为AirCmd
     */
    public void initAirCmd(){
        // Does nothing when airCmdString is null or empty, leaving any existing airCmd in place.
        if(!TextUtils.isEmpty(airCmdString)){
            airCmd = new Gson().fromJson(airCmdString, AirCmd.class);
        }
    }

    public void setAirCmd(AirCmd airCmd) {
        this.airCmd = airCmd;
    }

    public void setAirCmdString(String airCmdString) {
        this.airCmdString = airCmdString;
    }

    public void setBe_rc_type(int be_rc_type) {
        this.be_rc_type = be_rc_type;
    }

    public void setBe_rmodel(String be_rmodel) {
        this.be_rmodel = be_rmodel;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRcCmd(List<RcCmd> rc_command) {
        this.rc_command = rc_command;
        this.curList = null;
    }

    public void setRc_command_type(int rc_command_type) {
        this.rc_command_type = rc_command_type;
    }

    public void setRf(String rf) {
        this.rf = rf;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRmodel(String rmodel) {
        this.rmodel = rmodel;
    }

    public void setStudyId(String studyId) {
        this.studyId = studyId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
