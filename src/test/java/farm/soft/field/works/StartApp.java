/*
 * Starts the StandInServer and puts its base URL into a system property. If asked, it stores
 * tokens from a direct login call. It then builds the launcher activity and each activity that one
 * starts, in turn, letting each settle. The activity judged to be in front is drawn into a bitmap,
 * and the texts of its shown views are written depth-first. The server is stopped in finally,
 * whatever step fails.
 */
package farm.soft.field.works;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import farm.soft.field.works.helpers.api.ApiCore;
import farm.soft.field.works.helpers.api.authorization.AuthHelper;
import farm.soft.field.works.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host here runs it: the stand-in server, then the launcher activity named by
 * the manifest, following each activity it starts. The screen in front is written to
 * target/start-app/screen.png and its visible texts to target/start-app/screen.txt. With
 * -Dfieldworks.signIn=true the stand-in's sample user signs in first, so a token is stored.
 * Not a test: run it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 is passed and the sample data file is served.
        StandInServer server = new StandInServer(0, Paths.get(StandInServer.SAMPLE_DATA));
        server.start();
        System.setProperty("fieldworks.api.url", server.baseUrl());
        try {
            // Boolean.getBoolean is true only when the property equals "true", ignoring case, so
            // sign-in is skipped when the property is absent.
            if (Boolean.getBoolean("fieldworks.signIn")) {
                new AuthHelper().saveTokens(ApiCore.INSTANCE.getService()
                        .login("agronomist@example.com", "field-works-1").execute().body());
            }
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity front = null;
            while (intent != null) {
                // The intent's component class is loaded and narrowed to Activity. asSubclass
                // throws if the class is not an activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup drives the activity through create, start and resume before it is
                // returned.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle();
                // A finishing activity never replaces an earlier one, and the first activity is
                // kept even if it finishes. Example: a first activity that finishes and starts a
                // second one that stays open gives the second as front. A live first activity
                // followed by a finishing second one keeps the first.
                if (!activity.isFinishing() || front == null) {
                    front = activity;
                }
                // Only the first intent each activity started is followed, and null ends the loop.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            File dir = new File("target/start-app");
            dir.mkdirs();
            View root = front.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. The native graphics mode set on the
            // class makes the draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
                // The first line names the front activity's class, and the visible texts follow in
                // view-tree order.
                out.println(front.getClass().getName());
                writeTexts(root, out);
            }
            System.out.println("The screen in front, " + front.getClass().getSimpleName() + ", is in " + dir.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the app's background work and the main-thread work it posts run for a moment. */
    private static void settle() throws InterruptedException {
        // About two seconds in 20 steps of 100 ms, idling the main looper each time. The wait is
        // fixed, with no condition to stop early.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        // A view that is not shown, or that has no visible rectangle on screen, is skipped
        // together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so empty input fields still list their
            // placeholder. When both are empty, nothing is written.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), out);
            }
        }
    }
}
