/*
 * Removes the history entry for one vehicle from the model's vehicleHistory, clears the refreshing
 * flag once that list is empty, and can then ask for an updated track for the vehicle.
 */
package app.fieldmap;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import farm.soft.field.works.helpers.VehicleHistoryEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackRemoveAction extends Lambda implements Function0 {

    public final FieldMapViewModel model;

    public final boolean updateTrack;

    public final long vehicleId;

    public TrackRemoveAction(FieldMapViewModel model, boolean updateTrack, long vehicleId) {
        super(0);
        this.model = model;
        this.updateTrack = updateTrack;
        this.vehicleId = vehicleId;
    }

    @Override
    public final Object invoke() {
        FieldMapViewModel screenModel = this.model;
        for (VehicleHistoryEntry entry : (ArrayList<VehicleHistoryEntry>) screenModel.vehicleHistory) {
            long entryId = entry.vehicleId;
            long id = this.vehicleId;
            if (entryId == id) {
                ArrayList history = screenModel.vehicleHistory;
                // Removing inside the for-each loop works only because the method returns right
                // after, before the iterator advances again.
                history.remove(entry);
                if (history.isEmpty()) {
                    screenModel.refreshing.set(false);
                }
                if (this.updateTrack) {
                    screenModel.updateVehicleTrack(id);
                }
                return Unit.INSTANCE;
            }
        }
        // When no entry has the id, invoke throws and returns nothing, so callers must run this
        // only for a vehicle that is already in the history.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
