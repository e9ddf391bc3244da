/*
 * Drives the timer screens under Robolectric against the cloud reached through Driver.cloud(),
 * which all tests share. Before each test, house() rebuilds one house with a floor, a room and a
 * switched-off light, and signs in. The helpers open whichever activity the last one started, tap
 * views and menu items, scroll dialog pickers, and read rows back from the timers, timer_devices
 * and timer_actions tables. Each test checks both what the screens show and what the cloud stores.
 * Two tests wait for the cloud's own timer run to switch a device on, so they set the timer to the
 * current wall-clock minute.
 */
package com.mimevo.app.android.feature.timer;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.android.feature.home.HomeActivity;

import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CloudStandIn;
import standin.StandIns;

/**
 * Timers: the list (enable, delete), creating one with a delayed light action and its time, editing one,
 * a switch button's action.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    /**
     * These ids match the id fields written by house(): 60000 is the house, 60010 the light and
     * 60101 the light's POWER property.
     */
    public static final long HOUSE = 60000;
    public static final long LIGHT = 60010;
    public static final long POWER = 60101;

    /**
     * JsonParser.parseString reads leniently, which is why the fixtures can use unquoted keys and
     * single-quoted strings; input that is not a JSON object throws IllegalStateException.
     */
    public static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /** A house with a room and a single-colour light (switched off) in it. */
    public static void house() {
        // Timers created through the screens get ids the fixtures cannot know, so they are found
        // by house_id and removed. Without this, a timer left by an earlier test would break the
        // get(0) in the create test and the isEmpty check in the empty-name test.
        for (JsonObject old : cloud().list("timers", CloudStandIn.where("house_id", HOUSE))) {
            cloud().remove("timers", old.get("id").getAsLong());
        }
        cloud().put("houses", json("{id:60000,name:'定时之家',address:'六号'}"));
        cloud().put("members", json("{id:60000,house_id:60000,account_mobile:'" + Driver.MOBILE + "',role_id:1}"));
        cloud().put("floors", json("{id:60001,house_id:60000,name:'一层',num:1}"));
        cloud().put("rooms", json("{id:60002,floor_id:60001,name:'卧室',background:'0',status:0}"));
        // The light has only a POWER property, starting at '0'. The create test waits for the
        // cloud to change it to '1'.
        cloud().put("lights", json("{id:60010,name:'床头灯',serial:'L60010',product_id:'LT01',room_id:60002,enable:true,"
                + "online:'1',properties:{POWER:{id:60101,name:'POWER',chs_name:'开关',controllable:true,value:'0',"
                + "value_type:0,update_time:0,device_id:60010}}}"));
        Driver.signIn();
        // Makes HOUSE the current house, whose timers the list tests expect to see.
        App.getInstance().setCurHouseId(HOUSE);
    }

    @Before
    public void setUp() {
        house();
    }

    /**
     * Takes the intent the from activity started last and asserts it targets type. It then builds
     * the activity from that same intent, so extras such as the timer id carry over, and setup()
     * runs it through create, start and resume.
     */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = Driver.nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter().getItemCount();
    }

    /** A tap where no screen counts the time since the last one (no pause needed). */
    public static void click(View view) {
        // Idles on both sides so that the click lands on settled views and the work it posts has
        // run before the test looks.
        Driver.idle();
        view.performClick();
        Driver.idle();
    }

    /** A tap on a toolbar menu item (after a person's pause). */
    public static void menu(Activity activity, int itemId) {
        tap(activity.getWindow().getDecorView());
        shadowOf(activity).clickMenuItem(itemId);
        Driver.idle();
    }

    /** Scrolls a picker of the latest dialog to an entry, as a person's swipe does. */
    public static void pick(Dialog dialog, int pickerId, int index) {
        NumberPicker picker = dialog.findViewById(pickerId);
        int old = picker.getValue();
        // NumberPicker.setValue does not call the value-change listener, so the listener is called
        // by hand with the old and new index, as a swipe would.
        picker.setValue(index);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, index);
    }

    public static Dialog sheet() {
        // The type check comes before isShowing, so an earlier alert that is still the latest
        // dialog does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static AlertDialog alert() {
        // The cast is safe only after the wait, which guarantees the latest dialog is a showing
        // AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The select screen: device type (row of device_icon_type), then the device, then its sheet. */
    public static Dialog chooseDevice(Activity select, int typeRow) {
        // typeRow counts rows in the order the screen lists types; the tests pass 0 to reach the
        // light and 1 to reach the switch button.
        RecyclerView types = select.findViewById(R.id.rv_type);
        click(row(types, typeRow).findViewById(R.id.tv_type));
        // The device list fills after the type tap, so the first device row is only clicked once
        // at least one row exists.
        waitFor(() -> count(select, R.id.rv_device) > 0);
        click(row(select.findViewById(R.id.rv_device), 0).findViewById(R.id.cl_item));
        return sheet();
    }

    public static List<JsonObject> rows(String table, String key, long id) {
        return cloud().list(table, CloudStandIn.where(key, id));
    }

    @Test
    public void createsATimerWithADelayedLightActionThatTheCloudRunsAtItsTime() {
        // The path runs list, add (the name is entered in a dialog), then action_next. That step
        // stores the timer in the cloud and moves on to the device screen, finishing the add
        // screen.
        ActivityController<TimerListActivity> list = Robolectric.buildActivity(TimerListActivity.class).setup();
        click(list.get().tvAdd);
        TimerAddActivity add = open(list.get(), TimerAddActivity.class).get();
        click(add.tvName);
        AlertDialog name = alert();
        ((EditText) name.findViewById(R.id.et_input)).setText("起床");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("起床", add.tvName.getText().toString());
        menu(add, R.id.action_next);

        ActivityController<TimerAddDeviceActivity> devices = open(add, TimerAddDeviceActivity.class);
        assertTrue(add.isFinishing());
        // The timer row already exists once the device screen opens, so its id is read here to
        // find its actions later.
        JsonObject timer = cloud().list("timers", CloudStandIn.where("house_id", HOUSE)).get(0);
        assertEquals("起床", timer.get("name").getAsString());

        click(devices.get().btnExecutionAdd);
        DeviceActionSelectActivity select = open(devices.get(), DeviceActionSelectActivity.class).get();
        Dialog light = chooseDevice(select, 0);
        // A single-colour light offers only on and off.
        assertEquals(1, ((NumberPicker) light.findViewById(R.id.picker_brightness)).getMaxValue());
        // With picker index 2, the assertions below expect a stored delay of 2 and the text '2秒'.
        pick(light, R.id.picker_delay, 2);
        tap(light.findViewById(R.id.tv_confirm));
        waitFor(select::isFinishing);
        // The action is a timer_devices row keyed by the timer id, and its property values are
        // timer_actions rows keyed by that action's id. POWER is stored as '1' even though the
        // brightness picker was not moved.
        JsonObject action = rows("timer_devices", "timer_id", timer.get("id").getAsLong()).get(0);
        assertEquals(2, action.get("delay").getAsInt());
        JsonObject power = rows("timer_actions", "timer_action_device_id", action.get("id").getAsLong()).get(0);
        assertEquals(POWER, power.get("property_id").getAsLong());
        assertEquals("1", power.get("value").getAsString());

        // The device screen's list only shows the new action after a pause and resume, which is
        // what the wait below expects.
        devices.pause().resume();
        waitFor(() -> count(devices.get(), R.id.rv_execution) == 1);
        View shown = row(devices.get().rvExecution, 0);
        assertEquals("床头灯", ((TextView) shown.findViewById(R.id.tv_device)).getText().toString());
        assertEquals("2秒", ((TextView) shown.findViewById(R.id.tv_delay)).getText().toString());

        // The time: this very minute, so that the cloud runs the timer now.
        if (LocalTime.now().getSecond() > 50) {
            // After second 50 the test waits for the first seconds of the next minute, so the
            // chosen minute is still current when the cloud checks it. For example, at 07:14:53 it
            // waits until 07:15:00–04 and then picks 07:15.
            waitFor(() -> LocalTime.now().getSecond() < 5);
        }
        LocalTime now = LocalTime.now();
        click(devices.get().btnTimer);
        TimerTimeActivity time = open(devices.get(), TimerTimeActivity.class).get();
        click(time.clExecuteTime);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the dialog's hour and minute directly; the positive button then hands
        // them to the screen.
        picker.updateTime(now.getHour(), now.getMinute());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // %02d pads both fields, so 7:05 becomes "07:05", the form that both the screen and the
        // cloud row are expected to hold.
        String hhmm = String.format("%02d:%02d", now.getHour(), now.getMinute());
        assertEquals(hhmm, time.tvTime.getText().toString());
        menu(time, R.id.action_finish);
        waitFor(time::isFinishing);
        assertEquals(hhmm, cloud().get("timers", timer.get("id").getAsLong()).get("time").getAsString());

        devices.pause().resume();
        waitFor(() -> hhmm.contentEquals(devices.get().tvTimer.getText()));
        // This passes only when the cloud runs the timer at that minute and applies the POWER
        // action after its 2-second delay.
        waitFor(() -> "1".equals(cloud().get("lights", LIGHT).getAsJsonObject("properties")
                .getAsJsonObject("POWER").get("value").getAsString()));
    }

    @Test
    public void drawerOpensTheListThatSwitchesATimerOffAndDeletesIt() {
        // The timer is written straight to the cloud, enabled, so the list must load it rather
        // than create it.
        cloud().put("timers", json("{id:60100,name:'回家',house_id:60000,time:'18:00',enable:true,num:1}"));
        HomeActivity home = Driver.start(HomeActivity.class);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_timer, 0);
        TimerListActivity list = Driver.follow(home, TimerListActivity.class);
        waitFor(() -> list.rvTimer.getAdapter().getItemCount() == 1);
        View item = row(list.rvTimer, 0);
        assertEquals("回家", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());

        CheckBox enable = item.findViewById(R.id.cb_switch);
        assertTrue(enable.isChecked());
        // The box is marked pressed before the click, as a finger's touch leaves it, so the toggle
        // counts as a user's change.
        enable.setPressed(true);
        click(enable);
        waitFor(() -> !cloud().get("timers", 60100).get("enable").getAsBoolean());

        // A long press asks for confirmation. Confirming must remove the cloud row, and then the
        // empty-list image must show.
        item.findViewById(R.id.cl_item).performLongClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cloud().get("timers", 60100) == null);
        waitFor(() -> list.ivEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailRenamesChangesAnActionAndDeletesIt() {
        // Seeds one timer with one light action (delay 0) and its POWER value '1', linked through
        // timer_id and timer_action_device_id.
        cloud().put("timers", json("{id:60200,name:'午休',house_id:60000,time:'12:30',enable:true,num:1}"));
        cloud().put("timer_devices", json("{id:60201,timer_id:60200,device_id:60010,device_type:'LIGHT',delay:0,num:1}"));
        cloud().put("timer_actions", json("{id:60202,timer_action_device_id:60201,property_id:60101,name:'POWER',value:'1'}"));
        ActivityController<TimerListActivity> list = Robolectric.buildActivity(TimerListActivity.class).setup();
        waitFor(() -> list.get().rvTimer.getAdapter().getItemCount() == 1);
        click(row(list.get().rvTimer, 0).findViewById(R.id.cl_item));
        ActivityController<TimerDetailActivity> detail = open(list.get(), TimerDetailActivity.class);
        TimerDetailActivity screen = detail.get();
        waitFor(() -> screen.rvExecution.getAdapter().getItemCount() == 1);
        assertEquals("12:30", screen.tvTimer.getText().toString());

        click(screen.tvName);
        AlertDialog name = alert();
        ((EditText) name.findViewById(R.id.et_input)).setText("午睡");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "午睡".equals(cloud().get("timers", 60200).get("name").getAsString()));
        // Renaming must leave the stored time as it was.
        assertEquals("12:30", cloud().get("timers", 60200).get("time").getAsString());

        click(row(screen.rvExecution, 0).findViewById(R.id.cl_item));
        Dialog light = sheet();
        // The assertions below expect brightness index 1 to store value '0', and delay index 5 to
        // store delay 10.
        pick(light, R.id.picker_brightness, 1);
        pick(light, R.id.picker_delay, 5);
        tap(light.findViewById(R.id.tv_confirm));
        waitFor(() -> "0".equals(cloud().get("timer_actions", 60202).get("value").getAsString()));
        waitFor(() -> cloud().get("timer_devices", 60201).get("delay").getAsInt() == 10);

        // Deleting the action also removes its timer_actions row, which is checked after the
        // timer_devices row is gone.
        row(screen.rvExecution, 0).findViewById(R.id.cl_item).performLongClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cloud().get("timer_devices", 60201) == null);
        assertNull(cloud().get("timer_actions", 60202));

        // Deleting the timer finishes the detail screen. The list only shows its empty image after
        // a pause and resume.
        menu(screen, R.id.action_delete);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        assertNull(cloud().get("timers", 60200));
        list.pause().resume();
        waitFor(() -> list.get().ivEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSwitchButtonActionNamesTheButtonAndRunsAsAScenesDoes() throws Exception {
        // One switch with one button whose POWER property is 60105. The timer has an empty time,
        // so it does not run until the test sets one below.
        cloud().put("switches", json("{id:60020,name:'墙壁开关',serial:'S60020',product_id:'P1',room_id:60002,"
                + "enable:true,online:'1'}"));
        cloud().put("switch_buttons", json("{id:60021,name:'吊灯键',endpoint:'1',type:0,switch_id:60020,room_id:60002,"
                + "enable:true,properties:{POWER:{id:60105,name:'POWER',chs_name:'开关',controllable:true,value:'0',"
                + "value_type:0,update_time:0,device_id:60021}}}"));
        cloud().put("timers", json("{id:60400,name:'开灯',house_id:60000,time:'',enable:true,num:1}"));
        // Opens the select screen directly, with extras naming timer 60400 as the one the chosen
        // action goes to.
        DeviceActionSelectActivity select = Driver.start(DeviceActionSelectActivity.class,
                new Intent(App.getInstance(), DeviceActionSelectActivity.class)
                        .putExtra(DeviceActionSelectActivity.EXTRA_FROM_WHERE, DeviceActionSelectActivity.FROM_TIMER_ACTION)
                        .putExtra(DeviceActionSelectActivity.EXTRA_FROM_WHERE_ID, 60400L));
        // Confirms the button's sheet without moving any picker.
        tap(chooseDevice(select, 1).findViewById(R.id.tv_confirm));
        waitFor(select::isFinishing);
        JsonObject action = rows("timer_devices", "timer_id", 60400).get(0);
        assertEquals(60021, action.get("device_id").getAsLong());
        assertEquals("SWITCH", action.get("device_type").getAsString());
        assertEquals(60105, rows("timer_actions", "timer_action_device_id", action.get("id").getAsLong())
                .get(0).get("property_id").getAsLong());

        // The MQTT client adds messages on its own thread while the test thread reads the size, so
        // a copy-on-write list is used.
        List<JsonObject> published = new CopyOnWriteArrayList<>();
        MqttClient watcher = new MqttClient("tcp://" + StandIns.host() + ":" + StandIns.mqttPort(),
                "timer-test", new MemoryPersistence());
        watcher.connect();
        watcher.subscribe("/cloud/resource/house/" + HOUSE, (topic, message) -> published.add(
                JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject()));
        try {
            // The client has already subscribed, so the run's message cannot be missed. The time
            // is set in place without any screen steps, which is why waiting only after second 55
            // is enough; for example, at 09:30:57 the test waits for 09:31.
            if (LocalTime.now().getSecond() > 55) {
                waitFor(() -> LocalTime.now().getSecond() < 5);
            }
            synchronized (cloud()) {
                cloud().get("timers", 60400).addProperty("time", String.format("%02d:%02d",
                        LocalTime.now().getHour(), LocalTime.now().getMinute()));
            }
            waitFor(() -> "1".equals(cloud().get("switch_buttons", 60021).getAsJsonObject("properties")
                    .getAsJsonObject("POWER").get("value").getAsString()));
            // Exactly one message is expected on the house topic, naming both the button
            // (endpoint) and its switch (device).
            waitFor(() -> published.size() == 1);
            assertEquals("update_switch_status", published.get(0).get("function").getAsString());
            JsonObject data = published.get(0).getAsJsonObject("data");
            assertEquals(60021, data.getAsJsonObject("endpoint").get("id").getAsLong());
            assertEquals(60020, data.getAsJsonObject("device").get("id").getAsLong());
        } finally {
            // Runs even when a wait or assertion fails, so the client's connection does not
            // outlast the test.
            watcher.disconnect();
            watcher.close();
        }
    }

    @Test
    public void anEmptyNameIsRefused() {
        // With no name entered, action_next must show the toast, start no activity and create no
        // timer row.
        TimerAddActivity add = Driver.start(TimerAddActivity.class);
        menu(add, R.id.action_next);
        assertEquals("定时名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
        assertTrue(cloud().list("timers", CloudStandIn.where("house_id", HOUSE)).isEmpty());
    }

    @Test
    public void aTimerTheCloudDoesNotHaveIgnoresTheTimeRowAndAsksBeforeLeaving() {
        // Timer 99999 is not in the cloud, so tapping the time row must start nothing on either
        // screen. Pressing back on the device screen must still ask before leaving.
        TimerDetailActivity detail = Driver.start(TimerDetailActivity.class,
                new Intent(App.getInstance(), TimerDetailActivity.class).putExtra(TimerDetailActivity.EXTRA_ID, 99999L));
        tap(detail.clTimer);
        assertNull(shadowOf(detail).getNextStartedActivity());

        TimerAddDeviceActivity devices = Driver.start(TimerAddDeviceActivity.class,
                new Intent(App.getInstance(), TimerAddDeviceActivity.class).putExtra(TimerAddDeviceActivity.EXTRA_ID, 99999L));
        tap(devices.btnTimer);
        assertNull(shadowOf(devices).getNextStartedActivity());
        devices.onBackPressed();
        assertTrue(alert().isShowing());
    }

    @Test
    public void leavingATimerWithoutActionsAsksFirst() {
        // The timer has no actions. The test waits for the time row to be hidden before pressing
        // back.
        cloud().put("timers", json("{id:60300,name:'空的',house_id:60000,time:'',enable:true,num:1}"));
        TimerAddDeviceActivity devices = Driver.start(TimerAddDeviceActivity.class,
                new Intent(App.getInstance(), TimerAddDeviceActivity.class).putExtra(TimerAddDeviceActivity.EXTRA_ID, 60300L));
        waitFor(() -> devices.clTimer.getVisibility() == View.GONE);
        devices.onBackPressed();
        AlertDialog ask = alert();
        // The negative answer keeps the screen open; only the positive answer, after idling,
        // finishes it.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(devices.isFinishing());
        devices.onBackPressed();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Driver.idle();
        assertTrue(devices.isFinishing());
    }
}
