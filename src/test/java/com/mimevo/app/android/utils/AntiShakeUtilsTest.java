package com.mimevo.app.android.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A second click on the same view within the interval is rejected; another view's is not. */
@RunWith(RobolectricTestRunner.class)
public class AntiShakeUtilsTest {
    @Test
    public void aRepeatedClickOnOneViewIsRejected() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertFalse(AntiShakeUtils.isInvalidClick(view));
        assertTrue(AntiShakeUtils.isInvalidClick(view));
        assertFalse(AntiShakeUtils.isInvalidClick(new View(RuntimeEnvironment.getApplication())));
    }
}
