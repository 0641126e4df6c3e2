/*
 * Handles the search key of a text field for one of three targets chosen by targetType: 0 calls
 * filterTechnicList and 1 calls applySearchFilter on the activity's view model, while any other
 * value treats the target as a FilterFragment and calls filterItems.
 */
package app.sheet;

import app.fieldmap.FieldMapViewModel;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import farm.soft.field.works.screens.main.view.MainActivity;

import filter.FilterFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int targetType;

    public EditorActionListener(Object target, int targetType) {
        this.targetType = targetType;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        int i = targetType;
        Object obj = target;
        // target must be the type its targetType implies, or the cast throws ClassCastException.
        if (i == 0) {
            MainActivity activity = (MainActivity) obj;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                FieldMapViewModel viewModel = activity.binding.viewModel;
                if (viewModel != null) {
                    viewModel.filterTechnicList();
                }
                // The search action is consumed even when no view model is bound; any other action
                // returns false so default handling runs.
                return true;
            }
        } else if (i == 1) {
            MainActivity activity = (MainActivity) obj;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                FieldMapViewModel vm = activity.binding.viewModel;
                if (vm != null) {
                    vm.applySearchFilter();
                }
                return true;
            }
        } else {
            FilterFragment fragment = (FilterFragment) obj;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.filterItems();
                return true;
            }
        }
        return false;
    }
}
