/*
 * A Parcelable value holding a field name, an area string and a LatLng. It is used as a row item
 * in GeozoneAdapter mode 0 and by MultiClickListener, which passes on its location when the row is
 * clicked. equals, hashCode and toString use all three fields, and each field may be null.
 * writeToParcel writes name, area and then location, and GeozoneChildCreator must read them back
 * in that order.
 */
package app.geozone.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class GeozoneChild implements Parcelable {

    /**
     * Android finds the creator through this public static field named CREATOR when unparcelling.
     */
    public static final GeozoneChildCreator CREATOR = new GeozoneChildCreator();

    public final String fieldName;

    public final String area;

    public final LatLng location;

    /**
     * The parameters come in the order location, name, area, unlike the field and parcel order.
     */
    public GeozoneChild(LatLng latLng, String str, String str2) {
        this.fieldName = str;
        this.area = str2;
        this.location = latLng;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeozoneChild)) {
            return false;
        }
        GeozoneChild geozoneChild = (GeozoneChild) obj;
        if (!Intrinsics.areEqual(this.fieldName, geozoneChild.fieldName) || !Intrinsics.areEqual(this.area, geozoneChild.area) || !Intrinsics.areEqual(this.location, geozoneChild.location)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.fieldName;
        int locationHash = 0;
        // The hash is (name × 31 + area) × 31 + location, with a null field counting as 0; with
        // all three null the hash is 0.
        int fieldNameHash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.area;
        int combinedHash = (fieldNameHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        LatLng latLng = this.location;
        if (latLng != null) {
            locationHash = latLng.hashCode();
        }
        return combinedHash + locationHash;
    }

    @Override
    public final String toString() {
        String str = this.fieldName;
        String str2 = this.area;
        LatLng latLng = this.location;
        StringBuilder sb = new StringBuilder("GeozoneChild(fieldName=");
        sb.append(str);
        sb.append(", area=");
        sb.append(str2);
        sb.append(", location=");
        sb.append(latLng);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.fieldName);
        parcel.writeString(this.area);
        // LatLng is itself Parcelable, so it is nested and given the same flags.
        parcel.writeParcelable(this.location, i);
    }
}
