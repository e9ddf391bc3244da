/*
 * End-to-end tests of the remotecontroller2 screens. They cover InitRemoteActivity moving on to
 * MainRemoteActivity, the hub list with its test blink, open and delete, smart config of a hub
 * onto Wi-Fi, and the two matching steps of adding a remote. Each test signs in and clears the
 * hub's YkDevice and handset rows first. tearDown detaches SDK listeners so one test's screens do
 * not react during the next. The helpers at the end set the phone's Wi-Fi, list the hub's cloud
 * rows, wait for alerts, and pick type and brand in the add flow's list dialogs.
 */
package com.mimevo.app.android.feature.remotecontroller2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlavex.litepal.LitePal;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.google.gson.JsonObject;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.remotecontroller2.remote.RemoteListActivity;
import com.mimevo.app.android.feature.remotecontroller2.remote.SecondMatchRemoteActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.YkHubStandIn;
import standin.YkStandIns;

/**
 * The IR remote screens (feature/remotecontroller2) of hubs and of adding remotes, from the room
 * screen's entry InitRemoteActivity on, against the cloud stand-in, the IR cloud stand-in and the
 * stand-in hub.
 */
@RunWith(RobolectricTestRunner.class)
public class IrRemoteScreensTest {
    /**
     * Cloud id of the hub row. Tests that never call putHub start with no hub in the list.
     */
    private static final long HUB = 70001;

    /**
     * The hub from YkStandIns, read for its did, mac, blink count, received password and sent
     * codes.
     */
    private YkHubStandIn hub;

    @Before
    public void setUp() {
        IrSteps.signIn();
        // Fetched before clearHub, which removes every cloud row whose did is this hub's.
        hub = YkStandIns.hub();
        IrSteps.clearHub();
    }

    @After
    public void tearDown() {
        IrSteps.closeScreens();
    }

    @Test
    public void initOpensTheHubListWhoseHubsLightUpAndOpenTheirRemotes() {
        IrSteps.putHub(HUB);
        IrSteps.putRemote(70100, HUB, "7019101", 7, "卧室空调");
        // Starting the entry screen registers APP_ID with the cloud, opens MainRemoteActivity and
        // finishes itself, as checked next.
        InitRemoteActivity init = Driver.start(InitRemoteActivity.class);
        MainRemoteActivity main = Driver.follow(init, MainRemoteActivity.class);
        assertTrue(init.isFinishing());
        assertTrue(YkStandIns.cloud().apps().contains(IrSteps.APP_ID));

        View row = IrSteps.row(main.findViewById(R.id.lv_device), 0);
        assertEquals("客厅遥控中心", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Loading the hub list also stores the hub in LitePal, found here by mac, carrying the
        // cloud row's did.
        YkDevice stored = LitePal.where("mac = ?", hub.mac()).findFirst(YkDevice.class);
        assertEquals(hub.did(), stored.getDid());

        // Counts blinks before the tap so that exactly one new blink is required, e.g. 4 becoming
        // 5.
        int blinks = hub.blinks();
        Driver.tap(row.findViewById(R.id.tv_test));
        Driver.waitFor(() -> hub.blinks() == blinks + 1);

        // Tapping the row opens that hub's remote list and makes its did the current App.curDid.
        Driver.tap(row);
        RemoteListActivity remotes = Driver.follow(main, RemoteListActivity.class);
        View remote = IrSteps.row(remotes.findViewById(R.id.rv_remote), 0);
        assertEquals("卧室空调", ((TextView) remote.findViewById(R.id.text1)).getText().toString());
        assertEquals(hub.did(), App.curDid);
    }

    @Test
    public void deletesAHubOnceConfirmed() {
        IrSteps.putHub(HUB);
        MainRemoteActivity main = Driver.start(MainRemoteActivity.class);
        RecyclerView list = main.findViewById(R.id.lv_device);
        // Delete asks first; only the positive button removes the row from both the list and the
        // YkDevice table.
        Driver.tap(IrSteps.row(list, 0).findViewById(R.id.tv_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Driver.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(null, Driver.cloud().get("YkDevice", HUB));
    }

    @Test
    public void smartConfigPutsTheHubOnTheWifiAndInTheHouse() {
        // 2437 MHz lies in the 2.4 GHz band, while the refusal test uses 5180 MHz in the 5 GHz
        // band.
        wifi(2437);
        List<String> online = new CopyOnWriteArrayList<>();
        // Collects the mac of every DeviceOnline message, duplicates included, so two reports for
        // the hub can be counted later.
        Yaokan.instance().addSdkListener((type, msg) -> {
            if (type == MsgType.DeviceOnline && msg.getData() instanceof YkDevice) {
                online.add(((YkDevice) msg.getData()).getMac());
            }
        });
        shadowOf((LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainRemoteActivity main = Driver.follow(Driver.start(InitRemoteActivity.class), MainRemoteActivity.class);
        Driver.tap(main.findViewById(R.id.btn_smart_config));
        // The user grants what the app asks for, when it asks.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(App.getInstance()).grantPermissions(asked.requestedPermissions);
        // Answers the last request with a zero for each permission; zero is
        // PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        SmartConfigRemoteActivity config = Driver.follow(main, SmartConfigRemoteActivity.class);
        // The SSID set by wifi() is shown as the network the hub will join.
        assertEquals("MimevoHome", ((TextView) config.findViewById(R.id.tv_ssid)).getText().toString());

        // A password unique to this run, so a match on hub.password() cannot come from an earlier
        // test.
        String password = "pw" + System.nanoTime();
        ((EditText) config.findViewById(R.id.et_psw)).setText(password);
        Driver.tap(config.findViewById(R.id.btn_smart_config));
        Driver.waitFor(() -> password.equals(hub.password()));
        // The result alert names the hub's mac, and its message must hold a JSON result of true.
        AlertDialog result = waitForAlert(hub.mac());
        assertTrue(shadowOf(result).getMessage().toString().contains("\"result\":true"));
        // Both the LAN and the MQTT side report the new hub online; the result is shown once.
        Driver.waitFor(() -> online.stream().filter(hub.mac()::equals).count() >= 2);
        Driver.idle();
        // Although the hub is reported online twice, exactly one alert is shown for its mac.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(hub.mac())).count());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Driver.idle();
        // Confirming the result closes the config screen.
        assertTrue(config.isFinishing());

        Driver.waitFor(() -> !hubsInCloud().isEmpty());
        JsonObject added = hubsInCloud().get(0);
        assertEquals(hub.mac(), added.get("mac").getAsString());
        // The hub is added to the signed-in house under the name 遥控中心 and is also kept in LitePal.
        assertEquals(Driver.HOUSE_ID, added.get("house_id").getAsLong());
        assertEquals("遥控中心", added.get("name").getAsString());
        assertNotNull(LitePal.where("mac = ?", hub.mac()).findFirst(YkDevice.class));
    }

    @Test
    public void smartConfigRefusesAnEmptyPasswordAndA5GhzNetwork() {
        IrSteps.initSdk();
        wifi(5180);
        // Kept so the test can show the hub got no new password after both refused attempts.
        String password = hub.password();
        SmartConfigRemoteActivity config = Driver.start(SmartConfigRemoteActivity.class);
        EditText psw = config.findViewById(R.id.et_psw);
        psw.setText("");
        // Dialog count before the tap: an empty password starts no config and shows no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Driver.tap(config.findViewById(R.id.btn_smart_config));
        assertFalse(Yaokan.instance().smartConfigRunning);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // A single space stands for a network without a password, as the screen's hint says.
        psw.setText(" ");
        Driver.tap(config.findViewById(R.id.btn_smart_config));
        // Once a password is given, the 5 GHz frequency is what gets refused, in an alert
        // containing 不支持5G.
        AlertDialog refused = waitForAlert("不支持5G");
        // Shown once, and the attempt is over: a new one may start.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains("不支持5G")).count());
        assertTrue(refused.isShowing());
        // smartConfigRunning being false after the refusal means a new attempt may start.
        assertFalse(Yaokan.instance().smartConfigRunning);
        assertEquals(password, hub.password());
    }

    @Test
    public void addsARemoteThroughTypeBrandAndMatching() {
        // firstMatch picks 电视 and 索尼 in the add dialogs and lands on the first matching step.
        MatchRemoteActivity match = firstMatch("电视", "索尼");
        TextView tips = match.findViewById(R.id.tips);
        // The tips end in position/total, so 1/2 marks the first of two code sets.
        Driver.waitFor(() -> tips.getText().toString().endsWith("1/2"));
        int from = IrSteps.sentSoFar();
        Driver.tap(match.findViewById(R.id.btn_test));
        // btn_test sends the first set's power key. btn_next moves to set 2009703 and sends its
        // power key without another test tap.
        IrSteps.waitSent(from, "2009701", "power");
        Driver.tap(match.findViewById(R.id.btn_next));
        assertTrue(tips.getText().toString().endsWith("2/2"));
        IrSteps.waitSent(from, "2009703", "power");
        // btn_pre returns to the first set before the second step is opened.
        Driver.tap(match.findViewById(R.id.btn_pre));

        // The second step offers its own two code sets, and btn_save stores the one shown, here
        // the second, 2009702.
        Driver.tap(match.findViewById(R.id.btn_second));
        SecondMatchRemoteActivity second = Driver.follow(match, SecondMatchRemoteActivity.class);
        TextView tips2 = second.findViewById(R.id.tips);
        Driver.waitFor(() -> tips2.getText().toString().endsWith("1/2"));
        Driver.tap(second.findViewById(R.id.btn_next));
        IrSteps.waitSent(from, "2009702", "power");
        Driver.tap(second.findViewById(R.id.btn_save));
        RemoteListActivity back = Driver.follow(second, RemoteListActivity.class);

        // Exactly one handset row is saved for the hub, with rid 2009702 and type 2. The list
        // names it 索尼电视, the brand followed by the type.
        List<JsonObject> saved = Driver.cloud().list("handset", o -> hub.did().equals(o.get("did").getAsString()));
        assertEquals(1, saved.size());
        assertEquals("2009702", saved.get(0).get("rid").getAsString());
        assertEquals(2, saved.get(0).get("type").getAsInt());
        View row = IrSteps.row(back.findViewById(R.id.rv_remote), 0);
        assertEquals("索尼电视", ((TextView) row.findViewById(R.id.text1)).getText().toString());
    }

    @Test
    public void airConditionerTrialsOfTheSecondStepSendTheirCodeSetsCodes() {
        MatchRemoteActivity match = firstMatch("空调", "格力");
        // Waits for currentMatch so that the second step opens only after the first step has a
        // code set.
        Driver.waitFor(() -> match.currentMatch != null);
        Driver.tap(match.findViewById(R.id.btn_second));
        SecondMatchRemoteActivity second = Driver.follow(match, SecondMatchRemoteActivity.class);
        Driver.waitFor(() -> second.currentMatch != null);
        int from = IrSteps.sentSoFar();
        Driver.tap(second.findViewById(R.id.btn_test));
        // For air conditioners a trial sends the on key: 7019001 on btn_test, then 7019002 after
        // btn_next.
        IrSteps.waitSent(from, "7019001", "on");
        Driver.tap(second.findViewById(R.id.btn_next));
        IrSteps.waitSent(from, "7019002", "on");
    }

    @Test
    public void secondMatchingShowsTheIrCloudsRefusal() {
        IrSteps.initSdk();
        // The second step is started without an intent, with a type, brand and group set directly
        // on App for which the IR cloud has no remotes.
        App.curTid = 2;
        App.curBid = 97;
        App.curGid = 9;
        SecondMatchRemoteActivity second = Driver.start(SecondMatchRemoteActivity.class);
        TextView tips = second.findViewById(R.id.tips);
        Driver.waitFor(() -> tips.getText().toString().contains("没有该分组的遥控器"));
        // On the refusal the tips carry the message and ll_match1 stays gone.
        assertEquals(View.GONE, second.findViewById(R.id.ll_match1).getVisibility());
    }






    // ---- steps -----------------------------------------------------------------------------



    /** The phone's Wi-Fi: the hub's network on the given frequency. */
    private static void wifi(int frequency) {
        // Builds a connection to MimevoHome on the given frequency in MHz and makes it
        // WifiManager's current connection.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("MimevoHome");
        shadowOf(info).setBSSID("0a:1b:2c:3d:4e:5f");
        shadowOf(info).setFrequency(frequency);
        shadowOf((WifiManager) App.getInstance().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private List<JsonObject> hubsInCloud() {
        // The hub's YkDevice rows, matched by did. The list is empty until smart config registers
        // the hub.
        return Driver.cloud().list("YkDevice", o -> hub.did().equals(o.get("did").getAsString()));
    }

    /** Waits for an alert whose message contains the text. */
    private static AlertDialog waitForAlert(String text) {
        // Only the latest alert is checked, so an older alert with the text stops counting once a
        // newer alert is shown.
        Driver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The hub's remote list's add: a type and a brand picked, the first matching step. */
    private MatchRemoteActivity firstMatch(String type, String brand) {
        // Only the hub is put, with no remotes, before the SDK is set up and the list opens.
        IrSteps.putHub(HUB);
        IrSteps.initSdk();
        RemoteListActivity list = IrSteps.remoteList();
        // The add menu item starts the flow, and each pick waits for its own list dialog: type
        // first, then brand.
        shadowOf(list).clickMenuItem(R.id.action_add);
        pick(type);
        pick(brand);
        return Driver.follow(list, MatchRemoteActivity.class);
    }

    /** Picks the item of the list dialog that the screen shows once the IR cloud answers. */
    private static void pick(String item) {
        // Waits for a showing androidx AlertDialog whose list already holds the item, since the
        // items come from the IR cloud's answer.
        Driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && indexOf(item) >= 0);
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = indexOf(item);
        // Clicks with an adapter-built view, passing the index as both position and id.
        items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
        // Idles so the next dialog or screen can open before the caller goes on.
        Driver.idle();
    }

    private static int indexOf(String item) {
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A dialog without a list view yields -1, so pick's wait keeps waiting.
        for (int i = 0; items != null && i < items.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                return i;
            }
        }
        // -1 when no item's string form equals the text.
        return -1;
    }
}
