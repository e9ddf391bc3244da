package com.mimevo.app.android.feature.remotecontroller;

import static org.junit.Assert.assertNotNull;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mimevo.app.android.Driver;

import org.robolectric.RuntimeEnvironment;

/**
 * What the remote-controller tests share: the IR gateway of cloud-data-ir-remotes.json (living room 101 of
 * house 1; 80002 in room 201 is offline), its saved remotes in the cloud stand-in, the list screen
 * opened with the Intent of its own actionStart, and rows of a RecyclerView as a person sees them.
 */
final class IrCloud {
    static final long GATEWAY = 80001;
    static final long OFFLINE_GATEWAY = 80002;
    static final long ROOM = 101;

    private IrCloud() {
    }

    /** Signs in and leaves the gateways with no saved remotes and nothing sent. */
    static void reset() {
        Driver.signIn();
        for (long gateway : new long[]{GATEWAY, OFFLINE_GATEWAY}) {
            Driver.cloud().get("infraredgateways", gateway).remove("properties");
        }
        for (JsonObject remote : Driver.cloud().list("ir_remotes", o -> true)) {
            Driver.cloud().remove("ir_remotes", remote.get("id").getAsLong());
        }
    }

    static JsonObject putRemote(long id, String category, String brand, String index, String name) {
        JsonObject remote = new JsonObject();
        remote.addProperty("id", id);
        remote.addProperty("gateway_id", GATEWAY);
        remote.addProperty("category_id", category);
        remote.addProperty("brand_id", brand);
        remote.addProperty("remote_index", index);
        remote.addProperty("remote_name", name);
        return Driver.cloud().put("ir_remotes", remote);
    }

    static JsonObject remote(long id) {
        return Driver.cloud().get("ir_remotes", id);
    }

    /** A property value that the stand-in stored on a gateway or remote ("" when none). */
    static String prop(JsonObject device, String name) {
        if (device == null || !device.has("properties") || !device.getAsJsonObject("properties").has(name)) {
            return "";
        }
        return device.getAsJsonObject("properties").getAsJsonObject(name).get("value").getAsString();
    }

    static String sent(String name) {
        return prop(Driver.cloud().get("infraredgateways", GATEWAY), name);
    }

    /** The list of a room's remotes, started with the Intent that RemoteControllerActivity.actionStart builds. */
    static RemoteControllerActivity openList(long roomId) {
        Intent[] started = new Intent[1];
        RemoteControllerActivity.actionStart(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, roomId);
        return Driver.start(RemoteControllerActivity.class, started[0]);
    }

    /** The row at a position, after laying the list out as the screen would. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
