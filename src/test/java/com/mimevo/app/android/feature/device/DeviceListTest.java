/*
 * Robolectric tests that sign in before each case, reach DeviceListActivity either through the
 * home drawer's menu or by starting it with an extra_type intent, and open device rows into their
 * config activities. The helper row lays a RecyclerView out at a fixed size so its children exist,
 * then finds a row by its tv_device label. The helper open polls with waitFor until that row
 * appears and clicks its cl_item. It then takes the opened screen through follow as the expected
 * class and waits until its tv_name shows the same name. The same open helper drives the gateway,
 * security and other lists, which hold several RecyclerViews each.
 */
package com.mimevo.app.android.feature.device;

import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.idle;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.constant.device.DevTypeConstant;
import com.mimevo.app.android.feature.device.config.AirCleanerConfigActivity;
import com.mimevo.app.android.feature.device.config.CleanRobotConfigActivity;
import com.mimevo.app.android.feature.device.config.ConditionerModuleConfigActivity;
import com.mimevo.app.android.feature.device.config.FloorHeatConfigActivity;
import com.mimevo.app.android.feature.device.config.IRGatewayConfigActivity;
import com.mimevo.app.android.feature.device.config.LightConfigActivity;
import com.mimevo.app.android.feature.device.config.MotorConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorDoorConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorGasConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorInfraredConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorSmokeConfigActivity;
import com.mimevo.app.android.feature.device.config.SmartAudioConfigActivity;
import com.mimevo.app.android.feature.device.config.SocketConfigActivity;
import com.mimevo.app.android.feature.device.config.SwitchConfigActivity;
import com.mimevo.app.android.feature.device.config.WaterAirConditionerConfigActivity;
import com.mimevo.app.android.feature.device.gateway.GatewayConfigActivity;
import com.mimevo.app.android.feature.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device lists of the home screen's drawer (the house's devices of each kind, the study's
 * devices of floor 40001 in cloud-data-third-floor.json among them), each row opening its settings
 * screen, which loads that device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    /**
     * Runs before every test, so each test starts from an account signed in through Driver.signIn.
     */
    @Before
    public void signIn() {
        Driver.signIn();
    }

    /** The row of the named device in a list, laid out as on a phone, or null. */
    static View row(RecyclerView list, String name) {
        // A RecyclerView only creates child views during layout, so the list is measured and laid
        // out at exactly 1080 by 4000 pixels before it is searched; only rows that fit in that
        // height become children that can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Only attached children are scanned, so a row beyond the laid-out height, or one the
        // adapter has not delivered yet, yields null, which open's waitFor treats as not ready.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_device);
            // contentEquals compares the label's CharSequence, which need not be a String, with
            // the name; children without a tv_device view are skipped by the null check.
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the named device's row once the list shows it, and returns the settings screen it opens. */
    static <T extends Activity> T open(Activity from, RecyclerView list, String name, Class<T> expected) {
        // A one-element array lets the lambda given to waitFor keep the row it finds, because a
        // lambda cannot assign a local variable.
        View[] found = new View[1];
        // Polls until the row shows up; row measures and lays the list out again on every poll, so
        // data that arrives late is still picked up.
        waitFor(() -> (found[0] = row(list, name)) != null);
        // The click goes to the row's cl_item view, and idle lets pending work run before follow
        // looks for the screen the click started.
        found[0].findViewById(R.id.cl_item).performClick();
        idle();
        // Passing the expected class is what checks that each device routes to its own config
        // activity.
        T screen = follow(from, expected);
        TextView shown = screen.findViewById(R.id.tv_name);
        // Waiting for tv_name to equal the row's name shows that the config screen has loaded that
        // device, not merely opened.
        waitFor(() -> name.contentEquals(shown.getText()));
        return screen;
    }

    /**
     * Starts the list for one device kind by putting the DevTypeConstant value under extra_type,
     * the same key the gateway list is given below.
     */
    static DeviceListActivity list(String type) {
        Intent intent = new Intent(App.getInstance(), DeviceListActivity.class);
        intent.putExtra("extra_type", type);
        return start(DeviceListActivity.class, intent);
    }

    @Test
    public void drawerOpensTheLightListAndALightItsSettings() {
        HomeActivity home = start(HomeActivity.class);
        // performIdentifierAction runs the drawer item's action as a tap would, without opening
        // the drawer.
        home.navView.getMenu().performIdentifierAction(R.id.nav_device_light, 0);
        DeviceListActivity lights = follow(home, DeviceListActivity.class);
        LightConfigActivity light = open(lights, lights.rvDetail, "书房台灯", LightConfigActivity.class);
        TextView floor = light.findViewById(R.id.tv_floor);
        TextView room = light.findViewById(R.id.tv_room);
        // Floor and room are read from the loaded light, so 三楼 and 书房 check that its place was
        // resolved, not just its name.
        assertEquals("三楼", floor.getText().toString());
        assertEquals("书房", room.getText().toString());
    }

    @Test
    public void drawerOpensEachAirConditionerByItsProduct() {
        HomeActivity home = start(HomeActivity.class);
        home.navView.getMenu().performIdentifierAction(R.id.nav_device_conditioner, 0);
        DeviceListActivity l = follow(home, DeviceListActivity.class);
        // Both rows come from the same conditioner list yet must open different config activities,
        // so the screen is chosen per device and not per list kind.
        open(l, l.rvDetail, "客厅空调", WaterAirConditionerConfigActivity.class);
        open(l, l.rvDetail, "空调控制模块", ConditionerModuleConfigActivity.class);
    }

    @Test
    public void eachKindsRowOpensItsSettingsScreen() {
        // One list per kind, reusing l; each open call also waits for the config screen to show
        // the device's name.
        DeviceListActivity l = list(DevTypeConstant.SWITCH);
        open(l, l.rvDetail, "书房开关", SwitchConfigActivity.class);
        l = list(DevTypeConstant.MOTOR);
        open(l, l.rvDetail, "书房窗帘", MotorConfigActivity.class);
        l = list(DevTypeConstant.SOCKET);
        open(l, l.rvDetail, "书房插座", SocketConfigActivity.class);
        l = list(DevTypeConstant.FLOOR_HEATER_PANEL);
        open(l, l.rvDetail, "书房地暖", FloorHeatConfigActivity.class);
        l = list(DevTypeConstant.SMART_AUDIO);
        open(l, l.rvDetail, "书房音响", SmartAudioConfigActivity.class);
        l = list(DevTypeConstant.GATEWAY);
        open(l, l.rvDetail, "网关三", GatewayConfigActivity.class);

        // The gateway kind is also checked through DeviceGatewayListActivity, started with the
        // same extra_type, whose row must open the same GatewayConfigActivity.
        Intent intent = new Intent(App.getInstance(), DeviceGatewayListActivity.class);
        intent.putExtra("extra_type", DevTypeConstant.GATEWAY);
        DeviceGatewayListActivity gateways = start(DeviceGatewayListActivity.class, intent);
        open(gateways, gateways.rvDetail, "网关三", GatewayConfigActivity.class);

        // SecurityListActivity holds one RecyclerView per sensor kind, so each open is given the
        // list that should hold that device.
        SecurityListActivity security = start(SecurityListActivity.class);
        open(security, security.rvDoor, "书房门磁", SensorDoorConfigActivity.class);
        open(security, security.rvInfrared, "书房人体感应", SensorInfraredConfigActivity.class);
        open(security, security.rvGas, "阳台燃气报警", SensorGasConfigActivity.class);
        open(security, security.rvSmoke, "书房烟感", SensorSmokeConfigActivity.class);
        // The water sensor is only required to appear in rvWater; no settings screen is opened for
        // it.
        waitFor(() -> row(security.rvWater, "阳台水浸") != null);

        // OtherListActivity likewise splits its devices over three lists, each passed to open
        // separately.
        OtherListActivity other = start(OtherListActivity.class);
        open(other, other.rvAirCleaner, "书房净化器", AirCleanerConfigActivity.class);
        open(other, other.rvCleanRobot, "书房扫地机", CleanRobotConfigActivity.class);
        open(other, other.rvInfraredGateway, "书房红外", IRGatewayConfigActivity.class);
    }
}
