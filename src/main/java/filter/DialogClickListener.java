/*
 * Handles clicks on a FilterFragment's controls, with the action chosen by the mode given at
 * construction: mode 0 hides the keyboard and then dismisses the dialog, and any other mode runs
 * the fragment's item filtering.
 */
package filter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterFragment dialog;

    public DialogClickListener(FilterFragment dialogFragment, int modeValue) {
        this.mode = modeValue;
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special-cased, so a mode of 1, 2 or any other value filters the items.
        switch (this.mode) {
            case 0:
                FilterFragment filterFragment = this.dialog;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                filterFragment.hideKeyboard();
                filterFragment.dismiss();
                return;
            default:
                FilterFragment filterFragment2 = this.dialog;
                Intrinsics.checkNotNullParameter(filterFragment2, "this$0");
                filterFragment2.filterItems();
                return;
        }
    }
}
