/*
 * Shows the current house's devices of one type in a list and fetches them again each time the
 * screen resumes. actionStart passes the type as an intent extra. initData reads it and picks the
 * title by the type's position in one string array, using the same index in a name array. When the
 * type is "GATEWAY" in any case, onResume requests gateways; the results fill the adapter on the
 * main thread, an empty result shows an empty image, and onPause cancels a pending request.
 * Tapping a row opens the gateway config screen for that row's device id.
 */
package com.mimevo.app.android.feature.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.feature.device.gateway.GatewayConfigActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeviceGatewayListActivity extends BaseActivity {
    /**
     * Intent extra key shared by actionStart, which writes it, and initData, which reads it.
     */
    private static final String EXTRA_TYPE = "extra_type";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_detail)
    public RecyclerView rvDetail;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;

    /**
     * Last list handed to the adapter; item clicks index into it, so it must match the adapter's
     * rows position for position.
     */
    private List<DevInfo> deviceBeans;
    private String deviceType ;
    /**
     * Kept so onPause can cancel a request still in flight, stopping its callbacks from touching
     * views after the pause.
     */
    private Disposable gatewayDisposable;

    @Override
    public void initView() {
        setupRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from the config screen fetches
        // the list again.
        getDeviceListData(deviceType);
    }

    @Override
    public void onPause() {
        // dispose stops both callbacks; setting the field to null keeps a later pause from
        // disposing it again.
        if (gatewayDisposable != null) {
            gatewayDisposable.dispose();
            gatewayDisposable = null;
        }
        super.onPause();
    }

    @Override
    public void initData() {
        deviceType = getIntent().getStringExtra(EXTRA_TYPE);
        // The two arrays are parallel: the type's index in device_icon_type selects its display
        // name in device_icon_name.
        int index = CommonUtils.getIndexInArray(CommonUtils.getStringArray(R.array.device_icon_type),deviceType);
        tvTitle.setText(CommonUtils.getStringArray(R.array.device_icon_name)[index]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_gateway_list;
    }


    @Override
    public int getTitleResId() {
        return R.string.title_gateway_list;
    }
    
    private void getDeviceListData(String deviceType){
        // A null or empty type sends no request and leaves the list as it was.
        if(TextUtils.isEmpty(deviceType)){
            return ;
        }
        // Only the gateway type is fetched; any other type leaves the list unfilled.
        if(deviceType.equalsIgnoreCase("GATEWAY")){
            getGatewayByHouseSimple(App.getInstance().getCurHouseId());
        }
    }

    @SuppressLint("CheckResult")
    private void getGatewayByHouseSimple(long houseId) {
        // The request runs on the io scheduler and both callbacks run on the main thread, because
        // they update views.
        gatewayDisposable = NetworkUtil.getSmartGatewayApi().getGatewaysByHouseSimple(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (NetUtils.isListNotEmpty(response)) {
                        // Only responses that NetUtils.isListNotEmpty accepts reach the adapter;
                        // every other response takes the empty branch.
                        loadDeviceListAdapter(response.getData());
                    } else {
                        showToastMessage("暂无此类型设备");
                        showEmptyView();
                    }
                }, error -> {
                    // On any error only the network error is shown; the list keeps its previous
                    // contents.
                    showNetworkError();
                });
    }

    
    private void loadDeviceListAdapter(List<DevInfo> deviceBeans) {
        rvDetail.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.GONE);
        // The field and the adapter get the same list object, so a click position maps to the row
        // that was bound.
        this.deviceBeans = deviceBeans;
        DeviceGatewayListAdapter adapter = (DeviceGatewayListAdapter) rvDetail.getAdapter();
        adapter.setData(deviceBeans);
    }

    private void showEmptyView() {
        // The list is hidden here; a later non-empty load hides ivEmpty again.
        rvDetail.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.VISIBLE);
    }
    
    private void showHandlerDetailActivity(DevInfo deviceBean, String deviceType){
        // Only the gateway type opens a detail screen; tapping a row of any other type does
        // nothing.
        if(deviceType.equalsIgnoreCase("GATEWAY")){
            GatewayConfigActivity.actionStart(this,deviceBean.getId());
        }
    }
    
    private void setupRecycler() {
        // The adapter is created once here; each later load replaces only its data through
        // setData.
        DeviceGatewayListAdapter adapter = new DeviceGatewayListAdapter();
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showHandlerDetailActivity(deviceBeans.get(position), deviceType);
            }
        });
    }

    /**
     * Callers choose the device type here; it must match an entry in device_icon_type for initData
     * to find a title.
     */
    public static void actionStart(Context context, String deviceType) {
        Intent intent = new Intent(context, DeviceGatewayListActivity.class);
        intent.putExtra(EXTRA_TYPE, deviceType);
        context.startActivity(intent);
    }
}
