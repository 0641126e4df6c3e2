/*
 * Abstract binding for a plot row: it keeps the row layout and its name and area texts, handed in
 * by a subclass, plus the plot last bound. The views go to ViewDataBinding with no observed
 * fields; how setItem updates them is left to the subclass.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.geozone.ui.GeozoneChild;

/**
 * Views of a plot row (item_geozone) and its bound plot.
 */
public abstract class TrackRefreshTask extends ViewDataBinding {
    public final ConstraintLayout itemLayout;
    public final TextView nameText;
    public final TextView areaText;
    /**
     * Starts null until a plot is set.
     */
    public GeozoneChild item;

    public TrackRefreshTask(DataBindingComponent bindingComponent, View root, ConstraintLayout itemLayout,
            TextView nameText, TextView areaText) {
        super(bindingComponent, root, 0);
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.areaText = areaText;
    }

    public abstract void setItem(GeozoneChild item);
}
