/*
 * A read-only land plot record in which every field is a String, including area and both
 * coordinates, so callers must parse them before doing any arithmetic.
 */
package farm.soft.field.works.helpers.api.cloudservice;

public class LandInfoStruct {
    private String fullNumber;
    private String area;
    private String latitude;
    private String longitude;

    public String getFullNumber() { return fullNumber; }
    public String getArea() { return area; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
}
