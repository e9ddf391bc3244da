package com.mimevo.app.android.feature.room.bottom;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.idle;
import static com.mimevo.app.android.Driver.row;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helpers of the room's appliance screens: a room of the data file's house with devices put in
 * the cloud stand-in, the screens started with the intents their callers build, rows, dialogs,
 * switches, toasts, and another phone's controls.
 */
final class Appliances {
    private Appliances() {
    }

    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /** A room on the first floor of the data file's house (house 1), signed in. */
    static void room(long id) {
        cloud().put("rooms", json("{id:" + id + ",floor_id:11,name:'测试间" + id + "',background:'0',status:0}"));
        Driver.signIn();
    }

    /** Puts a device (fields in JSON) with its properties ("NAME=value" each) in a table. */
    static JsonObject device(String table, String fields, String... props) {
        JsonObject d = json(fields);
        JsonObject properties = new JsonObject();
        for (String p : props) {
            String name = p.substring(0, p.indexOf('='));
            JsonObject dp = new JsonObject();
            dp.addProperty("name", name);
            dp.addProperty("value", p.substring(p.indexOf('=') + 1));
            properties.add(name, dp);
        }
        d.add("properties", properties);
        return cloud().put(table, d);
    }

    /** A stored property's value, "" while the device has none of that name. */
    static String value(String table, long id, String property) {
        JsonObject p = cloud().get(table, id).getAsJsonObject("properties").getAsJsonObject(property);
        return p == null ? "" : p.get("value").getAsString();
    }

    /** Waits until the stand-in has stored the value. */
    static void stored(String table, long id, String property, String expected) {
        waitFor(() -> expected.equals(value(table, id, property)));
    }

    /** The screen that a caller's start method (e.g. actionStart(ctx, id)) opens, started with its intent. */
    static <T extends Activity> T open(Class<T> type, Consumer<android.content.Context> caller) {
        Intent[] started = new Intent[1];
        caller.accept(new ContextWrapper(App.getInstance()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        });
        Intent intent = started[0];
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A quick tap on a screen that takes taps at any pace. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** A person's touch on a switch (the screens act on pressed changes only). */
    static void press(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        idle();
    }

    /** Picks an item of the list dialog that is showing. */
    static void pick(int item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        shadowOf(list).performItemClick(item);
        idle();
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the dialog that is showing. */
    static void press(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
        idle();
    }

    static void toast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Another phone of the house sends a control to the cloud. */
    static void otherPhone(String path) {
        try {
            HttpURLConnection other = (HttpURLConnection) new URL(
                    "http://localhost:" + standin.StandIns.httpPort() + path).openConnection();
            other.setRequestMethod("POST");
            other.setRequestProperty("Authorization", "Bearer " + cloud().newToken(Driver.ACCOUNT_ID));
            assertEquals(200, other.getResponseCode());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
