/*
 * Edits the daily window in which the door sensor is active. Start and end arrive as "HH:mm"
 * Intent extras and are shown in two rows, and each row opens a 24-hour time picker that writes
 * back a zero-padded "HH:mm". The text views, not the fields, hold the edited values until saving
 * reads them back. Choosing the finish menu item checks that the start does not come after the
 * end, then sends START and STOP as two separate requests to the door sensor API.
 */
package com.mimevo.app.android.feature.device.config;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SensorDoorConfigTimeActivity extends BaseActivity {

    /**
     * Keys shared by start, which writes them, and initData, which reads them.
     */
    public static final String EXTRA_SENSOR_ID = "EXTRA_SENSOR_ID";
    public static final String EXTRA_START_TIME = "EXTRA_START_TIME";
    public static final String EXTRA_END_TIME = "EXTRA_END_TIME";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_interval_start)
    public TextView tvIntervalStart;
    @BindView(R.id.cl_interval_start)
    public ConstraintLayout clIntervalStart;
    @BindView(R.id.tv_interval_end)
    public TextView tvIntervalEnd;
    @BindView(R.id.cl_interval_end)
    public ConstraintLayout clIntervalEnd;

    private long sensorId;

    private String startTime;
    private String endTime;

    private int pendingSaves;
    private boolean saveFailed;

    /**
     * 启动 Activity
     */
    public static void start(Context context, long sensorId, String startTime, String endTime) {
        Intent intent = new Intent(context, SensorDoorConfigTimeActivity.class);
        intent.putExtra(EXTRA_SENSOR_ID, sensorId);
        intent.putExtra(EXTRA_START_TIME, startTime);
        intent.putExtra(EXTRA_END_TIME, endTime);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sensor_door_config_time;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_sensor_door_time;
    }

    /**
     * 从 Intent 中获取对应 value
     */
    @Override
    public void initData() {
        // A missing id becomes 0, and missing time extras give null, which leaves the rows empty.
        sensorId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0);
        startTime = getIntent().getStringExtra(EXTRA_START_TIME);
        endTime = getIntent().getStringExtra(EXTRA_END_TIME);

        tvIntervalStart.setText(startTime);
        tvIntervalEnd.setText(endTime);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.cl_interval_start, R.id.cl_interval_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_interval_start:
                showTimePickerDialog(tvIntervalStart);
                break;
            case R.id.cl_interval_end:
                showTimePickerDialog(tvIntervalEnd);
                break;
            default:
                break;
        }
    }

    /**
     * 显示 时间 选择器
     */
    private void showTimePickerDialog(final TextView textView) {

        // The current text seeds the picker, so "07:45" splits into hour 7 and minute 45.
        String time = textView.getText().toString();
        String[] split = time.split(":");

        int hour = 0;
        int minute = 0;

        // Text that does not split into exactly two parts, such as an empty row, starts the picker
        // at 00:00; two parts containing non-digits make parseInt throw NumberFormatException.
        if (split.length == 2) {
            hour = Integer.parseInt(split[0]);
            minute = Integer.parseInt(split[1]);
        }

        // The final true selects 24-hour mode, so hours run from 0 to 23 and no AM/PM conversion
        // is needed.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        String hourStr;
                        String minuteStr;
                        //判断值
                        if (i < 10) {
                            hourStr = "0" + i;
                        } else {
                            hourStr = i + "";
                        }
                        if (i1 < 10) {
                            minuteStr = "0" + i1;
                        } else {
                            minuteStr = i1 + "";
                        }
                        textView.setText(hourStr + ":" + minuteStr);
                    }
                }, hour, minute, true);
        timePickerDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_finish:
                // Saving is triggered only from the finish action, and the menu event is still
                // passed to the base class afterward.
                checkTimerSettingAndUpdate();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 检测设置时钟 时间
     */
    private void checkTimerSettingAndUpdate() {
        // Reading from the text views picks up picker edits. The compareTo below is lexicographic
        // and matches clock order only for zero-padded "HH:mm": "08:30" against "17:00" passes,
        // "18:00" against "09:00" is rejected, and equal times are accepted.
        startTime = tvIntervalStart.getText().toString();
        endTime = tvIntervalEnd.getText().toString();
        //检测时间是否合理
        if (startTime.compareTo(endTime) > 0) {
            showShortToast("结束时间须大于开始时间");
            return;
        } else {
            //联网保存时间
            pendingSaves = 2;
            saveFailed = false;
            updateTime(sensorId, "START", startTime);
            // START and STOP go out as two separate requests, and the screen closes only after
            // both have succeeded.
            updateTime(sensorId, "STOP", endTime);
        }
    }

    /**
     * 更新 时间
     */
    @SuppressLint("CheckResult")
    private void updateTime(long sensorId, String type, String time) {
        // type selects which property is written, START or STOP, with time as its "HH:mm" value.
        NetworkUtil.getDoorSensorApi().updateWorkTime(type, sensorId, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resultBean) throws Exception {
                        // Once both responses succeed a toast is shown and the screen closes; a
                        // failed status is shown and the screen stays open for another try.
                        if (NetUtils.isHttpSuccess(resultBean)) {
                            if (--pendingSaves == 0 && !saveFailed) {
                                showShortToast("保存成功");
                                finish();
                            }
                        } else {
                            pendingSaves--;
                            saveFailed = true;
                            showShortToast(resultBean.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors are logged and reported to the user, and the screen stays
                        // open.
                        pendingSaves--;
                        saveFailed = true;
                        LogUtils.a(throwable.toString());
                        showShortToast("保存失败");
                    }
                });
    }

}
