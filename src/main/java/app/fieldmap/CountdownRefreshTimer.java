/*
 * Repeating countdown that drives the controller's periodic vehicle reload: each time totalMillis
 * runs out, it records the next due time, requests a load and restarts itself.
 */
package app.fieldmap;

import android.os.CountDownTimer;
import android.text.format.DateUtils;

import java.util.Date;

/** Таймер авто-обновления данных с переустановкой nextUpdateMillis. */
public final class CountdownRefreshTimer extends CountDownTimer {
    public final long totalMillis;
    public final FieldMapViewModel controller;

    public CountdownRefreshTimer(long totalMillis, FieldMapViewModel controller) {
        // Ticks arrive once a minute, but onTick does nothing; only onFinish acts.
        super(totalMillis, DateUtils.MINUTE_IN_MILLIS);
        this.totalMillis = totalMillis;
        this.controller = controller;
    }

    @Override public final void onTick(long millisUntilFinished) {}

    @Override public final void onFinish() {
        // The next due time is now plus the full period, e.g. 300 000 ms ahead for a 300 000 ms
        // timer; it is set before the load is requested and the timer restarted.
        controller.nextUpdateMillis = new Date().getTime() + totalMillis;
        controller.loadVehicles(0L, true, new MainLoadTask(controller, 7));
        start();
    }
}
