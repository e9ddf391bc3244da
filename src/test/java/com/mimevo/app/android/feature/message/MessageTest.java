/*
 * Seeds the cloud with one account, house and membership, twelve notifications for account 10021 a
 * minute apart, and one for account 10001. It then signs in. The test opens the message centre
 * from the home drawer, reads the first page, scrolls to load the second, and scrolls once more to
 * reach the last-page toast.
 */
package com.mimevo.app.android.feature.message;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.setting.Session.json;
import static com.mimevo.app.android.Driver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.message.YwMessage;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.setting.Session;
import com.mimevo.app.android.utils.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The message centre, from the home screen's drawer: the account's messages, newest first, ten a page. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Message i is created at T0 + i × 60000 ms, so message 12 is the newest at T0 + 720000.
     */
    private static final long T0 = 1765000000000L;

    @Before
    public void messages() {
        cloud().put("accounts", json("{id:10021,mobile:'13500010021',name:'周九',sex:1,birthday:'',head:'',enable:1}"));
        cloud().put("houses", json("{id:10021,name:'九号楼',address:'长江路 9 号'}"));
        cloud().put("members", json("{id:10021,house_id:10021,account_mobile:'13500010021',role_id:2}"));
        // Twelve messages fill one page of ten and leave two for a second page, so the page
        // boundary is crossed exactly once.
        for (int i = 1; i <= 12; i++) {
            cloud().put("notifications", json("{id:" + (10100 + i) + ",_id:'" + (10100 + i) + "',type:1,account_id:10021,read:0,"
                    + "create_time:" + (T0 + i * 60000L) + ",content:'消息 " + i + "'}"));
        }
        // This message belongs to another account, and the test checks that it never shows up in
        // this list.
        cloud().put("notifications", json("{id:10150,_id:'10150',type:1,account_id:10001,read:0,create_time:" + T0 + ",content:'别人的消息'}"));
        Driver.signIn(10021, 10021);
    }

    /** Scrolls the list to its end, as a person's finger would, so the footer asks for the next page. */
    private static void scrollToEnd(MessageActivity messages) {
        messages.rvMessage.scrollToPosition(messages.adapter.getItemCount() - 1);
        row(messages.rvMessage, messages.adapter.getItemCount() - 1);
    }

    @Test
    public void drawerShowsTheNewestMessagesAndPagesToTheEnd() {
        HomeActivity home = start(HomeActivity.class);
        // performIdentifierAction runs the drawer item as a tap on it would.
        home.navView.getMenu().performIdentifierAction(R.id.nav_message, 0);
        MessageActivity messages = follow(home, MessageActivity.class);
        waitFor(() -> messages.adapter.getData().size() == 10);
        View newest = row(messages.rvMessage, 0);
        assertEquals("消息 12", ((TextView) newest.findViewById(R.id.tv_content)).getText().toString());
        // The expected time is formatted with the same TimeUtils call on the same millis, so the
        // check holds in any time zone.
        assertEquals(TimeUtils.getDateAndTime(T0 + 12 * 60000L),
                ((TextView) newest.findViewById(R.id.tv_time)).getText().toString());

        scrollToEnd(messages);
        waitFor(() -> messages.adapter.getData().size() == 12);
        // Index 11 holds message 1, the oldest, which confirms newest-first order across both
        // pages.
        assertEquals("消息 1", messages.adapter.getData().get(11).getContent());
        for (YwMessage m : messages.adapter.getData()) {
            assertFalse(m.getContent().equals("别人的消息"));
        }
        // A third load finds nothing more: the toast appears and the count stays at 12.
        scrollToEnd(messages);
        waitFor(() -> "已到最后一页".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, messages.adapter.getData().size());
    }
}
