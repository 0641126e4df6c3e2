/*
 * Tests the main screen's account panel after MainScreenTest has signed in. It covers the
 * organization shown, the map-menu radios and the coordinate-format preference, the auto-update
 * interval dialog, the invite share, the profile view and sign-out. It also covers the plot list
 * and the camera moving to a tapped plot. For two tests, beforeStart swaps the server's branches
 * for a small custom list before the login screen is built, so those tests see their own data.
 */
package farm.soft.field.works.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseFilterBinding;
import app.geozone.ui.AutoUpdateDialog;
import app.geozone.ui.ClusterList;
import app.geozone.ui.GeozoneFieldViewHolder;
import app.binding.OrganizationProfileBinding;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import farm.soft.field.works.MainScreenTest;
import farm.soft.field.works.screens.login.view.LoginActivity;
import farm.soft.field.works.server.StandInServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

public class AccountPanelTest extends MainScreenTest {
    @Rule
    public final TestName name = new TestName();

    @Override
    protected void beforeStart() {
        // Only these two tests get custom branches. The third list has two branches named North
        // with South between them, and its last plot has no latitude. Gson's lenient parser
        // accepts the unquoted keys and single quotes.
        String branches = name.getMethodName().equals("singlePlotGoesStraightToPlotList")
                ? "[{id:2,name:South,landPlots:[{fullNumber:'S-201',area:'63.2',latitude:'50.431',longitude:'30.512'}]}]"
                : name.getMethodName().equals("plotsGroupPerRunOfOneBranch")
                ? "[{id:1,name:North,landPlots:[{fullNumber:'N-101',area:'42.5',latitude:'50.452',longitude:'30.521'}]},"
                + "{id:2,name:South,landPlots:[{fullNumber:'S-201',area:'63.2',latitude:'50.431',longitude:'30.512'}]},"
                + "{id:3,name:North,landPlots:[{fullNumber:'N-103',area:'7.5',longitude:'30.6'}]}]"
                : null;
        // Every other test keeps the server and sample data set up by the base class.
        if (branches == null) {
            return;
        }
        try {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StandInServer.SAMPLE_DATA)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            // add replaces the sample's existing branches array with the custom one.
            data.add("branches", JsonParser.parseString(branches).getAsJsonArray());
            Path file = Files.createTempFile("branches", ".json");
            Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
            // The new server gets its own port, so the URL property is set again. This still
            // happens before the login activity sends anything.
            server.stop();
            server = new StandInServer(0, file);
            server.start();
            System.setProperty("fieldworks.api.url", server.baseUrl());
        } catch (Exception e) {
            // beforeStart declares no checked exceptions, so they are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    private BaseFilterBinding account() {
        return activity.binding.contentBinding;
    }

    @Test
    public void accountPanelShowsOrganizationAndMapMenu() throws Exception {
        // The test waits until the subtitle shows the organization name from the sample data.
        awaitMain(() -> "Green Valley Farm".contentEquals(account().subtitleText.getText()));
        assertEquals(vm.autoUpdateText.get(), account().titleText.getText().toString());
        account().secondRadio.performClick();
        settle();
        // mapMenu holds the id of the checked radio. The second radio clears
        // pref_format_coordinates_deg_dms and the first sets it.
        assertEquals(Integer.valueOf(account().secondRadio.getId()), vm.mapMenu.getValue());
        assertFalse(vm.preferences.getBoolean("pref_format_coordinates_deg_dms"));
        account().firstRadio.performClick();
        settle();
        assertEquals(Integer.valueOf(account().firstRadio.getId()), vm.mapMenu.getValue());
        assertTrue(vm.preferences.getBoolean("pref_format_coordinates_deg_dms"));
    }

    @Test
    public void autoUpdateDialogStoresIntervalAndRearmsRefresh() throws Exception {
        account().firstPanel.performClick();
        settle();
        // The dialog is looked up by the tag under which the first panel's click shows it.
        AutoUpdateDialog dialog = (AutoUpdateDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("SETTINGS_PERIOD_DIALOG");
        dialog.binding.optionFive.performClick();
        settle();
        // Choosing option five stores an interval of 5 and schedules the next refresh in the
        // future. The title text begins with the new interval, and the dialog closes.
        assertEquals(5, vm.preferences.sharedPref.getInt("pref_auto_update_interval", 0));
        assertTrue(vm.nextUpdateMillis > System.currentTimeMillis());
        assertTrue(account().titleText.getText().toString().startsWith("5 "));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void inviteFriendsOpensShareChooser() {
        account().secondPanel.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose text is the invite string.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(farm.soft.field.works.R.string.txt_invite_friends_data),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void profilePanelShowsUserAndGoesBack() throws Exception {
        account().rootLayout.performClick();
        // The test waits until the profile's title shows the signed-in user's login.
        awaitMain(() -> "agronomist@example.com".contentEquals(activity.binding.sectionListBinding.titleText.getText()));
        assertTrue(vm.isInfoVisible.get());
        // While the profile is shown, sectionListBinding is an OrganizationProfileBinding. The
        // branch, name, role and organization come from the sample data.
        OrganizationProfileBinding profile = (OrganizationProfileBinding) activity.binding.sectionListBinding;
        assertEquals("North", profile.subtitleText.getText().toString());
        assertEquals("Olena Koval", profile.valueText2.getText().toString());
        assertEquals("Agronomist", profile.valueText3.getText().toString());
        assertEquals("Green Valley Farm", profile.valueText1.getText().toString());
        profile.backView.performClick();
        assertFalse(vm.isInfoVisible.get());
        assertTrue(vm.isMapVisible.get());
    }

    @Test
    public void signOutClearsTokensAndOpensLogin() {
        activity.binding.sectionListBinding.rootLayout.performClick();
        // The tokens are stored as "" rather than removed. With a null default, a removed key
        // would fail these checks.
        assertEquals("", vm.preferences.sharedPref.getString("pref_access_token", null));
        assertEquals("", vm.preferences.sharedPref.getString("pref_refresh_token", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Measures and lays out the list at 1000 × 4000 px, so RecyclerView creates holders for the
     * rows now in the adapter. Without this, findViewHolderForAdapterPosition returns null for
     * rows that were just added.
     */
    private View row(int position) {
        RecyclerView list = activity.binding.sectionListBinding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Descends through first children until it reaches a view with a click listener, or a view
     * that is not a group. That view receives the tap when the row's click target is not known.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof android.view.ViewGroup)) {
            return view;
        }
        return clickable(((android.view.ViewGroup) view).getChildAt(0));
    }

    @Test
    public void plotTapMovesCamera() throws Exception {
        RecyclerView list = activity.binding.sectionListBinding.recyclerView;
        awaitMain(() -> list.getAdapter() instanceof ClusterList);
        // The sample data gives two collapsed groups. Tapping the first header makes four rows, so
        // its two plots appear at positions 1 and 2.
        assertEquals(2, list.getAdapter().getItemCount());
        row(0).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        // The list is laid out again so the newly shown plot rows get holders.
        row(1);
        GeozoneFieldViewHolder plot = (GeozoneFieldViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("N-101", plot.primaryText.getText().toString());
        plot.container.performClick();
        settle();
        // The camera moves to the plot's own latitude and longitude.
        assertEquals(new LatLng(50.452, 30.521), vm.map.getCameraPosition().target);
    }

    @Test
    public void singlePlotGoesStraightToPlotList() throws Exception {
        RecyclerView list = activity.binding.sectionListBinding.recyclerView;
        awaitMain(() -> list.getAdapter() != null);
        // One branch with one plot skips the grouping adapter and lists the single plot directly.
        assertFalse(list.getAdapter() instanceof ClusterList);
        assertEquals(1, list.getAdapter().getItemCount());
        clickable(row(0)).performClick();
        settle();
        assertEquals(new LatLng(50.431, 30.512), vm.map.getCameraPosition().target);
    }

    @Test
    public void plotsGroupPerRunOfOneBranch() throws Exception {
        RecyclerView list = activity.binding.sectionListBinding.recyclerView;
        awaitMain(() -> list.getAdapter() instanceof ClusterList);
        ClusterList groups = (ClusterList) list.getAdapter();
        // The two North branches stay separate groups because South lies between them, so there
        // are three headers. Tapping the third header at position 2 puts its plot at position 3.
        assertEquals(3, groups.getItemCount());
        row(2).performClick();
        row(3);
        GeozoneFieldViewHolder plot = (GeozoneFieldViewHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals("N-103", plot.primaryText.getText().toString());
        // The area text is shown with the ha unit.
        assertEquals("7.5 ha", plot.secondaryText.getText().toString());
        plot.container.performClick();
        settle();
        // The missing latitude turns into 0, so the camera goes to (0, 30.6).
        assertEquals(new LatLng(0, 30.6), vm.map.getCameraPosition().target);
    }
}
