/*
 * One statistic row from getDocumentStatisticByTracks. The server values have getters only.
 * measureUnitValue and statisticOpen also have setters, so a caller can fill in a unit label and
 * toggle the row.
 */
package farm.soft.field.works.helpers.api.responses.document;

/** Work done on the given tracks for one document; statisticOpen is the row's expanded state. */
public class StatisticItem {
    private String name;
    private Integer volumeMeasureTypeId;
    private Double actualVolume;
    private Double area;
    private String measureUnitValue;
    /**
     * The field starts false, so a newly created row is collapsed; transient keeps it out of Java
     * serialization.
     */
    private transient boolean statisticOpen;

    public String getName() { return name; }
    public Integer getVolumeMeasureTypeId() { return volumeMeasureTypeId; }
    public Double getActualVolume() { return actualVolume; }
    public Double getArea() { return area; }
    public String getMeasureUnitValue() { return measureUnitValue; }
    public void setMeasureUnitValue(String measureUnitValue) { this.measureUnitValue = measureUnitValue; }
    public boolean isStatisticOpen() { return statisticOpen; }
    public void setStatisticOpen(boolean statisticOpen) { this.statisticOpen = statisticOpen; }
}
