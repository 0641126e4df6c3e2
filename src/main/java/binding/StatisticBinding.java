/*
 * Holds the views of a statistic row, either found on an existing root or created through inflate.
 * Both paths end in the private constructor, which casts the slots that mapBindings filled from
 * the id table into the five fields and registers the binding on the root. The dirty flag only
 * tracks a requested rebind, since executeBindings has nothing to write.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import farm.soft.field.works.R;

/**
 * Binding of a statistic row (item_statistic): the name, a collapsed summary and the expanded
 * details; the adapter sets the texts itself.
 */
public final class StatisticBinding extends ViewDataBinding {
    /**
     * Slots 1 to 5 index the bindings array read in the private constructor; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView nameText;
    public final TextView collapsedView;
    public final LinearLayout expandedView;
    public final TextView volumeText;
    public final TextView areaText;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.collapsedView, 2);
        sViewsWithIds.put(R.id.expandedView, 3);
        sViewsWithIds.put(R.id.volumeText, 4);
        sViewsWithIds.put(R.id.areaText, 5);
    }

    public StatisticBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private StatisticBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.nameText = (TextView) bindings[1];
        this.collapsedView = (TextView) bindings[2];
        this.expandedView = (LinearLayout) bindings[3];
        this.volumeText = (TextView) bindings[4];
        this.areaText = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static StatisticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result of inflateInternal is cast to this class; with attachToRoot true the row is
        // added to root as it is inflated.
        return (StatisticBinding) inflateInternal(inflater, R.layout.item_statistic, root, attachToRoot, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag and then calling requestRebind schedules executeBindings, which
            // only resets it.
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
