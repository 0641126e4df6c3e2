/*
 * Opens a themed DatePickerDialog for the start (mode 0) or end (any other mode) of a date range,
 * showing the day held in the shared Calendar. The chosen date goes to a DateSetListener built
 * with the same Calendar, TextView and format, which writes it back into that Calendar and
 * displays it. The two modes differ only in the mode they pass on, which decides whether the time
 * becomes the start or the end of the day. After the dialog is shown, both of its buttons get the
 * dialogButtonText colour.
 */
package app.fieldmap;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import farm.soft.field.works.R;
import farm.soft.field.works.screens.main.view.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Универсальный слушатель открытия DatePickerDialog для fromDate/toDate.
 * mode: 0=from, 1=to
 */
public final class DatePickerOpenListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    /**
     * Shared with DateSetListener: the dialog opens on its date, and the chosen date is written
     * back into it.
     */
    public final Calendar calendar;
    public final TextView textView;
    public final SimpleDateFormat format;

    public DatePickerOpenListener(MainActivity activity, Calendar calendar, TextView textView, SimpleDateFormat format, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.calendar = calendar;
        this.textView = textView;
        this.format = format;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$ctx");
                TextView textView = this.textView;
                Intrinsics.checkNotNullParameter(textView, "$this_with");
                SimpleDateFormat sdf = this.format;
                Intrinsics.checkNotNullParameter(sdf, "$sdf");

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DatePickerDialogTheme);
                Calendar c = this.calendar;
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed
                // unchanged.
                datePickerDialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // Mode 0 makes DateSetListener set 00:00:00 on the chosen day.
                datePickerDialog.setOnDateSetListener(new DateSetListener(c, textView, sdf, 0));
                datePickerDialog.show();

                // getButton is called after show(), because the dialog's buttons exist only once
                // it has been shown; the null checks keep a missing button from throwing.
                Button negativeButton = datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (negativeButton != null)
                    negativeButton.setTextColor(ContextCompat.getColor(activity, R.color.dialogButtonText));
                Button positiveButton = datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButton != null)
                    positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.dialogButtonText));
                return;
            }
            default: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$ctx");
                TextView textView = this.textView;
                Intrinsics.checkNotNullParameter(textView, "$this_with");
                SimpleDateFormat sdf = this.format;
                Intrinsics.checkNotNullParameter(sdf, "$sdf");

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DatePickerDialogTheme);
                Calendar c = this.calendar;
                datePickerDialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // Mode 1 makes DateSetListener set 23:59:59 on the chosen day.
                datePickerDialog.setOnDateSetListener(new DateSetListener(c, textView, sdf, 1));
                datePickerDialog.show();

                Button negativeButton = datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (negativeButton != null)
                    negativeButton.setTextColor(ContextCompat.getColor(activity, R.color.dialogButtonText));
                Button positiveButton = datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButton != null)
                    positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.dialogButtonText));
            }
        }
    }
}
