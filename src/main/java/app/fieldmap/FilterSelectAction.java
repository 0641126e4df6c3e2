/*
 * Applies one vehicle filter type from the filter dialog. It sets the controller's filterTypeId,
 * calls applySearchFilter, tints the filter button, then runs the FilterSwitchUpdater so the
 * dialog's switches match the new id. Modes map to ids as 0 to 0, 1 to 2, 2 to 3, 3 to 4 and any
 * other mode to 1, so mode and id match only for 0. Only id 0 tints the button with filterIconAll;
 * every other id uses colorAccent.
 */
package app.fieldmap;

import android.util.Log;

import androidx.core.content.ContextCompat;

import farm.soft.field.works.R;
import farm.soft.field.works.screens.main.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Действие выбора режима фильтра.
 * mode: 0 — режим 0 (иконка другого цвета), 1=filedWork, 2=parking, 3=parkingInGeozone, иначе default
 */
public final class FilterSelectAction extends Lambda implements Function0 {
    public final int mode;
    public final FieldMapViewModel controller;
    public final MainActivity activity;
    /**
     * Run last in each branch, after filterTypeId is set, so the switches are set from the new id.
     */
    public final FilterSwitchUpdater onApplied;

    public FilterSelectAction(FieldMapViewModel controller, MainActivity activity,
                              FilterSwitchUpdater onApplied, int mode) {
        super(0);
        this.mode = mode;
        this.controller = controller;
        this.activity = activity;
        this.onApplied = onApplied;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The id is set first, so anything reading it during applySearchFilter or the
                // updater sees the new value.
                controller.filterTypeId.setValue(0);
                controller.applySearchFilter();
                controller.binding.filterButton.setColorFilter(
                        ContextCompat.getColor(activity, R.color.filterIconAll));
                onApplied.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Log.d("LGG3", "filedWorkFilterAction");
                controller.filterTypeId.setValue(2);
                controller.applySearchFilter();
                controller.binding.filterButton.setColorFilter(
                        ContextCompat.getColor(activity, R.color.colorAccent));
                onApplied.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Log.d("LGG3", "parkingFilterAction");
                controller.filterTypeId.setValue(3);
                controller.applySearchFilter();
                controller.binding.filterButton.setColorFilter(
                        ContextCompat.getColor(activity, R.color.colorAccent));
                onApplied.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                Log.d("LGG3", "parkingInGeozoneFilterAction");
                controller.filterTypeId.setValue(4);
                controller.applySearchFilter();
                controller.binding.filterButton.setColorFilter(
                        ContextCompat.getColor(activity, R.color.colorAccent));
                onApplied.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Log.d("LGG3", "defaultFilterAction");
                // Any mode outside 0 to 3, e.g. 4 or -1, lands here and selects id 1.
                controller.filterTypeId.setValue(1);
                controller.applySearchFilter();
                controller.binding.filterButton.setColorFilter(
                        ContextCompat.getColor(activity, R.color.colorAccent));
                onApplied.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
