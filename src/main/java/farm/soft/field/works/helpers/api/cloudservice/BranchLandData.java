/*
 * Plain holder of one land plot: branch name, plot number, area and coordinates, all kept as
 * strings and null until set.
 */
package farm.soft.field.works.helpers.api.cloudservice;

/** One land plot with the name of its branch, built on the device from the branches answer. */
public class BranchLandData {
    private String branchename;
    private String fullNumber;
    private String area;
    /**
     * Coordinates are strings, so no range or number check happens here; any text is stored as
     * given.
     */
    private String latitude;
    private String longitude;

    public String getBranchename() { return branchename; }
    public void setBranchename(String branchename) { this.branchename = branchename; }
    public String getFullNumber() { return fullNumber; }
    public void setFullNumber(String fullNumber) { this.fullNumber = fullNumber; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
}
