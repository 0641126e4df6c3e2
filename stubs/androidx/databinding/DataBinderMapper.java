// Stand-in for the androidx.databinding runtime (not served by any registry here).
package androidx.databinding;

import android.view.View;

/** Creates the binding of an inflated layout; the app's DataBinderMapperImpl knows its layouts. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
