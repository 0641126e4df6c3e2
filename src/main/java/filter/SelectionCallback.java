/*
 * Supplies two shared single-argument callbacks over ItemData that only require a non-null
 * argument and return Unit, and both variants behave alike.
 */
package filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionCallback extends Lambda implements Function1 {
    public static final SelectionCallback ALT_CALLBACK;
    public static final SelectionCallback DEFAULT_CALLBACK = new SelectionCallback(1, 0);
    public final int variant;

    static {
        ALT_CALLBACK = new SelectionCallback(1, 1);
    }

    public SelectionCallback(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast throws if obj is not an ItemData, and a null argument fails the check.
                Intrinsics.checkNotNullParameter((filter.ItemData) obj, "it");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((filter.ItemData) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
