/*
 * Declares the user operations a data store must offer, each returning an RxJava Observable. The
 * sign-in, sign-up, edit and token calls emit a UserEntity, while sign-out, report and ping emit a
 * Boolean. ApiUserDataStore answers them over the REST API, and UserDataStoreFactory chooses which
 * implementation a caller gets.
 */
package pl.velrabex.gomessenger.data.repository.datasource.user;

import pl.velrabex.gomessenger.data.entity.UserEntity;

import rx.Observable;

/**
 * Interface that represents a data store for user data.
 */
public interface IUserDataStore {

    /**
     * lat and lng are boxed Double, so callers may pass null; ApiUserDataStore forwards them to
     * the REST API unchanged.
     */
    Observable<UserEntity> signInStandard(
            String userNick,
            String password,
            String deviceToken,
            Double lat,
            Double lng);

    Observable<UserEntity> signInFacebook(
            String facebookId,
            String facebookToken,
            String deviceToken,
            Double lat,
            Double lng);

    Observable<UserEntity> signInGoogle(
            String googleId,
            String googleToken,
            String deviceToken,
            Double lat,
            Double lng);

    Observable<UserEntity> signUpStandard(
            String userNick,
            String password,
            String userMail,
            String pokemonNick,
            String pokemonTeam,
            String deviceToken,
            String region,
            Double lat,
            Double lng);

    Observable<UserEntity> editUser(
            String userNick,
            String userMail,
            String pokemonNick,
            String pokemonTeam,
            String region,
            Double lat,
            Double lng);

    Observable<UserEntity> token(String token);

    Observable<UserEntity> token2(String token);

    Observable<Boolean> signOut();

    Observable<Boolean> report(int id);

    Observable<Boolean> ping(Double lat, Double lng);

}
