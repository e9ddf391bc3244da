/*
 * Walks the app from its launcher screen through a first run to the home screen, printing the name
 * of each activity it reaches. follow waits until the current activity starts another, then builds
 * that one from the recorded intent, so the screens are driven one after another. waitFor drains
 * the main looper and polls a condition for up to ten seconds. The verify code is read back from
 * the cloud object once this phone number has asked for one. The profile and floor steps run only
 * if the screen reached offers them, and StandIns.stop() ends the run.
 */
package com.mimevo.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.mimevo.app.android.feature.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CloudStandIn;
import standin.StandIns;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): brings the stand-ins up, then launches the
 * manifest's launcher activity under Robolectric and goes through the app as a new user would on a first
 * run, printing each screen it reaches. It is no test of its own: StartTest and the feature tests assert.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The number typed into the login screen; the same string keys cloud.lastCode, so the code
     * read back is the one sent for this number.
     */
    private static final String MOBILE = "13800000000";

    @Test
    public void start() throws Exception {
        CloudStandIn cloud = Driver.cloud();
        Activity screen = show(Robolectric.buildActivity(FirstActivity.class).setup().get());
        // FirstActivity hands over to the next screen, which on a first run is the guide that
        // shows the agreement dialog.
        screen = follow(screen);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Pressing Yes happens only if an agreement dialog is showing; when none is up, the run
        // goes straight on to the enter button.
        if (agreement != null && agreement.isShowing()) {
            System.out.println("  agreement dialog shown; pressing Yes");
            agreement.findViewById(R.id.btnYes).performClick();
        }
        screen.findViewById(R.id.btn_guide_enter).performClick();
        // Two hops: the guide's enter button starts SplashActivity, which in turn starts the login
        // screen.
        screen = follow(follow(screen));

        System.out.println("  phone " + MOBILE + "; asking for a verify code");
        ((EditText) screen.findViewById(R.id.et_phone)).setText(MOBILE);
        screen.findViewById(R.id.tv_get_check_code).performClick();
        // The code is polled for, because it exists only after the request has been served; each
        // turn of waitFor drains the looper first.
        waitFor(() -> cloud.lastCode(MOBILE) != null);
        ((EditText) screen.findViewById(R.id.et_check_code)).setText(cloud.lastCode(MOBILE));
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        Thread.sleep(1100); // reading the SMS
        idle();
        screen.findViewById(R.id.btn_login).performClick();
        screen = follow(screen);

        // Only a screen with a name field gets the profile step; any other screen reached after
        // login skips it.
        if (screen.findViewById(R.id.et_name) != null) {
            System.out.println("  first login: completing the profile");
            ((EditText) screen.findViewById(R.id.et_name)).setText("李四");
            Thread.sleep(1100); // a person's pause: the screen refuses taps less than a second apart
            screen.findViewById(R.id.tv_confirm).performClick();
            screen = follow(screen);
        }
        idle();
        if (screen instanceof HomeActivity) {
            HomeActivity home = (HomeActivity) screen;
            // The toolbar title stays empty until the house has loaded, and the floor tap waits
            // for it.
            waitFor(() -> home.toolbarTitle.getText().length() > 0);
            System.out.println("  house: " + home.toolbarTitle.getText() + "; choosing a floor");
            Thread.sleep(1100);
            home.tvFloor.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // Picks the first entry of the floor list dialog, then waits until that floor's rooms
            // fill the room list.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
            waitFor(() -> home.rvRoom.getAdapter().getItemCount() > 0);
            System.out.println("  floor: " + home.tvFloor.getText() + ", rooms: " + home.rvRoom.getAdapter().getItemCount());
        }
        System.out.println("reached " + screen.getClass().getSimpleName());
        StandIns.stop();
    }

    private static Activity show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        return activity;
    }

    /** Waits for the screen to start the next one, then starts it as the system would. */
    private static Activity follow(Activity from) throws InterruptedException {
        // A one-element array lets the lambda hand back the intent it saw, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            // The activity class is resolved from the intent's component name and set up with that
            // same intent. A class name that cannot be loaded surfaces as an
            // IllegalStateException.
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            return show(Robolectric.buildActivity(type, next[0]).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds. The condition is checked after idle, so work already queued
        // can satisfy it without a sleep. Past the deadline the method throws "timed out";
        // otherwise it polls every 50 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("timed out");
            }
            Thread.sleep(50);
        }
    }
}
