package com.mimevo.app.android.feature.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.TuyaToken;
import com.mimevo.app.android.bean.device.DeviceCatalog;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wi-Fi pairing progress of a root (cloud) device. It asks the cloud for a pairing token of the
 * current house, hands it with the router's name and password to TuyaConfigUtils, then polls the
 * discovery endpoint. The first device found shows the success state and opens
 * DeviceCatalogActivity to add it; when the time runs out or the token can't be had, the failed
 * state offers cancel and again. Cancel (in either state) stops the search and closes the screen.
 */
public class DeviceConnectingActivity extends BaseActivity {
    public static final String EXTRA_SSID = "extra_ssid";
    public static final String EXTRA_PASSWORD = "extra_password";

    /**
     * Discovery is polled every POLL_INTERVAL_SECONDS, POLL_TIMES times (two minutes in all).
     */
    private static final int POLL_INTERVAL_SECONDS = 3;
    private static final int POLL_TIMES = 40;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_connecting)
    public ImageView ivConnecting;
    @BindView(R.id.tv_connecting)
    public TextView tvConnecting;
    @BindView(R.id.tv_failed)
    public TextView tvFailed;
    @BindView(R.id.tv_connecting_hint)
    public TextView tvConnectingHint;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.cl_failed)
    public ConstraintLayout clFailed;
    @BindView(R.id.tv_success)
    public TextView tvSuccess;
    @BindView(R.id.tv_cancel2)
    public TextView tvCancel2;
    @BindView(R.id.tv_again)
    public TextView tvAgain;

    private String ssid;
    private String password;
    /**
     * Token of the running search; null when no search runs, so stopSearch stops it only once.
     */
    private String searchToken;
    /**
     * The token request or the discovery polling, whichever runs now.
     */
    private Disposable connectDisposable;

    /**
     * ssid and password are the router's; the device joins that network while pairing.
     */
    public static void actionStart(Context context, String ssid, String password) {
        Intent intent = new Intent(context, DeviceConnectingActivity.class);
        intent.putExtra(EXTRA_SSID, ssid);
        intent.putExtra(EXTRA_PASSWORD, password);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_connecting;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_device_connect;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        ssid = getIntent().getStringExtra(EXTRA_SSID);
        password = getIntent().getStringExtra(EXTRA_PASSWORD);
        if (password == null) {
            password = App.getInstance().getCurWifiPwd();
        }
        startConnect();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_cancel2, R.id.tv_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_cancel2:
                cancelConnect();
                finish();
                break;
            case R.id.tv_again:
                startConnect();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        cancelConnect();
        super.onDestroy();
    }

    /**
     * Shows the connecting state and asks for a fresh pairing token of the current house.
     */
    private void startConnect() {
        cancelConnect();
        showConnectingState();
        connectDisposable = NetworkUtil.getSmartGatewayApi().getTuyaTokenByHouseId(App.getInstance().getCurHouseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (NetUtils.isDataNotNull(response)) {
                        startSearch(response.getData());
                    } else {
                        showShortToast(response.getStatus());
                        showFailedState();
                    }
                }, throwable -> {
                    showNetworkError();
                    showFailedState();
                });
    }

    /**
     * Starts the pairing broadcast with the token and polls discovery until a device appears or
     * POLL_TIMES polls found nothing. A failed poll counts as one that found nothing.
     */
    private void startSearch(TuyaToken tuyaToken) {
        searchToken = tuyaToken.getToken();
        App.getInstance().setTuyaToken(searchToken);
        TuyaConfigUtils.startEZConfig(tuyaToken.getRegion() + tuyaToken.getToken() + tuyaToken.getSecret(), ssid, password);
        final String token = searchToken;
        connectDisposable = Observable.interval(POLL_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .take(POLL_TIMES)
                .concatMap(tick -> NetworkUtil.getSmartGatewayApi().searchTuyaDeviceByToken(token)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.<BaseResponse<List<DeviceCatalog>>>empty()))
                .filter(NetUtils::isListNotEmpty)
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDeviceFound(response.getData().get(0)),
                        throwable -> {
                            stopSearch();
                            showFailedState();
                        },
                        () -> {
                            stopSearch();
                            showFailedState();
                        });
    }

    private void onDeviceFound(DeviceCatalog deviceCatalog) {
        stopSearch();
        showSuccessState();
        DeviceCatalogActivity.actionStart(this, deviceCatalog);
        finish();
    }

    /**
     * Ends whatever runs now: the pending request or polling, then the search itself.
     */
    private void cancelConnect() {
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
        connectDisposable = null;
        stopSearch();
    }

    /**
     * Stops the pairing broadcast and tells the cloud to end the search of searchToken.
     */
    @SuppressLint("CheckResult")
    private void stopSearch() {
        TuyaConfigUtils.stopEZConfig();
        if (searchToken == null) {
            return;
        }
        NetworkUtil.getSmartGatewayApi().stopTuyaSearch(searchToken)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, throwable -> {
                });
        searchToken = null;
    }

    private void showConnectingState() {
        tvConnecting.setVisibility(View.VISIBLE);
        tvConnectingHint.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        tvFailed.setVisibility(View.GONE);
        clFailed.setVisibility(View.GONE);
        tvSuccess.setVisibility(View.GONE);
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ivConnecting.startAnimation(rotate);
    }

    private void showFailedState() {
        ivConnecting.clearAnimation();
        tvConnecting.setVisibility(View.GONE);
        tvConnectingHint.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvSuccess.setVisibility(View.GONE);
        tvFailed.setVisibility(View.VISIBLE);
        clFailed.setVisibility(View.VISIBLE);
    }

    private void showSuccessState() {
        ivConnecting.clearAnimation();
        tvConnecting.setVisibility(View.GONE);
        tvConnectingHint.setVisibility(View.GONE);
        tvFailed.setVisibility(View.GONE);
        clFailed.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvSuccess.setVisibility(View.VISIBLE);
    }
}
