package farm.soft.field.works.screens.works;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.geozone.ui.GeozoneAdapter;
import farm.soft.field.works.MainScreenTest;
import farm.soft.field.works.R;

import java.util.ArrayList;
import java.util.List;

/** The works panel's documents list, read the way the user sees it. */
public abstract class WorksScreenTest extends MainScreenTest {
    /** Lays the list out and returns its row views. */
    protected static List<View> rows(RecyclerView list) {
        // The 20000 px height lays out every row, because only laid-out children are returned, not
        // the adapter's count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Null when the row lacks this view. listedNames uses that to tell header rows from
        // document rows.
        return view == null ? null : view.getText().toString();
    }

    /** The documents list: the one inside the pull-to-refresh layout. */
    protected RecyclerView documents() {
        return activity.binding.listBinding.suggestionsList;
    }

    /** Opens the Works panel, waits for the documents and returns each row's heading; every row is on screen. */
    protected List<String> listedNames() throws InterruptedException {
        activity.binding.bottomNavigation.setSelectedItemId(R.id.nav_works);
        // The adapter becomes a GeozoneAdapter only once the documents have arrived. Waiting for
        // its type avoids reading an empty list.
        awaitMain(() -> !vm.loading.get() && documents().getAdapter() instanceof GeozoneAdapter);
        List<String> names = new ArrayList<>();
        for (View row : rows(documents())) {
            // Every row must be visible, so the names match what the user sees.
            assertTrue(row.isShown());
            String name = text(row, R.id.nameText);
            names.add(name != null ? name : "# " + text(row, R.id.textView));
        }
        return names;
    }

    /** The document row with this heading. */
    protected View row(String name) throws InterruptedException {
        // Opens the panel and waits for the documents before searching the rows.
        listedNames();
        for (View row : rows(documents())) {
            if (name.equals(text(row, R.id.nameText))) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
