package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevConditioner;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.home.RoomCover;
import com.mimevo.app.android.bean.project.RoomTemplate;
import com.mimevo.app.android.bean.room.RoomDetail;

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

/**
 * Retrofit interface for room endpoints; every call returns a cold Observable, so no request is
 * sent until something subscribes. Paths start with a slash, so Retrofit resolves them against the
 * host root of the base URL and drops any path segment the base URL carries.
 */
public interface RoomApi {
    /**
     * 房间模板
     *
     * @return
     */
    @GET("/rooms/templates")
    Observable<BaseResponse<List<RoomTemplate>>> getRoomTemplateList();

    /**
     * 楼层房间列表信息
     *
     * @param floor_id
     * @return
     */
    @GET("/rooms/by_floor")
    Observable<BaseResponse<List<DevRoomDO>>> getRoomByFloor(@Query("floor_id") long floor_id);

    /**
     * 楼层房间列表信息
     *
     * @param floor_id
     * @return
     */
    @GET("/rooms/by_floor/detail")
    Observable<BaseResponse<List<RoomCover>>> getRoomCoverByFloor(@Query("floor_id") long floor_id);

    /**
     * 子账号添加房间
     *
     * @param body {
     *             name	名称（可不填，默认为 区域名称+添加数目顺序）
     *             　* 	floor_id	楼层序号（必填）
     *             　* 	background	背景图（可不填，默认为模板id-1）
     *             　* 	template 	模板id（必填）
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/rooms")
    Observable<BaseResponse<DevRoomDO>> addRoom(@Body RequestBody body);

    /**
     * 删除房间
     *
     * @param room_id
     * @return
     */
    @DELETE("/rooms/{room_id}")
    Observable<BaseResponse> deleteRoom(@Path("room_id") long room_id);

    /**
     * 修改房间
     *
     * @param room_id
     * @param name
     * @param background
     * @return
     */
    @PUT("/rooms/{room_id}")
    Observable<BaseResponse> updateRoom(@Path("room_id") long room_id,
                                        @Query("name") String name,
                                        @Query("background") String background);

    /**
     * 单个子账号房间信息
     *
     * @param room_id
     * @return
     */
    @GET("/rooms/{room_id}")
    Observable<BaseResponse<DevRoomDO>> getRoom(@Path("room_id") long room_id);

    /**
     * 单个子账号房间信息
     *
     * @param room_id room_id
     * @return RoomDetail
     */
    @GET("/rooms/{room_id}/detail")
    Observable<BaseResponse<RoomDetail>> getRoomDetail(@Path("room_id") long room_id);

    /**
     * 【通过房间id查找子账号空调】
     *
     * @param room_id 　* 字段名	描述
     *                　* room_id 	房间id（必填）
     * @return
     */
    @GET("/rooms/{room_id}/conditioners")
    Observable<BaseResponse<List<DevConditioner>>> getAllConditionerByRoom(@Path("room_id") long room_id);

    /**
     * 房间模式开关
     *
     * @param room_id room_id
     * @return
     */
    @POST("/rooms/{room_id}/active")
    Observable<BaseResponse> activeRoomScene(@Path("room_id") long room_id, @Query("status") int status);
}
