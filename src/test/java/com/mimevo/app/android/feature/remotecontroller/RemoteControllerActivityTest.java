/*
 * Robolectric tests of RemoteControllerActivity, the room's remote list, driven through IrCloud
 * and Driver. IrCloud puts remotes in, opens the list for IrCloud.ROOM and reads rows back, while
 * Driver taps views and waits. Each test puts its remotes first and then opens the list. It waits
 * for the row count before touching any row, rather than assuming the rows are already bound.
 */
package com.mimevo.app.android.feature.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.remotecontroller.select.RemoteCatalogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The list of a room's remotes: listing, rename, delete, and the way to add one when there are none. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControllerActivityTest {
    @Before
    public void setUp() {
        // Clears what earlier tests stored in IrCloud, so the exact row counts that listOf waits
        // for hold.
        IrCloud.reset();
    }

    private static TextView name(RemoteControllerActivity list, int position) {
        return IrCloud.row(list.rvRemote, position).findViewById(R.id.tv_name);
    }

    /**
     * Blocks until the adapter shows exactly the given number of rows. After two putRemote calls,
     * listOf(2) returns only once both rows are there.
     */
    private static RemoteControllerActivity listOf(int remotes) {
        RemoteControllerActivity list = IrCloud.openList(IrCloud.ROOM);
        Driver.waitFor(() -> IrCloud.count(list.rvRemote) == remotes);
        return list;
    }

    @Test
    public void listsTheRemotesOfTheRoomsGateway() {
        // The fourth argument, 20012, is the code set; the third, 2001, is what row 0's tv_brand
        // shows below.
        IrCloud.putRemote(80901, "2", "2001", "20012", "客厅电视");
        IrCloud.putRemote(80902, "5", "5001", "50011", "客厅空调");
        RemoteControllerActivity list = listOf(2);

        assertEquals(View.VISIBLE, list.rvRemote.getVisibility());
        // With remotes present the add entry is hidden; the empty case in the next test shows the
        // reverse.
        assertEquals(View.GONE, list.llAddRemote.getVisibility());
        assertEquals("客厅电视", name(list, 0).getText().toString());
        assertEquals("客厅空调", name(list, 1).getText().toString());
        TextView brand = IrCloud.row(list.rvRemote, 0).findViewById(R.id.tv_brand);
        assertEquals("2001", brand.getText().toString());
    }

    @Test
    public void anEmptyGatewayOffersToAddARemote() {
        // No remotes are put, so the test waits for llAddRemote to appear instead of waiting for a
        // row count.
        RemoteControllerActivity list = IrCloud.openList(IrCloud.ROOM);
        Driver.waitFor(() -> list.llAddRemote.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.rvRemote.getVisibility());

        Driver.tap(list.llAddRemote);
        // The catalog is opened for the room's gateway. The default of 0 would only come back if
        // the extra were absent.
        assertEquals(IrCloud.GATEWAY, Driver.nextIntent(list).getLongExtra(RemoteCatalogActivity.EXTRA_INFRARED_ID, 0));
    }

    @Test
    public void renamesARemoteAndRefusesAnEmptyName() {
        IrCloud.putRemote(80903, "2", "2001", "20011", "电视");
        RemoteControllerActivity list = listOf(1);

        Driver.tap(name(list, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_input);
        assertEquals("电视", input.getText().toString());
        // An empty name keeps the dialog open and sets an error on the input instead of renaming.
        input.setText("");
        Driver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("名字不能为空", input.getError().toString());
        assertTrue(dialog.isShowing());

        input.setText("卧室电视");
        Driver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        Driver.waitFor(() -> "卧室电视".equals(name(list, 0).getText().toString()));
        // The rename reaches IrCloud: the stored remote's remote_name holds the new name.
        assertEquals("卧室电视", IrCloud.remote(80903).get("remote_name").getAsString());
    }

    @Test
    public void deletesARemoteAfterConfirming() {
        IrCloud.putRemote(80904, "2", "2002", "20021", "电视");
        RemoteControllerActivity list = listOf(1);

        // A long press opens the delete confirmation. Idling lets the dialog show before it is
        // fetched as the latest one.
        IrCloud.row(list.rvRemote, 0).performLongClick();
        Driver.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Driver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // Deleting the only remote empties the list, so the add entry coming back marks that the
        // delete has finished.
        Driver.waitFor(() -> list.llAddRemote.getVisibility() == View.VISIBLE);
        assertNull(IrCloud.remote(80904));
        assertEquals(list.getString(R.string.toast_operation_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingARemoteThatIsGoneShowsTheCloudsAnswer() {
        IrCloud.putRemote(80905, "2", "2002", "20021", "电视");
        RemoteControllerActivity list = listOf(1);
        // The remote is removed from the cloud table while its row is still shown, so the delete
        // request finds nothing.
        Driver.cloud().remove("ir_remotes", 80905);

        IrCloud.row(list.rvRemote, 0).performLongClick();
        Driver.idle();
        Driver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        Driver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the cloud's answer starting with 不存在. The row list stays visible
        // because nothing was deleted.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("不存在"));
        assertEquals(View.VISIBLE, list.rvRemote.getVisibility());
    }
}
