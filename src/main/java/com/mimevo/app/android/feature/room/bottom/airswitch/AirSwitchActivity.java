/*
 * Shows the air switches of one room as a list, and sends on or off commands for single channels.
 * Each row of the list holds its own list of channels. The room id comes in as an intent extra and
 * is read in initData. Every onResume reloads the list from the air switch API, doing the work on
 * an io thread and delivering the result on the main thread. initView first installs an empty
 * outer adapter, and loaded data replaces its list. Channel toggles come back up through
 * itemListener to updateAirSwitchPower.
 */
package com.mimevo.app.android.feature.room.bottom.airswitch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.room.AirSwitchChannel;
import com.mimevo.app.android.bean.room.AirSwitchDetail;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AirSwitchActivity extends BaseActivity {

    /**
     * actionStart and initData must both use this key, or the room id will not arrive.
     */
    private static final String EXTRA_ROOM_ID = "extra_room_id";
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_switch_and_property)
    public RecyclerView rvSwitchAndProperty;
    private long roomId;

    /**
     * Starts this screen for one room; aLong is the room id that onResume later loads.
     */
    public static void actionStart(Context context, long aLong) {
        Intent intent = new Intent(context, AirSwitchActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, aLong);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void getAirSwitchList(long id) {
        NetworkUtil.getAirSwitchApi()
            .getList(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                if (NetUtils.isListNotEmpty(response))
                    setupAirSwitchData(response.getData());
                else
                    setupAirSwitchData(new ArrayList<>(0));
            }, throwable -> {
                showNetworkError();
            });
    }

    @Override public int getLayoutId() {
        return R.layout.activity_air_switch;
    }

    @Override public int getTitleResId() {
        return R.string.title_air_switch;
    }

    @Override public void initData() {
        // A missing extra gives 0, which onResume treats as no room and skips loading.
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
    }

    private void setupAirSwitchData(List<AirSwitchDetail> list) {
        // The cast holds because setupSwitchAndPropertyRecycler installs this adapter type. The
        // null check turns the call into a no-op when no adapter was set.
        AirSwitchAndPropertyAdapter adapter = (AirSwitchAndPropertyAdapter)rvSwitchAndProperty.getAdapter();

        if (adapter != null) {
            adapter.replaceData(list);
        }
    }

    @Override public void initView() {
        setupSwitchAndPropertyRecycler();
    }

    private void setupSwitchAndPropertyRecycler() {
        // Starts empty, so nothing shows until the first load. itemListener is already assigned
        // here because instance field initializers run during construction.
        AirSwitchAndPropertyAdapter adapter =
            new AirSwitchAndPropertyAdapter(new ArrayList<>(0), itemListener);

        rvSwitchAndProperty.setLayoutManager(new LinearLayoutManager(this));
        rvSwitchAndProperty.setAdapter(adapter);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The report item only shows a short toast; no other screen is opened.
        if (id == R.id.action_report) {
            showShortToast("功能尚未开放...");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this screen refreshes the channel states; a
        // roomId of 0 skips the request.
        if (roomId != 0) getAirSwitchList(roomId);
    }

    @SuppressLint("CheckResult")
    private void updateAirSwitchPower(final AirSwitchChannel.AirSwitchChannelBean property,
        String value) {
        // Sends one channel's new state, found by its switch id and channel number. Value is "1"
        // for on and "0" for off, as chosen by itemListener. On success only a toast follows; the
        // list is not reloaded here.
        NetworkUtil.getAirSwitchApi()
            .updatePower(property.getSwitch_id(), property.getNum(), value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                showOperationSuccess();
            }, throwable -> {
                showNetworkError();
            });
    }

    /**
     * Receives toggles forwarded from every nested channel adapter and maps each to the power
     * value string.
     */
    private AirSwitchAndPropertyAdapter.ItemListener itemListener = new AirSwitchAndPropertyAdapter.ItemListener() {
        @Override public void onSwitchOff(AirSwitchChannel.AirSwitchChannelBean property) {
            updateAirSwitchPower(property, "0");
        }

        @Override public void onSwitchOn(AirSwitchChannel.AirSwitchChannelBean property) {
            updateAirSwitchPower(property, "1");
        }
    };
}
