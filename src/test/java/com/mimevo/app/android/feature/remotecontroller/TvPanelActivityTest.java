/*
 * One end-to-end test of a saved TV remote. The remote is put in IrCloud, then opened from the
 * room list through its iv_detail icon into TvPanelActivity. Three kinds of key are tapped: power,
 * a number key behind ivNum and a button in the more list behind ivMore. Each send is checked
 * through the fields IrCloud.sent reads back.
 */
package com.mimevo.app.android.feature.remotecontroller;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.remotecontroller.panel.TvPanelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A saved TV remote's panel, opened from the list: main, number and more keys go out with its code set. */
@RunWith(RobolectricTestRunner.class)
public class TvPanelActivityTest {
    @Test
    public void sendsTheKeysOfASavedTvRemote() {
        IrCloud.reset();
        IrCloud.putRemote(80911, "2", "2002", "20021", "客厅电视");
        RemoteControllerActivity list = IrCloud.openList(IrCloud.ROOM);
        Driver.waitFor(() -> IrCloud.count(list.rvRemote) == 1);
        Driver.tap(IrCloud.row(list.rvRemote, 0).findViewById(R.id.iv_detail));
        TvPanelActivity panel = Driver.follow(list, TvPanelActivity.class);

        Driver.tap(panel.findViewById(R.id.iv_power));
        Driver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(panel.getString(R.string.toast_operation_success), ShadowToast.getTextOfLatestToast());
        // IR_INDEX is the code set 20021 given to putRemote, and this tap sends IR_KEY 1. The
        // stored remote's POWER property is updated as well.
        assertEquals("20021", IrCloud.sent("IR_INDEX"));
        assertEquals("1", IrCloud.sent("IR_KEY"));
        assertEquals("1", IrCloud.prop(IrCloud.remote(80911), "POWER"));

        // ivNum shows the number pad so that iv_five can be tapped. The wait ends once IR_KEY
        // turns to 81.
        Driver.tap(panel.ivNum);
        Driver.tap(panel.findViewById(R.id.iv_five));
        Driver.waitFor(() -> "81".equals(IrCloud.sent("IR_KEY")));

        Driver.tap(panel.ivMore);
        RecyclerView more = panel.findViewById(R.id.rv_more);
        // The more list holds three buttons; row 2, 信号源, sends IR_KEY 240.
        Driver.waitFor(() -> IrCloud.count(more) == 3);
        TextView input = IrCloud.row(more, 2).findViewById(R.id.tv_button);
        assertEquals("信号源", input.getText().toString());
        Driver.tap(input);
        Driver.waitFor(() -> "240".equals(IrCloud.sent("IR_KEY")));
    }
}
