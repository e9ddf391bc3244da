/*
 * Robolectric tests of the feedback and help screens, reached from the home screen's drawer or
 * started directly. The help test checks the web view's loaded address and its script bridge, and
 * reads the page itself through PagesTest.served. The feedback tests tap the question items for
 * their toasts, then fill the free-text form. Its character counter and red colour past 200
 * characters decide whether commit is accepted.
 */
package com.mimevo.app.android.feature.setting;

import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.setting.feedback.FeedbackActivity;
import com.mimevo.app.android.feature.setting.feedback.FeedbackOtherActivity;
import com.mimevo.app.android.feature.setting.feedback.FeedbackWebviewActivity;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback and help, from the home screen's drawer: the questions, other feedback, the help page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Before
    public void signIn() {
        // Signs in with the default account, whose mobile is Driver.MOBILE as the feedback form
        // shows further down.
        Driver.signIn();
    }

    private static HomeActivity home() {
        return start(HomeActivity.class);
    }

    @Test
    public void helpPageComesFromTheStandIn() throws Exception {
        HomeActivity home = home();
        home.navView.getMenu().performIdentifierAction(R.id.nav_help, 0);
        FeedbackWebviewActivity help = follow(home, FeedbackWebviewActivity.class);
        // The web view is pointed straight at the help address, with nothing in between.
        assertEquals(UrlConfig.HELP_INFO, shadowOf(help.wvFeedback).getLastLoadedUrl());
        // The activity registers itself as the script object named "android".
        assertSame(help, shadowOf(help.wvFeedback).getJavascriptInterface("android"));
        // The page's questions call the app's bridge.
        assertTrue(PagesTest.served(UrlConfig.HELP_INFO).contains("android.getClient("));
    }

    @Test
    public void questionsAnswerAndOtherFeedbackIsCommitted() {
        HomeActivity home = home();
        home.navView.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        FeedbackActivity feedback = follow(home, FeedbackActivity.class);
        // Each question item answers only with a toast.
        tap(feedback.tvTimeout);
        assertEquals("press out of time", ShadowToast.getTextOfLatestToast());
        tap(feedback.tvConnect);
        assertEquals("press connect fail", ShadowToast.getTextOfLatestToast());

        tap(feedback.tvOther);
        FeedbackOtherActivity other = follow(feedback, FeedbackOtherActivity.class);
        // The phone field is filled from the signed-in account.
        assertEquals(Driver.MOBILE, other.tvPhone.getText().toString());
        other.etContent.setText("希望增加窗帘定时");
        // The entered text is 8 characters, so the counter reads "8/200".
        assertEquals("8/200", other.tvContentCount.getText().toString());
        tap(other.btnCommit);
        assertEquals("点击了提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOverTwoHundredCharactersIsRefused() {
        // Started directly, not through the drawer, with an explicit intent and no extras.
        FeedbackOtherActivity other = start(FeedbackOtherActivity.class,
                new Intent(App.getInstance(), FeedbackOtherActivity.class));
        StringBuilder text = new StringBuilder();
        // 201 characters, one over the 200 the counter shows as its limit.
        for (int i = 0; i < 201; i++) {
            text.append('字');
        }
        other.etContent.setText(text);
        assertEquals("201/200", other.tvContentCount.getText().toString());
        // Over the limit the counter turns red as well as showing 201/200.
        assertEquals(CommonUtils.getColor(R.color.red), other.tvContentCount.getCurrentTextColor());
        tap(other.btnCommit);
        // Commit is refused with a toast rather than submitted.
        assertEquals("字数超出限制,请适当删减", ShadowToast.getTextOfLatestToast());
    }
}
