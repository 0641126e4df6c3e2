/*
 * Data binding for the planned-work row layout, which holds only its root view. Nothing is read or
 * observed, so its single dirty bit just marks a pending rebind. invalidateAll sets the bit and
 * executeBindings clears it, both under the binding's lock.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_work_list, a planned work row of the bottom sheet; nothing is bound.
 */
public final class WorkItemBinding extends ViewDataBinding {
    public long mDirtyFlags;

    public WorkItemBinding(View root) {
        // One slot is mapped, the root at index 0; with no id map, no child views are collected.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private WorkItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
