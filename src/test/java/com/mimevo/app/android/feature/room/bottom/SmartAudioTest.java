/*
 * Robolectric tests that seed one audio player into room 30920 through the Appliances helpers,
 * drive the list and detail screens by clicks, and check each click's result in the player's
 * stored properties and the toast shown. The @Before step seeds an online player, and the offline
 * test seeds the same id again with online '0' before opening the detail screen directly.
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

import com.mimevo.app.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room's audio: the list, a player's play/pause, track, volume, power and source. */
@RunWith(RobolectricTestRunner.class)
public class SmartAudioTest {
    private static final long ROOM = 30920;

    /**
     * Seeds player 30921 with the given online flag and the starting values PLAY 1, POWER 1,
     * VOLUME 30 and SOURSE 0, which the assertions below count from.
     */
    private static void player(String online) {
        device("audio", "{id:30921,name:'书房音响',serial:'T30921',product_id:'AU01',room_id:30920,online:'" + online + "'}",
                "PLAY=1", "POWER=1", "VOLUME=30", "SOURSE=0");
    }

    @Before
    public void roomWithAPlayer() {
        Appliances.room(ROOM);
        player("1");
    }

    @Test
    public void listOpensThePlayerWhichPlaysChangesVolumeSourceAndPower() {
        SmartAudioListActivity list = open(SmartAudioListActivity.class, ctx -> SmartAudioListActivity.actionStart(ctx, ROOM));
        waitFor(() -> list.rvDevice.getAdapter().getItemCount() == 1);
        row(list.rvDevice, 0).findViewById(R.id.cl_item).performClick();
        SmartAudioDetailActivity audio = follow(list, SmartAudioDetailActivity.class);
        waitFor(() -> "书房音响".contentEquals(audio.tvTitle.getText()));

        // The player starts out playing, so the play button is expected to store PLAY 0.
        click(audio.ivPlay);
        stored("audio", 30921, "PLAY", "0");
        toast("指令已发送");
        // Volume steps by one from the seeded 30: up gives 31, then two downs give 29.
        click(audio.tvUp);
        stored("audio", 30921, "VOLUME", "31");
        click(audio.tvDown);
        click(audio.tvDown);
        stored("audio", 30921, "VOLUME", "29");
        click(audio.ivNext);
        stored("audio", 30921, "CHANGE", "1");
        click(audio.tvSource);
        // Picks the source entry at index 4, and the test expects SOURSE to be stored as 5.
        pick(4);
        stored("audio", 30921, "SOURSE", "5");
        click(audio.tvClose);
        stored("audio", 30921, "POWER", "0");
    }

    @Test
    public void offlinePlayerRefuses() {
        player("0");
        SmartAudioDetailActivity audio = open(SmartAudioDetailActivity.class, ctx -> SmartAudioDetailActivity.actionStart(ctx, 30921));
        waitFor(() -> "书房音响".contentEquals(audio.tvTitle.getText()));
        click(audio.tvUp);
        toast("设备已离线");
        // The refused tap must leave the seeded volume of 30 unchanged.
        assertEquals("30", value("audio", 30921, "VOLUME"));
    }
}
