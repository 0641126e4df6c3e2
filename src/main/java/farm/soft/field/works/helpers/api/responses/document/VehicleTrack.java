/*
 * A read-only track as it appears in FieldWorkDocument, in VehicleTask and in
 * getTracksOnlineByVehicle results. Its timing, type, measured work (volume, fuel, area, distance,
 * average velocity), land plot id and simplified geometry are all boxed or references, so any of
 * them may be null.
 */
package farm.soft.field.works.helpers.api.responses.document;

import java.util.List;

/** A stretch of a vehicle's driving; dates in epoch seconds, distance in metres. */
public class VehicleTrack {
    private Long id;
    /**
     * Both dates are epoch seconds, so multiply them by 1000 before building a java.util.Date or
     * comparing them with System.currentTimeMillis.
     */
    private Long beginDate;
    private Long endDate;
    private Integer typeId;
    private Integer volumeMeasureTypeId;
    private Double actualVolume;
    private Double fuelConsumptionTotal;
    private Double area;
    /**
     * Distance is in metres; for example, 2500.0 means 2.5 km.
     */
    private Double distance;
    private Double averageVelocity;
    private Long landPlotId;
    /** The track's paths, each a list of [longitude, latitude] points. */
    private List<List<List<Double>>> simplePath;

    public Long getId() { return id; }
    public Long getBeginDate() { return beginDate; }
    public Long getEndDate() { return endDate; }
    public Integer getTypeId() { return typeId; }
    public Integer getVolumeMeasureTypeId() { return volumeMeasureTypeId; }
    public Double getActualVolume() { return actualVolume; }
    public Double getFuelConsumptionTotal() { return fuelConsumptionTotal; }
    public Double getArea() { return area; }
    public Double getDistance() { return distance; }
    public Double getAverageVelocity() { return averageVelocity; }
    public Long getLandPlotId() { return landPlotId; }
    /**
     * The list has three levels: paths, then points, then two numbers per point. For example,
     * [[[30.5, 50.4], [30.6, 50.4]]] is one path of two points, each with longitude first.
     */
    public List<List<List<Double>>> getSimplePath() { return simplePath; }
}
