/*
 * Writes the account panel's radio choice back into the map screen's view model when the binding
 * framework reports that the radio group changed. kind picks the case; only 11 acts, and any other
 * kind ignores the event.
 */
package common;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.binding.OrganizationSelectionBinding;
import app.fieldmap.FieldMapViewModel;

/**
 * Inverse listener of the account panel: kind 11 writes the checked radio button back to the view
 * model's map menu.
 */
public final class ActivityRef implements InverseBindingListener {
    public final OrganizationSelectionBinding owner;
    public final int kind;

    public ActivityRef(OrganizationSelectionBinding owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChange() {
        if (kind == 11) {
            // The checked button's view id is stored as is, so the map menu holds a resource id,
            // or -1 when nothing is checked.
            int checkedId = owner.radioGroup.getCheckedRadioButtonId();
            FieldMapViewModel viewModel = owner.viewModel;
            // The view model or its map menu may be null before binding; the change is then
            // dropped.
            if (viewModel != null) {
                MutableLiveData<Integer> mapMenu = viewModel.mapMenu;
                if (mapMenu != null) {
                    mapMenu.setValue(checkedId);
                }
            }
        }
    }
}
