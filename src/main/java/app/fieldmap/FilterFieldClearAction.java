/*
 * Empties one text field of the filter sheet and sets its shared selection holder to null, so a
 * later apply stores null for that field. ConfirmPickerListener's mode 0 runs three of these
 * together to reset the sheet.
 */
package app.fieldmap;

import app.binding.FilterSheetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Универсальные действия сброса значения в текстовом поле фильтра.
 * mode: 0=geozone, 1=key operation, иначе performer
 */
public final class FilterFieldClearAction extends Lambda implements Function0 {
    public final int mode;
    public final FilterSheetBinding views;
    public final Ref.ObjectRef selection;

    public FilterFieldClearAction(FilterSheetBinding views, Ref.ObjectRef selection, int mode) {
        super(0);
        this.mode = mode;
        this.views = views;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                views.geozoneText.setText("");
                // Text and holder are cleared together, so the sheet never shows an item that
                // would not be saved.
                selection.element = null;
                return Unit.INSTANCE;
            case 1:
                views.keyOperationText.setText("");
                selection.element = null;
                return Unit.INSTANCE;
            default:
                views.performerText.setText("");
                selection.element = null;
                return Unit.INSTANCE;
        }
    }
}
