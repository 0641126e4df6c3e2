/*
 * Mirrors the search field's focus into isSelectionVisible on the activity's view model, so focus
 * shows the selection and losing it hides it.
 */
package app.sheet;

import app.fieldmap.FieldMapViewModel;

import android.view.View;

import farm.soft.field.works.screens.main.view.MainActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public SearchFocusListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainActivity mainActivity = this.activity;
        FieldMapViewModel viewModel = mainActivity.binding.viewModel;
        // Focus changes before a view model is bound are ignored.
        if (viewModel == null) {
            return;
        }
        viewModel.isSelectionVisible.set(hasFocus);
    }
}
