package farm.soft.field.works.helpers.api.responses.vehicletask;

import farm.soft.field.works.helpers.api.responses.document.VehicleTrack;

import java.util.List;

/** Work planned for a vehicle in a period, with the tracks driven for it. */
public class VehicleTask {
    /**
     * Null, not empty, when the answer has no tracks; check before iterating.
     */
    private List<VehicleTrack> vehicleTracks;

    public List<VehicleTrack> getVehicleTracks() { return vehicleTracks; }
}
