/*
 * Reads and writes app-wide settings of four types (boolean, int, String, long). Each method is
 * one FileManager call that passes the application context, the same fixed file name, the caller's
 * key and a value or default; the class keeps no values of its own.
 */
package pl.velrabex.gomessenger.data.prefs;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.velrabex.gomessenger.data.prefs.iface.ICommonPrefs;
import pl.velrabex.gomessenger.data.toolkit.FileManager;

@Singleton
public class CommonPrefs implements ICommonPrefs {

    /**
     * Every load and save method uses this one name, so all their keys share a single namespace,
     * separate from the file UserPrefs uses.
     */
    private static final String SETTINGS_FILE_NAME = "pl.velrabex.gomessenger.common.prefs.SETTINGS";


    private final Context context;
    private final FileManager fileManager;

    @Inject
    public CommonPrefs(Context context, FileManager fileManager) {
        // Fails fast at construction instead of on the first load or save.
        if(context == null || fileManager == null)
            throw new IllegalArgumentException("Invalid null parameter");
        // Keeps the application context rather than the one passed in, so this singleton does not
        // hold on to a short-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.fileManager = fileManager;
    }

    @Override
    public boolean loadBoolean(String key, boolean defaultValue) {
        return fileManager.getBooleanFromPreferences(context, SETTINGS_FILE_NAME, key, defaultValue);
    }

    @Override
    public int loadInteger(String key, int defaultValue) {
        return fileManager.getIntFromPreferences(context, SETTINGS_FILE_NAME, key, defaultValue);
    }

    @Override
    public String loadString(String key, String defaultValue) {
        return fileManager.getStringFromPreferences(context, SETTINGS_FILE_NAME, key, defaultValue);
    }

    @Override
    public long loadLong(String key, long defaultValue) {
        return fileManager.getLongFromPreferences(context, SETTINGS_FILE_NAME, key, defaultValue);
    }

    @Override
    public void save(String key, boolean value) {
        fileManager.writeToPreferences(context, SETTINGS_FILE_NAME, key, value);
    }

    @Override
    public void save(String key, int value) {
        fileManager.writeToPreferences(context, SETTINGS_FILE_NAME, key, value);
    }

    @Override
    public void save(String key, String value) {
        fileManager.writeToPreferences(context, SETTINGS_FILE_NAME, key, value);
    }

    @Override
    public void save(String key, long value) {
        fileManager.writeToPreferences(context, SETTINGS_FILE_NAME, key, value);
    }
}
