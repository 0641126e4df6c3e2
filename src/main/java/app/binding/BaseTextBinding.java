package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.o_2;

/**
 * Binding base that passes 0 as the observed-field count, so subclasses watch nothing.
 */
public abstract class BaseTextBinding extends o_2 {
    public static final int DEFAULT_ID = 0;
    public final TextView textView;

    public BaseTextBinding(d_2 bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.textView = textView;
    }
}
