/*
 * Lets the user find which infrared code set works for a TV of a given catalog and brand on an
 * infrared gateway, then saves that set as a remote. On start it fetches the list of candidate
 * code sets, and the 1-based indexNo picks curRemoteIndex from that list. Every key press in the
 * main, number or more panel is sent to the gateway with that set, so the user can see whether the
 * TV reacts. The next button steps to the following set, the more panel loads that set's extra
 * keys, and the can-use button registers the current set and returns to RemoteControllerActivity.
 * Only one panel fragment sits in fl_content at a time, and the two panel flags decide which one.
 */
package com.mimevo.app.android.feature.remotecontroller.add.tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.room.irgateway.RemoteIndex;
import com.mimevo.app.android.bean.room.irgateway.RemoteKey;
import com.mimevo.app.android.feature.remotecontroller.RemoteControllerActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TvAddActivity extends BaseActivity implements TvAddMainFragment.OnTvAddMainFragmentInteractionListener
        , TvAddMoreFragment.OnTvAddMoreFragmentInteractionListener, TvAddNumFragment.OnTvAddNumFragmentInteractionListener {
    /**
     * These keys are filled by actionStart and read back in initData.
     */
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_CATALOG_ID = "extra_catalog_id";
    public static final String EXTRA_BRAND_ID = "extra_brand_id";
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
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_can_use)
    public TextView tvCanUse;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.cl_bottom)
    public ConstraintLayout clBottom;

    private TvAddMainFragment mainFragment;
    private TvAddMoreFragment moreFragment;
    private TvAddNumFragment numFragment;

    private long infraredId;
    private String catalogId;
    private String brandId;
    /**
     * At most one of the two panel flags is true, because each toggle in onViewClicked clears the
     * other flag before flipping its own.
     */
    private boolean isNumPanelOpen = false;
    private boolean isMorePanelOpen = false;
    /**
     * Null until getRemoteIndexList succeeds, then replaced as a whole by the server data.
     */
    private List<RemoteIndex> remoteIndexList;
    private RemoteIndex curRemoteIndex;
    /**
     * indexCount mirrors remoteIndexList.size() and stays 0 until the list arrives.
     */
    private int indexCount;
    /**
     * indexNo is 1-based, so set n is list element n - 1.
     */
    private int indexNo = 1;


    /**
     * deviceId is stored under EXTRA_INFRARED_ID and becomes infraredId, which every gateway call
     * in this activity sends.
     */
    public static void actionStart(Context context, long deviceId, String catalogId, String brandId) {
        Intent intent = new Intent(context, TvAddActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, deviceId);
        intent.putExtra(EXTRA_CATALOG_ID, catalogId);
        intent.putExtra(EXTRA_BRAND_ID, brandId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // A missing extra yields 0.
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        catalogId = getIntent().getStringExtra(EXTRA_CATALOG_ID);
        brandId = getIntent().getStringExtra(EXTRA_BRAND_ID);
        // The list arrives asynchronously. Until it does, remoteIndexList and curRemoteIndex stay
        // null, and key presses, "next" and "more" do not select or use a set.
        getRemoteIndexList(infraredId, catalogId, brandId);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_tv;
    }


    @Override
    public void initView() {
        // The same three instances are swapped in and out of fl_content by loadFragment for the
        // life of the activity.
        mainFragment = new TvAddMainFragment();
        moreFragment = new TvAddMoreFragment();
        numFragment = new TvAddNumFragment();
        loadFragment(mainFragment);
    }

    /**
     * All three panel callbacks send the pressed key through beforeControlRemote, which ignores it
     * until a code set is selected.
     */
    @Override
    public void onTvAddMainFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    @Override
    public void onTvAddMoreFragmentInteraction(String key) {
        beforeControlRemote(key);
    }

    @Override
    public void onTvAddNumFragmentInteraction(String key) {
        beforeControlRemote(key);
    }


    @OnClick({R.id.iv_num, R.id.iv_more, R.id.tv_can_use, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Example: if the more panel is open, pressing numbers sets isMorePanelOpen false and
            // isNumPanelOpen true, refreshes both icons and puts numFragment in place of
            // moreFragment; pressing numbers again returns to the main panel.
            case R.id.iv_num:
                isMorePanelOpen = false;
                isNumPanelOpen = !isNumPanelOpen;
                refreshNumAndMoreBtn();
                if (isNumPanelOpen) {
                    loadFragment(numFragment);
                } else {
                    loadFragment(mainFragment);
                }
                break;
            case R.id.iv_more:
                isNumPanelOpen = false;
                isMorePanelOpen = !isMorePanelOpen;
                refreshNumAndMoreBtn();
                if (isMorePanelOpen) {
                    loadFragment(moreFragment);
                    // Reselecting the current set here is what triggers getKeyByIndex, since
                    // initIndexData only fetches keys while the more panel is open.
                    initIndexData(indexNo);
                } else {
                    loadFragment(mainFragment);
                }
                break;
            case R.id.tv_can_use:
                // Nothing is saved before the set list has arrived.
                if (curRemoteIndex == null) {
                    break;
                }
                addRemote(infraredId, catalogId, brandId, curRemoteIndex.getRemote_index(), "电视");
                break;
            case R.id.tv_next:
                // Cycles through the sets 1..indexCount and wraps to 1. For example, with
                // indexCount 3 the order is 1, 2, 3, 1. If indexCount is 0, indexNo becomes 1 and
                // no set is selected.
                if (indexNo < indexCount) {
                    indexNo++;
                } else {
                    indexNo = 1;
                }
                initIndexData(indexNo);
                break;
            default:
                break;
        }
    }

    /**
     * replace removes whatever fragment is in fl_content, so only one panel is shown at a time; a
     * null fragment is ignored.
     */
    private void loadFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        }
    }


    private void refreshNumBtn() {
        if (isNumPanelOpen) {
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

    /**
     * Both icons are refreshed because opening one panel closes the other.
     */
    private void refreshNumAndMoreBtn() {
        refreshNumBtn();
        refreshMoreBtn();
    }

    /**
     * The parameter hides the field of the same name, and every caller passes the field itself.
     * The label is set before the empty check, so with no list it still shows the counts, for
     * example (1/0). With five sets and indexNo 2, the label shows (2/5) and element 1 is
     * selected.
     */
    private void initIndexData(int indexNo) {
        String next = String.format(Locale.CHINA, "下一个(%d/%d)", indexNo, indexCount);
        tvNext.setText(next);
        if (remoteIndexList == null || remoteIndexList.isEmpty()) {
            return;
        }
        // indexNo stays within 1..indexCount because it starts at 1 and onViewClicked wraps it.
        curRemoteIndex = remoteIndexList.get(indexNo - 1);
        if (isMorePanelOpen) {
            getKeyByIndex(infraredId, catalogId, brandId, curRemoteIndex.getRemote_index());
        }
    }

    @SuppressLint("CheckResult")
    private void controlTv(long deviceId, String remoteIndex, String remoteKey) {
        // The request runs on the io scheduler and results come back on the main thread. A
        // non-success response shows its status, and a thrown error shows its message.
        NetworkUtil.getInfraredGatewayApi().controlRemote(deviceId, remoteIndex, remoteKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                if (NetUtils.isHttpSuccess(baseResponse)) {
                    showSuccessToast();
                } else {
                    showNetworkRequestError(baseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showNetworkRequestError(throwable.getLocalizedMessage());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void addRemote(long infraredGatewayId, String catalogId, String brandId, String remoteIndex, String name) {
        // On success, finishToActivity with false finishes every activity above
        // RemoteControllerActivity, this one included, and keeps RemoteControllerActivity itself
        // open.
        NetworkUtil.getInfraredGatewayApi().addRemote(infraredGatewayId, catalogId, brandId, remoteIndex, name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                if (NetUtils.isHttpSuccess(baseResponse)) {
                    showSuccessToast();
                    ActivityUtils.finishToActivity(RemoteControllerActivity.class, false);
                } else {
                    showNetworkRequestError(baseResponse.getStatus());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showNetworkRequestError(throwable.getLocalizedMessage());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void beforeControlRemote(String key) {
        if (curRemoteIndex == null) {
            return;
        }
        controlTv(infraredId, curRemoteIndex.getRemote_index(), key);
        // Light the signal indicator for one second
        ivSignal.setPressed(true);
        // The reset is observed on the main thread because the view may only be changed there.
        Observable.just(1).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                ivSignal.setPressed(false);
            }
        });
    }

    /**
     * Loads the candidate code sets and selects the current one through initIndexData, so keys can
     * be tried at once.
     */
    @SuppressLint("CheckResult")
    private void getRemoteIndexList(long deviceId, String catalogId, String brandId) {
        NetworkUtil.getInfraredGatewayApi().getIndexByBrand(deviceId, catalogId, brandId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<List<RemoteIndex>>>() {
            @Override
            public void accept(BaseResponse<List<RemoteIndex>> listBaseResponse) throws Exception {
                if (NetUtils.isHttpSuccess(listBaseResponse)) {
                    remoteIndexList = listBaseResponse.getData();
                    // Before the list arrives indexCount is 0, so pressing next always leaves
                    // indexNo at 1, and this call selects the first set.
                    indexCount = remoteIndexList.size();
                    initIndexData(indexNo);
                } else {
                    showNetworkRequestError(listBaseResponse.getStatus());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request is only logged. No message is shown, and remoteIndexList stays
                // null, so no set can be tried or saved.
                LogUtils.a(throwable.getLocalizedMessage());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getKeyByIndex(long deviceId, String catalogId, String brandId, String remoteIndex) {
        NetworkUtil.getInfraredGatewayApi().getKeyByIndex(deviceId, catalogId, brandId, remoteIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<List<RemoteKey>>>() {
            @Override
            public void accept(BaseResponse<List<RemoteKey>> listBaseResponse) throws Exception {
                if (NetUtils.isHttpSuccess(listBaseResponse)) {
                    // The filtered keys are passed to moreFragment.setMoreData.
                    moreFragment.setMoreData(filterKey(listBaseResponse.getData()));
                } else {
                    showNetworkRequestError(listBaseResponse.getStatus());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showNetworkRequestError(throwable.getLocalizedMessage());
                LogUtils.a(throwable.getLocalizedMessage());
            }
        });
    }

    // Keeps only the keys numbered above 220
    private List<RemoteKey> filterKey(List<RemoteKey> remoteKeys) {
        List<RemoteKey> list = new ArrayList<>();
        for (RemoteKey remoteKey : remoteKeys) {
            // Keys are compared as integers, so "221" passes and "50" does not. A key that is not
            // a decimal integer makes Integer.valueOf throw NumberFormatException.
            if (Integer.valueOf(remoteKey.getKey()) > 220) {
                list.add(remoteKey);
            }
        }
        return list;
    }

}
