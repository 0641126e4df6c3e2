/*
 * A geozone as returned by getGeozones, holding an id, a display order, a name, an area kept as a
 * string, and a map with an icon URL and an outline of coordinates. The nested classes are static,
 * so they can exist without a Geozone instance.
 */
package farm.soft.field.works.helpers.api.responses;

import java.util.List;

public class Geozone {
    private Long id;
    private Integer order;
    private String geozoneName;
    private String area;
    private GeozoneMap map;

    public Long getId() { return id; }
    public Integer getOrder() { return order; }
    public String getGeozoneName() { return geozoneName; }
    public String getArea() { return area; }
    public GeozoneMap getMap() { return map; }

    public static class GeozoneMap {
        private String iconFileUrl;
        private List<Coordinate> coordinates;

        public String getIconFileUrl() { return iconFileUrl; }
        public List<Coordinate> getCoordinates() { return coordinates; }
    }

    /**
     * Uses named lat and lng fields, unlike VehicleTrack's simplePath, whose points are
     * [longitude, latitude] arrays.
     */
    public static class Coordinate {
        private Double lat;
        private Double lng;

        public Double getLat() { return lat; }
        public Double getLng() { return lng; }
    }
}
