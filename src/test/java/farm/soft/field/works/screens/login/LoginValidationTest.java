/*
 * Proves that invalid sign-in input is caught on the device. A plain JDK HttpServer on loopback
 * counts every request and answers 200 with no body. Each tap must leave error texts on the
 * fields, zero requests, no loading dialog and no started activity.
 */
package farm.soft.field.works.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import farm.soft.field.works.R;
import farm.soft.field.works.helpers.CoroutineLauncher;
import farm.soft.field.works.screens.login.view.LoginActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each failed check is shown on its field, and nothing is sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginValidationTest {
    /**
     * The counter is atomic because the handler runs on the server's own thread, not the test
     * thread.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A length of -1 tells HttpServer the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The URL is built from the bound loopback address and the port actually assigned, with a
        // trailing slash.
        System.setProperty("fieldworks.api.url", "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        CoroutineLauncher.appPreferences().sharedPref.edit().clear().commit();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("fieldworks.api.url");
    }

    @Test
    public void emptyEmailAndPassword() throws Exception {
        tap("", "");
        // Both fields are wrong in one tap, so the form has to report an error on each field, not
        // only on the first.
        assertEquals(activity.getString(R.string.login_email_empty), activity.binding.editText.getError().toString());
        assertEquals(activity.getString(R.string.login_password_empty), activity.binding.inputEditText.getError().toString());
    }

    @Test
    public void notAnAddressAndShortPassword() throws Exception {
        // The address has no @, and five characters are fewer than the form accepts for a
        // password.
        tap("agronomist.example.com", "12345");
        assertEquals(activity.getString(R.string.login_email_not_valid), activity.binding.editText.getError().toString());
        assertEquals(activity.getString(R.string.login_password_short), activity.binding.inputEditText.getError().toString());
    }

    private void tap(String email, String password) throws InterruptedException {
        activity.binding.editText.setText(email);
        activity.binding.inputEditText.setText(password);
        activity.binding.formLayout.performClick();
        // This uses LoginJobTest's package-private wait and returns once the email field has an
        // error.
        LoginJobTest.awaitMain(() -> activity.binding.editText.getError() != null);
        // The extra 300 ms and a final idle give any request the tap might start time to reach the
        // server. A count of zero then means nothing was sent, not that it had yet to arrive.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, requests.get());
        assertFalse(activity.loadingDialog.isAdded());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
