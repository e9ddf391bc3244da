/*
 * Parses reply JSON with Gson into a generic BaseResponse and checks NetUtils' predicates. Success
 * means code 0, and a null reply is not a success. The data and list checks hold only on success,
 * so a failed reply that carries data is told apart from a successful reply with no data.
 */
package com.mimevo.app.android.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mimevo.app.android.base.BaseResponse;

import java.util.List;

import org.junit.Test;

/** The response checks that every screen's success branch rests on, on replies as the cloud sends them. */
public class NetUtilsTest {
    /**
     * The anonymous TypeToken subclass keeps the full generic type, so Gson reads data as a list
     * of strings.
     */
    private static BaseResponse<List<String>> reply(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseResponse<List<String>>>() { }.getType());
    }

    @Test
    public void successIsCodeZeroAndNullSafe() {
        assertTrue(NetUtils.isHttpSuccess(reply("{\"code\":0,\"status\":\"ok\"}")));
        assertFalse(NetUtils.isHttpSuccess(reply("{\"code\":403,\"status\":\"expired\"}")));
        assertFalse(NetUtils.isHttpSuccess(null));
    }

    @Test
    public void dataChecksTellMissingDataFromFailure() {
        assertFalse(NetUtils.isDataNotNull(reply("{\"code\":0}")));
        assertTrue(NetUtils.isDataNull(reply("{\"code\":0}")));
        // A failed reply with no data is not "data null": that check also needs success.
        assertFalse(NetUtils.isDataNull(reply("{\"code\":1}")));
        assertTrue(NetUtils.isDataNotNull(reply("{\"code\":0,\"data\":[]}")));
        assertFalse(NetUtils.isDataNotNull(reply("{\"code\":1,\"data\":[\"a\"]}")));
    }

    @Test
    public void listMustBeSuccessfulAndNonEmpty() {
        assertTrue(NetUtils.isListNotEmpty(reply("{\"code\":0,\"data\":[\"a\"]}")));
        assertFalse(NetUtils.isListNotEmpty(reply("{\"code\":0,\"data\":[]}")));
        assertFalse(NetUtils.isListNotEmpty(reply("{\"code\":0}")));
        assertFalse(NetUtils.isListNotEmpty(reply("{\"code\":500,\"data\":[\"a\"]}")));
    }
}
