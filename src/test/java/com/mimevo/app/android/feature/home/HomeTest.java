/*
 * Robolectric tests of HomeActivity against a house that the Before method writes into the cloud
 * store. That house is 900, with the signed-in mobile as a member, floors 901 and 902, rooms 911
 * and 912 on floor 901 and room 921 on floor 902. Each test starts the home screen, in most cases
 * pinning floor 901 through the selected_floor_id preference, then drives it and checks views,
 * toasts, dialogs or the cloud records. The features covered are the floor dialog, a room cover's
 * enter and switch buttons, a status change published over MQTT, scene activation from the
 * pulled-down header, the floating offline-gateway window and drawer logout. Results are awaited
 * with waitFor, since the screen fills in only after its data arrives.
 */
package com.mimevo.app.android.feature.home;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.login.LoginActivity;
import com.mimevo.app.android.feature.room.RoomDetailActivity;
import com.mimevo.app.android.utils.SharedPreferencesUtils;
import com.yhao.floatwindow.FloatWindow;
import standin.StandIns;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen of a house made through the stand-in: floors, room covers, scenes, MQTT, logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Id of the house written into the cloud store below; setCurHouseId and the MQTT topic both
     * use it.
     */
    private static final long HOUSE = 900;

    /**
     * JsonParser.parseString parses leniently, which is why the records below can use unquoted
     * keys and single-quoted strings.
     */
    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    @Before
    public void house() {
        // The records are linked by id: members and floors point at house 900 through house_id,
        // and each room's floor_id picks its floor, giving two rooms on 901 and one on 902.
        cloud().put("houses", json("{id:900,name:'测试之家',address:'一号'}"));
        cloud().put("members", json("{id:900,house_id:900,account_mobile:'" + Driver.MOBILE + "',role_id:1}"));
        cloud().put("floors", json("{id:901,house_id:900,name:'一层',num:1}"));
        cloud().put("floors", json("{id:902,house_id:900,name:'二层',num:2}"));
        cloud().put("rooms", json("{id:911,floor_id:901,name:'书房',background:'0',status:0}"));
        cloud().put("rooms", json("{id:912,floor_id:901,name:'卧室',background:'1',status:0}"));
        cloud().put("rooms", json("{id:921,floor_id:902,name:'阁楼',background:'2',status:0}"));
        // signIn runs once the house exists in the store, and setCurHouseId then makes 900 the
        // house the home screen loads.
        Driver.signIn();
        App.getInstance().setCurHouseId(HOUSE);
    }

    private static HomeActivity homeOnFirstFloor() {
        // Saving 901 as selected_floor_id before the screen starts makes it open on the first
        // floor, which has two rooms, so the wait ends once both covers are in the adapter.
        SharedPreferencesUtils.putLong(App.getInstance(), "selected_floor_id", 901);
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> home.rvRoom.getAdapter().getItemCount() == 2);
        return home;
    }


    @Test
    public void showsTheHouseAndTheRoomsOfTheChosenFloor() {
        // No floor is saved here, so tvFloor shows the prompt 请选择楼层 until one is chosen.
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> "测试之家".contentEquals(home.toolbarTitle.getText()));
        assertEquals("请选择楼层", home.tvFloor.getText().toString());

        tap(home.tvFloor);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog floors = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists both floors; item 1 is 二层, id 902, which has one room, so the adapter
        // shrinks to 1 and 902 is saved as the selected floor.
        assertEquals(2, floors.getListView().getCount());
        shadowOf(floors.getListView()).performItemClick(1);
        waitFor(() -> home.rvRoom.getAdapter().getItemCount() == 1);
        assertEquals("二层", home.tvFloor.getText().toString());
        assertEquals(902, SharedPreferencesUtils.getLong(App.getInstance(), "selected_floor_id", 0));
    }

    @Test
    public void roomCoverOpensTheRoomAndSwitchesItsLights() {
        HomeActivity home = homeOnFirstFloor();
        // Row 0 is a room of floor 901; the status wait below on room 911 shows the cover belongs
        // to 书房.
        View cover = row(home.rvRoom, 0);
        cover.findViewById(R.id.iv_enter).performClick();
        // The started RoomDetailActivity is read from the shadow's record of started activities
        // rather than followed.
        assertEquals(RoomDetailActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        cover.findViewById(R.id.iv_item).performClick();
        // iv_item switches the room's lights, and the result is checked in the cloud store, where
        // room 911's status goes from 0 to 1.
        waitFor(() -> cloud().get("rooms", 911).get("status").getAsInt() == 1);
    }

    @Test
    public void roomStatusFromMqttChangesTheCover() throws Exception {
        HomeActivity home = homeOnFirstFloor();
        // With status 0 the bedroom's cover is dimmed to alpha 0.2; once status 1 arrives it must
        // rise above 0.9.
        assertEquals(0.2f, row(home.rvRoom, 1).findViewById(R.id.iv_item).getAlpha(), 0.01);
        // Payloads that aren't the cloud's messages are passed over, and the connection stays.
        MqttClient junk = new MqttClient("tcp://" + StandIns.host() + ":" + StandIns.mqttPort(),
                "home-test", new MemoryPersistence());
        junk.connect();
        // Both junk payloads go to the topic the house's updates use, /cloud/resource/house/900,
        // so the app's subscription sees them.
        junk.publish("/cloud/resource/house/" + HOUSE, new MqttMessage(new byte[0]));
        junk.publish("/cloud/resource/house/" + HOUSE, new MqttMessage("不是消息".getBytes(StandardCharsets.UTF_8)));
        junk.disconnect();
        // Another phone turns the bedroom's lights on; the cloud publishes the room's new status.
        HttpURLConnection other = (HttpURLConnection) new URL(
                "http://localhost:" + standin.StandIns.httpPort() + "/rooms/912/active?status=1").openConnection();
        other.setRequestMethod("POST");
        // The token is issued for Driver.ACCOUNT_ID, so the change comes from the same account but
        // through the cloud's HTTP route, not through the app.
        other.setRequestProperty("Authorization", "Bearer " + cloud().newToken(Driver.ACCOUNT_ID));
        assertEquals(200, other.getResponseCode());
        // The app makes no request here, so the brighter cover shows that the status published
        // after the POST reached it.
        waitFor(() -> row(home.rvRoom, 1).findViewById(R.id.iv_item).getAlpha() > 0.9f);
    }

    @Test
    public void pulledDownSceneIsActivated() {
        // Scene 930 is bound to house 900 through area_type 0 and area_id; once loaded, the
        // header's adapter must hold two items, and row 0 is tapped.
        cloud().put("scenes", json("{id:930,name:'回家',icon:1,area_type:0,area_id:900,account_id:1}"));
        HomeActivity home = homeOnFirstFloor();
        RecyclerView scenes = home.extendHeader.getRecyclerView();
        waitFor(() -> scenes.getAdapter().getItemCount() == 2);
        row(scenes, 0).findViewById(R.id.iv_item).performClick();
        // Activation is judged by the toast 成功激活场景.
        waitFor(() -> "成功激活场景".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineGatewayFloatsAndOpensTheGatewayStates() {
        // Of the two enabled gateways only 940 has online '0', so the floating window names 车库网关
        // alone as offline.
        cloud().put("gateways", json("{id:940,house_id:900,name:'车库网关',serial:'GW940',enable:true,product_id:'GW01',online:'0'}"));
        cloud().put("gateways", json("{id:941,house_id:900,name:'客厅网关',serial:'GW941',enable:true,product_id:'GW01',online:'1'}"));
        HomeActivity home = homeOnFirstFloor();
        View window = FloatWindow.get("gateway").getView();
        // The window registered under the tag gateway must be showing once the home screen has
        // loaded the gateways.
        waitFor(() -> FloatWindow.get("gateway").isShowing());
        assertEquals("车库网关：离线", ((TextView) window.findViewById(R.id.tv_offline_gateway)).getText().toString());

        window.findViewById(R.id.btn_more_gateway).performClick();
        GatewayStateDetailActivity states = Driver.follow(home, GatewayStateDetailActivity.class);
        // The state screen lists both gateways, the offline one and the online one.
        waitFor(() -> states.rvGateway.getAdapter().getItemCount() == 2);
    }

    @Test
    public void drawerShowsTheAccountAndLogsOut() {
        HomeActivity home = homeOnFirstFloor();
        TextView name = home.navView.getHeaderView(0).findViewById(R.id.tv_nav_name);
        // The drawer header shows the signed-in account's name once it has loaded.
        waitFor(() -> "张三".contentEquals(name.getText()));

        home.navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Driver.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logout is confirmed with the positive button; success means another activity was started
        // and access_token reads back empty, whether the key was removed or blanked, since the
        // default given is also empty.
        waitFor(() -> shadowOf(home).getNextStartedActivity() != null);
        assertEquals("", SharedPreferencesUtils.getString(App.getInstance(), "access_token", ""));
    }
}
