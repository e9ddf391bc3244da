/*
 * Screen for one smart audio device, chosen by the device id passed in the intent. On start it
 * fetches the device detail, then shows the device name and a play or pause icon. Every button,
 * and each entry of the source dialog, becomes a control call: a method name plus a string
 * parameter for the same device id. Each call runs on the io scheduler and returns to the main
 * thread. There, success shows the command-sent notice and failure or an error shows a toast.
 * isPlay is shared by the detail display and the play button, so the icon and the next PLAY
 * command follow the last known state.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.audio.AudioDetail;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SmartAudioDetailActivity extends BaseActivity {
    public static final String EXTRA_DEVICE_ID = "extra_device_id";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.iv_last)
    public ImageView ivLast;
    @BindView(R.id.tv_up)
    public TextView tvUp;
    @BindView(R.id.tv_down)
    public TextView tvDown;
    @BindView(R.id.tv_open)
    public TextView tvOpen;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.tv_source)
    public TextView tvSource;

    /**
     * Device id from the intent; every control call in this screen targets it.
     */
    private long devId;

    /**
     * Device details
     */
    private AudioDetail devDetail;
    /**
     * True means playing, shown with the pause icon; on the wire "0" stands for playing and "1"
     * for paused.
     */
    private boolean isPlay = false;
    private int volumeProgress;

    public static void actionStart(Context context, long deviceId) {
        Intent starter = new Intent(context, SmartAudioDetailActivity.class);
        starter.putExtra(EXTRA_DEVICE_ID, deviceId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_audio_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_smart_audio_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, and the detail request is still made with that id.
        devId = intent.getLongExtra(EXTRA_DEVICE_ID, 0);
        getDevDetail(devId);
    }

    /**
     * Get the device detail information.
     *
     * @param devId the device id.
     */
    @SuppressLint("CheckResult")
    private void getDevDetail(long devId) {
        NetworkUtil.getSmartAudioApi().getDetail(devId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AudioDetail>>() {
                    @Override
                    public void accept(BaseResponse<AudioDetail> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // Logs the whole response at assert level through LogUtils before the
                            // data is stored.
                            LogUtils.a(response.toString());
                            devDetail = response.getData();
                            showData(devDetail);
                        } else {
                            showShortToast(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Stream errors are shown as the throwable's toString text, not the
                        // generic network error used elsewhere.
                        showShortToast(throwable.toString());
                    }
                });
    }

    /**
     * Show the device state in UI
     *
     * @param detail the device details, including some properties.
     */
    private void showData(AudioDetail detail) {
        // Assumes the detail carries device info and properties; a missing name object would throw
        // here.
        tvTitle.setText(detail.getDevInfo().getName());

        // Display the button play state.
        if (detail.getProperties().getPLAY() != null) {
            isPlay = "0".equals(detail.getProperties().getPLAY().getValue());
            if (isPlay) {
                ivPlay.setImageResource(R.drawable.ic_audio_pause);
            } else {
                ivPlay.setImageResource(R.drawable.ic_audio_resume);
            }
        }
    }

    /**
     * Show dialog to select the audio source.
     */
    private void showSourceSelectDialog() {
        // Labels indexed 0 to 5 in dialog order; the click handler maps these indexes to the
        // parameter strings sent.
        final CharSequence[] sources = {"AUX1", "FM", "MP3", "AUX2", "云音乐", "网络电台"};
        AlertDialog sourceDialog = new AlertDialog.Builder(this)
                .setTitle("请选择音源")
                .setItems(sources, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Indexes 0 to 3 send the same digit, while 4 and 5 send "5" and "6", so
                        // "4" is never sent from here; method name "SOURSE" is used as spelled.
                        switch (which) {
                            case 0:
                                control(devId, "SOURSE", "0");
                                break;
                            case 1:
                                control(devId, "SOURSE", "1");
                                break;
                            case 2:
                                control(devId, "SOURSE", "2");
                                break;
                            case 3:
                                control(devId, "SOURSE", "3");
                                break;
                            case 4:
                                control(devId, "SOURSE", "5");
                                break;
                            case 5:
                                control(devId, "SOURSE", "6");
                                break;
                        }
                    }
                })
                .create();
        sourceDialog.show();
    }

    @OnClick({R.id.iv_last, R.id.iv_play, R.id.iv_next, R.id.tv_up, R.id.tv_down, R.id.tv_open, R.id.tv_close
            , R.id.tv_source})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_last:
                // CHANGE with "0" for the previous-track button and "1" for next.
                control(devId, "CHANGE", "0");
                break;
            case R.id.iv_play:
                // Flips the state and icon before the request returns, so the UI does not roll
                // back if the command fails; e.g. false becomes true, the pause icon is shown and
                // PLAY "0" is sent.
                isPlay = !isPlay;
                if (isPlay) {
                    ivPlay.setImageResource(R.drawable.ic_audio_pause);
                    control(devId, "PLAY", "0");
                } else {
                    ivPlay.setImageResource(R.drawable.ic_audio_resume);
                    control(devId, "PLAY", "1");
                }
                break;
            case R.id.iv_next:
                control(devId, "CHANGE", "1");
                break;
            case R.id.tv_up:
                // VOLUME sends a relative step of "1" or "-1", not an absolute level.
                control(devId, "VOLUME", "1");
                break;
            case R.id.tv_down:
                control(devId, "VOLUME", "-1");
                break;
            case R.id.tv_open:
                // POWER uses "1" for on and "0" for off.
                control(devId, "POWER", "1");
                break;
            case R.id.tv_close:
                control(devId, "POWER", "0");
                break;
            case R.id.tv_source:
                showSourceSelectDialog();
                break;
        }
    }

    /**
     * Control an equipment property
     *
     * @param devId     the ID of device to control.
     * @param method    the control method.
     * @param parameter the control parameter.
     */
    @SuppressLint("CheckResult")
    private void control(long devId, String method, String parameter) {
        // Each call is a separate subscription; the result is not kept, so quick repeated taps
        // send one request per tap.
        NetworkUtil.getSmartAudioApi().control(devId, method, parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse response) {
                                   // A non-success HTTP response shows its status text; a thrown
                                   // error shows the throwable text through onControlException.
                                   if (NetUtils.isHttpSuccess(response)) {
                                       onControlSuccess();
                                   } else {
                                       onControlFailure(response.getStatus());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                onControlException(throwable.toString());
                            }
                        });
    }

    /**
     * Called after control is success
     */
    private void onControlSuccess() {
        // Shared success path for every control command, whatever the method.
        showCommandSent();
    }

    /**
     * Called after control is failure.
     *
     * @param error the reason of failure.
     */
    private void onControlFailure(String error) {
        // Shows the server's status string as given, with no mapping.
        showShortToast(error);
    }

    /**
     * Called after control is failure.
     *
     * @param error the reason of failure.
     */
    private void onControlException(String error) {
        // Shows the throwable's toString text, which includes the exception class name.
        showShortToast(error);
    }
}
