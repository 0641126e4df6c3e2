/*
 * Steps a NumberPicker by one on click. Modes 0 and 2 step up; mode 1 and any other value step
 * down. Each direction stops at the picker's bound instead of wrapping; month and year modes
 * differ only in the name given to the null check.
 */
package app.fieldmap;

import android.view.View;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Универсальный слушатель +/- шагов для NumberPicker.
 * mode: 0=month inc, 1=month dec, 2=year inc, 3=year dec
 */
public final class PickerStepListener implements View.OnClickListener {
    public final int mode;
    public final NumberPicker picker;

    public PickerStepListener(NumberPicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                NumberPicker rv = this.picker;
                Intrinsics.checkNotNullParameter(rv, "$rvMonth");
                // At the maximum the click does nothing, e.g. value 11 with max 11 stays 11.
                if (rv.getValue() < rv.getMaxValue())
                    rv.setValue(rv.getValue() + 1);
                return;
            }
            case 1: {
                NumberPicker rv = this.picker;
                Intrinsics.checkNotNullParameter(rv, "$rvMonth");
                // Stepping down stops at the picker's minimum value.
                if (rv.getValue() > rv.getMinValue())
                    rv.setValue(rv.getValue() - 1);
                return;
            }
            case 2: {
                NumberPicker rv = this.picker;
                Intrinsics.checkNotNullParameter(rv, "$rvYear");
                // The year step up uses the same bound check as the month.
                if (rv.getValue() < rv.getMaxValue())
                    rv.setValue(rv.getValue() + 1);
                return;
            }
            default: {
                NumberPicker rv = this.picker;
                Intrinsics.checkNotNullParameter(rv, "$rvYear");
                // Any mode from 3 upward, and any negative one, steps down here.
                if (rv.getValue() > rv.getMinValue())
                    rv.setValue(rv.getValue() - 1);
            }
        }
    }
}
