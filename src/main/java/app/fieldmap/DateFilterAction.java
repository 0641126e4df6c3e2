/*
 * Deferred action with two separate jobs, chosen by a type that each constructor fixes: the list
 * constructor sets 0 and the calendar constructor sets 1. Type 0 puts SearchTechnicAdapters on the
 * item and result lists and then runs a MainLoadTask. Type 1 resets a filter period to the last
 * few days and writes both bounds into the sheet's text views. The four generic fields hold
 * different objects for each type and are cast back in invoke, so an instance works only if it was
 * built by the matching constructor.
 */
package app.fieldmap;

import android.widget.TextView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.binding.FilterSheetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import farm.soft.field.works.screens.works.adapter.SearchTechnicAdapter;

public final class DateFilterAction extends Lambda implements Function0 {

    public final int type;

    /**
     * Holds the end Calendar for type 1 or the first item list for type 0; second and extra are
     * shared the same way.
     */
    public final Object first;

    public final Object owner;

    public final Object second;

    public final Serializable extra;

    public DateFilterAction(Calendar endCalendar, Calendar startCalendar, FilterSheetBinding views, SimpleDateFormat format) {
        super(0);
        this.type = 1;
        this.first = endCalendar;
        this.second = startCalendar;
        this.owner = views;
        this.extra = format;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                FieldMapViewModel screenModel = (FieldMapViewModel) this.owner;
                ScreenActionLambda action = new ScreenActionLambda(screenModel, 3);
                ArrayList firstItems = (ArrayList) this.first;
                SearchTechnicAdapter firstAdapter = new SearchTechnicAdapter(firstItems, false, action);
                screenModel.binding.listBinding.itemsList.setAdapter(firstAdapter);
                ScreenActionLambda action2 = new ScreenActionLambda(screenModel, 4);
                ArrayList secondItems = (ArrayList) this.second;
                SearchTechnicAdapter secondAdapter = new SearchTechnicAdapter(secondItems, true, action2);
                screenModel.binding.toolbarBinding.resultsList.setAdapter(secondAdapter);
                ((MainLoadTask) this.extra).invoke();
                return Unit.INSTANCE;
            default:
                // Range: three days back from 00:00:00 up to today 23:59:59
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                // The end time is read before the calendar is moved back, because the same
                // Calendar instance is then reused to build the start.
                long endMillis = calendar.getTimeInMillis();
                Calendar endCalendar = (Calendar) this.first;
                endCalendar.setTimeInMillis(endMillis);
                calendar.add(Calendar.DAY_OF_MONTH, -3);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // If today is day D, start becomes D minus three at 00:00:00 and end is D at
                // 23:59:59, so the range spans four calendar days.
                long startMillis = calendar.getTimeInMillis();
                Calendar startCalendar = (Calendar) this.second;
                startCalendar.setTimeInMillis(startMillis);
                FilterSheetBinding views = (FilterSheetBinding) this.owner;
                TextView textView = views.periodStartText;
                Date startDate = new Date(startCalendar.getTimeInMillis());
                DateFormat dateFormat = (SimpleDateFormat) this.extra;
                // Both texts are formatted with the caller's SimpleDateFormat from the calendars
                // just set, so the sheet shows the same bounds that the calendars now hold.
                textView.setText(dateFormat.format(startDate));
                String endText = dateFormat.format(new Date(endCalendar.getTimeInMillis()));
                views.periodEndText.setText(endText);
                return Unit.INSTANCE;
        }
    }

    public DateFilterAction(ArrayList firstItems, FieldMapViewModel model, ArrayList secondItems, MainLoadTask loadTask) {
        super(0);
        this.type = 0;
        this.first = firstItems;
        this.owner = model;
        this.second = secondItems;
        this.extra = loadTask;
    }
}
