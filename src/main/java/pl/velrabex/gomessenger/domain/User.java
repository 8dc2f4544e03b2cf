/*
 * Holds a user's id, access token, linked account ids, email and game profile as a Lombok bean.
 */
package pl.velrabex.gomessenger.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class User {
    /**
     * Lombok skips static fields, so these constants get no accessors and take no part in equals
     * or hashCode.
     */
    public static final String IS_USER_LOGGED_IN = "is_user_logged_in";
    public static final String TUTORIAL_WAS_DISPLAYED = "tutorial_was_displayed";
    private int id;
    private String accessToken, username, facebookId, googleId, email, pokemonUsername, pokemonTeam, region;
}
