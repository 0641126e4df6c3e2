/*
 * A Kotlin Function0 that does nothing and returns Unit; DEFAULT is the shared instance
 * AutoUpdateDialog uses as its default callback.
 */
package app.geozone.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitCallback extends Lambda implements Function0 {
    public static final UnitCallback DEFAULT = new UnitCallback(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * An arity of 0 matches Function0's invoke, which takes no arguments.
     */
    public UnitCallback(int arity) {
        super(arity);
    }
}
