/*
 * Drives the cleaning robot screen of room 30940 and its timer screens. Before each test a robot
 * record is put with battery 76, power 1 and mode smart. robot() opens the screen by room and
 * waits for the battery bar, and each tap's effect is then read back from the cloud with stored().
 * Modes, directions and power each write a single string property of the same record, so a later
 * mode tap overwrites the mode set by an earlier one.
 */
package com.mimevo.app.android.feature.room.bottom;

import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.room.bottom.Appliances.click;
import static com.mimevo.app.android.feature.room.bottom.Appliances.device;
import static com.mimevo.app.android.feature.room.bottom.Appliances.open;
import static com.mimevo.app.android.feature.room.bottom.Appliances.pick;
import static com.mimevo.app.android.feature.room.bottom.Appliances.press;
import static com.mimevo.app.android.feature.room.bottom.Appliances.stored;
import static com.mimevo.app.android.feature.room.bottom.Appliances.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.room.bottom.robot.CleanRobotActivity;
import com.mimevo.app.android.feature.room.bottom.robot.CleanRobotTimerConfigActivity;
import com.mimevo.app.android.feature.room.bottom.robot.CleanRobotTimerListActivity;
import com.mimevo.app.android.feature.room.bottom.robot.CleanRobotTimerWeekdayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room's cleaning robot: battery, modes, direction, start/pause and the timer screens. */
@RunWith(RobolectricTestRunner.class)
public class CleanRobotTest {
    private static final long ROOM = 30940;

    @Before
    public void roomWithARobot() {
        Appliances.room(ROOM);
        device("sweepingrobots", "{id:30941,name:'扫地机',serial:'T30941',product_id:'SR01',room_id:30940,online:'1'}",
                "electricity_left=76", "power=1", "mode=smart");
    }

    private static CleanRobotActivity robot() {
        CleanRobotActivity robot = open(CleanRobotActivity.class, ctx -> CleanRobotActivity.actionStart(ctx, ROOM));
        // The battery bar's progress comes from electricity_left, so reaching 76 means the
        // properties have loaded.
        waitFor(() -> robot.pbBattery.getProgress() == 76);
        return robot;
    }

    @Test
    public void robotTakesModesDirectionsAndStartPause() {
        CleanRobotActivity robot = robot();
        click(robot.tvWall);
        stored("sweepingrobots", 30941, "mode", "wall_follow");
        // Wall mode stores wall_follow, and the state hint changes with it.
        assertEquals("沿墙", robot.tvStateHint.getText().toString());
        toast("操作成功");
        click(robot.tvBow);
        pick(1);
        // Bow and spiral each open a list, and item 1 picks left_bow and right_spiral
        // respectively.
        stored("sweepingrobots", 30941, "mode", "left_bow");
        click(robot.tvScrew);
        pick(1);
        stored("sweepingrobots", 30941, "mode", "right_spiral");
        click(robot.tvRecharge);
        // Recharge stores chargego directly, with no list.
        stored("sweepingrobots", 30941, "mode", "chargego");
        click(robot.ivTop);
        // Direction taps write direction_control, a property the record did not start with.
        stored("sweepingrobots", 30941, "direction_control", "forward");
        click(robot.ivLeft);
        stored("sweepingrobots", 30941, "direction_control", "turn_left");
        click(robot.ivAction);
        // The action button toggles power from 1 to 0 and back to 1.
        stored("sweepingrobots", 30941, "power", "0");
        click(robot.ivAction);
        stored("sweepingrobots", 30941, "power", "1");
    }

    @Test
    public void timerScreensChooseModeAndRepeat() {
        CleanRobotActivity robot = robot();
        click(robot.tvTimer);
        CleanRobotTimerListActivity timers = follow(robot, CleanRobotTimerListActivity.class);
        shadowOf(timers).clickMenuItem(R.id.action_add_timer);
        CleanRobotTimerConfigActivity config = follow(timers, CleanRobotTimerConfigActivity.class);
        click(config.clClean);
        // Item 2 of the clean-mode list, once confirmed, shows the same label the main screen
        // shows for wall mode.
        pick(2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("沿墙", config.tvCleanMode.getText().toString());
        click(config.clRepeat);
        // The repeat row opens the weekday screen; the test only checks that it opens, then saves
        // from the config screen.
        follow(config, CleanRobotTimerWeekdayActivity.class);
        shadowOf(config).clickMenuItem(R.id.action_save);
        // With no time or repeat set, the save toast is matched exactly, line breaks included.
        toast("time:00:00\n repeatMode:\n cleanMode:");
    }
}
