/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. The getters fall
 * back to null, false or 0 when a key is absent, and every put writes one key through apply.
 * Change listeners of two kinds are adapted to the platform's listener and stored in a map keyed
 * by the caller's own listener object, so removing one needs that same object. register always
 * drops any earlier entry for the key before adding, which keeps one platform listener per caller
 * object.
 */
package com.lorvavan.chat.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvavan.chat.App;

import java.util.HashMap;
import java.util.Map;

/** The app's settings store (one shared-preferences file). */
public class AppPrefs {

    public interface OnChangeListener {
        void onChange(Change change);
    }

    /** One changed key. */
    public static class Change {
        public final String key;

        public Change(String key) {
            this.key = key;
        }
    }

    public interface ConfigChangeListener {
        void onConfigurationChange(ConfigChange<?> config);
    }

    /** A changed setting and its new value. */
    public static class ConfigChange<T> {
        public final String key;
        public final T value;

        public ConfigChange(String key, T value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Null-safe match against the changed key: hasKey(null) returns false.
         */
        public boolean hasKey(String name) {
            return name != null && name.equals(key);
        }
    }

    private static AppPrefs instance;

    /** SharedPreferences keeps its listeners weakly; these keep them alive while registered. */
    private final Map<Object, SharedPreferences.OnSharedPreferenceChangeListener> listeners = new HashMap<>();

    protected AppPrefs() {
    }

    /** The store of the running application (the platform keeps one instance per name). */
    protected SharedPreferences prefs() {
        // Looked up on every call rather than held in a field; a listener registered through one
        // call still sees writes made through a later one.
        return App.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot each create an instance on first use.
     */
    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the put sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void addListener(final OnChangeListener listener) {
        register(listener, new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                listener.onChange(new Change(key));
            }
        });
    }

    public void removeListener(OnChangeListener listener) {
        unregister(listener);
    }

    public void addListener(final ConfigChangeListener listener) {
        register(listener, new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // The new value is read back from getAll, so a removed key arrives with a null
                // value, and the value's type is whatever was stored.
                listener.onConfigurationChange(new ConfigChange<>(key, sharedPreferences.getAll().get(key)));
            }
        });
    }

    public void removeListener(ConfigChangeListener listener) {
        unregister(listener);
    }

    protected synchronized void register(Object key, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Dropping any earlier wrapper first means adding the same listener twice leaves one
        // registration. Both listener kinds share this map, so an object that is both kinds keeps
        // only the last one added.
        unregister(key);
        listeners.put(key, listener);
        prefs().registerOnSharedPreferenceChangeListener(listener);
    }

    protected synchronized void unregister(Object key) {
        // Removing a listener that was never added does nothing.
        SharedPreferences.OnSharedPreferenceChangeListener old = listeners.remove(key);
        if (old != null) {
            prefs().unregisterOnSharedPreferenceChangeListener(old);
        }
    }
}
