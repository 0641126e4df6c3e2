/*
 * Declares the view references of the last-point bottom sheet layout, plus the view model slot
 * that a concrete binding fills. The constructor only stores the views it is handed, in the order
 * the subclass passes them. setViewModel is abstract, so storing the model and any rebind it
 * causes belong to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fieldmap.FieldMapViewModel;

/**
 * Views of the last-point bottom sheet that take bound values; 8 observed fields.
 */
public abstract class BaseLastPointBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so a binding never points at a
     * different view later.
     */
    public final ProgressBar loadingProgressBar;
    public final ConstraintLayout rootLayout;
    public final ImageView actionImage;
    public final ImageView extraActionImage;
    public final ImageView conditionalActionImage;
    public final LinearLayout actionLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout statusLayout;
    public final ProgressBar infoProgressBar;
    public final ProgressBar progressIndicator;
    public final TextView coordinatesTextView;
    public final TextView captionTextView;
    public final TextView headerTextView;
    public final TextView primaryTextView;
    public final TextView dateTextView;
    public final TextView detailTextView;
    public final TextView noteTextView;
    public final TextView infoTextView;
    public final TextView secondaryTextView;
    public final TextView extraTextView;
    /**
     * This class never assigns it, so it stays null until a subclass sets it.
     */
    public FieldMapViewModel mViewModel;

    public BaseLastPointBinding(DataBindingComponent bindingComponent, View root, ProgressBar loadingProgressBar,
            ConstraintLayout rootLayout, ImageView actionImage, ImageView extraActionImage,
            ImageView conditionalActionImage, LinearLayout actionLayout, LinearLayout infoLayout,
            LinearLayout statusLayout, ProgressBar infoProgressBar, ProgressBar progressIndicator,
            TextView coordinatesTextView, TextView captionTextView, TextView headerTextView,
            TextView primaryTextView, TextView dateTextView, TextView detailTextView, TextView noteTextView,
            TextView infoTextView, TextView secondaryTextView, TextView extraTextView) {
        // The third argument tells ViewDataBinding how many observable fields the layout
        // expressions watch. It sizes the listener slots, so the local field ids a subclass
        // registers must stay below 8.
        super(bindingComponent, root, 8);
        this.loadingProgressBar = loadingProgressBar;
        this.rootLayout = rootLayout;
        this.actionImage = actionImage;
        this.extraActionImage = extraActionImage;
        this.conditionalActionImage = conditionalActionImage;
        this.actionLayout = actionLayout;
        this.infoLayout = infoLayout;
        this.statusLayout = statusLayout;
        this.infoProgressBar = infoProgressBar;
        this.progressIndicator = progressIndicator;
        this.coordinatesTextView = coordinatesTextView;
        this.captionTextView = captionTextView;
        this.headerTextView = headerTextView;
        this.primaryTextView = primaryTextView;
        this.dateTextView = dateTextView;
        this.detailTextView = detailTextView;
        this.noteTextView = noteTextView;
        this.infoTextView = infoTextView;
        this.secondaryTextView = secondaryTextView;
        this.extraTextView = extraTextView;
    }

    /**
     * Each concrete binding decides how the model is stored and which rebind it schedules.
     */
    public abstract void setViewModel(FieldMapViewModel viewModel);
}
