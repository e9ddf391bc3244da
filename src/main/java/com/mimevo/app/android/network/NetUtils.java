/*
 * Static helpers for network calls: a localized network error string, a JSON request body built
 * with Gson from any object, and checks on a BaseResponse that pair a test for the SUCCESS code
 * with a test on its data.
 */
package com.mimevo.app.android.network;

import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络请求结果判断工具
 */
public class NetUtils {

    /**
     * 返回网络错误
     */
    public static String getNetError() {
        return App.getInstance().getString(R.string.error_network_exception);
    }

    /**
     * 对象转换为请求体参数
     */
    public static RequestBody getRequestBodyByDTO(Object object) {
        // Serializes the whole object with a new Gson instance on each call and labels the body as
        // UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(object));
    }

    /**
     * 是否成功,有data返回值
     */
    public static boolean isDataNotNull(BaseResponse response) {
        // isDataNotNull and isDataNull both need the SUCCESS code, so a failed response returns
        // false from both.
        return (response.getCode() == ErrorCode.SUCCESS && response.getData() != null);
    }

    public static boolean isDataNull(BaseResponse response) {
        return (response.getCode() == ErrorCode.SUCCESS && response.getData() == null);
    }
    /**
     * 是否成功
     */
    public static boolean isHttpSuccess(BaseResponse response) {
        // Only this check accepts a null response; the others call getCode() directly and throw on
        // null.
        return (response != null && response.getCode() == ErrorCode.SUCCESS);
    }

    /**
     * 查询列表数据
     */
    public static <T> boolean isListNotEmpty(BaseResponse<List<T>> response) {
        // A successful response whose list is null or empty returns false.
        return (response.getCode() == ErrorCode.SUCCESS && response.getData() != null
                && !response.getData().isEmpty());
    }
}
