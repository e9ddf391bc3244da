/*
 * Robolectric tests of the linkage screens, built on TimerTest's house and its UI helpers, which
 * are imported statically. Before each test the house's linkages are deleted from the cloud store
 * and three devices are put into room 60002: the hall light 60011, a door sensor 60020 and a
 * humidity sensor 60030. The first test walks the whole flow from the drawer: it names a linkage,
 * adds a condition and an action, and sets a time window. It then fires the condition through the
 * cloud's HTTP route and waits for the cloud to switch the hall light. The other tests seed
 * linkage records directly and start one screen with extra_linkage_id to check condition kinds,
 * edits and deletions in the detail screen, refused input and the prompt shown on leaving.
 */
package com.mimevo.app.android.feature.linkage;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.timer.TimerTest.alert;
import static com.mimevo.app.android.feature.timer.TimerTest.chooseDevice;
import static com.mimevo.app.android.feature.timer.TimerTest.click;
import static com.mimevo.app.android.feature.timer.TimerTest.count;
import static com.mimevo.app.android.feature.timer.TimerTest.json;
import static com.mimevo.app.android.feature.timer.TimerTest.menu;
import static com.mimevo.app.android.feature.timer.TimerTest.open;
import static com.mimevo.app.android.feature.timer.TimerTest.pick;
import static com.mimevo.app.android.feature.timer.TimerTest.sheet;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.device.select.DeviceLinkageActionSelectActivity;
import com.mimevo.app.android.feature.device.select.DeviceLinkageConditionSelectActivity;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.timer.TimerTest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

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
 * Linkages: from the home drawer's list, creating one with a light condition, a light action and a
 * time window that the cloud then runs; sensor and humiture conditions; editing and deleting in the
 * detail screen that a row of the list opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkageTest {
    /**
     * Id of the hall light added in setUp; the first test expects it as the action's device and as
     * the light the cloud switches on.
     */
    private static final long HALL_LIGHT = 60011;

    @Before
    public void setUp() {
        // TimerTest.house prepares the shared house. The loop then deletes any linkages of that
        // house so the list starts empty and the lookups with get(0) find only the linkage a test
        // creates.
        TimerTest.house();
        for (JsonObject old : cloud().list("linkages", CloudStandIn.where("house_id", TimerTest.HOUSE))) {
            cloud().remove("linkages", old.get("id").getAsLong());
        }
        // Devices carry their properties inline: the hall light's POWER property is 60111 with
        // value '0', which power() reads back and the first test waits to become '1'.
        cloud().put("lights", json("{id:60011,name:'走廊灯',serial:'L60011',product_id:'LT01',room_id:60002,enable:true,"
                + "online:'1',properties:{POWER:{id:60111,name:'POWER',chs_name:'开关',controllable:true,value:'0',"
                + "value_type:0,update_time:0,device_id:60011}}}"));
        // The door sensor's ALARM property starts at '0' and is not controllable, so it can serve
        // only as a condition.
        cloud().put("doorsensors", json("{id:60020,name:'大门',serial:'D60020',product_id:'5F90',room_id:60002,enable:true,"
                + "online:'1',properties:{ALARM:{id:60120,name:'ALARM',chs_name:'报警',controllable:false,value:'0',"
                + "value_type:0,update_time:0,device_id:60020}}}"));
        // The humidity sensor has TEMPERATURE 24 and HUMIDITY 45; in the threshold test, index 1
        // of the property picker yields HUMIDITY.
        cloud().put("humiditysensors", json("{id:60030,name:'温湿度计',serial:'H60030',product_id:'vtA4pDd6PLUZzXgZ',room_id:60002,"
                + "enable:true,online:'1',properties:{TEMPERATURE:{id:60130,name:'TEMPERATURE',chs_name:'温度',controllable:false,"
                + "value:'24',value_type:0,update_time:0,device_id:60030},HUMIDITY:{id:60131,name:'HUMIDITY',chs_name:'湿度',"
                + "controllable:false,value:'45',value_type:0,update_time:0,device_id:60030}}}"));
    }

    /**
     * Builds the intent that opens a linkage screen for one linkage, passed under
     * extra_linkage_id.
     */
    private static Intent intent(Class<? extends Activity> type, long linkageId) {
        return new Intent(App.getInstance(), type).putExtra("extra_linkage_id", linkageId);
    }

    /**
     * Lists the cloud rows of a table whose key column equals id, such as the conditions of one
     * linkage.
     */
    private static List<JsonObject> rows(String table, String key, long id) {
        return cloud().list(table, CloudStandIn.where(key, id));
    }

    /**
     * Clicks the TextView's parent, the row that opens the picker, waits for a TimePickerDialog,
     * sets hour and minute, and confirms with the positive button.
     */
    private static void setTime(TextView shown, int hour, int minute) {
        click((View) shown.getParent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Reads POWER straight from the cloud store, nested as properties.POWER.value, so it reflects
     * what the cloud last set rather than what the app shows.
     */
    private static String power(long lightId) {
        return cloud().get("lights", lightId).getAsJsonObject("properties").getAsJsonObject("POWER").get("value").getAsString();
    }

    @Test
    public void drawerCreatesALinkageThatTheCloudRunsWhenItsConditionArrives() throws Exception {
        HomeActivity home = Driver.start(HomeActivity.class);
        home.navView.getMenu().performIdentifierAction(R.id.nav_linkage, 0);
        ActivityController<LinkageListActivity> list = open(home, LinkageListActivity.class);
        // An empty list shows ivEmpty, and setUp removed the house's linkages, so it must become
        // visible.
        waitFor(() -> list.get().ivEmpty.getVisibility() == View.VISIBLE);
        tap(list.get().tvAdd);
        LinkageAddActivity add = Driver.follow(list.get(), LinkageAddActivity.class);
        // The name is entered through the alert dialog's et_input and confirmed with its positive
        // button.
        click(add.tvName);
        AlertDialog name = alert();
        ((EditText) name.findViewById(R.id.et_input)).setText("夜归");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // action_next leads to the device editor; by the time it has opened, the cloud must hold
        // the linkage named 夜归.
        menu(add, R.id.action_next);
        ActivityController<LinkageAddDeviceActivity> editor = open(add, LinkageAddDeviceActivity.class);
        // get(0) works because setUp cleared the house's linkages, leaving only the one just
        // created.
        JsonObject linkage = cloud().list("linkages", CloudStandIn.where("house_id", TimerTest.HOUSE)).get(0);
        assertEquals("夜归", linkage.get("name").getAsString());
        long id = linkage.get("id").getAsLong();

        // Condition: the bedside light (row 0 of the lights) turned on.
        click(editor.get().btnConditionAdd);
        DeviceLinkageConditionSelectActivity conditions = open(editor.get(), DeviceLinkageConditionSelectActivity.class).get();
        // Row 0 of the condition devices is TimerTest's bedside light; confirming its dialog
        // without picking anything saves property TimerTest.POWER with value '1'.
        Dialog on = chooseDevice(conditions, 0);
        tap(on.findViewById(R.id.tv_confirm));
        // The selector finishing marks the end of the save, after which the condition rows are
        // read.
        waitFor(conditions::isFinishing);
        // A condition spans two tables: linkage_conditions found by linkage_id, then
        // linkage_condition_props found by that row's id under linkage_condition_device_id.
        JsonObject condition = rows("linkage_conditions", "linkage_id", id).get(0);
        JsonObject when = rows("linkage_condition_props", "linkage_condition_device_id", condition.get("id").getAsLong()).get(0);
        assertEquals(TimerTest.POWER, when.get("property_id").getAsLong());
        assertEquals("1", when.get("value").getAsString());

        // Action: the hall light on.
        click(editor.get().btnExecutionAdd);
        DeviceLinkageActionSelectActivity actions = open(editor.get(), DeviceLinkageActionSelectActivity.class).get();
        // Type row 0 of the action selector lists two devices; row 1 is the hall light, and
        // confirming its sheet saves an action on 60011 with value '1'.
        click(row(actions.findViewById(R.id.rv_type), 0).findViewById(R.id.tv_type));
        waitFor(() -> count(actions, R.id.rv_device) == 2);
        click(row(actions.findViewById(R.id.rv_device), 1).findViewById(R.id.cl_item));
        tap(sheet().findViewById(R.id.tv_confirm));
        waitFor(actions::isFinishing);
        JsonObject action = rows("linkage_actions", "linkage_id", id).get(0);
        assertEquals(HALL_LIGHT, action.get("device_id").getAsLong());
        assertEquals("1", rows("linkage_action_props", "linkage_action_device_id", action.get("id").getAsLong()).get(0).get("value").getAsString());

        // Pausing and resuming the editor makes it reload, so both lists must show the one
        // condition and one action just saved, named 床头灯 and 走廊灯.
        editor.pause().resume();
        waitFor(() -> count(editor.get(), R.id.rv_condition) == 1 && count(editor.get(), R.id.rv_execution) == 1);
        assertEquals("床头灯", ((TextView) row(editor.get().rvCondition, 0).findViewById(R.id.tv_device)).getText().toString());
        assertEquals("走廊灯", ((TextView) row(editor.get().rvExecution, 0).findViewById(R.id.tv_device)).getText().toString());

        // The time window: the whole day.
        click(editor.get().btnTimer);
        LinkageTimerActivity window = open(editor.get(), LinkageTimerActivity.class).get();
        // A window from 0:00 to 23:59 covers the whole day, so it cannot stop the cloud from
        // running the linkage whenever the test fires it; the times are stored zero-padded as
        // 00:00 and 23:59.
        setTime(window.tvIntervalStart, 0, 0);
        setTime(window.tvIntervalEnd, 23, 59);
        menu(window, R.id.action_finish);
        waitFor(window::isFinishing);
        assertEquals("00:00", cloud().get("linkages", id).get("start_time").getAsString());
        assertEquals("23:59", cloud().get("linkages", id).get("end_time").getAsString());
        // After another reload the editor shows the window as start and end joined by a dash.
        editor.pause().resume();
        waitFor(() -> "00:00 - 23:59".contentEquals(editor.get().tvTimer.getText()));

        // Someone turns the bedside light on: the cloud turns the hall light on.
        Thread.sleep(700);
        // The light is switched through the cloud's HTTP property route with a token for the same
        // account, not through the app, so only the cloud running the linkage can turn the hall
        // light on.
        HttpURLConnection other = (HttpURLConnection) new URL("http://localhost:" + StandIns.httpPort()
                + "/lights/" + TimerTest.LIGHT + "/property?property_name=POWER&value=1").openConnection();
        other.setRequestMethod("POST");
        other.setRequestProperty("Authorization", "Bearer " + cloud().newToken(Driver.ACCOUNT_ID));
        assertEquals(200, other.getResponseCode());
        // The hall light's POWER turning from '0' to '1' in the store is the proof that the
        // linkage ran.
        waitFor(() -> "1".equals(power(HALL_LIGHT)));

        // Resuming the list reloads it: one row, ivEmpty gone, and row 0 is itself the TextView
        // carrying the name.
        list.pause().resume();
        waitFor(() -> count(list.get(), R.id.rv_linkage) == 1);
        assertEquals(View.GONE, list.get().ivEmpty.getVisibility());
        assertEquals("夜归", ((TextView) row(list.get().rvLinkage, 0)).getText().toString());
    }

    @Test
    public void sensorAlarmAndHumidityThresholdConditions() {
        // The record is given no id, so put must return the stored record with its assigned id,
        // which the screens then receive.
        JsonObject linkage = cloud().put("linkages", json("{name:'防盗',house_id:60000,enable:true,start_time:'',end_time:''}"));
        long id = linkage.get("id").getAsLong();
        DeviceLinkageConditionSelectActivity door = Driver.start(DeviceLinkageConditionSelectActivity.class,
                intent(DeviceLinkageConditionSelectActivity.class, id));
        // Device rows 9 and 10 of the condition list are the door sensor and the humidity sensor,
        // as the device_type checks below confirm; the door's dialog is confirmed as it opens and
        // saves ALARM '1'.
        Dialog alarm = chooseDevice(door, 9);
        tap(alarm.findViewById(R.id.tv_confirm));
        waitFor(door::isFinishing);

        DeviceLinkageConditionSelectActivity humiture = Driver.start(DeviceLinkageConditionSelectActivity.class,
                intent(DeviceLinkageConditionSelectActivity.class, id));
        Dialog threshold = chooseDevice(humiture, 10);
        // Property index 1 is HUMIDITY; compare index 0 is stored as '1' and shown as 大于; value
        // index 6 is stored as entry 6 of linkage_condition_humidity_value.
        pick(threshold, R.id.picker_property, 1);
        pick(threshold, R.id.picker_compare, 0);
        pick(threshold, R.id.picker_value, 6);
        tap(threshold.findViewById(R.id.tv_confirm));
        waitFor(humiture::isFinishing);

        // Conditions come back in the order they were added: the door first, then the humidity
        // sensor.
        List<JsonObject> devices = rows("linkage_conditions", "linkage_id", id);
        assertEquals("DOOR_SENSOR", devices.get(0).get("device_type").getAsString());
        JsonObject alarmValue = rows("linkage_condition_props", "linkage_condition_device_id", devices.get(0).get("id").getAsLong()).get(0);
        assertEquals("ALARM", alarmValue.get("name").getAsString());
        assertEquals("1", alarmValue.get("value").getAsString());
        assertEquals("HUMIDITY_SENSOR", devices.get(1).get("device_type").getAsString());
        JsonObject humidity = rows("linkage_condition_props", "linkage_condition_device_id", devices.get(1).get("id").getAsLong()).get(0);
        assertEquals("HUMIDITY", humidity.get("name").getAsString());
        assertEquals("1", humidity.get("compare").getAsString());
        assertEquals(App.getInstance().getResources().getStringArray(R.array.linkage_condition_humidity_value)[6],
                humidity.get("value").getAsString());

        LinkageDetailActivity detail = Driver.start(LinkageDetailActivity.class, intent(LinkageDetailActivity.class, id));
        waitFor(() -> count(detail, R.id.rv_condition) == 2);
        View shown = row(detail.rvCondition, 1);
        assertEquals("湿度", ((TextView) shown.findViewById(R.id.tv_property_name)).getText().toString());
        assertEquals("大于", ((TextView) shown.findViewById(R.id.tv_compare)).getText().toString());
        // Recycled for the door's alarm, the row shows no humidity left from before.
        RecyclerView.ViewHolder holder = detail.rvCondition.findViewHolderForAdapterPosition(1);
        detail.rvCondition.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_property_name).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_condition_alarm).getVisibility());
    }

    @Test
    public void detailRenamesEditsAConditionDeletesAnActionAndTheLinkage() {
        // The seeded linkage has one light condition, device 60010 with POWER '1' through props
        // row 60402, and one action turning the hall light's POWER to '0', within the window 08:00
        // to 18:00.
        cloud().put("linkages", json("{id:60400,name:'离家',house_id:60000,enable:true,start_time:'08:00',end_time:'18:00'}"));
        cloud().put("linkage_conditions", json("{id:60401,linkage_id:60400,device_id:60010,device_type:'LIGHT',num:1}"));
        cloud().put("linkage_condition_props", json("{id:60402,linkage_condition_device_id:60401,property_id:60101,name:'POWER',value:'1'}"));
        cloud().put("linkage_actions", json("{id:60403,linkage_id:60400,device_id:60011,device_type:'LIGHT',num:1,delay:0}"));
        cloud().put("linkage_action_props", json("{id:60404,linkage_action_device_id:60403,property_id:60111,name:'POWER',value:'0'}"));
        LinkageListActivity list = Driver.start(LinkageListActivity.class);
        waitFor(() -> count(list, R.id.rv_linkage) == 1);
        // A tap on the list row opens LinkageDetailActivity for that linkage.
        click(row(list.rvLinkage, 0));
        LinkageDetailActivity detail = Driver.follow(list, LinkageDetailActivity.class);
        waitFor(() -> count(detail, R.id.rv_condition) == 1 && count(detail, R.id.rv_execution) == 1);
        assertEquals("08:00 - 18:00", detail.tvTimer.getText().toString());

        click(detail.tvName);
        AlertDialog name = alert();
        ((EditText) name.findViewById(R.id.et_input)).setText("出门");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "出门".equals(cloud().get("linkages", 60400).get("name").getAsString()));
        // After the rename, start_time must still be 08:00, so renaming leaves the rest of the
        // linkage as it was.
        assertEquals("08:00", cloud().get("linkages", 60400).get("start_time").getAsString());

        click(row(detail.rvCondition, 0).findViewById(R.id.cl_item));
        Dialog condition = sheet();
        // Switch picker index 1 stores '0', turning the condition from on to off in props row
        // 60402.
        pick(condition, R.id.picker_switch, 1);
        tap(condition.findViewById(R.id.tv_confirm));
        waitFor(() -> "0".equals(cloud().get("linkage_condition_props", 60402).get("value").getAsString()));

        // A long press on the action asks to delete it; confirming removes action 60403 and its
        // props row 60404 with it.
        row(detail.rvExecution, 0).findViewById(R.id.cl_item).performLongClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cloud().get("linkage_actions", 60403) == null);
        assertNull(cloud().get("linkage_action_props", 60404));

        // Deleting the linkage finishes the detail screen and removes its condition 60401 as well.
        menu(detail, R.id.action_delete);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertNull(cloud().get("linkages", 60400));
        assertNull(cloud().get("linkage_conditions", 60401));
    }

    @Test
    public void anEmptyNameAndAWindowEndingBeforeItStartsAreRefused() {
        // Next with no name is refused with a toast and starts no activity.
        LinkageAddActivity add = Driver.start(LinkageAddActivity.class);
        menu(add, R.id.action_next);
        assertEquals("联动名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        JsonObject linkage = cloud().put("linkages", json("{name:'晚间',house_id:60000,enable:true,start_time:'20:00',end_time:'22:00'}"));
        LinkageDetailActivity detail = Driver.start(LinkageDetailActivity.class, intent(LinkageDetailActivity.class, linkage.get("id").getAsLong()));
        waitFor(() -> "20:00 - 22:00".contentEquals(detail.tvTimer.getText()));
        click(detail.clTimer);
        LinkageTimerActivity window = open(detail, LinkageTimerActivity.class).get();
        // An end of 19:00 before the 20:00 start is refused: a toast appears, the timer screen
        // stays open, and end_time remains 22:00.
        setTime(window.tvIntervalEnd, 19, 0);
        menu(window, R.id.action_finish);
        assertEquals("结束时间须大于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(window.isFinishing());
        assertEquals("22:00", cloud().get("linkages", linkage.get("id").getAsLong()).get("end_time").getAsString());
    }

    @Test
    public void leavingANewLinkageWithoutConditionsAsksFirst() {
        JsonObject linkage = cloud().put("linkages", json("{name:'空的',house_id:60000,enable:true,start_time:'',end_time:''}"));
        LinkageAddDeviceActivity editor = Driver.start(LinkageAddDeviceActivity.class,
                intent(LinkageAddDeviceActivity.class, linkage.get("id").getAsLong()));
        // The linkage has no time window, so the editor shows btnTimer and hides clTimer; waiting
        // for both means the linkage has loaded.
        waitFor(() -> editor.btnTimer.getVisibility() == View.VISIBLE && editor.clTimer.getVisibility() == View.GONE);
        // Back on a linkage without conditions asks first, with a message; the negative button
        // keeps the editor open, and a second back confirmed with the positive button closes it.
        editor.onBackPressed();
        AlertDialog ask = alert();
        assertEquals(View.VISIBLE, ask.findViewById(android.R.id.message).getVisibility());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the finish requested by the confirm run before isFinishing is checked.
        Driver.idle();
        assertTrue(editor.isFinishing());
    }
}
