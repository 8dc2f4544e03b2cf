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
            final String login,
            final String password,
            final String nick,
            final String email,
            final String firstName,
            final String lastName,
            final String deviceToken,
            final Double latidute,
            final Double longtitude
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
            final Double latidute,
            final Double longtitude
    );

    /**
     * Method to sign in given user into an app using social network.
     *
     * @return User
     */
    Observable<User> signInFacebook(
            final String uid,
            final String email,
            final String name,
            final Double latidute,
            final Double longtitude
    );

    /**
     * Method to sign in given user into an app using social network.
     *
     * @return User
     */
    Observable<User> signInGoogle(
            final String uid,
            final String email,
            final String name,
            final Double latidute,
            final Double longtitude
    );

    Observable<Boolean> signOut();

    Observable<User> editUser(
            final String avatar,
            final String firstName,
            final String lastName,
            final String nick,
            final String email,
            final Double latidute,
            final Double longtitude
    );

    Observable<User> token(final String token);

    Observable<User> token2(final String token);

    Observable<Boolean> ping(Double latitude, Double longitude);

    Observable<Boolean> report(int user_id);
}
