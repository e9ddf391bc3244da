/*
 * Screen for one room's air conditioner. It reads the room id from the launching intent, asks the
 * room API for that room's detail when the id is nonzero, and turns taps on the on/off radio
 * buttons into power commands. These commands go out only while a channel detail is held in
 * acChannelDetail. The power and wind properties of a channel are applied to the radio buttons and
 * the wind picker through initPropertyValue. Every network call runs on the io scheduler and
 * delivers its result on the main thread, where success shows the command-sent notice and failure
 * shows a toast or the network error.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.ac.AcChannelDetail;
import com.mimevo.app.android.bean.device.ac.AcChannelProperty;
import com.mimevo.app.android.bean.room.RoomDetail;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.view.NumberPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewWindActivity extends BaseActivity {
    /**
     * Intent extra key for the room id; actionStart writes it and initData reads it back with 0 as
     * the default.
     */
    public static final String EXTRA_ROOM_ID = "extra_room_id";

    /**
     * The current channel detail.
     */
    private AcChannelDetail acChannelDetail;

    private long roomId;

    /**
     * Starts this screen with the room id stored under EXTRA_ROOM_ID, so callers need not know the
     * key.
     */
    public static void actionStart(Context context, long roomId) {
        Intent starter = new Intent(context, NewWindActivity.class);
        starter.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(starter);
    }

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.npv_wind)
    public NumberPickerView npvWind;
    @BindView(R.id.cl_circle)
    public LinearLayout clCircle;
    @BindView(R.id.rb_off)
    public RadioButton rbOff;
    @BindView(R.id.rb_on)
    public RadioButton rbOn;
    @BindView(R.id.rg_open_state)
    public RadioGroup rgOpenState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_wind;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_new_wind;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing extra yields 0, which is treated as no room, so no detail request is made.
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
        // Get room detail information
        if (roomId != 0) {
            getRoomDetail(roomId);
        }
        // Set after the detail request starts; the request is asynchronous, so its result can only
        // arrive after this listener exists.
        rgOpenState.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_off) {
                // isPressed is true only during a user touch, so setChecked calls from initPower
                // fire this listener without sending a power command; only real taps do.
                if (rbOff.isPressed() && acChannelDetail != null) {
                    showShortToast("off");
                    // Power is sent as the string "0" for off and "1" for on, built from the
                    // channel's handler id and channel id.
                    operatePower(acChannelDetail.getAcChannel().getAchandler_id(),
                            acChannelDetail.getAcChannel().getId(),
                            "0");
                }
            } else if (checkedId == R.id.rb_on) {
                if (rbOn.isPressed() && acChannelDetail != null) {
                    showShortToast("on");
                    operatePower(acChannelDetail.getAcChannel().getAchandler_id(),
                            acChannelDetail.getAcChannel().getId(),
                            "1");
                }
            }
        });
    }
    /**
     * The current wind value.
     */
    private int curWind;

    /**
     * The temperature index.
     */
    private int curTemperatureIndex;

    public static final int MAX_TEMPERATURE = 30;
    public static final int MIN_TEMPERATURE = 16;
    public static final int MAX_TEMPERATURE_INDEX = 15;
    public static final int MIN_TEMPERATURE_INDEX = 0;

    /**
     * Update the property values.
     */
    private void initPropertyValue(List<AcChannelProperty> pros) {
        // Matches property names case-insensitively, so "power" and "POWER" both reach initPower;
        // any other name is skipped.
        for (AcChannelProperty property : pros) {
            if ("POWER".equalsIgnoreCase(property.getName())) {
                initPower(property);
            } else if ("WIND".equalsIgnoreCase(property.getName())) {
                initSpeed(property);
            }
        }
    }

    private void initPower(AcChannelProperty property) {
        // Only the exact value "1" checks the on button; any other value, including null, checks
        // off.
        if ("1".equals(property.getValue())) {
            rbOn.setChecked(true);
        } else {
            rbOff.setChecked(true);
        }
    }

    /**
     * Show the current wind speed.
     */
    private void initSpeed(AcChannelProperty property) {
        // Integer.parseInt throws NumberFormatException if the value is null or not a whole
        // number.
        curWind = Integer.parseInt(property.getValue());
        calcCurTemperatureIndex(curWind);
        initSpeedPickView();
    }

    /**
     * Here we calculate the temperature index by temperature.
     *
     * @param temperature the value of temperature.
     */
    private void calcCurTemperatureIndex(int temperature) {
        // Subtracts the lower bound, e.g. 20 gives 20 - 16 = 4 and 16 gives 0.
        curTemperatureIndex = temperature - MIN_TEMPERATURE;
    }

    /**
     * Show the pickView of wind speed.
     */
    private void initSpeedPickView() {

        // Replaces the picker's entries with the speed labels from the string-array resource; each
        // call installs a new listener with an empty body.
        String[] wind = getResources().getStringArray(R.array.air_conditioner_speed);
        npvWind.refreshByNewDisplayedValues(wind);

        npvWind.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });
    }

    /**
     * Get the current room detail information.
     */
    @SuppressLint("CheckResult")
    private void getRoomDetail(long roomId) {
        // On an HTTP success the response is handed to NetUtils.isDataNotNull; otherwise its
        // status text is shown as a toast, and a stream error shows the network error.
        NetworkUtil.getRoomApi().getRoomDetail(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomDetailBaseResponse -> {
                    if (NetUtils.isHttpSuccess(roomDetailBaseResponse)) {
                        NetUtils.isDataNotNull(roomDetailBaseResponse);
                    } else {
                        showShortToast(roomDetailBaseResponse.getStatus());
                    }
                }, throwable -> showNetworkError());
    }
    /**
     * The air conditioner power control.
     */
    @SuppressLint("CheckResult")
    private void operatePower(long achandlerId, long channelId, String value) {
        // power value is 0 or 1
        NetworkUtil.getAcHandlerApi().operatePower(achandlerId, channelId , value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) {
                                   // A response that is not an HTTP success is dropped silently
                                   // here; only a thrown error reaches showNetworkError.
                                   if (NetUtils.isHttpSuccess(baseResponse)) {
                                       onPowerOperated();
                                   }
                               }
                           },
                        throwable -> {
                            showNetworkError();
                        });
    }

    /**
     * Called while the control operation is success.
     */
    private void onPowerOperated() {
        showCommandSent();
    }

    /**
     * The air conditioner wind control.
     */
    @SuppressLint("CheckResult")
    private void operateWind(long achandlerId, long channelId, String value) {
        // Same request pattern as operatePower, but against the wind endpoint, with the value
        // passed through as given.
        NetworkUtil.getAcHandlerApi().operateWind(achandlerId, channelId , value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) {
                                   if (NetUtils.isHttpSuccess(baseResponse)) {
                                       onWindOperated();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    /**
     * Called while the control operation is success.
     */
    private void onWindOperated() {
        showCommandSent();
    }
}
