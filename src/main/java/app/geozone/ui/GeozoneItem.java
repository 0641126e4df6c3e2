/*
 * A named group of field data for an expandable list. The constructor stores the same name and
 * list both in the base Group's title and items and in its own geozoneName and listFieldsData, so
 * both refer to one list. equals and hashCode use only the two own fields, and a null name or list
 * makes them throw NullPointerException.
 */
package app.geozone.ui;

import groups.Group;

import java.util.ArrayList;

public final class GeozoneItem extends Group {

    public final String geozoneName;

    public final ArrayList listFieldsData;

    public GeozoneItem(String str, ArrayList arrayList) {
        // The base fields are set because expandable-list code such as GeozoneItemViewHolder reads
        // Group.items.
        this.title = str;
        this.items = arrayList;
        this.geozoneName = str;
        this.listFieldsData = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeozoneItem)) {
            return false;
        }
        GeozoneItem geozoneItem = (GeozoneItem) obj;
        if (!this.geozoneName.equals(geozoneItem.geozoneName)) {
            return false;
        }
        if (!this.listFieldsData.equals(geozoneItem.listFieldsData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.geozoneName.hashCode() * 31;
        return this.listFieldsData.hashCode() + nameHash;
    }

    @Override
    public final String toString() {
        return "GeozoneItem(geozoneName=" + this.geozoneName + ", listFieldsData=" + this.listFieldsData + ")";
    }
}
