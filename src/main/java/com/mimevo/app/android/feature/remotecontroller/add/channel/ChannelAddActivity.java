/*
 * Lets the user find which infrared code index works for a device of a given catalog and brand,
 * then saves that index as a remote. On start, it reads the gateway id, catalog and brand from the
 * launching Intent and fetches the candidate indexes; the first one is selected, and tv_next steps
 * through the rest in a loop. The temperature, power, mode and wind buttons change local state,
 * then send the full state with the selected index to the gateway as a test command. tv_can_use
 * saves a remote with the selected index and returns to RemoteControllerActivity. All network
 * replies are handled on the main thread.
 */
package com.mimevo.app.android.feature.remotecontroller.add.channel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.room.irgateway.RemoteIndex;
import com.mimevo.app.android.constant.device.DevValueConstant;
import com.mimevo.app.android.feature.remotecontroller.RemoteControllerActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChannelAddActivity extends BaseActivity {
    /**
     * These Intent keys are shared by actionStart and initData, so both must use the same names.
     */
    public static final String EXTRA_INFRARED_ID = "extra_infrared_id";
    public static final String EXTRA_CATALOG_ID = "extra_catalog_id";
    public static final String EXTRA_BRAND_ID = "extra_brand_id";

    @BindView(R.id.tv_reduce)
    public TextView tvReduce;
    @BindView(R.id.tv_temperature)
    public TextView tvTemperature;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.tv_power)
    public TextView tvPower;
    @BindView(R.id.tv_schema)
    public TextView tvSchema;
    @BindView(R.id.tv_speed)
    public TextView tvSpeed;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_signal)
    public ImageView ivSignal;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_can_use)
    public TextView tvCanUse;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.cl_bottom)
    public ConstraintLayout clBottom;

    private long infraredId; // 红外盒子ID
    private String catalogId;
    private String brandId;

    /**
     * Number of indexes returned. It stays 0 until the fetch succeeds, and while it is 0,
     * initIndexData returns without selecting anything.
     */
    private int indexCount;
    /**
     * A 1-based position that starts at 1, matching the first index selected after the fetch.
     */
    private int indexNo = 1;
    private List<RemoteIndex> remoteIndexList;
    private RemoteIndex curRemoteIndex;
    /**
     * This is the test state sent with every command. curPower toggles between 0 and 1. curMode
     * and curWind also serve as positions in the icon arrays, so those arrays must list their
     * icons in the order of the constants.
     */
    private int curPower = 0, curTemp = DevValueConstant.CHANNEL_TEMP_16_VALUE,
            curMode = DevValueConstant.CHANNEL_MODE_COLD_VALUE,
            curWind = DevValueConstant.CHANNEL_SPEED_AUTO_VALUE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_channel;
    }

    @Override
    public void initData() {
        // A missing gateway id reads as 0.
        infraredId = getIntent().getLongExtra(EXTRA_INFRARED_ID, 0);
        catalogId = getIntent().getStringExtra(EXTRA_CATALOG_ID);
        brandId = getIntent().getStringExtra(EXTRA_BRAND_ID);
        // curRemoteIndex stays null until this request succeeds. Until then, test buttons and "can
        // use" do nothing.
        getRemoteIndexList(infraredId, catalogId, brandId);
    }

    /**
     * The request subscribes on the io scheduler and is observed on the main thread, so fields and
     * views are only touched there. The returned Disposable is not kept, hence the lint
     * suppression.
     */
    @SuppressLint("CheckResult")
    private void getRemoteIndexList(final long infraredId, final String catalogId, final String brandId) {
        NetworkUtil.getInfraredGatewayApi().getIndexByBrand(infraredId, catalogId, brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<RemoteIndex>>>() { // 成功获取遥控索引
                    @Override
                    public void accept(BaseResponse<List<RemoteIndex>> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            remoteIndexList = response.getData();
                            // An empty result leaves initIndexData(1) with nothing to select.
                            indexCount = remoteIndexList.size();
                            initIndexData(1); // 默认取第一个匹配索引
                        } else {
                            showNetworkRequestError(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() { // 获取遥控索引失败
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkRequestError(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Takes a 1-based position. For example, with index 3 of 5 the label reads (3/5) and list item
     * 2 is selected.
     */
    private void initIndexData(final int index) {
        if (indexCount == 0) {
            return;
        }
        String str = String.format(Locale.CHINA, "下一个(%d/%d)", index, indexCount);
        tvNext.setText(str);
        curRemoteIndex = remoteIndexList.get(index - 1);
    }

    @Override
    public void initView() {
        // Shows the starting state before any command is sent.
        tvTemperature.setText(curTemp + "");
        showModeIcon();
        showWindIcon();
    }

    private void showModeIcon() {
        TypedArray ta = CommonUtils.getIconArray(R.array.ic_remote_channel_mode);
        // Falls back to resource id 0 if curMode has no entry in the array.
        int resId = ta.getResourceId(curMode, 0);
        // A TypedArray must be recycled once read; resId has already been copied out.
        ta.recycle();
        Drawable drawable = CommonUtils.getDrawable(resId);
        // setCompoundDrawables draws a drawable within its own bounds, so they are set here to its
        // minimum size. Without bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSchema.setCompoundDrawables(null, drawable, null, null);
    }

    private void showWindIcon() {
        TypedArray ta = CommonUtils.getIconArray(R.array.ic_remote_channel_wind);
        int resId = ta.getResourceId(curWind, 0);
        ta.recycle();
        Drawable drawable = CommonUtils.getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSpeed.setCompoundDrawables(null, drawable, null, null);
    }

    @OnClick({R.id.tv_reduce, R.id.tv_add, R.id.tv_power, R.id.tv_schema, R.id.tv_speed, R.id.tv_more, R.id.tv_can_use, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // Temperature stays between the 16 and 30 constants. The value changes before
                // sending, so the command carries the new temperature.
                if (curTemp > DevValueConstant.CHANNEL_TEMP_16_VALUE) {
                    curTemp--;
                    tvTemperature.setText(curTemp + "");
                    beforeControlChannel();
                } else {
                    showShortToast("已是最低温度");
                }
                break;
            case R.id.tv_add:
                if (curTemp < DevValueConstant.CHANNEL_TEMP_30_VALUE) {
                    curTemp++;
                    tvTemperature.setText(curTemp + "");
                    beforeControlChannel();
                } else {
                    showShortToast("已是最高温度");
                }
                break;
            case R.id.tv_power:
                // Power flips on each tap, and the whole state is sent along with it.
                if (curPower == 0) {
                    curPower = 1;
                } else {
                    curPower = 0;
                }
                beforeControlChannel();
                break;
            case R.id.tv_schema:
                // Mode steps up and wraps from the HUMILITY constant back to COLD, so each value
                // from COLD to HUMILITY comes round in turn.
                if (curMode < DevValueConstant.CHANNEL_MODE_HUMILITY_VALUE) {
                    curMode++;
                } else {
                    curMode = DevValueConstant.CHANNEL_MODE_COLD_VALUE;
                }
                showModeIcon();
                beforeControlChannel();
                break;
            case R.id.tv_speed:
                // Wind steps up to the HIGH constant, then wraps back to AUTO.
                if (curWind < DevValueConstant.CHANNEL_SPEED_HIGH_VALUE) {
                    curWind++;
                } else {
                    curWind = DevValueConstant.CHANNEL_SPEED_AUTO_VALUE;
                }
                showWindIcon();
                beforeControlChannel();
                break;
            case R.id.tv_more:
                break;
            case R.id.tv_can_use:
                // Ignored until the fetch has selected an index. The remote is saved under a fixed
                // name.
                if (curRemoteIndex != null) {
                    addRemote(infraredId, catalogId, brandId, curRemoteIndex.getRemote_index(), "空调");
                }
                break;
            case R.id.tv_next:
                // Cycles through 1..indexCount: with 3 indexes, taps go 2, 3, 1. With none,
                // indexNo stays 1 and initIndexData returns at once.
                if (indexNo < indexCount) {
                    indexNo++;
                } else {
                    indexNo = 1;
                }
                initIndexData(indexNo);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void beforeControlChannel() {
        // No command is sent before an index is selected, because the command is built from
        // curRemoteIndex.
        if (curRemoteIndex == null) {
            return;
        }
        controlChannel(infraredId, curRemoteIndex.getRemote_index(), curPower + "", curTemp + "", curMode + "", curWind + "");
        // Shows the signal icon as pressed for about 1000 ms as feedback. The delay runs off the
        // main thread, and the state is cleared back on it. If taps come less than a second apart,
        // the earlier timer clears the pressed state first.
        ivSignal.setPressed(true);
        Observable.just(1).delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        ivSignal.setPressed(false);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void controlChannel(long infrareId, String indexNo, String power, String temp, String mode, String wind) {
        // Each value is sent as a decimal string, and a success toast follows each accepted
        // command.
        NetworkUtil.getInfraredGatewayApi().controlChannelRemote(infrareId, indexNo, power, temp, mode, wind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                        } else {
                            showNetworkRequestError(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkRequestError(throwable.getLocalizedMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void addRemote(long infrareId, String catalogId, String brandId, String indexNo, String remoteName) {
        NetworkUtil.getInfraredGatewayApi().addRemote(infrareId, catalogId, brandId, indexNo, remoteName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() { // 添加完成
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            showSuccessToast();
                            // Passing false leaves RemoteControllerActivity itself open and closes
                            // only the screens above it.
                            ActivityUtils.finishToActivity(RemoteControllerActivity.class, false); // 直接跳转遥控器主页面
                        } else {
                            showNetworkRequestError(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() { // 添加失败
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkRequestError(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Starts this screen with the three extras that initData reads back.
     */
    public static void actionStart(Context from, long infraredId, String catalogId, String brandId) {
        Intent intent = new Intent(from, ChannelAddActivity.class);
        intent.putExtra(EXTRA_INFRARED_ID, infraredId);
        intent.putExtra(EXTRA_CATALOG_ID, catalogId);
        intent.putExtra(EXTRA_BRAND_ID, brandId);
        from.startActivity(intent);
    }
}
