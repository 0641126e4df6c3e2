/*
 * A vehicle from getVehicleInfo, also nested in FieldWorkDocument. It holds an id, a name, a
 * registration number, a Company wrapper and the owning Branch.
 */
package farm.soft.field.works.helpers.api.responses.document;

import farm.soft.field.works.helpers.api.responses.Branch;

public class Vehicle {
    private Long id;
    private String name;
    private String registrationNumber;
    private Company company;
    private Branch organizationBranch;

    public Long getId() { return id; }
    public String getName() { return name; }
    public String getRegistrationNumber() { return registrationNumber; }
    public Company getCompany() { return company; }
    public Branch getOrganizationBranch() { return organizationBranch; }

    /**
     * Holds only companyName, which is read as getCompany().getCompanyName().
     */
    public static class Company {
        private String companyName;

        public String getCompanyName() { return companyName; }
    }
}
