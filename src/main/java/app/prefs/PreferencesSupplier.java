package app.prefs;

import functions.NoArgFunction;

import runtime.LambdaBase;

public final class PreferencesSupplier extends LambdaBase implements NoArgFunction {
    public static final PreferencesSupplier instance = new PreferencesSupplier(0);

    @Override
    public final Object invoke() {
        // The first read of this field runs AppPreferences2's static initializer.
        return AppPreferences2.preferences;
    }

    public PreferencesSupplier(int arity) {
        super(arity);
    }
}
