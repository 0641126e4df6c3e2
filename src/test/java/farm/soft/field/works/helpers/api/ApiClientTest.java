/*
 * Calls the API client against a StandInServer started fresh for each test on port 0, with its URL
 * in the system property. One test checks the connectivity callback, sign-in, token storage and an
 * authenticated worker request. The other forces the stored token to count as expired and checks
 * that the next auth header is fetched anew and accepted.
 */
package farm.soft.field.works.helpers.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.prefs.AppPreferences;
import farm.soft.field.works.helpers.api.authorization.AuthHelper;
import farm.soft.field.works.helpers.api.documents.ApiDocumentsCore;
import farm.soft.field.works.helpers.api.responses.AuthTokens;
import farm.soft.field.works.helpers.api.responses.Worker;
import farm.soft.field.works.server.StandInServer;

import java.nio.file.Paths;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static final String EMAIL = "agronomist@example.com";
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0, Paths.get(StandInServer.SAMPLE_DATA));
        server.start();
        System.setProperty("fieldworks.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("fieldworks.api.url");
        server.stop();
    }

    @Test
    public void signsInAndLoadsTheWorkers() throws Exception {
        // The one-element array lets the callbacks record which branch ran.
        String[] outcome = new String[1];
        ApiCore.INSTANCE.isInternetAvailableF(() -> { outcome[0] = "online"; return Unit.INSTANCE; },
                () -> { outcome[0] = "offline"; return Unit.INSTANCE; });
        // The test waits up to 250 × 20 ms, about five seconds, idling the main looper each round
        // so a callback posted there can run. The loop stops as soon as either callback has set
        // the outcome.
        for (int i = 0; i < 250 && outcome[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("online", outcome[0]);

        AuthTokens tokens = ApiCore.INSTANCE.getService().login(EMAIL, "field-works-1").execute().body();
        AuthHelper helper = new AuthHelper();
        helper.saveTokens(tokens);
        // Tokens just saved from a login must not count as expired.
        assertFalse(helper.isAuthTokenExpired());

        List<Worker> workers = ApiDocumentsCore.INSTANCE.getService().getWorkers(helper.getValidAuthHeader()).execute().body().getData();
        // The count and the first worker's name come from the server's sample data file.
        assertEquals(2, workers.size());
        assertEquals("Petro Bondar", workers.get(0).getFullName());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedBeforeUse() throws Exception {
        AuthHelper helper = new AuthHelper();
        helper.saveTokens(ApiCore.INSTANCE.getService().login(EMAIL, "field-works-1").execute().body());
        String before = helper.getValidAuthHeader();
        ((AppPreferences) AppPreferences.lazyStore.getValue()).putLong("pref_token_expired", 0L);
        assertTrue(helper.isAuthTokenExpired());

        // getValidAuthHeader sees the expiry and gets new tokens before returning, so the header
        // changes and the expiry is no longer past.
        String after = helper.getValidAuthHeader();
        assertNotEquals(before, after);
        assertFalse(helper.isAuthTokenExpired());
        // The server accepts the refreshed header with status 200.
        assertEquals(200, ApiCore.INSTANCE.getService().getBranches(after).execute().code());
    }
}
