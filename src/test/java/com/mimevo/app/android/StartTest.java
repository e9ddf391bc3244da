/*
 * Starts the launcher's first screens under Robolectric and asserts which screen each one starts.
 * next checks that the activity just started is the expected class and sets it up from the
 * recorded intent. firstRun and agreement build on next, so each first-run test begins at the
 * guide with the agreement dialog showing. The "FEATURE_PIC_VERSION_1" preference, read with
 * default true, decides whether the guide appears: Yes clears it, No leaves it, and with it set
 * false FirstActivity goes straight to SplashActivity.
 */
package com.mimevo.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.mimevo.app.android.feature.login.LoginActivity;
import com.mimevo.app.android.feature.login.ProtocolActivity;
import com.mimevo.app.android.feature.setting.PrivacyActivity;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start jobs, from the manifest's launcher on: guide, agreement dialog, login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * getNextStartedActivity hands back the oldest recorded start and consumes it, so repeated
     * calls see later intents. If the screen started nothing it returns null, and reading its
     * component then fails.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static NewFeatureActivity firstRun() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // FirstActivity finishes itself once it has handed over to the guide.
        assertTrue(first.isFinishing());
        return next(first, NewFeatureActivity.class);
    }

    private static Dialog agreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunAgreesThenEntersToLogin() {
        NewFeatureActivity guide = firstRun();
        Dialog dialog = agreement();
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        // The preference is read with default true, so false here proves that pressing Yes stored
        // the flag.
        assertFalse(SharedPreferencesUtils.getBoolean(App.getInstance(), "FEATURE_PIC_VERSION_1", true));

        guide.findViewById(R.id.btn_guide_enter).performClick();
        SplashActivity splash = next(guide, SplashActivity.class);
        next(splash, LoginActivity.class);
    }

    @Test
    public void agreementLinksOpenProtocolAndPrivacy() {
        NewFeatureActivity guide = firstRun();
        TextView message = agreement().findViewById(R.id.tvMessage);
        Spanned text = (Spanned) message.getText();
        // Each clickable span in the message is clicked in turn. The one starting at character 62
        // must open ProtocolActivity, and every other span must open PrivacyActivity.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(message);
            Class<? extends Activity> expected = text.getSpanStart(span) == 62 ? ProtocolActivity.class : PrivacyActivity.class;
            assertEquals(expected.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void declineExitsTheApp() {
        firstRun();
        SecurityManager previous = System.getSecurityManager();
        // status starts at -1, so an exit that never happens fails the assertEquals(0, ...) below.
        int[] status = {-1};
        // This manager allows every permission but turns System.exit into a SecurityException
        // after recording its code, so the exit ends the click instead of the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            agreement().findViewById(R.id.btnNo).performClick();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // The previous manager is restored in finally, so later tests run without this one
            // even if the click fails.
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
        // Declining leaves the preference unset, so the guide would show again on the next start.
        assertTrue(SharedPreferencesUtils.getBoolean(App.getInstance(), "FEATURE_PIC_VERSION_1", true));
    }

    @Test
    public void secondRunSkipsTheGuide() {
        SharedPreferencesUtils.putBoolean(App.getInstance(), "FEATURE_PIC_VERSION_1", false);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        SplashActivity splash = next(first, SplashActivity.class);
        // The splash screen's move to login is posted to the main looper, so the looper is drained
        // before the next start is read.
        shadowOf(Looper.getMainLooper()).idle();
        next(splash, LoginActivity.class);
    }
}
