package com.mimevo.app.android.feature.remotecontroller2;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlavex.yaokansdk.manager.Yaokan;
import com.google.gson.JsonObject;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.feature.remotecontroller2.remote.RemoteListActivity;

import java.util.List;

import standin.YkStandIns;

/**
 * Steps shared by the IR remote tests: the IR screens' entry that sets up the SDK, the stand-in hub
 * registered in the signed-in house, remotes saved on it, rows of lists, codes the hub sent.
 */
final class IrSteps {
    static final String APP_ID = "YOUR_APP_ID";

    private IrSteps() {
    }

    private static Thread.UncaughtExceptionHandler jvmHandler;

    /**
     * Signs in. The IR screens set up the SDK's crash reporter, which outlives a test in this JVM:
     * the handler the JVM had is kept to be put back when the test ends.
     */
    static void signIn() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        Driver.signIn();
    }

    /** The screens of the test stop listening to the SDK, as if they had been closed. */
    static void closeScreens() {
        Yaokan.instance().sdkListeners.clear();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /**
     * Opens the IR screens as the room screen does (InitRemoteActivity, which sets up and initialises
     * the SDK) and waits until they move on to the hub list.
     */
    static void initSdk() {
        InitRemoteActivity init = Driver.start(InitRemoteActivity.class);
        Intent next = Driver.nextIntent(init);
        if (!MainRemoteActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("init opened " + next);
        }
    }

    /** The stand-in hub's remotes, opened as MainRemoteActivity opens them (RemoteListActivity.start). */
    static RemoteListActivity remoteList() {
        Intent intent = new Intent(App.getInstance(), RemoteListActivity.class);
        intent.putExtra(RemoteListActivity.EXTRA_DID, YkStandIns.hub().did());
        return Driver.start(RemoteListActivity.class, intent);
    }

    /** Forgets every registration of the stand-in hub and of its remotes in the cloud stand-in. */
    static void clearHub() {
        for (String table : new String[]{"YkDevice", "handset"}) {
            for (JsonObject o : Driver.cloud().list(table, o -> YkStandIns.hub().did().equals(o.get("did").getAsString()))) {
                Driver.cloud().remove(table, o.get("id").getAsLong());
            }
        }
    }

    /** The stand-in hub, registered in the signed-in house under the given id. */
    static JsonObject putHub(long id) {
        JsonObject hub = new JsonObject();
        hub.addProperty("id", id);
        hub.addProperty("did", YkStandIns.hub().did());
        hub.addProperty("mac", YkStandIns.hub().mac());
        hub.addProperty("name", "客厅遥控中心");
        hub.addProperty("product_id", "1710");
        hub.addProperty("house_id", Driver.HOUSE_ID);
        hub.addProperty("enable", true);
        return Driver.cloud().put("YkDevice", hub);
    }

    /** A remote of the IR cloud's code set rid, saved on the stand-in hub. */
    static JsonObject putRemote(long id, long hubId, String rid, int type, String name) {
        JsonObject remote = new JsonObject();
        remote.addProperty("id", id);
        remote.addProperty("did", YkStandIns.hub().did());
        remote.addProperty("mac", YkStandIns.hub().mac());
        remote.addProperty("name", name);
        remote.addProperty("rid", rid);
        remote.addProperty("type", type);
        remote.addProperty("house_id", Driver.HOUSE_ID);
        remote.addProperty("yk_device_id", hubId);
        return Driver.cloud().put("handset", remote);
    }

    /** Row i of a list, once the list has that many rows. */
    static View row(RecyclerView list, int i) {
        Driver.waitFor(() -> list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /** How many IR codes the hub has sent so far. */
    static int sentSoFar() {
        return YkStandIns.hub().sent().size();
    }

    /** Waits until the hub, after its first {@code from} codes, has sent the code of rid's key. */
    static void waitSent(int from, String rid, String key) {
        String prefix = rid + "/" + key + "=";
        Driver.waitFor(() -> {
            List<String> sent = YkStandIns.hub().sent();
            return sent.subList(Math.min(from, sent.size()), sent.size()).stream()
                    .anyMatch(s -> s.startsWith(prefix) && s.length() > prefix.length());
        });
    }
}
