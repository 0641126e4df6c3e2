/*
 * Binds a plot row's name and area texts to the item held in the inherited item field. setItem
 * sets bit 1 and invalidateAll sets bit 2, each under the binding's lock, and both request a
 * rebind. executeBindings takes and clears the flags, then writes both texts when either bit is
 * set. Without an item, both texts are set to null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.geozone.ui.GeozoneChild;
import binding.TrackRefreshTask;

/**
 * Binds a plot row to its GeozoneChild. Dirty bits: 1 the item, 2 a full rebind.
 */
public final class ItemGeozoneBinding extends TrackRefreshTask {
    public long dirtyFlags;

    public ItemGeozoneBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemGeozoneBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set; the invalidateAll call right after narrows it to the
        // full-rebind bit 2.
        this.dirtyFlags = -1L;
        this.itemLayout.setTag(null);
        this.nameText.setTag(null);
        this.areaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setItem(GeozoneChild item) {
        this.item = item;
        synchronized (this) {
            // OR keeps any pending full rebind: flags 2 become 3.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Flags are read and cleared together under the lock. A setItem that arrives while the
            // texts are written therefore sets a fresh bit for the next pass.
            this.dirtyFlags = 0L;
        }
        GeozoneChild item = this.item;
        // Mask 3 covers both bits. Flags 1 after setItem, 2 after invalidateAll, or 3 for both all
        // rewrite the two texts.
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, item != null ? item.fieldName : null);
            TextViewBindingAdapter.setText(this.areaText, item != null ? item.area : null);
        }
    }
}
