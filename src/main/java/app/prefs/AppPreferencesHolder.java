/*
 * Builds the one shared AppPreferences when the class is initialized, backed by the private
 * "fieldworkspreferences" file opened from AppContextHolder.provider's context. provider must be
 * set before this class is first touched, or initialization fails and the class stays unusable.
 */
package app.prefs;

import farm.soft.field.works.helpers.ActivityProvider;

import farm.soft.field.works.helpers.AppContextHolder;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppPreferencesHolder {
    public static final AppPreferences preferences;

    static {
        AppPreferences appPreferences = new AppPreferences();
        ActivityProvider activityRef = AppContextHolder.provider;
        if (activityRef == null) {
            // This call always throws, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        SharedPreferences sharedPreferences = activityRef.getContext().getSharedPreferences("fieldworkspreferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "DependenciesProvider.pro\u2026AME,Context.MODE_PRIVATE)");
        appPreferences.sharedPref = sharedPreferences;
        preferences = appPreferences;
    }
}
