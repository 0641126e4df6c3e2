/*
 * Binding for a layout with no bound expressions: it watches no observable field, and a rebind
 * only clears the dirty flag without touching any view. The static table maps 29 keys to binding
 * slots 1 to 29.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ContainerBindingImpl extends BaseContainerBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 is the only flag used, set by invalidateAll. It is read and written under this
     * object's lock, so the set, the clear in executeBindings and the check in hasPendingBindings
     * cannot interleave.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296587, 1);
        sViewsWithIds.put(2131297054, 2);
        sViewsWithIds.put(2131296838, 3);
        sViewsWithIds.put(2131296967, 4);
        sViewsWithIds.put(2131297049, 5);
        sViewsWithIds.put(2131296487, 6);
        sViewsWithIds.put(2131297060, 7);
        sViewsWithIds.put(2131297089, 8);
        sViewsWithIds.put(2131296675, 9);
        sViewsWithIds.put(2131296605, 10);
        sViewsWithIds.put(2131297046, 11);
        sViewsWithIds.put(2131296646, 12);
        sViewsWithIds.put(2131296566, 13);
        sViewsWithIds.put(2131296981, 14);
        sViewsWithIds.put(2131296678, 15);
        sViewsWithIds.put(2131296608, 16);
        sViewsWithIds.put(2131297064, 17);
        sViewsWithIds.put(2131296971, 18);
        sViewsWithIds.put(2131296407, 19);
        sViewsWithIds.put(2131297016, 20);
        sViewsWithIds.put(2131296969, 21);
        sViewsWithIds.put(2131296994, 22);
        sViewsWithIds.put(2131296979, 23);
        sViewsWithIds.put(2131296970, 24);
        sViewsWithIds.put(2131296995, 25);
        sViewsWithIds.put(2131296641, 26);
        sViewsWithIds.put(2131297041, 27);
        sViewsWithIds.put(2131296603, 28);
        sViewsWithIds.put(2131296817, 29);
    }
 
    @Override 
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returning false tells the framework that no observed change needs a rebind; there are no
        // registrations anyway, since the base passes 0 observable fields.
        return false;
    }

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout parent) {
        super(bindingComponent, root, parent);
    }

    @Override 
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which clears the flag again; until then
        // hasPendingBindings reports true.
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
