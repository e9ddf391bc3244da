/*
 * Tests of the hub remote panels in remotecontroller2. A hub and one remote are put in the cloud
 * tables YkDevice and handset, the SDK is set up through InitRemoteActivity, and the remote's row
 * in RemoteListActivity is tapped to open the panel class under test. Key checks read
 * IrSteps.sentSoFar before the taps, so codes sent earlier never count. The rename and delete
 * tests instead open RcTvRemoteActivity directly with a built YkRemoteCtrl. setUp signs in and
 * clears the hub's rows; tearDown detaches SDK listeners and restores the JVM's crash handler.
 */
package com.mimevo.app.android.feature.remotecontroller2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.device.ykdevice.YkRemoteCtrl;
import com.mimevo.app.android.feature.remotecontroller2.remote.RcRemoteActivity;
import com.mimevo.app.android.feature.remotecontroller2.remote.RcTvBoxRemoteActivity;
import com.mimevo.app.android.feature.remotecontroller2.remote.RcTvRemoteActivity;
import com.mimevo.app.android.feature.remotecontroller2.remote.RemoteListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.YkStandIns;

/**
 * The panels of the remotes saved on a hub (TV, TV box, air conditioner), opened from the hub's
 * remote list: their keys reach the stand-in hub as the IR cloud's codes; rename and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class IrRemotePanelsTest {
    /**
     * Cloud id of the hub row; putRemote links each remote to it through yk_device_id.
     */
    private static final long HUB = 70001;

    @Before
    public void setUp() {
        IrSteps.signIn();
        IrSteps.clearHub();
    }

    @After
    public void tearDown() {
        IrSteps.closeScreens();
    }

    /** The hub with one stored remote, opened from the remote list as a person does. */
    private static <T extends Activity> T panel(long id, String code, int type, String name, Class<T> screen) {
        // The hub and remote rows must exist before the SDK is set up and the list opens, so that
        // row 0 is there to tap.
        IrSteps.putHub(HUB);
        IrSteps.putRemote(id, HUB, code, type, name);
        IrSteps.initSdk();
        RemoteListActivity list = IrSteps.remoteList();
        Driver.tap(IrSteps.row(list.findViewById(R.id.rv_remote), 0));
        return Driver.follow(list, screen);
    }

    @Test
    public void tvPanelKeysReachTheHub() {
        RcTvRemoteActivity tv = panel(70101, "2009801", 2, "客厅电视", RcTvRemoteActivity.class);
        // Index into the hub's sent codes, and waitSent looks only at codes from here on. For
        // example, from = 3 checks the fourth send onward.
        int from = IrSteps.sentSoFar();
        Driver.tap(tv.findViewById(R.id.btn_power));
        // Codes reach the hub as rid/key=code, so the power key of 2009801 is found by the prefix
        // 2009801/power= followed by a non-empty code.
        IrSteps.waitSent(from, "2009801", "power");
        Driver.tap(tv.findViewById(R.id.btn_vol_add));
        IrSteps.waitSent(from, "2009801", "vol+");
        Driver.tap(tv.findViewById(R.id.btn_ch_minus));
        IrSteps.waitSent(from, "2009801", "ch-");
    }

    @Test
    public void tvBoxPanelKeysReachTheHub() {
        // Type 10 with rid 10009901 opens RcTvBoxRemoteActivity from the list.
        RcTvBoxRemoteActivity box = panel(70102, "10009901", 10, "小米盒子", RcTvBoxRemoteActivity.class);
        int from = IrSteps.sentSoFar();
        Driver.tap(box.findViewById(R.id.btn_boot));
        IrSteps.waitSent(from, "10009901", "boot");
        Driver.tap(box.findViewById(R.id.btn_ok));
        IrSteps.waitSent(from, "10009901", "ok");
    }

    @Test
    public void airConditionerPanelSendsPowerAndWholeStates() {
        RcRemoteActivity air = panel(70103, "7019001", 7, "格力空调", RcRemoteActivity.class);
        int from = IrSteps.sentSoFar();
        // btn_on sends the plain key on. The keys after it send a whole state string, which is
        // matched literally.
        Driver.tap(air.findViewById(R.id.btn_on));
        IrSteps.waitSent(from, "7019001", "on");
        Driver.tap(air.findViewById(R.id.btn_add));
        IrSteps.waitSent(from, "7019001", "r_s0_17_u0_l0_p0");
        Driver.tap(air.findViewById(R.id.btn_speed));
        // Two taps before one wait: only the state after both taps has to be sent.
        Driver.tap(air.findViewById(R.id.btn_ver));
        IrSteps.waitSent(from, "7019001", "r_s1_17_u1_l0_p0");
        Driver.tap(air.findViewById(R.id.btn_mode));
        // After the mode tap, the sent state has an empty field where the earlier ones had 17, and
        // tv_temp is hidden to match.
        IrSteps.waitSent(from, "7019001", "d_s1__u1_l0_p0");
        assertEquals("除湿", ((TextView) air.findViewById(R.id.tv_mode)).getText().toString());
        assertEquals(View.INVISIBLE, air.findViewById(R.id.tv_temp).getVisibility());
        // The hub's answers come back as the send results.
        Driver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("sent 26"));
    }

    @Test
    public void renamesAndDeletesARemote() {
        IrSteps.putHub(HUB);
        IrSteps.putRemote(70104, HUB, "2009802", 2, "客厅电视");
        // tvPanel opens the panel with an intent instead of through the list, so no SDK setup runs
        // in this test.
        RcTvRemoteActivity tv = tvPanel(70104, "2009802");
        EditText name = tv.findViewById(R.id.et_name);
        assertEquals("客厅电视", name.getText().toString());
        // The surrounding spaces are trimmed, so the handset row ends up with the name without
        // them.
        name.setText(" 卧室电视 ");
        Driver.tap(tv.findViewById(R.id.btn_rename));
        Driver.waitFor(() -> "卧室电视".equals(Driver.cloud().get("handset", 70104).get("name").getAsString()));

        // The delete menu item finishes the screen at once, while the removal of the handset row
        // is awaited afterwards.
        shadowOf(tv).clickMenuItem(R.id.action_delete_rc);
        assertTrue(tv.isFinishing());
        Driver.waitFor(() -> Driver.cloud().get("handset", 70104) == null);
    }

    @Test
    public void renameRefusesAnEmptyNameAndShowsTheCloudsRefusal() {
        IrSteps.putHub(HUB);
        IrSteps.putRemote(70105, HUB, "2009802", 2, "客厅电视");
        RcTvRemoteActivity tv = tvPanel(70105, "2009802");
        EditText name = tv.findViewById(R.id.et_name);
        // A name of spaces only counts as empty: no toast appears after the tap.
        name.setText("   ");
        Driver.tap(tv.findViewById(R.id.btn_rename));
        Driver.idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Removing the handset row makes the next, valid rename fail. The cloud's refusal,
        // containing 不存在, is shown as a toast.
        Driver.cloud().remove("handset", 70105);
        name.setText("卧室电视");
        Driver.tap(tv.findViewById(R.id.btn_rename));
        Driver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("不存在"));
    }

    /** A TV panel, opened with the Intent RcTvRemoteActivity.start builds. */
    private static RcTvRemoteActivity tvPanel(long id, String rid) {
        // Built from the hub's did and mac with type 2, the same type the other TV tests pass to
        // putRemote.
        YkRemoteCtrl remote = new YkRemoteCtrl.Builder().id(id).did(YkStandIns.hub().did())
                .mac(YkStandIns.hub().mac()).name("客厅电视").rid(rid).type(2).build();
        Intent intent = new Intent(App.getInstance(), RcTvRemoteActivity.class);
        intent.putExtra(RcTvRemoteActivity.EXTRA_REMOTE, remote);
        return Driver.start(RcTvRemoteActivity.class, intent);
    }
}
