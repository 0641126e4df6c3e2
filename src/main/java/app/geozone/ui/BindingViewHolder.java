/*
 * Holds the data binding of a RecyclerView row and passes its root view to the base holder as the
 * row's itemView.
 */
package app.geozone.ui;

import binding.TrackRefreshTask;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final TrackRefreshTask binding;

    public BindingViewHolder(TrackRefreshTask binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
