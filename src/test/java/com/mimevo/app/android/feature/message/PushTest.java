/*
 * Sends JPush broadcast Intents to the app's own receiver and runs the main looper so that the
 * receiver has finished before any assertion. Results are read from the shadow NotificationManager
 * and from the activities the application started. One test turns a message into a notification
 * that opens MessageActivity, and another turns an opened notification into a new-task start of
 * MessageActivity. After logout nothing is shown, and signing in again and opening HomeActivity
 * turns messages back on.
 */
package com.mimevo.app.android.feature.message;

import static com.mimevo.app.android.Driver.idle;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.utils.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JPush's broadcasts, delivered to the app's receiver as the push service sends them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The action is the JPush intent prefix plus the given suffix; the category and package limit
     * delivery to this app. idle() lets the receiver run before the caller checks anything.
     */
    private static void push(String action, String extra, String value) {
        App app = App.getInstance();
        Intent intent = new Intent("cn.jpush.android.intent." + action)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(extra, value);
        app.sendBroadcast(intent);
        idle();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageIsShownAsANotificationThatOpensTheMessages() {
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "客厅灯已开启");
        assertEquals(1, shadowOf(notifications()).size());
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("1", shown.getChannelId());
        assertEquals("客厅灯已开启", shadowOf(shown).getContentText().toString());
        // getSavedIntent gives back the Intent wrapped in the notification's PendingIntent, so the
        // test can tell which screen a tap on it would open.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void openedNotificationOpensTheMessages() {
        push("NOTIFICATION_OPENED", "cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "示例应用");
        Intent started = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        // The start comes from the application rather than an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void afterLogoutMessagesAreNotShown() {
        AccountUtils.clearAccountInfo();
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "客厅灯已开启");
        // A registration broadcast is also sent after logout, and neither broadcast may produce a
        // notification.
        push("REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "reg-1");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void afterLoggingInAgainTheHomeScreensHouseTurnsMessagesBackOn() {
        AccountUtils.clearAccountInfo();
        Driver.signIn();
        Driver.start(HomeActivity.class);
        // Messages are dropped until the home screen sets isReceiveJgMsg, so the test waits for
        // that before pushing.
        waitFor(() -> App.getInstance().isReceiveJgMsg());
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "客厅灯已开启");
        assertEquals(1, shadowOf(notifications()).size());
    }
}
