/*
 * Shows a cleaning-robot control screen for one room. The room id arrives as an intent extra.
 * Every onResume looks up the room's robots, keeps the first one's id, then fetches that robot's
 * details to fill the battery bar. Taps reach onViewClicked through the generated view binding,
 * and each one either opens a mode dialog, starts the timer list screen, or calls controlRobot
 * with a property name and value. All network calls run on the io scheduler and deliver on the
 * main thread. robotId is the state they share: until the lookup has stored a non-zero id, every
 * control call returns early without sending anything.
 */
package com.mimevo.app.android.feature.room.bottom.robot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.mimevo.app.android.bean.device.cleanrobot.CleanRobotDO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CleanRobotActivity extends BaseActivity {
    /**
     * Intent extra key written by actionStart and read in initData; both sides must use this same
     * key.
     */
    public static final String EXTRA_ROOM_ID = "room_id";
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_left)
    public ImageButton ivLeft;
    @BindView(R.id.iv_top)
    public ImageButton ivTop;
    @BindView(R.id.iv_action)
    public ImageButton ivAction;
    @BindView(R.id.iv_right)
    public ImageButton ivRight;
    @BindView(R.id.iv_bottom)
    public ImageButton ivBottom;
    @BindView(R.id.cl_panel)
    public ConstraintLayout clPanel;
    @BindView(R.id.cl_battery)
    public LinearLayout clBattery;
    @BindView(R.id.tv_state_hint)
    public TextView tvStateHint;
    @BindView(R.id.tv_bow)
    public TextView tvBow;
    @BindView(R.id.tv_screw)
    public TextView tvScrew;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.tv_auto)
    public TextView tvAuto;
    @BindView(R.id.tv_part)
    public TextView tvPart;
    @BindView(R.id.tv_wall)
    public TextView tvWall;
    @BindView(R.id.tv_recharge)
    public TextView tvRecharge;
    @BindView(R.id.pb_battery)
    public ProgressBar pbBattery;

    /**
     * Zero means no room was passed, because initData falls back to 0L; getRobotByRoom then
     * returns without a request.
     */
    private long roomId;
    /**
     * Stays 0 until the room lookup returns a non-empty list, so any control tap before then is
     * dropped by controlRobot's zero check.
     */
    private long robotId;
    /*
     * 开始、暂停字段，"0""1"，互相为反
     */
    private String powerValue = "0";
    /*
     * 弓字清扫模式选项
     */
    private CharSequence[] cleanBows;
    private int curBowIndex;
    /*
     * 螺旋清扫模式选项
     */
    private CharSequence[] cleanScrews;
    private int curScrewIndex;

    /**
     * Opening the screen through this method guarantees the extra is set; without it roomId stays
     * 0 and nothing loads.
     */
    public static void actionStart(Context context, long roomId) {
        Intent intent = new Intent(context, CleanRobotActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_robot;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_clean_robot;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Loaded before any dialog can open. A dialog's item index maps by position to the mode
        // values in showBowDialog and showScrewDialog, so the array order must match those switch
        // cases.
        cleanBows = CommonUtils.getStringArray(R.array.clean_robot_bow);
        cleanScrews = CommonUtils.getStringArray(R.array.clean_robot_screw);

        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the robot id and battery level after returning from
        // the timer screen or from another app.
        getRobotByRoom(roomId);
    }

    /**
     * 通过房间id获取扫地机信息
     */
    @SuppressLint("CheckResult")
    private void getRobotByRoom(long roomId) {
        // Skips the request for the 0L default, which means no room id was supplied.
        if (roomId == 0) return;
        disposables.add(NetworkUtil.getCleanRobotApi()
                .getByRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevInfo>> response) {
                        LogUtils.a(response.toString());
                        // Only the first device in the list is used. With an empty list, robotId
                        // keeps its previous value and no detail request is made.
                        if (NetUtils.isListNotEmpty(response)) {
                            robotId = response.getData().get(0).getId();
                            // Chained here so the detail request runs only after robotId is known.
                            getRobotDetail(robotId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors are ignored, so robotId and the UI stay as they were.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }));
    }

    /**
     * 通过id获取扫地机详情
     */
    @SuppressLint("CheckResult")
    private void getRobotDetail(long robotId) {
        if (robotId == 0) return;
        disposables.add(NetworkUtil.getCleanRobotApi()
                .getDetail(robotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<CleanRobotDO>>() {
                    @Override
                    public void accept(BaseResponse<CleanRobotDO> response) {
                        if (NetUtils.isDataNotNull(response)) {
                            // The battery level comes back as a string property and is parsed to
                            // an int for the bar, e.g. value "75" sets progress 75. A missing
                            // property leaves the bar unchanged.
                            DevProperty property = response.getData().getProperties().getElectricity_left();
                            if (property != null) {
                                int power = Integer.parseInt(property.getValue());
                                pbBattery.setProgress(power);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void controlRobot(long devId, String desired, String desiredValue) {
        // desired names the property and desiredValue is its target, e.g. ("mode", "smart") or
        // ("power", "0"). A zero devId means no robot has been found yet, so nothing is sent.
        if (devId == 0) return;
        NetworkUtil.getCleanRobotApi()
                .control(devId, desired, desiredValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // A toast appears only for a success response; failed responses and errors
                        // produce no feedback.
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                        } else {
                            revertPower(desired, desiredValue);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        revertPower(desired, desiredValue);
                    }
                });
    }

    private void revertPower(String desired, String desiredValue) {
        if (!"power".equals(desired)) return;
        powerValue = desiredValue;
        ivAction.setImageResource("1".equals(desiredValue)
                ? R.drawable.ic_clean_robot_pause : R.drawable.ic_clean_robot_resume);
    }

    private void showBowDialog() {
        new AlertDialog.Builder(this)
                .setTitle("弓字")
                .setItems(cleanBows, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showShortToast("弓字：" + cleanBows[which]);
                        tvStateHint.setText(cleanBows[which]);
                        // Positions 0, 1 and 2 map to partial, left and right bow modes. The hint
                        // text is already set before this switch, so an index outside these cases
                        // updates the text but sends no command.
                        switch (which) {
                            case 0:
                                controlRobot(robotId, "mode", "partial_bow");
                                break;
                            case 1:
                                controlRobot(robotId, "mode", "left_bow");
                                break;
                            case 2:
                                controlRobot(robotId, "mode", "right_bow");
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    private void showScrewDialog() {
        new AlertDialog.Builder(this)
                .setTitle("螺旋")
                .setItems(cleanScrews, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showShortToast("螺旋：" + cleanScrews[which]);
                        tvStateHint.setText(cleanScrews[which]);
                        // Position 0 is left spiral and position 1 is right spiral; any other
                        // index only changes the hint text.
                        switch (which) {
                            case 0:
                                controlRobot(robotId, "mode", "left_spiral");
                                break;
                            case 1:
                                controlRobot(robotId, "mode", "right_spiral");
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @OnClick({R.id.iv_action, R.id.iv_top, R.id.iv_left, R.id.tv_timer,
            R.id.iv_right, R.id.iv_bottom,
            R.id.tv_bow, R.id.tv_screw,
            R.id.tv_auto, R.id.tv_part, R.id.tv_wall, R.id.tv_recharge})
    public void onViewClicked(View view) {
        // Each id maps to a fixed property and value pair. The mode buttons set the hint text
        // before the request is sent, so the text changes whether or not the robot accepts the
        // command.
        switch (view.getId()) {
            // 清扫模式
            case R.id.tv_bow:
                showBowDialog();
                break;
            case R.id.tv_screw:
                showScrewDialog();
                break;
            case R.id.tv_auto:
                tvStateHint.setText("自动");
                controlRobot(robotId, "mode", "smart");
                break;
            case R.id.tv_part:
                tvStateHint.setText("局部");
                controlRobot(robotId, "mode", "spiral");
                break;
            case R.id.tv_wall:
                tvStateHint.setText("沿墙");
                controlRobot(robotId, "mode", "wall_follow");
                break;
            case R.id.tv_recharge:
                tvStateHint.setText("回充");
                controlRobot(robotId, "mode", "chargego");
                break;
            // 定时
            case R.id.tv_timer:
                // Opens the timer list screen; on return, onResume reloads the robot data.
                CleanRobotTimerListActivity.actionStart(CleanRobotActivity.this);
                break;
            // 手柄控制
            case R.id.iv_left:
                controlRobot(robotId, "direction_control", "turn_left");
                break;
            case R.id.iv_top:
                controlRobot(robotId, "direction_control", "forward");
                break;
            case R.id.iv_action:
                // 发送开始、暂停控制，然后切换状态
                controlRobot(robotId, "power", powerValue);
                // The flip happens as soon as the request is queued, before any response arrives.
                // Sending "0" switches the field to "1" and shows the pause icon; sending "1"
                // switches it back to "0" and shows the resume icon.
                powerValue = "0".equals(powerValue) ? "1" : "0";
                if ("1".equals(powerValue)) {
                    ivAction.setImageResource(R.drawable.ic_clean_robot_pause);
                } else {
                    ivAction.setImageResource(R.drawable.ic_clean_robot_resume);
                }
                break;
            case R.id.iv_right:
                controlRobot(robotId, "direction_control", "turn_right");
                break;
            case R.id.iv_bottom:
                controlRobot(robotId, "direction_control", "backward");
                break;
            default:
                break;
        }
    }
}
