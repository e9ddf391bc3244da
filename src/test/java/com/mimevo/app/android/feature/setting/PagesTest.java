/*
 * Robolectric test that the user agreement and privacy policy screens load their pages. It checks
 * the address each web view was given and fetches the same address over HTTP to confirm the page
 * carries its title text. The privacy screen is reached through the login screen's protocol link.
 * The package-visible served helper also backs FeedbackTest's help-page check.
 */
package com.mimevo.app.android.feature.setting;

import static com.mimevo.app.android.Driver.follow;
import static com.mimevo.app.android.Driver.start;
import static com.mimevo.app.android.Driver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mimevo.app.android.App;
import com.mimevo.app.android.Driver;
import com.mimevo.app.android.feature.login.LoginActivity;
import com.mimevo.app.android.feature.login.ProtocolActivity;
import com.mimevo.app.android.network.UrlConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user agreement and the privacy policy, each loaded from the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /** The page at the address, as the stand-in serves it. */
    static String served(String url) throws IOException {
        // Fetches the same address the web view was given, over a plain HttpURLConnection.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // Checks the status first, so an error page fails here with the code rather than later as
        // a missing marker.
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the whole body before decoding, so multi-byte characters split across reads
            // stay intact.
            in.transferTo(out);
            // Decoded as UTF-8 so the Chinese markers in the contains checks can match.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void protocolAndPrivacyPagesLoadFromTheStandIn() throws Exception {
        // Its result is unused; the call comes before any screen or page is requested.
        Driver.cloud();
        ProtocolActivity protocol = start(ProtocolActivity.class, new Intent(App.getInstance(), ProtocolActivity.class));
        assertEquals(UrlConfig.USER_PROTOCOL, shadowOf(protocol.wvProtocol).getLastLoadedUrl());
        assertTrue(served(UrlConfig.USER_PROTOCOL).contains("用户协议"));

        LoginActivity login = start(LoginActivity.class);
        // The protocol link on the login screen opens the privacy screen, not ProtocolActivity.
        tap(login.tvProtocol);
        PrivacyActivity privacy = follow(login, PrivacyActivity.class);
        assertEquals(UrlConfig.PRIVACY_PROTOCOL, shadowOf(privacy.wvProtocol).getLastLoadedUrl());
        assertTrue(served(UrlConfig.PRIVACY_PROTOCOL).contains("隐私政策"));
    }
}
