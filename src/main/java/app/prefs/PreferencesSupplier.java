package app.prefs;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PreferencesSupplier extends Lambda implements Function0 {
    public static final PreferencesSupplier instance = new PreferencesSupplier(0);

    @Override
    public final Object invoke() {
        // The first read of this field runs AppPreferencesHolder's static initializer.
        return AppPreferencesHolder.preferences;
    }

    public PreferencesSupplier(int arity) {
        super(arity);
    }
}
