/*
 * Holds a row's title text, place text and container, looked up once from R.id.txtTitle,
 * R.id.fieldPlace and R.id.container so binding code does not search the view again each time.
 */
package app.geozone.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import farm.soft.field.works.R;

public final class GeozoneFieldViewHolder extends RecyclerView.ViewHolder {

    public final TextView primaryText;
    public final ConstraintLayout container;
    public final TextView secondaryText;

    public GeozoneFieldViewHolder(View view) {
        super(view);
        // findViewById returns null for an id the inflated layout lacks, so any of these fields
        // can be null.
        this.primaryText = (TextView) view.findViewById(R.id.txtTitle);
        this.container = (ConstraintLayout) view.findViewById(R.id.container);
        this.secondaryText = (TextView) view.findViewById(R.id.fieldPlace);
    }
}
