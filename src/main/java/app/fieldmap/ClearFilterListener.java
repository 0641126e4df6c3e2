/*
 * Clears one saved filter item when clicked: it writes null under one filter key in the
 * controller's preferences, then refreshes the filter chips. Mode 0 clears the key operation, 1
 * the performer, and any other value the geozone.
 */
package app.fieldmap;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Универсальный слушатель сброса поля фильтра.
 * mode: 0=clearKeyOperation, 1=clearPerformer, 2=clearGeozone
 */
public final class ClearFilterListener implements View.OnClickListener {
    public final int mode;
    public final FieldMapViewModel controller;

    public ClearFilterListener(FieldMapViewModel controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0 or 1, not only 2, clears the geozone.
        switch (mode) {
            case 0: {
                FieldMapViewModel controller = this.controller;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The chip refresh follows each write directly, so the chips are rebuilt after the
                // key holds null.
                controller.preferences.putObject("pref_filter_item_keyoperation", null);
                controller.refreshFilterChips();
                return;
            }
            case 1: {
                FieldMapViewModel controller = this.controller;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.preferences.putObject("pref_filter_item_performer", null);
                controller.refreshFilterChips();
                return;
            }
            default: {
                FieldMapViewModel controller = this.controller;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.preferences.putObject("pref_filter_item_geozone", null);
                controller.refreshFilterChips();
            }
        }
    }
}
