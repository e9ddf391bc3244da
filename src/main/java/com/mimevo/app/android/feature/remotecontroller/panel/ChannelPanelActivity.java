/*
 * Hosts ChannelAddMainFragment in fl_content and acts as its listener: the gateway id and remote
 * index come in as intent extras, and each key callback sends power, temp, mode and wind with them
 * through the infrared-gateway API. The request runs on an io thread and reports on the main
 * thread as a success toast or an error, while the signal icon is pressed at once and released a
 * second later, whatever the request's outcome.
 */
package com.mimevo.app.android.feature.remotecontroller.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.feature.remotecontroller.add.channel.ChannelAddMainFragment;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * The panel of a saved air-conditioner remote ("5") of an infrared gateway: the keys of
 * ChannelAddMainFragment send the whole AC state with the remote's index to the gateway, and the
 * signal icon lights for a second on each send.
 */
public class ChannelPanelActivity extends BaseActivity implements ChannelAddMainFragment.OnChannelAddMainFragmentInteractionListener {
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_REMOTE_INDEX = "extra_remote_index";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_signal)
    public ImageView ivSignal;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;

    private long infraredId;
    private String remoteIndex;

    /**
     * Puts in the two extras that initData reads back.
     */
    public static void actionStart(Context context, long infraredId, String remoteIndex) {
        Intent intent = new Intent(context, ChannelPanelActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, infraredId);
        intent.putExtra(EXTRA_REMOTE_INDEX, remoteIndex);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_panel;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_channel;
    }

    @Override
    public void initView() {
        // Uses replace rather than add, so a second initView call leaves one fragment in
        // fl_content, not two.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new ChannelAddMainFragment())
                .commit();
    }

    @Override
    public void initData() {
        // Falls back to 0 for a missing id, and remoteIndex to null, so the panel should be opened
        // through actionStart.
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        remoteIndex = getIntent().getStringExtra(EXTRA_REMOTE_INDEX);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onChannelAddMainFragmentInteraction(String power, String temp, String mode, String wind) {
        NetworkUtil.getInfraredGatewayApi().controlChannelRemote(infraredId, remoteIndex, power, temp, mode, wind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // A response that arrives but is not an HTTP success shows its status;
                            // a failed call shows the error's message instead.
                            if (NetUtils.isHttpSuccess(response)) {
                                showSuccessToast();
                            } else {
                                showNetworkRequestError(response.getStatus());
                            }
                        },
                        error -> showNetworkRequestError(error.getLocalizedMessage()));
        // Sets the icon pressed before the request has answered; the one-item Observable below
        // waits 1000 ms and unpresses it on the main thread.
        ivSignal.setPressed(true);
        Observable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> ivSignal.setPressed(false));
    }
}
