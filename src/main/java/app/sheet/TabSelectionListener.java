/*
 * Switches search between locations and vehicles by tab. Position 0 selects location search; any
 * other position, or a null tab, selects vehicle search. Each switch sets isVehicleSearchMode,
 * changes the search field's hint and reruns applySearchFilter. Reselecting or leaving a tab does
 * nothing.
 */
package app.sheet;

import app.binding.MainActivityBinding;
import app.fieldmap.FieldMapViewModel;

import androidx.databinding.ObservableBoolean;

import com.google.android.material.tabs.TabLayout;

import farm.soft.field.works.R;
import farm.soft.field.works.screens.main.view.MainActivity;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position;
        MainActivity mainActivity = this.activity;
        // position is assigned only for a non-null tab, and a null tab is treated as a vehicle
        // tab.
        if (tab == null || (position = tab.getPosition()) != 0) {
            MainActivityBinding binding = mainActivity.binding;
            FieldMapViewModel vm = binding.viewModel;
            ObservableBoolean isVehicleSearchMode = vm != null ? vm.isVehicleSearchMode : null;
            if (isVehicleSearchMode != null) {
                isVehicleSearchMode.set(true);
            }
            MainActivityBinding binding2 = mainActivity.binding;
            // The hint changes even when no view model is bound, since it goes through the binding
            // directly.
            binding2.toolbarBinding.searchEdit.setHint(mainActivity.getString(R.string.search_vehicles_title));
            MainActivityBinding binding3 = mainActivity.binding;
            FieldMapViewModel viewModel2 = binding3.viewModel;
            if (viewModel2 != null) {
                // Called after the flag is set, so any read of isVehicleSearchMode inside it sees
                // the new mode.
                viewModel2.applySearchFilter();
                return;
            }
            return;
        }
        MainActivityBinding binding4 = mainActivity.binding;
        FieldMapViewModel vm = binding4.viewModel;
        ObservableBoolean isVehicleSearchMode = vm != null ? vm.isVehicleSearchMode : null;
        if (isVehicleSearchMode != null) {
            isVehicleSearchMode.set(false);
        }
        MainActivityBinding binding5 = mainActivity.binding;
        binding5.toolbarBinding.searchEdit.setHint(mainActivity.getString(R.string.search_locations_title));
        MainActivityBinding binding6 = mainActivity.binding;
        FieldMapViewModel viewModel3 = binding6.viewModel;
        if (viewModel3 != null) {
            viewModel3.applySearchFilter();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
