/*
 * Shows a gas sensor's serial, name, floor, room and product image, and lets the user rename it,
 * move it to another floor and room, or delete it. initData reads the sensor id from the intent,
 * and getDeviceDetail loads the sensor into devDetailDO, which showData renders. Row clicks open a
 * rename dialog or request floor and room lists; the lists' choices come back through
 * onFloorSelected and onRoomSelected. Every edit changes devDetailDO in place, and updateSensor2
 * then sends its current name and room id. A floor must be chosen before a room, and a room must
 * be set before the sensor can be renamed.
 */
package com.mimevo.app.android.feature.device.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.base.DevUpdateDTO;
import com.mimevo.app.android.bean.device.sensor.GasSensorDO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 气体传感器配置界面
 */

public class SensorGasConfigActivity extends AbstractConfigActivity {
  /**
   * Intent key for the sensor id; actionStart writes it and initData reads it.
   */
  public static final String EXTRA_SENSOR_ID = "extra_sensor_id";

  /**
   * Stays 0 when no id is supplied; update and delete requests use this value as it stands.
   */
  private long deviceId;

  /**
   * Null until the detail request returns data; afterwards it holds local edits that updateSensor2
   * sends.
   */
  private GasSensorDO devDetailDO;

  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.iv_top)
  public ImageView ivTop;
  @BindView(R.id.tv_serial)
  public TextView tvSerial;
  @BindView(R.id.tv_name)
  public TextView tvName;
  @BindView(R.id.cl_name)
  public ConstraintLayout clName;
  @BindView(R.id.tv_floor)
  public TextView tvFloor;
  @BindView(R.id.cl_floor)
  public ConstraintLayout clFloor;
  @BindView(R.id.tv_room)
  public TextView tvRoom;
  @BindView(R.id.cl_room)
  public ConstraintLayout clRoom;
  @BindView(R.id.btn_finish)
  public Button btnFinish;

  public static void actionStart(Context context, long sensorId) {
    Intent intent = new Intent(context, SensorGasConfigActivity.class);
    intent.putExtra(EXTRA_SENSOR_ID, sensorId);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_sensor_gas_config;
  }

  @Override
  public int getTitleResId() {
    return R.string.title_sensor_gas;
  }

  @Override
  public void initData() {
    // Without the extra, devDetailDO stays null and row clicks other than finish cannot change the
    // device.
    if (getIntent().hasExtra(EXTRA_SENSOR_ID)) {
      LogUtils.a("has EXTRA_SENSOR_ID");
      // A missing or zero extra reads as 0, and getDeviceDetail then returns without making a
      // request.
      deviceId = getIntent().getLongExtra(EXTRA_SENSOR_ID, 0L);
      getDeviceDetail(deviceId);
    }
  }

  @Override
  public void initView() {

  }

  @SuppressLint("CheckResult")
  public void getDeviceDetail(long sensorId) {
    if (sensorId == 0L) {
      return;
    }
    // The request runs on the io scheduler, and results are delivered on the main thread so the
    // callbacks can update views.
    NetworkUtil.getGasSensorApi().getSensorDetail(sensorId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<BaseResponse<GasSensorDO>>() {
        @Override
        public void accept(BaseResponse<GasSensorDO> response) {
          // devDetailDO is replaced only when the response carries data; otherwise the previous
          // value and the views stay as they were.
          if (NetUtils.isDataNotNull(response)) {
            devDetailDO = response.getData();
            showData(devDetailDO);
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          showNetworkError();
        }
      });
  }

  private void showData(GasSensorDO gsdo) {
    // getDevInfo is read without a null check, while floor and room are optional; an absent floor
    // or room leaves its text unchanged.
    tvSerial.setText(gsdo.getDevInfo().getSerial());
    tvName.setText(gsdo.getDevInfo().getName());
    if (gsdo.getFloorDO() != null) {
      tvFloor.setText(gsdo.getFloorDO().getName());
    }
    if (gsdo.getRoomDO() != null) {
      tvRoom.setText(gsdo.getRoomDO().getName());
    }
    // The image address is built by formatting PIC_URL with the product id.
    String imgUrl = String.format(UrlConfig.PIC_URL, gsdo.getDevInfo().getProduct_id());
    LogUtils.a("imgUrl: " + imgUrl);
    ImageLoaderUtils.loadImage(imgUrl, ivTop);
  }

  @SuppressLint("CheckResult")
  public void updateSensor2() {
    // Reads devDetailDO.getRoomDO() without a null check, so callers must make sure a room object
    // exists. The rename path checks this first, and onRoomSelected creates one. The floor is not
    // sent, only the room id.
    DevUpdateDTO dto = new DevUpdateDTO.Builder()
      .enable(Boolean.TRUE)
      .room_id(devDetailDO.getRoomDO().getId())
      .name(devDetailDO.getDevInfo().getName())
      .build();
    RequestBody body = NetUtils.getRequestBodyByDTO(dto);
    NetworkUtil.getGasSensorApi().updateSensor(deviceId, body)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<BaseResponse>() {
        @Override
        public void accept(BaseResponse response) {
          // A success response gives no feedback; a failure shows the response status as a toast.
          if (!NetUtils.isHttpSuccess(response)) {
            showShortToast(response.getStatus());
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          showNetworkError();
        }
      });
  }

  @OnClick({R.id.btn_finish, R.id.cl_name, R.id.cl_floor, R.id.cl_room})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_finish:
        finish();
        break;
      case R.id.cl_name:
        // Renaming needs loaded details and a room with a non-zero id. Because onFloorSelected
        // resets the room id to 0, a changed floor blocks renaming until a room is picked.
        if (devDetailDO == null || devDetailDO.getRoomDO() == null || devDetailDO.getRoomDO().getId() == 0) {
          showShortToast("\u8bf7\u5148\u914d\u7f6e\u697c\u5c42\u548c\u623f\u95f4");
          return;
        }
        DialogUtils.showEditNameDialog(this, tvName.getText().toString(), new DialogUtils.OnPositiveClickListener() {
          @Override
          public void onPositiveClick(String text) {
            tvName.setText(text);
            // The new name is stored in devInfo before updateSensor2, which reads it from there
            // and also resends the current room id.
            devDetailDO.getDevInfo().setName(text);
            updateSensor2();
          }
        });
        break;
      case R.id.cl_floor:
        // Floor choices come back through onFloorSelected.
        getFloorData(App.getInstance().getCurHouseId());
        break;
      case R.id.cl_room:
        if (devDetailDO == null || devDetailDO.getFloorDO() == null) {
          showShortToast("\u8bf7\u5148\u9009\u62e9\u697c\u5c42");
          return;
        }
        // Rooms are requested for the floor already in devDetailDO; the choice comes back through
        // onRoomSelected.
        getRoomData(devDetailDO.getFloorDO().getId());
        break;
    }
  }

  @Override
  public void onFloorSelected(DevFloorDO dfdo) {
    // Ignores a floor pick made before the details have loaded.
    if (devDetailDO == null) {
      return;
    }
    // A floor change is kept locally and not sent; it reaches the server only through the room
    // selection that follows.
    tvFloor.setText(dfdo.getName());
    if (devDetailDO.getFloorDO() == null) {
      devDetailDO.setFloorDO(new DevFloorDO());
    }
    devDetailDO.getFloorDO().setId(dfdo.getId());
    devDetailDO.getFloorDO().setName(dfdo.getName());

    tvRoom.setText("\u8bf7\u9009\u62e9");
    if (devDetailDO.getRoomDO() == null) {
      devDetailDO.setRoomDO(new DevRoomDO());
    }
    // Room id 0 with the placeholder name marks "no room yet". The rename check tests for this
    // marker, so a room must be chosen again for the new floor.
    devDetailDO.getRoomDO().setId(0L);
    devDetailDO.getRoomDO().setName("\u8bf7\u9009\u62e9");
  }

  @Override
  public void onRoomSelected(DevRoomDO drdo) {
    // 更新有效的配置内容至服务器
    tvRoom.setText(drdo.getName());
    if (devDetailDO.getRoomDO() == null) {
      devDetailDO.setRoomDO(new DevRoomDO());
    }
    devDetailDO.getRoomDO().setId(drdo.getId());
    devDetailDO.getRoomDO().setName(drdo.getName());
    // A room pick is saved at once, together with the current name.
    updateSensor2();
  }

  @SuppressLint("CheckResult")
  @Override
  public void onDeleteConfirmed() {
    // Deletes the sensor identified by deviceId. On success onDeleteSuccess runs before finish; on
    // failure the status is shown and the screen stays open.
    NetworkUtil.getGasSensorApi().deleteSensor(deviceId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<BaseResponse>() {
        @Override
        public void accept(BaseResponse HttpResponse) {
          if (NetUtils.isHttpSuccess(HttpResponse)) {
            onDeleteSuccess();
            finish();
          } else {
            showShortToast(HttpResponse.getStatus());
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          showNetworkError();
        }
      });
  }
}
