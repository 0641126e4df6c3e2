/*
 * Binding for a header layout with one TextView and no bound expressions: nothing is observed, and
 * each rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TextHeaderBinding extends BaseTextBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297052, 1);
        sViewsWithIds.put(2131297123, 2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public TextHeaderBinding(View root) {
        // Three slots are mapped, with the table filling slots 1 and 2 and slot 1 becoming
        // textView; setRootTag links the root to this binding, and invalidateAll schedules the
        // first bind.
        this(null, root, (TextView) mapBindings(null, root, 3, null, sViewsWithIds)[1]);
        setRootTag(root);
        invalidateAll();
    }

    public TextHeaderBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }

    @Override 
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; executeBindings resets it without touching the TextView.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override 
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override 
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
