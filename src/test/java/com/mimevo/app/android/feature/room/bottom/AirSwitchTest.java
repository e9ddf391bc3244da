/*
 * Checks the air switch screen of room 30960, where one switch record owns two channel records by
 * switch_id: channel 1 off and channel 2 on. The screen shows the switch as a single outer row
 * with a nested list of its channels, and channel() walks that nesting to reach a channel's
 * toggle. Turning a channel on writes at once, while turning it off goes through a confirm dialog.
 */
package com.mimevo.app.android.feature.room.bottom;

import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.room.bottom.Appliances.device;
import static com.mimevo.app.android.feature.room.bottom.Appliances.open;
import static com.mimevo.app.android.feature.room.bottom.Appliances.press;
import static com.mimevo.app.android.feature.room.bottom.Appliances.stored;
import static com.mimevo.app.android.feature.room.bottom.Appliances.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.room.bottom.airswitch.AirSwitchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The room's air switches: their channels on, and off after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class AirSwitchTest {
    private static final long ROOM = 30960;

    @Before
    public void roomWithAnAirSwitch() {
        Appliances.room(ROOM);
        device("airswitches", "{id:30961,name:'总闸',serial:'T30961',product_id:'AS01',gateway_id:501,room_id:30960,online:'1'}");
        device("airswitch_channels", "{id:30962,name:'照明',num:1,switch_id:30961}", "POWER=0");
        device("airswitch_channels", "{id:30963,name:'厨房',num:2,switch_id:30961}", "POWER=1");
    }

    private static CompoundButton channel(AirSwitchActivity screen, int position) {
        // Always the first outer row, since the room has one switch; position picks the channel
        // inside its nested list.
        View row = row(screen.rvSwitchAndProperty, 0);
        return row(row.findViewById(R.id.rv_property), position).findViewById(R.id.switch_property);
    }

    private static AirSwitchActivity airSwitch() {
        AirSwitchActivity screen = open(AirSwitchActivity.class, ctx -> AirSwitchActivity.actionStart(ctx, ROOM));
        // One outer row holding two nested channels confirms that the switch grouped both channel
        // records.
        waitFor(() -> screen.rvSwitchAndProperty.getAdapter().getItemCount() == 1);
        View row = row(screen.rvSwitchAndProperty, 0);
        assertEquals("总闸", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_property)).getAdapter().getItemCount());
        return screen;
    }

    @Test
    public void channelTurnsOnAndTurnsOffOnlyWhenConfirmed() {
        AirSwitchActivity screen = airSwitch();
        // Channel 1 goes from POWER 0 to 1 with no dialog.
        press(channel(screen, 0));
        stored("airswitch_channels", 30962, "POWER", "1");
        toast("操作成功");

        press(channel(screen, 0));
        // Cancelling the off dialog leaves the toggle checked.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(channel(screen, 0).isChecked());
        // The toast count is taken after the cancel, so the wait below shows that the confirmed
        // off adds one new toast, whatever its text.
        int toasts = ShadowToast.shownToastCount();

        press(channel(screen, 0));
        press(DialogInterface.BUTTON_POSITIVE);
        stored("airswitch_channels", 30962, "POWER", "0");
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
    }
}
