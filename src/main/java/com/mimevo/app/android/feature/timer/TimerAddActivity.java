/*
 * Screen for creating a timer by name. Tapping the name field opens a dialog whose text is written
 * back into tvName. The next menu action reads that text, rejects an empty name, builds a
 * CreateTimerDTO with the current house id and posts it through the timer API. When the response
 * carries the new timer, the flow moves on to TimerAddDeviceActivity with its id and this screen
 * finishes; layout and title come from the BaseActivity hooks.
 */
package com.mimevo.app.android.feature.timer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.bean.timer.CreateTimerDTO;
import com.mimevo.app.android.bean.timer.TimerBean;
import com.mimevo.app.android.feature.linkage.LinkageAddActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TimerAddActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;

    /**
     * Opens this screen without extras, since all input is entered on it.
     */
    public static void start(Context context) {
        Intent actionStart = new Intent(context, TimerAddActivity.class);
        context.startActivity(actionStart);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_timer_add;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_next) {
            // The name is trimmed first, so a name made only of spaces is rejected as empty.
            preAddLinkage(tvName.getText().toString().trim());
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 校验定时名称并创建定时
     */
    private void preAddLinkage(String name) {
        if (TextUtils.isEmpty(name)) {
            showShortToast("定时名称不能为空");
            return;
        }
        // The house id is read when the request is built, so the timer belongs to whichever house
        // is current at that moment.
        CreateTimerDTO createTimerDTO = new CreateTimerDTO
                .Builder()
                .house_id(App.getInstance().getCurHouseId())
                .name(name)
                .build();

        LogUtils.a(new Gson().toJson(createTimerDTO));
        addTimer(NetUtils.<CreateTimerDTO>getRequestBodyByDTO(createTimerDTO));

    }

    /**
     * Opens LinkageAddActivity, not this screen; start is the method that opens TimerAddActivity.
     */
    public static void actionStart(Context context) {
        Intent intent1 = new Intent(context, LinkageAddActivity.class);
        context.startActivity(intent1);
    }


    /**
     * 调用接口添加定时
     */
    @SuppressLint("CheckResult")
    private void addTimer(RequestBody body) {
        // Presses that CommonUtils.isRepeatClick flags as repeats are dropped, so quick repeated
        // taps on next send a single request.
        if (CommonUtils.isRepeatClick()) {
            return;
        }

        // The request runs on the io scheduler and the result is handled on the main thread, where
        // starting an activity and finishing are allowed.
        NetworkUtil.getTimerApi()
                .addTimer(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // A response without data is ignored: the screen stays open and no
                            // message is shown.
                            if (NetUtils.isDataNotNull(response)) {
                                TimerBean timer = response.getData();
                                TimerAddDeviceActivity.actionStart(this, timer.getId());
                                // Finishing takes this screen off the back stack, so going back
                                // from the device step does not return to naming.
                                finish();
                            }
                        }
                        , throwable -> {
                            // Every failure, whatever its cause, shows the same network error.
                            showNetworkError();
                        });
    }

    /**
     * Invoked through the generated binding's debouncing click listener on tvName.
     */
    @OnClick(R.id.tv_name)
    public void onViewClicked() {
        DialogUtils.showAddNameDialog(this, new DialogUtils.LinkageAddNameCallBack() {
            @Override
            public void getStr(String editString) {
                tvName.setText(editString);
            }
        });
    }
}
