/*
 * Drives the air conditioner list and both kinds of control screen for room 30900. Before each
 * test, records are put in the cloud for a water unit at 26 degrees and for a conditioner-module
 * address at 24, tied to module 30905 and to the room. The list is reached through actionStart
 * with the room, and a row opens the matching screen through follow. Each tap is checked by
 * waiting with stored() for the written property. The last three tests open the water unit by
 * device id to check the temperature limits, the offline refusal and a missing device.
 */
package com.mimevo.app.android.feature.room.bottom;

import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.room.bottom.Appliances.click;
import static com.mimevo.app.android.feature.room.bottom.Appliances.device;
import static com.mimevo.app.android.feature.room.bottom.Appliances.open;
import static com.mimevo.app.android.feature.room.bottom.Appliances.pick;
import static com.mimevo.app.android.feature.room.bottom.Appliances.stored;
import static com.mimevo.app.android.feature.room.bottom.Appliances.toast;
import static com.mimevo.app.android.feature.room.bottom.Appliances.value;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.mimevo.app.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The room's air conditioners: the list of water air conditioners and conditioner-module addresses,
 * each kind's control screen, and the limits and refusals they show.
 */
@RunWith(RobolectricTestRunner.class)
public class AirConditionerTest {
    private static final long ROOM = 30900;

    @Before
    public void roomWithTwoConditioners() {
        Appliances.room(ROOM);
        device("waterairconditioner", "{id:30901,name:'水空调',serial:'T30901',product_id:'8F10',room_id:30900,online:'1'}",
                "POWER=1", "TEMP=26", "CURRENTTEMP=28", "MODE=1", "WIND=2", "CHILDLOCK=1");
        // The list is expected to show two rows for these three records: the water unit first,
        // then an entry that opens the module item screen showing the address's temperature 24.
        device("conditionermodules", "{id:30905,name:'模块',serial:'T30905',product_id:'1E10',gateway_id:501,online:'1'}");
        device("conditionermodule_addresses", "{id:30906,name:'中央空调',endpoint:'3',type:0,device_id:30905,room_id:30900,enable:true}",
                "POWER=1", "TEMP=24", "CURRENTTEMP=27", "MODE=1", "WIND=1");
    }

    private static AirConditionerListActivity list() {
        AirConditionerListActivity list = open(AirConditionerListActivity.class,
                ctx -> AirConditionerListActivity.actionStart(ctx, ROOM));
        // Waiting for both rows lets the list finish loading before any row is read.
        waitFor(() -> list.rvDevice.getAdapter().getItemCount() == 2);
        return list;
    }

    private static AirConditionerActivity waterAirConditioner() {
        AirConditionerListActivity list = list();
        View first = row(list.rvDevice, 0);
        // Row 0 is the water unit, checked by name before it is opened.
        assertEquals("水空调", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.findViewById(R.id.cl_item).performClick();
        AirConditionerActivity ac = follow(list, AirConditionerActivity.class);
        waitFor(() -> "26".contentEquals(ac.tvTemperature.getText()));
        return ac;
    }

    @Test
    public void waterAirConditionerTakesTemperatureModeWindLockAndPower() {
        AirConditionerActivity ac = waterAirConditioner();
        assertEquals("当前室温:28℃", ac.tvRoomTemperature.getText().toString());
        // WIND 2 gives the middle speed label, and CURRENTTEMP 28 fills the room line.
        assertEquals("中速", ac.tvSpeed.getText().toString());

        click(ac.ibAdd);
        // One add tap raises TEMP by one, from 26 to 27, both in the cloud and on screen.
        stored("waterairconditioner", 30901, "TEMP", "27");
        assertEquals("27", ac.tvTemperature.getText().toString());
        toast("操作成功");
        click(ac.ibSchemaHeat);
        stored("waterairconditioner", 30901, "MODE", "2");
        click(ac.ibSpeed);
        // The speed list is zero-based against WIND: item 2 stores 3 here, and item 1 on the
        // module screen stores 2.
        pick(2);
        stored("waterairconditioner", 30901, "WIND", "3");
        assertEquals("高速", ac.tvSpeed.getText().toString());
        click(ac.ibLock);
        // One tap takes CHILDLOCK from 1 to 2.
        stored("waterairconditioner", 30901, "CHILDLOCK", "2");
        click(ac.tvPower);
        stored("waterairconditioner", 30901, "POWER", "0");
        assertEquals(View.VISIBLE, ac.clTopOff.getVisibility());
        // With power 0 the off banner shows and add becomes disabled; the wait lets that change
        // arrive after the write.
        waitFor(() -> !ac.ibAdd.isEnabled());
    }

    @Test
    public void moduleAddressTakesModeWindTemperatureAndPower() {
        AirConditionerListActivity list = list();
        row(list.rvDevice, 1).findViewById(R.id.cl_item).performClick();
        ConditionerModuleItemActivity module = follow(list, ConditionerModuleItemActivity.class);
        waitFor(() -> "24".contentEquals(module.tvTemperature.getText()));

        click(module.ibSchemaDrying);
        // Drying mode stores MODE 4 and updates the mode label.
        stored("conditionermodule_addresses", 30906, "MODE", "4");
        assertEquals("除湿", module.tvSchema.getText().toString());
        click(module.ibSpeed);
        pick(1);
        stored("conditionermodule_addresses", 30906, "WIND", "2");
        click(module.ibMinus);
        // Minus lowers the address's TEMP by one, from 24 to 23.
        stored("conditionermodule_addresses", 30906, "TEMP", "23");
        click(module.tvPower);
        stored("conditionermodule_addresses", 30906, "POWER", "0");
    }

    @Test
    public void temperatureStopsAtItsLimitsAndAnOfflineDeviceRefuses() {
        // Puts the same id again, now offline and at 35; the screen reading 35 below shows that
        // this record is the one served.
        Appliances.device("waterairconditioner", "{id:30901,name:'水空调',serial:'T30901',product_id:'8F10',room_id:30900,online:'0'}",
                "POWER=1", "TEMP=35", "CURRENTTEMP=28", "MODE=1", "WIND=2", "CHILDLOCK=1");
        // Opened by device id through start, skipping the list.
        AirConditionerActivity ac = open(AirConditionerActivity.class, ctx -> AirConditionerActivity.start(ctx, 30901));
        waitFor(() -> "35".contentEquals(ac.tvTemperature.getText()));
        click(ac.ibAdd);
        // At 35 the add tap is refused with the top-limit toast, ahead of any offline refusal, and
        // TEMP stays 35.
        toast("已到最高温度");
        assertEquals("35", value("waterairconditioner", 30901, "TEMP"));

        click(ac.ibSchemaCold);
        // A mode tap on the offline unit is refused with the offline toast, so MODE stays 1.
        toast("设备已离线");
        assertEquals("1", value("waterairconditioner", 30901, "MODE"));
    }

    @Test
    public void withoutAReportedTemperatureTheLowerLimitHolds() {
        // There is no TEMP property this time, so the room temperature line is what shows the
        // screen has loaded.
        device("waterairconditioner", "{id:30901,name:'水空调',serial:'T30901',product_id:'8F10',room_id:30900,online:'1'}",
                "POWER=1", "CURRENTTEMP=28", "MODE=1", "WIND=2", "CHILDLOCK=1");
        AirConditionerActivity ac = open(AirConditionerActivity.class, ctx -> AirConditionerActivity.start(ctx, 30901));
        waitFor(() -> "当前室温:28℃".contentEquals(ac.tvRoomTemperature.getText()));
        click(ac.ibMinus);
        toast("已到最低温度");
        click(ac.ibAdd);
        // After minus is refused at the lower limit, one add stores 5.
        stored("waterairconditioner", 30901, "TEMP", "5");
    }

    @Test
    public void missingDeviceSaysSo() {
        open(AirConditionerActivity.class, ctx -> AirConditionerActivity.start(ctx, 30999));
        // An id with no record gives a toast naming the table and the id.
        toast("不存在: waterairconditioner 30999");
    }
}
