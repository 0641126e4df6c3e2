/*
 * Abstract data-binding base for a layout of three ConstraintLayouts, a RadioGroup with two
 * RadioButtons and three TextViews, plus a FieldMapViewModel slot. Subclasses receive the views
 * once through the constructor and read the view model field when they bind.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fieldmap.FieldMapViewModel;

public abstract class BaseFilterBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout firstPanel;
    public final ConstraintLayout secondPanel;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioGroup radioGroup;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    /**
     * Not final and not set here, so it stays null until something assigns it.
     */
    public FieldMapViewModel viewModel;

    public BaseFilterBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout rootLayout, ConstraintLayout firstPanel, ConstraintLayout constraintLayout,
             RadioButton radioButton,
             RadioButton radioButton2, RadioGroup radioGroup, TextView textView, TextView textView2, TextView textView3){
        // The 3 is the number of observable fields a subclass may register through
        // updateRegistration, at local indices 0 to 2.
        super(bindingComponent, view, 3);
        this.rootLayout = rootLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = constraintLayout;
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
        this.radioGroup = radioGroup;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;     
    }
}
