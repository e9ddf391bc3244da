package com.dorlavex.yaokansdk.manager;

import android.text.TextUtils;

import com.dorlavex.yaokansdk.model.BaseR;
import com.dorlavex.yaokansdk.utils.Logger;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * HTTP transport of the SDK's cloud calls. Parameters come as "name=value" strings; GET puts them
 * in the query string, POST sends them as a form body. Every request carries the app id
 * (header "appId"). The reply body is returned as text; when no reply can be had (no connection,
 * timeout) or the reply is not JSON, a BaseR envelope with errorCode -3 (no reply) or the HTTP
 * status is returned instead, so the caller reports the failure rather than staying silent.
 */
public class HttpUtil {
    private static final String TAG = "HttpUtil";
    private static final int TIMEOUT_MS = 15000;

    /**
     * GET url?params; ext names the call in the log.
     */
    public String getMethod(String url, List<String> params, String ext) {
        String query = encodeParams(params);
        String fullUrl = TextUtils.isEmpty(query) ? url : url + (url.contains("?") ? "&" : "?") + query;
        return request("GET", fullUrl, null, ext);
    }

    /**
     * POST url with the params as an application/x-www-form-urlencoded body.
     */
    public String postMethod(String url, List<String> params, String ext) {
        return request("POST", url, encodeParams(params), ext);
    }

    /**
     * Joins "name=value" strings with "&", URL-encoding each value (everything after the first
     * '='), since values such as Base64 codes contain '+', '/' and '='.
     */
    private static String encodeParams(List<String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String param : params) {
            if (param == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            int eq = param.indexOf('=');
            try {
                if (eq < 0) {
                    sb.append(URLEncoder.encode(param, "UTF-8"));
                } else {
                    sb.append(URLEncoder.encode(param.substring(0, eq), "UTF-8"))
                            .append('=')
                            .append(URLEncoder.encode(param.substring(eq + 1), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                sb.append(param);
            }
        }
        return sb.toString();
    }

    private String request(String method, String url, String body, String ext) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("appId", Yaokan.APP_ID);
            if (body != null) {
                byte[] bytes = body.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(bytes.length);
                OutputStream os = conn.getOutputStream();
                os.write(bytes);
                os.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : readAll(in);
            Logger.e(TAG, ext + " " + status + " " + text);
            String trimmed = text.trim();
            if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                return text;
            }
            return errorEnvelope(status >= 400 ? status : -3, ext + ": HTTP " + status);
        } catch (IOException e) {
            Logger.e(TAG, ext + " " + e);
            return errorEnvelope(-3, ext + ": " + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String errorEnvelope(int code, String message) {
        BaseR<Object> r = new BaseR<>();
        r.setErrorCode(code);
        r.setMessage(message);
        return new Gson().toJson(r);
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
