/*
 * Binds the search layout to a FieldMapViewModel. Two MapScreenClickHandler instances are attached
 * to the clear and back buttons, and the view model's isVehicleSearchMode flag is observed to
 * switch the back button and both lists between shown and hidden. onFieldChange and invalidateAll
 * set bits in mDirtyFlags, and executeBindings reads and clears them to decide which views to
 * update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.fieldmap.FieldMapViewModel;

public final class SearchBindingImpl extends BaseSearchBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the search-mode flag changed and bit 4 a full rebind; masks 6 and 7 also take in
     * bit 2.
     */
    public long mDirtyFlags;

    /**
     * Both handlers are created on the first bind with a view model and then reused; each rebind
     * only points their screen field at the current view model.
     */
    public MapScreenClickHandler technicsFilterListener;

    public MapScreenClickHandler closeSearchListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296849, 5);
        sViewsWithIds.put(2131296471, 6);
        sViewsWithIds.put(2131296580, 7);
        sViewsWithIds.put(2131296900, 8);
    }
 
    @Override 
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean searchModeFlag = (ObservableBoolean)obj; 
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public SearchBindingImpl(View root) {
        // mapBindings fills nine slots: the table supplies slots 5 to 8, and the constructor takes
        // slots 1 to 5 and 8. Only the views from slots 1 to 4 have their tags cleared.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private SearchBindingImpl(View root, Object[] bindings) {
        this(null, root, (EditText) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[4], (TabLayout) bindings[8]);
        root.setTag(null);
        this.clearButton.setTag(null);
        this.backButton.setTag(null);
        this.resultsList.setTag(null);
        this.historyList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SearchBindingImpl(DataBindingComponent bindingComponent, View view, EditText editText, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, RecyclerView recyclerView2, TabLayout tabLayout) {
        super(bindingComponent, view, editText, imageView, imageView2, recyclerView, recyclerView2, tabLayout);
    }

    @Override 
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
        long dirtyFlags;
        int resultsVisibility;
        int historyVisibility;

        int backVisibility = 0;

        MapScreenClickHandler mapScreenClickHandler;
        MapScreenClickHandler mapScreenClickHandler2;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FieldMapViewModel fieldMapViewModel = this.viewModel;
        long maskedFlags = dirtyFlags & 7;
        if (maskedFlags != 0) {
            if ((dirtyFlags & 6) != 0 && fieldMapViewModel != null) {
                MapScreenClickHandler mapScreenClickHandler3 = this.technicsFilterListener;
                if (mapScreenClickHandler3 == null) {
                    mapScreenClickHandler3 = new MapScreenClickHandler(29);
                    this.technicsFilterListener = mapScreenClickHandler3;
                }
                mapScreenClickHandler3.screen = fieldMapViewModel;
                mapScreenClickHandler = mapScreenClickHandler3;
                MapScreenClickHandler mapScreenClickHandler4 = this.closeSearchListener;
                if (mapScreenClickHandler4 == null) {
                    mapScreenClickHandler4 = new MapScreenClickHandler(28);
                    this.closeSearchListener = mapScreenClickHandler4;
                }
                mapScreenClickHandler4.screen = fieldMapViewModel;
                mapScreenClickHandler2 = mapScreenClickHandler4;
            } else {
                mapScreenClickHandler = null;
                mapScreenClickHandler2 = null;
            }
            ObservableBoolean searchModeFlag = fieldMapViewModel != null ? fieldMapViewModel.isVehicleSearchMode : null;
            // Re-registering on every pass follows view model swaps; with no view model the
            // registration is dropped and search mode reads as false.
            updateRegistration(0, searchModeFlag);
            boolean searchMode = searchModeFlag != null ? searchModeFlag.get() : false;
            if (maskedFlags != 0) {
                dirtyFlags |= searchMode ? 336L : 168L;
            }
            // Visibility codes: 0 is VISIBLE, 4 INVISIBLE, 8 GONE. In search mode the back button
            // is gone, the history list invisible and the results shown; otherwise the back button
            // and history show and the results are invisible.
            backVisibility = searchMode ? 8 : 0;
            historyVisibility = searchMode ? 4 : 0;
            resultsVisibility = searchMode ? 0 : 4;
        } else {
            mapScreenClickHandler = null;
            mapScreenClickHandler2 = null;
            resultsVisibility = 0;
            historyVisibility = 0;
        }
        // Guarded by mask 6, so a search-mode change alone (flags 1) never replaces the listeners,
        // even though they are null in that pass. The handler built with 29 goes on backButton and
        // the one built with 28 on clearButton.
        if ((dirtyFlags & 6) != 0) {
            this.clearButton.setOnClickListener(mapScreenClickHandler2);
            this.backButton.setOnClickListener(mapScreenClickHandler);
        }
        // Example: when isVehicleSearchMode becomes true, the flags are 1; 1 & 7 is set, so
        // backButton gets 8, resultsList 0 and historyList 4.
        if ((dirtyFlags & 7) != 0) {
            this.backButton.setVisibility(backVisibility);
            this.resultsList.setVisibility(resultsVisibility);
            this.historyList.setVisibility(historyVisibility);
        }
    }
}
