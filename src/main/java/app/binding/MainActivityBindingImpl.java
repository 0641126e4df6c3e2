/*
 * Turns the values held in observable fields of a FieldMapViewModel into visibility, text, check
 * state and click handlers for the views of the main map screen. The constructor maps the inflated
 * tree into 95 slots, links the five included-layout bindings back to this one and ends with
 * invalidateAll(). Each executeBindings() pass reads only the view-model fields whose bits are
 * set. It registers a listener on each field through updateRegistration(), so that onFieldChange()
 * can mark that bit again later, and then writes only the matching views. On a new view model or a
 * full invalidation, the pass also points the reused click handlers at the model and hands the
 * model to the included bindings, whose own passes run last.
 */
package app.binding;

import farm.soft.field.works.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import lastpoint.LastPointInfo;
import app.fieldmap.FieldMapViewModel;
import filter.ItemData;
import androidx.appcompat.content.res.AppCompatResources;
import farm.soft.field.works.ui.FieldWorkTimeLineView;

/**
 * Binds the main map screen layout to a FieldMapViewModel. Observable fields, a replaced view model
 * or a full invalidation each set bits in dirtyFlags. executeBindings() then copies and clears
 * those bits and updates only the views whose inputs changed.
 */
public final class MainActivityBindingImpl extends MainActivityBinding {
    /**
     * Layout-include table for the 95 binding slots that mapBindings() fills. The static block
     * fills only the entries for slot 0 and slot 41, so the bindings of the layouts included under
     * those two views land in slots 46 to 50.
     */
    public static final ViewDataBinding.IncludedLayouts VIEW_INFO = new ViewDataBinding.IncludedLayouts(95);
    /**
     * Maps view resource ids to binding slots 51 to 94, for views that mapBindings() locates by
     * their id. The constructor and the super call read slots from this range, such as 70, 92 and
     * 93.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Seventeen click handlers are kept in these fields. executeBindings() creates each one when
     * it is first needed, with its own int argument, and stores it here. On every later pass it
     * only sets the screen field of the stored instance, so a view keeps the same handler object
     * across view-model changes. A null view model leaves the views with no handler instead.
     */
    public MapScreenClickHandler geozoneNamesLayerClickListener;
    public MapScreenClickHandler collapseSheetClickListener;
    public MapScreenClickHandler myLocationClickListener;
    public MapScreenClickHandler clearAllClickListener;
    public MapScreenClickHandler geozonesLayerClickListener;
    public MapScreenClickHandler measureAreaClickListener;
    public MapScreenClickHandler inFieldLayerClickListener;
    public MapScreenClickHandler collapseDetailsClickListener;
    public MapScreenClickHandler tracksLayerClickListener;
    public MapScreenClickHandler openSearchClickListener;
    public MapScreenClickHandler closeOptionsClickListener;
    public MapScreenClickHandler mapTypeClickListener;
    public MapScreenClickHandler openOptionsClickListener;
    public MapScreenClickHandler vehicleClickListener;
    public MapScreenClickHandler clearSelectionClickListener;
    public MapScreenClickHandler measureDistanceClickListener;
    public MapScreenClickHandler offlineLayerClickListener;
    /**
     * Checked-change listeners built once in the constructor with ids 0 to 4, one per layer check
     * box. They are attached only in the full-invalidation block of executeBindings(), so
     * replacing the view model does not attach them again.
     */
    public final CheckedChangeListener geozoneNamesCheckListener;
    public final CheckedChangeListener geozonesCheckListener;
    public final CheckedChangeListener inFieldCheckListener;
    public final CheckedChangeListener offlineCheckListener;
    public final CheckedChangeListener tracksCheckListener;
    /**
     * Pending dirty bits, read and written only under synchronized(this). Bits 0 to 29 come from
     * onFieldChange(), bit 30 from setViewModel() and bit 31 from invalidateAll().
     * executeBindings() copies the field and zeroes it in one locked step.
     */
    public long dirtyFlags;
    /**
     * Second flag word. It is zeroed together with dirtyFlags in executeBindings() and
     * invalidateAll(), and hasPendingBindings() reports work while it is non-zero. In the shown
     * code, only the constructor sets it to a non-zero value.
     */
    public long pendingFlags;
    /**
     * The options panel and its four check images are fields of this class. The constructor reads
     * each one from its slot, and executeBindings() shows or hides it.
     */
    public final ConstraintLayout optionsLayout;
    public final ImageView firstOptionCheck;
    public final ImageView secondOptionCheck;
    public final ImageView thirdOptionCheck;
    public final ImageView fourthOptionCheck;
    /**
     * Binding of the bottom_sheet layout, read from slot 50. executeBindings() hands it the view
     * model through setViewModel() and runs its pass last, after the other four included bindings.
     */
    public final BaseLastPointBinding bottomSheetBinding;
    /**
     * Click handler for backButton, created with id 1 in the constructor. It is attached only on a
     * full invalidation, so it does not depend on a view model being set.
     */
    public final ClickHandler undoClickListener;

    static {
        // Layouts included directly under slot 0, the root. The three parallel arrays must keep
        // the same length and order: search_screen goes to slot 46, works_screen to 47,
        // activity_account to 48 and activity_profile to 49. The super call casts those slots to
        // binding types, so a change here must match it.
        String[] layouts = {"search_screen", "works_screen", "activity_account", "activity_profile"};
        int[] indexes = {46, 47, 48, 49};
        int[] layoutIds = {R.layout.search_screen, R.layout.works_screen, R.layout.activity_account, R.layout.activity_profile};
        // The VIEW_INFO tables are indexed by the slot of the parent view, so entry 0 describes
        // the layouts included under the root.
        String[][] includedLayouts = VIEW_INFO.layouts;
        includedLayouts[0] = layouts;
        int[][] includedIndexes = VIEW_INFO.indexes;
        includedIndexes[0] = indexes;
        int[][] includedLayoutIds = VIEW_INFO.layoutIds;
        includedLayoutIds[0] = layoutIds;
        // The bottom_sheet layout is included under slot 41, the view that the super call receives
        // as the CoordinatorLayout, and its binding goes to slot 50.
        String[] bottomSheetLayouts = {"bottom_sheet"};
        int[] bottomSheetIndexes = {50};
        int[] bottomSheetLayoutIds = {R.layout.bottom_sheet};
        includedLayouts[41] = bottomSheetLayouts;
        includedIndexes[41] = bottomSheetIndexes;
        includedLayoutIds[41] = bottomSheetLayoutIds;
        // Each put maps one view id to one slot between 51 and 94. A slot number here must match
        // the index the constructor reads. For example, slot 70 becomes the FieldWorkTimeLineView
        // and slot 92 the RecyclerView.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296488, 51);
        VIEW_IDS.put(2131296555, 52);
        VIEW_IDS.put(2131296682, 53);
        VIEW_IDS.put(2131296687, 54);
        VIEW_IDS.put(2131296626, 55);
        VIEW_IDS.put(2131297070, 56);
        VIEW_IDS.put(2131297071, 57);
        VIEW_IDS.put(2131297072, 58);
        VIEW_IDS.put(2131297073, 59);
        VIEW_IDS.put(2131297074, 60);
        VIEW_IDS.put(2131297122, 61);
        VIEW_IDS.put(2131296672, 62);
        VIEW_IDS.put(2131297121, 63);
        VIEW_IDS.put(2131297053, 64);
        VIEW_IDS.put(2131297001, 65);
        VIEW_IDS.put(2131296394, 66);
        VIEW_IDS.put(2131296408, 67);
        VIEW_IDS.put(2131296587, 68);
        VIEW_IDS.put(2131297049, 69);
        VIEW_IDS.put(2131296487, 70);
        VIEW_IDS.put(2131297060, 71);
        VIEW_IDS.put(2131297089, 72);
        VIEW_IDS.put(2131296675, 73);
        VIEW_IDS.put(2131296605, 74);
        VIEW_IDS.put(2131297046, 75);
        VIEW_IDS.put(2131296646, 76);
        VIEW_IDS.put(2131296566, 77);
        VIEW_IDS.put(2131296981, 78);
        VIEW_IDS.put(2131296678, 79);
        VIEW_IDS.put(2131296608, 80);
        VIEW_IDS.put(2131297064, 81);
        VIEW_IDS.put(2131296971, 82);
        VIEW_IDS.put(2131296407, 83);
        VIEW_IDS.put(2131297016, 84);
        VIEW_IDS.put(2131296969, 85);
        VIEW_IDS.put(2131296994, 86);
        VIEW_IDS.put(2131296979, 87);
        VIEW_IDS.put(2131296970, 88);
        VIEW_IDS.put(2131296995, 89);
        VIEW_IDS.put(2131296641, 90);
        VIEW_IDS.put(2131297041, 91);
        VIEW_IDS.put(2131296817, 92);
        VIEW_IDS.put(2131296504, 93);
        VIEW_IDS.put(2131297124, 94);
    }

    /**
     * Entry point for an already inflated root. mapBindings() walks the tree once and returns an
     * array of 95 slots holding views and included bindings, which the private constructor
     * unpacks.
     */
    public MainActivityBindingImpl(View root) {
        this(root, mapBindings(null, root, 95, VIEW_INFO, VIEW_IDS));
    }

    /**
     * Unpacks the slot array into typed fields and links the included bindings to this one. It
     * ends with a full invalidation, so the first executeBindings() pass writes every bound view.
     */
    private MainActivityBindingImpl(View root, Object[] bindings) {
        // The base constructor receives views and included bindings by slot, so a wrong cast fails
        // here with a ClassCastException. Slots 46 to 49 hold the bindings of the four layouts
        // named in the static block. They are passed as BaseSearchBinding (46), BaseListBinding
        // (47), BaseFilterBinding (48) and ListSectionBinding (49).
        super(null, root, (BottomNavigationView) bindings[45], (ProgressBar) bindings[37], (CheckBox) bindings[29], (CheckBox) bindings[28], (CheckBox) bindings[32], (CheckBox) bindings[31], (CheckBox) bindings[30], (CoordinatorLayout) bindings[41], (ConstraintLayout) bindings[12], (TextView) bindings[1], (FieldWorkTimeLineView) bindings[70], (FrameLayout) bindings[93], (ImageButton) bindings[11], (ListSectionBinding) bindings[49], (BaseFilterBinding) bindings[48], (BaseSearchBinding) bindings[46], (BaseListBinding) bindings[47], (ImageButton) bindings[6], (ImageView) bindings[34], (ImageView) bindings[36], (ImageView) bindings[19], (ImageView) bindings[13], (ImageButton) bindings[8], (ImageView) bindings[2], (ImageButton) bindings[4], (ImageView) bindings[40], (LinearLayout) bindings[44], (ConstraintLayout) bindings[33], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[20], (LinearLayout) bindings[22], (LinearLayout) bindings[24], (LinearLayout) bindings[26], (LinearLayout) bindings[9], (ConstraintLayout) bindings[39], (ProgressBar) bindings[3], (RecyclerView) bindings[92], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[43], (TextView) bindings[35], (TextView) bindings[88], (TextView) bindings[87], (TextView) bindings[78], (TextView) bindings[89], (TextView) bindings[65], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[75], (TextView) bindings[38], (TextView) bindings[69], (TextView) bindings[64], (TextView) bindings[42], (TextView) bindings[71], (TextView) bindings[81], (TextView) bindings[72], (ImageButton) bindings[10]);
        // Each CheckedChangeListener gets an int from 0 to 4, in the order of the five layer check
        // boxes. They must exist before invalidateAll() at the end, because the first pass
        // attaches them.
        this.geozoneNamesCheckListener = new CheckedChangeListener(this, 0);
        this.geozonesCheckListener = new CheckedChangeListener(this, 1);
        this.inFieldCheckListener = new CheckedChangeListener(this, 2);
        this.offlineCheckListener = new CheckedChangeListener(this, 3);
        this.tracksCheckListener = new CheckedChangeListener(this, 4);
        // Both flag words start fully set so that any check made before invalidateAll() runs sees
        // everything as dirty. invalidateAll() then narrows dirtyFlags to the full-invalidation
        // bit.
        this.dirtyFlags = -1;
        this.pendingFlags = -1;
        // Clearing the tag of each mapped view removes the binding marker left on it by the
        // layout. setRootTag() below then records this binding on the root.
        this.bottomNavigation.setTag(null);
        this.progressBar.setTag(null);
        this.geozoneNamesCheckBox.setTag(null);
        this.geozonesCheckBox.setTag(null);
        this.inFieldCheckBox.setTag(null);
        this.offlineCheckBox.setTag(null);
        this.tracksCheckBox.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.filterButton.setTag(null);
        // Each included binding is linked back to this one through mContainingBinding, and only
        // when the included layout exists.
        if (this.sectionListBinding != null) {
            this.sectionListBinding.mContainingBinding = this;
        }
        if (this.contentBinding != null) {
            this.contentBinding.mContainingBinding = this;
        }
        if (this.toolbarBinding != null) {
            this.toolbarBinding.mContainingBinding = this;
        }
        if (this.listBinding != null) {
            this.listBinding.mContainingBinding = this;
        }
        this.measureDistanceButton.setTag(null);
        this.imageFirst.setTag(null);
        this.refreshIcon.setTag(null);
        this.closeOptionsIcon.setTag(null);
        this.headerIcon.setTag(null);
        this.measureAreaButton.setTag(null);
        this.titleIcon.setTag(null);
        this.optionsButton.setTag(null);
        this.infoIcon.setTag(null);
        this.bottomLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.measureDistanceLayout.setTag(null);
        this.measureAreaLayout.setTag(null);
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout.setTag(null);
        this.thirdOptionLayout.setTag(null);
        this.fourthOptionLayout.setTag(null);
        this.undoLayout.setTag(null);
        this.infoPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // optionsLayout is read from slot 18 and the four check images from slots 21, 23, 25 and
        // 27. The even slots between them, 20 to 26, are the LinearLayouts the super call receives
        // as the option rows.
        this.optionsLayout = (ConstraintLayout) bindings[18];
        this.optionsLayout.setTag(null);
        this.firstOptionCheck = (ImageView) bindings[21];
        this.firstOptionCheck.setTag(null);
        this.secondOptionCheck = (ImageView) bindings[23];
        this.secondOptionCheck.setTag(null);
        this.thirdOptionCheck = (ImageView) bindings[25];
        this.thirdOptionCheck.setTag(null);
        this.fourthOptionCheck = (ImageView) bindings[27];
        this.fourthOptionCheck.setTag(null);
        // The bottom sheet binding is linked back only when its slot is filled, the same null
        // check used for the other four included bindings above.
        this.bottomSheetBinding = (BaseLastPointBinding) bindings[50];
        if (this.bottomSheetBinding != null) {
            this.bottomSheetBinding.mContainingBinding = this;
        }
        this.loadingBar.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        this.valueText4.setTag(null);
        this.valueText10.setTag(null);
        this.valueText11.setTag(null);
        this.valueText13.setTag(null);
        this.valueText16.setTag(null);
        this.backButton.setTag(null);
        // The root is registered before the listeners and the first invalidation, so that
        // invalidateAll() acts on a fully wired binding.
        setRootTag(root);
        // The undo handler gets id 1 and is built after setRootTag() but before invalidateAll(),
        // so the first pass can attach it to backButton.
        this.undoClickListener = new ClickHandler(this, 1);
        // Sets only the full-invalidation bit and schedules a pass. Every guard in
        // executeBindings() includes that bit, so the first pass writes all bound views and
        // attaches the check-box listeners and the undo handler.
        invalidateAll();
    }

    /**
     * Runs one binding pass in two phases. The first phase reads each view-model field whose own
     * bit, bit 30 or bit 31 is set, and derives a view value from it. The second phase writes
     * those values under the same masks, so a value is applied only when its guard passes.
     * Example: when only the loading field changes, bit 28 alone is set, and only the step under
     * 0xd0000000 runs. Of this binding's own views, only titleText, bottomLayout and loadingBar
     * are touched. The included bindings still run at the end.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means that a field changing during the pass sets a
        // fresh bit. That bit then survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.pendingFlags = 0L;
        }
        // The view model is read once into a local, so every step in this pass uses the same
        // instance even if setViewModel() runs meanwhile.
        FieldMapViewModel viewModel = this.viewModel;
        int optionsVisibility;
        int firstOptionCheckVisibility;
        int fourthOptionCheckVisibility;
        int bottomLayoutVisibility;
        int noSelectedItem;
        MapScreenClickHandler geozoneNamesLayerListener;
        MapScreenClickHandler myLocationListener;
        MapScreenClickHandler geozonesLayerListener;
        MapScreenClickHandler measureAreaListener;
        MapScreenClickHandler closeOptionsListener;
        MapScreenClickHandler openOptionsListener;
        MapScreenClickHandler vehicleListener;
        MapScreenClickHandler clearSelectionListener;
        MapScreenClickHandler measureDistanceListener;
        MapScreenClickHandler tracksLayerListener;
        int thirdOptionCheckVisibility;
        MapScreenClickHandler inFieldLayerListener;
        int loadingBarVisibility;
        String firstValue;
        Drawable titleIconDrawable;
        int listBindingVisibility;
        int secondOptionCheckVisibility;
        int listSectionVisibility;
        int fourthActionVisibility;
        int filterVisibility;
        String footerText;
        int checkBoxFifthVisibility;
        int infoPanelVisibility;
        int detailsVisibility;
        int refreshIconVisibility;
        int progressBarVisibility;
        String secondLabel;
        int searchVisibility;
        int headerVisibility;
        boolean firstChecked;
        boolean titleEnabled;
        ItemData selectedItem;
        MapScreenClickHandler collapseSheetListener;
        MapScreenClickHandler clearAllListener;
        MapScreenClickHandler openSearchListener;
        MapScreenClickHandler offlineLayerListener;
        String secondValue;
        int bottomNavigationVisibility;
        MapScreenClickHandler collapseDetailsListener;
        String lastPointTitle;
        MapScreenClickHandler mapTypeListener;
        boolean secondChecked;
        boolean thirdChecked;
        boolean fourthChecked;
        boolean fifthChecked;
        int actionsVisibility;
        int hintVisibility;
        int firstRowVisibility;
        // Bits 0 to 29 follow the observable fields of the view model, one bit per local field id,
        // as set in onFieldChange(). Bit 30 means the view model itself was replaced. Bit 31 means
        // a full invalidation. The mask skips bits 2, 4, 12 and 27, which no step below reads.
        if ((0xf7ffefebL & dirtyFlags) != 0L) {
            // Mask 0xc0000001 is bit 0 (the selected-item field, local id 0) plus bits 30 and 31.
            // Every later step follows the same pattern with its own local id: a change of that
            // field, a new view model or a full invalidation makes it run.
            long selectedItemBits = dirtyFlags & 0xc0000001L;
            if (selectedItemBits != 0L) {
                androidx.databinding.ObservableField selectedItemField;
                if (viewModel != null) {
                    selectedItemField = viewModel.selectedTimeText;
                } else {
                    selectedItemField = null;
                }
                // updateRegistration() ties local id 0 to the current field and drops any listener
                // left on a field from an earlier view model. As a result, onFieldChange() case 0
                // fires only for this field.
                updateRegistration(0, selectedItemField);
                if (selectedItemField != null) {
                    selectedItem = (ItemData) selectedItemField.get();
                } else {
                    selectedItem = null;
                }
                // A missing view model, a missing field and an empty field all give a null item,
                // which counts as no selection.
                if (selectedItem == null) {
                    noSelectedItem = 1;
                } else {
                    noSelectedItem = 0;
                }
                if (selectedItemBits != 0L) {
                    // Worked case: with an item selected, noSelectedItem is 0, so bit 42
                    // (0x40000000000) is ORed into the local copy. The title step after this block
                    // tests that bit before reading selectedItem.title. With no item, bit 42 stays
                    // clear and the title falls back to the search_title string. These bits are
                    // set only in the local copy, never in the field.
                    dirtyFlags |= noSelectedItem != 0 ? 2305851805306716160L : 1152925902653358080L;
                }
                // The icon follows the same choice: ic_search when nothing is selected and
                // ic_close when an item is. It is loaded through AppCompatResources with the
                // context of titleIcon.
                titleIconDrawable = AppCompatResources.getDrawable(titleIcon.getContext(), noSelectedItem != 0 ? R.drawable.ic_search : R.drawable.ic_close);
            } else {
                titleIconDrawable = null;
                selectedItem = null;
                noSelectedItem = 0;
            }
            // Handlers are updated only when the view model changed or on a full invalidation, and
            // only for a non-null view model. A null view model leaves every handler local null,
            // so the apply step removes the click handlers from their views.
            if ((dirtyFlags & 0xc0000000L) != 0L && viewModel != null) {
                // Each handler is created once, cached in its field and reused. Setting screen on
                // the cached instance keeps it current without allocating a new listener on each
                // view-model change.
                geozoneNamesLayerListener = geozoneNamesLayerClickListener;
                if (geozoneNamesLayerListener == null) {
                    geozoneNamesLayerListener = new MapScreenClickHandler(21);
                    geozoneNamesLayerClickListener = geozoneNamesLayerListener;
                }
                geozoneNamesLayerListener.screen = viewModel;
                collapseSheetListener = collapseSheetClickListener;
                if (collapseSheetListener == null) {
                    collapseSheetListener = new MapScreenClickHandler(12);
                    collapseSheetClickListener = collapseSheetListener;
                }
                collapseSheetListener.screen = viewModel;
                myLocationListener = myLocationClickListener;
                if (myLocationListener == null) {
                    myLocationListener = new MapScreenClickHandler(13);
                    myLocationClickListener = myLocationListener;
                }
                myLocationListener.screen = viewModel;
                clearAllListener = clearAllClickListener;
                if (clearAllListener == null) {
                    clearAllListener = new MapScreenClickHandler(14);
                    clearAllClickListener = clearAllListener;
                }
                clearAllListener.screen = viewModel;
                geozonesLayerListener = geozonesLayerClickListener;
                if (geozonesLayerListener == null) {
                    geozonesLayerListener = new MapScreenClickHandler(15);
                    geozonesLayerClickListener = geozonesLayerListener;
                }
                geozonesLayerListener.screen = viewModel;
                measureAreaListener = measureAreaClickListener;
                if (measureAreaListener == null) {
                    measureAreaListener = new MapScreenClickHandler(16);
                    measureAreaClickListener = measureAreaListener;
                }
                measureAreaListener.screen = viewModel;
                inFieldLayerListener = inFieldLayerClickListener;
                if (inFieldLayerListener == null) {
                    inFieldLayerListener = new MapScreenClickHandler(17);
                    inFieldLayerClickListener = inFieldLayerListener;
                }
                inFieldLayerListener.screen = viewModel;
                collapseDetailsListener = collapseDetailsClickListener;
                if (collapseDetailsListener == null) {
                    collapseDetailsListener = new MapScreenClickHandler(18);
                    collapseDetailsClickListener = collapseDetailsListener;
                }
                collapseDetailsListener.screen = viewModel;
                tracksLayerListener = tracksLayerClickListener;
                if (tracksLayerListener == null) {
                    tracksLayerListener = new MapScreenClickHandler(19);
                    tracksLayerClickListener = tracksLayerListener;
                }
                tracksLayerListener.screen = viewModel;
                openSearchListener = openSearchClickListener;
                if (openSearchListener == null) {
                    openSearchListener = new MapScreenClickHandler(20);
                    openSearchClickListener = openSearchListener;
                }
                openSearchListener.screen = viewModel;
                closeOptionsListener = closeOptionsClickListener;
                if (closeOptionsListener == null) {
                    closeOptionsListener = new MapScreenClickHandler(5);
                    closeOptionsClickListener = closeOptionsListener;
                }
                closeOptionsListener.screen = viewModel;
                mapTypeListener = mapTypeClickListener;
                if (mapTypeListener == null) {
                    mapTypeListener = new MapScreenClickHandler(6);
                    mapTypeClickListener = mapTypeListener;
                }
                mapTypeListener.screen = viewModel;
                openOptionsListener = openOptionsClickListener;
                if (openOptionsListener == null) {
                    openOptionsListener = new MapScreenClickHandler(7);
                    openOptionsClickListener = openOptionsListener;
                }
                openOptionsListener.screen = viewModel;
                vehicleListener = vehicleClickListener;
                if (vehicleListener == null) {
                    vehicleListener = new MapScreenClickHandler(8);
                    vehicleClickListener = vehicleListener;
                }
                vehicleListener.screen = viewModel;
                clearSelectionListener = clearSelectionClickListener;
                if (clearSelectionListener == null) {
                    clearSelectionListener = new MapScreenClickHandler(9);
                    clearSelectionClickListener = clearSelectionListener;
                }
                clearSelectionListener.screen = viewModel;
                measureDistanceListener = measureDistanceClickListener;
                if (measureDistanceListener == null) {
                    measureDistanceListener = new MapScreenClickHandler(10);
                    measureDistanceClickListener = measureDistanceListener;
                }
                measureDistanceListener.screen = viewModel;
                offlineLayerListener = offlineLayerClickListener;
                if (offlineLayerListener == null) {
                    offlineLayerListener = new MapScreenClickHandler(11);
                    offlineLayerClickListener = offlineLayerListener;
                }
                offlineLayerListener.screen = viewModel;
            } else {
                collapseDetailsListener = null;
                tracksLayerListener = null;
                offlineLayerListener = null;
                inFieldLayerListener = null;
                geozoneNamesLayerListener = null;
                collapseSheetListener = null;
                myLocationListener = null;
                clearAllListener = null;
                geozonesLayerListener = null;
                measureAreaListener = null;
                openSearchListener = null;
                closeOptionsListener = null;
                mapTypeListener = null;
                openOptionsListener = null;
                vehicleListener = null;
                clearSelectionListener = null;
                measureDistanceListener = null;
            }
            // The last-point title follows local id 1. A null view model, field or LastPointInfo
            // leaves the title null, and valueText4 is then set to null text.
            if ((dirtyFlags & 0xc0000002L) != 0L) {
                androidx.databinding.ObservableField lastPointField;
                if (viewModel != null) {
                    lastPointField = viewModel.lastPointInfo;
                } else {
                    lastPointField = null;
                }
                // Local id 1 must match case 1 in onFieldChange(), which sets bit 1, the bit this
                // step tests.
                updateRegistration(1, lastPointField);
                LastPointInfo info;
                if (lastPointField != null) {
                    info = (LastPointInfo) lastPointField.get();
                } else {
                    info = null;
                }
                if (info != null) {
                    lastPointTitle = info.title;
                } else {
                    lastPointTitle = null;
                }
            } else {
                lastPointTitle = null;
            }
            // firstValue (local id 3) becomes the text of valueText1. The visibility of that view
            // is set separately, by the draw-mode step.
            if ((dirtyFlags & 0xc0000008L) != 0L) {
                androidx.databinding.ObservableField firstValueField;
                if (viewModel != null) {
                    firstValueField = viewModel.firstValue;
                } else {
                    firstValueField = null;
                }
                updateRegistration(3, firstValueField);
                if (firstValueField != null) {
                    firstValue = (String) firstValueField.get();
                } else {
                    firstValue = null;
                }
            } else {
                firstValue = null;
            }
            // The map type (local id 5) picks which of the four check images shows. Worked case:
            // mapType 3 makes isThirdOption 1, so thirdOptionCheck gets 0 (VISIBLE) and the other
            // three get 4 (INVISIBLE). A value outside 1 to 4, or 0 from a null field, hides all
            // four while keeping their space.
            long selectedOptionBits = dirtyFlags & 0xc0000020L;
            if (selectedOptionBits != 0L) {
                androidx.databinding.ObservableInt selectedOptionField;
                if (viewModel != null) {
                    selectedOptionField = viewModel.mapType;
                } else {
                    selectedOptionField = null;
                }
                updateRegistration(5, selectedOptionField);
                int option;
                if (selectedOptionField != null) {
                    option = selectedOptionField.get();
                } else {
                    option = 0;
                }
                int isSecondOption = option == 2 ? 1 : 0;
                int isFirstOption = option == 1 ? 1 : 0;
                int isFourthOption;
                if (option == 4) {
                    isFourthOption = 1;
                } else {
                    isFourthOption = 0;
                }
                int isThirdOption;
                if (option == 3) {
                    isThirdOption = 1;
                } else {
                    isThirdOption = 0;
                }
                if (selectedOptionBits != 0L) {
                    dirtyFlags |= isFourthOption != 0 ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0xc0000020L) != 0L) {
                    dirtyFlags |= isThirdOption != 0 ? 144115188075855872L : 72057594037927936L;
                }
                if (isSecondOption != 0) {
                    secondOptionCheckVisibility = 0;
                } else {
                    secondOptionCheckVisibility = 4;
                }
                if (isFirstOption != 0) {
                    firstOptionCheckVisibility = 0;
                } else {
                    firstOptionCheckVisibility = 4;
                }
                if (isFourthOption != 0) {
                    fourthOptionCheckVisibility = 0;
                } else {
                    fourthOptionCheckVisibility = 4;
                }
                if (isThirdOption != 0) {
                    thirdOptionCheckVisibility = 0;
                } else {
                    thirdOptionCheckVisibility = 4;
                }
            } else {
                // These defaults never reach a view. This branch runs only when the 0xc0000020
                // bits are clear, and the apply step uses the same mask.
                thirdOptionCheckVisibility = 0;
                secondOptionCheckVisibility = 0;
                firstOptionCheckVisibility = 0;
                fourthOptionCheckVisibility = 0;
            }
            if ((dirtyFlags & 0xc0000040L) != 0L) {
                androidx.databinding.ObservableBoolean secondCheckedField;
                if (viewModel != null) {
                    secondCheckedField = viewModel.secondChecked;
                } else {
                    secondCheckedField = null;
                }
                updateRegistration(6, secondCheckedField);
                if (secondCheckedField != null) {
                    secondChecked = secondCheckedField.get();
                } else {
                    secondChecked = false;
                }
            } else {
                secondChecked = false;
            }
            // fourthActionVisible (local id 7) drives undoLayout. True gives VISIBLE (0), while
            // false or a missing field gives GONE (8), so the row then takes no space.
            long fourthActionBits = dirtyFlags & 0xc0000080L;
            if (fourthActionBits != 0L) {
                androidx.databinding.ObservableBoolean fourthActionField;
                if (viewModel != null) {
                    fourthActionField = viewModel.fourthActionVisible;
                } else {
                    fourthActionField = null;
                }
                updateRegistration(7, fourthActionField);
                boolean visible;
                if (fourthActionField != null) {
                    visible = fourthActionField.get();
                } else {
                    visible = false;
                }
                if (fourthActionBits != 0L) {
                    dirtyFlags |= visible ? 137438953472L : 68719476736L;
                }
                if (!visible) {
                    fourthActionVisibility = 8;
                } else {
                    fourthActionVisibility = 0;
                }
            } else {
                fourthActionVisibility = 0;
            }
            // offlineMessage (local id 8) becomes the text of valueText13.
            if ((dirtyFlags & 0xc0000100L) != 0L) {
                androidx.databinding.ObservableField footerField;
                if (viewModel != null) {
                    footerField = viewModel.offlineMessage;
                } else {
                    footerField = null;
                }
                updateRegistration(8, footerField);
                if (footerField != null) {
                    footerText = (String) footerField.get();
                } else {
                    footerText = null;
                }
            } else {
                footerText = null;
            }
            // listVisible (local id 9) shows the root of listBinding, or makes it GONE when the
            // field is false or absent.
            long listBits = dirtyFlags & 0xc0000200L;
            if (listBits != 0L) {
                androidx.databinding.ObservableBoolean listVisibleField;
                if (viewModel != null) {
                    listVisibleField = viewModel.listVisible;
                } else {
                    listVisibleField = null;
                }
                updateRegistration(9, listVisibleField);
                boolean visible;
                if (listVisibleField != null) {
                    visible = listVisibleField.get();
                } else {
                    visible = false;
                }
                if (listBits != 0L) {
                    dirtyFlags |= visible ? 562949953421312L : 281474976710656L;
                }
                if (!visible) {
                    listBindingVisibility = 8;
                } else {
                    listBindingVisibility = 0;
                }
            } else {
                listBindingVisibility = 0;
            }
            // isMapVisible (local id 10) sets the visibility of the root view of contentBinding.
            if ((dirtyFlags & 0xc0000400L) != 0L) {
                androidx.databinding.ObservableBoolean filterVisibleField;
                if (viewModel != null) {
                    filterVisibleField = viewModel.isMapVisible;
                } else {
                    filterVisibleField = null;
                }
                updateRegistration(10, filterVisibleField);
                // A null field counts as false. After setViewModel(null), the included content
                // view therefore becomes GONE.
                if (filterVisibleField != null ? !filterVisibleField.get() : true) {
                    filterVisibility = 8;
                } else {
                    filterVisibility = 0;
                }
            } else {
                filterVisibility = 0;
            }
            // infoPanelVisible (local id 11) gives two opposite results. When true, infoPanel is
            // VISIBLE while valueText3 and valueText16 are INVISIBLE; when false or absent, it is
            // the other way round.
            long infoPanelBits = dirtyFlags & 0xc0000800L;
            if (infoPanelBits != 0L) {
                androidx.databinding.ObservableBoolean infoPanelField;
                if (viewModel != null) {
                    infoPanelField = viewModel.infoPanelVisible;
                } else {
                    infoPanelField = null;
                }
                updateRegistration(11, infoPanelField);
                boolean visible;
                if (infoPanelField != null) {
                    visible = infoPanelField.get();
                } else {
                    visible = false;
                }
                if (infoPanelBits != 0L) {
                    dirtyFlags |= visible ? -9223372028264841216L : 4611686022722355200L;
                }
                if (visible) {
                    infoPanelVisibility = 0;
                } else {
                    infoPanelVisibility = 8;
                }
                if (visible) {
                    hintVisibility = 4;
                } else {
                    hintVisibility = 0;
                }
            } else {
                hintVisibility = 0;
                infoPanelVisibility = 0;
            }
            // fourthChecked (local id 13) is the wanted state of offlineCheckBox. This step only
            // reads it, and the write happens after the listener block.
            if ((dirtyFlags & 0xc0002000L) != 0L) {
                androidx.databinding.ObservableBoolean fourthCheckedField;
                if (viewModel != null) {
                    fourthCheckedField = viewModel.fourthChecked;
                } else {
                    fourthCheckedField = null;
                }
                updateRegistration(13, fourthCheckedField);
                if (fourthCheckedField != null) {
                    fourthChecked = fourthCheckedField.get();
                } else {
                    fourthChecked = false;
                }
            } else {
                fourthChecked = false;
            }
            // fifthCheckBoxVisible (local id 14) shows tracksCheckBox or makes it GONE. This is
            // separate from the checked state of that box, which fifthChecked carries.
            if ((dirtyFlags & 0xc0004000L) != 0L) {
                androidx.databinding.ObservableBoolean fifthBoxVisibleField;
                if (viewModel != null) {
                    fifthBoxVisibleField = viewModel.fifthCheckBoxVisible;
                } else {
                    fifthBoxVisibleField = null;
                }
                updateRegistration(14, fifthBoxVisibleField);
                if (fifthBoxVisibleField != null ? !fifthBoxVisibleField.get() : true) {
                    checkBoxFifthVisibility = 8;
                } else {
                    checkBoxFifthVisibility = 0;
                }
            } else {
                checkBoxFifthVisibility = 0;
            }
            // secondValue (local id 15) becomes the text of valueText2.
            if ((dirtyFlags & 0xc0008000L) != 0L) {
                androidx.databinding.ObservableField secondValueField;
                if (viewModel != null) {
                    secondValueField = viewModel.secondValue;
                } else {
                    secondValueField = null;
                }
                updateRegistration(15, secondValueField);
                if (secondValueField != null) {
                    secondValue = (String) secondValueField.get();
                } else {
                    secondValue = null;
                }
            } else {
                secondValue = null;
            }
            // fifthChecked (local id 16) is the wanted state of tracksCheckBox.
            if ((dirtyFlags & 0xc0010000L) != 0L) {
                androidx.databinding.ObservableBoolean fifthCheckedField;
                if (viewModel != null) {
                    fifthCheckedField = viewModel.fifthChecked;
                } else {
                    fifthCheckedField = null;
                }
                updateRegistration(16, fifthCheckedField);
                if (fifthCheckedField != null) {
                    fifthChecked = fifthCheckedField.get();
                } else {
                    fifthChecked = false;
                }
            } else {
                fifthChecked = false;
            }
            // detailsVisible (local id 17) shows detailsLayout, or makes it GONE when false or
            // absent.
            long detailsBits = dirtyFlags & 0xc0020000L;
            if (detailsBits != 0L) {
                androidx.databinding.ObservableBoolean detailsVisibleField;
                if (viewModel != null) {
                    detailsVisibleField = viewModel.detailsVisible;
                } else {
                    detailsVisibleField = null;
                }
                updateRegistration(17, detailsVisibleField);
                boolean visible;
                if (detailsVisibleField != null) {
                    visible = detailsVisibleField.get();
                } else {
                    visible = false;
                }
                if (detailsBits != 0L) {
                    dirtyFlags |= visible ? 576460752303423488L : 288230376151711744L;
                }
                if (!visible) {
                    detailsVisibility = 8;
                } else {
                    detailsVisibility = 0;
                }
            } else {
                detailsVisibility = 0;
            }
            // refreshing (local id 18) swaps two views. While it is true, the progress bar is
            // VISIBLE and refreshIcon is INVISIBLE; when false, it is the other way round.
            // INVISIBLE keeps the space of the hidden view.
            long refreshingBits = dirtyFlags & 0xc0040000L;
            if (refreshingBits != 0L) {
                androidx.databinding.ObservableBoolean refreshingField;
                if (viewModel != null) {
                    refreshingField = viewModel.refreshing;
                } else {
                    refreshingField = null;
                }
                updateRegistration(18, refreshingField);
                boolean refreshing;
                if (refreshingField != null) {
                    refreshing = refreshingField.get();
                } else {
                    refreshing = false;
                }
                if (refreshingBits != 0L) {
                    dirtyFlags |= refreshing ? 35184372088832L : 17592186044416L;
                }
                if (refreshing) {
                    progressBarVisibility = 0;
                } else {
                    progressBarVisibility = 4;
                }
                refreshIconVisibility = refreshing ? 4 : 0;
            } else {
                refreshIconVisibility = 0;
                progressBarVisibility = 0;
            }
            // drawMode (local id 19) picks a label and the visibility of the first row. Worked
            // case: drawMode 4 gives measure_area_label for valueText11 and GONE for valueText1
            // and valueText10. Any other value, including 0 from a null field, gives
            // measure_distance_label and shows both views.
            long displayModeBits = dirtyFlags & 0xc0080000L;
            if (displayModeBits != 0L) {
                androidx.databinding.ObservableInt displayModeField;
                if (viewModel != null) {
                    displayModeField = viewModel.drawMode;
                } else {
                    displayModeField = null;
                }
                updateRegistration(19, displayModeField);
                int isFourthMode;
                if ((displayModeField != null ? displayModeField.get() : 0) == 4) {
                    isFourthMode = 1;
                } else {
                    isFourthMode = 0;
                }
                if (displayModeBits != 0L) {
                    dirtyFlags |= isFourthMode != 0 ? 38280596832649216L : 19140298416324608L;
                }
                if (isFourthMode != 0) {
                    secondLabel = this.valueText11.getResources().getString(R.string.measure_area_label);
                } else {
                    secondLabel = this.valueText11.getResources().getString(R.string.measure_distance_label);
                }
                firstRowVisibility = isFourthMode != 0 ? 8 : 0;
            } else {
                firstRowVisibility = 0;
                secondLabel = null;
            }
            // bottomNavigationVisible (local id 20) shows the bottom navigation view, or makes it
            // GONE when false or absent.
            long bottomNavigationBits = dirtyFlags & 0xc0100000L;
            if (bottomNavigationBits != 0L) {
                androidx.databinding.ObservableBoolean bottomNavigationField;
                if (viewModel != null) {
                    bottomNavigationField = viewModel.bottomNavigationVisible;
                } else {
                    bottomNavigationField = null;
                }
                updateRegistration(20, bottomNavigationField);
                boolean visible;
                if (bottomNavigationField != null) {
                    visible = bottomNavigationField.get();
                } else {
                    visible = false;
                }
                if (bottomNavigationBits != 0L) {
                    dirtyFlags |= visible ? 34359738368L : 17179869184L;
                }
                if (!visible) {
                    bottomNavigationVisibility = 8;
                } else {
                    bottomNavigationVisibility = 0;
                }
            } else {
                bottomNavigationVisibility = 0;
            }
            // isFilterVisible (local id 21) sets the visibility of the root of toolbarBinding. A
            // null field counts as false and gives GONE.
            if ((dirtyFlags & 0xc0200000L) != 0L) {
                androidx.databinding.ObservableBoolean searchVisibleField;
                if (viewModel != null) {
                    searchVisibleField = viewModel.isFilterVisible;
                } else {
                    searchVisibleField = null;
                }
                updateRegistration(21, searchVisibleField);
                if (searchVisibleField != null ? !searchVisibleField.get() : true) {
                    searchVisibility = 8;
                } else {
                    searchVisibility = 0;
                }
            } else {
                searchVisibility = 0;
            }
            // thirdChecked (local id 22) is the wanted state of inFieldCheckBox.
            if ((dirtyFlags & 0xc0400000L) != 0L) {
                androidx.databinding.ObservableBoolean thirdCheckedField;
                if (viewModel != null) {
                    thirdCheckedField = viewModel.thirdChecked;
                } else {
                    thirdCheckedField = null;
                }
                updateRegistration(22, thirdCheckedField);
                if (thirdCheckedField != null) {
                    thirdChecked = thirdCheckedField.get();
                } else {
                    thirdChecked = false;
                }
            } else {
                thirdChecked = false;
            }
            // actionsVisible (local id 23) gives one value to both measuring rows,
            // measureDistanceLayout and measureAreaLayout.
            long actionsBits = dirtyFlags & 0xc0800000L;
            if (actionsBits != 0L) {
                androidx.databinding.ObservableBoolean actionsVisibleField;
                if (viewModel != null) {
                    actionsVisibleField = viewModel.actionsVisible;
                } else {
                    actionsVisibleField = null;
                }
                updateRegistration(23, actionsVisibleField);
                boolean visible;
                if (actionsVisibleField != null) {
                    visible = actionsVisibleField.get();
                } else {
                    visible = false;
                }
                if (actionsBits != 0L) {
                    dirtyFlags |= visible ? 140737488355328L : 70368744177664L;
                }
                if (!visible) {
                    actionsVisibility = 8;
                } else {
                    actionsVisibility = 0;
                }
            } else {
                actionsVisibility = 0;
            }
            // headerVisible (local id 24) controls rootLayout. False gives INVISIBLE (4) rather
            // than GONE, so the layout keeps its space.
            long headerBits = dirtyFlags & 0xc1000000L;
            if (headerBits != 0L) {
                androidx.databinding.ObservableBoolean headerVisibleField;
                if (viewModel != null) {
                    headerVisibleField = viewModel.headerVisible;
                } else {
                    headerVisibleField = null;
                }
                updateRegistration(24, headerVisibleField);
                boolean visible;
                if (headerVisibleField != null) {
                    visible = headerVisibleField.get();
                } else {
                    visible = false;
                }
                if (headerBits != 0L) {
                    dirtyFlags |= visible ? 9007199254740992L : 4503599627370496L;
                }
                if (!visible) {
                    headerVisibility = 4;
                } else {
                    headerVisibility = 0;
                }
            } else {
                headerVisibility = 0;
            }
            // firstChecked (local id 25) is the wanted state of geozoneNamesCheckBox.
            if ((dirtyFlags & 0xc2000000L) != 0L) {
                androidx.databinding.ObservableBoolean firstCheckedField;
                if (viewModel != null) {
                    firstCheckedField = viewModel.firstChecked;
                } else {
                    firstCheckedField = null;
                }
                updateRegistration(25, firstCheckedField);
                if (firstCheckedField != null) {
                    firstChecked = firstCheckedField.get();
                } else {
                    firstChecked = false;
                }
            } else {
                firstChecked = false;
            }
            // isRefreshing (local id 26) controls optionsLayout. False gives INVISIBLE rather than
            // GONE.
            long optionsBits = dirtyFlags & 0xc4000000L;
            if (optionsBits != 0L) {
                androidx.databinding.ObservableBoolean optionsVisibleField;
                if (viewModel != null) {
                    optionsVisibleField = viewModel.isRefreshing;
                } else {
                    optionsVisibleField = null;
                }
                updateRegistration(26, optionsVisibleField);
                boolean visible;
                if (optionsVisibleField != null) {
                    visible = optionsVisibleField.get();
                } else {
                    visible = false;
                }
                if (optionsBits != 0L) {
                    dirtyFlags |= visible ? 549755813888L : 274877906944L;
                }
                if (!visible) {
                    optionsVisibility = 4;
                } else {
                    optionsVisibility = 0;
                }
            } else {
                optionsVisibility = 0;
            }
            // loading (local id 28) uses mask 0xd0000000, which is bit 28 plus bits 30 and 31.
            // While loading, bottomLayout is GONE, loadingBar is VISIBLE and titleText is
            // disabled; when not loading, all three flip.
            if ((dirtyFlags & 0xd0000000L) != 0L) {
                androidx.databinding.ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.loading;
                } else {
                    loadingField = null;
                }
                updateRegistration(28, loadingField);
                boolean loading;
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                if (loading) {
                    bottomLayoutVisibility = 8;
                } else {
                    bottomLayoutVisibility = 0;
                }
                titleEnabled = !loading;
                if (loading) {
                    loadingBarVisibility = 0;
                } else {
                    loadingBarVisibility = 4;
                }
            } else {
                bottomLayoutVisibility = 0;
                loadingBarVisibility = 0;
                titleEnabled = false;
            }
            // isInfoVisible (local id 29) uses mask 0xe0000000, which is bit 29 plus bits 30 and
            // 31.
            if ((dirtyFlags & 0xe0000000L) != 0L) {
                androidx.databinding.ObservableBoolean listSectionVisibleField;
                if (viewModel != null) {
                    listSectionVisibleField = viewModel.isInfoVisible;
                } else {
                    listSectionVisibleField = null;
                }
                updateRegistration(29, listSectionVisibleField);
                // The root of sectionListBinding is VISIBLE when the field is true, and GONE when
                // it is false or the field is null.
                listSectionVisibility = (listSectionVisibleField != null ? listSectionVisibleField.get() : false) ? 0 : 8;
            } else {
                listSectionVisibility = 0;
            }
        } else {
            // None of the bits the field steps read is set, so every local just gets a default.
            // None of these defaults reaches this binding's views, because each apply mask below
            // is covered by the outer mask.
            geozonesLayerListener = null;
            myLocationListener = null;
            inFieldLayerListener = null;
            tracksLayerListener = null;
            geozoneNamesLayerListener = null;
            openSearchListener = null;
            firstChecked = false;
            selectedItem = null;
            offlineLayerListener = null;
            progressBarVisibility = 0;
            bottomNavigationVisibility = 0;
            refreshIconVisibility = 0;
            noSelectedItem = 0;
            footerText = null;
            lastPointTitle = null;
            secondValue = null;
            firstValue = null;
            secondLabel = null;
            titleIconDrawable = null;
            fifthChecked = false;
            fourthChecked = false;
            thirdChecked = false;
            secondChecked = false;
            collapseDetailsListener = null;
            clearAllListener = null;
            collapseSheetListener = null;
            checkBoxFifthVisibility = 0;
            headerVisibility = 0;
            titleEnabled = false;
            bottomLayoutVisibility = 0;
            loadingBarVisibility = 0;
            listSectionVisibility = 0;
            filterVisibility = 0;
            searchVisibility = 0;
            listBindingVisibility = 0;
            detailsVisibility = 0;
            actionsVisibility = 0;
            fourthActionVisibility = 0;
            infoPanelVisibility = 0;
            hintVisibility = 0;
            optionsVisibility = 0;
            firstOptionCheckVisibility = 0;
            secondOptionCheckVisibility = 0;
            thirdOptionCheckVisibility = 0;
            fourthOptionCheckVisibility = 0;
            firstRowVisibility = 0;
            measureAreaListener = null;
            closeOptionsListener = null;
            mapTypeListener = null;
            openOptionsListener = null;
            vehicleListener = null;
            clearSelectionListener = null;
            measureDistanceListener = null;
        }
        // The title starts as the selected item's title only when bit 42 was set above, which
        // happens only when an item exists.
        String titleValue = (dirtyFlags & 0x40000000000L) != 0L && selectedItem != null ? selectedItem.title : null;
        long titleBits = dirtyFlags & 0xc0000001L;
        // When the title is dirty and nothing is selected, the search_title string replaces the
        // null. When the title is not dirty, the value is dropped and titleText is not written.
        if (titleBits != 0L) {
            if (noSelectedItem != 0) {
                titleValue = titleText.getResources().getString(R.string.search_title);
            }
        } else {
            titleValue = null;
        }
        // Second phase: each write below repeats the mask of the step that produced its value.
        if ((dirtyFlags & 0xc0100000L) != 0L) {
            bottomNavigation.setVisibility(bottomNavigationVisibility);
        }
        if ((dirtyFlags & 0xc0040000L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
            refreshIcon.setVisibility(refreshIconVisibility);
        }
        // The checked state is written only when it differs from the view, so a check box already
        // in the wanted state is not set again.
        if ((0xc2000000L & dirtyFlags) != 0L) {
            CompoundButton firstBox = this.geozoneNamesCheckBox;
            if (firstBox.isChecked() != firstChecked) {
                firstBox.setChecked(firstChecked);
            }
        }
        // Runs on a new view model or a full invalidation. It sets the click handlers on the layer
        // check boxes and the other controls, and pushes the view model into all five included
        // bindings.
        if ((dirtyFlags & 0xc0000000L) != 0L) {
            this.geozoneNamesCheckBox.setOnClickListener(geozoneNamesLayerListener);
            this.geozonesCheckBox.setOnClickListener(geozonesLayerListener);
            this.inFieldCheckBox.setOnClickListener(inFieldLayerListener);
            this.offlineCheckBox.setOnClickListener(offlineLayerListener);
            this.tracksCheckBox.setOnClickListener(tracksLayerListener);
            titleText.setOnClickListener(openSearchListener);
            filterButton.setOnClickListener(myLocationListener);
            // Three included bindings are cast to their implementation classes and updated
            // directly. Each one gets its view model field set and a dirty bit ORed in under its
            // own lock, then notifyPropertyChanged(1) and requestRebind() run, as setViewModel()
            // does here. A binding of another class in these slots would throw a
            // ClassCastException at the cast.
            OrganizationProfileBinding listSectionImpl = (OrganizationProfileBinding) sectionListBinding;
            listSectionImpl.viewModel = viewModel;
            synchronized (listSectionImpl) {
                listSectionImpl.mDirtyFlags |= 4L;
            }
            listSectionImpl.notifyPropertyChanged(1);
            listSectionImpl.requestRebind();
            OrganizationSelectionBinding filterImpl = (OrganizationSelectionBinding) contentBinding;
            filterImpl.viewModel = viewModel;
            synchronized (filterImpl) {
                filterImpl.dirtyFlags |= 8L;
            }
            filterImpl.notifyPropertyChanged(1);
            filterImpl.requestRebind();
            SearchBindingImpl searchImpl = (SearchBindingImpl) toolbarBinding;
            searchImpl.viewModel = viewModel;
            synchronized (searchImpl) {
                searchImpl.mDirtyFlags |= 2L;
            }
            searchImpl.notifyPropertyChanged(1);
            searchImpl.requestRebind();
            // listBinding and bottomSheetBinding receive the view model through their own
            // setViewModel() instead.
            listBinding.setViewModel(viewModel);
            measureDistanceButton.setOnClickListener(measureDistanceListener);
            imageFirst.setOnClickListener(collapseSheetListener);
            refreshIcon.setOnClickListener(vehicleListener);
            closeOptionsIcon.setOnClickListener(closeOptionsListener);
            headerIcon.setOnClickListener(clearAllListener);
            measureAreaButton.setOnClickListener(measureAreaListener);
            titleIcon.setOnClickListener(clearSelectionListener);
            optionsButton.setOnClickListener(openOptionsListener);
            infoIcon.setOnClickListener(collapseDetailsListener);
            // All four option rows share the one map-type handler. The handler has to tell which row
            // was clicked from the view it receives.
            firstOptionLayout.setOnClickListener(mapTypeListener);
            secondOptionLayout.setOnClickListener(mapTypeListener);
            thirdOptionLayout.setOnClickListener(mapTypeListener);
            fourthOptionLayout.setOnClickListener(mapTypeListener);
            bottomSheetBinding.setViewModel(viewModel);
        }
        // Bit set only by a full invalidation: listeners are attached once.
        if ((0x80000000L & dirtyFlags) != 0L) {
            // The third argument of CompoundButtonBindingAdapter.setListeners is an
            // inverse-binding listener. Each change of a layer check box's state is therefore
            // reported through the matching CheckedChangeListener, and no plain
            // OnCheckedChangeListener is set.
            CompoundButtonBindingAdapter.setListeners(this.geozoneNamesCheckBox, null, geozoneNamesCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.geozonesCheckBox, null, geozonesCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.inFieldCheckBox, null, inFieldCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.offlineCheckBox, null, offlineCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.tracksCheckBox, null, tracksCheckListener);
            // The handler of backButton does not depend on the view model, so it is attached once,
            // here.
            backButton.setOnClickListener(undoClickListener);
        }
        if ((dirtyFlags & 0xc0000040L) != 0L) {
            CompoundButton secondBox = this.geozonesCheckBox;
            if (secondBox.isChecked() != secondChecked) {
                secondBox.setChecked(secondChecked);
            }
        }
        if ((dirtyFlags & 0xc0400000L) != 0L) {
            CompoundButton thirdBox = this.inFieldCheckBox;
            if (thirdBox.isChecked() != thirdChecked) {
                thirdBox.setChecked(thirdChecked);
            }
        }
        if ((dirtyFlags & 0xc0002000L) != 0L) {
            CompoundButton fourthBox = this.offlineCheckBox;
            if (fourthBox.isChecked() != fourthChecked) {
                fourthBox.setChecked(fourthChecked);
            }
        }
        if ((dirtyFlags & 0xc0010000L) != 0L) {
            CompoundButton fifthBox = this.tracksCheckBox;
            if (fifthBox.isChecked() != fifthChecked) {
                fifthBox.setChecked(fifthChecked);
            }
        }
        if ((dirtyFlags & 0xc0004000L) != 0L) {
            // tracksCheckBox is the only layer check box whose visibility is bound; the other four
            // keep their layout visibility.
            this.tracksCheckBox.setVisibility(checkBoxFifthVisibility);
        }
        if ((0xc1000000L & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(headerVisibility);
        }
        // The text and the icon change together under the selected-item mask, so they always show
        // the same choice.
        if (titleBits != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue);
            titleIcon.setImageDrawable(titleIconDrawable);
        }
        // The enabled state of titleText and the visibility of bottomLayout and loadingBar all
        // follow the loading field.
        if ((0xd0000000L & dirtyFlags) != 0L) {
            titleText.setEnabled(titleEnabled);
            bottomLayout.setVisibility(bottomLayoutVisibility);
            loadingBar.setVisibility(loadingBarVisibility);
        }
        // The root views of the included bindings are shown or hidden here. Their contents are
        // refreshed by the executeBindingsOn() calls at the end.
        if ((0xe0000000L & dirtyFlags) != 0L) {
            sectionListBinding.getRoot().setVisibility(listSectionVisibility);
        }
        if ((dirtyFlags & 0xc0000400L) != 0L) {
            contentBinding.getRoot().setVisibility(filterVisibility);
        }
        if ((dirtyFlags & 0xc0200000L) != 0L) {
            toolbarBinding.getRoot().setVisibility(searchVisibility);
        }
        if ((dirtyFlags & 0xc0000200L) != 0L) {
            listBinding.getRoot().setVisibility(listBindingVisibility);
        }
        if ((dirtyFlags & 0xc0020000L) != 0L) {
            detailsLayout.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0xc0800000L) != 0L) {
            measureDistanceLayout.setVisibility(actionsVisibility);
            measureAreaLayout.setVisibility(actionsVisibility);
        }
        if ((dirtyFlags & 0xc0000080L) != 0L) {
            undoLayout.setVisibility(fourthActionVisibility);
        }
        // valueText3 and valueText16 get the opposite visibility of infoPanel, from the hint value
        // derived above.
        if ((dirtyFlags & 0xc0000800L) != 0L) {
            infoPanel.setVisibility(infoPanelVisibility);
            valueText3.setVisibility(hintVisibility);
            valueText16.setVisibility(hintVisibility);
        }
        if ((0xc4000000L & dirtyFlags) != 0L) {
            optionsLayout.setVisibility(optionsVisibility);
        }
        // All four check images are written together, so exactly one is visible when mapType is
        // between 1 and 4.
        if ((dirtyFlags & 0xc0000020L) != 0L) {
            firstOptionCheck.setVisibility(firstOptionCheckVisibility);
            secondOptionCheck.setVisibility(secondOptionCheckVisibility);
            thirdOptionCheck.setVisibility(thirdOptionCheckVisibility);
            fourthOptionCheck.setVisibility(fourthOptionCheckVisibility);
        }
        // valueText1 gets its visibility here from drawMode, and its text below from firstValue.
        // The two masks are separate, so either can change on its own.
        if ((dirtyFlags & 0xc0080000L) != 0L) {
            valueText1.setVisibility(firstRowVisibility);
            this.valueText10.setVisibility(firstRowVisibility);
            TextViewBindingAdapter.setText(this.valueText11, secondLabel);
        }
        if ((dirtyFlags & 0xc0000008L) != 0L) {
            TextViewBindingAdapter.setText(valueText1, firstValue);
        }
        if ((dirtyFlags & 0xc0008000L) != 0L) {
            TextViewBindingAdapter.setText(valueText2, secondValue);
        }
        if ((dirtyFlags & 0xc0000002L) != 0L) {
            TextViewBindingAdapter.setText(valueText4, lastPointTitle);
        }
        if ((dirtyFlags & 0xc0000100L) != 0L) {
            TextViewBindingAdapter.setText(valueText13, footerText);
        }
        // The included bindings run after this binding, so they see the view model pushed into
        // them above within the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(listBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(sectionListBinding);
        executeBindingsOn(bottomSheetBinding);
    }

    /**
     * Reports whether a pass is owed. It first checks this binding's two flag words under the
     * lock, then each included binding in the order executeBindings() runs them, and returns on
     * the first true answer.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L || this.pendingFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (sectionListBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns bit 31 rather than ORing it, which drops any narrower bits, since bit 31 alone makes
     * every step and every apply run. The included bindings are invalidated too, then one pass is
     * scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2147483648L;
            this.pendingFlags = 0L;
        }
        toolbarBinding.invalidateAll();
        listBinding.invalidateAll();
        contentBinding.invalidateAll();
        sectionListBinding.invalidateAll();
        bottomSheetBinding.invalidateAll();
        // requestRebind() schedules the pass instead of running it. Several invalidations before
        // the pass runs therefore lead to one executeBindings() call.
        requestRebind();
    }

    /**
     * Called through the listeners registered in executeBindings(), where localFieldId is the id
     * given to updateRegistration(). For ids 0 to 29, a change with fieldId 0 ORs bit (1 <<
     * localFieldId) into dirtyFlags under the lock and returns true. Any other fieldId, or an id
     * above 29, returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        // Worked case: a change on the field registered as local id 18 sets 0x40000 (bit 18). That
        // bit matches the refreshing step's mask 0xc0040000 in the next pass.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 19:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 20:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 21:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 22:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 23:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 24:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 25:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 26:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 27:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 28:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 29:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            // Ids above 29 are not registered by executeBindings(), so they are reported as
            // unhandled.
            default:
                return false;
        }
    }

    /**
     * Stores the model and sets bit 30, which every step mask in executeBindings() contains. The
     * next pass then re-reads every bound field, re-registers listeners on the new model's fields
     * and updates the click handlers. Passing null makes every field read as absent, so the views
     * take their null or false results and lose their click handlers.
     */
    @Override
    public final void setViewModel(FieldMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock, so it is not lost if executeBindings() copies and
            // clears the field at the same moment.
            this.dirtyFlags |= 0x40000000L;
        }
        // notifyPropertyChanged(1) reports the changed view model to observers of this binding.
        // requestRebind() then schedules the pass that applies it.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
