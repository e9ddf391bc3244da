/*
 * Phone-number and SMS-code login screen that passes user input to a LoginPresenter and reacts to
 * the presenter's LoginView callbacks. initData attaches the presenter, wires the phone, code and
 * agreement widgets, and restores the saved country code. The get-code and login actions send the
 * trimmed text, country code and agreement flag to the presenter. The presenter then calls back to
 * show field errors, start the resend countdown or navigate away. A country choice comes back
 * through onActivityResult and is saved to shared preferences. onDestroy detaches the presenter
 * and stops any running countdown.
 */
package com.mimevo.app.android.feature.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.snackbar.Snackbar;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.setting.CompleteInfoActivity;
import com.mimevo.app.android.feature.setting.PrivacyActivity;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.SharedPreferencesUtils;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 说明：登录页面
 */
public class LoginActivity extends BaseActivity implements LoginView {
    public static final String TAG = "LoginActivity";
    /**
     * 获取验证码等待秒数
     */
    public static final int CHECK_CODE_SECOND_COUNT = 80;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_check_code)
    public EditText etCheckCode;
    @BindView(R.id.tv_get_check_code)
    public TextView tvGetCheckCode;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.cb_agree)
    public CheckBox cbAgree;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_country)
    public TextView tvCountry;

    /**
     * Created and attached in initData, detached in onDestroy; every user action is routed through
     * it.
     */
    private LoginPresenter presenter;
    /**
     * Mirrors the agreement checkbox and is passed along with every login attempt.
     */
    private boolean agreeProtocol = false;
    /**
     * Dialling prefix without the "+" sign. It starts at 86, then is replaced in initData from
     * preferences or later by the country picker.
     */
    private String countryCode = "86";
    /**
     * True while the resend countdown is running.
     */
    private boolean countingDown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    public void initView() {
        tvVersion.setText("1.39.7");
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {
        // The presenter must be attached before the listeners below are installed, because each of
        // them calls into it.
        presenter = new LoginPresenterImpl();
        presenter.attachView(this);
        presenter.clearJiGuangPush(); //清除推送ID
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在加载..");
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The get-code button is enabled only while the phone field holds text and no
                // countdown is running; clearing the field disables it again.
                if (s.length() == 0) {
                    tvGetCheckCode.setEnabled(false);
                } else if (!countingDown) {
                    tvGetCheckCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCheckCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Treats the keyboard's done action, and action value 0 (also reported for a
                // hardware Enter key), as a login submit. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.attemptLogin(etPhone.getText().toString().trim(),
                            etCheckCode.getText().toString().trim(), agreeProtocol);
                    return true;
                }
                return false;
            }
        });
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreeProtocol = isChecked;
            }
        });
        // Restores the last picked country code so the choice survives restarts; it falls back to
        // "86" when nothing is saved.
        countryCode = SharedPreferencesUtils.getString(App.getInstance(), "SELECTED_COUNTRY_CODE", "86");
        tvCountry.setText("+" + countryCode);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showFailure(String message) {
        super.showNetworkRequestError(message);
    }

    @Override
    public void showLoadDialog() {
        showLoading();

    }

    @Override
    public void hideLoadDialog() {
        dismissLoading();

    }

    @Override
    public void navigateToModeSelect() {
        // finish() removes the login screen from the back stack, so Back from the next screen does
        // not return here.
        startActivity(new Intent(this, ModeSelectActivity.class));
        finish();
    }

    /**
     * Reached through showFirstLogin; it closes this screen the same way as the other navigation
     * methods.
     */
    public void navigateToCompleteInfo() {
        startActivity(new Intent(this, CompleteInfoActivity.class));
        finish();
    }

    @Override
    public void navigateToMain() {
        HomeActivity.actionStart(this);
        finish();
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
    }

    @Override
    public void showAccountInfoNull() {
        showShortToast("账户数据为空，请检查后台");
    }

    @Override
    public void showPhoneError(String message) {
        etPhone.requestFocus();
        etPhone.setError(message);
    }

    @Override
    public void showCheckCodeError(String message) {
        etCheckCode.requestFocus();
        etCheckCode.setError(message);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showGetCheckCodeSuccess() {
        // The countdown starts only when a network connection is available; otherwise only the
        // error is shown and the button stays as it was.
        if (!NetworkUtils.isConnected()) {
            showNetworkError();
        } else {
            // interval emits 0, 1, 2, ... once per second, starting immediately. take(81) stops
            // after tick 80, and map turns tick n into 80 - n. The label therefore shows "80s"
            // down to "1s", and the final 0 re-enables the button and restores its text.
            final Disposable disposable =
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .take(CHECK_CODE_SECOND_COUNT + 1)
                            .map(aLong -> CHECK_CODE_SECOND_COUNT - aLong)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(disposable1 -> {
                                // Disables the button as soon as the countdown is subscribed, so
                                // another code request cannot start while it runs.
                                countingDown = true;
                                tvGetCheckCode.setEnabled(false);
                                Snackbar.make(btnLogin, "验证码短信已发送", 0).show();
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    if (aLong > 0) {
                                        tvGetCheckCode.setText(aLong + "s");
                                    } else {
                                        countingDown = false;
                                        tvGetCheckCode.setEnabled(true);
                                        tvGetCheckCode.setText("获取验证码");
                                    }
                                }
                            });
            // Tracked in disposables so onDestroy can stop the timer before ticks touch views of a
            // destroyed activity.
            disposables.add(disposable);
        }
    }

    @Override
    public void showFirstLogin() {
        navigateToCompleteInfo();
    }

    @Override
    public void showLoginFailed(String msg) {
        Snackbar.make(btnLogin, msg, Snackbar.LENGTH_INDEFINITE)
                .show();
    }

    @Override
    public void showAgreeProtocolError(String message) {
        showShortToast(message);
    }

    @OnClick({R.id.tv_get_check_code, R.id.btn_login, R.id.tv_protocol, R.id.tv_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_check_code:
                // Returns early, without sending a request, whenever CommonUtils.isNormalClick()
                // reports false.
                if (!CommonUtils.isNormalClick()) {
                    return;
                }
                // The countdown is not started here; it starts only when the presenter calls
                // showGetCheckCodeSuccess.
                presenter.getCheckCode(etPhone.getText().toString().trim(), countryCode);
                break;
            case R.id.btn_login:
                if (!CommonUtils.isNormalClick()) {
                    return;
                }
                presenter.attemptLogin(etPhone.getText().toString().trim(),
                        etCheckCode.getText().toString().trim(), agreeProtocol);
                break;
            case R.id.tv_protocol:
                PrivacyActivity.start(this);
                break;
            case R.id.tv_country:
                // Request code 111 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, PickActivity.class), 111);
                break;
        }
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The picker returns the chosen country as JSON under "country"; data is read without
            // a null check on RESULT_OK.
            Country country = Country.fromJson(data.getStringExtra("country"));
            // A code of 0 is treated as no selection. The code is saved whenever it is non-zero,
            // but countryCode and the label change only when flag is also non-zero.
            if (null != country && country.code != 0) {
                SharedPreferencesUtils.putString(LoginActivity.this, "SELECTED_COUNTRY_CODE", country.code + "");
                if (country.flag != 0) {
                    countryCode = country.code + "";
                    tvCountry.setText("+" + countryCode);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Stops the countdown subscription so no further ticks reach the views.
        disposables.clear();
        com.sahooz.library.Country.destroy();
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, boolean agreeProtocol) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets this start from a context that is not an activity, such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
