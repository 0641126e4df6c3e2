/*
 * Re-filters on every text change: kind 0 calls filterTechnicList and any other kind calls
 * applySearchFilter on the activity's view model. The before and after callbacks do nothing for
 * any kind. Unlike EditorActionListener, which waits for the search key, this runs on each edit.
 */
package app.sheet;

import app.fieldmap.FieldMapViewModel;

import android.text.Editable;
import android.text.TextWatcher;

import farm.soft.field.works.screens.main.view.MainActivity;

public final class TextChangeWatcher implements TextWatcher {

    public final MainActivity activity;
    public final int kind;

    public TextChangeWatcher(MainActivity mainActivity, int type) {
        this.kind = type;
        this.activity = mainActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Both branches return at once, so this callback is a no-op for every kind.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        MainActivity mainActivity = this.activity;
        // A change typed before a view model is bound is ignored.
        switch (this.kind) {
            case 0:
                FieldMapViewModel vm = mainActivity.binding.viewModel;
                if (vm != null) {
                    vm.filterTechnicList();
                    return;
                }
                return;
            default:
                FieldMapViewModel fieldMapVm = mainActivity.binding.viewModel;
                if (fieldMapVm != null) {
                    fieldMapVm.applySearchFilter();
                    return;
                }
                return;
        }
    }
}
