/*
 * Shows the TV remote-control panel for one remote on an infrared gateway, and sends each key the
 * user taps to the gateway. The gateway id and the remote come in through the launch intent. The
 * panel area holds one of three fragments: the main, number or "more" pad, switched by the two
 * toolbar buttons. The fragments call back into this activity with a key string, and each key goes
 * out as a background request whose result is shown as a toast or an error. Opening the "more" pad
 * also fetches that remote's key list and hands a filtered copy to the fragment.
 */
package com.mimevo.app.android.feature.remotecontroller.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.bean.room.irgateway.RemoteBean;
import com.mimevo.app.android.bean.room.irgateway.RemoteKey;
import com.mimevo.app.android.feature.remotecontroller.add.tv.TvAddMainFragment;
import com.mimevo.app.android.feature.remotecontroller.add.tv.TvAddMoreFragment;
import com.mimevo.app.android.feature.remotecontroller.add.tv.TvAddNumFragment;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TvPanelActivity extends BaseActivity implements TvAddMainFragment.OnTvAddMainFragmentInteractionListener, TvAddMoreFragment.OnTvAddMoreFragmentInteractionListener, TvAddNumFragment.OnTvAddNumFragmentInteractionListener {
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_REMOTE_BEAN = "extra_remote_bean";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_signal)
    public ImageView ivSignal;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.iv_num)
    public ImageView ivNum;
    @BindView(R.id.iv_more)
    public ImageView ivMore;

    /**
     * Falls back to 0 when the launch intent carries no gateway id.
     */
    private long infraredId;
    private RemoteBean remoteBean;
    private TvAddMainFragment mainFragment;
    private TvAddMoreFragment moreFragment;
    private TvAddNumFragment numFragment;

    /**
     * At most one of these two flags is true after any click; when both are false the main pad is
     * showing.
     */
    private boolean isNumPanelOpen = false;
    private boolean isMorePanelOpen = false;

    public static void actionStart(Context context, long infraredId, RemoteBean remoteBean) {
        Intent intent = new Intent(context, TvPanelActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, infraredId);
        intent.putExtra(EXTRA_REMOTE_BEAN, remoteBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        remoteBean = getIntent().getParcelableExtra(EXTRA_REMOTE_BEAN);
    }

    @Override
    public void initView() {
        // The three fragments are built once and reused, so switching pads swaps the same
        // instances in and out rather than creating new ones.
        mainFragment = new TvAddMainFragment();
        moreFragment = new TvAddMoreFragment();
        numFragment = new TvAddNumFragment();
        loadFragment(mainFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_panel;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_tv;
    }

    @Override
    public void onTvAddMainFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    @SuppressLint("CheckResult")
    private void controlTv(long infraredId, String remoteId, String key) {
        // The request runs on the IO scheduler and its result is handled on the main thread. An
        // HTTP failure status and a thrown error both end in showNetworkRequestError.
        NetworkUtil.getInfraredGatewayApi().controlRemote(infraredId, remoteId, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (NetUtils.isHttpSuccess(response)) {
                                showSuccessToast();
                            } else {
                                showNetworkRequestError(response.getStatus());
                            }
                        },
                        error -> showNetworkRequestError(error.getLocalizedMessage()));
    }

    @Override
    public void onTvAddMoreFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    @Override
    public void onTvAddNumFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    @OnClick({R.id.iv_num, R.id.iv_more})
    public void onViewClicked(View view) {
        // Example: with both pads closed, tapping the number button loads numFragment and sets
        // isNumPanelOpen to true. Tapping "more" next loads moreFragment, clears the number flag
        // and sets the "more" flag. Tapping "more" again brings back mainFragment with both flags
        // false.
        switch (view.getId()) {
            case R.id.iv_num:
                if (isNumPanelOpen) {
                    loadFragment(mainFragment);
                } else {
                    loadFragment(numFragment);
                }
                isMorePanelOpen = false;
                isNumPanelOpen = !isNumPanelOpen;
                // Must run after both flags are updated, since it redraws each button from the
                // flags.
                refreshNumAndMoreBtn();
                break;
            case R.id.iv_more:
                if (isMorePanelOpen) {
                    loadFragment(mainFragment);
                } else {
                    loadFragment(moreFragment);
                    // The key list is fetched each time the "more" pad opens, so the fragment gets
                    // current data. remoteBean must not be null at this point.
                    getKeyByIndex(infraredId, remoteBean.getCategory_id(), remoteBean.getBrand_id(), remoteBean.getRemote_index());
                }
                isNumPanelOpen = false;
                isMorePanelOpen = !isMorePanelOpen;
                refreshNumAndMoreBtn();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void getKeyByIndex(long infraredId, String categoryId, String brandId, String remoteIndex) {
        // On success the response data is filtered before moreFragment receives it. On failure the
        // error is shown, and a thrown error is also logged.
        NetworkUtil.getInfraredGatewayApi().getKeyByIndex(infraredId, categoryId, brandId, remoteIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (NetUtils.isHttpSuccess(response)) {
                                moreFragment.setMoreData(filterKey(response.getData()));
                            } else {
                                showNetworkRequestError(response.getStatus());
                            }
                        },
                        error -> {
                            showNetworkRequestError(error.getLocalizedMessage());
                            LogUtils.a(error.getLocalizedMessage());
                        });
    }

    // Keeps only the keys whose code is above 220 for the "more" panel.
    private List<RemoteKey> filterKey(List<RemoteKey> keyList) {
        List<RemoteKey> result = new ArrayList<>();
        for (RemoteKey remoteKey : keyList) {
            // Each key must parse as a decimal int. For example, "221" is kept and "220" is
            // dropped.
            if (Integer.valueOf(remoteKey.getKey()) > 220) {
                result.add(remoteKey);
            }
        }
        return result;
    }

    @SuppressLint("CheckResult")
    private void beforeControlRemote(String key) {
        // The key is sent with the remote's index and the call returns without waiting for the
        // reply. The signal icon stays pressed for one second whatever the request's outcome.
        controlTv(infraredId, remoteBean.getRemote_index(), key);
        ivSignal.setPressed(true);
        // The one-second delay runs off the main thread, and the release is observed back on the
        // main thread, because it touches the view.
        Observable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> ivSignal.setPressed(false));
    }

    private void loadFragment(Fragment fragment) {
        if (fragment != null) {
            // replace removes whatever fragment fl_content held, so only one pad is attached at a
            // time. A null fragment is ignored.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        }
    }

    private void refreshNumAndMoreBtn() {
        refreshNumBtn();
        refreshMoreBtn();
    }

    private void refreshNumBtn() {
        if (isNumPanelOpen) {
            // An open pad shows the collapse icon on its button, so the same button closes it
            // again.
            ivNum.setBackground(CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_takeback));
        } else {
            ivNum.setBackground(CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_num));
        }
    }

    private void refreshMoreBtn() {
        if (isMorePanelOpen) {
            ivMore.setBackground(CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_takeback));
        } else {
            ivMore.setBackground(CommonUtils.getDrawable(R.drawable.selector_ic_remote_panel_more2));
        }
    }
}
