/*
 * Checks the works documents list as listedNames reads it: document rows give their name, and
 * header rows give their text with a "# " prefix. The tests cover the grouping order, the hectare
 * badges of two rows, and a pull-to-refresh that must install a new adapter and stop the spinner.
 */
package farm.soft.field.works.screens.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import farm.soft.field.works.R;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class DocumentsListTest extends WorksScreenTest {
    @Test
    public void documentsWithoutBranchComeFirstThenOneHeaderPerBranch() throws Exception {
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_works);
        settle();
        assertEquals(View.VISIBLE, activity.binding.listBinding.getRoot().getVisibility());
        // Unbranched documents come before any header, then each branch gets one header; Sowing
        // appears twice because it is listed both without a branch and under North.
        assertEquals(Arrays.asList("# Without branch", "Sowing", "# North", "Ploughing", "Sowing", "# South", "Harvesting"),
                listedNames());
    }

    @Test
    public void badgesSumPlannedAndActualVolumesInHectares() throws Exception {
        View ploughing = row("Ploughing");
        // planned: the items measured in hectares; actual: tracks of type 2 or 5 measured in hectares
        assertEquals("42.5 ha", text(ploughing, R.id.firstBadgeView));
        assertEquals("10.1 ha", text(ploughing, R.id.secondBadgeView));
        View harvesting = row("Harvesting");
        // Harvesting's sums print as "0 ha", with no decimal part, unlike the 42.5 and 10.1 of
        // Ploughing.
        assertEquals("0 ha", text(harvesting, R.id.firstBadgeView));
        assertEquals("0 ha", text(harvesting, R.id.secondBadgeView));
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        listedNames();
        RecyclerView.Adapter before = documents().getAdapter();
        SwipeRefreshLayout refresh = activity.binding.listBinding.refreshLayout;
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its refresh listener private and setRefreshing does not call
        // it, so the listener is read by reflection and called directly, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The adapters are compared by identity, so the wait ends only once the reload has put in
        // a new adapter.
        awaitMain(() -> documents().getAdapter() != before);
        assertNotSame(before, documents().getAdapter());
        assertFalse(refresh.isRefreshing());
        // Seven entries are the four documents plus three headers, the full list the ordering test
        // expects.
        assertEquals(7, listedNames().size());
    }
}
