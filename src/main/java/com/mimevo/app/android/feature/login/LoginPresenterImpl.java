/*
 * Validates the login input, drives the LoginModel requests, and tells the attached LoginView what
 * to show or where to go. A successful login saves both tokens, then chains two requests. First it
 * loads the houses and stores the first house id in App. Then it loads the account info and stores
 * it in App, and the account name decides between the first-login screen and the main screen. The
 * floor and gateway loaders store a selected floor id or the gateway id list in App. Callbacks use
 * the view directly, so a view must be attached while requests are in flight.
 */
package com.mimevo.app.android.feature.login;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseMvpCallback;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.device.gateway.SmartGateway;
import com.mimevo.app.android.bean.home.House;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.login.AccountLogin;
import com.mimevo.app.android.jiguang.JiguangUtil;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenterImpl implements LoginPresenter {

    public static final String TAG = "LoginPresenterImpl";

    public static final boolean DEBUG = false;

    /**
     * Created in the constructor and again on every attachView. detachView clears it and sets it
     * to null.
     */
    private LoginModel model;

    private LoginView view;

    public LoginPresenterImpl() {
        model = new LoginModelImpl();
    }

    /**
     * Only mainland (+86) numbers are checked strictly; other regions just need a non-blank number.
     */
    public static boolean isPhone(String countryCode, String phone) {
        // phone must be non-null because trim() is called on it. Example: countryCode "+1" with
        // "555" returns true, while "+86" leaves the decision to CommonUtils.isMobileExact.
        if (TextUtils.isEmpty(phone.trim())) {
            return false;
        }
        if ("+86".equals(countryCode)) {
            return CommonUtils.isMobileExact(phone);
        }
        return true;
    }

    @Override
    public void attachView(LoginView view) {
        this.view = view;

        // A fresh model is built here because detachView sets the previous one to null.
        model = new LoginModelImpl();
    }

    @Override
    public void detachView() {
        this.view = null;

        // clear() runs before the model is dropped, so in-flight requests are disposed and their
        // callbacks never reach the nulled view.
        model.clear();
        model = null;
    }

    @Override
    public void attemptLogin(final String phone, String checkCode, boolean isAgree) {
        // The checks run in order and stop at the first failure: empty phone, phone not all
        // digits, empty code, agreement not ticked. For example, phone "13a" with an empty code
        // shows only the phone error.
        if(TextUtils.isEmpty(phone)) {
            view.showPhoneError(view.getContext().getString(R.string.error_phone_required));
            return;
        }

        if (!CommonUtils.isAllNumber(phone)) {
            view.showPhoneError(view.getContext().getString(R.string.error_phone_incorrect));
            return ;
        }

        if (TextUtils.isEmpty(checkCode)) {
            view.showCheckCodeError(view.getContext().getString(R.string.error_check_code_required));
            return;
        }

        if (!isAgree) {
            view.showAgreeProtocolError(view.getContext().getString(R.string.error_user_protocol_uncheck));
            return;
        }

        // The progress shown here is hidden in both callbacks below. On success it is hidden again
        // later in the chain, when the account info arrives.
        view.showProgress();
        String appId = "YOUR_APP_ID";
        String appKey = "YOUR_APP_KEY";
        model.accountLogin(phone, checkCode, appId, appKey, new BaseMvpCallback<AccountLogin>() {
            @Override
            public void onSuccess(AccountLogin accountLogin) {
                view.hideProgress();
                if (null == accountLogin) {
                    view.showAccountInfoNull();
                    return;
                }

                // Both tokens are saved and NetworkUtil.refreshAccessToken is called before any
                // request of the house and account chain starts.
                saveToken(accountLogin.getAccess_token(), accountLogin.getRefresh_token());
                NetworkUtil.refreshAccessToken();

                // The house is saved first, then the account result decides between the
                // first-login screen and the main screen, which reads the saved house.
                getMyHouseAndSaveFirst();
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.showFailure(message);
            }
        });
    }

    @Override
    public void clearJiGuangPush() {
        JiguangUtil.setTag(view.getContext(), "-1");
    }

    @Override
    public void getCheckCode(String phone, String type) {
        if(TextUtils.isEmpty(phone)) {
            view.showPhoneError(view.getContext().getString(R.string.error_phone_required));
            return;
        }

        if (!CommonUtils.isAllNumber(phone)) {
            view.showPhoneError(view.getContext().getString(R.string.error_phone_incorrect));
            return ;
        }

        // The load dialog is closed in both callbacks, each time after the result or the failure
        // message is shown.
        view.showLoadDialog();
        model.sendCode(phone, type, new BaseMvpCallback() {
            @Override
            public void onSuccess(Object o) {
                view.showGetCheckCodeSuccess();
                view.hideLoadDialog();
            }
            @Override
            public void onFailure(String message) {
                view.showFailure(message);
                view.hideLoadDialog();
            }
        });
    }

    @Override
    public void getFloorByHouseAndSaveFirst(long houseId) {
        // An id of zero or below returns at once, with no request and no view call.
        if (houseId <= 0) {
            return;
        }
        model.getFloorByHouse(houseId, new BaseMvpCallback<List<DevFloorDO>>() {
            @Override
            public void onSuccess(List<DevFloorDO> devFloorDOS) {
                view.hideProgress();
                // Both branches navigate to main. A non-empty list also stores the first floor's
                // id in App and in preferences under "selected_floor_id".
                if (devFloorDOS.isEmpty()) {
                    view.navigateToMain();
                } else {
                    long floorId = devFloorDOS.get(0).getId();
                    App.getInstance().setCurFloorId(floorId);
                    SharedPreferencesUtils.putLong(view.getContext(), "selected_floor_id", floorId);
                    view.navigateToMain();
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    @Override
    public void getGatewayByHouseAndSave(long houseId) {
        if (houseId <= 0) {
            return;
        }

        model.getGatewayByHouse(houseId, new BaseMvpCallback<List<SmartGateway>>() {
            @Override
            public void onSuccess(List<SmartGateway> gateways) {
                // An empty list returns early and leaves App's gateway ids unchanged. Otherwise
                // the ids are copied in list order; for example, gateways with ids 7 and 9 give
                // [7, 9].
                if (gateways.isEmpty()) {
                    return;
                }
                List<Long> gatewayIds = new ArrayList<>();
                for (int i = 0, n = gateways.size(); i < n; i++) {
                    gatewayIds.add(gateways.get(i).getId());
                }
                App.getInstance().setGatewayIds(gatewayIds);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyAccountInfoAndSave() {
        model.getMyAccountInfo(new BaseMvpCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                view.hideProgress();
                App.getInstance().setAccountInfo(accountInfo);

                // A null or empty name opens the first-login screen; any other name goes to main.
                if (TextUtils.isEmpty(accountInfo.getName())) {
                    view.showFirstLogin();
                } else {
                    view.navigateToMain();
                }
            }

            @Override
            public void onFailure(String message) {
                view.showFailure(message);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMyHouseAndSaveFirst() {
        model.getMyHouse(new BaseMvpCallback<List<House>>() {
            @Override
            public void onSuccess(List<House> houses) {
                // Only the first house becomes current. A failure still moves on to account info,
                // so a house error does not stop the login flow.
                if (houses.size() > 0) {
                    App.getInstance().setCurHouseId(houses.get(0).getId());
                }
                getMyAccountInfoAndSave();
            }

            @Override
            public void onFailure(String message) {
                getMyAccountInfoAndSave();
            }
        });
    }

    /**
     * The tokens are stored under fixed preference keys through the view's Context, so the view
     * must still be attached.
     */
    private void saveToken(String accessToken, String refreshToken) {
        SharedPreferencesUtils.putString(view.getContext(), "access_token", accessToken);
        SharedPreferencesUtils.putString(view.getContext(), "refresh_token", refreshToken);
    }
}
