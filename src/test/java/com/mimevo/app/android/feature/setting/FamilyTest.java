/*
 * Robolectric tests of the family screens, driven against a cloud seeded before each test with
 * three accounts, two houses, one floor and four members. The signed-in account is host of one
 * house and plain member of the other. That split decides which actions succeed: adding and
 * removing members, quitting, and switching the current house. Helpers sign in, open
 * FamilyActivity or FamilyMemberActivity, and wait for the loaded data before a test acts. Results
 * are checked both on screen and in the cloud's member rows and the App's current house.
 */
package com.mimevo.app.android.feature.setting;

import static com.mimevo.app.android.Driver.cloud;
import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static com.mimevo.app.android.Driver.waitFor;
import static com.mimevo.app.android.feature.setting.Session.json;
import static com.mimevo.app.android.Driver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.setting.family.FamilyActivity;
import com.mimevo.app.android.feature.setting.family.FamilyMemberActivity;
import com.mimevo.app.android.feature.setting.family.FamilyTitleActivity;
import com.mimevo.app.android.jiguang.JiguangUtil;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CloudStandIn;

/** The family screens, from the home screen's drawer: the house, switching it, its members, quitting it. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    /**
     * ME is an account id and FIVE a house id; both are 10001 but name rows of different tables.
     */
    private static final long ME = 10001;
    private static final long FIVE = 10001;
    private static final long SEASIDE = 10002;

    @Before
    public void houses() {
        // Mobiles end in the account id; member rows refer to accounts by mobile, not by id.
        cloud().put("accounts", json("{id:10001,mobile:'13500010001',name:'王五',sex:2,birthday:'',head:'',enable:1}"));
        cloud().put("accounts", json("{id:10002,mobile:'13500010002',name:'赵六',sex:1,birthday:'',head:'',enable:1}"));
        cloud().put("accounts", json("{id:10003,mobile:'13500010003',name:'孙七',sex:1,birthday:'',head:'',enable:1}"));
        cloud().put("houses", json("{id:10001,name:'五号院',address:'和平路 5 号'}"));
        cloud().put("houses", json("{id:10002,name:'海边小屋',address:'滨海路 8 号'}"));
        // The only floor of house 10002, which anotherHouseIsChosenWithItsFirstFloor expects to
        // become the selected floor.
        cloud().put("floors", json("{id:10011,house_id:10002,name:'海景层',num:1}"));
        // Clears every member of both houses before the puts below, so each test starts from
        // exactly these four rows. Without this, a member added elsewhere, such as mobile
        // 13500010003, would change the counts of 2 that the helpers wait for.
        for (long house : new long[]{FIVE, SEASIDE}) {
            cloud().list("members", CloudStandIn.where("house_id", house))
                    .forEach(m -> cloud().remove("members", m.get("id").getAsLong()));
        }
        // Roles: in house 10001 mobile ...0001 has role_id 2 and ...0002 has role_id 3; in house
        // 10002 the roles are swapped. The screens show role 2 as the host and role 3 as a member.
        cloud().put("members", json("{id:10001,house_id:10001,account_mobile:'13500010001',role_id:2}"));
        cloud().put("members", json("{id:10002,house_id:10001,account_mobile:'13500010002',role_id:3}"));
        cloud().put("members", json("{id:10003,house_id:10002,account_mobile:'13500010001',role_id:3}"));
        cloud().put("members", json("{id:10004,house_id:10002,account_mobile:'13500010002',role_id:2}"));
    }

    /**
     * Reads the cloud rows directly, so the answer does not depend on what the screen shows.
     */
    private static boolean isMember(long house, String mobile) {
        return cloud().list("members", CloudStandIn.where("house_id", house))
                .stream().anyMatch(m -> mobile.equals(m.get("account_mobile").getAsString()));
    }

    private static FamilyActivity family(long house, String name) {
        // Signs in as ME with the given house, then waits for the header to show that house's
        // name, so callers act on a loaded screen.
        Driver.signIn(ME, house);
        FamilyActivity family = start(FamilyActivity.class);
        waitFor(() -> name.contentEquals(family.tvFamilyName.getText()));
        return family;
    }

    private static FamilyMemberActivity members(long house, String name) {
        Driver.signIn(ME, house);
        // Both extras are read by the member screen: the name for its header and the id for the
        // list it loads.
        Intent intent = new Intent(App.getInstance(), FamilyMemberActivity.class)
                .putExtra(FamilyMemberActivity.EXTRA_HOUSE_NAME, name)
                .putExtra(FamilyMemberActivity.EXTRA_HOUSE_ID, house);
        FamilyMemberActivity members = start(FamilyMemberActivity.class, intent);
        // Each house starts with two members, so two rows means the list has loaded.
        waitFor(() -> members.rvDetail.getAdapter().getItemCount() == 2);
        return members;
    }

    /**
     * Returns the dialog so callers can read the error left on its input when the mobile is
     * refused.
     */
    private static AlertDialog addMember(FamilyMemberActivity members, String mobile) {
        tap(members.tvAddMember);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(mobile);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private static void quit(FamilyActivity family) {
        // The confirm dialog here is a framework android.app.AlertDialog, not the androidx one
        // used for adding members, so the cast differs.
        family.toolbar.getMenu().performIdentifierAction(R.id.action_quit, 0);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void drawerShowsTheHouseAndItsMembers() {
        Driver.signIn(ME, FIVE);
        HomeActivity home = start(HomeActivity.class);
        home.navView.getMenu().performIdentifierAction(R.id.nav_family, 0);
        FamilyActivity family = follow(home, FamilyActivity.class);
        waitFor(() -> "五号院".contentEquals(family.tvFamilyName.getText()));
        assertEquals("和平路 5 号", family.tvFamilyAddress.getText().toString());
        waitFor(() -> family.rvDetail.getAdapter().getItemCount() == 2);

        tap(family.rlFamilyMember);
        FamilyMemberActivity members = follow(family, FamilyMemberActivity.class);
        assertEquals("五号院", members.tvHouse.getText().toString());
        waitFor(() -> members.rvDetail.getAdapter().getItemCount() == 2);
        // Row 0 is ME, role 2, shown as host; row 1 is the account with mobile ...0002 and role 3.
        assertEquals("赵六", ((TextView) row(members.rvDetail, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("户主", ((TextView) row(members.rvDetail, 0).findViewById(R.id.tv_role)).getText().toString());
        assertEquals("成员", ((TextView) row(members.rvDetail, 1).findViewById(R.id.tv_role)).getText().toString());
    }

    @Test
    public void anotherHouseIsChosenWithItsFirstFloor() {
        // The controller is built before signing in and set up after, so onCreate runs signed in;
        // it is kept so the test can pause and resume the same activity later.
        ActivityController<FamilyActivity> controller = Robolectric.buildActivity(FamilyActivity.class);
        Driver.signIn(ME, FIVE);
        FamilyActivity family = controller.setup().get();
        tap(family.tvFamilyTop);
        FamilyTitleActivity houses = follow(family, FamilyTitleActivity.class);
        waitFor(() -> houses.rvTitle.getAdapter().getItemCount() == 2);
        // Row 1 of the house list is the second house, 10002.
        row(houses.rvTitle, 1).findViewById(R.id.rl_house).performClick();
        // Waiting on the saved floor id shows the switch is complete; 10011 is house 10002's only
        // floor.
        waitFor(() -> SharedPreferencesUtils.getLong(App.getInstance(), "selected_floor_id", 0) == 10011);
        assertEquals(SEASIDE, App.getInstance().getCurHouseId());
        assertEquals(10011, App.getInstance().getCurFloorId());
        // The saved push tag is the new house id as text.
        assertEquals("10002", SharedPreferencesUtils.getString(App.getInstance(), JiguangUtil.KEY_PUSH_TAG, ""));

        // Pausing and resuming makes the existing screen show the switched house.
        controller.pause().resume();
        waitFor(() -> "海边小屋".contentEquals(family.tvFamilyName.getText()));
    }

    @Test
    public void hostAddsARegisteredMobileOnly() {
        FamilyMemberActivity members = members(FIVE, "五号院");
        AlertDialog dialog = addMember(members, "");
        assertEquals("手机号不能为空", ((EditText) dialog.findViewById(R.id.et_input)).getError().toString());
        // Each refused dialog is dismissed so the next addMember reads the newly shown dialog as
        // the latest one.
        dialog.dismiss();
        dialog = addMember(members, "135abc");
        assertEquals("请输入正确的手机号", ((EditText) dialog.findViewById(R.id.et_input)).getError().toString());
        dialog.dismiss();

        // No seeded account has this mobile, so the add is refused with a toast.
        addMember(members, "13599999999");
        waitFor(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
        // Account 10003's mobile is registered but belongs to neither house, so adding it gives a
        // third row.
        addMember(members, "13500010003");
        waitFor(() -> members.rvDetail.getAdapter().getItemCount() == 3);
        assertTrue(isMember(FIVE, "13500010003"));
    }

    @Test
    public void hostRemovesAMemberByLongPress() {
        FamilyMemberActivity members = members(FIVE, "五号院");
        // ME is host of house 10001, so long-pressing the member row asks for confirmation.
        row(members.rvDetail, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> members.rvDetail.getAdapter().getItemCount() == 1);
        assertFalse(isMember(FIVE, "13500010002"));
    }

    @Test
    public void memberMayNotRemoveOthers() {
        // In house 10002 ME has role 3, so the long press only shows a refusal toast and the
        // member row stays in the cloud.
        FamilyMemberActivity members = members(SEASIDE, "海边小屋");
        row(members.rvDetail, 1).performLongClick();
        assertEquals("你不是户主，没有权限", ShadowToast.getTextOfLatestToast());
        assertTrue(isMember(SEASIDE, "13500010002"));
    }

    @Test
    public void memberQuitsTheHouse() {
        FamilyActivity family = family(SEASIDE, "海边小屋");
        // As a plain member of house 10002, quitting finishes the screen, removes ME's member row
        // and resets the current house to 0.
        quit(family);
        waitFor(family::isFinishing);
        assertFalse(isMember(SEASIDE, "13500010001"));
        assertEquals(0, App.getInstance().getCurHouseId());
    }

    @Test
    public void hostMayNotQuitWhileOthersRemain() {
        FamilyActivity family = family(FIVE, "五号院");
        // As host of house 10001 with another member left, quitting is refused: the screen stays
        // open and ME stays a member.
        quit(family);
        waitFor(() -> "户主不能退出家庭，请先转让".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(family.isFinishing());
        assertTrue(isMember(FIVE, "13500010001"));
    }
}
