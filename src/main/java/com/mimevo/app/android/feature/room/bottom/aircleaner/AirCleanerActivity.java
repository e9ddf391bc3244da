/*
 * Shows and controls the air cleaner of one room. initData reads the room id, and each onResume
 * looks up the room's air cleaners, keeps the first one's id and fetches its details. The power,
 * PM2.5, filter and child lock properties from those details drive the views, and each property is
 * optional. Clicks send key/value control commands and change the screen at once without waiting
 * for the reply. deviceId and isPowerOn are shared by the fetch callbacks and the click handlers.
 */
package com.mimevo.app.android.feature.room.bottom.aircleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.device.aircleaner.AirCleanerDO;
import com.mimevo.app.android.bean.device.aircleaner.AirCleanerProperties;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AirCleanerActivity extends BaseActivity {

    /**
     * Written by actionStart and read in initData; a value of 0 there means no room was given.
     */
    public static final String EXTRA_ROOM_ID = "room_id";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_power)
    public TextView tvPower;
    @BindView(R.id.tv_pm25)
    public TextView tvPm25;
    @BindView(R.id.tv_function)
    public TextView tvFunction;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.cl_air_cleaner)
    public ConstraintLayout clAirCleaner;
    @BindView(R.id.cl_open)
    public ConstraintLayout clOpen;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_child_lock)
    public TextView tvChildLock;
    @BindView(R.id.tv_mode)
    public TextView tvMode;
    @BindView(R.id.cl_state)
    public ConstraintLayout clState;
    @BindView(R.id.tv_wind)
    public TextView tvWind;

    /**
     * Stays 0 when the Intent has no room id, and getAirCleanerByRoom then makes no request.
     */
    private long roomId;
    /**
     * Taken from the first device in the room's list; it stays 0 until a lookup succeeds, and
     * getAirCleanerDetail ignores 0.
     */
    private long deviceId;
    /**
     * Local copy of the power state, set from the server in initPower and flipped by each power
     * tap.
     */
    private boolean isPowerOn;

    /**
     * Order matters: an item's index plus one is the speed value sent, so index 2 sends "3".
     */
    private CharSequence[] winds = new String[]{"1级", "2级", "3级", "4级", "5级"};
    /**
     * Order matters: indexes 0 to 3 send auto, sleep, manual and pollen.
     */
    private CharSequence[] modes = new String[]{"自动模式", "睡眠模式", "手动模式", "除花粉模式"};

    public static void actionStart(Context context, long roomId) {
        Intent intent = new Intent(context, AirCleanerActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_cleaner;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_air_cleaner;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent.
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the screen refreshes whenever it comes back to the front,
        // including after AirCleanerFunctionActivity.
        getAirCleanerByRoom(roomId);
    }

    /**
     * 根据房间ID获取空气净化器设备ID
     *
     * @param roomId 房间ID
     */
    @SuppressLint("CheckResult")
    private void getAirCleanerByRoom(long roomId) {
        if (roomId == 0) {
            return;
        }

        disposables.add(NetworkUtil.getAirCleanerApi()
                .getByRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                               @Override
                               public void accept(BaseResponse<List<DevInfo>> listBaseResponse) {
                                   if (NetUtils.isListNotEmpty(listBaseResponse)) {
                                       // Only the first device of the room is used, and any other
                                       // air cleaners in the list are ignored.
                                       deviceId = listBaseResponse.getData().get(0).getId();
                                       getAirCleanerDetail(deviceId);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showShortToast("获取设备失败");
                            }
                        }));
    }

    /**
     * 空气净化器设备详情
     *
     * @param deviceId 设备ID
     */
    @SuppressLint("CheckResult")
    private void getAirCleanerDetail(long deviceId) {
        if (deviceId == 0) {
            return;
        }

        disposables.add(NetworkUtil.getAirCleanerApi()
                .getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirCleanerDO>>() {
                               @Override
                               public void accept(BaseResponse<AirCleanerDO> response) {
                                   // A property missing from the reply leaves its view as it was
                                   // and does not reset it.
                                   if (NetUtils.isDataNotNull(response)) {
                                       AirCleanerProperties properties = response.getData().getProperties();
                                       if (properties == null) {
                                           return;
                                       }
                                       DevProperty power = properties.getPower();
                                       if (power != null) {
                                           initPower(power.getValue());
                                       }
                                       DevProperty pm25 = properties.getPm25();
                                       if (pm25 != null) {
                                           initPm25(pm25.getValue());
                                       }
                                       DevProperty filter = properties.getFilter();
                                       if (filter != null) {
                                           initFilter(filter.getValue());
                                       }
                                       DevProperty lock = properties.getLock();
                                       if (lock != null) {
                                           initChildLock(lock.getValue());
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        }));
    }

    private void initPower(String power) {
        LogUtils.a("initPower:" + power);
        // Only the exact string "1" counts as on; "0", null or any other value shows the off
        // state.
        if ("1".equals(power)) {
            showPowerOn();
            isPowerOn = true;
        } else {
            showPowerOff();
            isPowerOn = false;
        }
    }

    private void initPm25(String pm25) {
        tvPm25.setText(pm25);
    }

    private void initFilter(String filter) {
        // The %% gives a literal percent sign, so a filter value of "80" shows as 滤芯(80%).
        tvReset.setText(String.format("滤芯(%s%%)", filter));
    }

    private void initChildLock(String childLock) {
        LogUtils.a("initChildLock:" + childLock);
        // Same rule as power: only "1" selects the view, and anything else clears the selection.
        if ("1".equals(childLock)) {
            tvChildLock.setSelected(true);
        } else {
            tvChildLock.setSelected(false);
        }
    }

    /**
     * The on and off layouts swap each other's visibility; INVISIBLE keeps both layouts' space, so
     * the screen does not jump.
     */
    private void showPowerOn() {
        clAirCleaner.setBackground(CommonUtils.getDrawable(R.drawable.shape_green_gradient));
        clOpen.setVisibility(View.VISIBLE);
        tvClose.setVisibility(View.INVISIBLE);
    }

    private void showPowerOff() {
        clAirCleaner.setBackground(CommonUtils.getDrawable(R.drawable.shape_grey_gradient));
        clOpen.setVisibility(View.INVISIBLE);
        tvClose.setVisibility(View.VISIBLE);
    }

    /**
     * 控制设备
     *
     * @param deviceId 设备ID
     * @param key      控制key
     * @param value    控制值
     */
    @SuppressLint("CheckResult")
    private void controlAirCleaner(long deviceId, String key, String value) {
        // Neither the reply nor errors are looked at, so a UI change the caller has already made
        // stays whatever the outcome.
        NetworkUtil.getAirCleanerApi()
                .control(deviceId, key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse response) {
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        });
    }

    @OnClick({R.id.tv_power, R.id.tv_reset, R.id.tv_mode, R.id.tv_wind, R.id.tv_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_power:
                // 开关机
                if (deviceId == 0) {
                    break;
                }
                isPowerOn = !isPowerOn;
                if (isPowerOn) {
                    showPowerOn();
                    controlAirCleaner(deviceId, "power", "1");
                } else {
                    showPowerOff();
                    controlAirCleaner(deviceId, "power", "0");
                }
                break;
            case R.id.tv_reset:
                // 复位滤芯
                if (deviceId == 0) {
                    break;
                }
                showResetDialog();
                break;
            case R.id.tv_mode:
                // 选择模式
                if (deviceId == 0) {
                    break;
                }
                showModeDialog();
                break;
            case R.id.tv_wind:
                // 选择风速
                if (deviceId == 0) {
                    break;
                }
                showWindDialog();
                break;
            case R.id.tv_function:
                // 功能按钮
                AirCleanerFunctionActivity.actionStart(this, deviceId);
                break;
            default:
                break;
        }
    }

    /**
     * 显示复位提示框
     */
    private void showResetDialog() {
        // filter_reset is sent only from the positive button, and the success toast appears before
        // any reply comes back.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("滤芯")
                .setMessage("确定要复位滤芯？\n复位后滤芯数据将被复位")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showShortToast("成功复位");
                        controlAirCleaner(deviceId, "filter_reset", "1");
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * 显示模式选择列表
     */
    private void showModeDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("模式")
                .setItems(modes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showShortToast("模式：" + modes[which]);
                        // The tapped index picks the value, so tapping the fourth item (which = 3)
                        // sends mode "pollen".
                        switch (which) {
                            case 0:
                                controlAirCleaner(deviceId, "mode", "auto");
                                break;
                            case 1:
                                controlAirCleaner(deviceId, "mode", "sleep");
                                break;
                            case 2:
                                controlAirCleaner(deviceId, "mode", "manual");
                                break;
                            case 3:
                                controlAirCleaner(deviceId, "mode", "pollen");
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * 显示风速选择列表
     */
    private void showWindDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("风速")
                .setItems(winds, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showShortToast("风速：" + winds[which]);
                        // The value is the index plus one, so which = 0 sends speed "1".
                        switch (which) {
                            case 0:
                                controlAirCleaner(deviceId, "speed", "1");
                                break;
                            case 1:
                                controlAirCleaner(deviceId, "speed", "2");
                                break;
                            case 2:
                                controlAirCleaner(deviceId, "speed", "3");
                                break;
                            case 3:
                                controlAirCleaner(deviceId, "speed", "4");
                                break;
                            case 4:
                                controlAirCleaner(deviceId, "speed", "5");
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();
        alertDialog.show();
    }
}
