/*
 * Holds a user record that Gson converts to and from JSON, with @SerializedName mapping snake_case
 * keys such as facebook_id and pkmn_team onto camelCase fields. Lombok supplies the no-argument
 * constructor, each getter and setter, and equals, hashCode and toString built from every field.
 */
package pl.velrabex.gomessenger.data.entity;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class UserEntity {
    @Setter @Getter
    private int id;
    @SerializedName("access_token") @Setter @Getter
    private String accessToken;
    @Setter @Getter
    private String username;
    @SerializedName("facebook_id")@Setter @Getter
    private String facebookId;
    @SerializedName("google_id") @Setter@Getter
    private String googleId;
    @Setter@Getter
    private String email;
    @SerializedName("pkmn_username")@Setter@Getter
    private String pokemonUsername;
    @SerializedName("pkmn_team")@Setter@Getter
    private String pokemonTeam;
    @Setter@Getter
    private String region;
}
