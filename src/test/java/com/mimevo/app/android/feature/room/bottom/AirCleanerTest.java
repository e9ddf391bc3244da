/*
 * Drives the purifier screens of room 30930 under Robolectric. Before each test a purifier record
 * is put in the cloud with power on, PM2.5 35, filter 80, lock off, mode auto and speed 2. Each
 * test opens the main screen through purifier() and taps controls with the Appliances helpers. It
 * then waits with stored() until the cloud holds the written property, so assertions follow the
 * screen's asynchronous requests and not only its views.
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
import static com.mimevo.app.android.feature.room.bottom.Appliances.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.room.bottom.aircleaner.AirCleanerActivity;
import com.mimevo.app.android.feature.room.bottom.aircleaner.AirCleanerFunctionActivity;
import com.mimevo.app.android.feature.room.bottom.aircleaner.AirCleanerTimerConfigActivity;
import com.mimevo.app.android.feature.room.bottom.aircleaner.AirCleanerTimerListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room's air purifier: its state, filter reset, mode, speed, power, child lock and the timer screens. */
@RunWith(RobolectricTestRunner.class)
public class AirCleanerTest {
    /**
     * Shared by the setup and the start intent; the purifier record's room_id carries the same
     * number, so the screen finds it in this room.
     */
    private static final long ROOM = 30930;

    @Before
    public void roomWithAPurifier() {
        Appliances.room(ROOM);
        // Property values are strings, and the tests compare against these starting values: filter
        // 80 becomes 100 on reset, and speed 2 becomes the picked item's number.
        device("airpurifiers", "{id:30931,name:'净化器',serial:'T30931',product_id:'AP01',room_id:30930,online:'1'}",
                "power=1", "pm25=35", "filter=80", "lock=0", "mode=auto", "speed=2");
    }

    private static AirCleanerActivity purifier() {
        // Started with actionStart and the room id, not a device id; waiting until the PM2.5 view
        // reads 35 means the properties have loaded before any tap.
        AirCleanerActivity cleaner = open(AirCleanerActivity.class, ctx -> AirCleanerActivity.actionStart(ctx, ROOM));
        waitFor(() -> "35".contentEquals(cleaner.tvPm25.getText()));
        return cleaner;
    }

    @Test
    public void purifierResetsItsFilterAndTakesModeSpeedAndPower() {
        AirCleanerActivity cleaner = purifier();
        // The reset label carries the stored filter value 80 as a percentage, and the open panel
        // shows because power is 1.
        assertEquals("滤芯(80%)", cleaner.tvReset.getText().toString());
        assertEquals(View.VISIBLE, cleaner.clOpen.getVisibility());

        click(cleaner.tvReset);
        // The reset is sent only after the confirm dialog's positive button, and the filter then
        // reads 100.
        press(DialogInterface.BUTTON_POSITIVE);
        toast("成功复位");
        stored("airpurifiers", 30931, "filter", "100");
        click(cleaner.tvMode);
        // Item 1 of the mode list stores sleep.
        pick(1);
        stored("airpurifiers", 30931, "mode", "sleep");
        click(cleaner.tvWind);
        // The speed list is zero-based while stored speeds start at 1: item 3 stores 4, and item 0
        // in the next test stores 1.
        pick(3);
        stored("airpurifiers", 30931, "speed", "4");
        click(cleaner.tvPower);
        // One tap takes power from 1 to 0, and the closed view takes over from the open panel.
        stored("airpurifiers", 30931, "power", "0");
        assertEquals(View.VISIBLE, cleaner.tvClose.getVisibility());
    }

    @Test
    public void cancelledResetKeepsTheFilter() {
        AirCleanerActivity cleaner = purifier();
        click(cleaner.tvReset);
        // Cancelling sends nothing. The speed write is awaited before the filter check, so a
        // completed request lies behind that check, and the filter still reads 80.
        press(DialogInterface.BUTTON_NEGATIVE);
        click(cleaner.tvWind);
        pick(0);
        stored("airpurifiers", 30931, "speed", "1");
        assertEquals("80", value("airpurifiers", 30931, "filter"));
    }

    @Test
    public void functionScreenLocksAndOpensTheTimerScreens() {
        AirCleanerActivity cleaner = purifier();
        click(cleaner.tvFunction);
        AirCleanerFunctionActivity function = follow(cleaner, AirCleanerFunctionActivity.class);
        // The switch is pressed, not just clicked, because the screen acts on pressed changes
        // only; lock 0 becomes 1.
        Appliances.press(function.switchChildLock);
        stored("airpurifiers", 30931, "lock", "1");
        assertTrue(function.switchChildLock.isChecked());

        click(function.clTimer);
        AirCleanerTimerListActivity timers = follow(function, AirCleanerTimerListActivity.class);
        // The timer list adds a timer from its menu, which opens the config screen.
        shadowOf(timers).clickMenuItem(R.id.action_add_timer);
        AirCleanerTimerConfigActivity config = follow(timers, AirCleanerTimerConfigActivity.class);
        click(config.clPower);
        pick(1);
        // Item 1 of the power list, once confirmed, shows the off label; saving with no time set
        // shows the time as 00:00.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("关闭", config.tvPower.getText().toString());
        shadowOf(config).clickMenuItem(R.id.action_save);
        toast("time:00:00");
    }
}
