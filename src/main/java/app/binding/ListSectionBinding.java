/*
 * Abstract binding for a list section layout that keeps its root layout, image, recycler and five
 * text views, plus a FieldMapViewModel field left for a subclass to set and bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.fieldmap.FieldMapViewModel;

public abstract class ListSectionBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final ImageView imageView;
    public FieldMapViewModel viewModel;

    public ListSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout,
                              ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2,
                              TextView textView3, TextView textView4, TextView textView5) {
        // Reserves two observable-field slots in the base class, so a subclass's observer ids must
        // be 0 or 1.
        super(bindingComponent, root, 2);
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        // The five TextViews go, in parameter order, to titleText, subtitleText and valueText1 to
        // valueText3.
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText1 = textView3;
        this.valueText2 = textView4;
        this.valueText3 = textView5;
    }
}
