/*
 * Holds only an organization name, with a getter and no setter.
 */
package farm.soft.field.works.helpers.api.responses;

public class OrganizationData {
    private String name;

    public String getName() { return name; }
}
