/*
 * Opens a searchable FilterFragment list for one field of the filter sheet. The mode picks which
 * controller list to show and the select mode passed to a FilterItemSelectAction. When an item is
 * chosen, that action puts its title in the matching text view and stores it in the shared
 * selection holder that ApplyFiltersListener later saves. The fragment is shown through the
 * activity held by AppContextHolder.provider, not through the clicked view's context.
 */
package app.fieldmap;

import android.view.View;

import app.binding.FilterSheetBinding;
import farm.soft.field.works.screens.main.view.MainActivity;
import filter.FilterFragment;

import farm.soft.field.works.helpers.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import farm.soft.field.works.helpers.ActivityProvider;

import java.util.ArrayList;

/**
 * Универсальный слушатель открытия диалога выбора элемента фильтра.
 * mode: 0=performer, 1=geozone, 2=key operation
 */
public final class FilterDialogOpener implements View.OnClickListener {
    public final int mode;
    public final FieldMapViewModel controller;
    public final FilterSheetBinding views;
    /**
     * Holder shared with the sheet's apply and clear actions; the opener only passes it on to the
     * select action.
     */
    public final Ref.ObjectRef selection;

    public FilterDialogOpener(FieldMapViewModel controller, FilterSheetBinding views, Ref.ObjectRef selection, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.views = views;
        this.selection = selection;
    }

    @Override
    public final void onClick(View v) {
        // The modes differ only in the item list and the select mode they pass on: 0 performers, 1
        // geozones, any other mode key operations.
        switch (mode) {
            case 0: {
                FieldMapViewModel controller = this.controller;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                FilterSheetBinding views = this.views;
                Ref.ObjectRef selection = this.selection;
                // The list object itself is given to the fragment, so it shows what the
                // controller's list holds at click time.
                ArrayList items = controller.searchPerformers;
                // Select mode 0 makes a chosen item fill performerText.
                FilterItemSelectAction filterAction = new FilterItemSelectAction(views, selection, 0);

                Intrinsics.checkNotNullParameter(items, "items");
                FilterFragment fragment = new FilterFragment();
                fragment.items = items;
                fragment.onItemSelected = filterAction;
                ActivityProvider providerRef = AppContextHolder.provider;
                // An unset provider throws Kotlin's UninitializedPropertyAccessException and no
                // dialog opens; the throw null after it is never reached.
                if (providerRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("provider");
                    throw null;
                }
                // The provider's activity is cast to MainActivity to reach its support fragment
                // manager; any other activity type throws ClassCastException.
                MainActivity mainActivity = (MainActivity) providerRef.activity;
                // All three modes show the fragment under this same tag.
                fragment.show(mainActivity.getSupportFragmentManager(), "FILTER_ITEM_WITH_SEARCH_DIALOG");
                return;
            }
            case 1: {
                FieldMapViewModel controller = this.controller;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                FilterSheetBinding views = this.views;
                Ref.ObjectRef selection = this.selection;
                ArrayList items = controller.geozoneItems;
                // Select mode 1 makes a chosen item fill geozoneText.
                FilterItemSelectAction filterAction = new FilterItemSelectAction(views, selection, 1);

                Intrinsics.checkNotNullParameter(items, "items");
                FilterFragment fragment = new FilterFragment();
                fragment.items = items;
                fragment.onItemSelected = filterAction;
                ActivityProvider providerRef = AppContextHolder.provider;
                if (providerRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("provider");
                    throw null;
                }
                MainActivity mainActivity = (MainActivity) providerRef.activity;
                fragment.show(mainActivity.getSupportFragmentManager(), "FILTER_ITEM_WITH_SEARCH_DIALOG");
                return;
            }
            default: {
                FieldMapViewModel controller = this.controller;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                FilterSheetBinding views = this.views;
                Ref.ObjectRef selection = this.selection;
                // Any mode other than 0 and 1 shows technologyOperations and passes select mode 2,
                // which fills keyOperationText.
                ArrayList items = controller.technologyOperations;
                FilterItemSelectAction filterAction = new FilterItemSelectAction(views, selection, 2);

                Intrinsics.checkNotNullParameter(items, "items");
                FilterFragment fragment = new FilterFragment();
                fragment.items = items;
                fragment.onItemSelected = filterAction;
                ActivityProvider providerRef = AppContextHolder.provider;
                if (providerRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("provider");
                    throw null;
                }
                MainActivity mainActivity = (MainActivity) providerRef.activity;
                fragment.show(mainActivity.getSupportFragmentManager(), "FILTER_ITEM_WITH_SEARCH_DIALOG");
            }
        }
    }
}
