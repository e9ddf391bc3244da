/*
 * Drives LoginActivity under Robolectric, from typing a phone number through the SMS code to the
 * screen that follows. The helper logIn types the number, asks for a code, waits until the cloud
 * has recorded one for that number, types it back, ticks the agreement and taps login. Tests then
 * follow the next screen and check the saved token and account. The screen logIn builds is kept in
 * counting so the @After method can close it. The refusal tests start the screen directly and
 * check that no token was saved.
 */
package com.mimevo.app.android.feature.login;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.setting.CompleteInfoActivity;
import com.mimevo.app.android.utils.SharedPreferencesUtils;
import com.sahooz.library.PickActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Login by phone and SMS code against the cloud stand-in, its refusals, and the end of a session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** The screen whose code countdown runs; closed after the test, as leaving it does, so its ticks stop. */
    private ActivityController<LoginActivity> counting;

    /**
     * JUnit makes a new instance for each test, so counting is null here unless that test went
     * through logIn.
     */
    @After
    public void closeTheCountingScreen() {
        if (counting != null) {
            // Going through pause, stop and destroy in this order takes the screen down the way
            // leaving it would, which ends its countdown.
            counting.pause().stop().destroy();
        }
    }

    private LoginActivity logIn(String mobile) {
        cloud();
        // setup() takes the screen through create, start and resume; the controller is kept, not
        // just the activity, so that it can be torn down later.
        counting = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = counting.get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        tap(login.findViewById(R.id.tv_get_check_code));
        // The code is requested asynchronously and isn't known beforehand, so the test polls the
        // cloud until it has a code for this number and then reads it back.
        waitFor(() -> cloud().lastCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_check_code)).setText(cloud().lastCode(mobile));
        // Without the agreement ticked, the login is refused even with a phone number and code
        // (see emptyPhoneOrCodeOrNoAgreementIsRefused).
        login.cbAgree.setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void newUserCompletesProfileFirst() {
        // This number is expected to land on CompleteInfoActivity with a token saved but an empty
        // account name.
        LoginActivity login = logIn("13700000001");
        follow(login, CompleteInfoActivity.class);
        assertFalse(SharedPreferencesUtils.getString(App.getInstance(), "access_token", "").isEmpty());
        assertEquals("", App.getInstance().getAccountInfo().getName());
    }

    @Test
    public void existingUserGoesHomeWithHisHouse() {
        LoginActivity login = logIn(Driver.MOBILE);
        follow(login, HomeActivity.class);
        assertEquals(Driver.HOUSE_ID, App.getInstance().getCurHouseId());
        assertEquals("张三", App.getInstance().getAccountInfo().getName());
    }

    @Test
    public void emptyPhoneOrCodeOrNoAgreementIsRefused() {
        // Each tap adds one more of the three requirements: nothing filled gives an error on the
        // phone field, a phone alone gives an error on the code field, and phone plus code without
        // the agreement leaves the screen open with no token.
        cloud();
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.btn_login));
        assertNotNull(login.etPhone.getError());

        login.etPhone.setText("13700000002");
        tap(login.findViewById(R.id.btn_login));
        assertNotNull(login.etCheckCode.getError());

        login.etCheckCode.setText("123456");
        tap(login.findViewById(R.id.btn_login));
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferencesUtils.getString(App.getInstance(), "access_token", ""));
    }

    @Test
    public void wrongCodeIsRefused() {
        cloud();
        LoginActivity login = start(LoginActivity.class);
        login.etPhone.setText("13700000003");
        login.etCheckCode.setText("000000");
        login.cbAgree.setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        // The refusal arrives asynchronously as a toast, so the test polls for it before checking
        // that nothing changed.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferencesUtils.getString(App.getInstance(), "access_token", ""));
    }

    @Test
    public void pickedCountryCodeIsShownAndKept() {
        cloud();
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.tv_country));
        // The picker is started with the very Intent the login screen asked for, so it gets the
        // same extras.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        PickActivity picker = start(PickActivity.class, pick);
        ((EditText) picker.findViewById(R.id.et_country_search)).setText("852");
        ListView countries = picker.findViewById(R.id.lv_country);
        shadowOf(countries).performItemClick(0);
        // The result is handed back against the same request Intent so that the login screen's
        // result handling matches its request.
        shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The code is shown with a leading plus but stored without it.
        assertEquals("+852", login.tvCountry.getText().toString());
        assertEquals("852", SharedPreferencesUtils.getString(App.getInstance(), "SELECTED_COUNTRY_CODE", ""));
    }

    @Test
    public void endedSessionSendsTheAppBackToLogin() {
        Driver.signIn();
        cloud().endSessions(Driver.ACCOUNT_ID);
        start(HomeActivity.class);
        // A one-element array lets the lambda keep the last Intent it took; getNextStartedActivity
        // consumes each Intent, so the polling skips any started screens until LoginActivity comes
        // up.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertEquals("", SharedPreferencesUtils.getString(App.getInstance(), "access_token", ""));
        // Besides clearing the token, the app resets the current house to 0.
        assertEquals(0, App.getInstance().getCurHouseId());
    }
}
