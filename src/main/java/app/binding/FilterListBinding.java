/*
 * Drives the filter list screen from a FieldMapViewModel: three observable inputs (selection
 * visibility, loading state, selected item) and the view model itself feed bits of dirtyFlags, and
 * executeBindings() turns the pending bits into view visibility, an icon and click listeners.
 * Observers registered during a pass call onFieldChange(), which sets the matching bit and lets
 * the framework schedule the next pass. invalidateAll() at construction sets the full-refresh bit,
 * so the first pass registers every observer and writes every view.
 */
package app.binding;

import farm.soft.field.works.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fieldmap.FieldMapViewModel;

import com.google.android.material.chip.ChipGroup;

import filter.ItemData;

public final class FilterListBinding extends BaseListBinding {
    public FilterClickListener openFilterListener;
    public FilterClickListener clearVehicleListener;
    /**
     * Bit 1 is the selection flag, 2 the loading flag, 4 the selected item, 8 a replaced view
     * model and 16 a full refresh; read and written only under synchronized(this).
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray s = new SparseIntArray();
        sViewsWithIds = s;
        s.put(2131297065, 7);
        s.put(2131296993, 8);
        s.put(2131296568, 9);
        s.put(2131296849, 10);
        s.put(2131296472, 11);
        s.put(2131296825, 12);
    }

    public FilterListBinding(View root) {
        // 13 is the size of the bindings array that mapBindings() fills from the root view.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private FilterListBinding(View root, Object[] bindings) {
        // Slots 1 to 6, 10 and 12 are cast to their view types here; the slot order must match the
        // layout or a cast fails.
        this(null, root, (ChipGroup) bindings[1], (EditText) bindings[10], (ImageView) bindings[2], (LinearLayout) bindings[3], (ProgressBar) bindings[4], (RecyclerView) bindings[5], (RecyclerView) bindings[12], (SwipeRefreshLayout) bindings[6]);
        root.setTag(null);
        this.chipGroup.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.itemsList.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ChipGroup chipGroup, EditText editText, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, chipGroup, editText, imageView, linearLayout, progressBar, recyclerView, recyclerView2, swipeRefreshLayout);
    }

    @Override
    public final void executeBindings() {
        long flags;
        int listVisibility = 0;
        Drawable drawable = null;
        // Flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets a
        // fresh bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FieldMapViewModel vm = this.viewModel;
        int progressVisibility = 0;
        int visibility = 0;
        FilterClickListener clickHandler = null;
        FilterClickListener clickHandler2 = null;
        // Masks: 25 is bits 16, 8 and 1; 24 is 16 and 8; 26 adds 2; 28 adds 4; so each input is
        // recomputed when its own field, the view model or a full refresh is pending.
        if ((31 & flags) != 0) {
            if ((flags & 25) != 0) {
                androidx.databinding.ObservableBoolean selectionField = vm != null ? vm.isSelectionVisible : null;
                // Points observer slot 0 at the current view model's field, so later changes
                // arrive in onFieldChange() with localFieldId 0.
                updateRegistration(0, selectionField);
                boolean selectionVisible = selectionField != null && selectionField.get();
                if ((flags & 25) != 0) {
                    flags |= selectionVisible ? 320L : 160L;
                }
                // Example: selection visible gives 8 (GONE) for chipGroup, container and
                // refreshLayout while itemsList stays 0 (VISIBLE); hidden gives the reverse.
                visibility = selectionVisible ? 8 : 0;
                if (!selectionVisible) {
                    listVisibility = 8;
                }
            }
            if ((flags & 24) != 0 && vm != null) {
                FilterClickListener filterClickHandler = this.openFilterListener;
                // Listeners are created once and reused; each pass only re-points filterScreen at
                // the current view model.
                if (filterClickHandler == null) {
                    filterClickHandler = new FilterClickListener(1);
                    this.openFilterListener = filterClickHandler;
                }
                filterClickHandler.filterScreen = vm;
                clickHandler = filterClickHandler;
                FilterClickListener filterClickHandler2 = this.clearVehicleListener;
                if (filterClickHandler2 == null) {
                    filterClickHandler2 = new FilterClickListener(0);
                    this.clearVehicleListener = filterClickHandler2;
                }
                filterClickHandler2.filterScreen = vm;
                clickHandler2 = filterClickHandler2;
            }
            if ((flags & 26) != 0) {
                androidx.databinding.ObservableBoolean loadingField = vm != null ? vm.isLoadingIndicator : null;
                updateRegistration(1, loadingField);
                boolean loading = loadingField != null && loadingField.get();
                if ((flags & 26) != 0) {
                    flags |= loading ? 4096L : 2048L;
                }
                if (!loading) {
                    // 4 is INVISIBLE, so the progress bar keeps its layout space while hidden; 0
                    // shows it during loading.
                    progressVisibility = 4;
                }
            }
            if ((flags & 28) != 0) {
                androidx.databinding.ObservableField dateField = vm != null ? vm.selectedDateText : null;
                updateRegistration(2, dateField);
                // Only whether the field's value is null matters here; a null field also counts as
                // no selection.
                boolean noSelection = (dateField != null ? (ItemData) dateField.get() : null) == null;
                if ((flags & 28) != 0) {
                    flags |= noSelection ? 1024L : 512L;
                }
                // Example: no selected item shows ic_search; any selected item shows ic_close.
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), noSelection ? R.drawable.ic_search : R.drawable.ic_close);
                // Swaps the two locals so that clickHandler holds clearVehicleListener for iconView and
                // clickHandler2 holds openFilterListener for container; both branches swap the same way.
                FilterClickListener filterClickHandler3 = clickHandler2;
                clickHandler2 = clickHandler;
                clickHandler = filterClickHandler3;
            } else {
                FilterClickListener filterClickHandler4 = clickHandler2;
                clickHandler2 = clickHandler;
                clickHandler = filterClickHandler4;
            }
        } else {
            // None of bits 1 to 16 are pending, so no view below is touched.
            clickHandler = null;
        }
        if ((flags & 25) != 0) {
            this.chipGroup.setVisibility(visibility);
            this.container.setVisibility(visibility);
            this.itemsList.setVisibility(listVisibility);
            this.refreshLayout.setVisibility(visibility);
        }
        if ((flags & 28) != 0) {
            this.iconView.setImageDrawable(drawable);
        }
        if ((24 & flags) != 0) {
            // With a null view model both locals stay null, so both click listeners are removed.
            this.iconView.setOnClickListener(clickHandler);
            this.container.setOnClickListener(clickHandler2);
        }
        if ((flags & 26) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observer slot maps to its own dirty bit; only fieldId 0 marks it, and returning
        // true lets the framework schedule a rebind.
        if (localFieldId == 0) {
            androidx.databinding.ObservableBoolean selectionField = (androidx.databinding.ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            androidx.databinding.ObservableBoolean loadingField = (androidx.databinding.ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 2) {
            return false;
        } else {
            androidx.databinding.ObservableField dateField = (androidx.databinding.ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(FieldMapViewModel viewModel) {
        // Bit 8 makes the next pass recompute every input from the new view model, re-registering
        // observers on its fields.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
