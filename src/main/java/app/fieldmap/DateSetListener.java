/*
 * Writes a date chosen in a DatePickerDialog into a shared Calendar and shows it in a TextView
 * with the given format; the mode decides the time of day that is set.
 */
package app.fieldmap;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/** DatePickerDialog.OnDateSetListener для fromDate/toDate: mode 0 — начало дня, иначе конец дня. */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final Calendar calendar;
    public final TextView textView;
    public final SimpleDateFormat format;

    public DateSetListener(Calendar calendar, TextView textView, SimpleDateFormat format, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.textView = textView;
        this.format = format;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (mode) {
            case 0: {
                TextView textView = this.textView;
                Intrinsics.checkNotNullParameter(textView, "$this_with");
                DateFormat sdf = format;
                Intrinsics.checkNotNullParameter(sdf, "$sdf");

                Calendar c = this.calendar;
                // The date fields are set before the time fields; the month arrives zero-based
                // from the picker and matches Calendar.MONTH.
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DATE, day);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                // Milliseconds are left as they were; once ApplyFiltersListener divides by 1000 to
                // get seconds, they have no effect.
                c.set(Calendar.SECOND, 0);
                // The text comes from the Calendar's new time, so a format that includes the time
                // shows 00:00:00 here.
                textView.setText(sdf.format(new Date(c.getTimeInMillis())));
                return;
            }
            default: {
                TextView textView = this.textView;
                Intrinsics.checkNotNullParameter(textView, "$this_with");
                DateFormat sdf = format;
                Intrinsics.checkNotNullParameter(sdf, "$sdf");

                Calendar c = this.calendar;
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DATE, day);
                // Setting 23:59:59 makes the end bound cover the whole chosen day when times are
                // compared in seconds.
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                textView.setText(sdf.format(new Date(c.getTimeInMillis())));
            }
        }
    }
}
