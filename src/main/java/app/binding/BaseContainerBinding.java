package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.databinding.o_2;

/**
 * Passes 0 as the observed-field count; it only holds the root layout.
 */
public abstract class BaseContainerBinding extends o_2 {

    public final ConstraintLayout root;

    public BaseContainerBinding(d_2 bindingComponent, View view, ConstraintLayout constraintLayout){
        super(bindingComponent, view, 0);
        this.root = constraintLayout;
    }
}
