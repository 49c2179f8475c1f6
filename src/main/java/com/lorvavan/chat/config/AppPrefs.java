package com.lorvavan.chat.config;

import android.content.SharedPreferences;

/** The app's settings store (see prefs.AppPrefs), with change notices as configuration changes. */
public class AppPrefs extends com.lorvavan.chat.prefs.AppPrefs {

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

        public boolean hasKey(String name) {
            return name != null && name.equals(key);
        }
    }

    private static AppPrefs instance;

    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public void addListener(final ConfigChangeListener listener) {
        register(listener, new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                listener.onConfigurationChange(new ConfigChange<>(key, sharedPreferences.getAll().get(key)));
            }
        });
    }

    public void removeListener(ConfigChangeListener listener) {
        unregister(listener);
    }
}
