package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.d_2;

/**
 * Binding with no observed fields; only a single dirty bit is tracked.
 */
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
    public final boolean l(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    public TextHeaderBinding(d_2 bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }

    /**
     * Sets the sole dirty bit and requests a rebind.
     */
    @Override 
    public final void i() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        m();
    }

    @Override 
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clearing the flags is the whole execution step, because no view takes a bound value.
     */
    @Override 
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
