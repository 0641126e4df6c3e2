/*
 * Abstract binding base that exposes one TextView and registers no observable fields, so
 * subclasses such as TextHeaderBinding have nothing to watch.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final TextView textView;

    public BaseTextBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.textView = textView;
    }
}
