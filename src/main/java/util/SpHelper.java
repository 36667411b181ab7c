package util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velderio.base.MainApplication;

/**
 * The app's settings store: the application's default SharedPreferences. Missing strings read as
 * "", missing numbers as 0 and missing flags as false.
 */
public class SpHelper {

    private static final SpHelper INSTANCE = new SpHelper();

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getInstance());
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    /**
     * Stores a value under the preference type that matches it; other objects are stored as text.
     * A null value removes the key.
     */
    public void put(String key, Object value) {
        if (value == null) {
            remove(key);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            putString(key, String.valueOf(value));
        }
    }

    /**
     * Returns the stored value as it was put, or null when the key is missing.
     */
    public Object get(String key) {
        return prefs().getAll().get(key);
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
