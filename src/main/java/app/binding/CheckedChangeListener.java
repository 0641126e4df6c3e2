/*
 * Copies a checkbox's checked state into one ObservableBoolean of the binding's FieldMapViewModel,
 * choosing the pair by caseId. Cases 0 to 3 pair geozoneNamesCheckBox, geozonesCheckBox,
 * inFieldCheckBox and offlineCheckBox with firstChecked through fourthChecked, and every other
 * caseId pairs tracksCheckBox with fifthChecked. The view model is read from the binding on each
 * call, so nothing is written while it or the chosen flag is null.
 */
package app.binding;

import app.fieldmap.FieldMapViewModel;

// Writes a checkbox state back to the matching view model flag.
public final class CheckedChangeListener implements androidx.databinding.InverseBindingListener {
    /**
     * Fixed at construction; values other than 0 to 3, negatives included, all take the default
     * branch, so 4 and 9 both update fifthChecked.
     */
    public final int caseId;
    /**
     * Holds the checkbox views and the viewModel field that onChange() reads; a view model set
     * after this listener was built is still picked up.
     */
    public final MainActivityBindingImpl binding;

    public CheckedChangeListener(MainActivityBindingImpl mainActivityBinding, int caseId) {
        this.caseId = caseId;
        this.binding = mainActivityBinding;
    }

    @Override
    public final void onChange() {
        // Each branch reads the checkbox first, then writes only if both the view model and its
        // flag are non-null; with either missing the change is dropped, not kept for later.
        switch (caseId) {
            case 0:
                MainActivityBinding mainActivityBinding = binding;
                boolean isChecked = mainActivityBinding.geozoneNamesCheckBox.isChecked();
                FieldMapViewModel fieldMapViewModel = mainActivityBinding.viewModel;
                if (fieldMapViewModel != null) {
                    androidx.databinding.ObservableBoolean flag = fieldMapViewModel.firstChecked;
                    if (flag != null) {
                        // ObservableBoolean.set() notifies observers only when the value differs,
                        // so writing the state it already holds triggers no rebind.
                        flag.set(isChecked);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MainActivityBinding mainActivityBinding2 = binding;
                boolean isChecked2 = mainActivityBinding2.geozonesCheckBox.isChecked();
                FieldMapViewModel fieldMapViewModel2 = mainActivityBinding2.viewModel;
                if (fieldMapViewModel2 != null) {
                    androidx.databinding.ObservableBoolean flag2 = fieldMapViewModel2.secondChecked;
                    if (flag2 != null) {
                        flag2.set(isChecked2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                MainActivityBinding mainActivityBinding3 = binding;
                boolean isChecked3 = mainActivityBinding3.inFieldCheckBox.isChecked();
                FieldMapViewModel fieldMapViewModel3 = mainActivityBinding3.viewModel;
                if (fieldMapViewModel3 != null) {
                    androidx.databinding.ObservableBoolean flag3 = fieldMapViewModel3.thirdChecked;
                    if (flag3 != null) {
                        flag3.set(isChecked3);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                MainActivityBinding mainActivityBinding4 = binding;
                boolean isChecked4 = mainActivityBinding4.offlineCheckBox.isChecked();
                FieldMapViewModel fieldMapViewModel4 = mainActivityBinding4.viewModel;
                if (fieldMapViewModel4 != null) {
                    androidx.databinding.ObservableBoolean flag4 = fieldMapViewModel4.fourthChecked;
                    if (flag4 != null) {
                        flag4.set(isChecked4);
                        return;
                    }
                    return;
                }
                return;
            default:
                MainActivityBinding mainActivityBinding5 = binding;
                boolean isChecked5 = mainActivityBinding5.tracksCheckBox.isChecked();
                FieldMapViewModel fieldMapViewModel5 = mainActivityBinding5.viewModel;
                if (fieldMapViewModel5 != null) {
                    androidx.databinding.ObservableBoolean flag5 = fieldMapViewModel5.fifthChecked;
                    if (flag5 != null) {
                        flag5.set(isChecked5);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
