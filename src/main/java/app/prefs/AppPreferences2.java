package app.prefs;

import activity.ActivityRef;

import dependencies.AppContextHolder;

import android.content.SharedPreferences;

import runtime.Checks;

public abstract class AppPreferences2 {
    public static final AppPreferences preferences;

    static {
        AppPreferences appPreferences = new AppPreferences();
        ActivityRef activityRef = AppContextHolder.provider;
        // The provider must be set before this class is first used, or class initialization fails.
        if (activityRef == null) {
            Checks.throwUninitialized("provider");
            throw null;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = activityRef.getContext().getSharedPreferences("fieldworkspreferences", 0);
        Checks.checkNotNullValue(sharedPreferences, "DependenciesProvider.pro\u2026AME,Context.MODE_PRIVATE)");
        appPreferences.sharedPref = sharedPreferences;
        preferences = appPreferences;
    }
}
