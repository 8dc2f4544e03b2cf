/*
 * Stores string and boolean values in one shared preferences file through FileManager. Each save
 * also records its write time in seconds. Every logical key maps to two stored entries: the key
 * plus "_data" holds the value, and the key plus "_time" holds the timestamp. Loads and
 * availability checks read the data entry, while freshness checks read the time entry. A caller
 * can therefore combine isCacheAvailable and isUpToDate to decide whether loading is worthwhile.
 */
package pl.velrabex.gomessenger.data.cache;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.velrabex.gomessenger.data.cache.iface.ICommonCache;
import pl.velrabex.gomessenger.data.toolkit.FileManager;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;

@Singleton
public class CommonCache implements ICommonCache {
    private static final String CACHE_FILE_NAME = "pl.velrabex.gomessenger.CACHE";
    private static final String CACHE_KEY_DATA_SUFFIX = "_data";
    private static final String CACHE_KEY_TIME_SUFFIX = "_time";

    private final Context context;
    private final FileManager fileManager;
    private final ThreadExecutor threadExecutor;

    @Inject
    public CommonCache(Context context, FileManager fileManager, ThreadExecutor threadExecutor) {
        if (context == null || fileManager == null || threadExecutor == null) {
            throw new IllegalArgumentException("Invalid null parameter");
        }

        // Keeps the application context so this singleton does not hold a shorter-lived context.
        this.context = context.getApplicationContext();
        this.fileManager = fileManager;
        this.threadExecutor = threadExecutor;
    }

    @Override
    public String loadString(String key) {
        return fileManager.getStringFromPreferences(context, CACHE_FILE_NAME, key + CACHE_KEY_DATA_SUFFIX);
    }

    @Override
    public boolean loadBoolean(String key) {
        return fileManager.getBooleanFromPreferences(context, CACHE_FILE_NAME, key + CACHE_KEY_DATA_SUFFIX);
    }

    @Override
    public void save(String key, String value) {
        // The time is stored in seconds, not milliseconds, so it is in the same unit as the
        // lifetime passed to isUpToDate.
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        fileManager.writeToPreferences(context, CACHE_FILE_NAME, key + CACHE_KEY_DATA_SUFFIX, value);
        fileManager.writeToPreferences(context, CACHE_FILE_NAME, key + CACHE_KEY_TIME_SUFFIX, currentTime);
    }

    @Override
    public void save(String key, boolean value) {
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        fileManager.writeToPreferences(context, CACHE_FILE_NAME, key + CACHE_KEY_DATA_SUFFIX, value);
        fileManager.writeToPreferences(context, CACHE_FILE_NAME, key + CACHE_KEY_TIME_SUFFIX, currentTime);
    }

    @Override
    public boolean isUpToDate(int lifetime, String... keys) {
        int currentTime = (int) (System.currentTimeMillis() / 1000);

        for (String key : keys) {
            int cacheTime = fileManager.getIntFromPreferences(context, CACHE_FILE_NAME, key + CACHE_KEY_TIME_SUFFIX);

            // A key counts as fresh only while its save time plus lifetime is later than now. For
            // example, a key saved at 1000 with a lifetime of 60 is stale from 1060 on. One stale
            // key fails the whole check, and an empty key list passes.
            if (cacheTime + lifetime <= currentTime) return false;
        }

        return true;
    }

    @Override
    public boolean isCacheAvailable(String... keys) {
        for (String key : keys) {
            // Every key must have a data entry; an empty key list returns true.
            if (!fileManager.isPreferenceAvailable(context, CACHE_FILE_NAME, key + CACHE_KEY_DATA_SUFFIX)) return false;
        }

        return true;
    }
}
