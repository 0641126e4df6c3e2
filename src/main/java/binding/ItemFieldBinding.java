/*
 * Holds the five views of a field-work document row, found through the id table when the binding
 * is built from an inflated root. The public constructor has mapBindings fill a six-slot array,
 * and the private constructor casts slot by slot into the fields. Since nothing is bound, the
 * dirty flag only records that a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import farm.soft.field.works.R;

/**
 * Binding of a field-work document row (item_field); the adapter sets the texts itself.
 */
public final class ItemFieldBinding extends ViewDataBinding {
    /**
     * Ids map to slots 1 to 5; the order must match the casts in the private constructor, or a
     * view lands in the wrong field or the cast throws.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView firstBadgeView;
    public final TextView secondBadgeView;
    public final ImageView iconView;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.firstBadgeView, 3);
        sViewsWithIds.put(R.id.secondBadgeView, 4);
        sViewsWithIds.put(R.id.iconView, 5);
    }

    public ItemFieldBinding(View root) {
        // 6 slots: slot 0 is the root view itself, then the five ids.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ItemFieldBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.nameText = (TextView) bindings[1];
        this.descriptionText = (TextView) bindings[2];
        this.firstBadgeView = (TextView) bindings[3];
        this.secondBadgeView = (TextView) bindings[4];
        this.iconView = (ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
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
        // Returns false because there are no observables whose change would need a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
