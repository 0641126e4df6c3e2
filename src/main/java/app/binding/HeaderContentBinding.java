/*
 * Binding for a header layout with no observable inputs: executeBindings() only clears dirtyFlags
 * and onFieldChange() ignores every change, so a pass refreshes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class HeaderContentBinding extends BaseDataBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps nine layout resource ids to bindings-array slots 1 to 9.
        SparseIntArray s = new SparseIntArray();
        sViewsWithIds = s;
        s.put(2131296529, 1);
        s.put(2131296664, 2);
        s.put(2131296618, 3);
        s.put(2131296964, 4);
        s.put(2131296621, 5);
        s.put(2131297014, 6);
        s.put(2131297050, 7);
        s.put(2131296692, 8);
        s.put(2131297066, 9);
    }

    public HeaderContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty so hasPendingBindings() reports true until the next, empty
            // pass clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots are used, so no field change ever schedules a rebind.
        return false;
    }
}
