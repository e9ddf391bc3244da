/*
 * Calls the remote-control web API and turns each JSON reply into a BaseR<T>. A request's URL is
 * url_prefix plus an endpoint name, and its parameters are "name=value" strings sent through the
 * shared HttpUtil: POST for init and the learning upload, GET for the rest. Gson then parses the
 * body through JsonUtil. An exception thrown while parsing is caught and becomes a BaseR with
 * error code -2 and a message that starts with the endpoint name. remoteInfo and the RF
 * getRemoteMatched also pass the raw JSON to RemoteCtrl.parseJs. The area-aware getMatchingResult
 * reuses the two-int getRemoteMatched for device type 7.
 */
package com.dorlavex.yaokansdk.manager;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.dorlavex.yaokansdk.C;
import com.dorlavex.yaokansdk.model.AreaResult;
import com.dorlavex.yaokansdk.model.BaseR;
import com.dorlavex.yaokansdk.model.BrandResult;
import com.dorlavex.yaokansdk.model.DeviceTypeResult;
import com.dorlavex.yaokansdk.model.InitR;
import com.dorlavex.yaokansdk.model.MatchingData;
import com.dorlavex.yaokansdk.model.MatchingResult;
import com.dorlavex.yaokansdk.model.OperatorResult;
import com.dorlavex.yaokansdk.model.RcMatch;
import com.dorlavex.yaokansdk.model.RcMatchResult;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.StudyResult;
import com.dorlavex.yaokansdk.utils.JsonUtil;
import com.dorlavex.yaokansdk.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实现红外底层接口
 */

public class YkanIRInterfaceImpl {

    /**
     * Tag for the android.util.Log error lines written in the catch blocks.
     */
    private final String TAG = "YKk";

    /**
     * Created once by the constructor and shared by every request method. Each call passes it the
     * full URL, the parameter list (or null) and the endpoint name.
     */
    private HttpUtil httpUtil;
    private static final String NOT_SET_LISTENER = "you have not didSet YKanHttpListener!";


    private String domain = "api.example";
    /**
     * Built once from the settings (C.apiUrlPrefix, pointing at this machine) when the instance is
     * created, in place of "https://" + domain + "/api/v1/".
     */
    private String url_prefix = C.apiUrlPrefix();


    public YkanIRInterfaceImpl() {
        httpUtil = new HttpUtil();
    }

    /**
     * Used for GET and POST alike. It adds no separator, so "areas" yields exactly url_prefix
     * followed by "areas".
     */
    private String getPostUrl(String extension) {
        return url_prefix + extension;
    }

    /**
     * get areas.
     */
    public BaseR<AreaResult> getAreas(int areaId) {

        // The endpoint name is used three times: as the URL suffix, as the third argument to
        // HttpUtil, and as the prefix of the error message if parsing fails.
        String extension = "areas";
        String url = getPostUrl(extension);
        List<String> strings = new ArrayList<>();
        // Parameters are raw "name=value" strings. An areaId of 5 becomes "areaId=5", with no
        // encoding done here.
        strings.add("areaId=" + areaId);
        // Only the parsing below is inside the try, so whatever getMethod throws reaches the
        // caller unchanged.
        String response = httpUtil.getMethod(url, strings, extension);

        BaseR<AreaResult> result;
        try {
            // The anonymous TypeToken subclass keeps the generic argument. That lets Gson build
            // AreaResult as the data of BaseR instead of a generic map.
            Type type = new TypeToken<BaseR<AreaResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(response, type);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage(extension + e.getMessage());
            result.setErrorCode(-2);
        }

        return result;
    }

    /**
     * get brands by device type.
     */
    public BaseR<BrandResult> getBrandsByType(int tid_) {

        String extension = "brands";
        String url = getPostUrl(extension);
        List<String> strings = new ArrayList<>();
        strings.add("tid=" + tid_);
        String response = httpUtil.getMethod(url, strings, extension);
        BaseR<BrandResult> result;
        try {
            Type type = new TypeToken<BaseR<BrandResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(response, type);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage(extension + e.getMessage());
            result.setErrorCode(-2);
        }
        return result;
    }

    /**
     * get device type.
     */
    public BaseR<DeviceTypeResult> getDeviceType() {

        String extension = "types";
        String url = getPostUrl(extension);
        // The types endpoint takes no parameters, so null is passed in place of a list.
        String response = httpUtil.getMethod(url, null, extension);
        BaseR<DeviceTypeResult> result;
        try {
            Type type = new TypeToken<BaseR<DeviceTypeResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(response, type);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage(extension + e.getMessage());
            result.setErrorCode(-2);
        }
        return result;
    }

    /**
     * Match by device type and brand.
     */
    public BaseR<MatchingResult> getMatchingResult(int type, int brid) {

        String extension = "match1";
        String url = getPostUrl(extension);
        List<String> strings = new ArrayList<>();
        // Parameters go in the order tid, then bid. The two-int getRemoteMatched below sends bid
        // before tid.
        strings.add("tid=" + type);
        strings.add("bid=" + brid);
        String response = httpUtil.getMethod(url, strings, extension);
        BaseR<MatchingResult> result;
        try {
            Type type_ = new TypeToken<BaseR<MatchingResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(response, type_);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage(extension + e.getMessage());
            result.setErrorCode(-2);
        }
        return result;
    }

    /**
     * get providers by area code.
     */
    public BaseR<OperatorResult> getProvidersByAreaId(String areaId) {

        String extension = "operators";
        String url = getPostUrl(extension);
        List<String> strings = new ArrayList<>();
        // areaId is a String here, unlike the int in getAreas, and it is inserted as given.
        strings.add("areaId=" + areaId);
        String response = httpUtil.getMethod(url, strings, extension);
        BaseR<OperatorResult> result;
        try {
            Type type = new TypeToken<BaseR<OperatorResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(response, type);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage(extension + e.getMessage());
            result.setErrorCode(-2);
        }
        return result;
    }

    /**
     * get the remotes matching a device type and brand.
     */
    public BaseR<RcMatchResult> getRemoteMatched(int type, int brid) {

        String extension = "remotes";
        String url = getPostUrl(extension);
        List<String> strings = new ArrayList<>();
        strings.add("bid=" + brid);
        strings.add("tid=" + type);
        String response = httpUtil.getMethod(url, strings, extension);
        BaseR<RcMatchResult> result;
        try {
            Type type_ = new TypeToken<BaseR<RcMatchResult>>() {
            }.getType();
            result = JsonUtil.parseObjecta(response, type_);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage(extension + e.getMessage());
            result.setErrorCode(-2);
        }
        return result;
    }

    /**
     * initialize with the app id.
     */
    public BaseR<InitR> init(String appId) {

        String extension = "init";
        String url = getPostUrl(extension);
        List<String> strings = new ArrayList<>();
        strings.add("appId=" + appId);
        // init is sent with postMethod, while the lookup methods use getMethod.
        String response = httpUtil.postMethod(url, strings, extension);
        BaseR<InitR> result;
        try {
            Type type = new TypeToken<BaseR<InitR>>() {
            }.getType();
            result = JsonUtil.parseObjecta(response, type);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage(extension + e.getMessage());
            result.setErrorCode(-2);
        }
        return result;
    }

    /**
     * get the commands of a remote.
     */
    public BaseR<RemoteCtrl> remoteInfo(String rid, int tid) {

        String extension = "remoteCmds";
        String url = getPostUrl(extension);
        List<String> strings = new ArrayList<>();
        strings.add("rid=" + rid);
        strings.add("tid=" + tid);
        String response = httpUtil.getMethod(url, strings, extension);
        BaseR<RemoteCtrl> result;
        try {
            Type type_ = new TypeToken<BaseR<RemoteCtrl>>() {
            }.getType();
            result = JsonUtil.parseObjecta(response, type_);

            // The raw body is parsed a second time into a JSONObject so that RemoteCtrl.parseJs
            // receives both the Gson-mapped data and the full JSON tree. If this parse fails,
            // jsonObject stays null and parseJs is still called.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                Logger.e("json error:" + e.getMessage());
            }
            // The object that parseJs returns replaces the data. If the Gson parse yields null,
            // getData throws, and the outer catch turns that into code -2.
            RemoteCtrl rc = RemoteCtrl.parseJs(result.getData(), jsonObject);
            result.setData(rc);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage(extension + e.getMessage());
            result.setErrorCode(-2);
        }
        return result;
    }

    /**
     * Upload learning data
     */
    public BaseR<StudyResult> uploadLearnRemote(String mac, RemoteCtrl be_rc, String rcCommand, String command) {

        // Declared as a raw BaseR, so the BaseR<StudyResult> built in either branch is returned
        // through an unchecked conversion.
        BaseR response = null;
        // Precondition: a non-null remote with a non-empty studyId. Otherwise no request is made,
        // and code -2 comes back with a message saying whether the remote or its studyId was
        // missing.
        if (be_rc != null && !TextUtils.isEmpty(be_rc.getStudyId())) {

            boolean isEditId = false;
            // A studyId of "0" means a new learned remote, and any other value edits an existing
            // one. For example, "0" posts nine parameters to uploadLearnRemote, while "12" posts
            // only rc_command, rid and fun_code to editLearnRemote.
            if (!"0".equals(be_rc.getStudyId())) {
                isEditId = true;
            }

            String extension;
            if (!isEditId) {
                extension = "uploadLearnRemote";
            } else {
                extension = "editLearnRemote";
            }
            String url = getPostUrl(extension);
            List<String> strings = new ArrayList<>();
            if (!"0".equals(be_rc.getStudyId())) {
                strings.add("rc_command=" + rcCommand);
                strings.add("rid=" + be_rc.getRid());
                strings.add("fun_code=" + command);
            } else {
                strings.add("bid=" + be_rc.getBid());
                // In this branch studyId equals "0", so id=0 is what gets sent.
                strings.add("id=" + (!TextUtils.isEmpty(be_rc.getStudyId()) ? be_rc.getStudyId() : "0"));
                // The remote's own mac is used when it is non-empty. The mac argument is only the
                // fallback.
                strings.add("mac=" + (!TextUtils.isEmpty(be_rc.getMac()) ? be_rc.getMac() : mac));
                strings.add("model=" + be_rc.getBe_rmodel());
                strings.add("rc_command=" + rcCommand);
                strings.add("rid=" + be_rc.getRid());
                strings.add("tid=" + be_rc.getBe_rc_type());
                strings.add("fun_code=" + command);
                // ui is always sent as 0 for new uploads.
                strings.add("ui=0");
            }
            String resp = httpUtil.postMethod(url, strings, extension);
            try {
                Type type = new TypeToken<BaseR<StudyResult>>() {
                }.getType();
                response = JsonUtil.parseObjecta(resp, type);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                response = new BaseR<StudyResult>();
                response.setMessage(extension + e.getMessage());
                response.setErrorCode(-2);
            }

        } else {
            response = new BaseR<StudyResult>();
            response.setMessage(be_rc == null ? "遥控器为空" : "studyID为空");
            response.setErrorCode(-2);
        }
        return response;
    }

    /**
     * Match by device type, brand and area; type 7 is built from the remote list.
     */
    public BaseR<MatchingResult> getMatchingResult(int type, int brid, int areaId) {
        BaseR<MatchingResult> result = null;
        try {
            // Type 7 skips match2. Its match list is assembled from the remotes endpoint, and
            // areaId is not used.
            if (type == 7) {
                BaseR<RcMatchResult> baseR = getRemoteMatched(type, brid);
                // When the list call fails, its own status and message are returned without data;
                // a total of 0 is returned as a match without remotes.
                if (baseR != null && baseR.getData() != null && baseR.getData().getTotal() > 0) {
                    result = new BaseR<>();
                    MatchingResult resultData = new MatchingResult();
                    resultData.setTotal(baseR.getData().getTotal());
                    // The array length comes from total, and each RcMatch fills the next slot in
                    // order. For example, a total of 3 with three remotes fills slots 0, 1 and 2
                    // with their rc_id and order_no.
                    MatchingData[] matchingData = new MatchingData[resultData.getTotal()];

                    int j = 0;
                    for (RcMatch match : baseR.getData().getResult()) {
                        MatchingData entry = new MatchingData();
                        entry.setRid(match.getRc_id());
                        entry.setOrderNo(match.getOrder_no());
                        matchingData[j] = entry;
                        j++;
                    }
                    resultData.setResult(matchingData);
                    result.setData(resultData);
                } else if (baseR != null) {
                    result = new BaseR<>();
                    result.setErrorCode(baseR.getErrorCode());
                    result.setMessage(baseR.getMessage());
                    if (baseR.getErrorCode() == 0) {
                        MatchingResult none = new MatchingResult();
                        none.setResult(new MatchingData[0]);
                        result.setData(none);
                    }
                } else {
                    // Reached only when getRemoteMatched returned null, which happens when the
                    // Gson parse produced null without throwing. The message is the literal
                    // "getMatchingResultremotes".
                    result = new BaseR<>();
                    result.setMessage("getMatchingResult" + "remotes");
                    result.setErrorCode(-2);
                }
            } else {
                // Other types use match2 and send the area as gid. There is no inner catch here,
                // so a parse error goes to the outer catch with the prefix "getMatchingResult".
                String extension = "match2";
                String url = getPostUrl(extension);
                List<String> strings = new ArrayList<>();
                strings.add("tid=" + type);
                strings.add("bid=" + brid);
                strings.add("gid=" + areaId);
                String response = httpUtil.getMethod(url, strings, extension);
                Type type_ = new TypeToken<BaseR<MatchingResult>>() {
                }.getType();
                result = JsonUtil.parseObjecta(response, type_);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage("getMatchingResult" + e.getMessage());
            result.setErrorCode(-2);
        }
        return result;
    }

    /**
     * RF matching
     */
    public BaseR<RemoteCtrl> getRemoteMatched(String mac, int tid, int bid) {

        // This overload shares its name with the two-int getRemoteMatched but uses a different
        // endpoint and return type. rfMatch yields a single RemoteCtrl for the given mac, type and
        // brand.
        String extension = "rfMatch";
        String url = getPostUrl(extension);
        List<String> strings = new ArrayList<>();
        strings.add("mac=" + mac);
        strings.add("bid=" + bid);
        strings.add("tid=" + tid);

        String response = httpUtil.getMethod(url, strings, extension);
        BaseR<RemoteCtrl> result;
        try {
            Type type = new TypeToken<BaseR<RemoteCtrl>>() {
            }.getType();
            result = JsonUtil.parseObjecta(response, type);

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                Logger.e("json error:" + e.getMessage());
            }
            // parseJs combines the Gson data with the raw JSON. A non-null model is then marked
            // with rf "1" and given the requested tid and bid.
            RemoteCtrl model = RemoteCtrl.parseJs(result.getData(), jsonObject);
            if (model != null) {
                model.setRf("1");
                model.setBe_rc_type(tid);
                model.setBid(bid);
            }
            result.setData(model);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = new BaseR<>();
            result.setMessage(extension + e.getMessage());
            result.setErrorCode(-2);
        }
        return result;
    }
}
