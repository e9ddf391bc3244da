/*
 * Drives the living-room screen, RoomDetailActivity, and checks both directions of data flow.
 * Controls the user touches must end up as property values in the cloud's tables. Changes sent by
 * another phone, or by a sensor report, must come back over MQTT and redraw the rows. The static
 * helpers for seeding and reading properties, for synthetic touches and remote updates, and for
 * reading toasts are also used by the other room tests. Setup writes the starting values and the
 * online flag before sign-in, because changes made by earlier tests stay in the cloud's data.
 */
package com.mimevo.app.android.feature.room;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.idle;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.scenes.SceneActivity;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.MessageCenterApiRoutes;

/**
 * The room screen of the living room (room 101 of the data file's house): its devices, their
 * controls stored by the cloud stand-in, the MQTT updates that change the screen, the room scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDetailTest {
    /**
     * The living room's id; it is used to open the screen and is checked as the scenes' area id.
     */
    static final long ROOM = 101;

    /** Puts the data file's devices back in the state the tests start from. */
    static void set(String table, long id, String property, String value) {
        // Edits the device object the cloud holds in place, so the next request the screen makes
        // sees the new value.
        JsonObject device = cloud().get(table, id);
        device.getAsJsonObject("properties").getAsJsonObject(property).addProperty("value", value);
    }

    static String value(String table, long id, String property) {
        // Reads properties.<name>.value as a string; for example, brightness 40 reads as "40".
        return cloud().get(table, id).getAsJsonObject("properties").getAsJsonObject(property).get("value").getAsString();
    }

    @Before
    public void livingRoom() {
        cloud();
        set("lights", 20001, "POWER", "1");
        set("lights", 20001, "BRIGHTNESS", "80");
        set("lights", 20002, "POWER", "0");
        set("switch_buttons", 20111, "POWER", "0");
        set("switch_buttons", 20112, "POWER", "1");
        set("motors", 20201, "POSITION", "30");
        set("doorsensors", 20302, "ALARM", "0");
        // Puts light 20001 back online, since the offline tests set it to 0.
        cloud().get("lights", 20001).addProperty("online", "1");
        Driver.signIn();
    }

    /** The room screen as the home screen's room cover starts it (RoomDetailActivity.actionStart). */
    static RoomDetailActivity room() {
        // Opens room 101 straight by id and returns once both lights are listed, which shows the
        // room's data has loaded.
        Intent intent = new Intent(App.getInstance(), RoomDetailActivity.class);
        intent.putExtra(RoomDetailActivity.EXTRA_ROOM_ID, ROOM);
        RoomDetailActivity room = start(RoomDetailActivity.class, intent);
        waitFor(() -> room.rvLight.getAdapter().getItemCount() == 2);
        return room;
    }

    /** A person's touch on a switch (the adapters act on pressed changes only). */
    static void press(CompoundButton button) {
        try {
            // Sleeps 1050 ms of real time before each press, so that two presses in a row, as in
            // the on-then-off tests, are more than a second apart.
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        // Pressed is set just for the click and cleared after it, so the only check change seen as
        // pressed is the one this click causes.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        idle();
    }

    /** A person's drag of a bar to a fraction of its width, let go there. */
    static void drag(SeekBar bar, float fraction) {
        // The fixed 1000-pixel width makes the touch point exact. For example, with 20 px of
        // padding on each side, fraction 0.4 gives x = 20 + 0.4 × 960 = 404.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 100);
        long t = SystemClock.uptimeMillis();
        float x = bar.getPaddingLeft() + fraction * (1000 - bar.getPaddingLeft() - bar.getPaddingRight());
        // Down, move and up at one x, 10 ms apart, act as a short drag; y 50 is the bar's vertical
        // middle.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 50, 0));
        idle();
    }

    /** Another phone of the house sends a control to the cloud, which publishes it to the house. */
    static void otherPhone(String path) {
        try {
            // POSTs to the local HTTP server with a fresh token for the signed-in account.
            HttpURLConnection other = (HttpURLConnection) new URL(
                    "http://localhost:" + standin.StandIns.httpPort() + path).openConnection();
            other.setRequestMethod("POST");
            other.setRequestProperty("Authorization", "Bearer " + cloud().newToken(Driver.ACCOUNT_ID));
            // Any status other than 200 fails the test at once, before anything waits on the
            // screen.
            assertEquals(200, other.getResponseCode());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Repeats an update until the screen shows it (the screen subscribes to MQTT as it opens). */
    static void untilShown(Runnable update, BooleanSupplier shown) {
        // Runs the update, then waits for it to show. A failed wait sends the update again, for up
        // to four tries in all (i from 0 to 3), and the fourth failure is thrown.
        for (int i = 0; ; i++) {
            update.run();
            try {
                waitFor(shown);
                return;
            } catch (AssertionError e) {
                if (i == 3) {
                    throw e;
                }
            }
        }
    }

    /** The text of the latest toast, a plain one or one that shows its own view (ToastUtils). */
    static String toast() {
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A toast's own view is either the TextView itself or a layout that holds one under
        // android.R.id.message; the result is null when there is no toast or no such text.
        View v = t == null ? null : t.getView();
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        TextView inner = v == null ? null : v.findViewById(android.R.id.message);
        return inner == null ? null : inner.getText().toString();
    }

    static String text(View row, int id) {
        // Throws a ClassCastException if the view is not a TextView, and a NullPointerException if
        // the row has no such id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void roomCoverOpensTheRoomWithItsDevicesAndAir() {
        // Storing floor 11 as the selected floor before the home screen starts decides which two
        // rooms it lists.
        SharedPreferencesUtils.putLong(App.getInstance(), "selected_floor_id", 11);
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> home.rvRoom.getAdapter().getItemCount() == 2);
        row(home.rvRoom, 0).findViewById(R.id.iv_enter).performClick();
        RoomDetailActivity room = follow(home, RoomDetailActivity.class);

        waitFor(() -> room.rvLight.getAdapter().getItemCount() == 2);
        assertEquals("客厅", room.tvTitle.getText().toString());
        assertEquals("24", room.tvTemperatureValue.getText().toString());
        assertFalse(room.tvPmValue.getText().toString().isEmpty());
        assertEquals("客厅主灯", text(row(room.rvLight, 0), R.id.tv_name));
        // Row 0 is light 20001, stored at brightness 80.
        assertEquals(80, ((SeekBar) row(room.rvLight, 0).findViewById(R.id.sb_brightness)).getProgress());
        assertEquals(2, room.rvButton.getAdapter().getItemCount());
        assertEquals("灯带", text(row(room.rvButton, 1), R.id.tv_name));
        // The switch's checked state follows that button's stored POWER.
        assertTrue(((CompoundButton) row(room.rvButton, 1).findViewById(R.id.switch_light)).isChecked());
        // The curtain bar shows motor 20201's stored position of 30.
        assertEquals(30, ((SeekBar) row(room.rvCurtain, 0).findViewById(R.id.sb_curtain)).getProgress());
        assertEquals(3, room.rvSensor.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, room.rvSensor.getVisibility());
    }

    @Test
    public void switchButtonTurnsOnAndOff() {
        RoomDetailActivity room = room();
        // The switch goes from the stored 0 to 1 and back again.
        press(row(room.rvButton, 0).findViewById(R.id.switch_light));
        waitFor(() -> "1".equals(value("switch_buttons", 20111, "POWER")));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        press(row(room.rvButton, 0).findViewById(R.id.switch_light));
        waitFor(() -> "0".equals(value("switch_buttons", 20111, "POWER")));
        // Checks the switch itself as well as the stored value.
        assertFalse(((CompoundButton) row(room.rvButton, 0).findViewById(R.id.switch_light)).isChecked());
    }

    @Test
    public void lightTurnsOnAndOffAndTakesABrightness() {
        RoomDetailActivity room = room();
        press(row(room.rvLight, 1).findViewById(R.id.switch_light));
        waitFor(() -> "1".equals(value("lights", 20002, "POWER")));
        press(row(room.rvLight, 1).findViewById(R.id.switch_light));
        waitFor(() -> "0".equals(value("lights", 20002, "POWER")));

        // A fraction of 0.4 stores brightness 40 for light 20001.
        drag(row(room.rvLight, 0).findViewById(R.id.sb_brightness), 0.4f);
        waitFor(() -> "40".equals(value("lights", 20001, "BRIGHTNESS")));
    }

    @Test
    public void curtainOpensClosesPausesAndTakesAPosition() {
        RoomDetailActivity room = room();
        View curtain = row(room.rvCurtain, 0);
        tap(curtain.findViewById(R.id.rb_open));
        // Open stores ACTION 1 and sets POSITION to 100, which the bar then shows. Pause stores
        // ACTION 2, and close sets POSITION to 0.
        waitFor(() -> "1".equals(value("motors", 20201, "ACTION")));
        assertEquals("100", value("motors", 20201, "POSITION"));
        SeekBar bar = row(room.rvCurtain, 0).findViewById(R.id.sb_curtain);
        waitFor(() -> bar.getProgress() == 100);

        tap(row(room.rvCurtain, 0).findViewById(R.id.rb_pause));
        waitFor(() -> "2".equals(value("motors", 20201, "ACTION")));
        tap(row(room.rvCurtain, 0).findViewById(R.id.rb_close));
        waitFor(() -> "0".equals(value("motors", 20201, "POSITION")));

        // A fraction of 0.6 stores 60.
        drag(row(room.rvCurtain, 0).findViewById(R.id.sb_curtain), 0.6f);
        waitFor(() -> "60".equals(value("motors", 20201, "POSITION")));
    }

    @Test
    public void aCurtainLetGoWhereItStandsKeepsItsPosition() {
        RoomDetailActivity room = room();
        SeekBar bar = row(room.rvCurtain, 0).findViewById(R.id.sb_curtain);
        waitFor(() -> bar.getProgress() == 30);
        // Resets the toasts so that the success toast below can only come from this drag.
        ShadowToast.reset();
        // Let go at 0.3, the position already shown, the bar stays at 30, success is still
        // reported, and the stored position remains 30.
        drag(bar, 0.3f);
        assertEquals(30, bar.getProgress());
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("30", value("motors", 20201, "POSITION"));
    }

    @Test
    public void updatesFromTheHouseChangeTheScreen() {
        RoomDetailActivity room = room();
        // Each update starts as an HTTP call or a sensor report and reaches the screen over MQTT.
        // Button 1 of switch 20101 shows in button row 0.
        untilShown(() -> otherPhone("/switches/20101/button/1/property?property_name=POWER&value=1"),
                () -> ((CompoundButton) row(room.rvButton, 0).findViewById(R.id.switch_light)).isChecked());
        untilShown(() -> otherPhone("/lights/20002/property?property_name=POWER&value=1"),
                () -> ((CompoundButton) row(room.rvLight, 1).findViewById(R.id.switch_light)).isChecked());
        untilShown(() -> otherPhone("/motors/20201/property?property_name=POSITION&value=75"),
                () -> ((SeekBar) row(room.rvCurtain, 0).findViewById(R.id.sb_curtain)).getProgress() == 75);
        // A door ALARM of 1 must turn the door row's text into one ending in 门打开.
        untilShown(() -> MessageCenterApiRoutes.report(cloud(), "DOOR_SENSOR", 20302, "ALARM", "1"),
                () -> text(row(room.rvSensor, 1), R.id.tv_content).endsWith("门打开"));
    }

    @Test
    public void aButtonsUpdateRedrawsItsRowBehindAKeyWithoutPower() {
        // Adds a middle key to the study's panel; finally removes its row, 40213, so later tests
        // see the study as it was.
        Driver.addStudyPanelMiddleKey();
        try {
            Intent intent = new Intent(App.getInstance(), RoomDetailActivity.class);
            // The study room, 40011, is opened straight by id.
            intent.putExtra(RoomDetailActivity.EXTRA_ROOM_ID, 40011L);
            RoomDetailActivity study = start(RoomDetailActivity.class, intent);
            waitFor(() -> study.rvButton.getAdapter().getItemCount() == 2);
            assertEquals("中键", text(row(study.rvButton, 1), R.id.tv_name));
            // POWER 0 for button 3 of switch 40201 must leave the middle key's row unchecked.
            untilShown(() -> otherPhone("/switches/40201/button/3/property?property_name=POWER&value=0"),
                    () -> !((CompoundButton) row(study.rvButton, 1).findViewById(R.id.switch_light)).isChecked());
        } finally {
            cloud().remove("switch_buttons", 40213);
        }
    }

    @Test
    public void pulledDownRoomSceneIsActivated() {
        RoomDetailActivity room = room();
        // The room's scenes live in the pull-down header's list, with two rows: a scene, then the
        // footer.
        RecyclerView scenes = room.extendHeader.getRecyclerView();
        waitFor(() -> scenes.getAdapter().getItemCount() == 2);
        assertEquals("观影", text(row(scenes, 0), R.id.tv_item));
        row(scenes, 0).findViewById(R.id.iv_item).performClick();
        // Activating scene 20601 adds last_active to its object in the cloud.
        waitFor(() -> cloud().get("scenes", 20601).has("last_active"));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(row(scenes, 1).findViewById(R.id.tv_footer));
        // The footer starts SceneActivity for this room, with area type 1 and area id 101.
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(SceneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(SceneActivity.EXTRA_AREA_TYPE, 0));
        assertEquals(ROOM, next.getLongExtra(SceneActivity.EXTRA_AREA_ID, 0));
    }

    @Test
    public void offlineDeviceRefusesAndTheScreenSaysSo() {
        // Set before the screen opens; setup puts it back for the next test.
        cloud().get("lights", 20001).addProperty("online", "0");
        RoomDetailActivity room = room();
        press(row(room.rvLight, 0).findViewById(R.id.switch_light));
        waitFor(() -> "设备已离线".equals(ShadowToast.getTextOfLatestToast()));
        // POWER stays 1, so the refused press changed nothing stored.
        assertEquals("1", value("lights", 20001, "POWER"));
    }

    @Test
    public void roomOfAnotherHouseIsRefused() {
        // Adds a house, floor and room that the signed-in account does not belong to.
        cloud().put("houses", com.google.gson.JsonParser.parseString("{id:20950,name:'别人家'}").getAsJsonObject());
        cloud().put("floors", com.google.gson.JsonParser.parseString("{id:20951,house_id:20950,name:'一楼',num:1}").getAsJsonObject());
        cloud().put("rooms", com.google.gson.JsonParser.parseString("{id:20952,floor_id:20951,name:'书房'}").getAsJsonObject());
        Intent intent = new Intent(App.getInstance(), RoomDetailActivity.class);
        intent.putExtra(RoomDetailActivity.EXTRA_ROOM_ID, 20952L);
        RoomDetailActivity room = start(RoomDetailActivity.class, intent);
        waitFor(() -> "不是该家庭的成员".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen has loaded no lights and started no activity.
        assertEquals(0, room.rvLight.getAdapter().getItemCount());
        assertNull(shadowOf(room).getNextStartedActivity());
    }
}
