package farm.soft.field.works.helpers.api.responses.vehiclegps;

/** A vehicle's last GPS point; t is in epoch seconds. */
public class LastPoint {
    private Double lat;
    private Double lng;
    /**
     * Seconds: t * 1000 gives milliseconds for Date or System.currentTimeMillis().
     */
    private Long t;

    public Double getLat() { return lat; }
    public Double getLng() { return lng; }
    public Long getT() { return t; }
}
