/*
 * Closes the given BottomSheetDialog when clicked; both mode branches do the same, so mode does
 * not change behaviour.
 */
package app.fieldmap;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Универсальный слушатель закрытия BottomSheetDialog.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public DismissDialogListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any mode value, 0 or otherwise, ends in the same dismiss call.
        switch (mode) {
            case 0: {
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                return;
            }
            default: {
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
            }
        }
    }
}
