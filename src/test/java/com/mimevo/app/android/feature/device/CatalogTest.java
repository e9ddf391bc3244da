/*
 * Tests how a found device is added. Each test builds a DeviceCatalog from a row of the cloud's
 * "discovery" table and opens DeviceCatalogActivity with it. The test then taps the bind button
 * and checks the toast, the next intent and the kind's table. After each test, unbind deletes
 * every row in each kind's table whose serial matches its discovery row, so later tests can bind
 * the same devices again. The pairing tests start DeviceConnectingActivity and watch the
 * "gateway_searches" table gain a row and then empty.
 */
package com.mimevo.app.android.feature.device;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.device.DeviceCatalog;
import com.mimevo.app.android.feature.device.config.AirCleanerConfigActivity;
import com.mimevo.app.android.feature.device.config.AirMonitorConfigActivity;
import com.mimevo.app.android.feature.device.config.CleanRobotConfigActivity;
import com.mimevo.app.android.feature.device.config.IRGatewayConfigActivity;
import com.mimevo.app.android.feature.device.config.LightConfigActivity;
import com.mimevo.app.android.feature.device.config.MotorConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorDoorConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorGasConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorHumitureConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorInfraredConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorSmokeConfigActivity;
import com.mimevo.app.android.feature.device.config.SocketConfigActivity;
import com.mimevo.app.android.feature.home.HomeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Adding a device: the Wi-Fi pairing screen that the home drawer opens (a house search whose
 * discovery answers what the house's gateways report, the "discovery" rows of gateway 40801 in
 * cloud-data-third-floor.json), the catalog screen that binds the found device through its kind's
 * add call and opens its settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    /** Discovery row, the kind's table and the settings screen that the bind opens. */
    static final Object[][] KINDS = {
            {40901L, "lights", LightConfigActivity.class},
            {40902L, "sockets", SocketConfigActivity.class},
            {40903L, "motors", MotorConfigActivity.class},
            {40904L, "doorsensors", SensorDoorConfigActivity.class},
            {40905L, "infraredsensors", SensorInfraredConfigActivity.class},
            {40906L, "gassensors", SensorGasConfigActivity.class},
            {40907L, "smokesensors", SensorSmokeConfigActivity.class},
            {40908L, "humiditysensors", SensorHumitureConfigActivity.class},
            {40909L, "airmonitors", AirMonitorConfigActivity.class},
            {40910L, "infraredgateways", IRGatewayConfigActivity.class},
            {40911L, "airpurifiers", AirCleanerConfigActivity.class},
            {40912L, "sweepingrobots", CleanRobotConfigActivity.class},
    };

    @Before
    public void signIn() {
        Driver.signIn();
    }

    /** Unbinds what a test bound, so that discovery reports it again. */
    @After
    public void unbind() {
        // The house id is put back first, because the failing-pairing test switches to house 40404
        // and might end before it switches back.
        App.getInstance().setCurHouseId(Driver.HOUSE_ID);
        for (Object[] k : KINDS) {
            String serial = found((Long) k[0]).get("serial").getAsString();
            // Rows are matched by serial rather than by id, so every row a bind created is
            // removed, duplicates included; rows without a serial are left alone.
            for (JsonObject d : cloud().list((String) k[1], o -> o.has("serial") && serial.equals(o.get("serial").getAsString()))) {
                cloud().remove((String) k[1], d.get("id").getAsLong());
            }
        }
    }

    /**
     * The KINDS ids and the literal ids below are keys of the cloud's "discovery" table.
     */
    static JsonObject found(long row) {
        return cloud().get("discovery", row);
    }

    /**
     * Arguments go in the constructor's order: catalog, model, name, serial, logo. A field missing
     * from the row makes get return null, and getAsString then throws.
     */
    static DeviceCatalog catalog(JsonObject row) {
        return new DeviceCatalog(row.get("catalog").getAsString(), row.get("model").getAsString(),
                row.get("name").getAsString(), row.get("serial").getAsString(), row.get("logo").getAsString());
    }

    /** The catalog screen as the pairing screen starts it, showing the one device. */
    static DeviceCatalogActivity catalogScreen(DeviceCatalog device) {
        Intent intent = new Intent(App.getInstance(), DeviceCatalogActivity.class);
        intent.putExtra(DeviceCatalogActivity.EXTRA_DEVICE_CATALOG, device);
        DeviceCatalogActivity screen = start(DeviceCatalogActivity.class, intent);
        // RecyclerView creates no child rows until it is measured and laid out, so it is laid out
        // at 1080 by 1920 before child 0 is read.
        screen.rvCatalog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.rvCatalog.layout(0, 0, 1080, 1920);
        return screen;
    }

    static View bind(DeviceCatalogActivity screen) {
        // Child 0 is the only row, since the screen was given a single device.
        return screen.rvCatalog.getChildAt(0).findViewById(R.id.btn_bind);
    }

    @Test
    public void eachKindIsBoundThroughItsAddCallAndOpensItsSettings() {
        for (Object[] k : KINDS) {
            JsonObject row = found((Long) k[0]);
            DeviceCatalogActivity screen = catalogScreen(catalog(row));
            // The first row must show the discovery row's name before anything is bound.
            assertEquals(row.get("name").getAsString(),
                    ((TextView) screen.rvCatalog.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            tap(bind(screen));
            // The latest dialog after the tap is taken as the loading dialog, which must be closed
            // once the screen has handed over.
            Dialog loading = ShadowDialog.getLatestDialog();
            @SuppressWarnings("unchecked") Class<? extends Activity> settings = (Class<? extends Activity>) k[2];
            Intent next = Driver.nextIntent(screen);
            assertEquals(settings.getName(), next.getComponent().getClassName());
            assertTrue(screen.isFinishing());
            assertFalse(loading.isShowing());
            // The settings screen is started from the very intent the bind produced, so it loads
            // the device just stored.
            Activity opened = start(settings, next);
            List<JsonObject> stored = cloud().list((String) k[1],
                    o -> o.has("serial") && row.get("serial").getAsString().equals(o.get("serial").getAsString()));
            // Exactly one row carries the serial, with the discovery model as product_id and the
            // signed-in house as house_id.
            assertEquals(settings.getSimpleName(), 1, stored.size());
            assertEquals(row.get("model").getAsString(), stored.get(0).get("product_id").getAsString());
            assertEquals(Driver.HOUSE_ID, stored.get(0).get("house_id").getAsLong());
            TextView name = opened.findViewById(R.id.tv_name);
            // The settings screen has loaded the new device once its name row shows the discovery
            // name.
            waitFor(() -> row.get("name").getAsString().contentEquals(name.getText()));
        }
    }

    @Test
    public void aBoundDeviceAnUnknownOneAndAnUnsupportedKindAreRefused() {
        // Row 40901 is the light of KINDS.
        DeviceCatalog light = catalog(found(40901));
        DeviceCatalogActivity first = catalogScreen(light);
        tap(bind(first));
        // The first bind succeeds and opens the light's settings, so this serial is now taken.
        follow(first, LightConfigActivity.class);

        DeviceCatalogActivity again = catalogScreen(light);
        // A second bind of the same device must be refused with a toast; the loading dialog closes
        // and the catalog screen stays open.
        tap(bind(again));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "设备已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertFalse(again.isFinishing());

        // A serial that is in no discovery row is refused with a toast, and nothing with that
        // serial reaches "lights".
        DeviceCatalogActivity stranger = catalogScreen(new DeviceCatalog("LIGHT", "AF20", "陌生灯", "NOSUCH1", ""));
        tap(bind(stranger));
        waitFor(() -> "未发现该设备".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cloud().list("lights", o -> o.has("serial") && "NOSUCH1".equals(o.get("serial").getAsString())).isEmpty());

        // A catalog kind that no KINDS entry uses is asserted at once, without waitFor: the
        // refusal toast is already shown and no dialog is left showing.
        DeviceCatalogActivity unsupported = catalogScreen(new DeviceCatalog("FRESH_AIR_PANEL", "FA01", "新风", "NEWFA", ""));
        tap(bind(unsupported));
        assertEquals("暂不支持此类设备", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static DeviceConnectingActivity connecting() {
        Intent intent = new Intent(App.getInstance(), DeviceConnectingActivity.class);
        // Passes the SSID and password extras directly, so the pairing screen can be started
        // without the drawer.
        intent.putExtra(DeviceConnectingActivity.EXTRA_SSID, "MyHome");
        intent.putExtra(DeviceConnectingActivity.EXTRA_PASSWORD, "12345678");
        return start(DeviceConnectingActivity.class, intent);
    }

    @Test
    public void drawerPairsOnThePhonesWifiAndTheFoundDeviceIsBound() {
        // The phone's Wi-Fi is made to report SSID "MyHome" before the home screen opens; the
        // pairing screen's SSID extra must carry that name.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("MyHome");
        shadowOf((WifiManager) App.getInstance().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        HomeActivity home = start(HomeActivity.class);
        // Fires the drawer's add-device item as if it had been tapped.
        home.navView.getMenu().performIdentifierAction(R.id.nav_device_add, 0);
        DeviceConnectingActivity pairing = follow(home, DeviceConnectingActivity.class);
        assertEquals("MyHome", pairing.getIntent().getStringExtra(DeviceConnectingActivity.EXTRA_SSID));
        assertEquals(View.VISIBLE, pairing.tvConnecting.getVisibility());
        // While pairing runs, exactly one search row exists in "gateway_searches".
        waitFor(() -> cloud().list("gateway_searches", o -> true).size() == 1);
        Intent next = Driver.nextIntent(pairing);
        assertEquals(DeviceCatalogActivity.class.getName(), next.getComponent().getClassName());
        DeviceCatalog device = next.getParcelableExtra(DeviceCatalogActivity.EXTRA_DEVICE_CATALOG);
        // The device handed to the catalog screen is the light of discovery row 40901.
        assertEquals(found(40901).get("serial").getAsString(), device.getSerial());
        assertEquals("LIGHT", device.getCatalog());
        assertTrue(pairing.isFinishing());
        // The search row is gone once the pairing screen has handed over.
        waitFor(() -> cloud().list("gateway_searches", o -> true).isEmpty());

        DeviceCatalogActivity catalog = catalogScreen(device);
        tap(bind(catalog));
        follow(catalog, LightConfigActivity.class);
        assertEquals(1, cloud().list("lights", o -> o.has("serial") && device.getSerial().equals(o.get("serial").getAsString())).size());
    }

    @Test
    public void pairingFailsThenTriesAgainOrIsCancelled() {
        // With house 40404 current, the search fails: the failure views show instead of the
        // connecting text, and a toast carries the cloud's answer.
        App.getInstance().setCurHouseId(40404);
        DeviceConnectingActivity pairing = connecting();
        waitFor(() -> pairing.clFailed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pairing.tvFailed.getVisibility());
        assertEquals(View.GONE, pairing.tvConnecting.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不存在"));

        // The house is put back before Again is tapped, so the second search succeeds and leaves
        // one search row.
        App.getInstance().setCurHouseId(Driver.HOUSE_ID);
        tap(pairing.tvAgain);
        assertEquals(View.VISIBLE, pairing.tvConnecting.getVisibility());
        assertEquals(View.GONE, pairing.clFailed.getVisibility());
        waitFor(() -> cloud().list("gateway_searches", o -> true).size() == 1);
        // Cancel finishes the screen, removes the search row and starts no further screen.
        tap(pairing.tvCancel);
        assertTrue(pairing.isFinishing());
        waitFor(() -> cloud().list("gateway_searches", o -> true).isEmpty());
        assertTrue(shadowOf(pairing).getNextStartedActivity() == null);
    }
}
