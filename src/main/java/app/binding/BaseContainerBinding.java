/*
 * Abstract data-binding base that keeps the root ConstraintLayout of its layout; passing 0 to
 * ViewDataBinding means it registers no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContainerBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public BaseContainerBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout){
        super(bindingComponent, view, 0);
        this.root = constraintLayout;
    }
}
