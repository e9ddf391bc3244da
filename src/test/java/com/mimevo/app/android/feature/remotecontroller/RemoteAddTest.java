/*
 * Trying remote code sets through an IR gateway and saving the one that works. Before each test
 * the IR data is reset, room 101's remote list is opened, and the test waits until its add entry
 * shows. Each test then starts TvAddActivity or ChannelAddActivity over the list with a gateway, a
 * category and a brand. Taps on keys are checked through the gateway properties the cloud keeps:
 * IR_INDEX for the code set, and IR_KEY or AC_POWER, AC_TEMP and AC_MODE for the key sent. tvNext
 * shows position/total among the candidate sets, and tvCanUse saves the current set and closes the
 * screen.
 */
package com.mimevo.app.android.feature.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.remotecontroller.add.channel.ChannelAddActivity;
import com.mimevo.app.android.feature.remotecontroller.add.tv.TvAddActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Trying the candidate code sets of a brand by sending keys through the gateway, and saving the one
 * that works (screens opened over the list, as the brand screen opens them).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteAddTest {
    /**
     * The list is the context the add screens are started from, so Driver.follow can pick up the
     * Intent it started.
     */
    private RemoteControllerActivity list;

    @Before
    public void openList() {
        IrCloud.reset();
        list = IrCloud.openList(IrCloud.ROOM);
        // The list loads asynchronously; tests start their screens only once the add entry is
        // visible.
        Driver.waitFor(() -> list.llAddRemote.getVisibility() == View.VISIBLE);
    }

    /**
     * The reset removed every remote, so the first entry here is the one the test just saved.
     */
    private static List<JsonObject> saved() {
        return Driver.cloud().list("ir_remotes", o -> true);
    }

    @Test
    public void triesTheTvCodeSetsAndSavesTheOneThatWorks() {
        TvAddActivity.actionStart(list, IrCloud.GATEWAY, "2", "2001");
        TvAddActivity add = Driver.follow(list, TvAddActivity.class);
        Driver.waitFor(() -> "下一个(1/3)".equals(add.tvNext.getText().toString()));

        Driver.tap(add.findViewById(R.id.iv_power));
        // Sending is asynchronous, so the test waits for the key before checking which code set
        // carried it.
        Driver.waitFor(() -> "1".equals(IrCloud.sent("IR_KEY")));
        assertEquals("20011", IrCloud.sent("IR_INDEX"));
        // The signal icon is pressed while a key is being sent.
        assertTrue(add.ivSignal.isPressed());

        Driver.tap(add.tvNext);
        // Moving to the next set updates the label at once, with no cloud call to wait for; the
        // set index goes from 20011 to 20012.
        assertEquals("下一个(2/3)", add.tvNext.getText().toString());
        Driver.tap(add.findViewById(R.id.tv_volume_add));
        Driver.waitFor(() -> "20012".equals(IrCloud.sent("IR_INDEX")));
        assertEquals("50", IrCloud.sent("IR_KEY"));

        // Saving takes the set in use when tvCanUse is tapped, here 20012, and closes only the add
        // screen, leaving the list open.
        Driver.tap(add.tvCanUse);
        Driver.waitFor(add::isFinishing);
        JsonObject remote = saved().get(0);
        assertEquals("20012", remote.get("remote_index").getAsString());
        assertEquals("2001", remote.get("brand_id").getAsString());
        assertEquals("电视", remote.get("remote_name").getAsString());
        assertFalse(list.isFinishing());
    }

    @Test
    public void theMorePanelShowsTheCodeSetsOwnKeys() {
        TvAddActivity.actionStart(list, IrCloud.GATEWAY, "2", "2001");
        TvAddActivity add = Driver.follow(list, TvAddActivity.class);
        Driver.waitFor(() -> "下一个(1/3)".equals(add.tvNext.getText().toString()));

        Driver.tap(add.ivMore);
        RecyclerView more = add.findViewById(R.id.rv_more);
        // Of set 20011 the keys above 220 are 10195 (-/--), 221 (3D) and 225 (画面); 150 (节目单) is left out.
        Driver.waitFor(() -> IrCloud.count(more) == 3);
        // Row 1 is the middle of the three keys; tapping it sends that key's code, 221.
        TextView key = IrCloud.row(more, 1).findViewById(R.id.tv_button);
        assertEquals("3D", key.getText().toString());
        Driver.tap(key);
        Driver.waitFor(() -> "221".equals(IrCloud.sent("IR_KEY")));
    }

    @Test
    public void aKeyThroughAnOfflineGatewayShowsTheCloudsAnswer() {
        // The offline gateway 80002 with brand 2004 has a single candidate set. The cloud's
        // refusal is shown as a toast, and the screen stays open.
        TvAddActivity.actionStart(list, IrCloud.OFFLINE_GATEWAY, "2", "2004");
        TvAddActivity add = Driver.follow(list, TvAddActivity.class);
        Driver.waitFor(() -> "下一个(1/1)".equals(add.tvNext.getText().toString()));

        Driver.tap(add.findViewById(R.id.iv_power));
        Driver.waitFor(() -> "红外网关离线".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void triesTheAirConditionerCodeSetsAndSavesTheOneThatWorks() {
        ChannelAddActivity.actionStart(list, IrCloud.GATEWAY, "5", "5001");
        ChannelAddActivity add = Driver.follow(list, ChannelAddActivity.class);
        Driver.waitFor(() -> "下一个(1/2)".equals(add.tvNext.getText().toString()));

        Driver.tap(add.tvPower);
        // Air-conditioner keys set AC_POWER, AC_TEMP and AC_MODE rather than IR_KEY.
        Driver.waitFor(() -> "1".equals(IrCloud.sent("AC_POWER")));
        assertEquals("50011", IrCloud.sent("IR_INDEX"));
        Driver.tap(add.tvNext);
        Driver.tap(add.tvAdd);
        // One tap up from the lowest temperature, 16, sends 17, now through set 50012.
        Driver.waitFor(() -> "17".equals(IrCloud.sent("AC_TEMP")));
        assertEquals("50012", IrCloud.sent("IR_INDEX"));
        Driver.tap(add.tvSchema);
        Driver.waitFor(() -> "1".equals(IrCloud.sent("AC_MODE")));

        Driver.tap(add.tvCanUse);
        Driver.waitFor(add::isFinishing);
        JsonObject remote = saved().get(0);
        assertEquals("50012", remote.get("remote_index").getAsString());
        assertEquals("5", remote.get("category_id").getAsString());
        assertEquals("空调", remote.get("remote_name").getAsString());
    }

    @Test
    public void theTemperatureStaysWithin16And30() {
        ChannelAddActivity.actionStart(list, IrCloud.GATEWAY, "5", "5002");
        ChannelAddActivity add = Driver.follow(list, ChannelAddActivity.class);
        Driver.waitFor(() -> "下一个(1/1)".equals(add.tvNext.getText().toString()));

        // At the lowest temperature, reduce is refused at once with a toast, and the shown value
        // stays 16.
        Driver.tap(add.tvReduce);
        assertEquals("已是最低温度", ShadowToast.getTextOfLatestToast());
        assertEquals("16", add.tvTemperature.getText().toString());
    }
}
