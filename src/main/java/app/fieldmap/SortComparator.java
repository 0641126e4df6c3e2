/*
 * Comparator whose mode, fixed at construction, picks which object type and key are compared, so
 * one class sorts tracks, geozones, workers, branches, vehicles, track segments, views or ranked
 * items. Callers must pass elements of the type that matches the mode, because each case casts
 * both arguments without checking.
 */
package app.fieldmap;

import android.view.View;

import farm.soft.field.works.helpers.api.responses.Branch;
import farm.soft.field.works.helpers.api.responses.Geozone;
import farm.soft.field.works.helpers.api.responses.Worker;
import farm.soft.field.works.helpers.api.responses.document.Vehicle;
import farm.soft.field.works.helpers.api.responses.document.VehicleTrack;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

import androidx.core.view.ViewCompat;

import models.TrackSegment;

import ordering.RankedItem;

public final class SortComparator implements Comparator {

    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Modes 0 to 6 compare one key each through ComparisonsKt.
                return ComparisonsKt.compareValues(((VehicleTrack) obj).getId(), ((VehicleTrack) obj2).getId());
            case 1:
                // ComparisonsKt.compareValues puts null before any non-null value and otherwise
                // uses compareTo, so an item with a null key sorts first.
                return ComparisonsKt.compareValues(((Geozone) obj).getGeozoneName(), ((Geozone) obj2).getGeozoneName());
            case 2:
                return ComparisonsKt.compareValues(((Worker) obj).getFullName(), ((Worker) obj2).getFullName());
            case 3:
                return ComparisonsKt.compareValues(((Branch) obj).getName(), ((Branch) obj2).getName());
            case 4:
                return ComparisonsKt.compareValues(((Vehicle) obj).getName(), ((Vehicle) obj2).getName());
            case 5:
                return ComparisonsKt.compareValues(((VehicleTrack) obj).getEndDate(), ((VehicleTrack) obj2).getEndDate());
            case 6:
                return ComparisonsKt.compareValues(((TrackSegment) obj).beginDate, ((TrackSegment) obj2).beginDate);
            case 7:
                // Higher Z comes first
                View view = (View) obj;
                View view2 = (View) obj2;
                float firstZ = ViewCompat.getZ(view);
                float secondZ = ViewCompat.getZ(view2);
                // For Z values 4 and 1 this returns -1, so the view with Z 4 is ordered first;
                // equal Z returns 0.
                if (firstZ > secondZ) {
                    return -1;
                }
                return firstZ < secondZ ? 1 : 0;
            default:
                RankedItem firstItem = (RankedItem) obj;
                RankedItem secondItem = (RankedItem) obj2;
                // Ascending by rank: ranks 2 and 5 give -3, so the item with rank 2 comes first.
                return firstItem.rank - secondItem.rank;
        }
    }
}
