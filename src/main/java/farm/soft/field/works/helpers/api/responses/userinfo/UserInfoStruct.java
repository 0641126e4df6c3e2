/*
 * A user profile with email, full name, job position and branch name as strings. Only
 * organizationBranch has a setter, so a caller can replace the branch text later.
 */
package farm.soft.field.works.helpers.api.responses.userinfo;

public class UserInfoStruct {
    private String email;
    private String fullName;
    private String jobPosition;
    private String organizationBranch;

    public String getEmail() { return email; }
    public String getFullName() { return fullName; }
    public String getJobPosition() { return jobPosition; }
    public String getOrganizationBranch() { return organizationBranch; }
    public void setOrganizationBranch(String organizationBranch) { this.organizationBranch = organizationBranch; }
}
