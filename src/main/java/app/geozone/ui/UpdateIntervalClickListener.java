/*
 * Handles AutoUpdateDialog's four option rows: keys 0, 1 and 2 store 0, 5 and 10 under
 * "pref_auto_update_interval", and any other key stores 15. Each branch saves the value, then runs
 * the dialog's callback, then dismisses the dialog, so the value is saved before the callback
 * runs.
 */
package app.geozone.ui;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;

import android.view.View;

public final class UpdateIntervalClickListener implements View.OnClickListener {
    public final int key;

    /**
     * The same instance AutoUpdateDialog read the current value from.
     */
    public final AppPreferences preferences;

    public final AutoUpdateDialog dialog;

    public UpdateIntervalClickListener(AppPreferences preferences, AutoUpdateDialog autoUpdateDialog, int key) {
        this.key = key;
        this.preferences = preferences;
        this.dialog = autoUpdateDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.key) {
            case 0:
                AppPreferences appPreferences = this.preferences;
                AutoUpdateDialog autoUpdateDialog = this.dialog;
                Intrinsics.checkNotNullParameter(autoUpdateDialog, "this$0");
                // putInt takes the value first and the key second.
                appPreferences.putInt(0, "pref_auto_update_interval");
                autoUpdateDialog.callback.invoke();
                autoUpdateDialog.dismiss();
                return;
            case 1:
                AppPreferences appPreferences2 = this.preferences;
                AutoUpdateDialog autoUpdateDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(autoUpdateDialog2, "this$0");
                appPreferences2.putInt(5, "pref_auto_update_interval");
                autoUpdateDialog2.callback.invoke();
                autoUpdateDialog2.dismiss();
                return;
            case 2:
                AppPreferences appPreferences3 = this.preferences;
                AutoUpdateDialog autoUpdateDialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(autoUpdateDialog3, "this$0");
                appPreferences3.putInt(10, "pref_auto_update_interval");
                autoUpdateDialog3.callback.invoke();
                autoUpdateDialog3.dismiss();
                return;
            // Every key other than 0, 1 or 2 stores 15.
            default:
                AppPreferences appPreferences4 = this.preferences;
                AutoUpdateDialog autoUpdateDialog4 = this.dialog;
                Intrinsics.checkNotNullParameter(autoUpdateDialog4, "this$0");
                appPreferences4.putInt(15, "pref_auto_update_interval");
                autoUpdateDialog4.callback.invoke();
                autoUpdateDialog4.dismiss();
                return;
        }
    }
}
