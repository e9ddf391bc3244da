/*
 * Shows one smart gateway's serial, name and product image, and lets the user rename it and save
 * that name to the server. initData chooses where the gateway comes from: a Parcelable passed by
 * the first actionStart, or an id passed by the second, which starts a fetch through getGateway.
 * The passed or fetched gateway is kept in the gateway field, and the finish button reads that
 * field to send the update. Network calls subscribe on the io scheduler and deliver results on the
 * main thread, and the shared loadingDialog is shown while each call is in flight.
 */
package com.mimevo.app.android.feature.device.gateway;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.gateway.SmartGateway;
import com.mimevo.app.android.bean.device.gateway.UpdateSmartGatewayDTO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网关配置界面
 *
 */
public class GatewayConfigActivity extends BaseActivity {

    /**
     * Intent keys for the two launch modes; initData checks the Parcelable key first, so a caller
     * that sets both gets the passed object and no fetch.
     */
    private static final String EXTRA_GATEWAY = "gateway";
    private static final String EXTRA_GATEWAY_ID = "gateway_ID";
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.cl_name)
    public ConstraintLayout clName;
    @BindView(R.id.btn_finish)
    public Button btnFinish;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_serial)
    public TextView tvSerial;

    /**
     * Null until initData receives a Parcelable or a fetch returns data; onViewClicked sends
     * nothing while it is null.
     */
    private SmartGateway gateway;

    public static void actionStart(Context context, SmartGateway gateway) {
        Intent intent = new Intent(context, GatewayConfigActivity.class);
        intent.putExtra(EXTRA_GATEWAY, gateway);
        context.startActivity(intent);
    }


    /**
     * An id of 0 is treated by initData as no id, so this launch shows an empty screen and makes
     * no request.
     */
    public static void actionStart(Context context, long gatewayId) {
        Intent intent = new Intent(context, GatewayConfigActivity.class);
        intent.putExtra(EXTRA_GATEWAY_ID, gatewayId);
        context.startActivity(intent);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_gateway;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_config;
    }

    @SuppressLint("CheckResult")
    private void deleteGateway(long gatewayId) {
        loadingDialog.show();
        NetworkUtil.getSmartGatewayApi()
                .deleteGateway(gatewayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
                            finish();
                        } else {
                            showShortToast(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getGateway(long gatewayId) {
        loadingDialog.show();
        NetworkUtil.getSmartGatewayApi()
                .getGateway(gatewayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<SmartGateway>>() {
                    @Override
                    public void accept(BaseResponse<SmartGateway> baseResponse) {
                        loadingDialog.dismiss();
                        // When the response carries no data, the dialog still closes but no toast
                        // is shown and the views stay empty.
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            gateway = baseResponse.getData();
                            showGatewayData(gateway);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    @Override
    public void initData() {
        // A gateway passed in the intent is shown at once and skips the network call.
        gateway = getIntent().getParcelableExtra(EXTRA_GATEWAY);
        if (gateway != null) {
            showGatewayData(gateway);
            return;
        }
        // Zero is the default when the id extra is missing, so the fetch runs only for a real id.
        long gatewayId = getIntent().getLongExtra(EXTRA_GATEWAY_ID, 0);
        if (gatewayId != 0) {
            getGateway(gatewayId);
        }
    }

    @Override
    public void initView() {
        // Every network method shows and dismisses this dialog, so it must exist before any of
        // them runs.
        loadingDialog = new LoadingDialog(this);
    }


    private void showDeleteDialog(final SmartGateway smartGateway) {
        if (smartGateway == null) return;
        DialogUtils.showDeleteDialog(this, "是否要删除该网关及其所属设备?", new DialogUtils.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                deleteGateway(smartGateway.getId());
            }
        });
    }

    private void showGatewayData(SmartGateway gateway) {
        // Concatenating with an empty string turns a null serial or name into the text "null" on
        // screen.
        tvSerial.setText(gateway.getSerial() + "");
        tvName.setText(gateway.getName() + "");
        // The gateway's product id is formatted into the picture URL pattern to load the header
        // image.
        ImageLoaderUtils.loadImage(String.format(UrlConfig.PIC_URL, gateway.getProduct_id()), ivTop);
    }

    @SuppressLint("CheckResult")
    private void updateGateway(long gatewayId, String name, String serial_no) {
        loadingDialog.show();
        // Only enable, the current house id and the new name go into the request body.
        UpdateSmartGatewayDTO params = new UpdateSmartGatewayDTO.Builder()
                .enable(true)
                .house_id(App.getInstance().getCurHouseId())
                .name(name)
                .build();
        String json = new Gson().toJson(params);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        json);
        NetworkUtil.getSmartGatewayApi()
                .updateGateway(gatewayId, requestBody)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        loadingDialog.dismiss();
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showSuccessToast();
                            // On success the screen closes; on a failed status the status text is
                            // shown and the user can retry.
                            finish();
                        } else {
                            showShortToast(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    @OnClick({R.id.cl_name, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_name:
                //修改名字
                DialogUtils.showEditNameDialog(this, tvName, new DialogUtils.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick(String name) {
                        tvName.setText(name);
                    }
                });
                break;
            case R.id.btn_finish:
                // The name is trimmed first, so an input of only spaces, such as "   ", becomes
                // empty and is rejected.
                if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
                    showShortToast("网关名不能为空");
                    return;
                }
                // If the screen was opened by id and the fetch has not returned or failed, gateway
                // is still null here and nothing is sent.
                if (gateway == null) {
                    return;
                }
                // The server receives the trimmed label text, not the unchanged name held in the
                // gateway object.
                updateGateway(gateway.getId(), tvName.getText().toString().trim(), gateway.getSerial());
                break;
        }
    }
}
