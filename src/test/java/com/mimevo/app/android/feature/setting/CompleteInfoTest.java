/*
 * Robolectric tests of CompleteInfoActivity for an account whose profile fields start empty.
 * Filling in name, sex, birthday and a camera photo, then confirming, stores the values in the
 * cloud and in the App's account info before HomeActivity opens. Confirming with an empty or
 * over-long name sets an error on the name field and starts nothing, and skipping reaches home
 * with the stored name still empty. The mode-select path also ends at home. Each test opens the
 * screen only after the @Before method has seeded the account and signed in, and ProfileTest's
 * picker and photo helpers drive the dialogs.
 */
package com.mimevo.app.android.feature.setting;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.setting.Session.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.login.ModeSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The first login's profile (as LoginActivity opens it): name, sex, birthday and a photo, then home. */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoTest {
    /**
     * Same id as the account JSON seeded below; the sign-in and every cloud lookup in these tests
     * use it.
     */
    private static final long ACCOUNT = 10011;

    @Before
    public void newAccount() {
        // Name, birthday and head are empty and sex is 0, so the screen has nothing to prefill and
        // each assertion sees only what the test entered.
        cloud().put("accounts", json("{id:10011,mobile:'13500010011',name:'',sex:0,birthday:'',head:'',enable:1}"));
        Driver.signIn(ACCOUNT, 0);
    }

    private static CompleteInfoActivity open() {
        // An explicit intent with no extras.
        return start(CompleteInfoActivity.class, new Intent(App.getInstance(), CompleteInfoActivity.class));
    }

    @Test
    public void profileAndPhotoAreSavedThenHome() throws Exception {
        CompleteInfoActivity info = open();
        info.etName.setText("钱八");
        // The women button is what makes the stored sex 2, as checked further down.
        info.rbWomen.performClick();
        tap(info.tvBirthday);
        // The three wheels take year, month and day; month 6 and day 7 come back zero-padded as
        // "1995-06-07".
        ProfileTest.pick(1995, 6, 7);
        assertEquals("1995-06-07", info.tvBirthday.getText().toString());

        tap(info.ivAvatar);
        // The avatar dialog's take-photo button starts the picture screen for result; takePhoto
        // then finishes that round trip with REQUEST_TAKE_PHOTO as the expected request code.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        ProfileTest.takePhoto(info, CompleteInfoActivity.REQUEST_TAKE_PHOTO);
        // Waits until the upload has written a non-empty head to the account, so the upload is
        // done before confirm saves the rest.
        ProfileTest.uploadedHead(ACCOUNT);

        tap(info.tvConfirm);
        follow(info, HomeActivity.class);
        JsonObject stored = cloud().get("accounts", ACCOUNT);
        assertEquals("钱八", stored.get("name").getAsString());
        assertEquals(2, stored.get("sex").getAsInt());
        assertEquals("1995-06-07", stored.get("birthday").getAsString());
        assertEquals("钱八", App.getInstance().getAccountInfo().getName());
    }

    @Test
    public void emptyOrIllegalNameIsRefusedAndSkipGoesHome() {
        CompleteInfoActivity info = open();
        tap(info.tvConfirm);
        assertEquals("姓名不能为空", info.etName.getError().toString());
        // A 21-character name is refused with a different error than the empty one.
        info.etName.setText("一二三四五六七八九十一二三四五六七八九十一");
        tap(info.tvConfirm);
        assertEquals("请输入合法的用户名", info.etName.getError().toString());
        // Neither refusal started another activity.
        assertNull(shadowOf(info).getNextStartedActivity());

        // A picture screen that comes back without its items
        info.onActivityResult(CompleteInfoActivity.IMAGE_PICKER, ImagePicker.RESULT_CODE_ITEMS, null);
        assertEquals("没有图片数据,请重试", ShadowToast.getTextOfLatestToast());

        // Skip leaves without saving, so the stored name is still the empty string from the
        // @Before data.
        tap(info.findViewById(R.id.tv_skip));
        follow(info, HomeActivity.class);
        assertEquals("", cloud().get("accounts", ACCOUNT).get("name").getAsString());
    }

    @Test
    public void modeSelectionLeadsHome() {
        CompleteInfoActivity info = open();
        // Called directly on the activity rather than through a view.
        info.navigateToModeSelect();
        ModeSelectActivity modes = follow(info, ModeSelectActivity.class);
        tap(modes.ivExperience);
        follow(modes, HomeActivity.class);
    }
}
