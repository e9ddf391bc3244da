/*
 * Robolectric tests of the scene screens against the SceneHouse fixture, which is reset before
 * each test. They cover the house and room scene lists and deleting from them, creating a scene
 * with a name, an icon and a first curtain action, and the empty-name checks. They also cover
 * screens opened for a scene id the cloud does not have; renaming, changing the icon and deleting
 * a scene; editing and deleting its actions; and activating it. Screens are either started with an
 * intent or followed from the intent the previous screen started, and each step waits for data to
 * load before reading rows or stored values.
 */
package com.mimevo.app.android.feature.scenes;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.scenes.SceneHouse.BUTTON;
import static com.mimevo.app.android.feature.scenes.SceneHouse.HOUSE;
import static com.mimevo.app.android.feature.scenes.SceneHouse.LIGHT;
import static com.mimevo.app.android.feature.scenes.SceneHouse.MOTOR;
import static com.mimevo.app.android.feature.scenes.SceneHouse.ROOM;
import static com.mimevo.app.android.feature.scenes.SceneHouse.action;
import static com.mimevo.app.android.feature.scenes.SceneHouse.alert;
import static com.mimevo.app.android.feature.scenes.SceneHouse.json;
import static com.mimevo.app.android.feature.scenes.SceneHouse.menu;
import static com.mimevo.app.android.feature.scenes.SceneHouse.open;
import static com.mimevo.app.android.feature.scenes.SceneHouse.pick;
import static com.mimevo.app.android.feature.scenes.SceneHouse.rows;
import static com.mimevo.app.android.feature.scenes.SceneHouse.scene;
import static com.mimevo.app.android.feature.scenes.SceneHouse.sheet;
import static com.mimevo.app.android.feature.scenes.SceneHouse.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.android.feature.home.HomeActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

/** Scenes: the lists, creating one, its actions edited and deleted, renaming, deleting and activating it. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    @Before
    public void setUp() {
        SceneHouse.setUp();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static SceneActivity houseScenes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneActivity.class);
        // Area type 0 with the house id lists house-level scenes.
        intent.putExtra(SceneActivity.EXTRA_AREA_TYPE, 0).putExtra(SceneActivity.EXTRA_AREA_ID, HOUSE);
        return Driver.start(SceneActivity.class, intent);
    }

    @Test
    public void drawerListsTheHouseScenesAndARoomListsItsOwnAndLongPressDeletesOne() {
        scene(50100, "回家", 1);
        scene(50101, "离家", 2);
        // A room-level scene (area type 1, the room's id), stored directly because scene() only
        // makes house-level ones; the house list must leave it out.
        cloud().put("scenes", json("{id:50102,name:'观影',icon:3,area_type:1,area_id:50002,account_id:1}"));
        HomeActivity home = Driver.start(HomeActivity.class);
        // Runs the drawer's scene entry through the navigation menu without opening the drawer.
        home.navView.getMenu().performIdentifierAction(R.id.nav_scene, 0);
        SceneActivity house = Driver.follow(home, SceneActivity.class);
        waitFor(() -> house.rvScene.getAdapter().getItemCount() == 2);
        assertEquals("回家", text(row(house.rvScene, 0), R.id.tv_name));
        assertEquals("离家", text(row(house.rvScene, 1), R.id.tv_name));

        Intent intent = new Intent(home, SceneActivity.class);
        intent.putExtra(SceneActivity.EXTRA_AREA_TYPE, 1).putExtra(SceneActivity.EXTRA_AREA_ID, ROOM);
        SceneActivity room = Driver.start(SceneActivity.class, intent);
        waitFor(() -> room.rvScene.getAdapter().getItemCount() == 1);
        assertEquals("观影", text(row(room.rvScene, 0), R.id.tv_name));

        // Long-presses the second row, 离家 (50101), and confirms; the list then drops to one row
        // and the scene is gone from the cloud.
        row(house.rvScene, 1).performLongClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> house.rvScene.getAdapter().getItemCount() == 1);
        assertNull(cloud().get("scenes", 50101));
    }

    @Test
    public void createsASceneWithNameAndIconAndItsFirstAction() {
        SceneActivity list = houseScenes();
        tap(list.tvAddScene);
        // open returns the screen's controller, and get gives the running activity.
        SceneAddActivity add = open(list, SceneAddActivity.class).get();
        tap(add.tvName);
        AlertDialog name = alert();
        ((EditText) name.findViewById(R.id.et_input)).setText("睡眠");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed name shows on the add screen.
        assertEquals("睡眠", add.tvName.getText().toString());
        // Selects icon row 2, which is stored below as icon 2.
        tap(row(add.rvIcon, 2));
        menu(add, R.id.action_next);

        // Choosing next stores the scene and starts the actions screen while the add screen
        // finishes.
        ActivityController<SceneAddDeviceActivity> actions = open(add, SceneAddDeviceActivity.class);
        assertTrue(add.isFinishing());
        // Exactly one house-level scene exists here, since setUp removed any earlier ones.
        List<JsonObject> stored = rows("scenes", "area_id", HOUSE);
        assertEquals(1, stored.size());
        assertEquals("睡眠", stored.get(0).get("name").getAsString());
        assertEquals(2, stored.get(0).get("icon").getAsInt());
        assertEquals(0, stored.get(0).get("area_type").getAsInt());

        // Leaving before any action is set asks first (once the screen has the scene).
        waitFor(() -> SceneHouse.field(actions.get(), "sceneDetail") != null);
        actions.get().onBackPressed();
        AlertDialog leave = alert();
        assertEquals("未设置场景动作", ((TextView) leave.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button keeps the screen open; Driver.idle lets any posted work run before
        // isFinishing is checked.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Driver.idle();
        assertFalse(actions.get().isFinishing());

        tap(actions.get().tvDeviceAdd);
        DeviceActionSelectActivity select = open(actions.get(), DeviceActionSelectActivity.class).get();
        // Type row 2 holds curtains, and the fixture has one motor.
        tap(row(select.rvType, 2).findViewById(R.id.tv_type));
        waitFor(() -> select.rvDevice.getAdapter().getItemCount() == 1);
        tap(row(select.rvDevice, 0).findViewById(R.id.cl_item));
        Dialog curtain = sheet();
        // Progress index 10, which the actions list shows as 打开.
        pick(curtain, R.id.picker_progress, 10);
        tap(curtain.findViewById(R.id.tv_confirm));
        waitFor(select::isFinishing);

        // The new action is expected in the list only after the screen goes through pause and
        // resume.
        actions.pause().resume();
        waitFor(() -> actions.get().rvDevice.getAdapter().getItemCount() == 1);
        View shown = row(actions.get().rvDevice, 0);
        assertEquals("窗帘", text(shown, R.id.tv_device));
        assertEquals("打开", text(shown, R.id.tv_action_percent));
        // With an action set, back finishes the screen without asking.
        actions.get().onBackPressed();
        assertTrue(actions.get().isFinishing());
    }

    @Test
    public void aSceneNeedsAName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneAddActivity.class);
        intent.putExtra("extra_area_type", 0).putExtra("extra_area_id", HOUSE);
        // Started with literal extra keys for house-level area type 0 and the house id.
        SceneAddActivity add = Driver.start(SceneAddActivity.class, intent);
        // Next with no name shows a toast, stores nothing and keeps the screen open.
        menu(add, R.id.action_next);
        assertEquals("场景名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("scenes", "area_id", HOUSE).isEmpty());
        assertFalse(add.isFinishing());

        scene(50100, "回家", 1);
        SceneDetailActivity detail = detail(50100);
        tap(detail.tvName);
        AlertDialog rename = alert();
        EditText input = rename.findViewById(R.id.et_input);
        // An empty rename sets an error on the input and leaves the stored name unchanged.
        input.setText("");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("名字不能为空", String.valueOf(input.getError()));
        assertEquals("回家", cloud().get("scenes", 50100).get("name").getAsString());
    }

    @Test
    public void aSceneTheCloudDoesNotHaveIgnoresTheIconTapAndAsksBeforeLeaving() {
        // Scene 99999 is not in the cloud, so tapping the icon must start no screen.
        SceneDetailActivity detail = Driver.start(SceneDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SceneDetailActivity.class).putExtra("extra_scene_id", 99999L));
        tap(detail.ivIcon);
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The actions screen for the same missing scene still asks before leaving.
        SceneAddDeviceActivity actions = Driver.start(SceneAddDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SceneAddDeviceActivity.class)
                        .putExtra(SceneAddDeviceActivity.EXTRA_SCENE_ID, 99999L));
        actions.onBackPressed();
        AlertDialog leave = alert();
        assertEquals("未设置场景动作", ((TextView) leave.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    private static SceneDetailActivity detail(long sceneId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneDetailActivity.class);
        intent.putExtra("extra_scene_id", sceneId);
        SceneDetailActivity detail = Driver.start(SceneDetailActivity.class, intent);
        // The name text turns non-empty once the scene has loaded.
        waitFor(() -> !detail.tvName.getText().toString().isEmpty());
        return detail;
    }

    @Test
    public void renamesChangesTheIconAndDeletesTheScene() {
        scene(50100, "回家", 1);
        SceneActivity list = houseScenes();
        waitFor(() -> list.rvScene.getAdapter().getItemCount() == 1);
        tap(row(list.rvScene, 0));
        SceneDetailActivity detail = open(list, SceneDetailActivity.class).get();
        waitFor(() -> "回家".contentEquals(detail.tvName.getText()));

        tap(detail.tvName);
        AlertDialog rename = alert();
        ((EditText) rename.findViewById(R.id.et_input)).setText("到家");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "到家".contentEquals(detail.tvName.getText()));
        assertEquals("到家", cloud().get("scenes", 50100).get("name").getAsString());

        tap(detail.ivIcon);
        SceneIconSelectActivity icons = open(detail, SceneIconSelectActivity.class).get();
        // Selects icon row 4, which the icon screen stores before it finishes.
        tap(row(icons.rvIcon, 4));
        waitFor(icons::isFinishing);
        assertEquals(4, cloud().get("scenes", 50100).get("icon").getAsInt());

        // Delete from the options menu, once confirmed in the alert, removes the scene and closes
        // the screen.
        menu(detail, R.id.action_delete_scenes);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertNull(cloud().get("scenes", 50100));
    }

    @Test
    public void editsAnActionsPositionAndDelayAndDeletesAnAction() {
        scene(50100, "回家", 1);
        // action stores property rows at id + 500, so the curtain's POSITION row is 50701 and the
        // switch's POWER row is 50702.
        action(50100, 50201, "MOTOR", MOTOR, 0, 50106, "POSITION", "100");
        action(50100, 50202, "SWITCH", BUTTON, 0, 50105, "POWER", "1");
        SceneDetailActivity detail = detail(50100);
        waitFor(() -> detail.rvDevice.getAdapter().getItemCount() == 2);
        // The stored curtain position of 100 is shown as 打开.
        assertEquals("打开", text(row(detail.rvDevice, 0), R.id.tv_action_percent));

        tap(row(detail.rvDevice, 0));
        Dialog motor = sheet();
        // Progress index 3 shows as 30% and stores 30. Delay index 4 is expected to store a delay
        // of 5 on the action device, which is polled on its own.
        pick(motor, R.id.picker_progress, 3);
        pick(motor, R.id.picker_delay, 4);
        tap(motor.findViewById(R.id.tv_confirm));
        waitFor(() -> "30%".equals(text(row(detail.rvDevice, 0), R.id.tv_action_percent)));
        assertEquals("30", cloud().get("scene_actions", 50701).get("value").getAsString());
        waitFor(() -> cloud().get("scene_devices", 50201).get("delay").getAsInt() == 5);

        // Long-pressing the switch row and confirming removes both its action device and its
        // property row.
        row(detail.rvDevice, 1).performLongClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> detail.rvDevice.getAdapter().getItemCount() == 1);
        assertNull(cloud().get("scene_devices", 50202));
        assertNull(cloud().get("scene_actions", 50702));
    }

    @Test
    public void activatingRunsTheActionsOnTheDevicesAfterTheirDelaysAndPublishesTheirUpdates() throws Exception {
        scene(50100, "回家", 1);
        // The light's CCT action runs at delay 0, and the switch button's POWER action at delay 1.
        action(50100, 50201, "LIGHT", LIGHT, 0, 50103, "CCT", "100");
        action(50100, 50202, "SWITCH", BUTTON, 1, 50105, "POWER", "1");
        // Paho delivers messages on its own thread while the test reads the list, so a thread-safe
        // list is used.
        List<JsonObject> published = new CopyOnWriteArrayList<>();
        MqttClient watcher = new MqttClient("tcp://" + StandIns.host() + ":" + StandIns.mqttPort(),
                "scene-test", new MemoryPersistence());
        watcher.connect();
        watcher.subscribe("/cloud/resource/house/" + HOUSE, (topic, message) -> published.add(
                JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject()));
        try {
            SceneActivity list = houseScenes();
            waitFor(() -> list.rvScene.getAdapter().getItemCount() == 1);
            // Tapping the row's activate view runs the scene.
            tap(row(list.rvScene, 0).findViewById(R.id.tv_active));
            waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

            // Waits for both stored properties, then for two published updates, and expects the
            // light's update first.
            waitFor(() -> "100".equals(value("lights", LIGHT, "CCT")));
            waitFor(() -> "1".equals(value("switch_buttons", BUTTON, "POWER")));
            waitFor(() -> published.size() == 2);
            assertEquals("update_light_status", published.get(0).get("function").getAsString());
            assertEquals("100", published.get(0).getAsJsonObject("data").getAsJsonObject("deviceProperty")
                    .getAsJsonObject("CCT").get("value").getAsString());
            JsonObject sw = published.get(1);
            assertEquals("update_switch_status", sw.get("function").getAsString());
            assertEquals(BUTTON, sw.getAsJsonObject("data").getAsJsonObject("endpoint").get("id").getAsLong());
            // 50020 is the switch that owns button 50021.
            assertEquals(50020, sw.getAsJsonObject("data").getAsJsonObject("device").get("id").getAsLong());
        } finally {
            // Runs even when an assertion fails, so the client is not left connected.
            watcher.disconnect();
            watcher.close();
        }
    }
}
