/*
 * One entry of getVolumeMeasure's list, holding an Integer id and a unit token string.
 */
package farm.soft.field.works.helpers.api.responses;

public class MeasureTypeItem {
    private Integer id;
    private String organizationMeasureUnitToken;

    public Integer getId() { return id; }
    public String getOrganizationMeasureUnitToken() { return organizationMeasureUnitToken; }
}
