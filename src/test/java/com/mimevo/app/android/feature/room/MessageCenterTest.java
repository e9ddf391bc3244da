/*
 * Checks the sensor screens. MessageCenterActivity lists a room's sensors, and MessageLogActivity
 * shows one sensor's messages grouped by day and loaded page by page. The centre is reached from
 * the room screen's sensor grid or started with a DevRoomDO extra. The log is reached from a row's
 * more button or started with a RoomSensor extra. Expected counts come from the cloud's messages
 * table and are compared with entries.
 */
package com.mimevo.app.android.feature.room;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.room.RoomDetailTest.room;
import static com.mimevo.app.android.feature.room.RoomDetailTest.set;
import static com.mimevo.app.android.feature.room.RoomDetailTest.text;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.message.SensorLog;
import com.mimevo.app.android.bean.room.RoomSensor;
import com.mimevo.app.android.feature.room.sensor.MessageCenterActivity;
import com.mimevo.app.android.feature.room.sensor.MessageHeadAndLogAdapter;
import com.mimevo.app.android.feature.room.sensor.MessageLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The room's sensors: the message centre from the room screen's sensor grid, a sensor's paged log. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    @Before
    public void sensors() {
        set("smokesensors", 20303, "ALARM", "0");
        Driver.signIn();
    }

    /**
     * Sums the messages held in every day group, leaving the group headers out. For example, 60
     * messages spread over three days still sum to 60.
     */
    private static int entries(MessageLogActivity log) {
        int n = 0;
        for (SensorLog day : ((MessageHeadAndLogAdapter) log.rvHeadAndLog.getAdapter()).getData()) {
            n += day.getRoomSensors().size();
        }
        return n;
    }

    @Test
    public void sensorGridOpensTheRoomsSensorsAndADoorsLog() {
        RoomDetailActivity room = room();
        row(room.rvSensor, 0).findViewById(R.id.ll_item).performClick();
        MessageCenterActivity centre = follow(room, MessageCenterActivity.class);
        // The living room has three sensors; row 1 is the door sensor and row 2 the smoke sensor.
        waitFor(() -> centre.rvMessage.getAdapter().getItemCount() == 3);
        assertEquals("客厅", text(row(centre.rvMessage, 1), R.id.tv_room));
        assertEquals("门磁", text(row(centre.rvMessage, 1), R.id.tv_device));

        tap(row(centre.rvMessage, 1).findViewById(R.id.iv_more));
        MessageLogActivity log = follow(centre, MessageLogActivity.class);
        assertEquals("入户门磁", log.tvTitle.getText().toString());
        // The expected count is every message the cloud holds for device 20302.
        int stored = cloud().list("messages", o -> o.get("deviceId").getAsLong() == 20302).size();
        waitFor(() -> entries(log) == stored);
        // The first entry of the adapter's first group must come from the door sensor.
        SensorLog newest = ((MessageHeadAndLogAdapter) log.rvHeadAndLog.getAdapter()).getData().get(0);
        assertEquals("DOOR_SENSOR", newest.getRoomSensors().get(0).getDeviceType());
    }

    @Test
    public void smokeRowTellsItsStateInADialog() {
        JsonObject room = cloud().get("rooms", RoomDetailTest.ROOM);
        Intent intent = new Intent(App.getInstance(), MessageCenterActivity.class);
        // The room is passed carrying only its id and name, both copied from the cloud's room 101.
        com.mimevo.app.android.bean.base.DevRoomDO devRoom = new com.mimevo.app.android.bean.base.DevRoomDO();
        devRoom.setId(room.get("id").getAsLong());
        devRoom.setName(room.get("name").getAsString());
        intent.putExtra(MessageCenterActivity.EXTRA_ROOM, devRoom);
        MessageCenterActivity centre = start(MessageCenterActivity.class, intent);
        waitFor(() -> centre.rvMessage.getAdapter().getItemCount() == 3);
        // Setup stores ALARM 0 for smoke sensor 20303, so its row reads as normal and its dialog
        // names the room.
        assertEquals("烟感正常", text(row(centre.rvMessage, 2), R.id.tv_content));
        tap(row(centre.rvMessage, 2).findViewById(R.id.iv_more));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客厅烟感一切正常", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void logIsLoadedFiftyAtATimeUntilTheEnd() {
        // Adds a motion sensor in room 102 with 60 messages whose values alternate between 0 and
        // 1.
        cloud().put("infraredsensors", JsonParser.parseString(
                "{id:20320,name:'厨房人体感应',room_id:102,enable:true,online:'1'}").getAsJsonObject());
        long now = System.currentTimeMillis();
        for (int i = 0; i < 60; i++) {
            // Each message is i hours older than now, so message 59 is 59 hours old and the set
            // spans at least three calendar days.
            cloud().put("messages", JsonParser.parseString("{deviceId:20320,deviceName:'厨房人体感应',"
                    + "deviceType:'INFRARED_SENSOR',deviceProperty:'ALARM',deviceValue:'" + (i % 2) + "',time:"
                    + (now - i * 3600000L) + "}").getAsJsonObject());
        }
        RoomSensor sensor = new RoomSensor();
        sensor.setDeviceId(20320);
        sensor.setDeviceName("厨房人体感应");
        sensor.setDeviceType("INFRARED_SENSOR");
        Intent intent = new Intent(App.getInstance(), MessageLogActivity.class);
        intent.putExtra(MessageLogActivity.EXTRA_SENSOR, sensor);
        MessageLogActivity log = start(MessageLogActivity.class, intent);
        // The first page holds 50 messages.
        waitFor(() -> entries(log) == 50);
        // Scrolled to its end, the list asks for the next page, which holds the last ten.
        waitFor(() -> {
            // Each poll scrolls to the last row and lays it out, until the second page brings the
            // total to 60, which is 50 plus the last 10.
            log.rvHeadAndLog.scrollToPosition(log.rvHeadAndLog.getAdapter().getItemCount() - 1);
            row(log.rvHeadAndLog, log.rvHeadAndLog.getAdapter().getItemCount() - 1);
            return entries(log) == 60;
        });
    }
}
