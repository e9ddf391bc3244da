/*
 * Binds the views of a RoomDetailActivity layout into the activity's fields and wires their
 * clicks. The constructor looks up each view by id under a source root, which defaults to the
 * window's decor view, and stores it on the target. For fourteen value and device labels it also
 * keeps a private reference and attaches a debounced listener that forwards to
 * target.onViewClicked. unbind undoes all of this by clearing the target fields, detaching the
 * listeners and dropping the references. It must run after the constructor and only once, because
 * a second call throws.
 */
package com.mimevo.app.android.feature.room;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimevo.app.android.R;
import com.mimevo.app.android.view.pullextend.ExtendListHeader;
import com.mimevo.app.android.view.pullextend.ScrollExtendLayout;

public class RoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and null means the bindings are already
   * cleared, which is what the guard in unbind checks.
   */
  private RoomDetailActivity target;

  /**
   * The private View references below point to the clickable views only. unbind nulls the target's
   * fields before it detaches listeners, so it needs these copies to reach the views again.
   */
  private View humidityValueView;

  private View lightnessValueView;

  private View pmValueView;

  private View co2ValueView;

  private View methanalValueView;

  private View airConditionView;

  private View heatingView;

  private View newWindView;

  private View socketView;

  private View airSwitchView;

  private View remoteControllerView;

  private View cleanRobotView;

  private View airCleanerView;

  private View voiceView;

  @UiThread
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    // Uses the decor view as the lookup root, so this has to run after the activity's content view
    // is set. Otherwise the required lookups find nothing and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
    this.target = target;

    // A scratch reference reused by each clickable view, so one found View can be both cast into
    // its field and given a listener.
    View view;
    // Non-clickable views are found and cast in one step, because only the field needs them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_area_temperature, "field 'tvTemperatureValue'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    // Clickable views are found first and cast afterwards so the same instance can be kept for the
    // listener. The description names both the field and the handler so a failure message covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_humidity_value, "field 'tvHumidityValue' and method 'onViewClicked'");
    target.tvHumidityValue = Utils.castView(view, R.id.tv_humidity_value, "field 'tvHumidityValue'", TextView.class);
    // Kept so unbind can later remove this listener.
    humidityValueView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled. Every listener here calls the same onViewClicked(v), so the activity has to tell
    // the sources apart by the view it receives, for example by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLightness = Utils.findRequiredViewAsType(source, R.id.tv_lightness, "field 'tvLightness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lightness_value, "field 'tvLightnessValue' and method 'onViewClicked'");
    target.tvLightnessValue = Utils.castView(view, R.id.tv_lightness_value, "field 'tvLightnessValue'", TextView.class);
    lightnessValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pm_value, "field 'tvPmValue' and method 'onViewClicked'");
    target.tvPmValue = Utils.castView(view, R.id.tv_pm_value, "field 'tvPmValue'", TextView.class);
    pmValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'tvCo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_co2_value, "field 'tvCo2Value' and method 'onViewClicked'");
    target.tvCo2Value = Utils.castView(view, R.id.tv_co2_value, "field 'tvCo2Value'", TextView.class);
    co2ValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMethanal = Utils.findRequiredViewAsType(source, R.id.tv_methanal, "field 'tvMethanal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_methanal_value, "field 'tvMethanalValue' and method 'onViewClicked'");
    target.tvMethanalValue = Utils.castView(view, R.id.tv_methanal_value, "field 'tvMethanalValue'", TextView.class);
    methanalValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerViews get no listener here; any item clicks must be wired by their adapters.
    target.rvButton = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rvButton'", RecyclerView.class);
    target.rvCurtain = Utils.findRequiredViewAsType(source, R.id.rv_curtain, "field 'rvCurtain'", RecyclerView.class);
    // The device entries from here on follow the same find, cast, keep and listen pattern as the
    // sensor value labels above.
    view = Utils.findRequiredView(source, R.id.tv_air_condition, "field 'tvAirCondition' and method 'onViewClicked'");
    target.tvAirCondition = Utils.castView(view, R.id.tv_air_condition, "field 'tvAirCondition'", TextView.class);
    airConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heating, "field 'tvHeating' and method 'onViewClicked'");
    target.tvHeating = Utils.castView(view, R.id.tv_heating, "field 'tvHeating'", TextView.class);
    heatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_wind, "field 'tvNewWind' and method 'onViewClicked'");
    target.tvNewWind = Utils.castView(view, R.id.tv_new_wind, "field 'tvNewWind'", TextView.class);
    newWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_socket, "field 'tvSocket' and method 'onViewClicked'");
    target.tvSocket = Utils.castView(view, R.id.tv_socket, "field 'tvSocket'", TextView.class);
    socketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_switch, "field 'tvAirSwitch' and method 'onViewClicked'");
    target.tvAirSwitch = Utils.castView(view, R.id.tv_air_switch, "field 'tvAirSwitch'", TextView.class);
    airSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The plain lookups resume. The pull-extend header and layout are custom classes, so the
    // layout must declare exactly those classes or their subclasses, or castView throws.
    target.tvAirTemperatureUnit = Utils.findRequiredViewAsType(source, R.id.tv_air_temperature_unit, "field 'tvAirTemperatureUnit'", TextView.class);
    target.extendHeader = Utils.findRequiredViewAsType(source, R.id.extend_header, "field 'extendHeader'", ExtendListHeader.class);
    target.clRoomTop = Utils.findRequiredViewAsType(source, R.id.cl_room_top, "field 'clRoomTop'", ConstraintLayout.class);
    target.rvSensor = Utils.findRequiredViewAsType(source, R.id.rv_sensor, "field 'rvSensor'", RecyclerView.class);
    target.roomPullExtend = Utils.findRequiredViewAsType(source, R.id.room_pull_extend, "field 'roomPullExtend'", ScrollExtendLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remote_controller, "field 'tvRemoteController' and method 'onViewClicked'");
    target.tvRemoteController = Utils.castView(view, R.id.tv_remote_controller, "field 'tvRemoteController'", TextView.class);
    remoteControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLight = Utils.findRequiredViewAsType(source, R.id.rv_light, "field 'rvLight'", RecyclerView.class);
    // The field has type HorizontalScrollView, so the cast fails if the layout declares a
    // LinearLayout here despite the "ll" prefix.
    target.llBottomDevices = Utils.findRequiredViewAsType(source, R.id.ll_bottom_devices, "field 'llBottomDevices'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean_robot, "field 'tvCleanRobot' and method 'onViewClicked'");
    target.tvCleanRobot = Utils.castView(view, R.id.tv_clean_robot, "field 'tvCleanRobot'", TextView.class);
    cleanRobotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_cleaner, "field 'tvAirCleaner' and method 'onViewClicked'");
    target.tvAirCleaner = Utils.castView(view, R.id.tv_air_cleaner, "field 'tvAirCleaner'", TextView.class);
    airCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomDetailActivity target = this.target;
    // Reading the field into a local and then nulling it makes any second unbind fail at this
    // check instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so any activity code that touches them
    // after unbind, such as a late callback, fails with a NullPointerException.
    target.tvTitle = null;
    target.toolbar = null;
    target.tvTemperatureValue = null;
    target.tvHumidity = null;
    target.tvHumidityValue = null;
    target.tvLightness = null;
    target.tvLightnessValue = null;
    target.tvPm = null;
    target.tvPmValue = null;
    target.tvCo2 = null;
    target.tvCo2Value = null;
    target.tvMethanal = null;
    target.tvMethanalValue = null;
    target.rvButton = null;
    target.rvCurtain = null;
    target.tvAirCondition = null;
    target.tvHeating = null;
    target.tvNewWind = null;
    target.tvSocket = null;
    target.tvAirSwitch = null;
    target.tvAirTemperatureUnit = null;
    target.extendHeader = null;
    target.clRoomTop = null;
    target.rvSensor = null;
    target.roomPullExtend = null;
    target.tvRemoteController = null;
    target.rvLight = null;
    target.llBottomDevices = null;
    target.tvCleanRobot = null;
    target.tvAirCleaner = null;
    target.tvVoice = null;

    // Each anonymous listener captures the target, so detaching the listeners stops the views from
    // keeping the activity reachable. The references are nulled afterwards because detaching needs
    // them.
    humidityValueView.setOnClickListener(null);
    humidityValueView = null;
    lightnessValueView.setOnClickListener(null);
    lightnessValueView = null;
    pmValueView.setOnClickListener(null);
    pmValueView = null;
    co2ValueView.setOnClickListener(null);
    co2ValueView = null;
    methanalValueView.setOnClickListener(null);
    methanalValueView = null;
    airConditionView.setOnClickListener(null);
    airConditionView = null;
    heatingView.setOnClickListener(null);
    heatingView = null;
    newWindView.setOnClickListener(null);
    newWindView = null;
    socketView.setOnClickListener(null);
    socketView = null;
    airSwitchView.setOnClickListener(null);
    airSwitchView = null;
    remoteControllerView.setOnClickListener(null);
    remoteControllerView = null;
    cleanRobotView.setOnClickListener(null);
    cleanRobotView = null;
    airCleanerView.setOnClickListener(null);
    airCleanerView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
