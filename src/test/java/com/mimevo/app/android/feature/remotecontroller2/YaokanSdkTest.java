/*
 * Checks the IR SDK's guards and its local hub table through the shared Yaokan.instance()
 * singleton. Each test signs in and registers one listener. The listener records every message
 * type in arrival order and keeps the data of each RemoteInfo message. Tests then drive SDK calls
 * and assert on the recorded types, on the commands the hub has received, or on LitePal rows.
 * Tests that need a ready SDK call IrSteps.initSdk first. The init-guard test flips the public
 * initialized flag and restores it in finally, and tearDown closes the screens IrSteps opened.
 */
package com.mimevo.app.android.feature.remotecontroller2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorlavex.litepal.LitePal;
import com.dorlavex.yaokansdk.callback.YaokanSDKListener;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorlavex.yaokansdk.model.AirCmd;
import com.dorlavex.yaokansdk.model.AirOrder;
import com.dorlavex.yaokansdk.model.RemoteCtrl;
import com.dorlavex.yaokansdk.model.YkDevice;
import com.dorlavex.yaokansdk.model.YkMessage;
import com.dorlavex.yaokansdk.model.e.MsgType;
import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.YkStandIns;

/**
 * The rules of the IR SDK's calls that the remote screens rest on: what it refuses before it talks to
 * the IR cloud or the hub, and its local table of hubs.
 */
@RunWith(RobolectricTestRunner.class)
public class YaokanSdkTest {
    /**
     * Copy-on-write lists let the waitFor polls read these lists while the listener adds to them;
     * the tests compare entries in arrival order.
     */
    private final List<MsgType> received = new CopyOnWriteArrayList<>();
    private final List<Object> remotes = new CopyOnWriteArrayList<>();
    /**
     * Records each message type. Only RemoteInfo data is kept, and the air-conditioner test casts
     * that data to RemoteCtrl.
     */
    private final YaokanSDKListener listener = new YaokanSDKListener() {
        @Override
        public void onReceiveMsg(MsgType type, YkMessage msg) {
            received.add(type);
            if (type == MsgType.RemoteInfo) {
                remotes.add(msg.getData());
            }
        }
    };

    @Before
    public void setUp() {
        IrSteps.signIn();
        Yaokan.instance().addSdkListener(listener);
    }

    @After
    public void tearDown() {
        IrSteps.closeScreens();
    }

    @Test
    public void initNeedsTheAppsIdAndSecret() {
        // fail() throws AssertionError, which is not a RuntimeException, so the catch cannot
        // swallow a call that wrongly returns.
        try {
            Yaokan.instance().init(App.getInstance(), "", "YOUR_APP_SECRET");
            fail();
        } catch (RuntimeException e) {
            assertEquals("appId不能为空", e.getMessage());
        }
        // A real app id is passed here so that the refusal can only come from the empty secret.
        try {
            Yaokan.instance().init(App.getInstance(), IrSteps.APP_ID, "");
            fail();
        } catch (RuntimeException e) {
            assertEquals("appSecret不能为空", e.getMessage());
        }
    }

    @Test
    public void cloudCallsAndCommandsWaitForInit() {
        // Saving the flag and restoring it in finally keeps this test from leaving the singleton
        // uninitialised for later tests.
        boolean wasInit = Yaokan.instance().initialized;
        Yaokan.instance().initialized = false;
        try {
            // The hub's command count before the calls; it must be unchanged after sendCmd is
            // refused.
            int sent = YkStandIns.hub().received().size();
            Yaokan.instance().getMatchingResult(2, 97);
            Yaokan.instance().getDeviceType();
            Yaokan.instance().sendCmd(YkStandIns.hub().did(), "2009701", "power", 2, null, null);
            // One NotInit per call, in call order: the matching query, the device-type query and
            // the command.
            assertEquals(Arrays.asList(MsgType.NotInit, MsgType.NotInit, MsgType.NotInit), received);
            assertEquals(sent, YkStandIns.hub().received().size());
        } finally {
            Yaokan.instance().initialized = wasInit;
        }
    }

    @Test
    public void commandsNeedAHubAndARemote() {
        IrSteps.initSdk();
        // Drops whatever initSdk reported, so that only the five refusals below are compared.
        received.clear();
        String did = YkStandIns.hub().did();
        // Each call has exactly one empty argument and yields exactly one message, in order: an
        // empty mac gives EmptyMac, an empty did gives EmptyDid, and an empty rid gives EmptyRid.
        Yaokan.instance().test("", did);
        Yaokan.instance().test(YkStandIns.hub().mac(), "");
        Yaokan.instance().sendCmd("", "2009701", "power", 2, null, null);
        Yaokan.instance().sendCmd(did, "", "power", 2, null, null);
        Yaokan.instance().sendAirCmd(did, "", new AirOrder("cold", "0", "16", "verticalOff", "horizontalOff"));
        assertEquals(Arrays.asList(MsgType.EmptyMac, MsgType.EmptyDid, MsgType.EmptyDid, MsgType.EmptyRid,
                MsgType.EmptyRid), received);
    }

    @Test
    public void eachAirConditionerCodeSetHasItsOwnModel() {
        IrSteps.initSdk();
        // Waiting for the first answer before asking for the second keeps remotes.get(0) the first
        // code set.
        Yaokan.instance().remoteInfo("7019001", 7);
        Driver.waitFor(() -> remotes.size() == 1);
        Yaokan.instance().remoteInfo("7019003", 7);
        Driver.waitFor(() -> remotes.size() == 2);
        AirCmd gree = ((RemoteCtrl) remotes.get(0)).getAirCmd();
        AirCmd other = ((RemoteCtrl) remotes.get(1)).getAirCmd();
        // The two code sets differ: the lowest cold temperature is 16 versus 18, there are four
        // swing options versus none, and the second set has no hot mode at all.
        assertEquals(16, gree.getAttributes().getCold().getTemperature()[0]);
        assertEquals(18, other.getAttributes().getCold().getTemperature()[0]);
        assertEquals(4, gree.getAttributes().getCold().getSwing().length);
        assertEquals(0, other.getAttributes().getCold().getSwing().length);
        assertNull(other.getAttributes().getHot());
    }

    @Test
    public void hubsAreKeptLocallyOncePerMac() {
        String mac = YkStandIns.hub().mac();
        LitePal.deleteAll(YkDevice.class); // the hub rows that earlier tests' screens stored
        // Both inserts share one mac and both report true, yet the second replaces the first row
        // instead of adding a new one. One row remains, holding YK02's did and name.
        assertTrue(Yaokan.instance().inputYkDeviceToDB(new YkDevice("YK01", "遥控中心", "1710", mac)));
        assertTrue(Yaokan.instance().inputYkDeviceToDB(new YkDevice("YK02", "客厅", "1710", mac)));
        // An empty did is refused with false, and no row is stored for its mac.
        assertFalse(Yaokan.instance().inputYkDeviceToDB(new YkDevice("", "无did", "1710", "AABBCCDDEEFF")));
        List<YkDevice> rows = LitePal.where("mac = ?", mac).find(YkDevice.class);
        assertEquals(1, rows.size());
        assertEquals("YK02", rows.get(0).getDid());
        assertEquals("客厅", rows.get(0).getName());
        assertEquals(0, LitePal.where("mac = ?", "AABBCCDDEEFF").find(YkDevice.class).size());
    }
}
