/*
 * Robolectric tests of ProfileActivity reached from the home screen's drawer, with one account
 * seeded as host of one house. Edits made through dialogs show on screen at once but reach the
 * cloud and the App's account info only after the finish action. Taking a camera photo uploads a
 * head the cloud then serves as a JPEG. The package-visible helpers pick, takePhoto and
 * uploadedHead are shared with CompleteInfoTest. takePhoto must run right after the caller has
 * started the picture screen for result.
 */
package com.mimevo.app.android.feature.setting;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.setting.Session.json;
import static com.mimevo.app.android.feature.setting.Session.views;
import static com.mimevo.app.android.feature.setting.Session.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.photoupload.ImageGridActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen, from the home screen's drawer: name, sex, birthday and the avatar, saved to the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Package-visible; the id of the account seeded before each test.
     */
    static final long ACCOUNT = 10001;

    @Before
    public void account() {
        // Sex 2 and birthday 1988-08-08 prefill the screen; sex 2 is why the first test expects
        // the women's label.
        cloud().put("accounts", json("{id:10001,mobile:'13500010001',name:'王五',sex:2,birthday:'1988-08-08',head:'',enable:1}"));
        cloud().put("houses", json("{id:10001,name:'五号院',address:'和平路 5 号'}"));
        cloud().put("members", json("{id:10001,house_id:10001,account_mobile:'13500010001',role_id:2}"));
        Driver.signIn(ACCOUNT, 10001);
    }

    private static ProfileActivity profileFromDrawer() {
        HomeActivity home = start(HomeActivity.class);
        home.navView.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        ProfileActivity profile = follow(home, ProfileActivity.class);
        // Waits for the seeded name, since the screen fills its fields after it opens.
        waitFor(() -> "王五".contentEquals(profile.tvName.getText()));
        return profile;
    }

    /** Picks the given values on the wheels of the picker dialog that is showing, and confirms. */
    static void pick(int... values) {
        // The dialog must already be showing; pick acts on the most recent one.
        Dialog picker = ShadowDialog.getLatestDialog();
        for (int i = 0; i < values.length; i++) {
            // The i-th value goes to the i-th NumberPicker in layout order. pick(0) sets only the
            // first wheel, and pick(1991, 2, 3) sets year, month and day to give "1991-02-03".
            views(picker, NumberPicker.class).get(i).setValue(values[i]);
        }
        // The confirm button is found by its text, since the dialog is built in code.
        withText(picker, "确定").performClick();
    }

    /** Goes through the picture screen's camera as a person would: the photo taken comes back to the caller. */
    static void takePhoto(Activity caller, int requestCode) {
        // The caller must have started the picture screen for result with the expected request
        // code; otherwise the assertion fails here.
        ShadowActivity.IntentForResult toGrid = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(requestCode, toGrid.requestCode);
        // Robolectric does not start the recorded activity, so the picture screen is built by hand
        // from the caller's intent.
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, toGrid.intent).setup().get();
        Intent camera = shadowOf(grid).getNextStartedActivityForResult().intent;
        // On creation the picture screen has already asked for the camera.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries a 300 by 400 bitmap in the "data" extra.
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
        waitFor(grid::isFinishing);
        // Whatever code and intent the picture screen finished with are handed to the caller,
        // under the intent it was started with.
        shadowOf(caller).receiveResult(toGrid.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The screens started so far (picture screen, camera) are done with.
        while (shadowOf(caller).getNextStartedActivity() != null) {
            shadowOf(caller).getNextStartedActivity();
        }
    }

    /** The stored head of the account, once the upload has set one; the stand-in serves it as a JPEG. */
    static String uploadedHead(long accountId) throws Exception {
        // The head starts empty in every seeded account, so a non-empty value means the upload has
        // stored one.
        waitFor(() -> !cloud().get("accounts", accountId).get("head").getAsString().isEmpty());
        String head = cloud().get("accounts", accountId).get("head").getAsString();
        // The stored head is a name appended to PIC_USER_HEAD.
        HttpURLConnection picture = (HttpURLConnection) new URL(UrlConfig.PIC_USER_HEAD + head).openConnection();
        assertEquals(200, picture.getResponseCode());
        try (InputStream in = picture.getInputStream()) {
            // 0xFF then 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        return head;
    }

    @Test
    public void nameSexAndBirthdayAreSavedToTheAccount() {
        ProfileActivity profile = profileFromDrawer();
        assertEquals("女", profile.tvSex.getText().toString());
        assertEquals("13500010001", profile.tvPhone.getText().toString());

        tap(profile.llName);
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_input)).setText("王小五");
        // The new name is only shown on screen at this point; nothing reaches the cloud until the
        // finish action.
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tap(profile.llSex);
        // Wheel value 0 shows the men's label and is stored as sex 1.
        pick(0);
        tap(profile.llBirthday);
        pick(1991, 2, 3);
        assertEquals("王小五", profile.tvName.getText().toString());
        assertEquals("男", profile.tvSex.getText().toString());
        assertEquals("1991-02-03", profile.tvBirthday.getText().toString());

        // The finish action sends all three edits; the waits below cover the asynchronous save.
        profile.toolbar.getMenu().performIdentifierAction(R.id.action_finish, 0);
        waitFor(() -> "王小五".equals(cloud().get("accounts", ACCOUNT).get("name").getAsString()));
        JsonObject stored = cloud().get("accounts", ACCOUNT);
        assertEquals(1, stored.get("sex").getAsInt());
        assertEquals("1991-02-03", stored.get("birthday").getAsString());
        // The App's in-memory account info is updated too, not only the cloud.
        waitFor(() -> "王小五".equals(App.getInstance().getAccountInfo().getName()));
    }

    @Test
    public void emptyNameIsRefusedByTheDialog() {
        ProfileActivity profile = profileFromDrawer();
        tap(profile.llName);
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = nameDialog.findViewById(R.id.et_input);
        input.setText("");
        // With an empty name the positive button sets an error and leaves the dialog open, so the
        // shown name keeps its old value.
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("名字不能为空", input.getError().toString());
        assertTrue(nameDialog.isShowing());
        assertEquals("王五", profile.tvName.getText().toString());
    }

    @Test
    public void photoTakenAfterThePermissionNoteBecomesTheHead() throws Exception {
        ProfileActivity profile = profileFromDrawer();
        tap(profile.llAvatar);
        // Without camera permission, take-photo first shows a note dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        // No camera permission yet: a note on why it is asked comes first.
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限获取", ((TextView) note.findViewById(R.id.tvTitle)).getText().toString());
        // Accepting the note leads on to the picture screen, which takePhoto then drives.
        note.findViewById(R.id.btnYes).performClick();
        takePhoto(profile, ProfileActivity.REQUEST_TAKE_PHOTO);

        String head = uploadedHead(ACCOUNT);
        // The App's account info takes the same head that was stored in the cloud.
        waitFor(() -> head.equals(App.getInstance().getAccountInfo().getHead()));
    }
}
