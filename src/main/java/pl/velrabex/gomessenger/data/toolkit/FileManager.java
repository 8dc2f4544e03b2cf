package pl.velrabex.gomessenger.data.toolkit;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Thin helpers over SharedPreferences. Mode 0 is Context.MODE_PRIVATE.
 */
@Singleton
public class FileManager {

    @Inject
    public FileManager() {
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so these writers never
     * report failure.
     */
    public void writeToPreferences(Context context, String name1, String name2, long value) {
        SharedPreferences settings = context.getSharedPreferences(name1, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(name2, value);
        editor.apply();
    }

    public void writeToPreferences(Context context, String prefName, String name, int value) {
        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(name, value);
        editor.apply();
    }

    public void writeToPreferences(Context context, String name1, String name2, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(name1, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(name2, value);
        editor.apply();
    }

    public void writeToPreferences(Context context, String name1, String name2, String value) {
        SharedPreferences settings = context.getSharedPreferences(name1, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name2, value);
        editor.apply();
    }

    /**
     * Returns 0 when the key is missing. Reading a key that was stored with another type throws
     * ClassCastException.
     */
    public long getLongFromPreferences(Context context, String name1, String name2) {
        SharedPreferences settings = context.getSharedPreferences(name1, 0);
        return settings.getLong(name2, 0);
    }

    public long getLongFromPreferences(Context context, String prefName, String name, long defValue) {
        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        return settings.getLong(name, defValue);
    }

    public int getIntFromPreferences(Context context, String name1, String name2) {
        SharedPreferences settings = context.getSharedPreferences(name1, 0);
        return settings.getInt(name2, 0);
    }

    public int getIntFromPreferences(Context context, String prefName, String name, int defValue) {
        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        return settings.getInt(name, defValue);
    }

    public boolean getBooleanFromPreferences(Context context, String name1, String name2) {
        SharedPreferences settings = context.getSharedPreferences(name1, 0);
        return settings.getBoolean(name2, false);
    }

    public boolean getBooleanFromPreferences(Context context, String prefName, String name, boolean defValue) {
        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        return settings.getBoolean(name, defValue);
    }

    /**
     * Returns null when the key is missing.
     */
    public String getStringFromPreferences(Context context, String name1, String name2) {
        SharedPreferences settings = context.getSharedPreferences(name1, 0);
        return settings.getString(name2, null);
    }

    public String getStringFromPreferences(Context context, String prefName, String name, String defValue) {
        SharedPreferences  settings = context.getSharedPreferences(prefName, 0);
        return settings.getString(name, defValue);
    }

    /**
     * Unlike the writers, commit() writes synchronously on the calling thread.
     */
    public void clearFromPreferences(Context context, String prefName, String name) {
        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        settings.edit().remove(name).commit();
    }

    public void clearPreferencesFile(Context context, String prefName) {
        SharedPreferences settings = context.getSharedPreferences(prefName, 0);
        settings.edit().clear().commit();
    }

    /**
     * Tells a stored value apart from a missing key, which the getters cannot do when the stored
     * value equals the default.
     */
    public boolean isPreferenceAvailable(Context context, String name1, String name2) {
        SharedPreferences settings = context.getSharedPreferences(name1, 0);
        return settings.contains(name2);
    }
}
