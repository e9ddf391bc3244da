/*
 * Tests of choosing a remote to add. Each test starts from an empty room list, taps its add entry
 * and lands on RemoteCatalogActivity with three categories. From there it either follows a
 * category into RemoteBrandActivity, whose search box filters the brands, or is refused.
 * openCatalog sets the shared catalog field before every test.
 */
package com.mimevo.app.android.feature.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevo.app.android.Driver;
import com.mimevo.app.android.R;
import com.mimevo.app.android.feature.remotecontroller.add.tv.TvAddActivity;
import com.mimevo.app.android.feature.remotecontroller.select.RemoteBrandActivity;
import com.mimevo.app.android.feature.remotecontroller.select.RemoteCatalogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding a remote: pick a category of the gateway, then a brand (with the search filter). */
@RunWith(RobolectricTestRunner.class)
public class RemoteSelectTest {
    private RemoteCatalogActivity catalog;

    @Before
    public void openCatalog() {
        // The room must have no remotes, or llAddRemote stays hidden and the wait below cannot
        // succeed.
        IrCloud.reset();
        RemoteControllerActivity list = IrCloud.openList(IrCloud.ROOM);
        Driver.waitFor(() -> list.llAddRemote.getVisibility() == View.VISIBLE);
        Driver.tap(list.llAddRemote);
        catalog = Driver.follow(list, RemoteCatalogActivity.class);
        // Three categories are loaded; row 0 is 机顶盒 and row 1 is 电视, as the tests check.
        Driver.waitFor(() -> IrCloud.count(catalog.rvCatalog) == 3);
    }

    private static TextView text(RecyclerView rv, int position, int id) {
        return IrCloud.row(rv, position).findViewById(id);
    }

    @Test
    public void picksTheTvCategoryAndABrandFoundBySearch() {
        assertEquals("电视", text(catalog.rvCatalog, 1, R.id.tv_catalog).getText().toString());
        Driver.tap(IrCloud.row(catalog.rvCatalog, 1));
        RemoteBrandActivity brands = Driver.follow(catalog, RemoteBrandActivity.class);
        // The TV category lists four brands before any search text is typed.
        Driver.waitFor(() -> IrCloud.count(brands.rvBrand) == 4);
        assertEquals("选择电视机品牌", brands.tvSearchCatalog.getText().toString());

        // Typing sam leaves one of the four brands, so tapping row 0 picks the brand found by the
        // search.
        brands.etSearch.setText("sam");
        Driver.waitFor(() -> IrCloud.count(brands.rvBrand) == 1);
        assertEquals("三星 Samsung", text(brands.rvBrand, 0, R.id.tv_brand).getText().toString());
        Driver.tap(IrCloud.row(brands.rvBrand, 0));

        // The next screen gets the gateway, the tapped category's id 2 and the found brand's id
        // 2002 as extras.
        Intent next = Driver.nextIntent(brands);
        assertEquals(TvAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(IrCloud.GATEWAY, next.getLongExtra(TvAddActivity.EXTRA_INFRARED_ID, 0));
        assertEquals("2", next.getStringExtra(TvAddActivity.EXTRA_CATALOG_ID));
        assertEquals("2002", next.getStringExtra(TvAddActivity.EXTRA_BRAND_ID));
    }

    @Test
    public void theSetTopBoxIsNotSupported() {
        assertEquals("机顶盒", text(catalog.rvCatalog, 0, R.id.tv_catalog).getText().toString());
        Driver.tap(IrCloud.row(catalog.rvCatalog, 0));
        // Tapping row 0 only shows a toast; getNextStartedActivity being null confirms that no
        // screen was started.
        assertEquals("暂不支持机顶盒", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(catalog).getNextStartedActivity());
    }
}
