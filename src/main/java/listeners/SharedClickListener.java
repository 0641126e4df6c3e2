package listeners;

import android.view.View;

import filter.ItemAdapter;
import filter.ItemData;

/**
 * Click on a row of the filter item list (kind 2, the only kind there is): hands the row's item to
 * the adapter's listener.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    /**
     * Fixed at creation; the adapter's list must still hold the row's item here when the click
     * comes.
     */
    public final int position;

    public SharedClickListener(ItemAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes the adapter's items are ItemData.
        this.adapter.listener.invoke((ItemData) this.adapter.items.get(this.position));
    }
}
