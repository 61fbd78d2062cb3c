/*
 * The beauty module's preferences: values by key in one preference file, read with a default
 * whose type says how the value is stored (String, Long, Integer, Boolean or Float).
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the beauty module's preferences.
 */
public final class SharedPrefs {

    private static final String FILE = "beauty_prefs";
    private static SharedPrefs instance;

    private final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Returns the preferences of {@code context}'s application. */
    public static synchronized SharedPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefs(context);
        }
        return instance;
    }

    /** Returns the value of {@code key}, or {@code def} when unset; the default's type picks the stored type. */
    public Object get(String key, Object def) {
        if (def instanceof Long) {
            return prefs.getLong(key, (Long) def);
        } else if (def instanceof Integer) {
            return prefs.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            return prefs.getFloat(key, (Float) def);
        }
        return prefs.getString(key, def == null ? null : def.toString());
    }

    /** Stores {@code value} under {@code key}; numbers, booleans and strings keep their type, other values their text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
