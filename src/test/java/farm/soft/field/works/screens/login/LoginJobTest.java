/*
 * Runs sign-in through LoginActivity's form against a StandInServer. A valid sign-in stores an
 * access token and hands over to MainActivity. A refused one shows a toast and stays on the form.
 * An unreachable server leads to NoInternetActivity, whose retry opens MainActivity. setUp starts
 * the server, sets its URL and clears the stored preferences before building the activity, so the
 * activity sees that URL and no token left by an earlier test.
 */
package farm.soft.field.works.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import farm.soft.field.works.R;
import farm.soft.field.works.helpers.CoroutineLauncher;
import farm.soft.field.works.screens.login.view.LoginActivity;
import farm.soft.field.works.screens.main.view.MainActivity;
import farm.soft.field.works.screens.nointernet.NoInternetActivity;
import farm.soft.field.works.server.StandInServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in from the launcher activity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private StandInServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0, Paths.get(StandInServer.SAMPLE_DATA));
        server.start();
        System.setProperty("fieldworks.api.url", server.baseUrl());
        CoroutineLauncher.appPreferences().sharedPref.edit().clear().commit();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("fieldworks.api.url");
    }

    @Test
    public void validSignInOpensTheMainScreen() throws Exception {
        // with the trailing space a keyboard often adds
        signIn("agronomist@example.com ", "field-works-1");
        Intent next = awaitNextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login activity finishes itself after starting the main screen.
        assertTrue(activity.isFinishing());
        // The default "" makes a missing token fail the check.
        assertFalse(CoroutineLauncher.appPreferences().sharedPref.getString("pref_access_token", "").isEmpty());
        // The main screen is built from the real intent and must not finish on opening, so the
        // stored session is accepted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
    }

    @Test
    public void refusedSignInShowsWhyAndStays() throws Exception {
        signIn("agronomist@example.com", "wrong-password");
        // The toast appears only after the server's answer reaches the main thread, so the test
        // waits for it.
        awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.login_refused), ShadowToast.getTextOfLatestToast());
        // The loading dialog must be gone after the refusal.
        assertFalse(activity.loadingDialog.isAdded());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noServerOpensTheNoConnectionScreenWhoseRetryOpensTheMainScreen() throws Exception {
        // The server is stopped before the tap, so the sign-in request cannot connect.
        server.stop();
        signIn("agronomist@example.com", "field-works-1");
        Intent next = awaitNextActivity();
        assertEquals(NoInternetActivity.class.getName(), next.getComponent().getClassName());
        NoInternetActivity noInternet = Robolectric.buildActivity(NoInternetActivity.class, next).setup().get();
        noInternet.findViewById(R.id.retryButton).performClick();
        // The assertion follows the click directly, so retry starts MainActivity within the click
        // itself, with no network wait.
        assertEquals(MainActivity.class.getName(), shadowOf(noInternet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noInternet.isFinishing());
    }

    /**
     * Filling both fields and clicking formLayout is what submits the form. LoginValidationTest
     * uses the same steps.
     */
    private void signIn(String email, String password) {
        activity.binding.editText.setText(email);
        activity.binding.inputEditText.setText(password);
        activity.binding.formLayout.performClick();
    }

    private Intent awaitNextActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the first non-null value is
        // kept in the array as it is read.
        awaitMain(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main thread's work until the condition holds, for up to ten seconds. */
    static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked after each idle, so a condition already true returns after one
        // pass, without sleeping.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        // assertNotNull on null always fails, and its message reports the timeout.
        assertNotNull("timed out", null);
    }
}
