/*
 * Serves clicks for several screens from one class: the int key picks the action, and target is
 * cast to the type that action needs. Key 0 dismisses an AutoUpdateDialog, keys 1 to 9 call
 * invoke() on a filter action, key 10 leaves NoInternetActivity for MainActivity, and any other
 * key dismisses a ConfirmDialog. A target whose type does not match its key throws
 * ClassCastException on the first click.
 */
package app.geozone.ui;

import app.fieldmap.DateFilterAction;
import app.fieldmap.FilterFieldClearAction;
import app.fieldmap.FilterSelectAction;

import dialogs.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import farm.soft.field.works.screens.main.view.MainActivity;
import farm.soft.field.works.screens.nointernet.NoInternetActivity;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Set at construction and read on every click to pick the branch.
     */
    public final int key;

    /**
     * Kept as Object so one class can serve every branch; its real type must match key.
     */
    public final Object target;

    public DialogClickListener(Object target, int key) {
        this.key = key;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.key) {
            case 0: {
                DialogFragment dialogFragment = (AutoUpdateDialog) target;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            }
            case 1:
                ((FilterSelectAction) target).invoke();
                return;
            case 2:
                ((FilterSelectAction) target).invoke();
                return;
            case 3:
                ((FilterSelectAction) target).invoke();
                return;
            case 4:
                ((FilterSelectAction) target).invoke();
                return;
            case 5:
                ((FilterSelectAction) target).invoke();
                return;
            case 6:
                ((DateFilterAction) target).invoke();
                return;
            case 7:
                ((FilterFieldClearAction) target).invoke();
                return;
            case 8:
                ((FilterFieldClearAction) target).invoke();
                return;
            case 9:
                ((FilterFieldClearAction) target).invoke();
                return;
            case 10: {
                NoInternetActivity activity = (NoInternetActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens MainActivity, turns off the transition animation with (0, 0), then
                // finishes so the no-internet screen leaves the back stack.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.overridePendingTransition(0, 0);
                activity.finish();
                return;
            }
            // Any key below 0 or above 10 ends up here.
            default: {
                DialogFragment confirmDialog = (ConfirmDialog) target;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss();
                return;
            }
        }
    }
}
