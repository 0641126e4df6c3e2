package app.fieldmap;

import android.view.View;

import entries.SortEntry;

import farm.soft.field.works.helpers.api.responses.Branch;
import farm.soft.field.works.helpers.api.responses.Geozone;
import farm.soft.field.works.helpers.api.responses.Worker;
import farm.soft.field.works.helpers.api.responses.document.Vehicle;
import farm.soft.field.works.helpers.api.responses.document.VehicleTrack;

import java.util.Comparator;
import java.util.WeakHashMap;

import ordering.RankedItem;

import kotlin.comparisons.ComparisonsKt;

import support.ViewDepth;
import support.ViewTracker;

/**
 * One comparator class for several item types; mode picks the type and key, and a wrong type for
 * the mode throws ClassCastException.
 */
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
                return ComparisonsKt.compareValues(((SortEntry) obj).key, ((SortEntry) obj2).key);
            case 7:
                // Higher Z comes first
                View view = (View) obj;
                View view2 = (View) obj2;
                // This value is read but not used by the comparison.
                WeakHashMap trackedViews = ViewTracker.trackedViews;
                float firstZ = ViewDepth.getZ(view);
                float secondZ = ViewDepth.getZ(view2);
                if (firstZ > secondZ) {
                    return -1;
                }
                return firstZ < secondZ ? 1 : 0;
            case 8:
                androidx.recyclerview.widget.q_2 first = (androidx.recyclerview.widget.q_2) obj;
                androidx.recyclerview.widget.q_2 second = (androidx.recyclerview.widget.q_2) obj2;
                // Entries whose d is null sort after those that have one.
                int firstDetached = first.d == null ? 1 : 0;
                if (firstDetached != (second.d == null ? 1 : 0)) {
                    return firstDetached != 0 ? 1 : -1;
                }
                boolean firstFlag = first.a;
                // Then entries with flag a set come first.
                if (firstFlag != second.a) {
                    return firstFlag ? -1 : 1;
                }
                // Then larger b sorts first, and finally smaller c. These subtractions assume the
                // values are small enough that their difference does not overflow an int.
                int diff = second.b - first.b;
                if (diff != 0) {
                    return diff;
                }
                int diff2 = first.c - second.c;
                if (diff2 != 0) {
                    return diff2;
                }
                return 0;
            default:
                RankedItem firstItem = (RankedItem) obj;
                RankedItem secondItem = (RankedItem) obj2;
                // Ascending rank; the subtraction assumes ranks stay far from int overflow.
                return firstItem.rank - secondItem.rank;
        }
    }
}
