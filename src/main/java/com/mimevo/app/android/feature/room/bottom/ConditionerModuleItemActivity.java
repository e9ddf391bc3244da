/*
 * Shows and controls one air-conditioning module. initData reads the device id from the launching
 * intent and fetches the device's detail, and a successful response fills devDetail and the screen
 * through showData. Button clicks update the labels at once and send one property name and value
 * to the control endpoint, using the device id and endpoint from devDetail, so clicks are ignored
 * until that fetch succeeds. curTemperature and curPower are changed by both the fetch and the
 * clicks, and power off disables the mode, speed and temperature buttons but leaves the power
 * label clickable.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.bean.device.conditionerModule.ConditionerModuleButtonDetail;
import com.mimevo.app.android.bean.device.conditionerModule.ConditionerModuleButtonProperties;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConditionerModuleItemActivity extends BaseActivity {
	public static final String EXTRA_DEVICE_ID = "extra_device_id";

	@BindView(R.id.tv_title) public TextView tvTitle;
	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.iv_top) public ImageView ivTop;
	@BindView(R.id.tv_temperature) public TextView tvTemperature;
	@BindView(R.id.tv_room_temperature) public TextView tvRoomTemperature;
	@BindView(R.id.tv_schema) public TextView tvSchema;
	@BindView(R.id.tv_speed) public TextView tvSpeed;
	@BindView(R.id.cl_top) public ConstraintLayout clTop;
	@BindView(R.id.cl_top_off) public ConstraintLayout clTopOff;
	@BindView(R.id.ib_schema_cold) public ImageButton ibSchemaCold;
	@BindView(R.id.ib_schema_heat) public ImageButton ibSchemaHeat;
	@BindView(R.id.ib_speed) public ImageButton ibSpeed;
	@BindView(R.id.ib_schema_drying) public ImageButton ibSchemaDrying;
	@BindView(R.id.ib_schema_blowing) public ImageButton ibSchemaBlowing;
	@BindView(R.id.ib_direction) public ImageButton ibDirection;
	@BindView(R.id.ib_minus) public ImageButton ibMinus;
	@BindView(R.id.tv_power) public TextView tvPower;
	@BindView(R.id.ib_add) public ImageButton ibAdd;
	@BindView(R.id.ll_bottom) public LinearLayout llBottom;
	@BindView(R.id.ll_main) public LinearLayout llMain;

	public static final int MIN_TEMPERATURE_INDEX = 0;
	public static final int MAX_TEMPERATURE_INDEX = 15;
	public static final int MIN_TEMPERATURE = 16;
	public static final int MAX_TEMPERATURE = 30;

	/**
	 * Last temperature shown; it stays 0 until set, and once set by showData or a button press it
	 * lies in 5..35.
	 */
	private int curTemperature;
	/**
	 * Starts as on, so a detail without a POWER property shows the unit as powered.
	 */
	private boolean curPower = true;
	/**
	 * Filled in initData; a property value n maps to element n-1 in showData and in the speed
	 * dialog.
	 */
	private String[] speedChars;
	private String[] modeChars;
	private long devId;

	private ConditionerModuleButtonDetail devDetail;

	@SuppressLint("CheckResult")
	private void getDevDetail(long devId) {
		disposables.add(NetworkUtil.getConditionerModuleApi().getAddressDetail(devId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(conditionerModuleButtonDetailBaseResponse -> {
			// devDetail is set before showData runs, and that is what lets the click handlers
			// work; a non-success response only shows its status.
			if (NetUtils.isHttpSuccess(conditionerModuleButtonDetailBaseResponse)) {
				devDetail = conditionerModuleButtonDetailBaseResponse.getData();
				showData(devDetail.getProperties());
			} else {
				showShortToast(conditionerModuleButtonDetailBaseResponse.getStatus());
			}
		}, throwable -> showNetworkError()));
	}

	@SuppressLint("CheckResult")
	private void control(long devId, String endpoint, String sign, String value) {
		// Sends one property as a sign and a string value to the device's endpoint and reports the
		// outcome only as a toast; labels the caller already changed stay as they are either way.
		NetworkUtil.getConditionerModuleApi()
				.control(devId, endpoint, sign, value)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
			if (NetUtils.isHttpSuccess(baseResponse)) {
				showSuccessToast();
			} else {
				showShortToast(baseResponse.getStatus());
			}
		}, throwable -> showNetworkError());
	}

	/**
	 * The id put here is read back in initData, where a missing extra yields 0.
	 */
	public static void start(Context context, long devId) {
		Intent starter = new Intent(context, ConditionerModuleItemActivity.class);
		starter.putExtra(EXTRA_DEVICE_ID, devId);
		context.startActivity(starter);
	}

	/**
	 * Leaves the direction button and the power label enabled, so power can still be toggled while
	 * the unit is off.
	 */
	private void setButtonDisable() {
		ibSchemaCold.setEnabled(false);
		ibSchemaHeat.setEnabled(false);
		ibSchemaBlowing.setEnabled(false);
		ibSchemaDrying.setEnabled(false);
		ibSpeed.setEnabled(false);
		ibMinus.setEnabled(false);
		ibAdd.setEnabled(false);
	}

	private void setButtonEnable() {
		ibSchemaCold.setEnabled(true);
		ibSchemaHeat.setEnabled(true);
		ibSchemaBlowing.setEnabled(true);
		ibSchemaDrying.setEnabled(true);
		ibSpeed.setEnabled(true);
		ibMinus.setEnabled(true);
		ibAdd.setEnabled(true);
	}

	/**
	 * clTop and clTopOff swap visibility; INVISIBLE keeps their space in the layout.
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

	private void showData(ConditionerModuleButtonProperties p) {
		LogUtils.a(p.toString());
		if (null != p.getTEMP()) {
			// parseInt throws on a non-numeric value, and the exception reaches the subscriber's
			// error handler, which shows the network error.
			curTemperature = Integer.parseInt(p.getTEMP().getValue());
			// Clamps to 5..35, e.g. a reported 40 shows as 35 and 2 shows as 5.
			if (curTemperature < 5) {
				curTemperature = 5;
			} else if (curTemperature > 35) {
				curTemperature = 35;
			}
			tvTemperature.setText(curTemperature + "");
		}

		if (null != p.getCURRENTTEMP()) {
			int curRoomTemperature = Integer.parseInt(p.getCURRENTTEMP().getValue());
			tvRoomTemperature.setText("当前室温:" + curRoomTemperature + "℃");
		}

		if (null != p.getPOWER()) {
			// Only the exact string "1" counts as on; any other value, including "0", puts the
			// screen in its off state.
			curPower = "1".equals(p.getPOWER().getValue());
		}

		// Runs even when POWER is absent, applying whatever curPower already holds.
		if (curPower) {
			setPowerOn();
		} else {
			setPowerOff();
		}

		if (null != p.getWIND()) {
			int windIndex = Integer.parseInt(p.getWIND().getValue());
			// Values outside 1..length fall back to the first label, e.g. WIND "3" shows
			// speedChars[2] while "7" shows speedChars[0].
			if (windIndex < 1 || windIndex > speedChars.length) {
				windIndex = 1;
			}
			tvSpeed.setText(speedChars[windIndex - 1]);
		}
		if (null != p.getMODE()) {
			int modeIndex = Integer.parseInt(p.getMODE().getValue());
			// Same 1-based mapping, matching the codes the mode buttons send: the cold and heat
			// buttons send 1 and 2, blowing sends 3 for the third label and drying sends 4 for the
			// fourth.
			if (modeIndex < 1 || modeIndex > modeChars.length) {
				modeIndex = 1;
			}
			tvSchema.setText(modeChars[modeIndex - 1]);
		}
	}

	private void showSpeedDialog() {
		new AlertDialog.Builder(this)
				.setTitle("请选择风速")
				.setItems(speedChars, (dialog, which) -> {
					tvSpeed.setText(speedChars[which]);
					// devDetail is non-null here because the dialog is only opened from
					// onViewClicked after its null check.
					long devId = devDetail.getConditionerModuleAddress().getDevice_id();
					String endpoint = devDetail.getConditionerModuleAddress().getEndpoint();
					control(devId, endpoint, "WIND", "" + (1 + which));
				}).create().show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_conditioner_module_item;
	}

	@Override
	public int getTitleResId() {
		return R.string.title_conditioner_module_item;
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		speedChars = new String[]{"低速", "中速", "高速"};
		modeChars = new String[]{"制冷", "制热", "送风", "除湿"};
		devId = getIntent().getLongExtra(EXTRA_DEVICE_ID, 0);
		getDevDetail(devId);
	}

	@OnClick({R.id.ib_schema_cold, R.id.ib_schema_heat, R.id.ib_speed, R.id.ib_schema_drying, R.id.ib_schema_blowing, R.id.ib_minus, R.id.tv_power, R.id.ib_add})
	public void onViewClicked(View view) {
		// Each branch needs devDetail for the device id and endpoint, so clicks before the first
		// successful fetch do nothing.
		if (devDetail == null) {
			return;
		}
		switch (view.getId()) {
			case R.id.ib_schema_cold:
				tvSchema.setText("制冷");
				control(devDetail.getConditionerModuleAddress().getDevice_id(),
						devDetail.getConditionerModuleAddress().getEndpoint(), "MODE", "1");
				break;
			case R.id.ib_schema_heat:
				tvSchema.setText("制热");
				control(devDetail.getConditionerModuleAddress().getDevice_id(),
						devDetail.getConditionerModuleAddress().getEndpoint(), "MODE", "2");
				break;
			case R.id.ib_speed:
				showSpeedDialog();
				break;
			case R.id.ib_schema_drying:
				tvSchema.setText("除湿");
				control(devDetail.getConditionerModuleAddress().getDevice_id(),
						devDetail.getConditionerModuleAddress().getEndpoint(), "MODE", "4");
				break;
			case R.id.ib_schema_blowing:
				tvSchema.setText("送风");
				control(devDetail.getConditionerModuleAddress().getDevice_id(),
						devDetail.getConditionerModuleAddress().getEndpoint(), "MODE", "3");
				break;

			case R.id.ib_add:
				// Only exactly 35 is blocked here; showData never stores a value above 35.
				if (curTemperature == 35) {
					showShortToast("已到最高温度");
					return;
				}
				// Raises by one with a floor of 5: from 0 (the detail had no TEMP) one press gives
				// 5, and from 24 it gives 25.
				curTemperature = Math.max(curTemperature + 1, 5);
				tvTemperature.setText(curTemperature + "");
				control(devDetail.getConditionerModuleAddress().getDevice_id(),
						devDetail.getConditionerModuleAddress().getEndpoint(), "TEMP", "" + curTemperature);
				break;
			case R.id.ib_minus:
				// Stops at 5, the same floor showData uses.
				if (curTemperature <= 5) {
					showShortToast("已到最低温度");
					return;
				}
				curTemperature--;
				tvTemperature.setText(curTemperature + "");
				control(devDetail.getConditionerModuleAddress().getDevice_id(),
						devDetail.getConditionerModuleAddress().getEndpoint(), "TEMP", "" + curTemperature);
				break;
			case R.id.tv_power:
				// The state flips on screen first, then POWER "1" or "0" is sent to match it.
				curPower = !curPower;
				if (curPower) {
					setPowerOn();
					control(devDetail.getConditionerModuleAddress().getDevice_id(),
							devDetail.getConditionerModuleAddress().getEndpoint(), "POWER", "1");
				} else {
					setPowerOff();
					control(devDetail.getConditionerModuleAddress().getDevice_id(),
							devDetail.getConditionerModuleAddress().getEndpoint(), "POWER", "0");
				}
				break;
			default:
		}
	}


}
