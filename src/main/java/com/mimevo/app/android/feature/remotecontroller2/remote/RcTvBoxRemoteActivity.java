/*
 * Provides a TV-box infrared remote screen. Each keypad button is mapped to a key name such as
 * "power" or "vol+" and sent through the Yaokan SDK for the remote passed in by start().
 * BaseActivity gets the layout and title through getLayoutId and getTitleResId, and initData reads
 * the remote from the intent. Rename and delete go to the server through the Rx-based device API,
 * with results shown as toasts; delete also closes the screen. It sends single key commands and
 * keeps no state besides the remote.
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

public class RcTvBoxRemoteActivity extends BaseActivity {
    public static final String EXTRA_REMOTE = "EXTRA_REMOTE";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_rename)
    public Button btnRename;
    @BindView(R.id.btn_power)
    public Button btnPower;
    @BindView(R.id.cl_direction)
    public ConstraintLayout clDirection;
    @BindView(R.id.btn_boot)
    public Button btnBoot;
    @BindView(R.id.btn_back)
    public Button btnBack;
    @BindView(R.id.btn_vol_add)
    public Button btnVolAdd;
    @BindView(R.id.btn_vol_minus)
    public Button btnVolMinus;
    @BindView(R.id.btn_up)
    public Button btnUp;
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_right)
    public Button btnRight;
    @BindView(R.id.btn_down)
    public Button btnDown;
    @BindView(R.id.btn_ok)
    public Button btnOk;
    @BindView(R.id.btn_menu)
    public Button btnMenu;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.ll_rename)
    public LinearLayout llRename;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Set in initData from the intent extra; every command and server call reads its ids, so it
     * must be loaded before any button is pressed.
     */
    private YkRemoteCtrl remoteCtrl;

    /**
     * Launches this screen with the remote stored under EXTRA_REMOTE as a Parcelable.
     */
    public static void start(Context context, YkRemoteCtrl remoteCtrl) {
        Intent intent = new Intent(context, RcTvBoxRemoteActivity.class);
        intent.putExtra(EXTRA_REMOTE, remoteCtrl);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void updateRemote(long remoteId, String remoteName) {
        NetworkUtil.getYkDeviceApi()
                .updateRemote(remoteId, remoteName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showUpdateSuccess(RcTvBoxRemoteActivity.this, "修改成功");
                        } else {
                            showUpdateFailure(RcTvBoxRemoteActivity.this, response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.a(throwable.toString());
                        showUpdateFailure(RcTvBoxRemoteActivity.this, "修改失败");
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void deleteRemote(long remoteId) {
        NetworkUtil.getYkDeviceApi()
                .deleteRemote(remoteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showDeleteSuccess(RcTvBoxRemoteActivity.this, "删除成功");
                        } else {
                            showDeleteFailure(RcTvBoxRemoteActivity.this, response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.a(throwable.toString());
                        showDeleteFailure(RcTvBoxRemoteActivity.this, "删除失败");
                    }
                });
    }

    /**
     * Static helpers that show the outcome text as a toast.
     */
    public static void showUpdateSuccess(RcTvBoxRemoteActivity activity, String success) {
        activity.showToast(success);
    }

    public static void showUpdateFailure(RcTvBoxRemoteActivity activity, String failure) {
        activity.showToast(failure);
    }

    public static void showDeleteSuccess(RcTvBoxRemoteActivity activity, String success) {
        activity.showToast(success);
    }

    public static void showDeleteFailure(RcTvBoxRemoteActivity activity, String failure) {
        activity.showToast(failure);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rc_tv_box_remote;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_tv_box;
    }

    /**
     * Nothing to set up beyond what BaseActivity and the view bindings provide.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        remoteCtrl = getIntent().getParcelableExtra(EXTRA_REMOTE);
        // Prefills the rename field with the remote's current name.
        etName.setText(remoteCtrl.getName());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_delete_rc) {
            // The delete request is sent and the screen finishes right away, without waiting for
            // the reply.
            deleteRemote(remoteCtrl.getId());
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_rename, R.id.btn_power, R.id.btn_back, R.id.btn_up, R.id.btn_ok, R.id.btn_left,
            R.id.btn_right, R.id.btn_down, R.id.btn_vol_add, R.id.btn_vol_minus, R.id.btn_menu, R.id.btn_boot})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.btn_rename) {
            String remoteName = etName.getText().toString().trim();
            // Names that are empty after trimming are skipped.
            if (remoteName.length() > 0) {
                updateRemote(remoteCtrl.getId(), remoteName);
            }
            return;
        }

        // Every other bound id has a case below, so value is always set before sending; for
        // example btn_vol_add sends "vol+".
        String value = "";
        switch (v.getId()) {
            case R.id.btn_power:
                value = "power";
                break;
            case R.id.btn_boot:
                value = "boot";
                break;
            case R.id.btn_back:
                value = "back";
                break;
            case R.id.btn_vol_add:
                value = "vol+";
                break;
            case R.id.btn_vol_minus:
                value = "vol-";
                break;
            case R.id.btn_up:
                value = "up";
                break;
            case R.id.btn_left:
                value = "left";
                break;
            case R.id.btn_right:
                value = "right";
                break;
            case R.id.btn_down:
                value = "down";
                break;
            case R.id.btn_ok:
                value = "ok";
                break;
            case R.id.btn_menu:
                value = "menu";
                break;
        }
        // Plain key command with the remote's did, rid and type; the last two arguments are passed
        // as null.
        Yaokan.instance().sendCmd(remoteCtrl.getDid(), remoteCtrl.getRid(), value, remoteCtrl.getType(), null, null);
        // Logs the exact parameters sent, so a key press can be matched with its SDK call.
        LogUtils.a("sendCmd: did = "+remoteCtrl.getDid() +",remoteCtrl.getRid() = "+ remoteCtrl.getRid()+",value = "+ value+",type = "+ remoteCtrl.getType());
    }

}
