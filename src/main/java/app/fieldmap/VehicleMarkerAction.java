/*
 * Places one vehicle marker on the model's map from prepared MarkerOptions and records it in one
 * of two marker lists. Each marker is tagged with its vehicle id and the time it was added.
 * Working vehicles also get a VehicleHistoryEntry and a MarkerUpdateCoroutine in the view model's
 * scope; other vehicles only go into technicMarkers.
 */
package app.fieldmap;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import farm.soft.field.works.helpers.api.responses.vehiclegps.LastPoint;
import farm.soft.field.works.helpers.api.responses.vehiclegps.VehicleGps;

import java.util.ArrayList;
import java.util.Date;

import farm.soft.field.works.helpers.MarkerTagInformation;
import farm.soft.field.works.helpers.VehicleHistoryEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VehicleMarkerAction extends Lambda implements Function0 {

    public final FieldMapViewModel model;

    public final MarkerOptions markerOptions;

    public final VehicleGps vehicleGps;

    public final boolean working;

    public final LastPoint lastPoint;

    public VehicleMarkerAction(FieldMapViewModel model, MarkerOptions markerOptions, VehicleGps vehicleGps, boolean working, LastPoint lastPoint) {
        super(0);
        this.model = model;
        this.markerOptions = markerOptions;
        this.vehicleGps = vehicleGps;
        this.working = working;
        this.lastPoint = lastPoint;
    }

    @Override
    public final Object invoke() {
        FieldMapViewModel screenModel = this.model;
        Marker addMarker = screenModel.map.addMarker(this.markerOptions);
        VehicleGps vehicleGps = this.vehicleGps;
        String name = vehicleGps.getName();
        if (name == null) {
            name = "";
        }
        addMarker.setTitle(name);
        MarkerTagInformation markerTagInformation = new MarkerTagInformation();
        markerTagInformation.vehicleId = vehicleGps.getVehicleId();
        // The tag time is the moment the marker is created; the GPS point time goes into the
        // history entry instead.
        markerTagInformation.time = new Date().getTime();
        addMarker.setTag(markerTagInformation);
        if (this.working) {
            screenModel.workMarkers.add(addMarker);
            VehicleHistoryEntry vehicleHistoryEntry = new VehicleHistoryEntry();
            Long vehicleId = vehicleGps.getVehicleId();
            // A working vehicle must have an id: a null one throws NullPointerException here,
            // after the marker is already on the map and in workMarkers.
            Intrinsics.checkNotNull(vehicleId);
            vehicleHistoryEntry.vehicleId = vehicleId;
            Long pointTime = this.lastPoint.getT();
            vehicleHistoryEntry.time = pointTime != null ? pointTime.longValue() : 0L;
            vehicleHistoryEntry.marker = addMarker;
            ArrayList arrayList = screenModel.vehicleHistory;
            // contains relies on VehicleHistoryEntry's equals, so a matching entry that is already
            // present is not added twice.
            if (!arrayList.contains(vehicleHistoryEntry)) {
                arrayList.add(vehicleHistoryEntry);
            }
            Long vehicleId2 = vehicleGps.getVehicleId();
            // A null id or point time becomes 0 for the coroutine, but the id was already checked
            // as non-null above, so only the time can default here.
            long longValue = vehicleId2 != null ? vehicleId2.longValue() : 0L;
            Long pointTime2 = this.lastPoint.getT();
            long longValue2 = pointTime2 != null ? pointTime2.longValue() : 0L;
            // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(screenModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkerUpdateCoroutine(longValue, longValue2, screenModel, addMarker, false));
        } else {
            screenModel.technicMarkers.add(addMarker);
        }
        return Unit.INSTANCE;
    }
}
