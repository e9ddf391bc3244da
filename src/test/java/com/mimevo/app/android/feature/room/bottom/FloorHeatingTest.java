/*
 * Checks the floor heating list and heater screen of room 30910 against a heater record that
 * carries its own limits, LOWTEMP 5 and UPTEMP 30. heater() puts that record with a chosen online
 * flag and target temperature. The setup puts it online at 25, and the limit test puts it again
 * offline at 30. Taps are checked by waiting with stored() for the written property.
 */
package com.mimevo.app.android.feature.room.bottom;

import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.room.bottom.Appliances.click;
import static com.mimevo.app.android.feature.room.bottom.Appliances.device;
import static com.mimevo.app.android.feature.room.bottom.Appliances.open;
import static com.mimevo.app.android.feature.room.bottom.Appliances.stored;
import static com.mimevo.app.android.feature.room.bottom.Appliances.toast;
import static com.mimevo.app.android.feature.room.bottom.Appliances.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mimevo.app.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room's floor heating: the list, a heater's target temperature within its limits, lock and power. */
@RunWith(RobolectricTestRunner.class)
public class FloorHeatingTest {
    private static final long ROOM = 30910;

    /**
     * online and temp are passed as strings because both go into the record's text fields and
     * properties.
     */
    private static void heater(String online, String temp) {
        device("floorheating", "{id:30911,name:'地暖',serial:'T30911',product_id:'FH01',room_id:30910,online:'" + online + "'}",
                "POWER=1", "TEMP=" + temp, "CURRENTTEMP=20", "CHILDLOCK=1", "LOWTEMP=5", "UPTEMP=30");
    }

    @Before
    public void roomWithAHeater() {
        Appliances.room(ROOM);
        heater("1", "25");
    }

    @Test
    public void listOpensTheHeaterWhichTakesTemperatureLockAndPower() {
        UndergroundHeatListActivity list = open(UndergroundHeatListActivity.class,
                ctx -> UndergroundHeatListActivity.actionStart(ctx, ROOM));
        waitFor(() -> list.rvDevice.getAdapter().getItemCount() == 1);
        assertEquals("地暖", ((TextView) row(list.rvDevice, 0).findViewById(R.id.tv_name)).getText().toString());
        row(list.rvDevice, 0).findViewById(R.id.cl_item).performClick();
        UndergroundHeatActivity heat = follow(list, UndergroundHeatActivity.class);
        waitFor(() -> "25".contentEquals(heat.tvTemperature.getText()));
        assertEquals("当前室温:20℃", heat.tvRoomTemperature.getText().toString());
        // The status line shows the heating label, and CURRENTTEMP 20 fills the room line.
        assertEquals("制热工作", heat.tvSpeed.getText().toString());

        click(heat.ibMinus);
        // Minus lowers TEMP by one, from 25 to 24.
        stored("floorheating", 30911, "TEMP", "24");
        click(heat.ibLock);
        // CHILDLOCK goes from 1 to 2, and the lock button becomes selected.
        stored("floorheating", 30911, "CHILDLOCK", "2");
        assertTrue(heat.ibLock.isSelected());
        click(heat.tvPower);
        stored("floorheating", 30911, "POWER", "0");
        // With power 0 the add button is disabled.
        assertTrue(!heat.ibAdd.isEnabled());
    }

    @Test
    public void temperatureStopsAtTheHeatersLimitAndAnOfflineHeaterRefuses() {
        // Puts the heater again, offline and already at its UPTEMP of 30.
        heater("0", "30");
        UndergroundHeatActivity heat = open(UndergroundHeatActivity.class, ctx -> UndergroundHeatActivity.start(ctx, 30911));
        waitFor(() -> "30".contentEquals(heat.tvTemperature.getText()));
        click(heat.ibAdd);
        // At the upper limit, add gets the limit toast even though the heater is offline, so the
        // limit is checked before the online state.
        toast("已到最高温度");
        click(heat.ibMinus);
        // Minus is within range, so it reaches the offline refusal and TEMP stays 30.
        toast("设备已离线");
        assertEquals("30", value("floorheating", 30911, "TEMP"));
    }
}
