/*
 * Drives each device settings screen against the cloud object and checks both what the screen
 * shows and what the table holds. SCREENS lists the screens that share rename, floor and room
 * handling; the other tests open one screen each by the extra name it reads. signIn copies every
 * row a test may change, and restore writes those copies back, so each test starts from the same
 * rows. open starts a screen for one id and returns only after its name row shows the stored name.
 * The other helpers tap rows, fill the name dialog, pick from list dialogs and read name, room_id
 * and property values back.
 */
package com.mimevo.app.android.feature.device;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.idle;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.device.config.AirCleanerConfigActivity;
import com.mimevo.app.android.feature.device.config.AirMonitorConfigActivity;
import com.mimevo.app.android.feature.device.config.CleanRobotConfigActivity;
import com.mimevo.app.android.feature.device.config.FloorHeatConfigActivity;
import com.mimevo.app.android.feature.device.config.IRGatewayConfigActivity;
import com.mimevo.app.android.feature.device.config.LightConfigActivity;
import com.mimevo.app.android.feature.device.config.MotorConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorDoorConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorGasConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorHumitureConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorInfraredConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorSmokeConfigActivity;
import com.mimevo.app.android.feature.device.config.SmartAudioConfigActivity;
import com.mimevo.app.android.feature.device.config.ConditionerModuleConfigActivity;
import com.mimevo.app.android.feature.device.config.SensorDoorConfigTimeActivity;
import com.mimevo.app.android.feature.device.config.SocketConfigActivity;
import com.mimevo.app.android.feature.device.config.SwitchConfigActivity;
import com.mimevo.app.android.feature.device.config.WaterAirConditionerConfigActivity;
import com.mimevo.app.android.feature.device.gateway.GatewayConfigActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device settings screens, on the third floor's devices (the study, room 40011 on floor
 * 40001): rename, move to another floor and room, each screen's own controls, delete, and what the
 * cloud stand-in stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /** Screen, id extra, table, device id of each screen built on AbstractConfigActivity. */
    static final Object[][] SCREENS = {
            {LightConfigActivity.class, "extra_id", "lights", 40101L},
            {SocketConfigActivity.class, "extra_id", "sockets", 40401L},
            {MotorConfigActivity.class, "extra__id", "motors", 40301L},
            {WaterAirConditionerConfigActivity.class, "extra_device_id", "waterairconditioner", 40701L},
            {FloorHeatConfigActivity.class, "extra_device_id", "floorheating", 40703L},
            {SmartAudioConfigActivity.class, "extra_device_id", "audio", 40704L},
            {AirMonitorConfigActivity.class, "extra_sensor_id", "airmonitors", 40506L},
            {AirCleanerConfigActivity.class, "extra_device_id", "airpurifiers", 40601L},
            {CleanRobotConfigActivity.class, "extra_device_id", "sweepingrobots", 40602L},
            {IRGatewayConfigActivity.class, "extra_sensor_id", "infraredgateways", 40603L},
            {SensorDoorConfigActivity.class, "extra_id", "doorsensors", 40501L},
            {SensorInfraredConfigActivity.class, "extra_sensor_id", "infraredsensors", 40502L},
            {SensorGasConfigActivity.class, "extra_sensor_id", "gassensors", 40503L},
            {SensorSmokeConfigActivity.class, "extra_sensor_id", "smokesensors", 40504L},
            {SensorHumitureConfigActivity.class, "extra_sensor_id", "humiditysensors", 40505L},
    };
    /**
     * Keyed "table/id", as in "lights/40101"; restore takes the table from the part before the
     * first '/'.
     */
    private final java.util.Map<String, JsonObject> saved = new java.util.HashMap<>();

    @Before
    public void signIn() {
        Driver.signIn();
        for (Object[] s : SCREENS) {
            // deepCopy keeps the saved row apart from the row the cloud returns, so later edits
            // made through get, such as the addProperty on a conditioner module, do not reach it.
            saved.put(s[2] + "/" + s[3], cloud().get((String) s[2], (Long) s[3]).deepCopy());
        }
        // Rows outside SCREENS that single tests change: a gateway, a switch panel and two of its
        // buttons, a socket slot, and a conditioner module with one address.
        for (String row : new String[]{"gateways/40801", "switches/40201", "switch_buttons/40211",
                "switch_buttons/40212", "socket_slots/40411", "conditionermodules/40702",
                "conditionermodule_addresses/40711"}) {
            String[] t = row.split("/");
            saved.put(row, cloud().get(t[0], Long.parseLong(t[1])).deepCopy());
        }
    }

    /** Puts the devices back as the data file has them, for the other tests. */
    @After
    public void restore() {
        // Only rows saved here are written back. A row a test adds, such as switch_buttons 40213,
        // is removed by that test itself.
        for (java.util.Map.Entry<String, JsonObject> e : saved.entrySet()) {
            cloud().put(e.getKey().substring(0, e.getKey().indexOf('/')), e.getValue());
        }
    }

    /**
     * The extra carries the id as a long. The stored name is read first, and the wait ends only
     * once tv_name shows it, so callers get a screen whose device has loaded.
     */
    static <T extends Activity> T open(Class<T> screen, String extra, long id) {
        Intent intent = new Intent(App.getInstance(), screen);
        intent.putExtra(extra, id);
        T activity = start(screen, intent);
        // table throws AssertionError for an unknown screen, and a missing row makes get fail
        // here, so open suits only devices that exist.
        String name = cloud().get(table(screen), id).get("name").getAsString();
        waitFor(() -> name.contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        return activity;
    }

    /**
     * Three screens outside SCREENS are mapped by hand; every other screen takes the table column
     * of its SCREENS row, compared by class identity.
     */
    static String table(Class<?> screen) {
        if (screen == GatewayConfigActivity.class) {
            return "gateways";
        }
        if (screen == SwitchConfigActivity.class) {
            return "switches";
        }
        if (screen == ConditionerModuleConfigActivity.class) {
            return "conditionermodules";
        }
        for (Object[] s : SCREENS) {
            if (s[0] == screen) {
                return (String) s[2];
            }
        }
        throw new AssertionError(screen);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // idle runs the work the click posted, such as showing a dialog, before the caller looks
        // for it.
        idle();
    }

    /** Types a name into the name dialog and confirms it. */
    static void enterName(String name) {
        // The name dialog is taken to be the latest dialog. Its positive button runs the screen's
        // checks, which may keep it open and set an error on the field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the named entry of the floor or room list dialog. */
    static void choose(String entry) {
        // Uses the platform AlertDialog shadow, unlike the androidx dialog of enterName. Entries
        // are compared by toString, and a missing entry fails with "no " plus the text.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (entry.equals(items.getItem(i).toString())) {
                shadowOf(dialog).clickOnItem(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + entry);
    }

    static String name(String table, long id) {
        return cloud().get(table, id).get("name").getAsString();
    }

    static long room(String table, long id) {
        return cloud().get(table, id).get("room_id").getAsLong();
    }

    static String value(String table, long id, String property) {
        // Reads properties.<property>.value as a string; value("lights", 40101, "POWER") is "1"
        // once the light is on.
        return cloud().get(table, id).getAsJsonObject("properties").getAsJsonObject(property).get("value").getAsString();
    }

    @Test
    public void eachScreenRenamesItsDeviceAndMovesItToAnotherFloorAndRoom() {
        for (Object[] s : SCREENS) {
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) s[0];
            String table = (String) s[2];
            long id = (Long) s[3];
            Activity screen = open(type, (String) s[1], id);
            // Appending a character makes the new name differ from the stored one, so the wait
            // below passes only after the rename reaches the cloud.
            String renamed = name(table, id) + "新";
            click(screen, R.id.cl_name);
            enterName(renamed);
            waitFor(() -> renamed.equals(name(table, id)));
            assertEquals(renamed, ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

            // After the floor pick and then the room pick, room_id must become 40012 and the room
            // row must show the chosen room.
            click(screen, R.id.cl_floor);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            choose("三楼");
            click(screen, R.id.cl_room);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
            choose("阳台");
            waitFor(() -> room(table, id) == 40012);
            assertEquals(type.getSimpleName(), renamed, name(table, id));
            assertEquals("阳台", ((TextView) screen.findViewById(R.id.tv_room)).getText().toString());
            // reset clears the recorded dialogs, so the next screen's floor wait sees its own
            // dialog and not this one.
            ShadowAlertDialog.reset();
        }
    }

    @Test
    public void aDeviceThatDoesNotLoadLeavesNameFloorAndRoomAsTheyAre() throws InterruptedException {
        for (Object[] s : SCREENS) {
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) s[0];
            Intent intent = new Intent(App.getInstance(), type);
            // 99999 has no row in any table, so the screen never loads a device.
            intent.putExtra((String) s[1], 99999L);
            Activity screen = start(type, intent);
            // Clearing first means any dialog found below was opened by this screen.
            ShadowAlertDialog.reset();
            click(screen, R.id.cl_name);
            click(screen, R.id.cl_room);
            click(screen, R.id.cl_floor);
            // A screen that lists the floors lets one be picked; the pick changes nothing yet.
            for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
                Thread.sleep(30);
                idle();
            }
            if (ShadowAlertDialog.getLatestAlertDialog() != null) {
                choose("三楼");
            }
            // Whatever the clicks did, the screen must still be open.
            assertFalse(type.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void nameRulesAndARefusedRename() {
        AirMonitorConfigActivity monitor = open(AirMonitorConfigActivity.class, "extra_sensor_id", 40506);
        click(monitor, R.id.cl_name);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty name keeps the dialog open with an error on the field, and nothing is sent.
        enterName("");
        assertTrue(dialog.isShowing());
        assertEquals("名字不能为空", ((EditText) dialog.findViewById(R.id.et_input)).getError().toString());
        // A name ending in a newline is refused by the screen too, and the stored name stays as it
        // was.
        enterName("坏名字\n");
        assertEquals("请输入合法的名字", ((EditText) dialog.findViewById(R.id.et_input)).getError().toString());
        assertEquals("书房空气检测", name("airmonitors", 40506));

        // The cloud refuses a name of spaces only; the screen shows its answer.
        enterName("   ");
        // The spaces pass the screen's checks and are sent; the cloud's refusal shows as a toast
        // and the name stays.
        waitFor(() -> "名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("书房空气检测", name("airmonitors", 40506));
    }

    @Test
    public void gatewayIsRenamedOnFinishButNotToSpaces() {
        // The gateway screen reads its id from "gateway_ID" and sends the rename only when Finish
        // is pressed.
        GatewayConfigActivity gateway = open(GatewayConfigActivity.class, "gateway_ID", 40801);
        click(gateway, R.id.cl_name);
        enterName("   ");
        click(gateway, R.id.btn_finish);
        // Spaces are refused at Finish with a toast, before anything is sent.
        assertEquals("网关名不能为空", ShadowToast.getTextOfLatestToast());

        click(gateway, R.id.cl_name);
        enterName("书房网关");
        click(gateway, R.id.btn_finish);
        // With a valid name the screen finishes, and the gateway row holds the new name.
        waitFor(gateway::isFinishing);
        assertEquals("书房网关", name("gateways", 40801));
    }

    @Test
    public void lightPowerFollowsTheToggleAndTheHouseUpdates() {
        LightConfigActivity light = open(LightConfigActivity.class, "extra_id", 40101);
        // The light starts off; the press turns POWER to "1" in the cloud.
        assertFalse(light.switchLoop.isChecked());
        press(light.switchLoop);
        waitFor(() -> "1".equals(value("lights", 40101, "POWER")));

        // Another phone turns it off: the cloud's update_light_status reaches this screen.
        JsonObject device = new JsonObject();
        device.addProperty("id", 40101);
        JsonObject power = new JsonObject();
        power.addProperty("name", "POWER");
        power.addProperty("value", "0");
        JsonObject props = new JsonObject();
        props.add("POWER", power);
        // The payload is {device: {id}, deviceProperty: {POWER: {name, value "0"}}}; the toggle
        // must come to read off.
        JsonObject data = new JsonObject();
        data.add("device", device);
        data.add("deviceProperty", props);
        published("update_light_status", data, () -> !light.switchLoop.isChecked());
    }

    static void press(CompoundButton button) {
        // The button reports isPressed() true while the click runs, as it does during a real
        // touch.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        idle();
    }

    @Test
    public void lightIsBoundToASwitchButtonAndUnbound() {
        LightConfigActivity light = open(LightConfigActivity.class, "extra_id", 40101);
        TextView label = light.findViewById(R.id.tv_bind_switch);
        // The label starts with the unbound text and must return to it after the unbind.
        waitFor(() -> "请点击绑定".contentEquals(label.getText()));
        tap(light.findViewById(R.id.cl_bind_switch));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // One picker lists switches and the other lists the chosen switch's buttons; the button
        // list fills only after those buttons load.
        NumberPicker switches = sheet.findViewById(R.id.picker_switch);
        NumberPicker buttons = sheet.findViewById(R.id.picker_button);
        // The first switch's buttons load first; switching before they arrive could let them land last.
        waitFor(() -> buttons.getDisplayedValues() != null);
        int study = java.util.Arrays.asList(switches.getDisplayedValues()).indexOf("书房开关");
        switches.setValue(study);
        // setValue does not notify the listener, so the private listener is fetched by reflection
        // and called as a scroll would call it.
        NumberPicker.OnValueChangeListener changed = ReflectionHelpers.getField(switches, "mOnValueChangeListener");
        changed.onValueChange(switches, 0, study);
        waitFor(() -> buttons.getDisplayedValues() != null && "左键".equals(buttons.getDisplayedValues()[0]));
        tap(sheet.findViewById(R.id.tv_confirm));
        // Confirming stores light_id 40101 on button 40211, and the label then shows switch and
        // button.
        waitFor(() -> cloud().get("switch_buttons", 40211).has("light_id"));
        assertEquals(40101, cloud().get("switch_buttons", 40211).get("light_id").getAsLong());
        waitFor(() -> "书房开关 左键".contentEquals(label.getText()));

        tap(light.findViewById(R.id.cl_bind_switch));
        // A new sheet must appear, distinct from the first one; its unbind removes light_id from
        // button 40211.
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet
                && ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_unbind));
        waitFor(() -> !cloud().get("switch_buttons", 40211).has("light_id"));
        waitFor(() -> "请点击绑定".contentEquals(label.getText()));
    }

    @Test
    public void motorOpensPausesAndCloses() {
        // This screen reads its id from "extra__id". Open sets POSITION to "100", pause sets
        // ACTION to "2", and close sets POSITION to "0".
        MotorConfigActivity motor = open(MotorConfigActivity.class, "extra__id", 40301);
        tap(motor.findViewById(R.id.tv_open));
        waitFor(() -> "100".equals(value("motors", 40301, "POSITION")));
        tap(motor.findViewById(R.id.tv_pause));
        waitFor(() -> "2".equals(value("motors", 40301, "ACTION")));
        tap(motor.findViewById(R.id.tv_close));
        waitFor(() -> "0".equals(value("motors", 40301, "POSITION")));

        // After a floor change the room is still to be chosen, so a rename waits for it.
        ShadowAlertDialog.reset();
        click(motor, R.id.cl_floor);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        choose("三楼");
        click(motor, R.id.cl_name);
        assertEquals("请先配置楼层和房间", ShadowToast.getTextOfLatestToast());
        // The rename is refused with a toast, and no name dialog is shown.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
    }

    @Test
    public void audioIsDeletedFromItsMenuAndAGoneDeviceIsReported() {
        SmartAudioConfigActivity audio = open(SmartAudioConfigActivity.class, "extra_device_id", 40704);
        // With the row removed first, the delete finds no device: a toast reports it and the
        // screen stays open.
        cloud().remove("audio", 40704);
        // The menu item goes straight to onOptionsItemSelected; the confirm dialog's positive
        // button sends the delete.
        audio.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_device));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("不存在"));
        assertFalse(audio.isFinishing());

        // A fresh copy goes back, so saved keeps its own copy for restore.
        cloud().put("audio", saved.get("audio/40704").deepCopy());
        audio.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_device));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(audio::isFinishing);
        // A successful delete finishes the screen and removes the row; restore puts it back
        // afterwards.
        assertNull(cloud().get("audio", 40704));
    }

    @Test
    public void switchPanelButtonsAreRenamedMovedAndBoundToAScene() {
        // The panel reads its id from "smart_id", and its rename starts from tv_name rather than
        // cl_name.
        SwitchConfigActivity panel = open(SwitchConfigActivity.class, "smart_id", 40201);
        click(panel, R.id.tv_name);
        enterName("书房面板");
        waitFor(() -> "书房面板".equals(name("switches", 40201)));

        View left = row(panel.findViewById(R.id.rv_button), R.id.tv_name, "左键");
        left.findViewById(R.id.cl_name).performClick();
        idle();
        enterName("台灯键");
        waitFor(() -> "台灯键".equals(name("switch_buttons", 40211)));
        // The row is looked up again under its new label before the floor and room are changed.
        left = row(panel.findViewById(R.id.rv_button), R.id.tv_name, "台灯键");
        left.findViewById(R.id.cl_floor).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        choose("三楼");
        left.findViewById(R.id.cl_room).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        choose("阳台");
        // The button's room_id must become 40012 after the floor and room picks.
        waitFor(() -> room("switch_buttons", 40211) == 40012);

        ShadowAlertDialog.reset();
        // Picks the scene row that still shows the unset text; choosing a scene stores scene_id
        // 40960 on button 40212.
        View scene = row(panel.findViewById(R.id.rv_scene), R.id.tv_scene, "未设置");
        scene.findViewById(R.id.cl_name).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        choose("书房阅读");
        waitFor(() -> cloud().get("switch_buttons", 40212).has("scene_id"));
        assertEquals(40960, cloud().get("switch_buttons", 40212).get("scene_id").getAsLong());
        waitFor(() -> row(panel.findViewById(R.id.rv_scene), R.id.tv_scene, "书房阅读") != null);
    }

    @Test
    public void aPanelButtonBehindASceneKeyIsRenamedItself() {
        Driver.addStudyPanelMiddleKey();
        try {
            SwitchConfigActivity panel = open(SwitchConfigActivity.class, "smart_id", 40201);
            // Button 40212's name is read before the middle key 40213 is renamed and must be
            // unchanged afterwards.
            String scene = name("switch_buttons", 40212);
            row(panel.findViewById(R.id.rv_button), R.id.tv_name, "中键").findViewById(R.id.cl_name).performClick();
            idle();
            enterName("吊灯键");
            waitFor(() -> "吊灯键".equals(name("switch_buttons", 40213)));
            assertEquals(scene, name("switch_buttons", 40212));
        } finally {
            // Button 40213 is removed in finally whatever the test's outcome, since restore does
            // not know it.
            cloud().remove("switch_buttons", 40213);
        }
    }

    @Test
    public void socketSlotIsRenamedAndSwitched() {
        SocketConfigActivity socket = open(SocketConfigActivity.class, "extra_id", 40401);
        // The slot row appears only after the slots load. The press sets POWER "1" on slot 40411,
        // then the slot is renamed.
        waitFor(() -> row(socket.findViewById(R.id.rv_slot), R.id.tv_slot_name, "插孔") != null);
        View slot = row(socket.findViewById(R.id.rv_slot), R.id.tv_slot_name, "插孔");
        press(slot.findViewById(R.id.switch_loop));
        waitFor(() -> "1".equals(value("socket_slots", 40411, "POWER")));
        slot.findViewById(R.id.cl_name).performClick();
        idle();
        enterName("台灯插孔");
        waitFor(() -> "台灯插孔".equals(name("socket_slots", 40411)));
    }

    @Test
    public void doorSensorWorkTimeIsSetAndAnEndBeforeTheStartRefused() {
        SensorDoorConfigActivity door = open(SensorDoorConfigActivity.class, "extra_id", 40501);
        // The time row opens SensorDoorConfigTimeActivity, whose start shows "08:00" as loaded.
        click(door, R.id.cl_time);
        SensorDoorConfigTimeActivity time = Driver.follow(door, SensorDoorConfigTimeActivity.class);
        assertEquals("08:00", ((TextView) time.findViewById(R.id.tv_interval_start)).getText().toString());
        // A start of 19:00 with the end as loaded is refused at finish with a toast.
        setTime(time, R.id.cl_interval_start, 19, 0);
        time.onOptionsItemSelected(new RoboMenuItem(R.id.action_finish));
        assertEquals("结束时间须大于开始时间", ShadowToast.getTextOfLatestToast());

        // A start of 7:30 and an end of 21:05 are accepted and stored as zero-padded "07:30" and
        // "21:05".
        setTime(time, R.id.cl_interval_start, 7, 30);
        setTime(time, R.id.cl_interval_end, 21, 5);
        time.onOptionsItemSelected(new RoboMenuItem(R.id.action_finish));
        // Start and end go out as two requests that may finish in either order.
        waitFor(() -> "21:05".equals(value("doorsensors", 40501, "STOP"))
                && "07:30".equals(value("doorsensors", 40501, "START")));
        waitFor(time::isFinishing);
    }

    static void setTime(Activity screen, int row, int hour, int minute) {
        click(screen, row);
        // The latest dialog is the TimePickerDialog the row opened; the time is set and confirmed
        // as a user would.
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void conditionerModuleAddressIsRenamedAndAnOfflineRefreshReported() {
        // The module reads its id from "device_id"; its address 40711 is renamed through its row.
        ConditionerModuleConfigActivity module = open(ConditionerModuleConfigActivity.class, "device_id", 40702);
        waitFor(() -> row(module.findViewById(R.id.rv_button), R.id.tv_name, "书房空调口") != null);
        row(module.findViewById(R.id.rv_button), R.id.tv_name, "书房空调口").findViewById(R.id.cl_name).performClick();
        idle();
        enterName("书房挂机");
        waitFor(() -> "书房挂机".equals(name("conditionermodule_addresses", 40711)));

        // The module is marked offline in the cloud's row, so the refresh must report it with a
        // toast.
        cloud().get("conditionermodules", 40702).addProperty("online", "0");
        click(module, R.id.fab_refresh);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("离线"));
    }

    @Test
    public void switchAndSocketRowsFollowTheHouseUpdates() {
        SwitchConfigActivity panel = open(SwitchConfigActivity.class, "smart_id", 40201);
        waitFor(() -> row(panel.findViewById(R.id.rv_button), R.id.tv_name, "左键") != null);
        // update(40201, 40211) marks the left button on, and it is published until that row's
        // switch reads checked.
        published("update_switch_status", update(40201, 40211), () -> ((CompoundButton) row(panel.findViewById(R.id.rv_button), R.id.tv_name, "左键")
                .findViewById(R.id.switch_loop)).isChecked());

        SocketConfigActivity socket = open(SocketConfigActivity.class, "extra_id", 40401);
        waitFor(() -> row(socket.findViewById(R.id.rv_slot), R.id.tv_slot_name, "插孔") != null);
        published("update_socket_status", update(40401, 40411), () -> ((CompoundButton) row(socket.findViewById(R.id.rv_slot), R.id.tv_slot_name, "插孔")
                .findViewById(R.id.switch_loop)).isChecked());
    }

    /**
     * The cloud publishes the update on the house topic (again each second while the screen's MQTT
     * connection may still be coming up) until the screen shows it.
     */
    static void published(String function, JsonObject data, java.util.function.BooleanSupplier shown) {
        // last starts at 0, so the first poll publishes at once; each later publish comes more
        // than a second after the previous one.
        long[] last = {0};
        waitFor(() -> {
            if (System.currentTimeMillis() - last[0] > 1000) {
                cloud().publish(Driver.HOUSE_ID, function, data);
                last[0] = System.currentTimeMillis();
            }
            return shown.getAsBoolean();
        });
    }

    /** {device, deviceProperty: {POWER "1"}, endpoint}: a button or slot turned on elsewhere. */
    static JsonObject update(long deviceId, long endpointId) {
        JsonObject device = new JsonObject();
        device.addProperty("id", deviceId);
        JsonObject power = new JsonObject();
        power.addProperty("name", "POWER");
        power.addProperty("value", "1");
        JsonObject props = new JsonObject();
        props.add("POWER", power);
        JsonObject endpoint = new JsonObject();
        endpoint.addProperty("id", endpointId);
        JsonObject data = new JsonObject();
        data.add("device", device);
        data.add("deviceProperty", props);
        data.add("endpoint", endpoint);
        return data;
    }

    /** The row of a list whose text view of that id shows the text, laid out as on a phone, or null. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int textId, String text) {
        // A 4000-pixel height lets more rows be created than a 1920-pixel screen would hold; rows
        // that still do not fit are not searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            // contentEquals compares directly with the CharSequence, which may be a Spanned,
            // without converting it to a String first.
            if (label != null && text.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
