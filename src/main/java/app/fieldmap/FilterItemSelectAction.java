package app.fieldmap;

import app.binding.FilterSheetBinding;
import filter.ItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Универсальное действие выбора элемента фильтра.
 * mode: 0=performer, 1=geozone, 2=key operation, иначе — обработчик с Throwable для kotlinx.coroutines.sync
 */
public final class FilterItemSelectAction extends Lambda implements Function1 {
    public final int mode;
    public final Object views;
    public final Object selection;

    public FilterItemSelectAction(Object views, Object selection, int mode) {
        super(1);
        this.mode = mode;
        this.views = views;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object o) {
        // Modes 0 to 2 expect views to be a FilterSheetBinding and selection to be a Ref.ObjectRef. The
        // default mode expects other types, so a wrong mode for the arguments throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                ItemData it = (ItemData) o;
                // The item's title is shown in the field, and the item itself is kept in selection
                // for saving later.
                Intrinsics.checkNotNullParameter(it, "it");
                ((FilterSheetBinding) views).performerText.setText(it.title);
                ((Ref.ObjectRef) selection).element = it;
                return Unit.INSTANCE;
            }
            case 1: {
                ItemData it = (ItemData) o;
                Intrinsics.checkNotNullParameter(it, "it");
                ((FilterSheetBinding) views).geozoneText.setText(it.title);
                ((Ref.ObjectRef) selection).element = it;
                return Unit.INSTANCE;
            }
            case 2: {
                ItemData it = (ItemData) o;
                Intrinsics.checkNotNullParameter(it, "it");
                ((FilterSheetBinding) views).keyOperationText.setText(it.title);
                ((Ref.ObjectRef) selection).element = it;
                return Unit.INSTANCE;
            }
            default: {
                // The throwable is cast but never used afterwards.
                Throwable e = (Throwable) o;
                ((kotlinx.coroutines.sync.Mutex) views).unlock(null);
                return Unit.INSTANCE;
            }
        }
    }
}
