/*
 * Concrete binding over an ImageView and four TextViews that binds no expressions: onFieldChange
 * ignores every change, and executeBindings only clears the dirty flag that invalidateAll sets.
 * The static table maps six keys to slots 1 to 6.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class OrderDetailBinding extends BaseOrderDetailBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Only bit 1 is used, as a pending-rebind marker guarded by this object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297055, 1);
        sViewsWithIds.put(2131297056, 2);
        sViewsWithIds.put(2131297058, 3);
        sViewsWithIds.put(2131297057, 4);
        sViewsWithIds.put(2131296588, 5);
        sViewsWithIds.put(2131297123, 6);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // The views are passed straight to BaseOrderDetailBinding; nothing else is set up here.
        super(bindingComponent, view, imageView, textView, textView2, textView3, textView4);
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
