/*
 * Drives the light colour screen, ColorPickActivity, and checks both what it writes to the cloud's
 * lights table and how it follows values pushed back. Setup stores lights 20001 (on, colour
 * 1e5032, CCT 40, gradual off) and 20002 (off) before sign-in. The picker helper opens the screen
 * straight on a light and returns once the CCT bar matches the stored value, which shows the
 * light's data has loaded. Input goes through synthetic touch events and through RoomDetailTest's
 * drag, press, untilShown and value helpers.
 */
package com.mimevo.app.android.feature.room;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.idle;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.room.RoomDetailTest.drag;
import static com.mimevo.app.android.feature.room.RoomDetailTest.otherPhone;
import static com.mimevo.app.android.feature.room.RoomDetailTest.press;
import static com.mimevo.app.android.feature.room.RoomDetailTest.room;
import static com.mimevo.app.android.feature.room.RoomDetailTest.set;
import static com.mimevo.app.android.feature.room.RoomDetailTest.untilShown;
import static com.mimevo.app.android.feature.room.RoomDetailTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The colour screen of a light, opened from the room screen's colour thumb. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickTest {
    @Before
    public void lights() {
        set("lights", 20001, "POWER", "1");
        set("lights", 20001, "COLOR", "1e5032");
        set("lights", 20001, "CCT", "40");
        set("lights", 20001, "GRADUAL", "0");
        set("lights", 20002, "POWER", "0");
        Driver.signIn();
    }

    /**
     * The expected CCT is read from the cloud before waiting. For example, a stored "40" makes the
     * helper return once sbCct shows 40.
     */
    private static ColorPickActivity picker(long lightId) {
        Intent intent = new Intent(App.getInstance(), ColorPickActivity.class);
        intent.putExtra("extra_light_id", lightId);
        ColorPickActivity picker = start(ColorPickActivity.class, intent);
        int cct = Integer.parseInt(value("lights", lightId, "CCT"));
        waitFor(() -> picker.sbCct.getProgress() == cct);
        return picker;
    }

    /** A touch on the colour wheel, let go at a point (x, y as fractions of its size). */
    private static void touch(View wheel, float x, float y) {
        // Lays the wheel out at 800 by 800 pixels so that fractions map to fixed points; for
        // example, x 0.95 and y 0.5 land at (760, 400).
        wheel.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 800, 800);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same spot 20 ms apart act as a tap. idle then runs the work the
        // release posted.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * 800, y * 800, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x * 800, y * 800, 0));
        idle();
    }

    @Test
    public void colourThumbOpensThePickerWhichSetsColourTemperatureBrightnessAndGradient() {
        RoomDetailActivity room = room();
        tap(row(room.rvLight, 0).findViewById(R.id.iv_color_thumb));
        ColorPickActivity picker = follow(room, ColorPickActivity.class);
        // Waits for the loaded CCT of 40 before any touch, so the screen has its starting state.
        waitFor(() -> picker.sbCct.getProgress() == 40);
        assertEquals(View.VISIBLE, picker.tvTabCct.getVisibility());
        assertEquals(View.VISIBLE, picker.switchRecycle.getVisibility());

        // The wheel's right is red, hue 0, sent as the first two hex digits.
        touch(picker.colorPickerView, 0.95f, 0.5f);
        // The stored colour starts as 1e5032, so a leading 00 can only come from the new pick.
        waitFor(() -> value("lights", 20001, "COLOR").startsWith("00"));

        tap(picker.tvTabCct);
        assertEquals(View.VISIBLE, picker.llCct.getVisibility());
        assertEquals(View.GONE, picker.llRgb.getVisibility());
        // A fraction of 0.3 stores CCT 30 and 0.5 stores brightness 50, so both bars span 0 to
        // 100.
        drag(picker.sbCct, 0.3f);
        waitFor(() -> "30".equals(value("lights", 20001, "CCT")));
        drag(picker.sbCctBrightness, 0.5f);
        waitFor(() -> "50".equals(value("lights", 20001, "BRIGHTNESS")));

        // Toggles the gradient from its stored 0 to 1.
        press(picker.switchRecycle);
        waitFor(() -> "1".equals(value("lights", 20001, "GRADUAL")));
    }

    @Test
    public void aPickedHueStaysWhenTheCloudEchoesItAndOnlyTheLightnessChanges() {
        ColorPickActivity picker = picker(20001);
        // Hue 240 (blue), up and left of the wheel's centre; the cloud's echo then moves the wheel.
        int[] picked = new int[1];
        // Touches made before the screen is listening are lost, so the touch is repeated, up to
        // four times, until the wheel's colour moves away from the picked one.
        untilShown(() -> {
            touch(picker.colorPickerView, 0.3f, 0.1536f);
            // Held in a one-element array so that one lambda can write it and the other can read
            // it.
            picked[0] = picker.colorPickerView.getColor();
        }, () -> picker.colorPickerView.getColor() != picked[0]);
        String sent = value("lights", 20001, "COLOR");
        drag(picker.sbRgbBrightness, 0.2f);
        waitFor(() -> !sent.equals(value("lights", 20001, "COLOR")));
        // Changing the brightness changed the stored colour, but its first two hex digits, the
        // hue, stay as first sent.
        assertEquals(sent.substring(0, 2), value("lights", 20001, "COLOR").substring(0, 2));
    }

    @Test
    public void temperatureFromTheHouseMovesTheBar() {
        ColorPickActivity picker = picker(20001);
        // CCT 65, sent from another phone, must reach sbCct.
        untilShown(() -> otherPhone("/lights/20001/property?property_name=CCT&value=65"),
                () -> picker.sbCct.getProgress() == 65);
    }

    @Test
    public void temperatureOnlyLightShowsOnlyItsBarsAndNoGradient() {
        ColorPickActivity picker = picker(20002);
        // Only the temperature bars show. The switch is INVISIBLE rather than GONE, so it still
        // takes up its space in the layout.
        assertEquals(View.VISIBLE, picker.llCct.getVisibility());
        assertEquals(View.GONE, picker.llRgb.getVisibility());
        assertEquals(View.GONE, picker.tvTabColor.getVisibility());
        assertEquals(View.INVISIBLE, picker.switchRecycle.getVisibility());
    }

    @Test
    public void lightThatIsOffOpensNoPicker() {
        RoomDetailActivity room = room();
        // Row 1 is light 20002, which is stored off.
        tap(row(room.rvLight, 1).findViewById(R.id.iv_color_thumb));
        assertEquals("请先打开灯", RoomDetailTest.toast());
        // No activity was started, so the refusal came before any navigation.
        assertNull(shadowOf(room).getNextStartedActivity());
    }

    @Test
    public void offlineLightRefusesTheChange() {
        // ColorPickTest's setup does not reset the online flag, so finally puts it back to 1 for
        // the tests that follow.
        cloud().get("lights", 20001).addProperty("online", "0");
        try {
            ColorPickActivity picker = picker(20001);
            tap(picker.tvTabCct);
            drag(picker.sbCct, 0.9f);
            waitFor(() -> "设备已离线".equals(RoomDetailTest.toast()));
            // A drag to 0.9 would store 90; the value stays at the starting 40.
            assertEquals("40", value("lights", 20001, "CCT"));
        } finally {
            cloud().get("lights", 20001).addProperty("online", "1");
        }
    }
}
