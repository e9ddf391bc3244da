package com.mimevo.app.android.feature.login;

import com.mimevo.app.android.base.BaseMvpCallback;
import com.mimevo.app.android.base.BaseMvpModel;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.device.gateway.SmartGateway;
import com.mimevo.app.android.bean.home.House;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.login.AccountLogin;

import java.util.List;

/**
 * 说明：登录model
 */
public interface LoginModel extends BaseMvpModel {
    /**
     * 获取验证码
     *
     * @param callback
     */
    void sendCode(String phone, String zone, BaseMvpCallback callback);

    /**
     * 账号登录
     *
     * @param phone
     * @param code
     * @param callback
     */
    void accountLogin(String phone, String code, String countryCode, String areaCode, BaseMvpCallback<AccountLogin> callback);

    /**
     * 获取我的房屋
     *
     * @param callback
     */
    void getMyHouse(BaseMvpCallback<List<House>> callback);

    /**
     * 获取账户信息
     */
    void getMyAccountInfo(BaseMvpCallback<AccountInfo> callback);

    /**
     * 获取网关
     *
     * @param houseId
     * @param callback
     */
    void getGatewayByHouse(long houseId, BaseMvpCallback<List<SmartGateway>> callback);

    /**
     * 获取楼层
     *
     * @param houseId
     * @param callback
     */
    void getFloorByHouse(long houseId, BaseMvpCallback<List<DevFloorDO>> callback);
}
