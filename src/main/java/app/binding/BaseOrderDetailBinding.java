/*
 * Holds the icon and four text views of an order detail row for a concrete binding class. The
 * constructor stores the views as given and tells ViewDataBinding there are 0 observed fields, so
 * no property change can make this row rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the order detail row; nothing is observed.
 */
public abstract class BaseOrderDetailBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public BaseOrderDetailBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
