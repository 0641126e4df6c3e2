package farm.soft.field.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.fieldmap.FieldMapViewModel;
import farm.soft.field.works.helpers.CoroutineLauncher;
import farm.soft.field.works.screens.login.view.LoginActivity;
import farm.soft.field.works.screens.main.view.MainActivity;
import farm.soft.field.works.server.StandInServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the main-screen job tests: the stand-in server on a free port, the sample user signed in
 * on the launcher activity, and the main screen it opens, with its map and view model set up.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenTest {
    protected StandInServer server;
    protected MainActivity activity;
    protected FieldMapViewModel vm;

    @Before
    public void openMainScreen() throws Exception {
        // Port 0 picks a free port on start; baseUrl reports it.
        server = new StandInServer(0, dataFile());
        server.start();
        // Set before any activity is built; stopServer clears it again.
        System.setProperty("fieldworks.api.url", server.baseUrl());
        // commit writes synchronously, so no stored state from an earlier test reaches the login
        // screen.
        CoroutineLauncher.appPreferences().sharedPref.edit().clear().commit();
        // Runs after the clear and before the login screen starts, so what it stores is in place
        // at start.
        beforeStart();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.editText.setText("agronomist@example.com");
        login.binding.inputEditText.setText("field-works-1");
        login.binding.formLayout.performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for.
        awaitMain(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The main screen is built from the very intent the login started.
        activity = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // The view model arrives later than setup, so the test waits for it.
        awaitMain(() -> activity.binding.viewModel != null);
        vm = activity.binding.viewModel;
        settle();
    }

    /** The data the stand-in server serves. */
    protected Path dataFile() throws IOException {
        return Paths.get(StandInServer.SAMPLE_DATA);
    }

    /** A copy of the sample data with each pair's first text replaced by its second. */
    protected static Path sampleDataWith(String... replacements) throws IOException {
        String text = Files.readString(Paths.get(StandInServer.SAMPLE_DATA));
        // Replacements come in pairs; an odd count fails on the last one. Text that is absent
        // fails the assertion, naming it.
        for (int i = 0; i < replacements.length; i += 2) {
            assertTrue(replacements[i], text.contains(replacements[i]));
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        Path file = Files.createTempFile("sample-data", ".json");
        // Removed when the JVM exits.
        file.toFile().deleteOnExit();
        return Files.writeString(file, text);
    }

    /** Preferences the app reads at start can be stored here. */
    protected void beforeStart() {
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the next test sets its own address.
        System.clearProperty("fieldworks.api.url");
    }

    /** Runs the main thread's work until the condition holds, for up to ten seconds. */
    protected static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms, about ten seconds plus the idle time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        // Always fails, with the message "timed out".
        assertNotNull("timed out", null);
    }

    /** Lets background loads and the main-thread work they post run for a moment. */
    protected static void settle() throws InterruptedException {
        // 20 rounds of 50 ms, about a second; the last idle runs work posted during the final
        // sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
