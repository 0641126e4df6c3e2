/*
 * Wraps one SharedPreferences with typed getters and setters; ItemData values are stored as Gson
 * JSON strings and parsed back on read. sharedPref starts unset and is filled in by
 * AppPreferencesHolder, which lazyStore reaches through PreferencesSupplier, so every accessor
 * relies on that setup having run first. Each write commits with apply(), so the in-memory value
 * changes at once while the disk write is queued.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.LazyKt;

import java.util.Calendar;

import kotlin.Lazy;

import filter.ItemData;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    public static final Lazy lazyStore = LazyKt.lazy(PreferencesSupplier.instance);
    public SharedPreferences sharedPref;

    public final boolean getBoolean(String key) {
        return this.sharedPref.getBoolean(key, false);
    }

    public final boolean getBooleanDefaultTrue(String key) {
        return this.sharedPref.getBoolean(key, true);
    }

    public final ItemData getObject(String key) {
        Gson gson = new Gson();
        // A missing key yields "", and Gson's fromJson returns null for empty input, so callers
        // get null rather than an exception.
        String string = this.sharedPref.getString(key, "");
        if (string == null) {
            string = "";
        }
        return gson.fromJson(string, ItemData.class);
    }

    public final long getLong(String key) {
        return this.sharedPref.getLong(key, 0L);
    }

    public final int getSelectedDay() {
        // With nothing stored, today's value is returned.
        return this.sharedPref.getInt("pref_selected_day", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public final int getSelectedMonth() {
        // MONTH is zero-based, so January is 0.
        return this.sharedPref.getInt("pref_selected_month", Calendar.getInstance().get(Calendar.MONTH));
    }

    /**
     * Like the day and month getters, this falls back to the current date when nothing is stored.
     */
    public final int getSelectedYear() {
        return this.sharedPref.getInt("pref_selected_year", Calendar.getInstance().get(Calendar.YEAR));
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final void putObject(String key, ItemData itemData) {
        // A null itemData serializes to the string "null", which fromJson later reads back as
        // null.
        putString(key, new Gson().toJson(itemData));
    }

    /**
     * The value comes before the key here, unlike the other setters.
     */
    public final void putInt(int value, String key) {
        SharedPreferences.Editor editor = this.sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");
        editor.putInt(key, value);
        editor.apply();
    }

    public final void putLong(String key, long value) {
        SharedPreferences.Editor editor = this.sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");
        editor.putLong(key, value);
        editor.apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = this.sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");
        editor.putString(key, value);
        editor.apply();
    }
}
