/*
 * Lists what the login presenter can ask of its screen: error messages for each input, progress
 * and load dialogs, failure text, and navigation to first login, mode select or main.
 */
package com.mimevo.app.android.feature.login;

import com.mimevo.app.android.base.BaseMvpView;

public interface LoginView extends BaseMvpView {

    void showFailure(String message);

    void showProgress();
    void hideProgress();
    void showLoadDialog();
    void hideLoadDialog();

    void showPhoneError(String phone);
    void showCheckCodeError(String checkCode);
    void showAgreeProtocolError(String message);

    void showGetCheckCodeSuccess();

    void showLoginFailed(String background);
    void showAccountInfoNull();
    void showNetworkError();
    void showFirstLogin();

    void navigateToModeSelect();
    void navigateToMain();

}
