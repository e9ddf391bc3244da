/*
 * Shows the state of one floor heating device and sends control commands for power, target
 * temperature and child lock. initData reads the device id from the intent and fetches the device
 * detail. showData then copies the reported properties into local state (curPower, curTemperature,
 * roomTemp, curChildLock and the temperature bounds) and updates the views. User actions change
 * that local state and the UI first, then send one key/value command. A failed command only shows
 * a toast, and the UI is not rolled back.
 */
package com.mimevo.app.android.feature.room.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.device.heating.HeatingDetail;
import com.mimevo.app.android.bean.device.heating.HeatingProperties;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UndergroundHeatActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.tv_room_temperature)
  public TextView tvRoomTemperature;
  @BindView(R.id.iv_top)
  public ImageView ivTop;
  @BindView(R.id.tv_schema)
  public TextView tvSchema;
  @BindView(R.id.tv_power)
  public TextView tvPower;
  @BindView(R.id.tv_speed)
  public TextView tvSpeed;
  @BindView(R.id.tv_temperature)
  public TextView tvTemperature;
  @BindView(R.id.ib_minus)
  public ImageButton ibMinus;
  @BindView(R.id.ib_add)
  public ImageButton ibAdd;
  @BindView(R.id.ib_lock)
  public ImageButton ibLock;
  @BindView(R.id.cl_top)
  public ConstraintLayout clTop;
  @BindView(R.id.cl_top_off)
  public ConstraintLayout clTopOff;
  @BindView(R.id.ll_main)
  public LinearLayout llMain;

  /**
   * Each case updates local state and the views before the command is sent, so the screen shows
   * the requested state even while the request is still running.
   */
  @OnClick({R.id.tv_power, R.id.ib_add, R.id.ib_minus, R.id.ib_lock})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_power:
        // The toggle starts from curPower, which is true until showData has read the device's
        // POWER value.
        curPower = !curPower;
        if (curPower) {
          setPowerOn();
          //去调用控制接口打开设备
          control(devId, KEY_POWER, "1");
        } else {
          setPowerOff();
          //去调用控制接口关闭设备
          control(devId, KEY_POWER, "0");
        }
        break;
      case R.id.ib_add:
        // For example, with curTemperature 59 and upTemp 60, a tap moves it to 60 and sends "60";
        // the next tap only shows the toast.
        if (curTemperature >= upTemp) {
          showShortToast("已到最高温度");
        } else {
          curTemperature = Math.max(curTemperature + 1, lowTemp);
          tvTemperature.setText(curTemperature + "");
          analyseSpeedAndShow();
          //使用curTemperature发送控制命令
          control(devId, KEY_TEMP, curTemperature + "");
        }
        break;
      case R.id.ib_minus:
        if (curTemperature <= lowTemp) {
          showShortToast("已到最低温度");
        } else {
          curTemperature = Math.min(curTemperature - 1, upTemp);
          tvTemperature.setText(curTemperature + "");
          analyseSpeedAndShow();
          //使用curTemperature发送控制命令
          control(devId, KEY_TEMP, curTemperature + "");

        }
        break;
      case R.id.ib_lock:
        // The child lock value "2" means locked and "1" means unlocked, the same encoding showData
        // reads.
        curChildLock = !curChildLock;
        ibLock.setSelected(curChildLock);
        if (curChildLock) {
          //发送控制命令，参数child_lock=2
          control(devId, KEY_CHILDLOCK, "2");
        } else {
          //发送控制命令，参数child_lock=1
          control(devId, KEY_CHILDLOCK, "1");
        }
        break;
      default:
        break;
    }
  }


  @Override
  public int getTitleResId() {
    return R.string.title_underground_heat;
  }

  /**
   * This is set only when a detail request succeeds.
   */
  private HeatingDetail devDetail;

  /**
   * The stored detail is returned so the caller can use it straight away.
   */
  public static HeatingDetail storeDevDetail(UndergroundHeatActivity activity,
      HeatingDetail detail) {
    activity.devDetail = detail;

    return activity.devDetail;
  }

  public static HeatingDetail getStoredDevDetail(UndergroundHeatActivity activity) {
    return activity.devDetail;
  }

  @SuppressLint("CheckResult")
  private void getDevDetail(long id) {
    disposables.add(NetworkUtil.getWaterHeatingApi()
        .getDetail(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResponse<HeatingDetail>>() {
          @Override
          public void accept(BaseResponse<HeatingDetail> response) {
            // On success the detail is stored before its properties are rendered; otherwise the
            // server's status text is shown as a toast.
            if (NetUtils.isHttpSuccess(response)) {
              storeDevDetail(UndergroundHeatActivity.this, response.getData());
              //去显示设备的开关机信息
              showPropertiesData(UndergroundHeatActivity.this,
                  getStoredDevDetail(UndergroundHeatActivity.this).getProperties());
            } else {
              showStatusError(UndergroundHeatActivity.this, response.getStatus());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            onDevDetailFailure(UndergroundHeatActivity.this);
          }
        }));

  }

  public static void onDevDetailFailure(UndergroundHeatActivity activity) {
    activity.showNetworkError();
  }

  public static void showStatusError(UndergroundHeatActivity activity, String status) {
    activity.showShortToast(status);
  }

  public static void showPropertiesData(UndergroundHeatActivity activity,
      HeatingProperties properties) {
    activity.showData(properties);
  }

  @SuppressLint("CheckResult")
  private void control(long id, String key, String value) {
    NetworkUtil.getWaterHeatingApi()
        .control(id, key, value)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseResponse>() {
          @Override
          public void accept(BaseResponse response) {
            if (!NetUtils.isHttpSuccess(response)) {
              showControlError(UndergroundHeatActivity.this, response.getStatus());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            onControlFailure(UndergroundHeatActivity.this);
          }
        });

  }

  public static void onControlFailure(UndergroundHeatActivity activity) {
    activity.showNetworkError();
  }

  public static void showControlError(UndergroundHeatActivity activity, String status) {
    activity.showShortToast(status);
  }

  /**
   * These strings are the property keys sent as the key of a control command.
   */
  private static final String KEY_CHILDLOCK = "CHILDLOCK";
  private static final String KEY_TEMP = "TEMP";
  private static final String KEY_POWER = "POWER";
  /**
   * roomTemp stays 0 until a CURRENTTEMP value arrives, and analyseSpeedAndShow compares against
   * it.
   */
  private int roomTemp;
  private int curTemperature;
  private boolean curPower = true;
  private boolean curChildLock = true;

  private void setButtonDisable() {
    ibLock.setEnabled(false);
    ibMinus.setEnabled(false);
    ibAdd.setEnabled(false);
  }

  private void setButtonEnable() {
    ibLock.setEnabled(true);
    ibMinus.setEnabled(true);
    ibAdd.setEnabled(true);
  }

  /**
   * Turning power off disables the three image buttons but not tvPower, so the device can still be
   * switched back on.
   */
  private void setPowerOff() {
    setButtonDisable();
    llMain.setEnabled(false);
    clTop.setVisibility(View.INVISIBLE);
    clTopOff.setVisibility(View.VISIBLE);
  }

  private void setPowerOn() {
    setButtonEnable();
    llMain.setEnabled(true);
    clTop.setVisibility(View.VISIBLE);
    clTopOff.setVisibility(View.INVISIBLE);
  }

  /**
   * For example, a target of 22 with a room temperature of 20 shows the heating label; a target of
   * 20 with 20 in the room clears it.
   */
  private void analyseSpeedAndShow() {
    if (curTemperature > roomTemp) {
      tvSpeed.setText("制热工作");
    } else {
      tvSpeed.setText("");
    }
  }

  @Override
  public void initView() {
  }

  /**
   * These default bounds of 5 and 60 apply until the device reports UPTEMP and LOWTEMP.
   */
  private int lowTemp = 5;
  private int upTemp = 60;

  private void showData(HeatingProperties properties) {
    // If POWER is missing, the earlier curPower value is kept; only "1" counts as on.
    if (properties.getPOWER() != null) {
      curPower = "1".equals(properties.getPOWER().getValue());
    }

    if (curPower) {
      setPowerOn();
    } else {
      setPowerOff();
    }
    if (properties.getTEMP() != null) {
      // parseInt throws on text that is not an integer. The clamp uses the bounds in force at this
      // moment; with the defaults, 70 becomes 60.
      curTemperature = Integer.parseInt(properties.getTEMP().getValue());
      if (curTemperature < lowTemp) {
        curTemperature = lowTemp;
      } else if (curTemperature > upTemp) {
        curTemperature = upTemp;
      }
      tvTemperature.setText(curTemperature + "");
    }

    if (properties.getCURRENTTEMP() != null) {
      roomTemp = Integer.parseInt(properties.getCURRENTTEMP().getValue());
      tvRoomTemperature.setText("当前室温:" + roomTemp + "℃");
    }

    analyseSpeedAndShow();

    if (properties.getCHILDLOCK() != null) {
      // Any value other than "2" is treated as unlocked.
      curChildLock = properties.getCHILDLOCK().getValue().equals("2");
      LogUtils.a("getCHILDLOCK:" + properties.getCHILDLOCK().toString());
      ibLock.setSelected(curChildLock);
    }

    // The bounds are read after the clamp above, so new bounds apply only to later button presses.
    if (properties.getUPTEMP() != null) {
      upTemp = Integer.parseInt(properties.getUPTEMP().getValue());
    }
    if (properties.getLOWTEMP() != null) {
      lowTemp = Integer.parseInt(properties.getLOWTEMP().getValue());
    }

  }

  private long devId;

  public static final String EXTRA_DEVICE_ID = "extra_device_id";

  public static void start(Context context, long id) {
    Intent intent = new Intent(context, UndergroundHeatActivity.class);
    intent.putExtra(EXTRA_DEVICE_ID, id);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    // If the extra is missing, the id defaults to 0 and the detail request is still made with it.
    devId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
    getDevDetail(devId);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_underground_heat;
  }
}
