/*
 * Checks that each entry of the room screen's bottom bar starts its appliance screen with room 101
 * in the intent, and that the new-air entry shows a toast instead. opens() taps an entry, takes
 * the next intent the room screen started, and compares its target class and room extra.
 */
package com.mimevo.app.android.feature.room.bottom;

import static com.mimevo.app.android.Driver.nextIntent;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.feature.room.bottom.Appliances.open;
import static com.mimevo.app.android.feature.room.bottom.Appliances.toast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mimevo.app.android.Driver;
import com.mimevo.app.android.feature.room.RoomDetailActivity;
import com.mimevo.app.android.feature.room.bottom.aircleaner.AirCleanerActivity;
import com.mimevo.app.android.feature.room.bottom.airswitch.AirSwitchActivity;
import com.mimevo.app.android.feature.room.bottom.robot.CleanRobotActivity;
import com.mimevo.app.android.feature.room.bottom.socket.SocketActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The room screen's bottom bar opens the room's appliance screens, each with the room. */
@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {
    private static final long ROOM = 101;

    private static void opens(RoomDetailActivity room, View entry, Class<? extends Activity> screen, String extra) {
        tap(entry);
        Intent intent = nextIntent(room);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing or misnamed extra fails against 101.
        assertEquals(ROOM, intent.getLongExtra(extra, 0));
    }

    @Test
    public void bottomBarOpensEachApplianceScreenOfTheRoom() {
        // Only signs in; no room or device record is put in this test.
        Driver.signIn();
        RoomDetailActivity room = open(RoomDetailActivity.class, ctx -> RoomDetailActivity.actionStart(ctx, ROOM));
        // The extra's key differs by screen: extra_room_id for most, room_id for the purifier and
        // the robot.
        opens(room, room.tvVoice, SmartAudioListActivity.class, "extra_room_id");
        opens(room, room.tvAirCondition, AirConditionerListActivity.class, "extra_room_id");
        opens(room, room.tvHeating, UndergroundHeatListActivity.class, "extra_room_id");
        opens(room, room.tvAirCleaner, AirCleanerActivity.class, "room_id");
        opens(room, room.tvSocket, SocketActivity.class, "extra_room_id");
        opens(room, room.tvCleanRobot, CleanRobotActivity.class, "room_id");
        opens(room, room.tvAirSwitch, AirSwitchActivity.class, "extra_room_id");

        // With no new-air device put, this entry shows its toast for a room without one.
        tap(room.tvNewWind);
        toast("暂无新风，请先添加");
    }
}
