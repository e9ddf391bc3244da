/*
 * Builds command strings for one device and sends them. Each command is a two-digit header
 * followed either by fixed digits or by a payload encoded with YKTools mode 5, often JSON from a
 * model object. sendCommand routes commands starting with 50 (registration) over LAN to the MAC.
 * It publishes all other commands over WAN to down/ plus the device id, and it drops everything
 * when the MAC is empty. getQueryCode is static and returns its command instead of sending it.
 */
package com.dorlavex.yaokansdk.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorlavex.yaokansdk.model.HardDeleteRc;
import com.dorlavex.yaokansdk.model.HardDownloadRc;
import com.dorlavex.yaokansdk.model.HardRcStatus;
import com.dorlavex.yaokansdk.model.HardSendCode;
import com.dorlavex.yk.YKTools;

/**
 * 底层驱动
 */
public class Driver {
    /**
     * Fixed hex frame prefixes. YK_PRO starts query codes, while YBL_PRO and YLT_PRO frame radio
     * study commands here and wrap learned OTHER data in BaseManager.
     */
    public static final String YK_PRO = "0066EC1D70801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C1FF8211062120F0A9F6C2929C00802531800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1050C00F000230008A183F7F";
    public static final String YBL_PRO = "0066EC1D70801408910202D0AEE0350000F410E2422000814260481B424A961A3FF0631063120B089F6C2929C00401532000B4000001000022080055060000000023A421540006000000000000000060FF00001F1050A117000030008A187F7F";
    public static final String YLT_PRO = "0066EC1D30801408910202D0AEE0350000F410E2422000814271CE1C425B1C1C9DD879102C210F0A1F7D2920E06800532800B40000010000220400AA060000000091D391D3051F010000000003FFFF60FF00001F1070033F000030008A18FF7F";
    public static final String LIGHT_TEST = "1902";
    private static String head = "07";
    /**
     * Headers for the JSON-based commands; HEAD_REGISTER also selects the LAN route in
     * sendCommand.
     */
    private static String HEAD_REGISTER = "50";
    private static String HEAD_DOWNLOAD_RC = "51";
    private static String HEAD_SEND_CODE = "52";
    private static String HEAD_READ_RC_STATUS = "53";
    private static String HEAD_DELETE_RC = "54";
    /**
     * mac decides whether anything is sent and is the LAN target; did names the WAN topic.
     */
    private String mac, did;

    public Driver(String mac, String did) {
        this.mac = mac;
        this.did = did;
    }

    /**
     * @param number      查询第几组
     * @param status      对应的状态码
     * @param projectType 硬件标识
     * @return cmd
     */
    public static String getQueryCode(int number, String status, String projectType) {
        // projectType must not be null, since switching on a null String throws
        // NullPointerException.
        String head;
        switch (projectType) {
            case "23":
                head = "08";
                break;
            default:
                head = "07";
                break;
        }
        // The length field is ((number - 1) * 6) + 13 written in decimal, and the group is written
        // as 0 followed by number. Example: number 2 gives 19 and 02, so the frame ends with
        // 19FFFE010200 + status + 0401.
        String str = YK_PRO + (((number - 1) * 6) + 12 + 1) + "FFFE01" + "0" + number + "00" + status + "0401";
        YKTools ykTools = new YKTools();
        String encode = ykTools.encode(5, str);
        // Line breaks in the encoded text are removed so the command is a single line.
        encode = encode.replaceAll("\r", "");
        encode = encode.replaceAll("\n", "");
        return head + encode;
    }

    /**
     * 发送指令，注册指令走局域网，其余走外网
     */
    public void sendCommand(String msg) {
        if (TextUtils.isEmpty(mac))
            return;
        // Registration is the only header sent over LAN.
        if (msg.startsWith(HEAD_REGISTER)) {
            LANManager.instanceLANManager().send(mac, msg);
        } else {
            WANManager.instanceWANManager().publishMessage("down/" + did, msg);
        }
    }

    /**
     * 检查hardyk硬件版本
     */
    public void checkVersion() {
        sendCommand("2101");
    }

    /**
     * 删除码库中的指定遥控器码
     */
    public void deleteRc(String rid) {
        HardDeleteRc hardDeleteRc = new HardDeleteRc(rid, "01");
        String encode = new YKTools().encode(5, new Gson().toJson(hardDeleteRc));
        // The rid goes in a HardDeleteRc JSON whose second value is fixed at 01.
        sendCommand(HEAD_DELETE_RC + encode);
    }

    /**
     * 获取硬件信息
     */
    public void deviceInfo() {
        sendCommand("2301");
    }

    /**
     * Uses the same header as downloadRc, but encodes the given text as is rather than wrapping it
     * in JSON.
     */
    public void downCtrl(String ctrlCode) {
        String encode = new YKTools().encode(5, ctrlCode);
        sendCommand(HEAD_DOWNLOAD_RC + encode);
    }

    /**
     * 把指定的遥控器码带你下载到硬件中去
     */
    public void downloadRc(String rid, String lib) {
        HardDownloadRc drc = new HardDownloadRc(rid, lib);
        String encode = new YKTools().encode(5, new Gson().toJson(drc));
        sendCommand(HEAD_DOWNLOAD_RC + encode);
    }

    /**
     * 初始化
     */
    public void init() {
        sendCommand("2002");
    }

    /**
     * 控制指示灯
     */
    public void light(boolean on) {
        sendCommand(on ? "1901" : "1900");
    }

    public void lightTest() {
        sendCommand(LIGHT_TEST);
    }

    /**
     * 调用该函数会读取硬件中的红外库的状态
     */
    public void readRcStatus() {
        HardRcStatus status = new HardRcStatus("30", "01");
        String encode = new YKTools().encode(5, new Gson().toJson(status));
        sendCommand(HEAD_READ_RC_STATUS + encode);
    }

    /**
     * 硬件注册
     */
    public void register() {
        // Credentials are sent as appId=...&appSecret=... text, and the 50 header routes this
        // command over LAN.
        sendCommand(HEAD_REGISTER + new YKTools().encode(5, "appId=" + Yaokan.APP_ID + "&" + "appSecret=" + Yaokan.APP_SECRET));
    }

    /**
     * 停止学习
     */
    public void rfStop(int type) {
        // Types 3066 and 3145 stop with a 15 command on the YLT_PRO frame, and 3175 on the YBL_PRO
        // frame, each ending in 00; any other type sends 1200.
        switch (type) {
            case 3066:
            case 3145:
                sendCommand("15" + new YKTools().encode(5, YLT_PRO + "00"));
                break;
            case 3175:
                sendCommand("15" + new YKTools().encode(5, YBL_PRO + "00"));
                break;
            default:
                sendCommand("1200");
                break;
        }
    }

    /**
     * 发起射频学习请求
     */
    public void rfStudy(int type) {
        // Mirrors rfStop, with 01 as the last byte and 1201 for other types.
        switch (type) {
            case 3066:
            case 3145:
                sendCommand("15" + new YKTools().encode(5, YLT_PRO + "01"));
                break;
            case 3175:
                sendCommand("15" + new YKTools().encode(5, YBL_PRO + "01"));
                break;
            default:
                sendCommand("1201");
                break;
        }
    }

    /**
     * 遥控器发送红外码
     *
     * @param id 用户的红外码id
     */
    public void sendCode(String id, int prio) {
        // The priority is sent as its decimal text inside the JSON.
        HardSendCode code = new HardSendCode(id, "" + prio);
        String encode = new YKTools().encode(5, new Gson().toJson(code));
        sendCommand(HEAD_SEND_CODE + encode);
    }

    /**
     * 停止学习
     */
    public void stopStudy() {
        sendCommand("1100");
    }

    /**
     * 发起学习请求
     */
    public void study() {
        sendCommand("1101");
    }

    /**
     * 硬件升级
     */
    public void update() {
        sendCommand("2102");
    }
}
