package com.mimevo.app.android.feature.scenes;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.CloudStandIn;

/**
 * The scene tests' house (ids 50000-50999): a room with one device of each kind that a scene can act
 * on, each with its properties, and the steps a person takes on the scene screens.
 */
final class SceneHouse {
    /**
     * Device ids; each device's property ids are given separately in setUp. SWITCH and SOCKET are
     * parent devices, while BUTTON and SLOT are the endpoints that carry the POWER property scenes
     * act on.
     */
    static final long HOUSE = 50000;
    static final long ROOM = 50002;
    static final long LIGHT = 50010;
    static final long SWITCH = 50020;
    static final long BUTTON = 50021;
    static final long MOTOR = 50030;
    static final long SOCKET = 50040;
    static final long SLOT = 50041;
    static final long AIRCON = 50050;
    static final long HEATER = 50060;
    static final long AUDIO = 50070;
    static final long REMOTE = 50080;

    private SceneHouse() {
    }

    /**
     * Gson parses this leniently, and the unquoted keys and single-quoted strings written
     * throughout the fixture rely on that.
     */
    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /** {NAME:{id,...,value}} of name=value pairs, property ids from the given one up. */
    private static String props(long device, long firstId, String... nameValue) {
        // Property ids run up from firstId in argument order: props(50010, 50101, "POWER=0",
        // "BRIGHTNESS=50") gives POWER id 50101 and BRIGHTNESS id 50102. Each value is written as
        // a string, and every property is marked controllable.
        StringBuilder sb = new StringBuilder("properties:{");
        for (int i = 0; i < nameValue.length; i++) {
            String[] nv = nameValue[i].split("=");
            sb.append(i == 0 ? "" : ",").append(nv[0]).append(":{id:").append(firstId + i).append(",name:'")
                    .append(nv[0]).append("',chs_name:'").append(nv[0]).append("',controllable:true,value:'")
                    .append(nv[1]).append("',value_type:0,update_time:0,device_id:").append(device).append("}");
        }
        return sb.append("}").toString();
    }

    private static void device(String table, long id, String name, long firstPropertyId, String... nameValue) {
        // Every device made here gets serial S plus its id and product P1, sits in the fixture
        // room, and is enabled and online.
        cloud().put(table, json("{id:" + id + ",name:'" + name + "',serial:'S" + id + "',product_id:'P1',room_id:" + ROOM
                + ",enable:true,online:'1'," + props(id, firstPropertyId, nameValue) + "}"));
    }

    /** The house with its devices as they were at first, no scenes, and the account signed in to it. */
    static void setUp() {
        // Children are removed before parents: each scene's action properties, then its action
        // devices, then the scene itself. Only scenes whose area is the house or the room are
        // touched.
        for (JsonObject s : cloud().list("scenes", o -> o.get("area_id").getAsLong() == HOUSE
                || o.get("area_id").getAsLong() == ROOM)) {
            for (JsonObject d : rows("scene_devices", "scene_id", s.get("id").getAsLong())) {
                for (JsonObject a : rows("scene_actions", "scene_action_device_id", d.get("id").getAsLong())) {
                    cloud().remove("scene_actions", a.get("id").getAsLong());
                }
                cloud().remove("scene_devices", d.get("id").getAsLong());
            }
            cloud().remove("scenes", s.get("id").getAsLong());
        }
        cloud().put("houses", json("{id:50000,name:'场景之家',address:'五号'}"));
        // Links the account signed in below to the house with role 1.
        cloud().put("members", json("{id:50000,house_id:50000,account_mobile:'" + Driver.MOBILE + "',role_id:1}"));
        cloud().put("floors", json("{id:50001,house_id:50000,name:'一层',num:1}"));
        cloud().put("rooms", json("{id:50002,floor_id:50001,name:'客厅',background:'0',status:0}"));
        // The light's properties are 50101 POWER, 50102 BRIGHTNESS, 50103 CCT and 50104 COLOR, the
        // ids the scene tests expect.
        device("lights", LIGHT, "吊灯", 50101, "POWER=0", "BRIGHTNESS=50", "CCT=0", "COLOR=006432");
        cloud().put("switches", json("{id:50020,name:'墙壁开关',serial:'S50020',product_id:'P1',room_id:50002,"
                + "enable:true,online:'1'}"));
        // The switch row has no properties; its button 50021 holds POWER as property 50105.
        cloud().put("switch_buttons", json("{id:50021,name:'筒灯键',endpoint:'1',type:0,switch_id:50020,room_id:50002,"
                + "enable:true," + props(BUTTON, 50105, "POWER=0") + "}"));
        device("motors", MOTOR, "窗帘", 50106, "POSITION=0", "ACTION=2");
        cloud().put("sockets", json("{id:50040,name:'插座',serial:'S50040',product_id:'P1',room_id:50002,"
                + "enable:true,online:'1'}"));
        cloud().put("socket_slots", json("{id:50041,name:'左孔',type:0,endpoint:'1',socket_id:50040,enable:true,"
                + props(SLOT, 50108, "POWER=0") + "}"));
        device("waterairconditioner", AIRCON, "空调", 50109, "POWER=0", "MODE=1", "TEMP=26");
        device("floorheating", HEATER, "地暖", 50112, "POWER=0", "TEMP=20");
        device("audio", AUDIO, "音响", 50114, "POWER=0", "SOURSE=0");
        // The remote hub. The handset below points at it through yk_device_id and shares its did
        // and mac, and REMOTE is the handset, not the hub.
        cloud().put("YkDevice", json("{id:50081,did:'DID50081',mac:'MAC50081',name:'遥控中心',product_id:'YK',"
                + "house_id:50000,enable:true}"));
        cloud().put("handset", json("{id:50080,did:'DID50081',mac:'MAC50081',name:'空调遥控',rid:'R50080',type:7,"
                + "house_id:50000,yk_device_id:50081," + props(REMOTE, 50116, "POWER=0") + "}"));
        Driver.signIn();
        App.getInstance().setCurHouseId(HOUSE);
    }

    /** A stored scene of the house, with action devices {type, device, delay, {propertyId: value}}. */
    static long scene(long id, String name, int icon) {
        // area_type 0 with area_id HOUSE makes this a house-level scene, which is the kind the
        // house scene list shows.
        cloud().put("scenes", json("{id:" + id + ",name:'" + name + "',icon:" + icon + ",area_type:0,area_id:50000,account_id:1}"));
        return id;
    }

    static long action(long scene, long id, String type, long device, int delay, long propertyId, String name, String value) {
        // Stores one action device and a single property row for it. The property row's id is id +
        // 500 (50201 gives 50701), which the tests read back, and num is id % 10 (50201 gives 1).
        cloud().put("scene_devices", json("{id:" + id + ",scene_id:" + scene + ",device_id:" + device + ",device_type:'"
                + type + "',delay:" + delay + ",num:" + (id % 10) + "}"));
        cloud().put("scene_actions", json("{id:" + (id + 500) + ",scene_action_device_id:" + id + ",property_id:"
                + propertyId + ",name:'" + name + "',value:'" + value + "'}"));
        return id;
    }

    static String value(String table, long id, String property) {
        return cloud().get(table, id).getAsJsonObject("properties").getAsJsonObject(property).get("value").getAsString();
    }

    static List<JsonObject> rows(String table, String key, long id) {
        return cloud().list(table, CloudStandIn.where(key, id));
    }

    /** A screen's private field (what it has loaded), read to wait as a person would for it to show. */
    static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so a field declared in a
            // superclass is not found and ends in an AssertionError, like any other reflection
            // failure.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- a person's steps -------------------------------------------------------------------

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Takes the next intent the from screen started, checks that it targets type, and builds
        // the screen from that same intent through setup (create through resume and visible). The
        // controller is returned so a test can pause and resume the screen later.
        Intent intent = Driver.nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static void menu(Activity activity, int itemId) {
        tap(activity.getWindow().getDecorView());
        // Clicks the item through the activity's shadow, then Driver.idle runs before the caller
        // looks at the result.
        shadowOf(activity).clickMenuItem(itemId);
        Driver.idle();
    }

    static AlertDialog alert() {
        // Only the latest dialog is checked, and it must be a showing AlertDialog; the wait ends
        // when one appears.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static Dialog sheet() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Scrolls a picker of the dialog to an entry, as a person's swipe does. */
    static void pick(Dialog dialog, int pickerId, int index) {
        NumberPicker picker = dialog.findViewById(pickerId);
        int old = picker.getValue();
        // NumberPicker.setValue does not call the value-change listener, so the listener the
        // screen registered is called by hand with the old and new index.
        picker.setValue(index);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, index);
    }
}
