/*
 * Holds the views of the auto-update interval dialog, looked up once from the inflated layout
 * through the id table built in the static block. The public constructor has mapBindings fill a
 * ten-slot array by id, and the private constructor casts each slot into its field. With no
 * variables or observed fields, the dirty flag only records whether a rebind was requested:
 * invalidateAll sets it and executeBindings clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import farm.soft.field.works.R;

/**
 * Binding of the auto-update interval dialog (dialog_auto_update); views are found by id, nothing
 * is bound.
 */
public final class AutoUpdateDialogBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the nine ids
     * take slots 1 to 9, matching the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ImageView closeButton;
    public final LinearLayout optionNone;
    public final ImageView checkNone;
    public final LinearLayout optionFive;
    public final ImageView checkFive;
    public final LinearLayout optionTen;
    public final ImageView checkTen;
    public final LinearLayout optionFifteen;
    public final ImageView checkFifteen;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.optionNone, 2);
        sViewsWithIds.put(R.id.checkNone, 3);
        sViewsWithIds.put(R.id.optionFive, 4);
        sViewsWithIds.put(R.id.checkFive, 5);
        sViewsWithIds.put(R.id.optionTen, 6);
        sViewsWithIds.put(R.id.checkTen, 7);
        sViewsWithIds.put(R.id.optionFifteen, 8);
        sViewsWithIds.put(R.id.checkFifteen, 9);
    }

    public AutoUpdateDialogBinding(View root) {
        // 10 is the slot count: the root plus nine ids. An id missing from the layout leaves its
        // slot null, and the matching field null.
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private AutoUpdateDialogBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.optionNone = (LinearLayout) bindings[2];
        this.checkNone = (ImageView) bindings[3];
        this.optionFive = (LinearLayout) bindings[4];
        this.checkFive = (ImageView) bindings[5];
        this.optionTen = (LinearLayout) bindings[6];
        this.checkTen = (ImageView) bindings[7];
        this.optionFifteen = (LinearLayout) bindings[8];
        this.checkFifteen = (ImageView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since the only dirty state is everything; executeBindings resets
            // it to 0.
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
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
