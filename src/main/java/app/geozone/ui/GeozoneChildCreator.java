/*
 * Rebuilds a GeozoneChild from a Parcel by reading name, area and location in the order
 * writeToParcel wrote them.
 */
package app.geozone.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class GeozoneChildCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // LatLng's class loader is passed so the nested Parcelable can be loaded; the two strings
        // are read first to match the write order.
        return new GeozoneChild((LatLng) parcel.readParcelable(LatLng.class.getClassLoader()), readString, readString2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Lets Android create typed arrays of GeozoneChild when unparcelling.
        return new GeozoneChild[i];
    }
}
