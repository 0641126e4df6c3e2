/*
 * Pairs a branch name with its LandInfoStruct list; landPlots has no setter and stays null until
 * assigned, so check it before iterating.
 */
package farm.soft.field.works.helpers.api.cloudservice;

import java.util.List;

/** A branch with its land plots. */
public class ResponseBranchesStructCloud {
    private String branchName;
    private List<LandInfoStruct> landPlots;

    public String getBranchName() { return branchName; }
    public List<LandInfoStruct> getLandPlots() { return landPlots; }
}
