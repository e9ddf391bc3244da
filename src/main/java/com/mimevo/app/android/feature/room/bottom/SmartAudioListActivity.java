/*
 * Lists the smart audio devices of one room and opens a detail screen for the device the user
 * taps. The room id arrives as an intent extra; initView installs an empty adapter, and initData
 * then fetches the list off the main thread. A non-empty response replaces the adapter's data on
 * the main thread. The subscription is kept in the base class's disposables collection.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.YwDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SmartAudioListActivity extends BaseActivity {


  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @Override
  public int getTitleResId() {
    return R.string.title_audio_list;
  }

  private static final String EXTRA_ROOM_ID = "extra_room_id";

  /**
   * initData loads data only when this extra is present, so start the screen through this method.
   */
  public static void actionStart(Context context, long roomId) {
    Intent intent = new Intent(context, SmartAudioListActivity.class);
    intent.putExtra(EXTRA_ROOM_ID, roomId);
    context.startActivity(intent);
  }


  @SuppressLint("CheckResult")
  private void getDevListByRoomId(long roomId) {
    Disposable disposable = NetworkUtil.getSmartAudioApi()
        .getListByRoom(roomId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResponse<List<DevInfo>>>() {
          @Override
          public void accept(BaseResponse<List<DevInfo>> response) {
            // Only a non-empty list replaces the data. An empty or failed response leaves the list
            // as it was, which is the empty initial list.
            if (NetUtils.isListNotEmpty(response)) {
              applyDevList(SmartAudioListActivity.this, response.getData());
            }
          }
        }, new Consumer<Throwable>() {
          // The error consumer keeps a failure from reaching RxJava's global error handler,
          // and tells the user that the list could not be loaded.
          @Override
          public void accept(Throwable throwable) {
            LogUtils.e(throwable);
            showNetworkError();
          }
        });
    disposables.add(disposable);
  }

  /**
   * The raw List is handed on without a check, so its elements must be DevInfo.
   */
  public static void applyDevList(SmartAudioListActivity activity, List list) {
    activity.setRecyclerData(list);
  }

  private void setRecyclerData(List<DevInfo> list) {
    // This needs setupRecycler to have run first; otherwise getAdapter returns no adapter and the
    // call on the next line fails.
    SmartAudioListAdapter mAdapter = (SmartAudioListAdapter) rvDevice.getAdapter();
    mAdapter.replaceData(list);
  }

  /**
   * A tap opens the detail screen using the device's id.
   */
  public SmartAudioListAdapter.ItemClickListener itemClickListener =
      new SmartAudioListAdapter.ItemClickListener() {

        @Override
        public void onDeviceClick(DevInfo dev) {
          LogUtils.a(dev.toString());
          SmartAudioDetailActivity.actionStart(SmartAudioListActivity.this, dev.getId());
        }
      };


  @BindView(R.id.rv_device)
  public RecyclerView rvDevice;

  private void setupRecycler() {
    // The adapter starts with an empty list, and network data replaces it later.
    SmartAudioListAdapter adapter = new SmartAudioListAdapter(new ArrayList<>(0), itemClickListener);

    rvDevice.setLayoutManager(new LinearLayoutManager(this));
    YwDividerItemDecoration decoration =
        new YwDividerItemDecoration(DividerItemDecoration.VERTICAL,
            R.drawable.shape_divider_light_grey);
    rvDevice.addItemDecoration(decoration);

    rvDevice.setAdapter(adapter);
  }

  @Override
  public void initView() {
    setupRecycler();
  }

  @Override
  public void initData() {
    if (getIntent().hasExtra(EXTRA_ROOM_ID)) {
      // The default of 0 is never used, because hasExtra was checked above.
      long roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
      getDevListByRoomId(roomId);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_smart_audio_list;
  }
}
