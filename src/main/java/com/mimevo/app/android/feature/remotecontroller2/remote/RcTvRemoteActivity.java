/*
 * Controls a single TV remote record. It receives a YkRemoteCtrl through its launching intent,
 * shows the record's name for editing, and turns each button press into a key string sent through
 * the Yaokan SDK using the record's device id, remote id and type. Renaming and deleting call a
 * backend API on an io thread, and the result is shown as a toast on the main thread. start is the
 * entry point, because initData reads the record from the extra it sets, and every later handler
 * depends on that record.
 */
package com.mimevo.app.android.feature.remotecontroller2.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrl;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RcTvRemoteActivity extends BaseActivity {
    /**
     * Extra key shared by start and initData; both must use it for the record to arrive.
     */
    public static final String EXTRA_REMOTE = "EXTRA_REMOTE";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_rename)
    public Button btnRename;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.ll_rename)
    public LinearLayout llRename;
    @BindView(R.id.btn_power)
    public Button btnPower;
    @BindView(R.id.btn_back)
    public Button btnBack;
    @BindView(R.id.btn_up)
    public Button btnUp;
    @BindView(R.id.btn_ok)
    public Button btnOk;
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_right)
    public Button btnRight;
    @BindView(R.id.btn_down)
    public Button btnDown;
    @BindView(R.id.cl_direction)
    public ConstraintLayout clDirection;
    @BindView(R.id.btn_vol_add)
    public Button btnVolAdd;
    @BindView(R.id.btn_vol_minus)
    public Button btnVolMinus;
    @BindView(R.id.btn_ch_add)
    public Button btnChAdd;
    @BindView(R.id.btn_ch_minus)
    public Button btnChMinus;
    @BindView(R.id.btn_mute)
    public Button btnMute;
    @BindView(R.id.btn_menu)
    public Button btnMenu;
    @BindView(R.id.btn_signal)
    public Button btnSignal;
    @BindView(R.id.btn_boot)
    public Button btnBoot;

    /**
     * Set once in initData from the intent; rename, delete and every key press read its id, did,
     * rid, type or name.
     */
    private YkRemoteCtrl remoteCtrl;

    public static void start(Context context, YkRemoteCtrl remoteCtrl) {
        Intent intent = new Intent(context, RcTvRemoteActivity.class);
        // Passed as a Parcelable extra, matching the getParcelableExtra read in initData.
        intent.putExtra(EXTRA_REMOTE, remoteCtrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rc_tv_remote;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_tv;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Relies on the activity having been opened through start; without the extra the record is
        // null and the next line throws.
        remoteCtrl = getIntent().getParcelableExtra(EXTRA_REMOTE);
        etName.setText(remoteCtrl.getName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete request is sent and the screen is closed without waiting for the reply. The
        // item still goes to super, so the default menu handling also runs.
        if (item.getItemId() == R.id.action_delete_rc) {
            deleteRemote(remoteCtrl.getId());
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_rename, R.id.btn_power, R.id.btn_back, R.id.btn_up, R.id.btn_ok, R.id.btn_left,
            R.id.btn_right, R.id.btn_down, R.id.btn_vol_add, R.id.btn_vol_minus, R.id.btn_mute,
            R.id.btn_ch_add, R.id.btn_ch_minus, R.id.btn_menu, R.id.btn_signal, R.id.btn_boot})
    public void onViewClicked(View view) {
        // Rename sends no IR command. The text is trimmed, so "  Den  " is sent as "Den", and
        // input made only of spaces becomes empty and sends nothing.
        if (view.getId() == R.id.btn_rename) {
            String newName = etName.getText().toString().trim();
            if (newName.length() > 0) {
                updateRemote(remoteCtrl.getId(), newName);
            }
            return;
        }

        // Each id listed in @OnClick apart from rename has a case below, so key is set for every
        // button wired here. For example, btn_vol_add yields "vol+".
        String key = "";
        switch (view.getId()) {
            case R.id.btn_power:
                key = "power";
                break;
            case R.id.btn_back:
                key = "back";
                break;
            case R.id.btn_up:
                key = "up";
                break;
            case R.id.btn_ok:
                key = "ok";
                break;
            case R.id.btn_left:
                key = "left";
                break;
            case R.id.btn_right:
                key = "right";
                break;
            case R.id.btn_down:
                key = "down";
                break;
            case R.id.btn_vol_add:
                key = "vol+";
                break;
            case R.id.btn_vol_minus:
                key = "vol-";
                break;
            case R.id.btn_mute:
                key = "mute";
                break;
            case R.id.btn_ch_add:
                key = "ch+";
                break;
            case R.id.btn_ch_minus:
                key = "ch-";
                break;
            case R.id.btn_menu:
                key = "menu";
                break;
            case R.id.btn_signal:
                key = "signal";
                break;
            case R.id.btn_boot:
                key = "boot";
                break;
        }

        // The command goes through the SDK singleton; both trailing arguments are passed as null.
        Yaokan.instance().sendCmd(remoteCtrl.getDid(), remoteCtrl.getRid(), key, remoteCtrl.getType(), null, null);
    }

    @SuppressLint("CheckResult")
    private void updateRemote(long id, String name) {
        // The request runs on an io thread and the result arrives on the main thread, so the
        // callbacks below can show toasts directly.
        NetworkUtil.getYkDeviceApi().updateRemote(id, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // A response that reached the app but is not a success shows its status
                        // string as the toast text.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showUpdateSuccess(RcTvRemoteActivity.this, "修改成功");
                        } else {
                            showUpdateFailure(RcTvRemoteActivity.this, baseResponse.getStatus());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A transport error or thrown error is logged and shown as a failure toast.
                        LogUtils.a(throwable.toString());
                        showUpdateFailure(RcTvRemoteActivity.this, "修改失败");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteRemote(long id) {
        // Same threading as updateRemote. Because finish has already been called, the result toast
        // is shown through an activity that is closing.
        NetworkUtil.getYkDeviceApi().deleteRemote(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            showDeleteSuccess(RcTvRemoteActivity.this, "删除成功");
                        } else {
                            showDeleteFailure(RcTvRemoteActivity.this, baseResponse.getStatus());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.a(throwable.toString());
                        showDeleteFailure(RcTvRemoteActivity.this, "删除失败");
                    }
                });
    }

    /**
     * The four show helpers all just toast the message; they are kept separate so the success and
     * failure paths of each call read distinctly.
     */
    public static void showUpdateSuccess(RcTvRemoteActivity activity, String msg) {
        activity.showShortToast(msg);
    }

    public static void showUpdateFailure(RcTvRemoteActivity activity, String msg) {
        activity.showShortToast(msg);
    }

    public static void showDeleteSuccess(RcTvRemoteActivity activity, String msg) {
        activity.showShortToast(msg);
    }

    public static void showDeleteFailure(RcTvRemoteActivity activity, String msg) {
        activity.showShortToast(msg);
    }
}
