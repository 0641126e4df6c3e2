/*
 * Passes a switch's turn-on to a FilterSelectAction and ignores turn-off. Every mode branch does
 * the same thing, so the filter type chosen depends only on the action passed in.
 */
package app.fieldmap;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Lambda;

/**
 * Универсальный слушатель изменения switch-селектора фильтра:
 * при включении вызывает действие выбора режима.
 */
public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as Lambda but cast to FilterSelectAction on each change, so any other Lambda subclass
     * throws ClassCastException.
     */
    public final Lambda target;

    public FilterCheckListener(Lambda target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                FilterSelectAction f = (FilterSelectAction) this.target;
                // Only the on transition acts, so switches that FilterSwitchUpdater turns off do
                // not rerun their actions.
                if (isChecked) f.invoke();
                return;
            }
            case 1: {
                FilterSelectAction f = (FilterSelectAction) this.target;
                if (isChecked) f.invoke();
                return;
            }
            case 2: {
                FilterSelectAction f = (FilterSelectAction) this.target;
                if (isChecked) f.invoke();
                return;
            }
            case 3: {
                FilterSelectAction f = (FilterSelectAction) this.target;
                if (isChecked) f.invoke();
                return;
            }
            default: {
                FilterSelectAction f = (FilterSelectAction) this.target;
                if (isChecked) f.invoke();
            }
        }
    }
}
