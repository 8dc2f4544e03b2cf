/*
 * Carries out user operations (sign-in by password, Facebook or Google, sign-up, profile edits,
 * device-token calls, sign-out, report and location ping) by handing each one to a data store that
 * the injected factory creates anew on every call. Operations that yield a user entity pass each
 * emitted UserEntity through mapUser, so callers receive domain User objects. Boolean results are
 * returned straight from the store without mapping. The factory reference is the only state, so
 * each method's behaviour depends on which store create() returns at that moment.
 */
package pl.velrabex.gomessenger.data.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.mapper.UserMapper;
import pl.velrabex.gomessenger.data.repository.datasource.user.UserDataStoreFactory;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

/*
 * {@link UserRepository} for retrieving user data.
 */
@Singleton
public class UserDataRepository implements UserRepository {
    /**
     * Only field; assigned once in the constructor and read by every operation to obtain a fresh
     * store.
     */
    private final UserDataStoreFactory userDataStoreFactory;

    /**
     * Constructs a {@link UserRepository}.
     *
     * @param dataStoreFactory A factory to construct different data source implementations.
     */
    @Inject
    public UserDataRepository(UserDataStoreFactory dataStoreFactory) {
        userDataStoreFactory = dataStoreFactory;
    }

    /**
     * Builds a new UserMapper for each entity, so no mapper instance is shared between emissions
     * or calls.
     */
    final User mapUser(UserEntity userEntity) {
        UserMapper userMapper = new UserMapper();
        return userMapper.transform(userEntity);
    }

    @Override
    public Observable<User> signInStandard(String username, String password, String deviceToken, Double lat, Double lng) {
        // map applies mapUser to each entity the store emits; errors and completion from the store
        // pass through unchanged.
        return userDataStoreFactory.create().signInStandard(username, password, deviceToken, lat, lng)
                .map(this::mapUser);
    }

    @Override
    public Observable<User> signInFacebook(String facebookId, String facebookToken, String deviceToken, Double lat, Double lng) {
        return userDataStoreFactory.create().signInFacebook(facebookId, facebookToken, deviceToken, lat, lng)
                .map(this::mapUser);
    }

    @Override
    public Observable<User> signInGoogle(String googleId, String googleToken, String deviceToken, Double lat, Double lng) {
        return userDataStoreFactory.create().signInGoogle(googleId, googleToken, deviceToken, lat, lng)
                .map(this::mapUser);
    }

    @Override
    public Observable<User> signUpStandard(String username, String password, String eMail, String pokemonUsername, String pokemonTeam, String deviceToken, String region, Double lat, Double lng) {
        return userDataStoreFactory.create().signUpStandard(username, password, eMail, pokemonUsername, pokemonTeam, deviceToken, region, lat, lng)
                .map(this::mapUser);
    }

    @Override
    public Observable<User> editUser(String username, String eMail, String pokemonUsername, String pokemonTeam, String region, Double lat, Double lng) {
        return userDataStoreFactory.create().editUser(username, eMail, pokemonUsername, pokemonTeam, region, lat, lng)
                .map(this::mapUser);
    }

    @Override
    public Observable<User> token(String deviceToken) {
        return userDataStoreFactory.create().token(deviceToken)
                .map(this::mapUser);
    }

    /**
     * Same flow as token, calling the store's token2 instead; any difference in behaviour comes
     * from the store.
     */
    @Override
    public Observable<User> token2(String deviceToken) {
        return userDataStoreFactory.create().token2(deviceToken)
                .map(this::mapUser);
    }

    /**
     * Returns the store's Boolean Observable as is; there is no entity to convert.
     */
    @Override
    public Observable<Boolean> signOut() {
        return userDataStoreFactory.create().signOut();
    }

    @Override
    public Observable<Boolean> report(int userId) {
        return userDataStoreFactory.create().report(userId);
    }

    @Override
    public Observable<Boolean> ping(Double lat, Double lng) {
        return userDataStoreFactory.create().ping(lat, lng);
    }
}
