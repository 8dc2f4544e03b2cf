package pl.velrabex.gomessenger.domain.repository;

import pl.velrabex.gomessenger.domain.User;

import rx.Observable;

/**
 * Interface that represents a Repository for getting {@link User} related data.
 */
public interface UserRepository {

    /**
     * Method to sign up given user into an app.
     *
     * @return User
     */
    Observable<User> signUpStandard(
            final String username,
            final String password,
            final String eMail,
            final String pokemonUsername,
            final String pokemonTeam,
            final String deviceToken,
            final String region,
            final Double latitude,
            final Double longitude
    );

    /**
     * Method to sign in given user into an app.
     *
     * @return User
     */
    Observable<User> signInStandard(
            final String login,
            final String password,
            final String deviceToken,
            final Double latitude,
            final Double longitude
    );

    /**
     * Method to sign in given user into an app using social network.
     *
     * @return User
     */
    Observable<User> signInFacebook(
            final String facebookId,
            final String facebookToken,
            final String deviceToken,
            final Double latitude,
            final Double longitude
    );

    /**
     * Method to sign in given user into an app using social network.
     *
     * @return User
     */
    Observable<User> signInGoogle(
            final String googleId,
            final String googleToken,
            final String deviceToken,
            final Double latitude,
            final Double longitude
    );

    Observable<Boolean> signOut();

    Observable<User> editUser(
            final String username,
            final String eMail,
            final String pokemonUsername,
            final String pokemonTeam,
            final String region,
            final Double latitude,
            final Double longitude
    );

    Observable<User> token(final String token);

    Observable<User> token2(final String token);

    Observable<Boolean> ping(Double latitude, Double longitude);

    Observable<Boolean> report(int userId);
}
