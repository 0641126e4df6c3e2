/*
 * Binds the organization selection panel to a FieldMapViewModel. On a pass, five lazily created
 * MapScreenClickHandlers are pointed at the view model and set on the root layout, both panels and
 * both radio buttons; subtitleText shows the selected organization's name, titleText the
 * autoUpdateText value, footerText a plain view model field, and radioGroup follows the integer in
 * mapMenu. Changes to the three observed inputs arrive through onFieldChange(), which sets bit 1,
 * 2 or 4, and the next executeBindings() pass consumes them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.fieldmap.FieldMapViewModel;

import farm.soft.field.works.helpers.api.responses.OrganizationData;

/**
 * Binds the organization selection panel to a FieldMapViewModel; each bit of dirtyFlags marks one
 * input whose views must be refreshed on the next executeBindings() pass.
 */
public final class OrganizationSelectionBinding extends BaseFilterBinding {

    /**
     * Each handler is built on first use with its own int argument and then reused; only its
     * screen field is re-pointed at the current view model.
     */
    public MapScreenClickHandler autoUpdateListener;
    public MapScreenClickHandler inviteListener;
    public MapScreenClickHandler dmsFormatListener;
    public MapScreenClickHandler openProfileListener;
    public MapScreenClickHandler decimalFormatListener;
    /**
     * Built once in the constructor from this binding and a fixed int; attached to radioGroup only
     * on a full-refresh pass.
     */
    public final common.ActivityRef checkedChangeListener;
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray s = new SparseIntArray();
        sViewsWithIds = s;
        // Maps layout resource ids to bindings-array slots 10 to 30 for views without binding
        // tags.
        s.put(2131296954, 10);
        s.put(2131297024, 11);
        s.put(2131297110, 12);
        s.put(2131296636, 13);
        s.put(2131296549, 14);
        s.put(2131296550, 15);
        s.put(2131297111, 16);
        s.put(2131296552, 17);
        s.put(2131296957, 18);
        s.put(2131296553, 19);
        s.put(2131297112, 20);
        s.put(2131297113, 21);
        s.put(2131296955, 22);
        s.put(2131297114, 23);
        s.put(2131296395, 24);
        s.put(2131297115, 25);
        s.put(2131297109, 26);
        s.put(2131296551, 27);
        s.put(2131296956, 28);
        s.put(2131296548, 29);
        s.put(2131297108, 30);
    }

    public OrganizationSelectionBinding(View root) {
        // 31 is the size of the bindings array; slots 0 to 9 hold the tagged views cast in the
        // next constructor.
        this(root, mapBindings(null, root, 31, null, sViewsWithIds));
    }

    private OrganizationSelectionBinding(View root, Object[] bindings) {
        // The cast slot order must match the layout: 1, 3 and 8 are the three ConstraintLayouts, 6
        // and 7 the radio buttons, 5 the group, and 4, 2 and 9 the text views.
        super(null, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[8], (RadioButton) bindings[6], (RadioButton) bindings[7],
                (RadioGroup) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[9]);
        // Created before invalidateAll() so the listener exists when the first pass attaches it
        // under bit 16.
        this.checkedChangeListener = new common.ActivityRef(this, 11);
        // All bits set, so the first executeBindings() pass refreshes every view no matter which
        // input bits follow.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.firstPanel.setTag(null);
        this.secondPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.radioGroup.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Tags are cleared before setRootTag(root) and invalidateAll(), so later lookups do not
        // mistake these views for unbound ones.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FieldMapViewModel vm = this.viewModel;
        // These locals default to null or 0, and each view is written only under its own mask, so
        // a default never overwrites a view whose input was not recomputed.
        int checkedId = 0;
        String text = null;
        String str = null;
        MapScreenClickHandler clickHandler = null;
        MapScreenClickHandler clickHandler2 = null;
        MapScreenClickHandler clickHandler3 = null;
        MapScreenClickHandler clickHandler4 = null;
        String text2 = null;
        MapScreenClickHandler clickHandler5 = null;
        // Masks: 24 is bits 16 and 8; 25, 26 and 28 add bit 1, 2 or 4, so each input is recomputed
        // for its own change or a broader refresh.
        if ((31 & flags) != 0) {
            // All five handlers and footerText are refreshed only under bit 8 or 16; with a null
            // view model they stay null and the listeners are removed.
            if ((flags & 24) != 0 && vm != null) {
                MapScreenClickHandler mapScreenClickHandler = this.autoUpdateListener;
                if (mapScreenClickHandler == null) {
                    mapScreenClickHandler = new MapScreenClickHandler(4);
                    this.autoUpdateListener = mapScreenClickHandler;
                }
                mapScreenClickHandler.screen = vm;
                clickHandler3 = mapScreenClickHandler;
                MapScreenClickHandler mapScreenClickHandler2 = this.inviteListener;
                if (mapScreenClickHandler2 == null) {
                    mapScreenClickHandler2 = new MapScreenClickHandler(0);
                    this.inviteListener = mapScreenClickHandler2;
                }
                mapScreenClickHandler2.screen = vm;
                clickHandler5 = mapScreenClickHandler2;
                MapScreenClickHandler mapScreenClickHandler3 = this.dmsFormatListener;
                if (mapScreenClickHandler3 == null) {
                    mapScreenClickHandler3 = new MapScreenClickHandler(1);
                    this.dmsFormatListener = mapScreenClickHandler3;
                }
                mapScreenClickHandler3.screen = vm;
                clickHandler = mapScreenClickHandler3;
                // footerText is a plain field, not observed, so a change to it alone schedules no
                // pass and shows only on the next bit 8 or 16 pass.
                str = vm.footerText;
                MapScreenClickHandler mapScreenClickHandler4 = this.openProfileListener;
                if (mapScreenClickHandler4 == null) {
                    mapScreenClickHandler4 = new MapScreenClickHandler(2);
                    this.openProfileListener = mapScreenClickHandler4;
                }
                mapScreenClickHandler4.screen = vm;
                clickHandler2 = mapScreenClickHandler4;
                MapScreenClickHandler mapScreenClickHandler5 = this.decimalFormatListener;
                if (mapScreenClickHandler5 == null) {
                    mapScreenClickHandler5 = new MapScreenClickHandler(3);
                    this.decimalFormatListener = mapScreenClickHandler5;
                }
                mapScreenClickHandler5.screen = vm;
                clickHandler4 = mapScreenClickHandler5;
            }
            // Mask 25 is organizationData or the view model; updateRegistration(0, ...) re-
            // registers the observer so later changes come in through onFieldChange() with
            // localFieldId 0.
            if ((flags & 25) != 0) {
                androidx.databinding.ObservableField selectedField = vm != null ? vm.organizationData : null;
                updateRegistration(0, selectedField);
                OrganizationData organizationData = selectedField != null ? (OrganizationData) selectedField.get() : null;
                // A null field or null value leaves text2 null, which clears subtitleText.
                if (organizationData != null) {
                    text2 = organizationData.getName();
                }
            }
            if ((flags & 26) != 0) {
                androidx.lifecycle.LiveData mapMenu = vm != null ? vm.mapMenu : null;
                // updateLiveDataRegistration observes the LiveData through slot 1, so new values
                // reach onFieldChange() with localFieldId 1.
                updateLiveDataRegistration(1, mapMenu);
                // An unset or null menu gives checkedId 0.
                Integer num = mapMenu != null ? (Integer) mapMenu.getValue() : null;
                checkedId = num == null ? 0 : num.intValue();
            }
            if ((flags & 28) != 0) {
                androidx.databinding.ObservableField updateField = vm != null ? vm.autoUpdateText : null;
                updateRegistration(2, updateField);
                if (updateField != null) {
                    text = (String) updateField.get();
                }
            }
        } else {
            text2 = null;
            clickHandler = null;
            clickHandler2 = null;
            clickHandler3 = null;
            clickHandler4 = null;
            clickHandler5 = null;
            str = null;
        }
        if ((flags & 24) != 0) {
            // rootLayout gets openProfileListener, firstPanel autoUpdateListener, secondPanel
            // inviteListener, firstRadio decimalFormatListener and secondRadio dmsFormatListener.
            this.rootLayout.setOnClickListener(clickHandler2);
            this.firstPanel.setOnClickListener(clickHandler3);
            this.secondPanel.setOnClickListener(clickHandler5);
            this.firstRadio.setOnClickListener(clickHandler4);
            this.secondRadio.setOnClickListener(clickHandler);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, str);
        }
        // Example: if mapMenu holds the id already checked, check() is skipped, so the
        // checked-change listener is not fired again for a value the view already shows.
        if ((flags & 26) != 0 && checkedId != this.radioGroup.getCheckedRadioButtonId()) {
            this.radioGroup.check(checkedId);
        }
        // Bit 16 is set only by invalidateAll(), so the checked-change listener is attached once at
        // setup, not on every pass.
        if ((flags & 16) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, null, this.checkedChangeListener);
        }
        if ((flags & 28) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((flags & 25) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, text2);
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
        // Overwrites any pending bits with 16; since every mask above includes 16, the next pass
        // still recomputes all inputs.
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is organizationData, 1 mapMenu and 2 autoUpdateText; only fieldId 0 sets the
        // slot's bit, and returning true lets the framework schedule a rebind.
        if (localFieldId == 0) {
            androidx.databinding.ObservableField selectedField = (androidx.databinding.ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            androidx.lifecycle.MutableLiveData mapMenu = (androidx.lifecycle.MutableLiveData) object;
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
            androidx.databinding.ObservableField updateField = (androidx.databinding.ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return false;
        }
    }
}
