/*
 * Declares the login screen's presenter actions, which LoginPresenterImpl carries out against a
 * LoginView attached through BaseMvpPresenter.
 */
package com.mimevo.app.android.feature.login;

import com.mimevo.app.android.base.BaseMvpPresenter;

public interface LoginPresenter extends BaseMvpPresenter<LoginView> {

    void attemptLogin(String phone, String checkCode, boolean isAgree);

    void clearJiGuangPush();

    void getCheckCode(String phone, String type);

    void getFloorByHouseAndSaveFirst(long houseId);

    void getGatewayByHouseAndSave(long houseId);

    void getMyAccountInfoAndSave();

    void getMyHouseAndSaveFirst();
}
