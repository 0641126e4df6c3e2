/*
 * Lists the days of the shown month in item_day rows, each showing its day number and marked
 * selected when it equals selectedDay. A click on a row is handled by a MultiClickListener built
 * with this adapter, that row's event and the case 5.
 */
package daypicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.geozone.ui.MultiClickListener;

import farm.soft.field.works.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The days of the shown month; the selected day is marked, and a tap selects a day and hands it to
 * onDaySelected.
 */
public final class DayPickerAdapter extends RecyclerView.Adapter<DayPickerAdapter.Holder> {
    public final List<DayPickerEvent> days;

    /**
     * Compared with each event's day on bind; changing it moves the mark only on rows bound
     * afterwards.
     */
    public int selectedDay;

    public final Function1 onDaySelected;

    public DayPickerAdapter(List<DayPickerEvent> days, int selectedDay, Function1 onDaySelected) {
        this.days = days;
        this.selectedDay = selectedDay;
        this.onDaySelected = onDaySelected;
    }

    @Override
    public final int getItemCount() {
        return this.days.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_day, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        DayPickerEvent event = this.days.get(position);
        holder.dayText.setText(String.valueOf(event.day));
        // Set on every bind, not only for the match, so a recycled row that was marked loses the
        // mark.
        holder.itemView.setSelected(event.day == this.selectedDay);
        // A new listener on each bind replaces the one from the row's previous position, so a
        // click refers to the day now shown.
        holder.itemView.setOnClickListener(new MultiClickListener(this, event, 5));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView dayText;

        public Holder(View view) {
            super(view);
            this.dayText = (TextView) view.findViewById(R.id.dayText);
        }
    }
}
