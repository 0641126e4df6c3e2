/*
 * Binds the filter sheet layout by view id. mapBindings places each view in the slot sViewsWithIds
 * gives its id, and the constructor casts each slot into its public field. There are no variables
 * and no observed fields, so the dirty flag only records a pending rebind, and executeBindings
 * does nothing beyond clearing it. inflate creates the layout and returns this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import farm.soft.field.works.R;

/**
 * Binding of the works filter sheet (filter_sheet): period, performer, geozone and key operation
 * pickers with their clear buttons; views are found by id, nothing is bound.
 */
public final class FilterSheetBinding extends ViewDataBinding {
    /**
     * Maps each view id in filter_sheet to its slot in the array mapBindings fills. Slot 0 is the
     * root, so the mapped views take slots 1 to 17.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ImageView closeButton;
    public final LinearLayout periodStartButton;
    public final TextView periodStartText;
    public final LinearLayout periodEndButton;
    public final TextView periodEndText;
    public final ImageView clearPeriodButton;
    public final LinearLayout performerButton;
    public final TextView performerText;
    public final ImageView clearPerformerButton;
    public final LinearLayout geozoneButton;
    public final TextView geozoneText;
    public final ImageView clearGeozoneButton;
    public final LinearLayout keyOperationButton;
    public final TextView keyOperationText;
    public final ImageView clearKeyOperationButton;
    public final TextView clearAllButton;
    public final Button applyButton;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.periodStartButton, 2);
        sViewsWithIds.put(R.id.periodStartText, 3);
        sViewsWithIds.put(R.id.periodEndButton, 4);
        sViewsWithIds.put(R.id.periodEndText, 5);
        sViewsWithIds.put(R.id.clearPeriodButton, 6);
        sViewsWithIds.put(R.id.performerButton, 7);
        sViewsWithIds.put(R.id.performerText, 8);
        sViewsWithIds.put(R.id.clearPerformerButton, 9);
        sViewsWithIds.put(R.id.geozoneButton, 10);
        sViewsWithIds.put(R.id.geozoneText, 11);
        sViewsWithIds.put(R.id.clearGeozoneButton, 12);
        sViewsWithIds.put(R.id.keyOperationButton, 13);
        sViewsWithIds.put(R.id.keyOperationText, 14);
        sViewsWithIds.put(R.id.clearKeyOperationButton, 15);
        sViewsWithIds.put(R.id.clearAllButton, 16);
        sViewsWithIds.put(R.id.applyButton, 17);
    }

    public FilterSheetBinding(View root) {
        // The 18 is the slot count: the root plus the 17 mapped views.
        this(root, mapBindings(null, root, 18, null, sViewsWithIds));
    }

    private FilterSheetBinding(View root, Object[] bindings) {
        super(null, root, 0);
        // Each cast has to match the view type in the layout; a different type fails here with a
        // ClassCastException.
        this.closeButton = (ImageView) bindings[1];
        this.periodStartButton = (LinearLayout) bindings[2];
        this.periodStartText = (TextView) bindings[3];
        this.periodEndButton = (LinearLayout) bindings[4];
        this.periodEndText = (TextView) bindings[5];
        this.clearPeriodButton = (ImageView) bindings[6];
        this.performerButton = (LinearLayout) bindings[7];
        this.performerText = (TextView) bindings[8];
        this.clearPerformerButton = (ImageView) bindings[9];
        this.geozoneButton = (LinearLayout) bindings[10];
        this.geozoneText = (TextView) bindings[11];
        this.clearGeozoneButton = (ImageView) bindings[12];
        this.keyOperationButton = (LinearLayout) bindings[13];
        this.keyOperationText = (TextView) bindings[14];
        this.clearKeyOperationButton = (ImageView) bindings[15];
        this.clearAllButton = (TextView) bindings[16];
        this.applyButton = (Button) bindings[17];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    public static FilterSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates filter_sheet through data binding and returns the binding it
        // made; the cast expects that binding to be this class.
        return (FilterSheetBinding) inflateInternal(inflater, R.layout.filter_sheet, root, attachToRoot, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough: with no variables, every rebind does the same empty work.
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
        // The field count passed to super is 0, so no observable is ever registered and there is
        // no change to react to.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, which makes hasPendingBindings false again.
            this.mDirtyFlags = 0L;
        }
    }
}
