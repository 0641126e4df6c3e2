/*
 * Abstract ViewDataBinding base that passes the binding component, root view and observed-field
 * count straight through.
 */
package app.binding;

import android.view.View;

public abstract class BaseDataBinding extends androidx.databinding.ViewDataBinding {
    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
