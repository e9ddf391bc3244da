/*
 * Lists the remote hubs of the app's current house from the server, registers each with the Yaokan
 * SDK's local store, and lets the user open, test or delete one. Every resume calls
 * getListBuHouseId, which passes the server list to setupData, and setupData fills the
 * RecyclerView's YkRemoteAdapter. A delete asks for confirmation, calls the server, then runs the
 * same reload. Opening a hub first writes its mac, did and id into App's static fields. The
 * network-setup button needs fine location permission and GPS before SmartConfigRemoteActivity
 * opens.
 */
package com.mimevo.app.android.feature.remotecontroller2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.utils.DlgUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.ykdevice.YkDevice2;
import com.mimevo.app.android.feature.remotecontroller2.remote.RemoteListActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose
public class MainRemoteActivity extends BaseRemoteActivity implements View.OnClickListener
{
    /**
     * Assigned in setupRecycler, which onCreate runs before the first onResume load, so setupData
     * can cast its adapter.
     */
    public RecyclerView recyclerView;

    /**
     * The initially empty list given to the adapter at construction; setupData's parameter shadows
     * this name, so later loads hand the server's list to replaceData and leave this field
     * untouched.
     */
    public List<YkDevice2> devices = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_remote);

        initTitle(R.string.app_name);

        setupRecycler();
    }

    /**
     * Static forwarders that call the private methods on the given instance; the anonymous
     * callbacks in this class go through them.
     */
    public static void invokeDeleteDevice(MainRemoteActivity activity, long id)
    {
        activity.deleteDevice(id);
    }

    public static void invokeSetupData(MainRemoteActivity activity, List<YkDevice2> devices)
    {
        activity.setupData(devices);
    }

    public static void invokeGetListBuHouseId(MainRemoteActivity activity)
    {
        activity.getListBuHouseId();
    }

    /**
     * Deletes the device on the server, then reloads the whole list so the adapter matches server
     * state. Errors from the request are shown as a toast and the list is reloaded.
     */
    @SuppressLint("CheckResult")
    private void deleteDevice(long id)
    {
        // The request runs on the io scheduler and the result is delivered on the main thread; the
        // Disposable is not kept.
        NetworkUtil.getYkDeviceApi()
                .delete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // A success reloads the list so the removed row disappears; a non-success
                        // status is only shown as a toast, with no reload.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showLongToast("成功删除");
                            invokeGetListBuHouseId(MainRemoteActivity.this);
                        }else{
                            showLongToast(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.a(throwable.toString());
                        showLongToast("删除失败");
                        // After a transport error the list is still reloaded, so it shows whatever
                        // the server now holds.
                        invokeGetListBuHouseId(MainRemoteActivity.this);
                    }
                });
    }

    /**
     * Requests the devices for App's current house id; a success goes to setupData, a non-success
     * status is shown as a toast, and a thrown error is only logged, leaving the list as it was.
     */
    @SuppressLint("CheckResult")
    private void getListBuHouseId()
    {
        NetworkUtil.getYkDeviceApi()
                .getListByHouse(App.getInstance().getCurHouseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<YkDevice2>>>() {
                    @Override
                    public void accept(BaseResponse<List<YkDevice2>> baseResponse) throws Exception {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            invokeSetupData(MainRemoteActivity.this, baseResponse.getData());
                        }else{
                            showLongToast(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.a(throwable.toString());
                    }
                });
    }

    /**
     * Copies each device's did, name, product id and mac into a YkDevice stored in the SDK's local
     * database, then shows the same list in the adapter.
     */
    private void setupData(List<YkDevice2> devices)
    {
        for (int i = 0; i < devices.size(); i++) {
            YkDevice ykDevice = new YkDevice(
                    devices.get(i).getDid(),
                    devices.get(i).getName(),
                    devices.get(i).getProduct_id(),
                    devices.get(i).getMac()
            );
            Yaokan.instance().inputYkDeviceToDB(ykDevice);
        }

        // The cast relies on setupRecycler having installed a YkRemoteAdapter; the callers deliver
        // on the main thread, where runOnUiThread runs the replacement at once.
        final YkRemoteAdapter adapter = (YkRemoteAdapter) recyclerView.getAdapter();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.replaceData(devices);
            }
        });
    }

    private void setupRecycler()
    {
        recyclerView = findViewById(R.id.lv_device);

        // The adapter reports three row actions: delete with confirmation, open the remote screen,
        // and send a test.
        YkRemoteAdapter adapter = new YkRemoteAdapter(devices, new YkRemoteAdapter.OnItemListener() {
            @Override
            public void onDeleteClick(YkDevice2 device) {
                // Only the positive button deletes; the negative listener does nothing, which just
                // closes the dialog.
                DlgUtils.createDefDlg(MainRemoteActivity.this.activity, "", "是否删除该设备?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                invokeDeleteDevice(MainRemoteActivity.this, device.getId());
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        }
                );
            }

            @Override
            public void onItemClick(YkDevice2 device) {
                // RemoteListActivity is passed only the did, so the selected hub's mac, did and
                // server id are stored in App's static fields before it starts.
                App.curMac = device.getMac();
                App.curDid = device.getDid();
                App.curYkDeviceId = device.getId();

                RemoteListActivity.start(MainRemoteActivity.this, device.getDid());
            }

            @Override
            public void onTestClick(YkDevice2 device) {
                // Sends a test straight through the SDK with the row's mac and did, without
                // leaving this screen.
                Yaokan.instance().test(device.getMac(), device.getDid());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new YwDividerItemDecoration(1, R.drawable.shape_divider_grey));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the setup or remote
        // screens.
        getListBuHouseId();
    }

    @Override
    public void onClick(View view) {
        // Only the network-setup button is handled; other clicks fall through.
        switch (view.getId()) {
            case R.id.btn_smart_config:
                int checkLocation = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                // Fine location, which checkGpsAndOpen checks, must be granted before network setup
                // starts (Android asks for coarse with it); request code 99 is matched in
                // onRequestPermissionsResult.
                if (checkLocation == PackageManager.PERMISSION_GRANTED) {
                    checkGpsAndOpen();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
                }
                break;
        }
    }

    /**
     * With the GPS provider on and fine location granted, opens SmartConfigRemoteActivity; with
     * fine location not granted it only shows a toast; with GPS off it shows a toast and opens the
     * system location settings.
     */
    private  void checkGpsAndOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsProvider) {
            int checkLocation = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkLocation != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "应用需要先开启GPS定位服务", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(MainRemoteActivity.this, SmartConfigRemoteActivity.class));
            }
        } else {
            Toast.makeText(this, "遥控中心配网需要先开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent locationIntent = new Intent();
            locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Opens the system location settings through startActivityForResult.
            startActivityForResult(locationIntent, 1315);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            // Only the first result is read, which belongs to ACCESS_FINE_LOCATION because it
            // comes first in the request array; a denial does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkGpsAndOpen();
            }
        }
    }
}
