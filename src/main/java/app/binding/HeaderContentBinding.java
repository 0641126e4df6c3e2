package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Has no bound values, so the only flag is the setup bit, and nothing is observed.
 */
public final class HeaderContentBinding extends BaseDataBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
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
    public final void c() {
        synchronized (this) {
            // No expressions to apply, so the pass just clears the pending bit.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        // No local fields are observed, so every change report is ignored.
        return false;
    }
}
