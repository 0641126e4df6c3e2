package app.sheet;

import app.fieldmap.FieldMapViewModel;

import android.view.KeyEvent;
import android.widget.TextView;

import farm.soft.field.works.screens.main.view.MainActivity;

import filter.FilterFragment;

/**
 * targetType decides how target is cast. 0 and 1 expect a MainActivity, and any other value
 * expects a FilterFragment.
 */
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
        // actionId 3 is the IME search action.
        if (i == 0) {
            MainActivity activity = (MainActivity) obj;
            if (actionId == 3) {
                FieldMapViewModel viewModel = activity.binding.viewModel;
                if (viewModel != null) {
                    viewModel.filterTechnicList();
                }
                // The search action is consumed even when no view model is bound. Other actions
                // return false so default handling still runs.
                return true;
            }
        } else if (i == 1) {
            MainActivity activity = (MainActivity) obj;
            if (actionId == 3) {
                FieldMapViewModel vm2 = activity.binding.viewModel;
                if (vm2 != null) {
                    vm2.applySearchFilter();
                }
                return true;
            }
        } else {
            FilterFragment fragment = (FilterFragment) obj;
            if (actionId == 3) {
                fragment.filterItems();
                return true;
            }
        }
        return false;
    }
}
