/*
 * Runs one of several screen-loading jobs on a FieldMapViewModel, chosen by the type given at
 * construction. Type 0 starts the whole load: it passes new instances of this class and a
 * FillGeozonesTask to CoroutineLauncher.runInBackground, loads vehicles and schedules a refresh.
 * The network types 2, 4 and 5 call the API with a fresh auth header and write the results into
 * the model's lists and observable fields. They report outcomes through onLoadCompleted with label
 * strings such as "loadOrganizationData". Type 5 passes its finished plot list to the UI through
 * CoroutineLauncher.runOnUi, and the default type builds the offline status text.
 */
package app.fieldmap;

import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.google.android.gms.maps.model.LatLng;

import farm.soft.field.works.R;
import farm.soft.field.works.helpers.api.ApiCore;
import farm.soft.field.works.helpers.api.FieldsRequestParams;
import farm.soft.field.works.helpers.api.authorization.AuthHelper;
import farm.soft.field.works.helpers.api.cloudservice.BranchLandData;
import farm.soft.field.works.helpers.api.cloudservice.LandInfoStruct;
import farm.soft.field.works.helpers.api.cloudservice.ResponseBranchesStructCloud;
import farm.soft.field.works.helpers.api.responses.BaseResp;
import farm.soft.field.works.helpers.api.responses.OrganizationData;
import farm.soft.field.works.helpers.api.responses.TechnologyOperation;
import farm.soft.field.works.helpers.api.responses.userinfo.UserInfoStruct;
import farm.soft.field.works.screens.main.view.MainActivity;

import fields.FieldsDataSource;

import filter.ItemData;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import actions.ScreenTask;

import app.geozone.ui.ClusterList;
import app.geozone.ui.GeozoneChild;
import app.geozone.ui.GeozoneItem;

import farm.soft.field.works.helpers.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

import farm.soft.field.works.helpers.ActivityProvider;

import farm.soft.field.works.helpers.CoroutineLauncher;

public final class MainLoadTask extends Lambda implements Function0 {

    /**
     * Selects the branch of invoke: values 0 to 6 have their own cases, and any other value builds
     * the offline message.
     */
    public final int type;

    public final FieldMapViewModel model;

    public MainLoadTask(FieldMapViewModel model, int type) {
        super(0);
        this.type = type;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                FieldMapViewModel screenModel = this.model;
                // The dispatch order is technology operations first, then geozones, then
                // organization, then user data with branches, each through a new instance of its
                // task.
                CoroutineLauncher.runInBackground(screenModel, new MainLoadTask(screenModel, 2));
                // Vehicles load between the background launches.
                screenModel.loadVehicles();
                CoroutineLauncher.runInBackground(screenModel, new FillGeozonesTask(screenModel));
                CoroutineLauncher.runInBackground(screenModel, new MainLoadTask(screenModel, 4));
                CoroutineLauncher.runInBackground(screenModel, new MainLoadTask(screenModel, 5));
                screenModel.scheduleRefresh();
                return Unit.INSTANCE;
            case 1:
                FieldsRequestParams fieldsRequestParams = this.model.fieldsRequestParams;
                // Type 1 returns a new FieldsDataSource instead of Unit, built from the model's
                // current fieldsRequestParams, so callers using this type take the returned value.
                return new FieldsDataSource(fieldsRequestParams);
            case 2:
                FieldMapViewModel screenModel2 = this.model;
                try {
                    AuthHelper authHelper = new AuthHelper();
                    // execute() is Retrofit's blocking call, so this type must not run on the main
                    // thread; type 0 dispatches it through runInBackground.
                    TechnologyOperation body = ApiCore.INSTANCE.getService().getTechnologyOperations(authHelper.getValidAuthHeader()).execute().body();
                    Map<String, String> data = body != null ? body.getData() : null;
                    ArrayList arrayList = screenModel2.technologyOperations;
                    // The list is cleared before the response is read, so an empty or null body
                    // leaves it empty and no stale operations remain.
                    arrayList.clear();
                    if (data != null) {
                        for (Map.Entry<String, String> entry : data.entrySet()) {
                            ItemData itemData = new ItemData();
                            String key = entry.getKey();
                            // Each map key must be a decimal id; a non-numeric key throws
                            // NumberFormatException, which the catch reports as an error while the
                            // list keeps the entries added so far.
                            itemData.itemId = Long.parseLong(key);
                            itemData.title = entry.getValue();
                            arrayList.add(itemData);
                        }
                    }
                    screenModel2.onLoadCompleted("fillTechnologyoperations");
                } catch (Exception e) {
                    screenModel2.onLoadCompleted("error:fillTechnologyoperations");
                }
                return Unit.INSTANCE;
            case 3:
                // Type 3 marks every binding expression as dirty so the bound views read the
                // model's values again.
                this.model.binding.invalidateAll();
                return Unit.INSTANCE;
            case 4:
                FieldMapViewModel screenModel3 = this.model;
                try {
                    AuthHelper authHelper2 = new AuthHelper();
                    Response<BaseResp<OrganizationData>> execute = ApiCore.INSTANCE.getService().getOrganization(authHelper2.getValidAuthHeader()).execute();
                    ObservableField<OrganizationData> organizationField = screenModel3.organizationData;
                    BaseResp<OrganizationData> body2 = execute.body();
                    // A missing body stores null, so observers of organizationData see the field
                    // cleared and no old value stays in it.
                    organizationField.set(body2 != null ? body2.getData() : null);
                    screenModel3.onLoadCompleted("loadOrganizationData");
                } catch (Exception e2) {
                    Log.d("LGG", String.valueOf(e2.getMessage()));
                    screenModel3.onLoadCompleted("error loadOrganizationData");
                }
                return Unit.INSTANCE;
            case 5:
                FieldMapViewModel screenModel4 = this.model;
                try {
                    AuthHelper authHelper3 = new AuthHelper();
                    BaseResp<UserInfoStruct> body3 = ApiCore.INSTANCE.getService().getUserInfo(authHelper3.getValidAuthHeader()).execute().body();
                    UserInfoStruct data2 = body3 != null ? body3.getData() : null;
                    // A user with no branch gets the R.string.AllBranches text, so a successful
                    // read never leaves the branch null; a null data object is stored as it is.
                    if ((data2 != null ? data2.getOrganizationBranch() : null) == null && data2 != null) {
                        ActivityProvider provider = AppContextHolder.provider;
                        if (provider == null) {
                            // AppContextHolder.provider must be set before this runs; if it is
                            // not, this throws UninitializedPropertyAccessException, which the
                            // surrounding catch takes, and the throw null after it is never
                            // reached.
                            Intrinsics.throwUninitializedPropertyAccessException("provider");
                            throw null;
                        }
                        data2.setOrganizationBranch(((MainActivity) provider.activity).getString(R.string.AllBranches));
                    }
                    screenModel4.userInfo.set(data2);
                } catch (Exception e3) {
                    // A failure here is only logged: the branch request below still runs, and no
                    // completion label is sent for the user info.
                    Log.d("LGG", String.valueOf(e3.getMessage()));
                }
                try {
                    AuthHelper authHelper4 = new AuthHelper();
                    BaseResp<ArrayList<ResponseBranchesStructCloud>> body4 = ApiCore.INSTANCE.getService().getBranchesCloud(authHelper4.getValidAuthHeader()).execute().body();
                    ArrayList<ResponseBranchesStructCloud> data3 = body4 != null ? body4.getData() : null;
                    ArrayList arrayList2 = new ArrayList();
                    // A null body or data list throws here, which jumps to the catch and reports
                    // "error loadUserData"; a branch with null land plots does the same.
                    Intrinsics.checkNotNull(data3);
                    for (ResponseBranchesStructCloud responseBranchesStructCloud : data3) {
                        List<LandInfoStruct> landPlots = responseBranchesStructCloud.getLandPlots();
                        Intrinsics.checkNotNull(landPlots);
                        for (LandInfoStruct landInfoStruct : landPlots) {
                            BranchLandData branchLandData = new BranchLandData();
                            branchLandData.setBranchename(responseBranchesStructCloud.getBranchName());
                            branchLandData.setFullNumber(landInfoStruct.getFullNumber());
                            branchLandData.setArea(landInfoStruct.getArea());
                            branchLandData.setLatitude(landInfoStruct.getLatitude());
                            branchLandData.setLongitude(landInfoStruct.getLongitude());
                            arrayList2.add(branchLandData);
                        }
                    }
                    // When there is exactly one plot in all, it is shown flat in the section list
                    // through AdapterSetupTask type 3, with no branch header; any other count,
                    // zero included, goes through branch grouping.
                    if (arrayList2.size() == 1) {
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            BranchLandData branchLandData2 = (BranchLandData) it.next();
                            String fullNumber = branchLandData2.getFullNumber();
                            if (fullNumber == null) {
                                // Missing values default to an empty number, an area of "0" and
                                // coordinates 0,0, so a plot with no position is placed at
                                // latitude 0, longitude 0.
                                fullNumber = "";
                            }
                            String area = branchLandData2.getArea();
                            if (area == null) {
                                area = "0";
                            }
                            ActivityProvider provider2 = AppContextHolder.provider;
                            if (provider2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("provider");
                                throw null;
                            }
                            // The area label is the raw area string, a space and the
                            // R.string.Hectar text, e.g. area "12.5" gives "12.5 " followed by
                            // that text.
                            String str = area + " " + ((MainActivity) provider2.activity).getString(R.string.Hectar);
                            String latitude = branchLandData2.getLatitude();
                            if (latitude == null) {
                                latitude = "0";
                            }
                            // Double.parseDouble throws NumberFormatException on a non-numeric
                            // coordinate, which sends the whole branch load into the catch.
                            double parseDouble = Double.parseDouble(latitude);
                            String longitude = branchLandData2.getLongitude();
                            if (longitude == null) {
                                longitude = "0";
                            }
                            arrayList3.add(new GeozoneChild(new LatLng(parseDouble, Double.parseDouble(longitude)), fullNumber, str));
                        }
                        CoroutineLauncher.runOnUi(screenModel4, new AdapterSetupTask(screenModel4, arrayList3, 3));
                    } else {
                        // Land plots are grouped into one item per consecutive branch name
                        ArrayList branchGroups = new ArrayList();
                        // Starting from the current time as text makes the first comparison fail
                        // for any ordinary branch name, so the first plot opens a group.
                        String currentBranch = String.valueOf(System.currentTimeMillis());
                        Iterator it2 = arrayList2.iterator();
                        GeozoneItem geozoneItem = null;
                        ArrayList groupPlots = null;
                        while (it2.hasNext()) {
                            BranchLandData branchLandData3 = (BranchLandData) it2.next();
                            // Only runs of adjacent plots share a group: branches A, A, B, A give
                            // three groups, A with two plots, then B, then A again. A plot whose
                            // branch name is null never matches, because currentBranch holds "" in
                            // its place, so each such plot gets its own group.
                            if (Intrinsics.areEqual(currentBranch, branchLandData3.getBranchename())) {
                                if (groupPlots != null) {
                                    String fullNumber2 = branchLandData3.getFullNumber();
                                    if (fullNumber2 == null) {
                                        fullNumber2 = "";
                                    }
                                    String area2 = branchLandData3.getArea();
                                    if (area2 == null) {
                                        area2 = "0";
                                    }
                                    ActivityProvider provider3 = AppContextHolder.provider;
                                    if (provider3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("provider");
                                        throw null;
                                    }
                                    String str2 = area2 + " " + ((MainActivity) provider3.activity).getString(R.string.Hectar);
                                    String latitude2 = branchLandData3.getLatitude();
                                    if (latitude2 == null) {
                                        latitude2 = "0";
                                    }
                                    double parseDouble2 = Double.parseDouble(latitude2);
                                    String longitude2 = branchLandData3.getLongitude();
                                    if (longitude2 == null) {
                                        longitude2 = "0";
                                    }
                                    groupPlots.add(new GeozoneChild(new LatLng(parseDouble2, Double.parseDouble(longitude2)), fullNumber2, str2));
                                }
                            } else {
                                String branchename = branchLandData3.getBranchename();
                                if (branchename == null) {
                                    branchename = "";
                                }
                                currentBranch = branchename;
                                // The previous group is added only when a new one starts, so the
                                // last group is added after the loop.
                                if (geozoneItem != null) {
                                    branchGroups.add(geozoneItem);
                                }
                                groupPlots = new ArrayList();
                                String branchename2 = branchLandData3.getBranchename();
                                geozoneItem = new GeozoneItem(branchename2 != null ? branchename2 : "", groupPlots);
                                String fullNumber3 = branchLandData3.getFullNumber();
                                if (fullNumber3 == null) {
                                    fullNumber3 = "";
                                }
                                String area3 = branchLandData3.getArea();
                                if (area3 == null) {
                                    area3 = "0";
                                }
                                ActivityProvider provider4 = AppContextHolder.provider;
                                if (provider4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("provider");
                                    throw null;
                                }
                                String str3 = area3 + " " + ((MainActivity) provider4.activity).getString(R.string.Hectar);
                                String latitude3 = branchLandData3.getLatitude();
                                if (latitude3 == null) {
                                    latitude3 = "0";
                                }
                                double parseDouble3 = Double.parseDouble(latitude3);
                                String longitude3 = branchLandData3.getLongitude();
                                if (longitude3 == null) {
                                    longitude3 = "0";
                                }
                                groupPlots.add(new GeozoneChild(new LatLng(parseDouble3, Double.parseDouble(longitude3)), fullNumber3, str3));
                            }
                        }
                        if (geozoneItem != null) {
                            branchGroups.add(geozoneItem);
                        }
                        // The groups reach the UI through a ScreenTask wrapping a ClusterList;
                        // with no plots the group list is empty.
                        CoroutineLauncher.runOnUi(screenModel4, new ScreenTask(screenModel4, new ClusterList(branchGroups, new ScreenActionLambda(screenModel4, 6)), 2));
                        screenModel4.onLoadCompleted("loadUserData");
                    }
                } catch (Exception e4) {
                    // Any failure in the branch load, including an unset provider or a bad
                    // coordinate, ends with this log line and the error label.
                    Log.d("LGG", "Error loading branches");
                    screenModel4.onLoadCompleted("error loadUserData");
                }
                return Unit.INSTANCE;
            case 6:
                FieldMapViewModel screenModel5 = this.model;
                screenModel5.scheduleRefresh();
                screenModel5.updateScreen();
                return Unit.INSTANCE;
            default:
                // Builds the offline notice and, if pending, the minutes until the next update
                FieldMapViewModel screenModel6 = this.model;
                // minutesBetween gets the current time and the last check time. A result of 0
                // prints as "<": for 0 the text is the wasofline string followed by "< " and the
                // min string, and for 7 it has "7 " in place of "< ".
                long minutes = FieldMapViewModel.minutesBetween(new Date().getTime(), screenModel6.lastCheckMillis);
                StringBuilder sb = new StringBuilder();
                ActivityProvider activityRef = AppContextHolder.provider;
                if (activityRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("provider");
                    throw null;
                }
                // The provider's activity supplies every localized string in this message, so it
                // must be set before this type runs.
                Context context = (MainActivity) activityRef.activity;
                sb.append(context.getString(R.string.wasofline));
                sb.append(" ");
                if (minutes == 0L) {
                    sb.append("<");
                } else {
                    sb.append(minutes);
                }
                sb.append(" ");
                sb.append(context.getString(R.string.min));
                // The next-update part is added only while nextUpdateMillis is still in the
                // future; once that time has passed, the message ends with the minutes offline.
                if (screenModel6.nextUpdateMillis > new Date().getTime()) {
                    sb.append(" ");
                    sb.append(context.getString(R.string.proxupdatetitle));
                    sb.append(" ");
                    sb.append(FieldMapViewModel.minutesBetween(screenModel6.nextUpdateMillis, new Date().getTime()));
                    sb.append(context.getString(R.string.next_update_unit));
                }
                screenModel6.offlineMessage.set(sb.toString());
                return Unit.INSTANCE;
        }
    }
}
