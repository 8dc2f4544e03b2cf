/*
 * Wraps each UserRestApi call in an Observable that unwraps the response envelope to its payload
 * and keeps UserPrefs in step with it: calls that return a user store that user as the current
 * one, signOut clears it, and report and ping only pass back a success flag.
 * UserDataStoreFactory.create builds this store with a UserRestApi made from the same UserPrefs,
 * so the REST client and the stored user share one preferences object.
 */
package pl.velrabex.gomessenger.data.repository.datasource.user;

import pl.velrabex.gomessenger.data.api.UserRestApi;
import pl.velrabex.gomessenger.data.api.response.BoolResponse;
import pl.velrabex.gomessenger.data.api.response.UserResponse;
import pl.velrabex.gomessenger.data.api.response.VoidResponse;
import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;

import rx.Observable;

/**
 * {@link IUserDataStore} implementation based on connections to the api (GoMessenger Web Service).
 */
public class ApiUserDataStore implements IUserDataStore {

    private final UserRestApi restApi;
    /**
     * Local record of the signed-in user; it is written after each user-returning call and cleared
     * on sign-out.
     */
    private final UserPrefs userPrefs;

    /**
     * Construct a {@link IUserDataStore} based on connections to the api (GoMessenger Web Service).
     */
    public ApiUserDataStore(UserRestApi restApi, UserPrefs userPrefs) {
        this.restApi = restApi;
        this.userPrefs = userPrefs;
    }

    /**
     * Stores the entity as the current user. It is public but not part of IUserDataStore, and it
     * serves as the doOnNext step of every user-returning chain below.
     */
    public void saveMe(UserEntity userEntity) {
        userPrefs.setMe(userEntity);
    }


    @Override
    public Observable<UserEntity> signInStandard(
            String userNick,
            String password,
            String deviceToken,
            Double lat,
            Double lng) {
        // The envelope is mapped to its UserEntity before doOnNext, so saveMe receives the entity
        // itself. saveMe runs only when a value is emitted, so a failed request leaves the stored
        // user as it was.
        return restApi.signInStandard(userNick, password, deviceToken, lat, lng)
                .map(UserResponse::getData)
                .doOnNext(this::saveMe);
    }

    @Override
    public Observable<UserEntity> signInFacebook(
            String facebookId,
            String facebookToken,
            String deviceToken,
            Double lat,
            Double lng) {
        return restApi.signInFacebook(facebookId, facebookToken, deviceToken, lat, lng)
                .map(UserResponse::getData)
                .doOnNext(this::saveMe);
    }

    @Override
    public Observable<UserEntity> signInGoogle(
            String googleId,
            String googleToken,
            String deviceToken,
            Double lat,
            Double lng) {
        return restApi.signInGoogle(googleId, googleToken, deviceToken, lat, lng)
                .map(UserResponse::getData)
                .doOnNext(this::saveMe);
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
        return restApi.signUpStandard(userNick, password, userMail, pokemonNick, pokemonTeam, deviceToken, region, lat, lng)
                .map(UserResponse::getData)
                .doOnNext(this::saveMe);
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
        // Edits are saved the same way, so the stored user holds what the server returned rather
        // than the arguments passed in.
        return restApi.editUser(userNick, userMail, pokemonNick, pokemonTeam, region, lat, lng)
                .map(UserResponse::getData)
                .doOnNext(this::saveMe);
    }

    @Override
    public Observable<UserEntity> token(String token) {
        return restApi.token(token)
                .map(UserResponse::getData)
                .doOnNext(this::saveMe);
    }

    @Override
    public Observable<UserEntity> token2(String token) {
        return restApi.token2(token)
                .map(UserResponse::getData)
                .doOnNext(this::saveMe);
    }

    @Override
    public Observable<Boolean> signOut() {
        // clearMe runs for any emitted value, including false, because the lambda ignores the
        // boolean. An error emits nothing and keeps the stored user.
        return restApi.signOut().map(BoolResponse::isData)
                .doOnNext((aBoolean) -> userPrefs.clearMe());
    }

    @Override
    public Observable<Boolean> report(int id) {
        // Takes only the success flag from the envelope and writes nothing to UserPrefs; ping does
        // the same.
        return restApi.report(id).map(VoidResponse::isSuccess);
    }

    @Override
    public Observable<Boolean> ping(Double lat, Double lng) {
        return restApi.ping(lat, lng).map(VoidResponse::isSuccess);
    }
}
