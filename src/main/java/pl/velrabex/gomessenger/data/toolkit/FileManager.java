/*
 * Reads, writes and removes single values in named, private SharedPreferences files. Each method
 * opens the file by name from the Context passed in on every call, and the class holds no state of
 * its own. Writes use apply(), which updates the in-memory copy at once and persists in the
 * background. The two removal methods use commit(), which writes synchronously on the calling
 * thread. Readers called without a default fall back to 0, false or null.
 */
package pl.velrabex.gomessenger.data.toolkit;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Thin helpers over SharedPreferences.
 */
@Singleton
public class FileManager {

    @Inject
    public FileManager() {
    }

    public void writeToPreferences(Context context, String prefName, String name, long value) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(name, value);
        // apply() returns before the disk write finishes, but an immediate read of the same file
        // already sees the new value.
        editor.apply();
    }

    public void writeToPreferences(Context context, String prefName, String name, int value) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(name, value);
        editor.apply();
    }

    public void writeToPreferences(Context context, String prefName, String name, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(name, value);
        editor.apply();
    }

    public void writeToPreferences(Context context, String prefName, String name, String value) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name, value);
        editor.apply();
    }

    /**
     * If a key was stored with a different type, SharedPreferences throws ClassCastException
     * instead of returning the default.
     */
    public long getLongFromPreferences(Context context, String prefName, String name) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // A stored 0 and a missing key both give 0 here. Use isPreferenceAvailable to tell them
        // apart.
        return settings.getLong(name, 0);
    }

    public long getLongFromPreferences(Context context, String prefName, String name, long defValue) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return settings.getLong(name, defValue);
    }

    public int getIntFromPreferences(Context context, String prefName, String name) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return settings.getInt(name, 0);
    }

    public int getIntFromPreferences(Context context, String prefName, String name, int defValue) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return settings.getInt(name, defValue);
    }

    public boolean getBooleanFromPreferences(Context context, String prefName, String name) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // A stored false and a missing key both give false.
        return settings.getBoolean(name, false);
    }

    public boolean getBooleanFromPreferences(Context context, String prefName, String name, boolean defValue) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return settings.getBoolean(name, defValue);
    }

    public String getStringFromPreferences(Context context, String prefName, String name) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Returns null for a missing key, so callers must handle null.
        return settings.getString(name, null);
    }

    public String getStringFromPreferences(Context context, String prefName, String name, String defValue) {
        SharedPreferences  settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return settings.getString(name, defValue);
    }

    public void clearFromPreferences(Context context, String prefName, String name) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // commit() blocks until the write is done and returns a success flag, which is discarded
        // here.
        settings.edit().remove(name).commit();
    }

    public void clearPreferencesFile(Context context, String prefName) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // clear() empties the whole named file, including keys written by any other code that uses
        // it.
        settings.edit().clear().commit();
    }

    public boolean isPreferenceAvailable(Context context, String prefName, String name) {
        SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return settings.contains(name);
    }
}
