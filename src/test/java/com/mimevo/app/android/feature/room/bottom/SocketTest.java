/*
 * Robolectric tests for one socket with two slots in room 30950. They cover opening the socket
 * from the room's list and switching a slot on, a slot change sent as if from another phone that
 * shows on the open detail screen, and a refused press when the socket is offline. Each check
 * reads both the switches on screen and the slot's stored POWER value.
 */
package com.mimevo.app.android.feature.room.bottom;

import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.room.bottom.Appliances.device;
import static com.mimevo.app.android.feature.room.bottom.Appliances.open;
import static com.mimevo.app.android.feature.room.bottom.Appliances.otherPhone;
import static com.mimevo.app.android.feature.room.bottom.Appliances.press;
import static com.mimevo.app.android.feature.room.bottom.Appliances.stored;
import static com.mimevo.app.android.feature.room.bottom.Appliances.toast;
import static com.mimevo.app.android.feature.room.bottom.Appliances.value;
import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.room.bottom.socket.SocketActivity;
import com.mimevo.app.android.feature.room.bottom.socket.SocketDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room's sockets: the list, a socket's slots on/off, the house's slot updates over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {
    private static final long ROOM = 30950;

    /**
     * Socket 30951 owns slot 30952 (endpoint 1, off) and slot 30953 (USB, endpoint 2, on); the
     * offline test calls this again with online '0'.
     */
    private static void socket(String online) {
        device("sockets", "{id:30951,name:'墙插',serial:'T30951',product_id:'SK01',room_id:30950,online:'" + online + "'}");
        device("socket_slots", "{id:30952,name:'插孔',type:0,endpoint:'1',socket_id:30951,enable:true}", "POWER=0");
        device("socket_slots", "{id:30953,name:'USB',type:1,endpoint:'2',socket_id:30951,enable:true}", "POWER=1");
    }

    @Before
    public void roomWithASocket() {
        Appliances.room(ROOM);
        socket("1");
    }

    private static CompoundButton slot(SocketDetailActivity detail, int position) {
        return row(detail.rvSlot, position).findViewById(R.id.switch_slot);
    }

    /**
     * Opens the detail screen for socket 30951 and returns only after both slots are listed, so
     * callers can read rows 0 and 1 at once.
     */
    private static SocketDetailActivity detail() {
        SocketDetailActivity detail = open(SocketDetailActivity.class, ctx -> SocketDetailActivity.actionStart(ctx, 30951));
        waitFor(() -> detail.rvSlot.getAdapter().getItemCount() == 2);
        return detail;
    }

    @Test
    public void listOpensTheSocketWhoseSlotTurnsOn() {
        SocketActivity list = open(SocketActivity.class, ctx -> SocketActivity.actionStart(ctx, ROOM));
        waitFor(() -> list.rvDetail.getAdapter().getItemCount() == 1);
        assertEquals("墙插", ((TextView) row(list.rvDetail, 0).findViewById(R.id.tv_socket_name)).getText().toString());
        row(list.rvDetail, 0).findViewById(R.id.cl_item).performClick();
        SocketDetailActivity detail = follow(list, SocketDetailActivity.class);
        waitFor(() -> detail.rvSlot.getAdapter().getItemCount() == 2);
        assertEquals("USB", ((TextView) row(detail.rvSlot, 1).findViewById(R.id.tv_slot)).getText().toString());
        assertEquals(true, slot(detail, 1).isChecked());

        // Slot 30952 starts off, so the press is expected to store POWER 1.
        press(slot(detail, 0));
        stored("socket_slots", 30952, "POWER", "1");
        toast("操作成功");
    }

    @Test
    public void slotTurnedOffByAnotherPhoneTurnsOffOnTheScreen() {
        SocketDetailActivity detail = detail();
        // Sends the off command for endpoint 2 (slot 30953) and waits for its switch to clear. A
        // wait that times out on any of the first three tries loops back and resends, and a fourth
        // failure is rethrown, so the command goes out at most four times.
        for (int i = 0; slot(detail, 1).isChecked(); i++) {
            otherPhone("/sockets/30951/slot/2/property?property_name=POWER&value=0");
            try {
                waitFor(() -> !slot(detail, 1).isChecked());
            } catch (AssertionError e) {
                if (i == 3) {
                    throw e;
                }
            }
        }
        // The command must also have stored POWER 0 for the USB slot.
        assertEquals("0", value("socket_slots", 30953, "POWER"));
    }

    @Test
    public void offlineSocketRefuses() {
        socket("0");
        SocketDetailActivity detail = detail();
        press(slot(detail, 0));
        toast("设备已离线");
        // The refused press keeps slot 30952 at its seeded POWER 0.
        assertEquals("0", value("socket_slots", 30952, "POWER"));
    }
}
