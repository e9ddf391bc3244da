package com.mimevo.app.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.SharedPreferencesUtils;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.CloudStandIn;
import standin.StandIns;

/**
 * Test helpers: the stand-ins (started once per test JVM), a signed-in session of the data file's
 * account, and a person's ways through the screens (tap, wait for the looper and the network, follow
 * the screen that was started).
 */
public final class Driver {
    /** The data file's existing account and house. */
    public static final long ACCOUNT_ID = 1;
    public static final String MOBILE = "13900000000";
    public static final long HOUSE_ID = 1;

    private Driver() {
    }

    private static android.app.Application started;

    /**
     * The stand-ins, started once per test JVM; first the app's process as Android starts it: the
     * manifest's content provider (Picasso's, which gives Picasso.get() its context), which
     * Robolectric does not create.
     */
    public static CloudStandIn cloud() {
        if (started != App.getInstance()) {
            started = App.getInstance();
            Robolectric.setupContentProvider(PicassoProvider.class);
        }
        try {
            return StandIns.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts 中键 (endpoint 3, POWER on) on the study's panel, behind 左键 (POWER) and the scene key
     * 右键 (no POWER). The caller removes switch_buttons 40213 afterwards.
     */
    public static void addStudyPanelMiddleKey() {
        cloud().put("switch_buttons", com.google.gson.JsonParser.parseString("{id:40213,name:'中键',endpoint:'3',"
                + "type:0,switch_id:40201,room_id:40011,enable:true,properties:{POWER:{id:40956,name:'POWER',"
                + "chs_name:'POWER',controllable:true,value:'1',value_type:0,update_time:0,device_id:40213}}}").getAsJsonObject());
    }

    /** A session of the data file's account in its house, as a login leaves it. */
    public static void signIn() {
        signIn(ACCOUNT_ID, HOUSE_ID);
    }

    /** A session of a stored account with the given house as the current one, as a login leaves it. */
    public static void signIn(long accountId, long houseId) {
        String token = cloud().newToken(accountId);
        SharedPreferencesUtils.putString(App.getInstance(), "access_token", token);
        NetworkUtil.refreshAccessToken();
        BaseResponse<AccountInfo> me = NetworkUtil.getAccountApi().getMyAccountInfo().blockingFirst();
        App.getInstance().setAccountInfo(me.getData());
        App.getInstance().setCurHouseId(houseId);
    }

    /** The view of a list's row, once the list is laid out as on a phone's screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network replies arrive on it), for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A person's tap: a pause first, since several screens refuse taps less than a second apart. */
    public static void tap(View view) {
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        view.performClick();
        idle();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the next screen that the given one started, once it has (waiting for replies). */
    public static Intent nextIntent(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the given screen to start the expected one and starts it as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextIntent(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }
}
