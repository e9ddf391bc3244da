/*
 * Declares Retrofit endpoints for Yk devices and their handsets. Devices are added, updated,
 * listed by house and deleted under /YkDevice, and handsets have their own /YkDevice/handset
 * routes. Every call returns a lazy RxJava Observable of a BaseResponse.
 */
package com.mimevo.app.android.network.api.smart;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.ykdevice.YkDevice2;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrl;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrlDetail;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface YkDeviceApi {
    @POST("/YkDevice")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<YkDevice2>> add(@Body RequestBody deviceInfo);

    @PUT("/YkDevice/{device_id}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse> update(@Path(value = "device_id") long deviceId, @Body RequestBody deviceInfo);

    @GET("/YkDevice/by_house")
    Observable<BaseResponse<List<YkDevice2>>> getListByHouse(@Query("house_id") long houseId);

    @DELETE("/YkDevice/{device_id}")
    Observable<BaseResponse> delete(@Path("device_id") long deviceId);

    /**
     * Adding a handset sends a JSON body and returns the created YkRemoteCtrl.
     */
    @POST("/YkDevice/handset")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseResponse<YkRemoteCtrl>> addRemote(@Body RequestBody deviceInfo);

    /**
     * Renames a handset through the name query parameter only, without a body.
     */
    @PUT("/YkDevice/handset/{device_id}")
    Observable<BaseResponse> updateRemote(@Path(value = "device_id") long deviceId, @Query("name") String name);

    /**
     * Looks handsets up by a String did, while getRemoteById uses a numeric id. Both return a list
     * even when only one handset matches.
     */
    @GET("/YkDevice/handset/by_did")
    Observable<BaseResponse<List<YkRemoteCtrl>>> getRemoteListByDid(@Query("did") String did);

    @GET("/YkDevice/handset/by_id")
    Observable<BaseResponse<List<YkRemoteCtrl>>> getRemoteById(@Query("id") long id);

    /**
     * The detail sits under /YkDevice/{id}/detail, not under /handset, but it decodes as
     * YkRemoteCtrlDetail.
     */
    @GET("/YkDevice/{device_id}/detail")
    Observable<BaseResponse<YkRemoteCtrlDetail>> getRemoteDetailById(@Path("device_id") long id);

    @DELETE("/YkDevice/handset/{device_id}")
    Observable<BaseResponse> deleteRemote(@Path("device_id") long deviceId);
}
