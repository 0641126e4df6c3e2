/*
 * One vehicle on getGpsDashboard, with its id, name, online flag and last GPS point; setLastPoint
 * lets a caller swap in a newer point.
 */
package farm.soft.field.works.helpers.api.responses.vehiclegps;

public class VehicleGps {
    private Long vehicleId;
    private String name;
    /**
     * This is a boxed Boolean, so check it for null before unboxing.
     */
    private Boolean online;
    private LastPoint lastPoint;

    public Long getVehicleId() { return vehicleId; }
    public String getName() { return name; }
    public Boolean getOnline() { return online; }
    public LastPoint getLastPoint() { return lastPoint; }
    public void setLastPoint(LastPoint lastPoint) { this.lastPoint = lastPoint; }
}
