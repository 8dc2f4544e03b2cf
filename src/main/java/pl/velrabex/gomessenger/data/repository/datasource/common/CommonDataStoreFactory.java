/*
 * Builds the two ICommonDataStore implementations from one set of dependencies. The constructor
 * creates a single PreferencesCommonDataStore. createPrefs returns that same instance, and each
 * store made by create receives it as the fallback for its version check. Each create call builds
 * a new CommonRestApi and a new ApiCommonDataStore.
 */
package pl.velrabex.gomessenger.data.repository.datasource.common;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.velrabex.gomessenger.data.api.CommonRestApi;
import pl.velrabex.gomessenger.data.prefs.CommonPrefs;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;

/**
 * Factory that creates different implementations of {@link ICommonDataStore}.
 */
@Singleton
public class CommonDataStoreFactory {

    /**
     * Holds the application context, never the context passed in, so that this singleton does not
     * keep an Activity alive.
     */
    private final Context context;
    private final UserPrefs userPrefs;
    private final CommonPrefs commonPrefs;
    private final PreferencesCommonDataStore preferencesCommonDataStore;

    /**
     * Construct a factory.
     */
    @Inject
    public CommonDataStoreFactory(Context context,
                                  UserPrefs userPrefs,
                                  CommonPrefs commonPrefs) {
        // A null for any dependency fails here at construction, not later inside a data store.
        if (context == null || userPrefs == null || commonPrefs == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context.getApplicationContext();
        this.userPrefs = userPrefs;
        this.commonPrefs = commonPrefs;
        // Built once here and shared, so the preferences store and the fallback used by the API
        // stores are the same object.
        this.preferencesCommonDataStore = new PreferencesCommonDataStore(this.commonPrefs, this.userPrefs);
    }

    /**
     * Create {@link ICommonDataStore} to retrieve data from the Cloud.
     */
    public ICommonDataStore create() {
        // A new REST client is built from the application context and user prefs on every call, so
        // data stores returned by create never share a client.
        CommonRestApi restApi = new CommonRestApi(context, userPrefs);
        return new ApiCommonDataStore(restApi, commonPrefs, preferencesCommonDataStore);
    }

    /**
     * Create {@link ICommonDataStore} to retrieve data from the Preferences.
     */
    public ICommonDataStore createPrefs() {
        return this.preferencesCommonDataStore;
    }
}
