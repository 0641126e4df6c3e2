/*
 * Deferred UI step that hands a list of items to the screen model, either to fit the map to them
 * or to put a new adapter on one of the bound RecyclerViews. The integer type given at
 * construction picks the branch each time invoke runs, and every branch returns Unit.
 * MainLoadTask, for example, builds one with type 3 to fill the section list with geozone
 * children.
 */
package app.fieldmap;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.geozone.ui.GeozoneAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import selection.SelectionListAdapter;

public final class AdapterSetupTask extends Lambda implements Function0 {

    public final int type;

    public final FieldMapViewModel model;

    public final ArrayList items;

    /**
     * Both constructors store the same three fields and differ only in parameter order, so callers
     * may use either one.
     */
    public AdapterSetupTask(FieldMapViewModel model, ArrayList items, int type) {
        super(0);
        this.type = type;
        this.model = model;
        this.items = items;
    }

    public AdapterSetupTask(ArrayList items, FieldMapViewModel model, int type) {
        super(0);
        this.type = type;
        this.items = items;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.model.zoomToFit(this.items);
                return Unit.INSTANCE;
            case 1:
                FieldMapViewModel screenModel = this.model;
                ScreenActionLambda action = new ScreenActionLambda(screenModel, 1);
                ArrayList arrayList = this.items;
                SelectionListAdapter selectionAdapter = new SelectionListAdapter(arrayList, action);
                screenModel.binding.toolbarBinding.historyList.setAdapter(selectionAdapter);
                return Unit.INSTANCE;
            case 2:
                FieldMapViewModel screenModel2 = this.model;
                ScreenActionLambda action2 = new ScreenActionLambda(screenModel2, 2);
                ArrayList arrayList2 = this.items;
                GeozoneAdapter geozoneAdapter = new GeozoneAdapter(arrayList2, action2, 1);
                screenModel2.binding.listBinding.suggestionsList.setAdapter(geozoneAdapter);
                // Type 2 also ends the loading state: the loading flag is cleared, and the
                // pull-to-refresh spinner is stopped only when isPullRefreshing says one was
                // started, and that flag is reset too.
                screenModel2.loading.set(false);
                if (screenModel2.isPullRefreshing) {
                    screenModel2.binding.listBinding.refreshLayout.setRefreshing(false);
                    screenModel2.isPullRefreshing = false;
                }
                return Unit.INSTANCE;
            // Any type other than 0, 1 or 2 lands here, such as the 3 that MainLoadTask passes;
            // the adapter gets flag 0 where type 2 uses 1.
            default:
                FieldMapViewModel screenModel3 = this.model;
                RecyclerView recyclerView = screenModel3.binding.sectionListBinding.recyclerView;
                ScreenActionLambda action3 = new ScreenActionLambda(screenModel3, 5);
                ArrayList arrayList3 = this.items;
                recyclerView.setAdapter(new GeozoneAdapter(arrayList3, action3, 0));
                return Unit.INSTANCE;
        }
    }
}
