package com.mimevo.app.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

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

    public static CloudStandIn cloud() {
        try {
            return StandIns.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A session of the data file's account in its house, as a login leaves it. */
    public static void signIn() {
        String token = cloud().newToken(ACCOUNT_ID);
        SharedPreferencesUtils.putString(App.getInstance(), "access_token", token);
        NetworkUtil.refreshAccessToken();
        BaseResponse<AccountInfo> me = NetworkUtil.getAccountApi().getMyAccountInfo().blockingFirst();
        App.getInstance().setAccountInfo(me.getData());
        App.getInstance().setCurHouseId(HOUSE_ID);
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
