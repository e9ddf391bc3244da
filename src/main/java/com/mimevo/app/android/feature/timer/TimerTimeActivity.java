/*
 * Shows and edits the execution time of one timer passed in through the launching Intent, then
 * sends the change to the server. start packs a TimerBean under EXTRA_TIMER, and initData reads it
 * back and fills tvTime, which holds the current "HH:mm" value between the picker and the save.
 * Tapping the execute-time row opens a 24-hour picker seeded from tvTime and writes the chosen
 * value back. The finish menu action builds an update body from the timer's enable flag and name
 * plus tvTime's text, submits it, and closes the screen only on a successful response.
 */
package com.mimevo.app.android.feature.timer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.timer.TimerBean;
import com.mimevo.app.android.bean.timer.UpdateTimerDTO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TimerTimeActivity extends BaseActivity {

    public static final String EXTRA_TIMER = "extra_timer";
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.cl_execute_time)
    public ConstraintLayout clExecuteTime;
    private TimerBean timerBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_time;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_timer_time;
    }

    @Override
    public void initData() {
        // The extra must be present: if nothing is stored under EXTRA_TIMER, timerBean is null and
        // the next line throws.
        timerBean = getIntent().getParcelableExtra(EXTRA_TIMER);
        tvTime.setText(timerBean.getTime());
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_finish) {
            // Other menu items fall through to the superclass without saving.
            checkTimerSettingAndUpdate();
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkTimerSettingAndUpdate() {
        // The time is read from the label rather than timerBean, so the value picked in the dialog
        // is what gets saved; the timer's id, name and enable flag are carried over unchanged.
        String time = tvTime.getText().toString();
        UpdateTimerDTO dto = new UpdateTimerDTO.Builder()
                .enable(timerBean.isEnable())
                .name(timerBean.getName())
                .time(time)
                .build();
        LogUtils.a(new Gson().toJson(dto));
        RequestBody requestBodyByDTO = NetUtils.getRequestBodyByDTO(dto);
        update(timerBean.getId(), requestBodyByDTO);
    }

    @SuppressLint("CheckResult")
    private void update(long id, RequestBody body) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the toasts and finish below can touch the UI.
        NetworkUtil.getTimerApi()
                .updateTimer(id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // A response counts as success only when NetUtils.isHttpSuccess accepts
                        // it; otherwise the server's status string is shown as a short toast and
                        // the screen stays open for another try.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            onUpdateSucceeded(TimerTimeActivity.this);
                            finish();
                        } else {
                            showUpdateFailure(TimerTimeActivity.this, baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error thrown by the request is reported as a generic network error,
                        // and the screen stays open.
                        reportNetworkError(TimerTimeActivity.this);
                    }
                });
    }

    public static void onUpdateSucceeded(TimerTimeActivity activity) {
        activity.showSuccessToast();
    }

    public static void showUpdateFailure(TimerTimeActivity activity, String message) {
        activity.showShortToast(message);
    }

    public static void reportNetworkError(TimerTimeActivity activity) {
        activity.showNetworkError();
    }

    @OnClick(R.id.cl_execute_time)
    public void onViewClicked() {
        showTimePickerDialog(tvTime);
    }

    private void showTimePickerDialog(final TextView textView) {
        // Seeds the picker from the label, so "07:30" splits into hour 7 and minute 30; text
        // without exactly one colon leaves the picker at 00:00.
        String time = textView.getText().toString();
        int hour = 0;
        int minute = 0;
        String[] split = time.split(":");
        if (split.length == 2) {
            hour = Integer.parseInt(split[0]);
            minute = Integer.parseInt(split[1]);
        }
        // The final true argument selects 24-hour mode, matching the 0 to 23 hour that the label
        // stores.
        TimePickerDialog dialog = new TimePickerDialog(TimerTimeActivity.this,
                AlertDialog.THEME_HOLO_LIGHT,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Zero-pads both fields so each always has two digits: hour 9 and minute 5
                        // become "09:05", which splits back cleanly the next time the picker
                        // opens.
                        String hour = hourOfDay < 10 ? ("0" + hourOfDay) : ("" + hourOfDay);
                        String mi = minute < 10 ? ("0" + minute) : ("" + minute);
                        String time = hour + ":" + mi;
                        textView.setText(time);
                    }
                }, hour, minute, true);
        dialog.show();
    }

    /**
     * Entry point for this screen; the bean is attached as a Parcelable extra that initData reads
     * under the same key.
     */
    public static void start(Context context, TimerBean timerBean) {
        Intent intent = new Intent(context, TimerTimeActivity.class);
        intent.putExtra(EXTRA_TIMER, timerBean);
        context.startActivity(intent);
    }
}
