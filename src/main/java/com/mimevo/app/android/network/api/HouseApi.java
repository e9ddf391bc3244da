/*
 * Retrofit calls for houses: templates, the user's house list, one house and its detail, bulk
 * creation of floors and rooms, and house-wide device lists by category. Each call returns an
 * RxJava Observable of BaseResponse and takes the house id as the house_id path segment.
 */
package com.mimevo.app.android.network.api;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.AllConditionerDev;
import com.mimevo.app.android.bean.device.EnvironmentDevices;
import com.mimevo.app.android.bean.device.OtherDevices;
import com.mimevo.app.android.bean.device.gateway.OfflineGateway;
import com.mimevo.app.android.bean.device.sensor.SecurityDevices;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrlAll;
import com.mimevo.app.android.bean.home.House;
import com.mimevo.app.android.bean.home.HouseDetail;
import com.mimevo.app.android.bean.project.HouseTemplate;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HouseApi {

  @GET("/houses/templates")
  Observable<BaseResponse<List<HouseTemplate>>> getHouseTemplateList();

  @GET("/houses/{house_id}")
  Observable<BaseResponse<House>> getHouse(@Path("house_id") long houseId);

  @GET("/houses/{house_id}/detail")
  Observable<BaseResponse<HouseDetail>> getHouseDetail(@Path("house_id") long houseId);

  /**
   * Creates floors and rooms for an existing house from one JSON body the caller builds; only the
   * status comes back.
   */
  @POST("/houses/{house_id}")
  @Headers("Content-type:application/json;charset=UTF-8")
  Observable<BaseResponse> createFloorAndRoom(@Path("house_id") long houseId, @Body RequestBody body);

  /**
   * Needs no id; the server decides which houses belong to the caller.
   */
  @GET("/houses/my_house_list")
  Observable<BaseResponse<List<House>>> getMyHouse();

  /**
   * From here on, each GET returns one category of devices for the whole house: security,
   * conditioners, remote controls, environment, other devices and the gateway, each with its own
   * bean type.
   */
  @GET("/houses/{house_id}/security")
  Observable<BaseResponse<SecurityDevices>> getSecurityDevicesByHouse(@Path("house_id") long houseId);

  @GET("/houses/{house_id}/conditioners")
  Observable<BaseResponse<AllConditionerDev>> getAllConditionerDevicesByHouse(@Path("house_id") long houseId);
  @GET("/houses/{house_id}/remote_ctrl")
  Observable<BaseResponse<YkRemoteCtrlAll>> getAllRemoteCtrlByHouse(@Path("house_id") long houseId);
  @GET("/houses/{house_id}/environment")
  Observable<BaseResponse<EnvironmentDevices>> getEnvironmentDevices(@Path("house_id") long houseId);
  @GET("/houses/{house_id}/other")
  Observable<BaseResponse<OtherDevices>> getOtherDevices(@Path("house_id") long houseId);

  @GET("/houses/{house_id}/gateway")
  Observable<BaseResponse<OfflineGateway>> getOfflineGatewayByHouse(@Path("house_id") long houseId);
}
