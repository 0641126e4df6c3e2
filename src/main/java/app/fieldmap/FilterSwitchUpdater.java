/*
 * Sets the five filter-type switches so that only the one matching the controller's filterTypeId
 * is on. Id 0 turns on allSwitch, 1 defaultSwitch, 2 fieldWorkSwitch, 3 parkingSwitch and 4
 * parkingInGeozoneSwitch. A null id or any other value turns all five off. FilterSelectAction runs
 * it after each id change.
 */
package app.fieldmap;

import android.widget.Switch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Обновление состояния switch-диалога фильтра в зависимости от текущего режима. */
public final class FilterSwitchUpdater extends Lambda implements Function0 {
    public final FieldMapViewModel controller;
    /**
     * Any switch may be null; each is checked before use, so a dialog without one still has the
     * others set.
     */
    public final Switch allSwitch;
    public final Switch defaultSwitch;
    public final Switch fieldWorkSwitch;
    public final Switch parkingSwitch;
    public final Switch parkingInGeozoneSwitch;

    public FilterSwitchUpdater(FieldMapViewModel controller, Switch allSwitch, Switch defaultSwitch,
                               Switch fieldWorkSwitch, Switch parkingSwitch, Switch parkingInGeozoneSwitch) {
        super(0);
        this.controller = controller;
        this.allSwitch = allSwitch;
        this.defaultSwitch = defaultSwitch;
        this.fieldWorkSwitch = fieldWorkSwitch;
        this.parkingSwitch = parkingSwitch;
        this.parkingInGeozoneSwitch = parkingInGeozoneSwitch;
    }

    @Override
    public final Object invoke() {
        // Read once, so all five switches are set from the same value; a null here falls to the
        // final else.
        Integer filter = controller.filterTypeId.getValue();
        // If FilterCheckListeners are attached, switches turned off here do not run actions, since
        // those listeners act only on isChecked. Setting an already-on switch on again changes
        // nothing and fires no listener.
        if (filter != null && filter.intValue() == 0) {
            if (allSwitch != null) allSwitch.setChecked(true);
            if (defaultSwitch != null) defaultSwitch.setChecked(false);
            if (fieldWorkSwitch != null) fieldWorkSwitch.setChecked(false);
            if (parkingSwitch != null) parkingSwitch.setChecked(false);
            if (parkingInGeozoneSwitch != null) parkingInGeozoneSwitch.setChecked(false);
        } else if (filter != null && filter.intValue() == 1) {
            if (allSwitch != null) allSwitch.setChecked(false);
            if (defaultSwitch != null) defaultSwitch.setChecked(true);
            if (fieldWorkSwitch != null) fieldWorkSwitch.setChecked(false);
            if (parkingSwitch != null) parkingSwitch.setChecked(false);
            if (parkingInGeozoneSwitch != null) parkingInGeozoneSwitch.setChecked(false);
        } else if (filter != null && filter.intValue() == 2) {
            if (allSwitch != null) allSwitch.setChecked(false);
            if (defaultSwitch != null) defaultSwitch.setChecked(false);
            if (fieldWorkSwitch != null) fieldWorkSwitch.setChecked(true);
            if (parkingSwitch != null) parkingSwitch.setChecked(false);
            if (parkingInGeozoneSwitch != null) parkingInGeozoneSwitch.setChecked(false);
        } else if (filter != null && filter.intValue() == 3) {
            if (allSwitch != null) allSwitch.setChecked(false);
            if (defaultSwitch != null) defaultSwitch.setChecked(false);
            if (fieldWorkSwitch != null) fieldWorkSwitch.setChecked(false);
            if (parkingSwitch != null) parkingSwitch.setChecked(true);
            if (parkingInGeozoneSwitch != null) parkingInGeozoneSwitch.setChecked(false);
        } else if (filter != null && filter.intValue() == 4) {
            if (allSwitch != null) allSwitch.setChecked(false);
            if (defaultSwitch != null) defaultSwitch.setChecked(false);
            if (fieldWorkSwitch != null) fieldWorkSwitch.setChecked(false);
            if (parkingSwitch != null) parkingSwitch.setChecked(false);
            if (parkingInGeozoneSwitch != null) parkingInGeozoneSwitch.setChecked(true);
        } else {
            // A null id or any value outside 0 to 4, e.g. 7, leaves every switch off.
            if (allSwitch != null) allSwitch.setChecked(false);
            if (defaultSwitch != null) defaultSwitch.setChecked(false);
            if (fieldWorkSwitch != null) fieldWorkSwitch.setChecked(false);
            if (parkingSwitch != null) parkingSwitch.setChecked(false);
            if (parkingInGeozoneSwitch != null) parkingInGeozoneSwitch.setChecked(false);
        }
        return Unit.INSTANCE;
    }
}
