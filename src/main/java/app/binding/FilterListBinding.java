package app.binding;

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

/**
 * Binds the filter list views; bit 1 is isSelectionVisible, 2 isLoadingIndicator, 4
 * selectedDateText, 8 the view model, 16 the initial setup.
 */
public final class FilterListBinding extends BaseListBinding {
    public FilterClickHandler listenerOne;
    public FilterClickHandler listenerTwo;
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

    public FilterListBinding(androidx.databinding.d_2 bindingComponent, View root, ChipGroup chipGroup, EditText editText, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, chipGroup, editText, imageView, linearLayout, progressBar, recyclerView, recyclerView2, swipeRefreshLayout);
    }

    @Override
    public final void c() {
        long flags;
        int listVisibility = 0;
        Drawable drawable = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FieldMapViewModel vm = this.viewModel;
        int progressVisibility = 0;
        int visibility = 0;
        FilterClickHandler clickHandler = null;
        FilterClickHandler clickHandler2 = null;
        // Mask 31 is every bit, so the branch runs when any input changed.
        if ((31 & flags) != 0) {
            if ((flags & 25) != 0) {
                androidx.databinding.g_2 selectionField = vm != null ? vm.isSelectionVisible : null;
                o(0, selectionField);
                boolean selectionVisible = selectionField != null && selectionField.c;
                if ((flags & 25) != 0) {
                    // These bits go only into the local copy of flags and are never written back
                    // to dirtyFlags.
                    flags |= selectionVisible ? 320L : 160L;
                }
                // When selection is visible, chips, container and refresh layout get GONE (8) and
                // the list VISIBLE (0); otherwise the other way round.
                visibility = selectionVisible ? 8 : 0;
                if (!selectionVisible) {
                    listVisibility = 8;
                }
            }
            if ((flags & 24) != 0 && vm != null) {
                FilterClickHandler filterClickHandler = this.listenerOne;
                if (filterClickHandler == null) {
                    filterClickHandler = new FilterClickHandler(1);
                    this.listenerOne = filterClickHandler;
                }
                filterClickHandler.viewModel = vm;
                clickHandler = filterClickHandler;
                FilterClickHandler filterClickHandler2 = this.listenerTwo;
                if (filterClickHandler2 == null) {
                    filterClickHandler2 = new FilterClickHandler(0);
                    this.listenerTwo = filterClickHandler2;
                }
                filterClickHandler2.viewModel = vm;
                clickHandler2 = filterClickHandler2;
            }
            if ((flags & 26) != 0) {
                androidx.databinding.g_2 loadingField = vm != null ? vm.isLoadingIndicator : null;
                o(1, loadingField);
                boolean loading = loadingField != null && loadingField.c;
                if ((flags & 26) != 0) {
                    flags |= loading ? 4096L : 2048L;
                }
                if (!loading) {
                    // INVISIBLE (4) rather than GONE keeps the progress bar's space in the layout
                    // while nothing loads.
                    progressVisibility = 4;
                }
            }
            if ((flags & 28) != 0) {
                androidx.databinding.h_2 dateField = vm != null ? vm.selectedDateText : null;
                o(2, dateField);
                // A missing field, or one holding no ItemData, picks the first icon; a set item
                // picks the second.
                boolean noSelection = (dateField != null ? (ItemData) dateField.c : null) == null;
                if ((flags & 28) != 0) {
                    flags |= noSelection ? 1024L : 512L;
                }
                drawable = adapters.TextBindingAdapter.getDrawable(this.iconView.getContext(), noSelection ? 2131165415 : 2131165371);
                // Swaps the two locals so that clickHandler holds listenerTwo for iconView and
                // clickHandler2 holds listenerOne for container; both branches swap the same way.
                FilterClickHandler filterClickHandler3 = clickHandler2;
                clickHandler2 = clickHandler;
                clickHandler = filterClickHandler3;
            } else {
                FilterClickHandler filterClickHandler4 = clickHandler2;
                clickHandler2 = clickHandler;
                clickHandler = filterClickHandler4;
            }
        } else {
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
        // When the view model is null, null is set here, which removes the click listeners from
        // both views.
        if ((24 & flags) != 0) {
            this.iconView.setOnClickListener(clickHandler);
            this.container.setOnClickListener(clickHandler2);
        }
        if ((flags & 26) != 0) {
            this.progressBar.setVisibility(progressVisibility);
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
            this.dirtyFlags = 16L;
        }
        m();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            androidx.databinding.g_2 selectionField = (androidx.databinding.g_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            androidx.databinding.g_2 loadingField = (androidx.databinding.g_2) object;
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
            androidx.databinding.h_2 dateField = (androidx.databinding.h_2) object;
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
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        b(1);
        m();
    }
}
