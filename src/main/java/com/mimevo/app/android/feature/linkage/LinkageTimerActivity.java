/*
 * Lets the user edit the daily time window of a linkage and save it to the server. start() puts a
 * Linkage into the intent, and initData reads it back and shows its start and end times in two
 * text views. Tapping either row opens a 24-hour picker that writes a zero-padded "HH:mm" value
 * back into that text view. The finish menu action reads both views, rejects a window whose start
 * sorts after its end, and sends an update built from the linkage's other fields plus the new
 * times. The text views are the only store of edited times; the startTime and endTime fields are
 * refreshed from them just before saving.
 */
package com.mimevo.app.android.feature.linkage;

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
import com.google.gson.Gson;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.linkage.Linkage;
import com.mimevo.app.android.bean.linkage.UpdateLinkageDTO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 说明：定时联动设置界面
 */
public class LinkageTimerActivity extends BaseActivity {
    /**
     * Intent key under which start() stores the Linkage and initData reads it back; both sides
     * must use this constant.
     */
    public static final String EXTRA_LINKAGE = "extra_linkage";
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

    /**
     * Linkage received through the intent; its id, enable flag, house id and name are copied
     * unchanged into the update request.
     */
    private Linkage mLinkage;
    private String startTime;
    private String endTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkage_timer;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_linkage_timer;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Relies on the activity having been opened through start(); if the extra is absent this
        // is null and the next line throws.
        mLinkage = getIntent().getParcelableExtra(EXTRA_LINKAGE);
        startTime = mLinkage.getStart_time();
        endTime = mLinkage.getEnd_time();
        tvIntervalStart.setText(startTime);
        tvIntervalEnd.setText(endTime);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_finish:
                checkTimerSettingAndUpdate();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the times from the views, not the fields, because the picker only updates the views.
     */
    private void checkTimerSettingAndUpdate() {
        startTime = tvIntervalStart.getText().toString();
        endTime = tvIntervalEnd.getText().toString();
        // Plain string order matches time order for the two-digit "HH:mm" values the picker
        // writes. For example, "08:30" against "17:00" compares '0' with '1' and passes, while
        // "18:00" against "09:15" is rejected. Equal times give 0 and are allowed through.
        if (startTime.compareTo(endTime) > 0) {
            showShortToast("结束时间须大于开始时间");
            return;
        }
        // Only start_time and end_time take new values; every other field is carried over from
        // mLinkage so the update leaves them unchanged.
        UpdateLinkageDTO dto = new UpdateLinkageDTO.Builder()
                .enable(mLinkage.isEnable())
                .house_id(mLinkage.getHouse_id())
                .start_time(startTime)
                .end_time(endTime)
                .name(mLinkage.getName())
                .build();
        Gson gson = new Gson();
        // This JSON is used only for the log line; the request body is built separately from the
        // same dto.
        String dtoJson = gson.toJson(dto);
        LogUtils.a(dtoJson);
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        // Returns right after starting the asynchronous request; the screen stays open until the
        // response arrives.
        updateLinkage(mLinkage.getId(), body);
    }

    /**
     * 更新联动
     *
     * @param body
     */
    @SuppressLint("CheckResult")
    private void updateLinkage(long linkageId, RequestBody body) {
        // The request runs on the io scheduler, and results are delivered on the main thread so
        // the toasts and finish() run on the UI thread.
        NetworkUtil.getLinkageApi()
                .updateLinkage(linkageId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // On success the screen closes. Otherwise the server's status text is
                        // shown and the screen stays open, so the user can adjust and retry.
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
                        // Every error on the request stream gets the same generic network message.
                        showNetworkError();
                    }
                });
    }

    /**
     * Both rows share this handler; the clicked view's id selects which text view the picker will
     * write into.
     */
    @OnClick({R.id.cl_interval_start, R.id.cl_interval_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_interval_start:
                showTimePickerDialog(tvIntervalStart);
                break;
            case R.id.cl_interval_end:
                showTimePickerDialog(tvIntervalEnd);
                break;
        }
    }

    /**
     * 设置时间
     */
    private void showTimePickerDialog(final TextView tv) {
        // Pre-fills the picker with the time currently shown in the view.
        String time = tv.getText().toString();
        String[] times = time.split(":");
        int hour = 0;
        int min = 0;
        // Only text that splits into exactly two parts is parsed; anything else, such as empty
        // text, leaves the picker at 00:00.
        if (times.length == 2) {
            hour = Integer.parseInt(times[0]);
            min = Integer.parseInt(times[1]);
        }
        new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int min) {
                // Pads to two digits, so hour 7 and minute 5 become "07:05". This keeps the string
                // comparison in checkTimerSettingAndUpdate in time order.
                String hh = hour < 10 ? ("0" + hour) : ("" + hour);
                String mm = min < 10 ? ("0" + min) : ("" + min);
                tv.setText(hh + ":" + mm);
            }
        }, hour, min, true).show();
    }

    /**
     * Single entry point for opening this screen; it stores the linkage under EXTRA_LINKAGE, which
     * initData requires.
     */
    public static void start(Context context, Linkage linkage) {
        Intent intent = new Intent(context, LinkageTimerActivity.class);
        intent.putExtra(EXTRA_LINKAGE, linkage);
        context.startActivity(intent);
    }
}
