/*
 * Tests that add one action at a time to scene 50100 through the device-action select screen.
 * chooseDevice opens the screen, taps a device type and its first device, and returns the bottom
 * sheet; the test then sets the sheet's pickers, and confirm taps confirm and returns the newly
 * stored action device. The expected maps are keyed by the property ids SceneHouse.setUp gives
 * each device, for example 50101 to 50104 for the light's POWER, BRIGHTNESS, CCT and COLOR. The
 * static field current carries the screen from chooseDevice to confirm, so each confirm must
 * follow its own chooseDevice.
 */
package com.mimevo.app.android.feature.scenes;

import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.scenes.SceneHouse.AIRCON;
import static com.mimevo.app.android.feature.scenes.SceneHouse.AUDIO;
import static com.mimevo.app.android.feature.scenes.SceneHouse.BUTTON;
import static com.mimevo.app.android.feature.scenes.SceneHouse.HEATER;
import static com.mimevo.app.android.feature.scenes.SceneHouse.LIGHT;
import static com.mimevo.app.android.feature.scenes.SceneHouse.MOTOR;
import static com.mimevo.app.android.feature.scenes.SceneHouse.REMOTE;
import static com.mimevo.app.android.feature.scenes.SceneHouse.SLOT;
import static com.mimevo.app.android.feature.scenes.SceneHouse.pick;
import static com.mimevo.app.android.feature.scenes.SceneHouse.rows;
import static com.mimevo.app.android.feature.scenes.SceneHouse.scene;
import static com.mimevo.app.android.feature.scenes.SceneHouse.sheet;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.device.select.DeviceActionSelectActivity;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A scene's device actions added on the select screen, one per kind of device and its settings. */
@RunWith(RobolectricTestRunner.class)
public class SceneActionTest {
    private static final long SCENE = 50100;
    /** The select screen last opened. */
    private static DeviceActionSelectActivity current;

    @Before
    public void setUp() {
        // Starts each test from the fixture house with only this scene stored and no actions on
        // it.
        SceneHouse.setUp();
        scene(SCENE, "回家", 1);
    }

    /** The select screen as the scene's action screens start it, its device type and first device chosen. */
    private static Dialog chooseDevice(int typeRow) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceActionSelectActivity.class);
        intent.putExtra(DeviceActionSelectActivity.EXTRA_FROM_WHERE, DeviceActionSelectActivity.FROM_SCENE_ACTION)
                .putExtra(DeviceActionSelectActivity.EXTRA_FROM_WHERE_ID, SCENE);
        DeviceActionSelectActivity select = Driver.start(DeviceActionSelectActivity.class, intent);
        // typeRow is the position in the type list; these tests use 0 for the light, 1 the switch
        // button, 2 the curtain, 3 the socket slot, 5 the air conditioner, 6 the floor heater, 7
        // the audio and 8 the IR remote.
        tap(row(select.rvType, typeRow).findViewById(R.id.tv_type));
        RecyclerView devices = select.rvDevice;
        // The devices of the chosen type load after the tap, so row 0 is tapped only once the
        // adapter has at least one row.
        waitFor(() -> devices.getAdapter().getItemCount() > 0);
        tap(row(devices, 0).findViewById(R.id.cl_item));
        current = select;
        return sheet();
    }

    /** Confirms the sheet; the screen closes once the action is stored. Answers the stored action device. */
    private static JsonObject confirm(Dialog sheet, String type, long deviceId, int delay) {
        int before = rows("scene_devices", "scene_id", SCENE).size();
        tap(sheet.findViewById(R.id.tv_confirm));
        // Reading the rows before isFinishing turns true could miss the save.
        waitFor(current::isFinishing);
        List<JsonObject> stored = rows("scene_devices", "scene_id", SCENE);
        assertEquals(before + 1, stored.size());
        JsonObject action = stored.get(stored.size() - 1);
        assertEquals(type, action.get("device_type").getAsString());
        assertEquals(deviceId, action.get("device_id").getAsLong());
        assertEquals(delay, action.get("delay").getAsInt());
        return action;
    }

    /** {property id: value} of the action device's stored properties. */
    private static Map<Long, String> values(JsonObject action) {
        // One entry per stored property row of this action device, keyed by property id; the
        // TreeMap keeps the ids sorted so a failed comparison prints both maps in the same order.
        Map<Long, String> out = new TreeMap<>();
        for (JsonObject p : rows("scene_actions", "scene_action_device_id", action.get("id").getAsLong())) {
            out.put(p.get("property_id").getAsLong(), p.get("value").getAsString());
        }
        return out;
    }

    /**
     * Builds the expected map from id, value pairs; ids written as int literals are widened with
     * longValue to match the Long keys that values() produces.
     */
    private static Map<Long, String> map(Object... idValue) {
        Map<Long, String> out = new TreeMap<>();
        for (int i = 0; i < idValue.length; i += 2) {
            out.put(((Number) idValue[i]).longValue(), (String) idValue[i + 1]);
        }
        return out;
    }

    @Test
    public void lightTakesWhiteWithBrightnessAColourOrJustPower() {
        Dialog white = chooseDevice(0);
        // Brightness goes ten per entry, so index 9 stores 80 and index 8 stores 70; colour index
        // 1 stores CCT 100, and delay index 2 stores a delay of 2.
        pick(white, R.id.picker_brightness, 9);
        pick(white, R.id.picker_color, 1);
        pick(white, R.id.picker_delay, 2);
        assertEquals(map(50102, "80", 50103, "100"), values(confirm(white, "LIGHT", LIGHT, 2)));

        Dialog colour = chooseDevice(0);
        pick(colour, R.id.picker_brightness, 9);
        pick(colour, R.id.picker_color, 5);
        // Green ("21"), full saturation ("64"), half the brightness 80 in hex ("28").
        assertEquals(map(50104, "216428"), values(confirm(colour, "LIGHT", LIGHT, 0)));

        Dialog reloaded = chooseDevice(0);
        pick(reloaded, R.id.picker_brightness, 9);
        pick(reloaded, R.id.picker_color, 5);
        pick(reloaded, R.id.picker_brightness, 8);
        // Another brightness shows the colours again from the first, and the first is what goes.
        assertEquals(map(50102, "70", 50103, "0"), values(confirm(reloaded, "LIGHT", LIGHT, 0)));

        Dialog off = chooseDevice(0);
        // Brightness index 1 stores only POWER 0, with no brightness or colour rows.
        pick(off, R.id.picker_brightness, 1);
        assertEquals(map(50101, "0"), values(confirm(off, "LIGHT", LIGHT, 0)));
    }

    @Test
    public void switchButtonAndSocketSlotTakePower() {
        Dialog button = chooseDevice(1);
        // Switch index 0 stores POWER 1 and index 1 stores POWER 0, both for the button here and
        // for the slot below.
        pick(button, R.id.picker_switch, 0);
        pick(button, R.id.picker_delay, 1);
        assertEquals(map(50105, "1"), values(confirm(button, "SWITCH", BUTTON, 1)));

        Dialog slot = chooseDevice(3);
        pick(slot, R.id.picker_switch, 1);
        assertEquals(map(50108, "0"), values(confirm(slot, "SOCKET", SLOT, 0)));
    }

    @Test
    public void curtainTakesAPosition() {
        Dialog motor = chooseDevice(2);
        // Position index 5 stores 50, and delay index 3 stores 3.
        pick(motor, R.id.picker_progress, 5);
        pick(motor, R.id.picker_delay, 3);
        assertEquals(map(50106, "50"), values(confirm(motor, "MOTOR", MOTOR, 3)));
    }

    @Test
    public void airConditionerAndFloorHeaterTakePowerModeAndTemperature() {
        Dialog aircon = chooseDevice(5);
        // Mode index 1 stores MODE 2 and temperature index 4 stores 20, while index 6 gives 22 for
        // the heater, so in both cases the temperature is 16 plus the index; POWER 1 is stored
        // with them.
        pick(aircon, R.id.picker_mode, 1);
        pick(aircon, R.id.picker_temp, 4);
        assertEquals(map(50109, "1", 50110, "2", 50111, "20"), values(confirm(aircon, "WATER_AIR_CONDITIONER", AIRCON, 0)));

        Dialog heater = chooseDevice(6);
        pick(heater, R.id.picker_temp, 6);
        assertEquals(map(50112, "1", 50113, "22"), values(confirm(heater, "FLOOR_HEATER", HEATER, 0)));
    }

    @Test
    public void audioTakesPowerAndSourceAndAnIrRemoteTakesPower() {
        Dialog audio = chooseDevice(7);
        // Source index 2 stores SOURSE 2, together with POWER 1.
        pick(audio, R.id.picker_source, 2);
        assertEquals(map(50114, "1", 50115, "2"), values(confirm(audio, "AUDIO", AUDIO, 0)));

        Dialog remote = chooseDevice(8);
        pick(remote, R.id.picker_switch, 1);
        assertEquals(map(50116, "0"), values(confirm(remote, "INFRARED_REMOTE", REMOTE, 0)));
    }
}
