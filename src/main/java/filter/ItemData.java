/*
 * Plain mutable record of one filterable item, holding a nullable id, text fields, a coordinate
 * list and a count.
 */
package filter;

import java.util.ArrayList;

public final class ItemData {
    public Long itemId;
    public String title;
    public String subtitle;
    public ArrayList<com.google.android.gms.maps.model.LatLng> children;
    public String description;
    public String status;
    public Integer count;
}
