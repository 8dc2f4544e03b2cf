/*
 * Implements IUserDataStore over a single UserPrefs, the same kind of preferences object that
 * ApiUserDataStore writes the signed-in user to. UserDataStoreFactory.createPreferences hands it
 * out as the preferences-backed alternative to the API store, passing the factory's own UserPrefs.
 */
package pl.velrabex.gomessenger.data.repository.datasource.user;

import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;

import rx.Observable;

/**
 * {@link IUserDataStore} implementation backed by the local application
 * preferences.
 */
public class PrefsUserDataStore implements IUserDataStore {

    private final UserPrefs userPrefs;

    /**
     * Construct a {@link IUserDataStore} based on the user preferences.
     */
    public PrefsUserDataStore(UserPrefs userPrefs) {
        // Keeps the given UserPrefs without a null check; UserDataStoreFactory rejects a null one
        // before it ever constructs this store.
        this.userPrefs = userPrefs;
    }

    @Override
    public Observable<UserEntity> signInStandard(
            String userNick,
            String password,
            String deviceToken,
            Double lat,
            Double lng) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<UserEntity> signInFacebook(
            String facebookId,
            String facebookToken,
            String deviceToken,
            Double lat,
            Double lng) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<UserEntity> signInGoogle(
            String googleId,
            String googleToken,
            String deviceToken,
            Double lat,
            Double lng) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<UserEntity> signUpStandard(
            String userNick,
            String password,
            String userMail,
            String pokemonNick,
            String pokemonTeam,
            String deviceToken,
            String region,
            Double lat,
            Double lng) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<UserEntity> editUser(
            String userNick,
            String userMail,
            String pokemonNick,
            String pokemonTeam,
            String region,
            Double lat,
            Double lng) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<UserEntity> token(String token) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<UserEntity> token2(String token) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<Boolean> signOut() {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<Boolean> report(int id) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public Observable<Boolean> ping(Double lat, Double lng) {
        throw new RuntimeException("not implemented");
    }
}
