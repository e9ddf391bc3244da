/*
 * Shows the air cleaner's extra functions and lets the user turn its child lock on or off.
 * actionStart passes the device id in the intent, and initData reads it back, with 0 meaning none
 * was given. Each onResume fetches the device detail and sets the child lock switch from the
 * server's "lock" property. When the user toggles the switch, the listener set in initView sends a
 * "lock" control request with "1" or "0". Tapping the timer row opens the timer list.
 */
package com.mimevo.app.android.feature.room.bottom.aircleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.device.aircleaner.AirCleanerDO;
import com.mimevo.app.android.bean.device.aircleaner.AirCleanerProperties;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AirCleanerFunctionActivity extends BaseActivity {
    /**
     * Intent extra key for the device id, written by actionStart and read by initData.
     */
    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.switch_child_lock)
    public SwitchCompat switchChildLock;
    @BindView(R.id.cl_timer)
    public ConstraintLayout clTimer;
    @BindView(R.id.cl_contact)
    public ConstraintLayout clContact;
    @BindView(R.id.cl_introduce)
    public ConstraintLayout clIntroduce;

    /**
     * Device id from the intent; 0 when the extra was missing.
     */
    private long airCleanerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_cleaner_function;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_air_cleaner_function;
    }

    public static void actionStart(Context context, long deviceId) {
        Intent intent = new Intent(context, AirCleanerFunctionActivity.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    /**
     * Sends one property change. The request runs on the io scheduler and its callbacks on the
     * main thread. A refusal is shown and the detail reloaded so the switch shows the device's
     * actual lock state; after a network error the switch is put back.
     */
    @SuppressLint("CheckResult")
    private void controlAirCleaner(long deviceId, String attrId, String attrValue) {
        NetworkUtil.getAirCleanerApi()
                .control(deviceId, attrId, attrValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (!NetUtils.isHttpSuccess(baseResponse)) {
                            showShortToast(baseResponse.getStatus());
                        }
                        getAirCleanerDetail(deviceId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showNetworkError();
                        initChildLock("1".equals(attrValue) ? "0" : "1");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getAirCleanerDetail(long deviceId) {
        // An id of 0 means no device was passed, so no request is made and the switch keeps its
        // default.
        if (deviceId == 0) {
            return;
        }
        NetworkUtil.getAirCleanerApi()
                .getDetail(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AirCleanerDO>>() {
                    @Override
                    public void accept(BaseResponse<AirCleanerDO> baseResponse) throws Exception {
                        if (NetUtils.isDataNotNull(baseResponse)) {
                            AirCleanerDO airCleaner = baseResponse.getData();
                            AirCleanerProperties properties = airCleaner.getProperties();
                            // Without a properties object the switch is left as it is.
                            if (properties == null) {
                                return;
                            }

                            //童锁
                            DevProperty lockDev = properties.getLock();
                            if(lockDev != null){
                                // Only the lock value is applied to the screen; the log line is
                                // for debugging.
                                initChildLock(lockDev.getValue());
                                LogUtils.a(lockDev.toString());
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                });
    }

    private void initChildLock(String childLock) {
        // Only the exact string "1" turns the switch on; "0", any other value and null all turn it
        // off.
        if ("1".equals(childLock)) {
            switchChildLock.setChecked(true);
            // Jumping the drawables skips the toggle animation, so the switch shows the server
            // state at once.
            switchChildLock.jumpDrawablesToCurrentState();
        } else {
            switchChildLock.setChecked(false);
            switchChildLock.jumpDrawablesToCurrentState();
        }
    }

    @Override
    public void initData() {
        airCleanerId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
    }

    @Override
    public void initView() {
        switchChildLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked from initChildLock also fires this listener, but the switch is not
                // pressed then; this check keeps a server refresh from sending the value straight
                // back as a control request.
                if (!buttonView.isPressed()) {
                    return;
                }

                // Uses the same "1"/"0" encoding that initChildLock reads.
                String lock = isChecked ? "1" : "0";
                controlAirCleaner(airCleanerId, "lock", lock);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, not only on first start, so the switch is
        // refreshed when the user returns from another screen.
        getAirCleanerDetail(airCleanerId);
    }

    @OnClick({R.id.cl_timer, R.id.cl_contact, R.id.cl_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_timer:
                // Opens the timer list without passing the device id.
                AirCleanerTimerListActivity.actionStart(this);

                break;
        }
    }
}
