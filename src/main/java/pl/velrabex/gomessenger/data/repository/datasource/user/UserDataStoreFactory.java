package pl.velrabex.gomessenger.data.repository.datasource.user;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.velrabex.gomessenger.data.api.UserRestApi;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;

/**
 * Factory that creates different implementations of {@link IUserDataStore}.
 */
@Singleton
public class UserDataStoreFactory {

    private final Context context;
    private final UserPrefs userPrefs;

    /**
     * Construct a factory.
     */
    @Inject
    public UserDataStoreFactory(Context context, UserPrefs userPrefs) {
        // Checked here so a missing dependency fails at injection time rather than on the first
        // create call.
        if (context == null || userPrefs == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        // Only the application context is kept. This factory is a singleton, so holding an
        // Activity context would keep that Activity alive.
        this.context = context.getApplicationContext();
        this.userPrefs = userPrefs;
    }

    /**
     * Create {@link IUserDataStore} backed by the api.
     */
    public IUserDataStore create() {
        IUserDataStore userDataStore;
        // A new UserRestApi and store are built on every call, and nothing is cached between
        // calls.
        UserRestApi restApi = new UserRestApi(context, userPrefs);
        userDataStore = new ApiUserDataStore(restApi, userPrefs);
        return userDataStore;
    }

    /**
     * Create {@link IUserDataStore} backed by the user preferences.
     */
    public IUserDataStore createPreferences() {
        return new PrefsUserDataStore(userPrefs);
    }
}
